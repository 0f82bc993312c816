/*
 * Binds activity_math_multiplication. It collects the id-bearing views in one traversal, forwards
 * them to the superclass fields and stores itself on the root view. A single dirty-flag word
 * drives the rebind cycle. No variables or observables are declared, so the overrides only set,
 * test or clear mDirtyFlags, and setVariable and onFieldChange have no effect on the views.
 */
package com.miterel.qccash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miterel.qccash.R;

public class ActivityMathMultiplicationBindingImpl extends ActivityMathMultiplicationBinding {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup from view id to bindings-array slot; slot 0 is reserved for the root and does not
     * appear.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mathMultiplicationCloseBtn, 2);
        sViewsWithIds.put(R.id.mathMultiplicationTotalPoints, 3);
        sViewsWithIds.put(R.id.mathMultiplicationTotalBalance, 4);
        sViewsWithIds.put(R.id.mathMultiplicationTotalAttempts, 5);
        sViewsWithIds.put(R.id.mathMultiplicationMathView, 6);
        sViewsWithIds.put(R.id.mathMultiplicationAnswerInput, 7);
        sViewsWithIds.put(R.id.mathMultiplicationSubmitBtn, 8);
        sViewsWithIds.put(R.id.mathMultiplicationTimerTextContainer, 9);
        sViewsWithIds.put(R.id.mathMultiplicationTimerText, 10);
        sViewsWithIds.put(R.id.bannerAdContainer, 11);
    }

    public ActivityMathMultiplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at index 0 and the eleven mapped ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMathMultiplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.mathMultiplicationSubmitBtn maps to 8, so bindings[8] is cast to
        // MaterialCardView and becomes mathMultiplicationSubmitBtn. A view of a different type
        // under that id would throw ClassCastException. The 0 means no observable fields.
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
        // Clears the layout marker tag that binding inflation places on the root, so the plain
        // view tag is null afterwards.
        this.mathMultiplicationRootLayout.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Marks everything dirty and queues the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to one bit; any non-zero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later frame rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the same lock as the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables are declared, so no id matches and true is returned without storing
        // the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever reported and no rebind results.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views, so resetting the flags completes the rebind
            // and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
