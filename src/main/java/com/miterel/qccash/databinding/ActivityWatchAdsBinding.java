/*
 * Gives typed, non-null fields for the seven views of the activity_watch_ads layout, plus static
 * factories for creating the binding. The protected constructor stores each view once, and the
 * fields stay fixed after that. inflate builds new views from R.layout.activity_watch_ads through
 * ViewDataBinding.inflateInternal. bind wraps existing views through the app mapper, which checks
 * the root tag. Overloads without a component defer to their deprecated twins with
 * DataBindingUtil's default component.
 */
package com.miterel.qccash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daasuu.cat.CountAnimationTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.miterel.qccash.R;

/**
 * Binding for the activity_watch_ads layout, the watch ads screen: totals, attempts, the watch button and the break timer.
 */
@SuppressWarnings("unused")
public abstract class ActivityWatchAdsBinding extends ViewDataBinding {
  /**
   * Each field refers to the inflated view itself, so updates to its text or visibility show on
   * screen directly.
   */
  @NonNull
  public final AppCompatImageView watchAdsCloseBtn;

  @NonNull
  public final AppCompatTextView watchAdsTimerText;

  @NonNull
  public final MaterialCardView watchAdsTimerTextContainer;

  @NonNull
  public final AppCompatTextView watchAdsTotalAttempts;

  @NonNull
  public final AppCompatTextView watchAdsTotalBalance;

  @NonNull
  public final CountAnimationTextView watchAdsTotalPoints;

  @NonNull
  public final MaterialButton watchAdsWatchAdsBtn;

  /**
   * Stores the seven views in alphabetical field order. The three AppCompatTextView arguments sit
   * side by side as timer text, total attempts and total balance, so swapping any two of them
   * would compile but show values in the wrong place.
   */
  protected ActivityWatchAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView watchAdsCloseBtn, AppCompatTextView watchAdsTimerText, MaterialCardView watchAdsTimerTextContainer, AppCompatTextView watchAdsTotalAttempts, AppCompatTextView watchAdsTotalBalance, CountAnimationTextView watchAdsTotalPoints, MaterialButton watchAdsWatchAdsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchAdsCloseBtn = watchAdsCloseBtn;
    this.watchAdsTimerText = watchAdsTimerText;
    this.watchAdsTimerTextContainer = watchAdsTimerTextContainer;
    this.watchAdsTotalAttempts = watchAdsTotalAttempts;
    this.watchAdsTotalBalance = watchAdsTotalBalance;
    this.watchAdsTotalPoints = watchAdsTotalPoints;
    this.watchAdsWatchAdsBtn = watchAdsWatchAdsBtn;
  }

  /**
   * Inflates into root, attaching when attachToRoot is true, with the default component.
   */
  @NonNull
  public static ActivityWatchAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_watch_ads and returns it typed as this binding.
    // When attachToRoot is false, root only shapes the layout parameters.
    return ViewDataBinding.<ActivityWatchAdsBinding>inflateInternal(inflater, R.layout.activity_watch_ads, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller places the returned root view.
   */
  @NonNull
  public static ActivityWatchAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false leave the views detached, without parent layout parameters.
    return ViewDataBinding.<ActivityWatchAdsBinding>inflateInternal(inflater, R.layout.activity_watch_ads, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  @NonNull
  public static ActivityWatchAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws when the tag is missing or is not layout/activity_watch_ads_0, and
    // otherwise builds ActivityWatchAdsBindingImpl, which is cast here.
    return (ActivityWatchAdsBinding)bind(component, view, R.layout.activity_watch_ads);
  }
}
