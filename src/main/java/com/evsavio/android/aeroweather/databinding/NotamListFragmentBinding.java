/*
 * Holds typed references to the views of the notam_list_fragment layout under a RelativeLayout
 * root. These are an AppBarLayout, top and bottom Toolbars, a RadioGroup with two RadioButtons,
 * counter and no-data TextViews, a RecyclerView and a NestedScrollView. The inflate overloads
 * build the tree and pass its root to bind. Bind resolves all ten views by ID and constructs the
 * object only when none is missing; otherwise it throws NullPointerException naming the first
 * absent ID.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;

public final class NotamListFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed View to RelativeLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView counter;

  @NonNull
  public final RadioButton latest;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noData;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RadioButton subject;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  /**
   * Private: the only caller is bind, after all ten references were found non-null.
   */
  private NotamListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView counter, @NonNull RadioButton latest, @NonNull RecyclerView list,
      @NonNull TextView noData, @NonNull NestedScrollView scrollView, @NonNull RadioButton subject,
      @NonNull RadioGroup toggle, @NonNull Toolbar toolbarBottom, @NonNull Toolbar toolbarTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.counter = counter;
    this.latest = latest;
    this.list = list;
    this.noData = noData;
    this.scrollView = scrollView;
    this.subject = subject;
    this.toggle = toggle;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotamListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no parent LayoutParams, and the caller adds getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotamListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root itself. A given parent only
    // supplies LayoutParams, and attaching is left to the addView below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.notam_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotamListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from app_bar to toolbar_top. The first null breaks out with id
    // still holding that view's ID, so the throw after the block can name it.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.latest;
      RadioButton latest = ViewBindings.findChildViewById(rootView, id);
      if (latest == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subject;
      RadioButton subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.toggle;
      RadioGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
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

      // Reached only when every lookup returned a view; the cast to RelativeLayout is the last
      // check.
      return new NotamListFragmentBinding((RelativeLayout) rootView, appBar, counter, latest, list,
          noData, scrollView, subject, toggle, toolbarBottom, toolbarTop);
    }
    // Example: a layout without R.id.no_data passes the first four lookups and breaks with id set
    // to R.id.no_data. The exception message then carries that ID's resource name, and scroll_view
    // and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
