/*
 * Binds the settings screen layout, whose root is a RelativeLayout. The layout holds an app bar,
 * top and bottom toolbars, an outer settings container and four section containers for consents,
 * format, general and units. inflate creates the view tree unattached and passes it to bind, which
 * requires all eight child views. The first view not found aborts with a NullPointerException
 * naming its resource. The binding keeps no other state, only final references to the views it was
 * built from.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;

/**
 * View binding for the settings fragment layout.
 */
public final class MainSettingsFragmentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot can return it without a cast. bind casts the root, and a
   * root of another type would raise ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final LinearLayout settingsConsents;

  @NonNull
  public final LinearLayout settingsFormat;

  @NonNull
  public final LinearLayout settingsGeneral;

  @NonNull
  public final LinearLayout settingsUnits;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every field is non-null.
   */
  private MainSettingsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout settings,
      @NonNull LinearLayout settingsConsents, @NonNull LinearLayout settingsFormat,
      @NonNull LinearLayout settingsGeneral, @NonNull LinearLayout settingsUnits,
      @NonNull Toolbar toolbarBottom, @NonNull Toolbar toolbarTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.settings = settings;
    this.settingsConsents = settingsConsents;
    this.settingsFormat = settingsFormat;
    this.settingsGeneral = settingsGeneral;
    this.settingsUnits = settingsUnits;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static MainSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand after inflation so bind receives this layout's root, not parent. With
    // attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.main_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: app_bar, settings, the four sections, then the bottom and top
    // toolbars. When several views are missing, only the first one in that order is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.settings_consents;
      LinearLayout settingsConsents = ViewBindings.findChildViewById(rootView, id);
      if (settingsConsents == null) {
        break missingId;
      }

      id = R.id.settings_format;
      LinearLayout settingsFormat = ViewBindings.findChildViewById(rootView, id);
      if (settingsFormat == null) {
        break missingId;
      }

      id = R.id.settings_general;
      LinearLayout settingsGeneral = ViewBindings.findChildViewById(rootView, id);
      if (settingsGeneral == null) {
        break missingId;
      }

      id = R.id.settings_units;
      LinearLayout settingsUnits = ViewBindings.findChildViewById(rootView, id);
      if (settingsUnits == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom;
      Toolbar toolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottom == null) {
        break missingId;
      }

      id = R.id.toolbar_top;
      // This is the last required lookup; passing it means all eight views were found.
      Toolbar toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after every lookup has passed.
      return new MainSettingsFragmentBinding((RelativeLayout) rootView, appBar, settings,
          settingsConsents, settingsFormat, settingsGeneral, settingsUnits, toolbarBottom,
          toolbarTop);
    }
    // For example, with settings_format absent, appBar, settings and settingsConsents are found.
    // id is then R.id.settings_format when the block is left, so the message names
    // settings_format.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
