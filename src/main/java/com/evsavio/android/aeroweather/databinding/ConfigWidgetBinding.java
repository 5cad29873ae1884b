/*
 * Holds direct references to the views of the config_widget layout: an app bar, a list inside a
 * nested scroll view, and top and bottom toolbars, with the root RelativeLayout serving as the
 * container. inflate builds the view tree and hands it to bind. bind looks up each child by id and
 * either builds the holder or throws, naming the first id it could not find. No values are bound,
 * so callers work with the public fields directly.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;

public final class ConfigWidgetBinding implements ViewBinding {
  /**
   * This is the same object as containerWidget; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout containerWidget;

  @NonNull
  public final RecyclerView locationList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  private ConfigWidgetBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout containerWidget, @NonNull RecyclerView locationList,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbarBottom,
      @NonNull Toolbar toolbarTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.containerWidget = containerWidget;
    this.locationList = locationList;
    this.scrollView = scrollView;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root and not parent,
    // which inflate returns when attaching; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.config_widget, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigWidgetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // After a failed lookup, the labelled block jumps straight to the error below. Lookups run in
    // a fixed order, so the first missing id is the one reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself is the container, so this cast assumes the layout's root is a
      // RelativeLayout.
      RelativeLayout containerWidget = (RelativeLayout) rootView;

      id = R.id.location_list;
      RecyclerView locationList = ViewBindings.findChildViewById(rootView, id);
      if (locationList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only when all five lookups succeed.
      return new ConfigWidgetBinding((RelativeLayout) rootView, appBar, containerWidget,
          locationList, scrollView, toolbarBottom, toolbarTop);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing scroll
    // view is reported by the name of R.id.scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
