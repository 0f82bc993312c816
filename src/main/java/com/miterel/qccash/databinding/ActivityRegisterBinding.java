/*
 * Gives typed, non-null fields for the nineteen views of the activity_register layout, plus static
 * factories that produce the binding. The views are set once by the protected constructor and
 * never reassigned. Two routes lead to an instance. inflate builds the views from
 * R.layout.activity_register through ViewDataBinding.inflateInternal. bind wraps a view that
 * already exists, through the app mapper, which requires the root tag layout/activity_register_0.
 * Each overload without a component fills in DataBindingUtil's default component and then defers
 * to its deprecated twin.
 */
package com.miterel.qccash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.miterel.qccash.R;

/**
 * Binding for the activity_register layout: the sign-up form, its buttons and the animated containers.
 */
@SuppressWarnings("unused")
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Each field below refers to the view inflated from the layout, not a copy, so changing its text
   * or visibility changes the screen directly.
   */
  @NonNull
  public final LinearLayout registerBodyContainer;

  @NonNull
  public final AppCompatEditText registerEmailInput;

  @NonNull
  public final ConstraintLayout registerEmailInputContainer;

  @NonNull
  public final AppCompatImageView registerEmailInputMobileIcon;

  /**
   * One of two MaterialCardView fields, with registerRegisterNowBtn; a subclass that swapped the
   * two arguments would wire each button to the other's field.
   */
  @NonNull
  public final MaterialCardView registerLoginBtn;

  @NonNull
  public final AppCompatEditText registerNameInput;

  @NonNull
  public final ConstraintLayout registerNameInputContainer;

  @NonNull
  public final AppCompatImageView registerNameInputNameIcon;

  @NonNull
  public final AppCompatEditText registerPasswordInput;

  @NonNull
  public final ConstraintLayout registerPasswordInputContainer;

  @NonNull
  public final AppCompatImageView registerPasswordInputMobileIcon;

  /**
   * Fourth AppCompatEditText, after the email, name and password inputs; the constructor gets them
   * in alphabetical field order, not in their order on screen.
   */
  @NonNull
  public final AppCompatEditText registerReferCodeInput;

  @NonNull
  public final ConstraintLayout registerReferCodeInputContainer;

  @NonNull
  public final AppCompatImageView registerReferCodeInputReferCodeIcon;

  @NonNull
  public final ConstraintLayout registerRegisterBtnContainer;

  @NonNull
  public final MaterialCardView registerRegisterNowBtn;

  @NonNull
  public final ConstraintLayout registerRootLayout;

  @NonNull
  public final AppCompatTextView registerTitle;

  @NonNull
  public final LinearLayout registerUserLoginImgContainer;

  /**
   * Stores the nineteen view arguments after the base constructor has received the component, root
   * and local field count. Parameter order is the contract with the subclass. Six arguments are
   * ConstraintLayout and four are AppCompatEditText, so a misplaced argument still compiles and
   * only shows up as the wrong view behind a field.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout registerBodyContainer, AppCompatEditText registerEmailInput, ConstraintLayout registerEmailInputContainer, AppCompatImageView registerEmailInputMobileIcon, MaterialCardView registerLoginBtn, AppCompatEditText registerNameInput, ConstraintLayout registerNameInputContainer, AppCompatImageView registerNameInputNameIcon, AppCompatEditText registerPasswordInput, ConstraintLayout registerPasswordInputContainer, AppCompatImageView registerPasswordInputMobileIcon, AppCompatEditText registerReferCodeInput, ConstraintLayout registerReferCodeInputContainer, AppCompatImageView registerReferCodeInputReferCodeIcon, ConstraintLayout registerRegisterBtnContainer, MaterialCardView registerRegisterNowBtn, ConstraintLayout registerRootLayout, AppCompatTextView registerTitle, LinearLayout registerUserLoginImgContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerBodyContainer = registerBodyContainer;
    this.registerEmailInput = registerEmailInput;
    this.registerEmailInputContainer = registerEmailInputContainer;
    this.registerEmailInputMobileIcon = registerEmailInputMobileIcon;
    this.registerLoginBtn = registerLoginBtn;
    this.registerNameInput = registerNameInput;
    this.registerNameInputContainer = registerNameInputContainer;
    this.registerNameInputNameIcon = registerNameInputNameIcon;
    this.registerPasswordInput = registerPasswordInput;
    this.registerPasswordInputContainer = registerPasswordInputContainer;
    this.registerPasswordInputMobileIcon = registerPasswordInputMobileIcon;
    this.registerReferCodeInput = registerReferCodeInput;
    this.registerReferCodeInputContainer = registerReferCodeInputContainer;
    this.registerReferCodeInputReferCodeIcon = registerReferCodeInputReferCodeIcon;
    this.registerRegisterBtnContainer = registerRegisterBtnContainer;
    this.registerRegisterNowBtn = registerRegisterNowBtn;
    this.registerRootLayout = registerRootLayout;
    this.registerTitle = registerTitle;
    this.registerUserLoginImgContainer = registerUserLoginImgContainer;
  }

  /**
   * Inflates into root, attaching when attachToRoot is true, with the default component.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_register and returns it already typed as this
    // binding. When attachToRoot is false, root is used only to build the layout parameters of the
    // inflated root.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new views detached, with no parent layout parameters.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the mapper, which throws when the view has no tag or a tag other than
    // layout/activity_register_0; the result is cast to this type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
