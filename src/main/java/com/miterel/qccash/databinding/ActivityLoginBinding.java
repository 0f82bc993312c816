/*
 * Gives typed, non-null fields for the views of the activity_login layout, plus static factories
 * that produce the binding. The protected constructor stores each view once, and the fields never
 * change after that. The inflate overloads create the views from R.layout.activity_login through
 * ViewDataBinding.inflateInternal. bind wraps a view that is already inflated and goes through the
 * app mapper, which checks its root tag. Overloads without a component pass DataBindingUtil's
 * default one, so each call ends in one of the deprecated methods.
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
 * Binding for the activity_login layout: the sign-in form, its buttons and the animated containers.
 */
@SuppressWarnings("unused")
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginBodyContainer;

  @NonNull
  public final AppCompatEditText loginEmailInput;

  @NonNull
  public final ConstraintLayout loginEmailInputContainer;

  @NonNull
  public final AppCompatImageView loginEmailInputMobileIcon;

  @NonNull
  public final MaterialCardView loginLoginBtn;

  @NonNull
  public final ConstraintLayout loginLoginBtnContainer;

  @NonNull
  public final MaterialCardView loginNewRegistrationBtn;

  @NonNull
  public final LinearLayout loginNewRegistrationImgContainer;

  @NonNull
  public final AppCompatEditText loginPasswordInput;

  @NonNull
  public final ConstraintLayout loginPasswordInputContainer;

  @NonNull
  public final AppCompatImageView loginPasswordInputMobileIcon;

  @NonNull
  public final AppCompatTextView loginResetBtn;

  @NonNull
  public final ConstraintLayout loginRootLayout;

  @NonNull
  public final AppCompatTextView loginTitle;

  /**
   * Hands the component, the root and the local field count to ViewDataBinding, then keeps each
   * view in the field of the same name. Callers must pass the views in exactly this order.
   * Neighbouring parameters share types, such as the two AppCompatEditText inputs, the two
   * MaterialCardView buttons and the four ConstraintLayout containers, so a swap would still
   * compile but put the wrong view in a field.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginBodyContainer, AppCompatEditText loginEmailInput, ConstraintLayout loginEmailInputContainer, AppCompatImageView loginEmailInputMobileIcon, MaterialCardView loginLoginBtn, ConstraintLayout loginLoginBtnContainer, MaterialCardView loginNewRegistrationBtn, LinearLayout loginNewRegistrationImgContainer, AppCompatEditText loginPasswordInput, ConstraintLayout loginPasswordInputContainer, AppCompatImageView loginPasswordInputMobileIcon, AppCompatTextView loginResetBtn, ConstraintLayout loginRootLayout, AppCompatTextView loginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginBodyContainer = loginBodyContainer;
    this.loginEmailInput = loginEmailInput;
    this.loginEmailInputContainer = loginEmailInputContainer;
    this.loginEmailInputMobileIcon = loginEmailInputMobileIcon;
    this.loginLoginBtn = loginLoginBtn;
    this.loginLoginBtnContainer = loginLoginBtnContainer;
    this.loginNewRegistrationBtn = loginNewRegistrationBtn;
    this.loginNewRegistrationImgContainer = loginNewRegistrationImgContainer;
    this.loginPasswordInput = loginPasswordInput;
    this.loginPasswordInputContainer = loginPasswordInputContainer;
    this.loginPasswordInputMobileIcon = loginPasswordInputMobileIcon;
    this.loginResetBtn = loginResetBtn;
    this.loginRootLayout = loginRootLayout;
    this.loginTitle = loginTitle;
  }

  /**
   * Inflates under root, attaches the result when attachToRoot is true, and uses the default
   * component.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and returns it typed as this binding. When
    // root is given but attachToRoot is false, root still lets the inflater build fitting layout
    // parameters for the layout's root view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place the returned root view into a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means nothing is attached and the root view gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding through the mapper, which throws if the
    // view's tag is missing or differs from layout/activity_login_0.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
