/*
 * View binding for disclaimer_fragment: a RelativeLayout root with an app bar, bottom and top
 * toolbars and a WebView, all required. Both inflate overloads inflate without letting the
 * inflater attach, add the root to the parent only when asked, and then call bind. bind resolves
 * each child by id in a fixed sequence, so the binding is built only when every view is present. A
 * missing view makes it throw NullPointerException with that id's resource name.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;

public final class DisclaimerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  /**
   * Found by id like the others; this class does not configure or load it.
   */
  @NonNull
  public final WebView webview;

  private DisclaimerFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbarBottom, @NonNull Toolbar toolbarTop, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done explicitly below so it happens once.
    View root = inflater.inflate(R.layout.disclaimer_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The sequence app_bar, toolbar_bottom, toolbar_top, webview decides which id the error
      // reports when several are missing.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new DisclaimerFragmentBinding((RelativeLayout) rootView, appBar, toolbarBottom,
          toolbarTop, webview);
    }
    // The thrown message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
