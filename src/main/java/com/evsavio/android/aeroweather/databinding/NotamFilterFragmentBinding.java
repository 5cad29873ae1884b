/*
 * Holds typed references to the views of the notam_filter_fragment layout. These are a RadioGroup
 * of six period RadioButtons with a label, two trafic CheckBoxes with a label, and a Toolbar, all
 * under a CoordinatorLayout root. Either inflate overload builds the view tree and hands its root
 * to bind. Bind looks up every view by ID and calls the private constructor only after all twelve
 * are found. An existing instance therefore always carries non-null references, and callers read
 * the public final fields and get the root through getRoot.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsavio.android.aeroweather.R;

public final class NotamFilterFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is cast from the View given to bind, so a layout whose root is not a
   * CoordinatorLayout makes bind throw ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public field here, it is non-null once constructed, because bind throws before
   * reaching the constructor when any lookup returns null.
   */
  @NonNull
  public final RadioGroup notamFilterPeriod;

  @NonNull
  public final RadioButton notamFilterPeriod12h;

  @NonNull
  public final RadioButton notamFilterPeriod24h;

  @NonNull
  public final RadioButton notamFilterPeriod2h;

  @NonNull
  public final RadioButton notamFilterPeriod4h;

  @NonNull
  public final RadioButton notamFilterPeriodActive;

  @NonNull
  public final RadioButton notamFilterPeriodAll;

  @NonNull
  public final TextView notamFilterPeriodLabel;

  @NonNull
  public final CheckBox notamFilterTraficIfr;

  @NonNull
  public final TextView notamFilterTraficLabel;

  @NonNull
  public final CheckBox notamFilterTraficVfr;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private NotamFilterFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioGroup notamFilterPeriod, @NonNull RadioButton notamFilterPeriod12h,
      @NonNull RadioButton notamFilterPeriod24h, @NonNull RadioButton notamFilterPeriod2h,
      @NonNull RadioButton notamFilterPeriod4h, @NonNull RadioButton notamFilterPeriodActive,
      @NonNull RadioButton notamFilterPeriodAll, @NonNull TextView notamFilterPeriodLabel,
      @NonNull CheckBox notamFilterTraficIfr, @NonNull TextView notamFilterTraficLabel,
      @NonNull CheckBox notamFilterTraficVfr, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notamFilterPeriod = notamFilterPeriod;
    this.notamFilterPeriod12h = notamFilterPeriod12h;
    this.notamFilterPeriod24h = notamFilterPeriod24h;
    this.notamFilterPeriod2h = notamFilterPeriod2h;
    this.notamFilterPeriod4h = notamFilterPeriod4h;
    this.notamFilterPeriodActive = notamFilterPeriodActive;
    this.notamFilterPeriodAll = notamFilterPeriodAll;
    this.notamFilterPeriodLabel = notamFilterPeriodLabel;
    this.notamFilterTraficIfr = notamFilterTraficIfr;
    this.notamFilterTraficLabel = notamFilterTraficLabel;
    this.notamFilterTraficVfr = notamFilterTraficVfr;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotamFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is neither attached anywhere nor given
    // LayoutParams built by a parent; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotamFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent still lets
    // LayoutInflater build matching LayoutParams for the root, and adding the view by hand keeps
    // the layout root, not the parent that an attaching inflate would return, as the argument to
    // bind.
    View root = inflater.inflate(R.layout.notam_filter_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotamFilterFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each step stores its resource ID in id before searching. A break leaves id
    // naming the first view not found and falls through to the throw below, while reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.notam_filter_period;
      RadioGroup notamFilterPeriod = ViewBindings.findChildViewById(rootView, id);
      if (notamFilterPeriod == null) {
        break missingId;
      }

      id = R.id.notam_filter_period_12h;
      RadioButton notamFilterPeriod12h = ViewBindings.findChildViewById(rootView, id);
      if (notamFilterPeriod12h == null) {
        break missingId;
      }

      id = R.id.notam_filter_period_24h;
      RadioButton notamFilterPeriod24h = ViewBindings.findChildViewById(rootView, id);
      if (notamFilterPeriod24h == null) {
        break missingId;
      }

      id = R.id.notam_filter_period_2h;
      RadioButton notamFilterPeriod2h = ViewBindings.findChildViewById(rootView, id);
      if (notamFilterPeriod2h == null) {
        break missingId;
      }

      id = R.id.notam_filter_period_4h;
      RadioButton notamFilterPeriod4h = ViewBindings.findChildViewById(rootView, id);
      if (notamFilterPeriod4h == null) {
        break missingId;
      }

      id = R.id.notam_filter_period_active;
      RadioButton notamFilterPeriodActive = ViewBindings.findChildViewById(rootView, id);
      if (notamFilterPeriodActive == null) {
        break missingId;
      }

      id = R.id.notam_filter_period_all;
      RadioButton notamFilterPeriodAll = ViewBindings.findChildViewById(rootView, id);
      if (notamFilterPeriodAll == null) {
        break missingId;
      }

      id = R.id.notam_filter_period_label;
      TextView notamFilterPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (notamFilterPeriodLabel == null) {
        break missingId;
      }

      id = R.id.notam_filter_trafic_ifr;
      CheckBox notamFilterTraficIfr = ViewBindings.findChildViewById(rootView, id);
      if (notamFilterTraficIfr == null) {
        break missingId;
      }

      id = R.id.notam_filter_trafic_label;
      TextView notamFilterTraficLabel = ViewBindings.findChildViewById(rootView, id);
      if (notamFilterTraficLabel == null) {
        break missingId;
      }

      id = R.id.notam_filter_trafic_vfr;
      CheckBox notamFilterTraficVfr = ViewBindings.findChildViewById(rootView, id);
      if (notamFilterTraficVfr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups pass, so a root of the wrong type surfaces
      // here as ClassCastException rather than as the missing-view error.
      return new NotamFilterFragmentBinding((CoordinatorLayout) rootView, notamFilterPeriod,
          notamFilterPeriod12h, notamFilterPeriod24h, notamFilterPeriod2h, notamFilterPeriod4h,
          notamFilterPeriodActive, notamFilterPeriodAll, notamFilterPeriodLabel,
          notamFilterTraficIfr, notamFilterTraficLabel, notamFilterTraficVfr, toolbar);
    }
    // Only the first missing ID is reported, and later IDs are never looked up. Example: if
    // notam_filter_trafic_vfr is absent, the ten earlier lookups succeed, id is left as
    // R.id.notam_filter_trafic_vfr, and the message ends with its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
