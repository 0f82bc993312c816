/*
 * Connects the watch-ads layout's views to typed fields. The static table gives seven view ids the
 * slots 1 to 7, and mapBindings fills an eight-slot array from the root view, with the root itself
 * in slot 0. The private constructor casts each slot and passes the views to the superclass.
 * Nothing is bound to data, so the dirty flag is the only state: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports it, each under a
 * lock on this.
 */
package com.miterel.qccash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daasuu.cat.CountAnimationTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.miterel.qccash.R;

/**
 * Concrete watch ads binding; the layout declares no variables, so binding only clears the dirty state.
 */
public class ActivityWatchAdsBindingImpl extends ActivityWatchAdsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index cast in the private constructor; for example
        // watchAdsTimerText gets slot 7, which is cast to AppCompatTextView and passed as the
        // second view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.watchAdsCloseBtn, 1);
        sViewsWithIds.put(R.id.watchAdsTotalPoints, 2);
        sViewsWithIds.put(R.id.watchAdsTotalBalance, 3);
        sViewsWithIds.put(R.id.watchAdsTotalAttempts, 4);
        sViewsWithIds.put(R.id.watchAdsWatchAdsBtn, 5);
        sViewsWithIds.put(R.id.watchAdsTimerTextContainer, 6);
        sViewsWithIds.put(R.id.watchAdsTimerText, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWatchAdsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the seven ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWatchAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (MaterialCardView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (CountAnimationTextView) bindings[2]
            , (MaterialButton) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's own tag, then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
