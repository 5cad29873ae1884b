/*
 * Declares the data-binding contract for one row of the location_search_item layout. It exposes
 * the name and code text views, the group checkbox and a divider view. It also carries two
 * bindable variables: a LocationList row and a LocationListClickCallback. Rows are obtained
 * through the static inflate methods, or by wrapping an existing view with bind. Every path passes
 * R.layout.location_search_item, so the library returns the concrete subclass, whose setters
 * refresh the row and route clicks to the callback.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.LocationList;
import com.evsavio.android.aeroweather.ui.callback.LocationListClickCallback;

public abstract class LocationSearchItemBinding extends ViewDataBinding {
  public final TextView content;

  public final TextView icao;

  public final CheckBox isInGroup;

  public final View locationDivider;

  /**
   * Both variables may be null until their setters run, and the getters return whatever was stored
   * last.
   */
  @Bindable
  protected LocationListClickCallback mCallback;

  @Bindable
  protected LocationList mLocationList;

  protected LocationSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView icao, CheckBox isInGroup, View locationDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icao = icao;
    this.isInGroup = isInGroup;
    this.locationDivider = locationDivider;
  }

  public abstract void setCallback(LocationListClickCallback callback);

  public LocationListClickCallback getCallback() {
    return mCallback;
  }

  public abstract void setLocationList(LocationList locationList);

  public LocationList getLocationList() {
    return mLocationList;
  }

  /**
   * Inflates a new row. If attachToRoot is true the row is added to root; otherwise root only
   * supplies layout parameters.
   */
  public static LocationSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationSearchItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LocationSearchItemBinding>inflateInternal(inflater, R.layout.location_search_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row gets no layout parameters from a container.
   */
  public static LocationSearchItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationSearchItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LocationSearchItemBinding>inflateInternal(inflater, R.layout.location_search_item, null, false, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static LocationSearchItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationSearchItemBinding bind(View view, Object component) {
    return (LocationSearchItemBinding)bind(component, view, R.layout.location_search_item);
  }
}
