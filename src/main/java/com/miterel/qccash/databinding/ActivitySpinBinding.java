/*
 * Gives typed, non-null fields for the nine views of the activity_spin layout, including the
 * AppLovin MaxAdView banner and the LuckyWheelView, plus static factories for creating the
 * binding. The protected constructor assigns each view once, and ActivitySpinBindingImpl supplies
 * the views from its mapped slots. inflate builds new views from R.layout.activity_spin, while
 * bind wraps existing ones through the app mapper and its tag check. Overloads without a component
 * pass DataBindingUtil's default component to their deprecated twins.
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

import com.applovin.mediation.ads.MaxAdView;
import com.daasuu.cat.CountAnimationTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.miterel.qccash.R;
import com.miterel.qccash.spin.LuckyWheelView;

/**
 * Binding for the activity_spin layout, the lucky wheel screen: totals, attempts, the wheel, its spin button, the break timer and the banner.
 */
@SuppressWarnings("unused")
public abstract class ActivitySpinBinding extends ViewDataBinding {
  /**
   * Banner view from the AppLovin MAX SDK, created by inflation along with the rest of the layout.
   */
  @NonNull
  public final MaxAdView bannerAdContainer;

  @NonNull
  public final AppCompatImageView spinCloseBtn;

  @NonNull
  public final MaterialButton spinSpinBtn;

  @NonNull
  public final AppCompatTextView spinTimerText;

  @NonNull
  public final MaterialCardView spinTimerTextContainer;

  @NonNull
  public final AppCompatTextView spinTotalAttempts;

  @NonNull
  public final AppCompatTextView spinTotalBalance;

  @NonNull
  public final CountAnimationTextView spinTotalPoints;

  @NonNull
  public final LuckyWheelView spinWheelView;

  /**
   * Stores the nine views in alphabetical field order. The concrete class passes them from its
   * slots in a different order: bannerAdContainer comes first but is bindings[9], the last slot.
   */
  protected ActivitySpinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxAdView bannerAdContainer, AppCompatImageView spinCloseBtn, MaterialButton spinSpinBtn, AppCompatTextView spinTimerText, MaterialCardView spinTimerTextContainer, AppCompatTextView spinTotalAttempts, AppCompatTextView spinTotalBalance, CountAnimationTextView spinTotalPoints, LuckyWheelView spinWheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdContainer = bannerAdContainer;
    this.spinCloseBtn = spinCloseBtn;
    this.spinSpinBtn = spinSpinBtn;
    this.spinTimerText = spinTimerText;
    this.spinTimerTextContainer = spinTimerTextContainer;
    this.spinTotalAttempts = spinTotalAttempts;
    this.spinTotalBalance = spinTotalBalance;
    this.spinTotalPoints = spinTotalPoints;
    this.spinWheelView = spinWheelView;
  }

  /**
   * Inflates into root, attaching when attachToRoot is true, with the default component.
   */
  @NonNull
  public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_spin and returns it typed as this binding.
    return ViewDataBinding.<ActivitySpinBinding>inflateInternal(inflater, R.layout.activity_spin, root, attachToRoot, component);
  }

  /**
   * No parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpinBinding>inflateInternal(inflater, R.layout.activity_spin, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, with the default component.
   */
  @NonNull
  public static ActivitySpinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpinBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper rejects a view whose tag is missing or is not layout/activity_spin_0, and
    // otherwise builds ActivitySpinBindingImpl.
    return (ActivitySpinBinding)bind(component, view, R.layout.activity_spin);
  }
}
