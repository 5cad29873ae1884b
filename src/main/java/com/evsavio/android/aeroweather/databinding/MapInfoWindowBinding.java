/*
 * Gives typed access to the views of the map_info_window layout. The layout has a LinearLayout
 * root that holds four TextViews and an inner LinearLayout. Both inflate overloads end in bind,
 * and bind is also the entry point when a view already exists. bind either fills every field or
 * throws, so a returned binding never holds a null view field.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsavio.android.aeroweather.R;

public final class MapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final LinearLayout infoWindowLeft;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView weather;

  private MapInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull LinearLayout infoWindowLeft, @NonNull TextView name, @NonNull TextView rule,
      @NonNull TextView weather) {
    this.rootView = rootView;
    this.code = code;
    this.infoWindowLeft = infoWindowLeft;
    this.name = name;
    this.rule = rule;
    this.weather = weather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly.
   */
  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Adding the view afterwards keeps root as the layout's
    // own root rather than the parent, and bind expects that root.
    View root = inflater.inflate(R.layout.map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before checking the lookup. A break out of this block
    // therefore leaves id naming the first missing view, checked in the order code,
    // infoWindowLeft, name, rule, weather.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.infoWindowLeft;
      LinearLayout infoWindowLeft = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowLeft == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root view of any other type throws
      // ClassCastException.
      return new MapInfoWindowBinding((LinearLayout) rootView, code, infoWindowLeft, name, rule,
          weather);
    }
    // For example, if name is absent, the message ends with the resource name in Android's
    // package:type/entry form, such as com.evsavio.android.aeroweather:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
