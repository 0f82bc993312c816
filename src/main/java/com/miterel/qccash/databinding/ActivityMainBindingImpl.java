/*
 * Concrete binding for the main screen with no data variables. A static table gives each view id a
 * slot, mapBindings fills a 31-entry array from the inflated tree, and the constructor casts each
 * slot into the matching superclass field. invalidateAll, hasPendingBindings and executeBindings
 * share one dirty flag under the instance lock. executeBindings writes to no view, so the cycle
 * only clears the flag.
 */
package com.miterel.qccash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miterel.qccash.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 30 in this order, for example mainRootLayout at 1 and navView at 30. Slot
        // 0 is the root DrawerLayout, which needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainRootLayout, 1);
        sViewsWithIds.put(R.id.mainHeaderContainer, 2);
        sViewsWithIds.put(R.id.mainHomeIcon, 3);
        sViewsWithIds.put(R.id.mainTotalBalance, 4);
        sViewsWithIds.put(R.id.mainConvertPointsToBalance, 5);
        sViewsWithIds.put(R.id.mainTotalPoints, 6);
        sViewsWithIds.put(R.id.mainBodyContainer, 7);
        sViewsWithIds.put(R.id.mainItemDailyChecking, 8);
        sViewsWithIds.put(R.id.mainItemDailyBonusIcon, 9);
        sViewsWithIds.put(R.id.mainItemDailyBonusFooterContainer, 10);
        sViewsWithIds.put(R.id.mihRedeemActivity, 11);
        sViewsWithIds.put(R.id.menuAboutSubIcon, 12);
        sViewsWithIds.put(R.id.menuAboutSubFooterContainer, 13);
        sViewsWithIds.put(R.id.mainItemSuperSpinner, 14);
        sViewsWithIds.put(R.id.mainItemSuperSpinnerIcon, 15);
        sViewsWithIds.put(R.id.mainItemSuperSpinnerFooterContainer, 16);
        sViewsWithIds.put(R.id.mainItemHotSpinner, 17);
        sViewsWithIds.put(R.id.mainItemHotSpinnerIcon, 18);
        sViewsWithIds.put(R.id.mainItemHotSpinnerFooterContainer, 19);
        sViewsWithIds.put(R.id.mainItemAddition, 20);
        sViewsWithIds.put(R.id.mainItemAdditionIcon, 21);
        sViewsWithIds.put(R.id.mainItemAdditionFooterContainer, 22);
        sViewsWithIds.put(R.id.mainItemDivision, 23);
        sViewsWithIds.put(R.id.mainItemDivisionIcon, 24);
        sViewsWithIds.put(R.id.mainItemDivisionFooterContainer, 25);
        sViewsWithIds.put(R.id.mainFooterContainer, 26);
        sViewsWithIds.put(R.id.menuHome, 27);
        sViewsWithIds.put(R.id.menuRedeem, 28);
        sViewsWithIds.put(R.id.menuRate, 29);
        sViewsWithIds.put(R.id.navView, 30);
    }

    /**
     * -1L sets all bits, so the binding counts as pending from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is 30 id slots plus the root at 0. Adding a view to the table means raising this
        // count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
            ) {
        // Arguments go in the superclass's alphabetical parameter order, so slots look shuffled:
        // drawerLayout from slot 0, then mainBodyContainer from 7, then mainConvertPointsToBalance
        // from 5. Each cast must match the view type in the layout, or ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.veeyaar.supergradienttextview.GradientTextView) bindings[4]
            , (com.veeyaar.supergradienttextview.GradientTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (com.google.android.material.navigation.NavigationView) bindings[30]
            );
        // Clears the root's layout tag before setRootTag ties this binding to the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Forces one rebind pass after construction; with no variables that pass only resets the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used, since there are no variables or observable fields needing their
            // own bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and the value discarded, so callers always see true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never a field id to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the same lock as invalidateAll and hasPendingBindings keeps the flag
            // consistent across threads.
            mDirtyFlags = 0;
        }
    }
}
