/*
 * Wraps the unit settings layout, whose root is a FrameLayout with no child views bound, so the
 * binding only gives access to that root. inflate creates the layout and hands it to bind, which
 * casts the root.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evsavio.android.aeroweather.R;

public final class UnitSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UnitSettingsFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unit_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitSettingsFragmentBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView. A root that is not a
    // FrameLayout fails on the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UnitSettingsFragmentBinding((FrameLayout) rootView);
  }
}
