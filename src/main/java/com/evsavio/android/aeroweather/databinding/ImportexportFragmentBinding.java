/*
 * Binds the importexport_fragment layout, exposing its app bar, two toolbars and three
 * LinearLayout sections named exportData, importData and shareData. inflate always builds the tree
 * with its own root, adds it to a parent if asked, then delegates to bind. bind checks the six
 * required views in turn and builds the binding only when all of them are found. Otherwise it
 * throws a NullPointerException whose message carries the resource name of the first view that was
 * not found.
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

public final class ImportexportFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout exportData;

  @NonNull
  public final LinearLayout importData;

  @NonNull
  public final LinearLayout shareData;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  /**
   * Receives references that bind has already checked; the private constructor leaves bind as the
   * only way to create an instance.
   */
  private ImportexportFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout exportData,
      @NonNull LinearLayout importData, @NonNull LinearLayout shareData,
      @NonNull Toolbar toolbarBottom, @NonNull Toolbar toolbarTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.exportData = exportData;
    this.importData = importData;
    this.shareData = shareData;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, not any parent it was later added to.
    return rootView;
  }

  @NonNull
  public static ImportexportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportexportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the method can return the layout root itself; attaching
    // it to parent happens in the next step instead.
    View root = inflater.inflate(R.layout.importexport_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportexportFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from inside this labelled block skips the return and falls through to the throw,
    // with id left at the lookup that failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Worked case: if export_data is not under rootView, the lookup returns null, id stays
      // R.id.export_data, and the lookups for import_data and later ids never run.
      id = R.id.export_data;
      LinearLayout exportData = ViewBindings.findChildViewById(rootView, id);
      if (exportData == null) {
        break missingId;
      }

      id = R.id.import_data;
      LinearLayout importData = ViewBindings.findChildViewById(rootView, id);
      if (importData == null) {
        break missingId;
      }

      id = R.id.share_data;
      LinearLayout shareData = ViewBindings.findChildViewById(rootView, id);
      if (shareData == null) {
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

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ImportexportFragmentBinding((RelativeLayout) rootView, appBar, exportData,
          importData, shareData, toolbarBottom, toolbarTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
