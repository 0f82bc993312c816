/*
 * Holds typed references to the twelve id-bearing views of the activity_quiz layout and offers
 * static factories that either inflate that layout or wrap a view that is already inflated. Each
 * factory without a component argument looks up DataBindingUtil's default component and forwards
 * to the overload that takes one. All paths end in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_quiz. The protected constructor receives views already located by a subclass
 * and only stores them.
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

@SuppressWarnings("unused")
public abstract class ActivityQuizBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView quizAttemptsCount;

  @NonNull
  public final ProgressBar quizAttemptsProgress;

  @NonNull
  public final AppCompatTextView quizAttemptsTxt;

  @NonNull
  public final AppCompatImageView quizBackBtn;

  @NonNull
  public final AppCompatTextView quizOp1View;

  @NonNull
  public final AppCompatTextView quizOp2View;

  @NonNull
  public final AppCompatTextView quizOp3View;

  @NonNull
  public final AppCompatTextView quizOp4View;

  @NonNull
  public final AppCompatTextView quizQuestionView;

  @NonNull
  public final AppCompatTextView quizTimerText;

  @NonNull
  public final AppCompatTextView quizTotalBalance;

  @NonNull
  public final CountAnimationTextView quizTotalPoints;

  /**
   * Arguments are stored in declaration order, and _localFieldCount goes to ViewDataBinding
   * untouched. Because every field is final, a binding points at the same view objects for its
   * whole life, so views recreated later need a new binding.
   */
  protected ActivityQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView quizAttemptsCount, ProgressBar quizAttemptsProgress,
      AppCompatTextView quizAttemptsTxt, AppCompatImageView quizBackBtn,
      AppCompatTextView quizOp1View, AppCompatTextView quizOp2View,
      AppCompatTextView quizOp3View, AppCompatTextView quizOp4View,
      AppCompatTextView quizQuestionView, AppCompatTextView quizTimerText,
      AppCompatTextView quizTotalBalance, CountAnimationTextView quizTotalPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizAttemptsCount = quizAttemptsCount;
    this.quizAttemptsProgress = quizAttemptsProgress;
    this.quizAttemptsTxt = quizAttemptsTxt;
    this.quizBackBtn = quizBackBtn;
    this.quizOp1View = quizOp1View;
    this.quizOp2View = quizOp2View;
    this.quizOp3View = quizOp3View;
    this.quizOp4View = quizOp4View;
    this.quizQuestionView = quizQuestionView;
    this.quizTimerText = quizTimerText;
    this.quizTotalBalance = quizTotalBalance;
    this.quizTotalPoints = quizTotalPoints;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return the binding already typed, so no cast
    // is needed here, unlike in bind below.
    return ViewDataBinding.<ActivityQuizBinding>inflateInternal(inflater, R.layout.activity_quiz, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout parameters from a container and is not
    // attached to anything, which suits passing it to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuizBinding>inflateInternal(inflater, R.layout.activity_quiz, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_quiz layout, since the result is
   * cast to this type.
   */
  @NonNull
  public static ActivityQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuizBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQuizBinding)bind(component, view, R.layout.activity_quiz);
  }
}
