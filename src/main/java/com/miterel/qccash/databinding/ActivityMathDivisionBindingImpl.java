/*
 * Binds activity_math_division. It finds each id-bearing view in one pass over the tree and hands
 * the views to the superclass fields. It then tags the root with this binding and keeps a
 * dirty-flag word for the rebind cycle. No variables or observables are declared, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags,
 * while setVariable and onFieldChange change nothing.
 */
package com.miterel.qccash.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.miterel.qccash.R;

public class ActivityMathDivisionBindingImpl extends ActivityMathDivisionBinding {

    /**
     * Null, so mapBindings treats no child as a nested included binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 belongs to the root and is not
     * listed.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mathDivisionCloseBtn, 2);
        sViewsWithIds.put(R.id.mathDivisionTotalPoints, 3);
        sViewsWithIds.put(R.id.mathDivisionTotalBalance, 4);
        sViewsWithIds.put(R.id.mathDivisionTotalAttempts, 5);
        sViewsWithIds.put(R.id.mathDivisionMathView, 6);
        sViewsWithIds.put(R.id.mathDivisionAnswerInput, 7);
        sViewsWithIds.put(R.id.mathDivisionSubmitBtn, 8);
        sViewsWithIds.put(R.id.mathDivisionTimerTextContainer, 9);
        sViewsWithIds.put(R.id.mathDivisionTimerText, 10);
        sViewsWithIds.put(R.id.bannerAdContainer, 11);
    }

    public ActivityMathDivisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the eleven ids in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMathDivisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.mathDivisionTimerText maps to 10, so bindings[10] is cast to
        // AppCompatTextView and becomes mathDivisionTimerText. A view of another type under that
        // id throws ClassCastException here. The 0 means no observable fields are tracked.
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
        // Removes the layout marker tag that binding inflation reads on the root, leaving the
        // plain view tag null.
        this.mathDivisionRootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with a single bit; any non-zero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use for their
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so the id is never matched and every call returns true
        // without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views, so clearing the flags is the whole rebind;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
