/*
 * Binds the inappbilling_abo_fragment layout, whose RelativeLayout root carries twenty-two
 * required views: an app bar, two toolbars, one button, five text views and thirteen LinearLayout
 * sections. inflate creates the tree from that layout and passes it to bind. bind looks up every
 * view by id in alphabetical order of resource name and builds the binding only when all
 * twenty-two are present. If any is absent, it throws, naming the first one missing. The binding
 * holds nothing but these final references, so it never changes after construction.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;

/**
 * Every view field is public, final and non-null. Callers change what the views show through these
 * references; the binding itself never updates them.
 */
public final class InappbillingAboFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout atis;

  @NonNull
  public final Button buttonAbo;

  @NonNull
  public final LinearLayout deticatedaccess;

  @NonNull
  public final TextView hintInapps;

  @NonNull
  public final LinearLayout hintSubscription;

  @NonNull
  public final TextView iapAboCancel;

  @NonNull
  public final LinearLayout inappsAbo;

  @NonNull
  public final LinearLayout labelAbo;

  @NonNull
  public final LinearLayout labelCancel;

  @NonNull
  public final LinearLayout meteogram;

  @NonNull
  public final LinearLayout noinapps;

  @NonNull
  public final LinearLayout notams;

  @NonNull
  public final LinearLayout removeAds;

  @NonNull
  public final LinearLayout restart;

  @NonNull
  public final LinearLayout supportDevelopment;

  @NonNull
  public final LinearLayout termsOfSubscription;

  @NonNull
  public final TextView termsOfSubscriptionText;

  @NonNull
  public final TextView testAbo;

  @NonNull
  public final TextView titleAbo;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  /**
   * The parameters follow the field order, and bind passes its locals in that same order. Swapping
   * two arguments of the same type, such as two LinearLayouts, would still type-check but would
   * wire the wrong views.
   */
  private InappbillingAboFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout atis, @NonNull Button buttonAbo,
      @NonNull LinearLayout deticatedaccess, @NonNull TextView hintInapps,
      @NonNull LinearLayout hintSubscription, @NonNull TextView iapAboCancel,
      @NonNull LinearLayout inappsAbo, @NonNull LinearLayout labelAbo,
      @NonNull LinearLayout labelCancel, @NonNull LinearLayout meteogram,
      @NonNull LinearLayout noinapps, @NonNull LinearLayout notams,
      @NonNull LinearLayout removeAds, @NonNull LinearLayout restart,
      @NonNull LinearLayout supportDevelopment, @NonNull LinearLayout termsOfSubscription,
      @NonNull TextView termsOfSubscriptionText, @NonNull TextView testAbo,
      @NonNull TextView titleAbo, @NonNull Toolbar toolbarBottom, @NonNull Toolbar toolbarTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.atis = atis;
    this.buttonAbo = buttonAbo;
    this.deticatedaccess = deticatedaccess;
    this.hintInapps = hintInapps;
    this.hintSubscription = hintSubscription;
    this.iapAboCancel = iapAboCancel;
    this.inappsAbo = inappsAbo;
    this.labelAbo = labelAbo;
    this.labelCancel = labelCancel;
    this.meteogram = meteogram;
    this.noinapps = noinapps;
    this.notams = notams;
    this.removeAds = removeAds;
    this.restart = restart;
    this.supportDevelopment = supportDevelopment;
    this.termsOfSubscription = termsOfSubscription;
    this.termsOfSubscriptionText = termsOfSubscriptionText;
    this.testAbo = testAbo;
    this.titleAbo = titleAbo;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InappbillingAboFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; with no parent, the inflater has no layout parameters to apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InappbillingAboFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the view returned is the layout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.inappbilling_abo_fragment, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InappbillingAboFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id first and breaks out on null, so after the block id names the failed
    // lookup. The steps run in alphabetical order of resource name, from app_bar to toolbar_top.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.atis;
      LinearLayout atis = ViewBindings.findChildViewById(rootView, id);
      if (atis == null) {
        break missingId;
      }

      // This is the layout's only Button. If a view with this id has another type, the assignment
      // throws ClassCastException instead of reaching the missing-view path.
      id = R.id.button_abo;
      Button buttonAbo = ViewBindings.findChildViewById(rootView, id);
      if (buttonAbo == null) {
        break missingId;
      }

      id = R.id.deticatedaccess;
      LinearLayout deticatedaccess = ViewBindings.findChildViewById(rootView, id);
      if (deticatedaccess == null) {
        break missingId;
      }

      id = R.id.hint_inapps;
      TextView hintInapps = ViewBindings.findChildViewById(rootView, id);
      if (hintInapps == null) {
        break missingId;
      }

      id = R.id.hint_subscription;
      LinearLayout hintSubscription = ViewBindings.findChildViewById(rootView, id);
      if (hintSubscription == null) {
        break missingId;
      }

      id = R.id.iap_abo_cancel;
      TextView iapAboCancel = ViewBindings.findChildViewById(rootView, id);
      if (iapAboCancel == null) {
        break missingId;
      }

      id = R.id.inapps_abo;
      LinearLayout inappsAbo = ViewBindings.findChildViewById(rootView, id);
      if (inappsAbo == null) {
        break missingId;
      }

      id = R.id.label_abo;
      LinearLayout labelAbo = ViewBindings.findChildViewById(rootView, id);
      if (labelAbo == null) {
        break missingId;
      }

      id = R.id.label_cancel;
      LinearLayout labelCancel = ViewBindings.findChildViewById(rootView, id);
      if (labelCancel == null) {
        break missingId;
      }

      id = R.id.meteogram;
      LinearLayout meteogram = ViewBindings.findChildViewById(rootView, id);
      if (meteogram == null) {
        break missingId;
      }

      id = R.id.noinapps;
      LinearLayout noinapps = ViewBindings.findChildViewById(rootView, id);
      if (noinapps == null) {
        break missingId;
      }

      id = R.id.notams;
      LinearLayout notams = ViewBindings.findChildViewById(rootView, id);
      if (notams == null) {
        break missingId;
      }

      id = R.id.remove_ads;
      LinearLayout removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.restart;
      LinearLayout restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.support_development;
      LinearLayout supportDevelopment = ViewBindings.findChildViewById(rootView, id);
      if (supportDevelopment == null) {
        break missingId;
      }

      // terms_of_subscription and terms_of_subscription_text are separate ids: the first must be a
      // LinearLayout and the second a TextView, and each is checked on its own.
      id = R.id.terms_of_subscription;
      LinearLayout termsOfSubscription = ViewBindings.findChildViewById(rootView, id);
      if (termsOfSubscription == null) {
        break missingId;
      }

      id = R.id.terms_of_subscription_text;
      TextView termsOfSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (termsOfSubscriptionText == null) {
        break missingId;
      }

      id = R.id.test_abo;
      TextView testAbo = ViewBindings.findChildViewById(rootView, id);
      if (testAbo == null) {
        break missingId;
      }

      id = R.id.title_abo;
      TextView titleAbo = ViewBindings.findChildViewById(rootView, id);
      if (titleAbo == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      Toolbar toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }

      // Worked case: if only toolbar_top is missing, the twenty-one earlier lookups succeed and
      // this break leaves id equal to R.id.toolbar_top, so the message names that entry.
      id = R.id.toolbar_top;
      Toolbar toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the cast also requires the
      // root to be a RelativeLayout.
      return new InappbillingAboFragmentBinding((RelativeLayout) rootView, appBar, atis, buttonAbo,
          deticatedaccess, hintInapps, hintSubscription, iapAboCancel, inappsAbo, labelAbo,
          labelCancel, meteogram, noinapps, notams, removeAds, restart, supportDevelopment,
          termsOfSubscription, termsOfSubscriptionText, testAbo, titleAbo, toolbarBottom,
          toolbarTop);
    }
    // The name has the form "package:type/entry", for example
    // "com.evsavio.android.aeroweather:id/atis". An unknown id throws Resources.NotFoundException
    // instead of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means inflate and bind never hand back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
