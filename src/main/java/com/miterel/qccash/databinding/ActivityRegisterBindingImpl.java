/*
 * Builds the binding for the register views. mapBindings walks the inflated tree once and fills a
 * 19-entry array, with slot 0 holding the root and each id in the static table at its listed slot.
 * The constructor passes the entries to the parent in that constructor's parameter order.
 * Containers, icons, edit texts, card views and the title are all located, but nothing is bound to
 * them. So the rebind cycle is only a dirty flag that invalidateAll sets, hasPendingBindings tests
 * and executeBindings clears under the instance lock.
 */
package com.miterel.qccash.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miterel.qccash.R;
import com.google.android.material.card.MaterialCardView;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eighteen ids occupy slots 1 to 18, so with the root in slot 0 the array has 19 entries,
        // matching the count given to mapBindings. The table, the count and the casts must change
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registerTitle, 1);
        sViewsWithIds.put(R.id.registerBodyContainer, 2);
        sViewsWithIds.put(R.id.registerNameInputContainer, 3);
        sViewsWithIds.put(R.id.registerNameInputNameIcon, 4);
        sViewsWithIds.put(R.id.registerNameInput, 5);
        sViewsWithIds.put(R.id.registerEmailInputContainer, 6);
        sViewsWithIds.put(R.id.registerEmailInputMobileIcon, 7);
        sViewsWithIds.put(R.id.registerEmailInput, 8);
        sViewsWithIds.put(R.id.registerPasswordInputContainer, 9);
        sViewsWithIds.put(R.id.registerPasswordInputMobileIcon, 10);
        sViewsWithIds.put(R.id.registerPasswordInput, 11);
        sViewsWithIds.put(R.id.registerReferCodeInputContainer, 12);
        sViewsWithIds.put(R.id.registerReferCodeInputReferCodeIcon, 13);
        sViewsWithIds.put(R.id.registerReferCodeInput, 14);
        sViewsWithIds.put(R.id.registerRegisterNowBtn, 15);
        sViewsWithIds.put(R.id.registerRegisterBtnContainer, 16);
        sViewsWithIds.put(R.id.registerLoginBtn, 17);
        sViewsWithIds.put(R.id.registerUserLoginImgContainer, 18);
    }

    public ActivityRegisterBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Casts follow the parent's parameter order rather than slot order: slot 2, the body
        // container, comes first, and slot 0, the root, is cast to ConstraintLayout in seventeenth
        // position. Slot 15 (registerRegisterNowBtn) and slot 17 (registerLoginBtn) are both cast
        // to MaterialCardView. A cast that does not match the inflated view fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (AppCompatEditText) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (MaterialCardView) bindings[17]
            , (AppCompatEditText) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatEditText) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (AppCompatEditText) bindings[14]
            , (ConstraintLayout) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (ConstraintLayout) bindings[16]
            , (MaterialCardView) bindings[15]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[18]
            );
        // The tag of registerRootLayout is cleared, setRootTag links this binding to root, and
        // invalidateAll schedules the first pass.
        this.registerRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the all-ones starting value; nothing finer is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and ignores the value, as there are no variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass updates no views; clearing the flag is its whole effect.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
