/*
 * Holds final, typed references to the twelve views of the activity_math_multiplication layout.
 * These cover the question text, answer field, submit card, close icon, timer and its card, the
 * attempts, points and balance counters, the toolbar, the banner ad and the root. The static
 * inflate and bind methods give the layout id to ViewDataBinding, which walks the tree and creates
 * the concrete subclass. That subclass passes each found view into the protected constructor,
 * which assigns every field exactly once. The overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityMathMultiplicationBinding extends ViewDataBinding {
  @NonNull
  public final MaxAdView bannerAdContainer;

  @NonNull
  public final AppCompatEditText mathMultiplicationAnswerInput;

  @NonNull
  public final AppCompatImageView mathMultiplicationCloseBtn;

  @NonNull
  public final AppCompatTextView mathMultiplicationMathView;

  /**
   * The root RelativeLayout itself; the subclass supplies it from binding slot 0, not from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout mathMultiplicationRootLayout;

  @NonNull
  public final MaterialCardView mathMultiplicationSubmitBtn;

  @NonNull
  public final AppCompatTextView mathMultiplicationTimerText;

  @NonNull
  public final MaterialCardView mathMultiplicationTimerTextContainer;

  @NonNull
  public final AppCompatTextView mathMultiplicationTotalAttempts;

  /**
   * Balance and points both use CountAnimationTextView, unlike the AppCompatTextView used for
   * attempts.
   */
  @NonNull
  public final CountAnimationTextView mathMultiplicationTotalBalance;

  @NonNull
  public final CountAnimationTextView mathMultiplicationTotalPoints;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Invoked by the concrete subclass once the views are located. _localFieldCount tells
   * ViewDataBinding how many observable fields to watch; the subclass passes 0.
   */
  protected ActivityMathMultiplicationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaxAdView bannerAdContainer,
      AppCompatEditText mathMultiplicationAnswerInput,
      AppCompatImageView mathMultiplicationCloseBtn, AppCompatTextView mathMultiplicationMathView,
      RelativeLayout mathMultiplicationRootLayout, MaterialCardView mathMultiplicationSubmitBtn,
      AppCompatTextView mathMultiplicationTimerText,
      MaterialCardView mathMultiplicationTimerTextContainer,
      AppCompatTextView mathMultiplicationTotalAttempts,
      CountAnimationTextView mathMultiplicationTotalBalance,
      CountAnimationTextView mathMultiplicationTotalPoints, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdContainer = bannerAdContainer;
    this.mathMultiplicationAnswerInput = mathMultiplicationAnswerInput;
    this.mathMultiplicationCloseBtn = mathMultiplicationCloseBtn;
    this.mathMultiplicationMathView = mathMultiplicationMathView;
    this.mathMultiplicationRootLayout = mathMultiplicationRootLayout;
    this.mathMultiplicationSubmitBtn = mathMultiplicationSubmitBtn;
    this.mathMultiplicationTimerText = mathMultiplicationTimerText;
    this.mathMultiplicationTimerTextContainer = mathMultiplicationTimerTextContainer;
    this.mathMultiplicationTotalAttempts = mathMultiplicationTotalAttempts;
    this.mathMultiplicationTotalBalance = mathMultiplicationTotalBalance;
    this.mathMultiplicationTotalPoints = mathMultiplicationTotalPoints;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMathMultiplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has called DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathMultiplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the new tree to root only when attachToRoot is true; otherwise root
    // only provides layout params. It then binds the tree and returns it typed as this class.
    return ViewDataBinding.<ActivityMathMultiplicationBinding>inflateInternal(inflater, R.layout.activity_math_multiplication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMathMultiplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to a tree with no parent yet, such as one handed to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathMultiplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means no parent layout params are created, so
    // the root's layout_ attributes are not applied at inflation.
    return ViewDataBinding.<ActivityMathMultiplicationBinding>inflateInternal(inflater, R.layout.activity_math_multiplication, null, false, component);
  }

  public static ActivityMathMultiplicationBinding bind(@NonNull View view) {
    // The view has to be the root of an activity_math_multiplication tree that is already
    // inflated, since the child views are found by their ids.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMathMultiplicationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the mapper returning the binding class registered for
    // activity_math_multiplication.
    return (ActivityMathMultiplicationBinding)bind(component, view, R.layout.activity_math_multiplication);
  }
}
