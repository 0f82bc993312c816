/*
 * Gives typed, final references to the twelve views of the activity_math_division layout. A screen
 * can then read the answer field, handle the submit card and close icon, and update the question,
 * timer, attempts, points, balance and banner ad without id lookups. Instances are normally
 * obtained through the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding. ViewDataBinding maps the view tree and builds the concrete subclass, which
 * fills every field once through the protected constructor. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent().
 */
package com.miterel.qccash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.applovin.mediation.ads.MaxAdView;
import com.daasuu.cat.CountAnimationTextView;
import com.miterel.qccash.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ActivityMathDivisionBinding extends ViewDataBinding {
  @NonNull
  public final MaxAdView bannerAdContainer;

  @NonNull
  public final AppCompatEditText mathDivisionAnswerInput;

  @NonNull
  public final AppCompatImageView mathDivisionCloseBtn;

  @NonNull
  public final AppCompatTextView mathDivisionMathView;

  /**
   * The outermost RelativeLayout; the subclass fills it from binding slot 0, which holds the root
   * view handed to mapBindings rather than a view found by id.
   */
  @NonNull
  public final RelativeLayout mathDivisionRootLayout;

  @NonNull
  public final MaterialCardView mathDivisionSubmitBtn;

  @NonNull
  public final AppCompatTextView mathDivisionTimerText;

  @NonNull
  public final MaterialCardView mathDivisionTimerTextContainer;

  @NonNull
  public final AppCompatTextView mathDivisionTotalAttempts;

  @NonNull
  public final CountAnimationTextView mathDivisionTotalBalance;

  @NonNull
  public final CountAnimationTextView mathDivisionTotalPoints;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Called by the concrete subclass with views already located. _localFieldCount is the number of
   * observable fields the binding will watch, and it goes straight to ViewDataBinding.
   */
  protected ActivityMathDivisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxAdView bannerAdContainer, AppCompatEditText mathDivisionAnswerInput,
      AppCompatImageView mathDivisionCloseBtn, AppCompatTextView mathDivisionMathView,
      RelativeLayout mathDivisionRootLayout, MaterialCardView mathDivisionSubmitBtn,
      AppCompatTextView mathDivisionTimerText, MaterialCardView mathDivisionTimerTextContainer,
      AppCompatTextView mathDivisionTotalAttempts, CountAnimationTextView mathDivisionTotalBalance,
      CountAnimationTextView mathDivisionTotalPoints, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdContainer = bannerAdContainer;
    this.mathDivisionAnswerInput = mathDivisionAnswerInput;
    this.mathDivisionCloseBtn = mathDivisionCloseBtn;
    this.mathDivisionMathView = mathDivisionMathView;
    this.mathDivisionRootLayout = mathDivisionRootLayout;
    this.mathDivisionSubmitBtn = mathDivisionSubmitBtn;
    this.mathDivisionTimerText = mathDivisionTimerText;
    this.mathDivisionTimerTextContainer = mathDivisionTimerTextContainer;
    this.mathDivisionTotalAttempts = mathDivisionTotalAttempts;
    this.mathDivisionTotalBalance = mathDivisionTotalBalance;
    this.mathDivisionTotalPoints = mathDivisionTotalPoints;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMathDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless the app installs one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the inflated tree to root only when attachToRoot is true; otherwise
    // root just supplies layout params. The typed call returns this class with no cast.
    return ViewDataBinding.<ActivityMathDivisionBinding>inflateInternal(inflater, R.layout.activity_math_division, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMathDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    // For a tree that has no parent yet, such as one later passed to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, no parent layout params are generated, so the
    // root's layout_ attributes are not applied at inflation.
    return ViewDataBinding.<ActivityMathDivisionBinding>inflateInternal(inflater, R.layout.activity_math_division, null, false, component);
  }

  public static ActivityMathDivisionBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_math_division tree, because the
    // subclass looks up the child views by their ids.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMathDivisionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building the binding class registered for this layout id, so
    // the view has to come from this layout.
    return (ActivityMathDivisionBinding)bind(component, view, R.layout.activity_math_division);
  }
}
