/*
 * View binding for the main_activity_ad layout. It holds an ad view and a main container, plus a
 * two-pane container and a detail container that may be absent from the inflated layout. inflate
 * builds the view tree and passes it to bind. bind looks up each view by id and either returns a
 * binding with final fields or throws when a required view is missing. containerOnepaneAd is the
 * root view itself, not a looked-up child.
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

import com.google.android.gms.ads.AdView;
import com.evsavio.android.aeroweather.R;

public final class MainActivityAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final View containerOnepaneAd;

  @Nullable
  public final LinearLayout containerTwopanesAd;

  @Nullable
  public final FrameLayout detailContainer;

  @NonNull
  public final FrameLayout mainContainer;

  private MainActivityAdBinding(@NonNull View rootView, @NonNull AdView adView,
      @NonNull View containerOnepaneAd, @Nullable LinearLayout containerTwopanesAd,
      @Nullable FrameLayout detailContainer, @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.adView = adView;
    this.containerOnepaneAd = containerOnepaneAd;
    this.containerTwopanesAd = containerTwopanesAd;
    this.detailContainer = detailContainer;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always receives this layout's root rather
    // than parent. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.main_activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAdBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block. A failed required lookup breaks out while id still holds that view's id, and
    // the code after the block turns it into a resource name for the exception.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Refers to the root itself, so this field is never null.
      View containerOnepaneAd = rootView;

      // Optional views; may be null
      id = R.id.container_twopanes_ad;
      // Optional lookups keep null when the id is not found, and nothing is thrown.
      LinearLayout containerTwopanesAd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.detail_container;
      FrameLayout detailContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      return new MainActivityAdBinding(rootView, adView, containerOnepaneAd, containerTwopanesAd,
          detailContainer, mainContainer);
    }
    // For example, if main_container is not found, id was last set to R.id.main_container, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
