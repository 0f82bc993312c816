/*
 * Exposes the views of the addition exercise screen as final fields. These are a toolbar with a
 * close button and count-animated point and balance totals, an attempts counter, the problem text,
 * the answer input and submit card, a timer, and an AppLovin MaxAdView banner. Instances come from
 * the inflate overloads, which inflate R.layout.activity_math_addition, or from bind on an
 * existing tree. The deprecated overloads take the component and do the work; the others add
 * DataBindingUtil's default component.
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

public abstract class ActivityMathAdditionBinding extends ViewDataBinding {
  /**
   * Parameters run in alphabetical field order, and the subclass call must pass views in that same
   * order.
   */
  protected ActivityMathAdditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxAdView bannerAdContainer, AppCompatEditText mathAdditionAnswerInput,
      AppCompatImageView mathAdditionCloseBtn, AppCompatTextView mathAdditionMathView,
      RelativeLayout mathAdditionRootLayout, MaterialCardView mathAdditionSubmitBtn,
      AppCompatTextView mathAdditionTimerText, MaterialCardView mathAdditionTimerTextContainer,
      AppCompatTextView mathAdditionTotalAttempts, CountAnimationTextView mathAdditionTotalBalance,
      CountAnimationTextView mathAdditionTotalPoints, RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdContainer = bannerAdContainer;
    this.mathAdditionAnswerInput = mathAdditionAnswerInput;
    this.mathAdditionCloseBtn = mathAdditionCloseBtn;
    this.mathAdditionMathView = mathAdditionMathView;
    this.mathAdditionRootLayout = mathAdditionRootLayout;
    this.mathAdditionSubmitBtn = mathAdditionSubmitBtn;
    this.mathAdditionTimerText = mathAdditionTimerText;
    this.mathAdditionTimerTextContainer = mathAdditionTimerTextContainer;
    this.mathAdditionTotalAttempts = mathAdditionTotalAttempts;
    this.mathAdditionTotalBalance = mathAdditionTotalBalance;
    this.mathAdditionTotalPoints = mathAdditionTotalPoints;
    this.toolbar = toolbar;
  }

  /**
   * The field holds the MaxAdView itself, not a layout wrapping it.
   */
  @NonNull
  public final MaxAdView bannerAdContainer;

  @NonNull
  public final AppCompatEditText mathAdditionAnswerInput;

  @NonNull
  public final AppCompatImageView mathAdditionCloseBtn;

  @NonNull
  public final AppCompatTextView mathAdditionMathView;

  /**
   * This is the root view, slot 0 in the subclass, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout mathAdditionRootLayout;

  @NonNull
  public final MaterialCardView mathAdditionSubmitBtn;

  @NonNull
  public final AppCompatTextView mathAdditionTimerText;

  @NonNull
  public final MaterialCardView mathAdditionTimerTextContainer;

  @NonNull
  public final AppCompatTextView mathAdditionTotalAttempts;

  /**
   * Both totals are CountAnimationTextView instances rather than plain text views.
   */
  @NonNull
  public final CountAnimationTextView mathAdditionTotalBalance;

  @NonNull
  public final CountAnimationTextView mathAdditionTotalPoints;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public static ActivityMathAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_math_addition and returns the binding made for
    // it.
    return ViewDataBinding.<ActivityMathAdditionBinding>inflateInternal(inflater, R.layout.activity_math_addition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMathAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, and its root's layout params are not applied until the caller adds
    // it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMathAdditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the tree detached for the caller to place.
    return ViewDataBinding.<ActivityMathAdditionBinding>inflateInternal(inflater, R.layout.activity_math_addition, null, false, component);
  }

  public static ActivityMathAdditionBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_math_addition, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMathAdditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; the layout id selects which binding is
    // made.
    return (ActivityMathAdditionBinding)bind(component, view, R.layout.activity_math_addition);
  }
}
