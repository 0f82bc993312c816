/*
 * Holds typed references to three views of the activity_refer layout: a close image, a
 * MaterialButton and the root LinearLayout. Static factories inflate that layout or wrap an
 * already inflated root. Overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated ones, which pass R.layout.activity_refer to ViewDataBinding.
 */
package com.miterel.qccash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miterel.qccash.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unused")
public abstract class ActivityReferBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView referCloseBtn;

  @NonNull
  public final MaterialButton referReferNowBtn;

  @NonNull
  public final LinearLayout referRootLayout;

  /**
   * Views arrive already cast by the subclass in this parameter order and are kept in final
   * fields.
   */
  protected ActivityReferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView referCloseBtn, MaterialButton referReferNowBtn,
      LinearLayout referRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referCloseBtn = referCloseBtn;
    this.referReferNowBtn = referReferNowBtn;
    this.referRootLayout = referRootLayout;
  }

  /**
   * attachToRoot decides whether root becomes the parent of the inflated layout or only provides
   * its layout parameters.
   */
  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferBinding>inflateInternal(inflater, R.layout.activity_refer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement of the root to the caller.
   */
  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReferBinding>inflateInternal(inflater, R.layout.activity_refer, null, false, component);
  }

  @NonNull
  public static ActivityReferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of an activity_refer layout.
   */
  @NonNull
  @Deprecated
  public static ActivityReferBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReferBinding)bind(component, view, R.layout.activity_refer);
  }
}
