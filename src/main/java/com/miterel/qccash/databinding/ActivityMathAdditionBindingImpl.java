/*
 * Concrete binding for the addition screen with no data variables. mapBindings fills a 12-entry
 * array using the static id table, and the constructor casts each slot into the superclass field.
 * The dirty flag is shared by invalidateAll, hasPendingBindings and executeBindings, and
 * executeBindings only clears it.
 */
package com.miterel.qccash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miterel.qccash.R;

public class ActivityMathAdditionBindingImpl extends ActivityMathAdditionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 11; slot 0 is the root RelativeLayout, which has no entry here.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mathAdditionCloseBtn, 2);
        sViewsWithIds.put(R.id.mathAdditionTotalPoints, 3);
        sViewsWithIds.put(R.id.mathAdditionTotalBalance, 4);
        sViewsWithIds.put(R.id.mathAdditionTotalAttempts, 5);
        sViewsWithIds.put(R.id.mathAdditionMathView, 6);
        sViewsWithIds.put(R.id.mathAdditionAnswerInput, 7);
        sViewsWithIds.put(R.id.mathAdditionSubmitBtn, 8);
        sViewsWithIds.put(R.id.mathAdditionTimerTextContainer, 9);
        sViewsWithIds.put(R.id.mathAdditionTimerText, 10);
        sViewsWithIds.put(R.id.bannerAdContainer, 11);
    }

    /**
     * All bits are set, so the binding is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ActivityMathAdditionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is 11 id slots plus the root at 0; a new id needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMathAdditionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // Arguments follow the superclass's alphabetical order, not slot order: bannerAdContainer
        // from slot 11 comes first and the root from slot 0 comes fifth. A mismatched cast throws
        // ClassCastException here.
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
        // Clears the root's layout tag before setRootTag ties this binding to it.
        this.mathAdditionRootLayout.setTag(null);
        setRootTag(root);
        // One forced rebind pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and its value ignored, so the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; resetting the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
