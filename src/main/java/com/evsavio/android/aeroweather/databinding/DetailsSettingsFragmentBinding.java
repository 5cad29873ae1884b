/*
 * View binding for details_settings_fragment: it holds the RelativeLayout root and five required
 * children, namely an ads LinearLayout, the app bar, a preference FrameLayout and the bottom and
 * top toolbars. inflate never lets the inflater attach; it adds the root to the parent itself when
 * asked, and both inflate paths end in bind. bind looks each child up by id in a fixed order. It
 * then either constructs the binding or throws NullPointerException naming the first id it could
 * not find.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;

public final class DetailsSettingsFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ads;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout prefContainer;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  private DetailsSettingsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ads,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout prefContainer,
      @NonNull Toolbar toolbarBottom, @NonNull Toolbar toolbarTop) {
    this.rootView = rootView;
    this.ads = ads;
    this.appBar = appBar;
    this.prefContainer = prefContainer;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params without
    // adding the view; addView below does the attaching.
    View root = inflater.inflate(R.layout.details_settings_fragment, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsSettingsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order, so if both ads and toolbar_top are missing the error names ads.
      id = R.id.ads;
      LinearLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.pref_container;
      FrameLayout prefContainer = ViewBindings.findChildViewById(rootView, id);
      if (prefContainer == null) {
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

      // Throws ClassCastException if the layout's root view is not a RelativeLayout.
      return new DetailsSettingsFragmentBinding((RelativeLayout) rootView, ads, appBar,
          prefContainer, toolbarBottom, toolbarTop);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
