/*
 * Wraps the in-app billing screen's layout, R.layout.inappbilling_fragment, in an object holding
 * typed references to its views. Callers either inflate the layout through one of the two inflate
 * methods or pass an already-inflated root to bind. Both paths end in bind, which looks up every
 * required child by id and hands them to the private constructor. The resulting object stores the
 * references in final fields and exposes the root through getRoot.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;

/**
 * Holds a RelativeLayout root and nineteen child references; once bind succeeds, none of them is
 * null.
 */
public final class InappbillingFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is typed RelativeLayout because bind casts the
   * supplied root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView hintInapps;

  @NonNull
  public final TextView iapAboCancel;

  @NonNull
  public final LinearLayout inappsAbo;

  @NonNull
  public final LinearLayout labelAbo;

  @NonNull
  public final LinearLayout labelCancel;

  @NonNull
  public final LinearLayout labelRemoveAds;

  /**
   * The three line views are typed as plain View, so only View methods are available on them
   * without a further cast.
   */
  @NonNull
  public final View lineView1;

  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final LinearLayout removeAds;

  @NonNull
  public final LinearLayout restart;

  @NonNull
  public final ScrollView scrollInAppBilling;

  @NonNull
  public final TextView testAbo;

  @NonNull
  public final TextView testRemoveAds;

  @NonNull
  public final TextView titleAbo;

  @NonNull
  public final TextView titleRemoveAds;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   */
  private InappbillingFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView hintInapps, @NonNull TextView iapAboCancel,
      @NonNull LinearLayout inappsAbo, @NonNull LinearLayout labelAbo,
      @NonNull LinearLayout labelCancel, @NonNull LinearLayout labelRemoveAds,
      @NonNull View lineView1, @NonNull View lineView2, @NonNull View lineView3,
      @NonNull LinearLayout removeAds, @NonNull LinearLayout restart,
      @NonNull ScrollView scrollInAppBilling, @NonNull TextView testAbo,
      @NonNull TextView testRemoveAds, @NonNull TextView titleAbo,
      @NonNull TextView titleRemoveAds, @NonNull Toolbar toolbarBottom,
      @NonNull Toolbar toolbarTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.hintInapps = hintInapps;
    this.iapAboCancel = iapAboCancel;
    this.inappsAbo = inappsAbo;
    this.labelAbo = labelAbo;
    this.labelCancel = labelCancel;
    this.labelRemoveAds = labelRemoveAds;
    this.lineView1 = lineView1;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.removeAds = removeAds;
    this.restart = restart;
    this.scrollInAppBilling = scrollInAppBilling;
    this.testAbo = testAbo;
    this.testRemoveAds = testRemoveAds;
    this.titleAbo = titleAbo;
    this.titleRemoveAds = titleRemoveAds;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InappbillingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root element's layout_ attributes
    // against, so those attributes are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InappbillingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build LayoutParams suited to the
    // parent without adding the view. If attachToParent is true and parent is null, the addView
    // call below throws.
    View root = inflater.inflate(R.layout.inappbilling_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attachToRoot was false, inflate returned the layout root itself rather than parent,
    // so bind searches the right subtree.
    return bind(root);
  }

  @NonNull
  public static InappbillingFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // Any break leaves this block without reaching the return, so control falls to the error lines
    // after it. At that point id still names the lookup that failed.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches rootView's descendants for the id. If the view found is not an
      // AppBarLayout, the assignment throws ClassCastException rather than taking the missing-view
      // path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.hint_inapps;
      TextView hintInapps = ViewBindings.findChildViewById(rootView, id);
      if (hintInapps == null) {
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

      id = R.id.label_removeAds;
      LinearLayout labelRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (labelRemoveAds == null) {
        break missingId;
      }

      id = R.id.lineView1;
      View lineView1 = ViewBindings.findChildViewById(rootView, id);
      if (lineView1 == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.lineView3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      // Lookups stop at the first missing view. For example, if both removeAds and restart were
      // absent, only removeAds would be reported.
      id = R.id.removeAds;
      LinearLayout removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.restart;
      LinearLayout restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.scrollInAppBilling;
      ScrollView scrollInAppBilling = ViewBindings.findChildViewById(rootView, id);
      if (scrollInAppBilling == null) {
        break missingId;
      }

      id = R.id.test_abo;
      TextView testAbo = ViewBindings.findChildViewById(rootView, id);
      if (testAbo == null) {
        break missingId;
      }

      id = R.id.test_removeAds;
      TextView testRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (testRemoveAds == null) {
        break missingId;
      }

      id = R.id.title_abo;
      TextView titleAbo = ViewBindings.findChildViewById(rootView, id);
      if (titleAbo == null) {
        break missingId;
      }

      id = R.id.title_removeAds;
      TextView titleRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (titleRemoveAds == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      Toolbar toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      Toolbar toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The RelativeLayout cast happens here, so a
      // root of another class fails only after every child has been found.
      return new InappbillingFragmentBinding((RelativeLayout) rootView, appBar, hintInapps,
          iapAboCancel, inappsAbo, labelAbo, labelCancel, labelRemoveAds, lineView1, lineView2,
          lineView3, removeAds, restart, scrollInAppBilling, testAbo, testRemoveAds, titleAbo,
          titleRemoveAds, toolbarBottom, toolbarTop);
    }
    // getResourceName turns the numeric id of the failed lookup into its readable package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller that wants to handle this
    // case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
