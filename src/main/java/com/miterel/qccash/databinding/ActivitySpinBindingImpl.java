/*
 * Finds the views of activity_spin in one pass and keeps them, with no variables to bind. The
 * public constructor maps the tagged root and nine id'd views into a ten-slot array. The private
 * constructor hands the slots to the parent in its parameter order and then marks the binding
 * dirty. executeBindings only resets the dirty flags, because the layout has no expressions or
 * observable fields.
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

import com.applovin.mediation.ads.MaxAdView;
import com.daasuu.cat.CountAnimationTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.miterel.qccash.R;
import com.miterel.qccash.spin.LuckyWheelView;

/**
 * Concrete spin binding; the layout declares no variables, so binding only clears the dirty state.
 */
public class ActivitySpinBindingImpl extends ActivitySpinBinding {

    /**
     * No included layouts, so null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id its slot: spinCloseBtn gets slot 1 and bannerAdContainer gets slot 9,
        // with slot 0 left for the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinCloseBtn, 1);
        sViewsWithIds.put(R.id.spinTotalPoints, 2);
        sViewsWithIds.put(R.id.spinTotalBalance, 3);
        sViewsWithIds.put(R.id.spinTotalAttempts, 4);
        sViewsWithIds.put(R.id.spinWheelView, 5);
        sViewsWithIds.put(R.id.spinSpinBtn, 6);
        sViewsWithIds.put(R.id.spinTimerTextContainer, 7);
        sViewsWithIds.put(R.id.spinTimerText, 8);
        sViewsWithIds.put(R.id.bannerAdContainer, 9);
    }
    /**
     * The root LinearLayout, taken from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySpinBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySpinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The arguments follow the parent's parameter order, so slot 9, the
        // banner, goes first and slot 5, the wheel, goes last.
        super(bindingComponent, root, 0
            , (MaxAdView) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (MaterialButton) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (MaterialCardView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (CountAnimationTextView) bindings[2]
            , (LuckyWheelView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that the mapper checked, then registers this binding on the root
        // through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first scheduled pass clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it marks a pending pass, and requestRebind asks the
                // base class to schedule that pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings resets the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id reports true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so there is never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock shared with invalidateAll and hasPendingBindings; there
        // is nothing else to bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
