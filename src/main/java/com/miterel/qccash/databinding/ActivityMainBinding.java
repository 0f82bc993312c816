/*
 * Holds final references to the views of the main screen: the drawer and navigation view, the
 * header totals, the game and bonus cards with their icons and footers, and the bottom menu items.
 * Callers get an instance through the inflate overloads, which build the tree from
 * R.layout.activity_main, or through bind, which wraps a tree that is already inflated. A concrete
 * subclass supplies the views through the constructor. The non-deprecated overloads only add
 * DataBindingUtil's default component and forward to the deprecated ones, which do the work.
 */
package com.miterel.qccash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.miterel.qccash.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.veeyaar.supergradienttextview.GradientTextView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The subclass passes views in this parameter order, which is alphabetical by field name. Adding
   * or removing a field means changing this list and the subclass call in the same order;
   * otherwise views land in the wrong fields or a cast fails. _localFieldCount is the number of
   * observable fields the binding watches, and the subclass passes 0.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, NestedScrollView mainBodyContainer, MaterialCardView mainConvertPointsToBalance,
      LinearLayout mainFooterContainer, MaterialCardView mainHeaderContainer, AppCompatImageView mainHomeIcon,
      MaterialCardView mainItemAddition, LinearLayout mainItemAdditionFooterContainer,
      AppCompatImageView mainItemAdditionIcon, LinearLayout mainItemDailyBonusFooterContainer,
      AppCompatImageView mainItemDailyBonusIcon, MaterialCardView mainItemDailyChecking,
      MaterialCardView mainItemDivision, LinearLayout mainItemDivisionFooterContainer,
      AppCompatImageView mainItemDivisionIcon, MaterialCardView mainItemHotSpinner,
      LinearLayout mainItemHotSpinnerFooterContainer, AppCompatImageView mainItemHotSpinnerIcon,
      MaterialCardView mainItemSuperSpinner, LinearLayout mainItemSuperSpinnerFooterContainer,
      AppCompatImageView mainItemSuperSpinnerIcon, ConstraintLayout mainRootLayout,
      GradientTextView mainTotalBalance, GradientTextView mainTotalPoints,
      LinearLayout menuAboutSubFooterContainer, AppCompatImageView menuAboutSubIcon, LinearLayout menuHome,
      LinearLayout menuRate, LinearLayout menuRedeem, MaterialCardView mihRedeemActivity,
      NavigationView navView) {
    // The superclass takes the component, root and field count first; each field is final, so it
    // can only be assigned here.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.mainBodyContainer = mainBodyContainer;
    this.mainConvertPointsToBalance = mainConvertPointsToBalance;
    this.mainFooterContainer = mainFooterContainer;
    this.mainHeaderContainer = mainHeaderContainer;
    this.mainHomeIcon = mainHomeIcon;
    this.mainItemAddition = mainItemAddition;
    this.mainItemAdditionFooterContainer = mainItemAdditionFooterContainer;
    this.mainItemAdditionIcon = mainItemAdditionIcon;
    this.mainItemDailyBonusFooterContainer = mainItemDailyBonusFooterContainer;
    this.mainItemDailyBonusIcon = mainItemDailyBonusIcon;
    this.mainItemDailyChecking = mainItemDailyChecking;
    this.mainItemDivision = mainItemDivision;
    this.mainItemDivisionFooterContainer = mainItemDivisionFooterContainer;
    this.mainItemDivisionIcon = mainItemDivisionIcon;
    this.mainItemHotSpinner = mainItemHotSpinner;
    this.mainItemHotSpinnerFooterContainer = mainItemHotSpinnerFooterContainer;
    this.mainItemHotSpinnerIcon = mainItemHotSpinnerIcon;
    this.mainItemSuperSpinner = mainItemSuperSpinner;
    this.mainItemSuperSpinnerFooterContainer = mainItemSuperSpinnerFooterContainer;
    this.mainItemSuperSpinnerIcon = mainItemSuperSpinnerIcon;
    this.mainRootLayout = mainRootLayout;
    this.mainTotalBalance = mainTotalBalance;
    this.mainTotalPoints = mainTotalPoints;
    this.menuAboutSubFooterContainer = menuAboutSubFooterContainer;
    this.menuAboutSubIcon = menuAboutSubIcon;
    this.menuHome = menuHome;
    this.menuRate = menuRate;
    this.menuRedeem = menuRedeem;
    this.mihRedeemActivity = mihRedeemActivity;
    this.navView = navView;
  }

  /**
   * This is the layout's root view, slot 0 in the subclass, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NestedScrollView mainBodyContainer;

  @NonNull
  public final MaterialCardView mainConvertPointsToBalance;

  @NonNull
  public final LinearLayout mainFooterContainer;

  @NonNull
  public final MaterialCardView mainHeaderContainer;

  @NonNull
  public final AppCompatImageView mainHomeIcon;

  @NonNull
  public final MaterialCardView mainItemAddition;

  @NonNull
  public final LinearLayout mainItemAdditionFooterContainer;

  @NonNull
  public final AppCompatImageView mainItemAdditionIcon;

  @NonNull
  public final LinearLayout mainItemDailyBonusFooterContainer;

  @NonNull
  public final AppCompatImageView mainItemDailyBonusIcon;

  @NonNull
  public final MaterialCardView mainItemDailyChecking;

  @NonNull
  public final MaterialCardView mainItemDivision;

  @NonNull
  public final LinearLayout mainItemDivisionFooterContainer;

  @NonNull
  public final AppCompatImageView mainItemDivisionIcon;

  @NonNull
  public final MaterialCardView mainItemHotSpinner;

  @NonNull
  public final LinearLayout mainItemHotSpinnerFooterContainer;

  @NonNull
  public final AppCompatImageView mainItemHotSpinnerIcon;

  @NonNull
  public final MaterialCardView mainItemSuperSpinner;

  @NonNull
  public final LinearLayout mainItemSuperSpinnerFooterContainer;

  @NonNull
  public final AppCompatImageView mainItemSuperSpinnerIcon;

  /**
   * Despite the name this is not the binding's root: it sits at slot 1 inside drawerLayout.
   */
  @NonNull
  public final ConstraintLayout mainRootLayout;

  /**
   * The totals are GradientTextView instances, so callers set their text like any text view.
   */
  @NonNull
  public final GradientTextView mainTotalBalance;

  @NonNull
  public final GradientTextView mainTotalPoints;

  @NonNull
  public final LinearLayout menuAboutSubFooterContainer;

  @NonNull
  public final AppCompatImageView menuAboutSubIcon;

  @NonNull
  public final LinearLayout menuHome;

  @NonNull
  public final LinearLayout menuRate;

  @NonNull
  public final LinearLayout menuRedeem;

  @NonNull
  public final MaterialCardView mihRedeemActivity;

  /**
   * navView takes the last slot, 30, in the subclass table.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. The inflated view takes root's layout params and is
    // added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main and returns the binding made for it. The
    // component arrives typed as Object and is passed on as given.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not applied until the caller adds it to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false attach leave the returned tree unattached; the caller must place
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_main with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the lookup pick the binding class for activity_main. The cast
    // assumes the view really came from that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
