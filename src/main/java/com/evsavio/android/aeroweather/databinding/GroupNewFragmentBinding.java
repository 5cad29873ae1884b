/*
 * Holds direct references to the views of the group_new_fragment layout: a RelativeLayout root
 * with an app bar, top and bottom toolbars, a LinearLayout, a text input and two buttons. inflate
 * builds the tree from the layout resource and passes it to bind. bind looks up each required view
 * by id and either returns a binding holding all seven references or throws, naming the first view
 * it could not find. An instance never changes after construction, and getRoot hands back the root
 * that bind received.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.evsavio.android.aeroweather.R;

public final class GroupNewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout groupNew;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private GroupNewFragmentBinding(@NonNull RelativeLayout rootView, @NonNull Button add,
      @NonNull AppBarLayout appBar, @NonNull Button cancel, @NonNull LinearLayout groupNew,
      @NonNull TextInputEditText name, @NonNull Toolbar toolbarBottom,
      @NonNull Toolbar toolbarTop) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.cancel = cancel;
    this.groupNew = groupNew;
    this.name = name;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and the inflater has no parent layout
    // parameters to apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand lets parent supply
    // layout parameters while the returned view stays the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.group_new_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupNewFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if cancel is missing, add and app_bar were found and id equals R.id.cancel when
      // the throw runs.
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.group_new;
      LinearLayout groupNew = ViewBindings.findChildViewById(rootView, id);
      if (groupNew == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      // The cast requires rootView to be a RelativeLayout; binding a view of another type throws
      // ClassCastException.
      return new GroupNewFragmentBinding((RelativeLayout) rootView, add, appBar, cancel, groupNew,
          name, toolbarBottom, toolbarTop);
    }
    // The name has the form "package:type/entry", for example
    // "com.evsavio.android.aeroweather:id/add".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
