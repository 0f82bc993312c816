/*
 * Binds activity_math_subtraction. It locates the id-bearing views in one pass, assigns them to
 * the superclass fields and records itself on the root view. One dirty-flag word tracks whether a
 * rebind is due. No variables or observables are declared, so the lifecycle overrides only set,
 * test or reset mDirtyFlags, and setVariable and onFieldChange leave the views untouched.
 */
package com.miterel.qccash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miterel.qccash.R;

public class ActivityMathSubtractionBindingImpl extends ActivityMathSubtractionBinding {

    /**
     * Null, so mapBindings builds no nested bindings for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array; slot 0, the root, is not listed.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mathSubtractionCloseBtn, 2);
        sViewsWithIds.put(R.id.mathSubtractionTotalPoints, 3);
        sViewsWithIds.put(R.id.mathSubtractionTotalBalance, 4);
        sViewsWithIds.put(R.id.mathSubtractionTotalAttempts, 5);
        sViewsWithIds.put(R.id.mathSubtractionMathView, 6);
        sViewsWithIds.put(R.id.mathSubtractionAnswerInput, 7);
        sViewsWithIds.put(R.id.mathSubtractionSubmitBtn, 8);
        sViewsWithIds.put(R.id.mathSubtractionTimerTextContainer, 9);
        sViewsWithIds.put(R.id.mathSubtractionTimerText, 10);
        sViewsWithIds.put(R.id.bannerAdContainer, 11);
    }

    public ActivityMathSubtractionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array of 12: the root at index 0 and the eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMathSubtractionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.mathSubtractionAnswerInput maps to 7, so bindings[7] is cast to
        // AppCompatEditText and becomes mathSubtractionAnswerInput. A view of another type under
        // that id throws ClassCastException here. The 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (com.applovin.mediation.ads.MaxAdView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.daasuu.cat.CountAnimationTextView) bindings[4]
            , (com.daasuu.cat.CountAnimationTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Drops the layout marker tag that binding inflation set on the root, so the plain view
        // tag becomes null.
        this.mathSubtractionRootLayout.setTag(null);
        // Saves this binding on the root so DataBindingUtil.getBinding(root) can retrieve it.
        setRootTag(root);
        // Flags the binding dirty and queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reduces the all-ones starting value to one bit; any non-zero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Holds the same lock that invalidateAll and executeBindings take for their writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so no id matches and true is returned with nothing stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flags is the entire rebind;
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
