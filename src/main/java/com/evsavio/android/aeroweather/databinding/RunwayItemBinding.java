/*
 * Declares the binding for the runway_item layout. It exposes that layout's text, image and
 * container views as final fields, and it holds a Runway and an int named numWindComponent as
 * bindable values. Both setters are abstract, so how these values reach the views is left to a
 * subclass, while the getters just return the stored fields. The inflate and bind overloads
 * without a component use DataBindingUtil's default component and end in inflateInternal or bind
 * for R.layout.runway_item.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.runway.Runway;

public abstract class RunwayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView aIdent;

  @NonNull
  public final TextView bIdent;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView middle;

  @NonNull
  public final TextView runwayConditions;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView surface;

  @NonNull
  public final LinearLayout windComponents;

  @NonNull
  public final LinearLayout windComponentsGusts;

  @NonNull
  public final LinearLayout windComponentsNoGusts;

  @NonNull
  public final TextView windDirections;

  @NonNull
  public final TextView windDirectionsLeft;

  @NonNull
  public final TextView windDirectionsRight;

  @NonNull
  public final ImageView windGustsIconRunway;

  @Bindable
  protected int mNumWindComponent;

  @Bindable
  protected Runway mRunway;

  /**
   * A subclass must pass the views in exactly this parameter order, since each one is assigned to
   * the field of the same name.
   */
  protected RunwayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aIdent, TextView bIdent, LinearLayout info, TextView middle,
      TextView runwayConditions, TextView size, TextView surface, LinearLayout windComponents,
      LinearLayout windComponentsGusts, LinearLayout windComponentsNoGusts, TextView windDirections,
      TextView windDirectionsLeft, TextView windDirectionsRight, ImageView windGustsIconRunway) {
    // The local field count tells the base class how many observable fields the subclass may
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.aIdent = aIdent;
    this.bIdent = bIdent;
    this.info = info;
    this.middle = middle;
    this.runwayConditions = runwayConditions;
    this.size = size;
    this.surface = surface;
    this.windComponents = windComponents;
    this.windComponentsGusts = windComponentsGusts;
    this.windComponentsNoGusts = windComponentsNoGusts;
    this.windDirections = windDirections;
    this.windDirectionsLeft = windDirectionsLeft;
    this.windDirectionsRight = windDirectionsRight;
    this.windGustsIconRunway = windGustsIconRunway;
  }

  public abstract void setNumWindComponent(int numWindComponent);

  public int getNumWindComponent() {
    return mNumWindComponent;
  }

  public abstract void setRunway(@Nullable Runway runway);

  @Nullable
  public Runway getRunway() {
    return mRunway;
  }

  @NonNull
  public static RunwayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RunwayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RunwayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the views of runway_item and their binding, and attaches them to root only when
    // attachToRoot is true.
    return ViewDataBinding.<RunwayItemBinding>inflateInternal(inflater, R.layout.runway_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RunwayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<RunwayItemBinding>inflateInternal(inflater, R.layout.runway_item, null, false, component);
  }

  public static RunwayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RunwayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from runway_item; the cast expects that layout's binding to be
    // a RunwayItemBinding.
    return (RunwayItemBinding)bind(component, view, R.layout.runway_item);
  }
}
