/*
 * Gives typed, non-null fields for the eight views of the activity_scratch layout, plus static
 * factories for creating the binding. The protected constructor assigns each view once;
 * ActivityScratchBindingImpl supplies them from its mapped bindings array. inflate creates new
 * views from R.layout.activity_scratch, while bind wraps views that already exist through the app
 * mapper. Every overload without a component defers to its deprecated twin with DataBindingUtil's
 * default component.
 */
package com.miterel.qccash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daasuu.cat.CountAnimationTextView;
import com.miterel.qccash.R;

/**
 * Binding for the activity_scratch layout, the scratch card screen: totals, attempts, the prize text and the scratch layer over it, and the break timer.
 */
@SuppressWarnings("unused")
public abstract class ActivityScratchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView scratchAttemptsCount;

  @NonNull
  public final ProgressBar scratchAttemptsProgress;

  @NonNull
  public final AppCompatImageView scratchBackBtn;

  @NonNull
  public final AppCompatTextView scratchPointsText;

  /**
   * Typed only as View, so using the scratch card's own methods needs a cast by the caller.
   */
  @NonNull
  public final View scratchScratchCard;

  @NonNull
  public final AppCompatTextView scratchTimerText;

  @NonNull
  public final AppCompatTextView scratchTotalBalance;

  @NonNull
  public final CountAnimationTextView scratchTotalPoints;

  /**
   * Keeps the eight views in alphabetical field order. ActivityScratchBindingImpl supplies them
   * from mapped slots in a different order, for example bindings[5] as the first argument,
   * scratchAttemptsCount.
   */
  protected ActivityScratchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView scratchAttemptsCount, ProgressBar scratchAttemptsProgress, AppCompatImageView scratchBackBtn, AppCompatTextView scratchPointsText, View scratchScratchCard, AppCompatTextView scratchTimerText, AppCompatTextView scratchTotalBalance, CountAnimationTextView scratchTotalPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scratchAttemptsCount = scratchAttemptsCount;
    this.scratchAttemptsProgress = scratchAttemptsProgress;
    this.scratchBackBtn = scratchBackBtn;
    this.scratchPointsText = scratchPointsText;
    this.scratchScratchCard = scratchScratchCard;
    this.scratchTimerText = scratchTimerText;
    this.scratchTotalBalance = scratchTotalBalance;
    this.scratchTotalPoints = scratchTotalPoints;
  }

  /**
   * Inflates into root, attaching when attachToRoot is true, with the default component.
   */
  @NonNull
  public static ActivityScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_scratch and returns it typed as this binding.
    return ViewDataBinding.<ActivityScratchBinding>inflateInternal(inflater, R.layout.activity_scratch, root, attachToRoot, component);
  }

  /**
   * No parent, so the returned root view is detached until the caller places it.
   */
  @NonNull
  public static ActivityScratchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScratchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScratchBinding>inflateInternal(inflater, R.layout.activity_scratch, null, false, component);
  }

  @NonNull
  public static ActivityScratchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The mapper checks that the tag is layout/activity_scratch_0 and builds
   * ActivityScratchBindingImpl; a missing or different tag throws.
   */
  @NonNull
  @Deprecated
  public static ActivityScratchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityScratchBinding)bind(component, view, R.layout.activity_scratch);
  }
}
