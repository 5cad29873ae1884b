/*
 * View binding for empty_fragment, with the same set of required views as the settings screen: a
 * RelativeLayout root, an ads LinearLayout, an app bar, a preference FrameLayout and the bottom
 * and top toolbars. inflate inflates without attaching and then adds the root to the parent itself
 * if requested, handing the result to bind. bind checks the five children by id, one after
 * another. It constructs the binding when all are found and otherwise throws NullPointerException
 * naming the first missing id.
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

public final class EmptyFragmentBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ads;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Looked up like the other views, but nothing in this class fills it.
   */
  @NonNull
  public final FrameLayout prefContainer;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  private EmptyFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ads,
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
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent with no attaching; the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies the parent's layout params while leaving
    // the add to the explicit call below.
    View root = inflater.inflate(R.layout.empty_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // ads is checked first and toolbar_top last, so with several views missing the earliest one
      // in this order is reported.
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

      // The cast throws ClassCastException if empty_fragment's root is not a RelativeLayout.
      return new EmptyFragmentBinding((RelativeLayout) rootView, ads, appBar, prefContainer,
          toolbarBottom, toolbarTop);
    }
    // The message uses the id's resource name so the absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
