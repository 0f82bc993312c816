/*
 * Exposes final, typed references to the twelve views of the activity_math_subtraction layout:
 * question text, answer input, submit card, close icon, timer text and container, attempts, points
 * and balance counters, toolbar, banner ad and root. The inflate and bind factories pass the
 * layout id to ViewDataBinding, which walks the view tree and builds the concrete subclass. That
 * subclass hands each located view to the protected constructor, which sets each field once. The
 * overloads that omit a component forward DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityMathSubtractionBinding extends ViewDataBinding {
  @NonNull
  public final MaxAdView bannerAdContainer;

  @NonNull
  public final AppCompatEditText mathSubtractionAnswerInput;

  @NonNull
  public final AppCompatImageView mathSubtractionCloseBtn;

  @NonNull
  public final AppCompatTextView mathSubtractionMathView;

  /**
   * The layout's root RelativeLayout, supplied by the subclass from binding slot 0 instead of an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout mathSubtractionRootLayout;

  @NonNull
  public final MaterialCardView mathSubtractionSubmitBtn;

  @NonNull
  public final AppCompatTextView mathSubtractionTimerText;

  @NonNull
  public final MaterialCardView mathSubtractionTimerTextContainer;

  @NonNull
  public final AppCompatTextView mathSubtractionTotalAttempts;

  /**
   * Points and balance use CountAnimationTextView, while attempts uses a plain AppCompatTextView.
   */
  @NonNull
  public final CountAnimationTextView mathSubtractionTotalBalance;

  @NonNull
  public final CountAnimationTextView mathSubtractionTotalPoints;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Called by the concrete subclass with the views already found. _localFieldCount, the number of
   * observable fields to watch, is passed on to ViewDataBinding; the subclass uses 0.
   */
  protected ActivityMathSubtractionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaxAdView bannerAdContainer,
      AppCompatEditText mathSubtractionAnswerInput,
      AppCompatImageView mathSubtractionCloseBtn, AppCompatTextView mathSubtractionMathView,
      RelativeLayout mathSubtractionRootLayout, MaterialCardView mathSubtractionSubmitBtn,
      AppCompatTextView mathSubtractionTimerText,
      MaterialCardView mathSubtractionTimerTextContainer,
      AppCompatTextView mathSubtractionTotalAttempts,
      CountAnimationTextView mathSubtractionTotalBalance,
      CountAnimationTextView mathSubtractionTotalPoints, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdContainer = bannerAdContainer;
    this.mathSubtractionAnswerInput = mathSubtractionAnswerInput;
    this.mathSubtractionCloseBtn = mathSubtractionCloseBtn;
    this.mathSubtractionMathView = mathSubtractionMathView;
    this.mathSubtractionRootLayout = mathSubtractionRootLayout;
    this.mathSubtractionSubmitBtn = mathSubtractionSubmitBtn;
    this.mathSubtractionTimerText = mathSubtractionTimerText;
    this.mathSubtractionTimerTextContainer = mathSubtractionTimerTextContainer;
    this.mathSubtractionTotalAttempts = mathSubtractionTotalAttempts;
    this.mathSubtractionTotalBalance = mathSubtractionTotalBalance;
    this.mathSubtractionTotalPoints = mathSubtractionTotalPoints;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMathSubtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathSubtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the tree to root only if attachToRoot is true; otherwise root only
    // provides layout params. The tree is then bound and returned as this type.
    return ViewDataBinding.<ActivityMathSubtractionBinding>inflateInternal(inflater, R.layout.activity_math_subtraction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMathSubtractionBinding inflate(@NonNull LayoutInflater inflater) {
    // For a tree inflated without a parent, for example one given to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathSubtractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the root's layout_ attributes unapplied, because no
    // parent layout params are generated.
    return ViewDataBinding.<ActivityMathSubtractionBinding>inflateInternal(inflater, R.layout.activity_math_subtraction, null, false, component);
  }

  public static ActivityMathSubtractionBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_math_subtraction tree, since the
    // child views are located by id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMathSubtractionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the mapper returns the binding registered for activity_math_subtraction.
    return (ActivityMathSubtractionBinding)bind(component, view, R.layout.activity_math_subtraction);
  }
}
