/*
 * Wraps the layout R.layout.layout_item_widget, a ConstraintLayout root with two TextViews, in a
 * typed object. The inflate methods funnel into bind, which looks up both ids and fails on the
 * first one missing.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsavio.android.aeroweather.R;

public final class LayoutItemWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvDeal;

  /**
   * Private; bind is the only caller and supplies two non-null TextViews.
   */
  private LayoutItemWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCashback,
      @NonNull TextView tvDeal) {
    this.rootView = rootView;
    this.tvCashback = tvCashback;
    this.tvDeal = tvDeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the value returned is its own root. Attaching
    // is done separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    // Breaking out skips the constructor call. For example, if tv_deal is absent, id stays
    // R.id.tv_deal and the error names it.
    missingId: {
      id = R.id.tv_cashback;
      TextView tvCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvCashback == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means a root of another class throws ClassCastException here,
      // after both lookups have succeeded.
      return new LayoutItemWidgetBinding((ConstraintLayout) rootView, tvCashback, tvDeal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
