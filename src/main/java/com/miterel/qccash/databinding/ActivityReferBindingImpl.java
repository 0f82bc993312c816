/*
 * Builds the refer binding from a three-entry array that mapBindings fills, with the root in slot
 * 0 and the two ids in slots 1 and 2, then hands the entries to the parent constructor. No data is
 * bound, so the only state is a dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears under the instance lock.
 */
package com.miterel.qccash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miterel.qccash.R;
import com.google.android.material.button.MaterialButton;

public class ActivityReferBindingImpl extends ActivityReferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two ids plus the root slot give the count of 3 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.referCloseBtn, 1);
        sViewsWithIds.put(R.id.referReferNowBtn, 2);
    }

    public ActivityReferBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityReferBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 becomes referRootLayout, so its tag is cleared through that field below.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (MaterialButton) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.referRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 1 from its all-ones start; requestRebind then schedules executeBindings.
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
        // With no observed fields this never asks for a rebind.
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
