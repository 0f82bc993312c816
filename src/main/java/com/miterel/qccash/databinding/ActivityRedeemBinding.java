/*
 * Holds typed references to the fifteen id-bearing views of the activity_redeem layout, including
 * its root LinearLayout. Static factories inflate that layout or wrap an already inflated root.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overload that takes one, which passes R.layout.activity_redeem to ViewDataBinding. A
 * subclass locates the views and hands them to the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miterel.qccash.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unused")
public abstract class ActivityRedeemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView redeemAmountImg;

  @NonNull
  public final AppCompatEditText redeemAmountInput;

  @NonNull
  public final AppCompatImageView redeemCloseBtn;

  @NonNull
  public final AppCompatTextView redeemCurrentBalance;

  @NonNull
  public final AppCompatTextView redeemCurrentBalancesdsd;

  @NonNull
  public final AppCompatTextView redeemMinimumAmountTxt;

  @NonNull
  public final AppCompatTextView redeemPMName;

  @NonNull
  public final MaterialCardView redeemPMSelector;

  @NonNull
  public final AppCompatImageView redeemPaymentMethodImg;

  @NonNull
  public final AppCompatImageView redeemPaymentMethodImg2;

  @NonNull
  public final AppCompatImageView redeemPhoneNumberImg;

  @NonNull
  public final AppCompatEditText redeemPhoneNumberInput;

  /**
   * The subclass fills this from slot 0 of its lookup array, which holds the layout's root, so
   * this field and the binding's root view are the same object.
   */
  @NonNull
  public final LinearLayout redeemRootLayout;

  @NonNull
  public final AppCompatTextView redeemWithdrawAmountUnitTxt;

  @NonNull
  public final MaterialButton redeemWithdrawBtn;

  /**
   * Each argument is stored unchanged in a final field. The subclass must supply them in exactly
   * this order, which is why its casts look shuffled compared with the slot numbers.
   */
  protected ActivityRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView redeemAmountImg, AppCompatEditText redeemAmountInput,
      AppCompatImageView redeemCloseBtn, AppCompatTextView redeemCurrentBalance,
      AppCompatTextView redeemCurrentBalancesdsd, AppCompatTextView redeemMinimumAmountTxt,
      AppCompatTextView redeemPMName, MaterialCardView redeemPMSelector,
      AppCompatImageView redeemPaymentMethodImg, AppCompatImageView redeemPaymentMethodImg2,
      AppCompatImageView redeemPhoneNumberImg, AppCompatEditText redeemPhoneNumberInput,
      LinearLayout redeemRootLayout, AppCompatTextView redeemWithdrawAmountUnitTxt,
      MaterialButton redeemWithdrawBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redeemAmountImg = redeemAmountImg;
    this.redeemAmountInput = redeemAmountInput;
    this.redeemCloseBtn = redeemCloseBtn;
    this.redeemCurrentBalance = redeemCurrentBalance;
    this.redeemCurrentBalancesdsd = redeemCurrentBalancesdsd;
    this.redeemMinimumAmountTxt = redeemMinimumAmountTxt;
    this.redeemPMName = redeemPMName;
    this.redeemPMSelector = redeemPMSelector;
    this.redeemPaymentMethodImg = redeemPaymentMethodImg;
    this.redeemPaymentMethodImg2 = redeemPaymentMethodImg2;
    this.redeemPhoneNumberImg = redeemPhoneNumberImg;
    this.redeemPhoneNumberInput = redeemPhoneNumberInput;
    this.redeemRootLayout = redeemRootLayout;
    this.redeemWithdrawAmountUnitTxt = redeemWithdrawAmountUnitTxt;
    this.redeemWithdrawBtn = redeemWithdrawBtn;
  }

  /**
   * attachToRoot is passed through unchanged: true adds the inflated root to root, while false
   * uses root only for layout parameters.
   */
  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_redeem and returns the binding for its root, already typed
    // by the explicit type argument.
    return ViewDataBinding.<ActivityRedeemBinding>inflateInternal(inflater, R.layout.activity_redeem, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, which fits an activity that then calls
   * setContentView with the binding's root.
   */
  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedeemBinding>inflateInternal(inflater, R.layout.activity_redeem, null, false, component);
  }

  /**
   * Wraps a view that is already the root of an activity_redeem layout; the overload below casts
   * the result to this type.
   */
  @NonNull
  public static ActivityRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching this class, so the root of a different layout does
    // not yield an ActivityRedeemBinding.
    return (ActivityRedeemBinding)bind(component, view, R.layout.activity_redeem);
  }
}
