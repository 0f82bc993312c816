/*
 * Builds the redeem binding. mapBindings walks the inflated tree once and fills a 15-entry array,
 * with slot 0 holding the root and each id in the static table at its listed slot. The constructor
 * passes those entries to the parent in its parameter order. With no variables or observable
 * fields, the rebind cycle reduces to one dirty flag that invalidateAll sets, hasPendingBindings
 * tests and executeBindings clears, each under the instance lock.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miterel.qccash.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class ActivityRedeemBindingImpl extends ActivityRedeemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fourteen ids fill slots 1 to 14, which with the root in slot 0 gives the count of 15
        // passed to mapBindings; the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.redeemCloseBtn, 1);
        sViewsWithIds.put(R.id.redeemCurrentBalance, 2);
        sViewsWithIds.put(R.id.redeemCurrentBalancesdsd, 3);
        sViewsWithIds.put(R.id.redeemPMSelector, 4);
        sViewsWithIds.put(R.id.redeemPaymentMethodImg, 5);
        sViewsWithIds.put(R.id.redeemPMName, 6);
        sViewsWithIds.put(R.id.redeemPaymentMethodImg2, 7);
        sViewsWithIds.put(R.id.redeemPhoneNumberImg, 8);
        sViewsWithIds.put(R.id.redeemPhoneNumberInput, 9);
        sViewsWithIds.put(R.id.redeemAmountImg, 10);
        sViewsWithIds.put(R.id.redeemAmountInput, 11);
        sViewsWithIds.put(R.id.redeemWithdrawAmountUnitTxt, 12);
        sViewsWithIds.put(R.id.redeemWithdrawBtn, 13);
        sViewsWithIds.put(R.id.redeemMinimumAmountTxt, 14);
    }

    public ActivityRedeemBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRedeemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order follows the parent constructor: redeemAmountImg comes first but lives in
        // slot 10. Slot 0 is passed as redeemRootLayout, so no separate root field is needed here.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[10]
            , (AppCompatEditText) bindings[11]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[6]
            , (MaterialCardView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (AppCompatEditText) bindings[9]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[12]
            , (MaterialButton) bindings[13]
            );
        // The root's tag is cleared through the public root field. setRootTag then links this
        // binding to the root view, and invalidateAll schedules the first pass.
        this.redeemRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to one bit; any nonzero value just means a
                // pass is pending.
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
        // Returns true for every id and discards the value; there are no variables to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views are updated; the pass only marks the binding as clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
