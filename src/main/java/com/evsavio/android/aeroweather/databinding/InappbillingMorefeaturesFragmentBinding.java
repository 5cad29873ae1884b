/*
 * Wraps the layout R.layout.inappbilling_morefeatures_fragment in an object holding typed
 * references to its views. The inflate overloads create the view tree and pass it to bind. bind
 * resolves nineteen required children by id and passes them to the private constructor, which
 * stores them in final fields. Any absent child ends bind with an exception naming the first
 * missing id.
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
 * Many ids here, such as app_bar, restart and toolbar_top, also appear in the other billing
 * layout. Because bind searches only the given root, each binding picks up only views from its own
 * tree.
 */
public final class InappbillingMorefeaturesFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a RelativeLayout, because bind casts the supplied root to that
   * class after the lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The only Button in this binding; the other clickable rows are LinearLayout containers.
   */
  @NonNull
  public final Button buttonRemoveAds;

  @NonNull
  public final LinearLayout dark;

  @NonNull
  public final LinearLayout groups;

  @NonNull
  public final TextView hintInapps;

  @NonNull
  public final LinearLayout importExport;

  @NonNull
  public final LinearLayout labelRemoveAds;

  @NonNull
  public final LinearLayout noinapps;

  /**
   * Bound to the id removeAds. This is a different id from remove_ads, which fills removeAds1.
   */
  @NonNull
  public final LinearLayout removeAds;

  /**
   * Holds the view with id remove_ads. The suffix keeps it apart from the removeAds field, which
   * comes from a different id.
   */
  @NonNull
  public final LinearLayout removeAds1;

  @NonNull
  public final LinearLayout restart;

  @NonNull
  public final LinearLayout runways;

  @NonNull
  public final LinearLayout supportDevelopment;

  @NonNull
  public final TextView testRemoveAds;

  @NonNull
  public final TextView titleRemoveAds;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final LinearLayout webcams;

  @NonNull
  public final LinearLayout widget;

  /**
   * Private, so a binding can only be obtained through bind, which guarantees every argument is
   * non-null.
   */
  private InappbillingMorefeaturesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button buttonRemoveAds, @NonNull LinearLayout dark,
      @NonNull LinearLayout groups, @NonNull TextView hintInapps,
      @NonNull LinearLayout importExport, @NonNull LinearLayout labelRemoveAds,
      @NonNull LinearLayout noinapps, @NonNull LinearLayout removeAds,
      @NonNull LinearLayout removeAds1, @NonNull LinearLayout restart,
      @NonNull LinearLayout runways, @NonNull LinearLayout supportDevelopment,
      @NonNull TextView testRemoveAds, @NonNull TextView titleRemoveAds,
      @NonNull Toolbar toolbarBottom, @NonNull Toolbar toolbarTop, @NonNull LinearLayout webcams,
      @NonNull LinearLayout widget) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonRemoveAds = buttonRemoveAds;
    this.dark = dark;
    this.groups = groups;
    this.hintInapps = hintInapps;
    this.importExport = importExport;
    this.labelRemoveAds = labelRemoveAds;
    this.noinapps = noinapps;
    this.removeAds = removeAds;
    this.removeAds1 = removeAds1;
    this.restart = restart;
    this.runways = runways;
    this.supportDevelopment = supportDevelopment;
    this.testRemoveAds = testRemoveAds;
    this.titleRemoveAds = titleRemoveAds;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
    this.webcams = webcams;
    this.widget = widget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InappbillingMorefeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are not applied. Use the
    // three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InappbillingMorefeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root and only uses parent to
    // generate LayoutParams. Attaching then happens manually, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.inappbilling_morefeatures_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InappbillingMorefeaturesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // A break out of this labelled block skips the constructor call. The id variable then holds
    // the id of the view that could not be found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_removeAds;
      // A view found under this id that is not a Button makes the assignment throw
      // ClassCastException rather than reach the missing-view message.
      Button buttonRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveAds == null) {
        break missingId;
      }

      id = R.id.dark;
      LinearLayout dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }

      id = R.id.groups;
      LinearLayout groups = ViewBindings.findChildViewById(rootView, id);
      if (groups == null) {
        break missingId;
      }

      id = R.id.hint_inapps;
      TextView hintInapps = ViewBindings.findChildViewById(rootView, id);
      if (hintInapps == null) {
        break missingId;
      }

      id = R.id.import_export;
      LinearLayout importExport = ViewBindings.findChildViewById(rootView, id);
      if (importExport == null) {
        break missingId;
      }

      id = R.id.label_removeAds;
      LinearLayout labelRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (labelRemoveAds == null) {
        break missingId;
      }

      id = R.id.noinapps;
      LinearLayout noinapps = ViewBindings.findChildViewById(rootView, id);
      if (noinapps == null) {
        break missingId;
      }

      id = R.id.removeAds;
      LinearLayout removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      // Same lookup as the one just above but with the underscored id; both views must exist for
      // bind to succeed.
      id = R.id.remove_ads;
      LinearLayout removeAds1 = ViewBindings.findChildViewById(rootView, id);
      if (removeAds1 == null) {
        break missingId;
      }

      id = R.id.restart;
      LinearLayout restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.runways;
      LinearLayout runways = ViewBindings.findChildViewById(rootView, id);
      if (runways == null) {
        break missingId;
      }

      id = R.id.support_development;
      LinearLayout supportDevelopment = ViewBindings.findChildViewById(rootView, id);
      if (supportDevelopment == null) {
        break missingId;
      }

      id = R.id.test_removeAds;
      TextView testRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (testRemoveAds == null) {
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

      id = R.id.webcams;
      LinearLayout webcams = ViewBindings.findChildViewById(rootView, id);
      if (webcams == null) {
        break missingId;
      }

      id = R.id.widget;
      LinearLayout widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups return non-null. The cast to RelativeLayout is the
      // last check before construction.
      return new InappbillingMorefeaturesFragmentBinding((RelativeLayout) rootView, appBar,
          buttonRemoveAds, dark, groups, hintInapps, importExport, labelRemoveAds, noinapps,
          removeAds, removeAds1, restart, runways, supportDevelopment, testRemoveAds, titleRemoveAds,
          toolbarBottom, toolbarTop, webcams, widget);
    }
    // Converts the failed id to its resource name, so the message reads as a resource name rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout without the
    // expected id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
