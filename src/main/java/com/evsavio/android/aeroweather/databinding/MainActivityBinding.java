/*
 * View binding for the main_activity layout. It holds a main container, plus a two-pane container
 * and a detail container that may be absent from the inflated layout. inflate builds the view tree
 * unattached and passes it to bind. bind looks up each child by id and returns a binding with
 * final fields, or throws when the main container is missing. containerOnepane is the root view
 * itself, so callers can use it in every layout form.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsavio.android.aeroweather.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View containerOnepane;

  @Nullable
  public final LinearLayout containerTwopanes;

  @Nullable
  public final FrameLayout detailContainer;

  @NonNull
  public final FrameLayout mainContainer;

  private MainActivityBinding(@NonNull View rootView, @NonNull View containerOnepane,
      @Nullable LinearLayout containerTwopanes, @Nullable FrameLayout detailContainer,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.containerOnepane = containerOnepane;
    this.containerTwopanes = containerTwopanes;
    this.detailContainer = detailContainer;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so bind gets the layout's own root rather
    // than parent. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    // Only mainContainer is required. The block is therefore left only when it is missing, and id
    // then always equals R.id.main_container.
    missingId: {
      // The root itself stands in as this container, so the field is never null.
      View containerOnepane = rootView;

      // Optional views; may be null
      id = R.id.container_twopanes;
      // Optional lookups keep null when the id is not present; callers must check before use.
      LinearLayout containerTwopanes = ViewBindings.findChildViewById(rootView, id);

      id = R.id.detail_container;
      FrameLayout detailContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      return new MainActivityBinding(rootView, containerOnepane, containerTwopanes, detailContainer,
          mainContainer);
    }
    // The resource name of the missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
