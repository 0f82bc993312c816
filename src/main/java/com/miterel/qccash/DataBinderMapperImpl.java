/*
 * Turns a layout id and its inflated root view into the matching generated binding, and turns a
 * root tag back into its layout id. LAYOUT_IDS and LAYOUT_NAMES are parallel tables: index i in
 * both describes one layout, and case i of the switch in getDataBinder builds that layout's
 * binding. The two tables and the switch must keep the same order. Both lookups scan the tables in
 * order, and the class keeps no mutable state.
 */
package com.miterel.qccash;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miterel.qccash.databinding.ActivityLoginBindingImpl;
import com.miterel.qccash.databinding.ActivityMainBindingImpl;
import com.miterel.qccash.databinding.ActivityMathAdditionBindingImpl;
import com.miterel.qccash.databinding.ActivityMathDivisionBindingImpl;
import com.miterel.qccash.databinding.ActivityMathMultiplicationBindingImpl;
import com.miterel.qccash.databinding.ActivityMathSubtractionBindingImpl;
import com.miterel.qccash.databinding.ActivityQuizBindingImpl;
import com.miterel.qccash.databinding.ActivityRedeemBindingImpl;
import com.miterel.qccash.databinding.ActivityReferBindingImpl;
import com.miterel.qccash.databinding.ActivityRegisterBindingImpl;
import com.miterel.qccash.databinding.ActivityScratchBindingImpl;
import com.miterel.qccash.databinding.ActivitySpinBindingImpl;
import com.miterel.qccash.databinding.ActivityWatchAdsBindingImpl;

/**
 * Maps each of the app's binding layouts to its binding class, as the data-binding compiler
 * generates it: a layout's root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout resource ids of the thirteen binding layouts; position i must match LAYOUT_NAMES[i] and
   * switch case i.
   */
  private static final int[] LAYOUT_IDS = {
      R.layout.activity_login,
      R.layout.activity_main,
      R.layout.activity_math_addition,
      R.layout.activity_math_division,
      R.layout.activity_math_multiplication,
      R.layout.activity_math_subtraction,
      R.layout.activity_quiz,
      R.layout.activity_redeem,
      R.layout.activity_refer,
      R.layout.activity_register,
      R.layout.activity_scratch,
      R.layout.activity_spin,
      R.layout.activity_watch_ads
  };

  /**
   * Names used to build the expected root tag: for index 6, activity_quiz, the root must carry
   * layout/activity_quiz_0.
   */
  private static final String[] LAYOUT_NAMES = {
      "activity_login",
      "activity_main",
      "activity_math_addition",
      "activity_math_division",
      "activity_math_multiplication",
      "activity_math_subtraction",
      "activity_quiz",
      "activity_redeem",
      "activity_refer",
      "activity_register",
      "activity_scratch",
      "activity_spin",
      "activity_watch_ads"
  };

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Finds the table index for layoutId; an id that is not in the table ends the loop without a
    // match and yields null.
    for (int i = 0; i < LAYOUT_IDS.length; i++) {
      if (LAYOUT_IDS[i] != layoutId) continue;
      Object tag = view.getTag();
      // A missing tag gets its own error, apart from a wrong one.
      if (tag == null) throw new RuntimeException("view must have a tag");
      // The id matched, so the tag must name the same layout: asking for activity_login with a
      // root tagged layout/activity_main_0 throws, and the message includes the tag that was
      // received.
      if (!("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[i] + " is invalid. Received: " + tag);
      }
      // Case numbers are table indexes, so case 0 pairs with R.layout.activity_login at
      // LAYOUT_IDS[0].
      switch (i) {
        case 0: return new ActivityLoginBindingImpl(component, view);
        case 1: return new ActivityMainBindingImpl(component, view);
        case 2: return new ActivityMathAdditionBindingImpl(component, view);
        case 3: return new ActivityMathDivisionBindingImpl(component, view);
        case 4: return new ActivityMathMultiplicationBindingImpl(component, view);
        case 5: return new ActivityMathSubtractionBindingImpl(component, view);
        case 6: return new ActivityQuizBindingImpl(component, view);
        case 7: return new ActivityRedeemBindingImpl(component, view);
        case 8: return new ActivityReferBindingImpl(component, view);
        case 9: return new ActivityRegisterBindingImpl(component, view);
        case 10: return new ActivityScratchBindingImpl(component, view);
        case 11: return new ActivitySpinBindingImpl(component, view);
        case 12: return new ActivityWatchAdsBindingImpl(component, view);
      }
    }
    return null;
  }

  /**
   * Returns null for every layout id, so no binding is built here from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup: the tag layout/activity_spin_0 gives R.layout.activity_spin, while an
    // unknown or null tag matches nothing and gives 0.
    for (int i = 0; i < LAYOUT_NAMES.length; i++) {
      if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) return LAYOUT_IDS[i];
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name, _all; every other id maps to null.
    return localId == 0 ? "_all" : null;
  }
}
