/*
 * Finds the views of activity_scratch in one pass and keeps them, with no variables to bind. The
 * public constructor maps the tagged root and the id'd views into a nine-slot array. The private
 * constructor passes the slots to the parent and then marks the binding dirty. When
 * executeBindings runs, it only resets the dirty flags, because no expression or observable field
 * exists.
 */
package com.miterel.qccash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daasuu.cat.CountAnimationTextView;
import com.miterel.qccash.R;

/**
 * Concrete scratch binding; the layout declares no variables, so binding only clears the dirty state.
 */
public class ActivityScratchBindingImpl extends ActivityScratchBinding {

    /**
     * No included layouts, so null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id its slot in the array filled by mapBindings: slot 1 gets the view
        // with id scratchBackBtn, and so on up to slot 8. Slot 0 is left for the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scratchBackBtn, 1);
        sViewsWithIds.put(R.id.scratchTotalPoints, 2);
        sViewsWithIds.put(R.id.scratchTotalBalance, 3);
        sViewsWithIds.put(R.id.scratchAttemptsProgress, 4);
        sViewsWithIds.put(R.id.scratchAttemptsCount, 5);
        sViewsWithIds.put(R.id.scratchPointsText, 6);
        sViewsWithIds.put(R.id.scratchScratchCard, 7);
        sViewsWithIds.put(R.id.scratchTimerText, 8);
    }
    /**
     * The layout's root LinearLayout, taken from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityScratchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight id'd views in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityScratchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Slots are passed in the parent's parameter
        // order, so bindings[5] comes first as scratchAttemptsCount.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (ProgressBar) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (CountAnimationTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that the mapper checked now that mapping is done, then registers
        // this binding on the root through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first rebind request clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; setting it marks the binding as needing one pass,
                // and requestRebind asks the base class to run it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work from the time of construction or invalidateAll until
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable ever reports here, so this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, under the same lock that the invalidate and pending checks use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
