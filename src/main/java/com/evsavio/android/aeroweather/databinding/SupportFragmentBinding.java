/*
 * Holds the nine child views of the support_fragment layout under its RelativeLayout root: an app
 * bar, two toolbars, a scroll view and five linear layouts, four of them menu entries. inflate
 * builds the layout and passes it to bind, which looks each view up in a fixed order and stops at
 * the first one missing. Callers reach the views through the public fields and the root through
 * getRoot.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;

public final class SupportFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final LinearLayout menuFaq;

  @NonNull
  public final LinearLayout menuFeedback;

  @NonNull
  public final LinearLayout menuHelp;

  @NonNull
  public final LinearLayout menuWhatsnew;

  @NonNull
  public final ScrollView scrollSupport;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  private SupportFragmentBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout help, @NonNull LinearLayout menuFaq, @NonNull LinearLayout menuFeedback,
      @NonNull LinearLayout menuHelp, @NonNull LinearLayout menuWhatsnew,
      @NonNull ScrollView scrollSupport, @NonNull Toolbar toolbarBottom,
      @NonNull Toolbar toolbarTop) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.help = help;
    this.menuFaq = menuFaq;
    this.menuFeedback = menuFeedback;
    this.menuHelp = menuHelp;
    this.menuWhatsnew = menuWhatsnew;
    this.scrollSupport = scrollSupport;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Each lookup sets id before it runs, so a break leaves id at the view that failed, and the
    // order below decides which id is reported when several are missing. Example: with both
    // menu_faq and toolbar_top absent, the message names menu_faq.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.menu_faq;
      LinearLayout menuFaq = ViewBindings.findChildViewById(rootView, id);
      if (menuFaq == null) {
        break missingId;
      }

      id = R.id.menu_feedback;
      LinearLayout menuFeedback = ViewBindings.findChildViewById(rootView, id);
      if (menuFeedback == null) {
        break missingId;
      }

      id = R.id.menu_help;
      LinearLayout menuHelp = ViewBindings.findChildViewById(rootView, id);
      if (menuHelp == null) {
        break missingId;
      }

      id = R.id.menu_whatsnew;
      LinearLayout menuWhatsnew = ViewBindings.findChildViewById(rootView, id);
      if (menuWhatsnew == null) {
        break missingId;
      }

      id = R.id.scrollSupport;
      ScrollView scrollSupport = ViewBindings.findChildViewById(rootView, id);
      if (scrollSupport == null) {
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

      // Reached only when all nine lookups succeed; the root must be a RelativeLayout for the cast
      // to hold.
      return new SupportFragmentBinding((RelativeLayout) rootView, appBar, help, menuFaq,
          menuFeedback, menuHelp, menuWhatsnew, scrollSupport, toolbarBottom, toolbarTop);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
