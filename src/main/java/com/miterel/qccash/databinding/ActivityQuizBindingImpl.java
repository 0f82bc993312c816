/*
 * Completes the quiz binding in three steps. mapBindings walks the inflated tree once and fills an
 * array in which each id from the static table has a fixed slot. The constructor then passes those
 * slots to the parent constructor in its parameter order. No variables or observable fields are
 * bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * shared flag under the instance lock.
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

public class ActivityQuizBindingImpl extends ActivityQuizBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the twelve ids take slots 1 to 12 and the array holds 13
        // entries. A new id needs both a table entry and a larger count in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quizBackBtn, 1);
        sViewsWithIds.put(R.id.quizTotalPoints, 2);
        sViewsWithIds.put(R.id.quizTotalBalance, 3);
        sViewsWithIds.put(R.id.quizAttemptsTxt, 4);
        sViewsWithIds.put(R.id.quizAttemptsProgress, 5);
        sViewsWithIds.put(R.id.quizAttemptsCount, 6);
        sViewsWithIds.put(R.id.quizQuestionView, 7);
        sViewsWithIds.put(R.id.quizOp1View, 8);
        sViewsWithIds.put(R.id.quizOp2View, 9);
        sViewsWithIds.put(R.id.quizOp3View, 10);
        sViewsWithIds.put(R.id.quizOp4View, 11);
        sViewsWithIds.put(R.id.quizTimerText, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityQuizBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityQuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: the first argument,
        // quizAttemptsCount, comes from slot 6. A wrong index gives a ClassCastException or a
        // field holding the wrong view.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[6]
            , (ProgressBar) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[3]
            , (CountAnimationTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root is kept privately and its tag is cleared; setRootTag then attaches this binding
        // to the root view, and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing finer is tracked; executeBindings resets
                // it to 0.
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
        // Reports success for any id and ignores the value, since this binding holds no variables.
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
            // Clearing under the lock pairs with the read in hasPendingBindings. That method
            // returns true from construction (all bits set) until this runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
