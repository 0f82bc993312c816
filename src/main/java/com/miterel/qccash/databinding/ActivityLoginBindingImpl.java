/*
 * Binds the login screen layout to typed view fields and holds no data variables. mapBindings uses
 * the static id table to place each view in a 14-entry array. The private constructor then casts
 * those slots into the superclass fields. The dirty-flag methods run the rebind cycle, which here
 * only resets the flag.
 */
package com.miterel.qccash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miterel.qccash.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets one slot in the bindings array. Slot 0 is kept for the root view, so these
        // run from 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginTitle, 1);
        sViewsWithIds.put(R.id.loginBodyContainer, 2);
        sViewsWithIds.put(R.id.loginEmailInputContainer, 3);
        sViewsWithIds.put(R.id.loginEmailInputMobileIcon, 4);
        sViewsWithIds.put(R.id.loginEmailInput, 5);
        sViewsWithIds.put(R.id.loginPasswordInputContainer, 6);
        sViewsWithIds.put(R.id.loginPasswordInputMobileIcon, 7);
        sViewsWithIds.put(R.id.loginPasswordInput, 8);
        sViewsWithIds.put(R.id.loginLoginBtn, 9);
        sViewsWithIds.put(R.id.loginLoginBtnContainer, 10);
        sViewsWithIds.put(R.id.loginResetBtn, 11);
        sViewsWithIds.put(R.id.loginNewRegistrationBtn, 12);
        sViewsWithIds.put(R.id.loginNewRegistrationImgContainer, 13);
    }

    /**
     * -1L sets every bit, so hasPendingBindings already reports true before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must be one more than the highest slot in sViewsWithIds: slots 1 to 13 plus
        // the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // Arguments follow the superclass parameter order, not slot order, so the first view
        // passed comes from slot 2 and the root from slot 0 is second to last. A cast that no
        // longer matches the view's type throws ClassCastException here. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tag the root carried from the layout before setRootTag ties this binding to
        // the root view.
        this.loginRootLayout.setTag(null);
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
        // Returns true for any id and ignores the value, since nothing here reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields there is no change to react to, so no rebind is triggered from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Writes to no view and only resets the flag, so hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
