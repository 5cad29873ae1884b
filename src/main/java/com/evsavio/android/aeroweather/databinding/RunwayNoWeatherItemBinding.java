/*
 * Declares the views of the runway_no_weather_item layout and the bindable runway, and offers
 * static entry points that inflate or bind that layout. Each entry point without a component
 * passes DataBindingUtil's default component to the matching overload that takes one. Those
 * overloads go through ViewDataBinding to create the concrete binding. Subclasses must implement
 * setRunway to store the runway and schedule a rebind.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.runway.Runway;

public abstract class RunwayNoWeatherItemBinding extends ViewDataBinding {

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

  /**
   * The runway last set; it is null until setRunway runs, and getRunway reads it back.
   */
  @Bindable
  protected Runway mRunway;

  /**
   * The views arrive already looked up by the subclass, so these fields are assigned once here and
   * never reassigned.
   */
  protected RunwayNoWeatherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aIdent, TextView bIdent, LinearLayout info, TextView middle,
      TextView runwayConditions, TextView size, TextView surface) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aIdent = aIdent;
    this.bIdent = bIdent;
    this.info = info;
    this.middle = middle;
    this.runwayConditions = runwayConditions;
    this.size = size;
    this.surface = surface;
  }

  public abstract void setRunway(@Nullable Runway runway);

  @Nullable
  public Runway getRunway() {
    return mRunway;
  }

  @NonNull
  public static RunwayNoWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RunwayNoWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RunwayNoWeatherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RunwayNoWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves only as the parent for layout parameters unless attachToRoot is true.
    return ViewDataBinding.<RunwayNoWeatherItemBinding>inflateInternal(inflater, R.layout.runway_no_weather_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RunwayNoWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<RunwayNoWeatherItemBinding>inflateInternal(inflater, R.layout.runway_no_weather_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RunwayNoWeatherItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result; the view must be the root of this same layout for the cast to
    // hold.
    return (RunwayNoWeatherItemBinding)bind(component, view, R.layout.runway_no_weather_item);
  }
}
