/*
 * Gives typed access to the views of one location_list_ext_item row and holds the three values its
 * layout reads: a click callback, the LocationListExt shown and a ListViewModel. Instances come
 * only from the static inflate and bind methods, which hand R.layout.location_list_ext_item to
 * ViewDataBinding. The constructor stores each view once in a final field. Setters are abstract
 * and the getters return the stored field, which stays null until its setter runs.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.LocationListExt;
import com.evsavio.android.aeroweather.ui.callback.LocationListExtClickCallback;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;

public abstract class LocationListExtItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView flightrule;

  @NonNull
  public final ImageView hastaf1a;

  @NonNull
  public final ImageView hastaf1b;

  @NonNull
  public final ImageView hastaf2;

  @NonNull
  public final TextView icao;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View locationDivider;

  @NonNull
  public final ImageView windDirection;

  @NonNull
  public final ImageView windGustsIcon;

  /**
   * Protected so the subclass setters can write them; each getter below returns the field exactly
   * as stored.
   */
  @Bindable
  protected LocationListExtClickCallback mCallback;

  @Bindable
  protected LocationListExt mLocationListExt;

  @Bindable
  protected ListViewModel mViewModel;

  /**
   * Views are assigned to fields of the same name in parameter order; five parameters share
   * ImageView, so the compiler would not catch swapped arguments.
   */
  protected LocationListExtItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, ImageView flightrule, ImageView hastaf1a, ImageView hastaf1b,
      ImageView hastaf2, TextView icao, View locationDivider, ImageView windDirection,
      ImageView windGustsIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.flightrule = flightrule;
    this.hastaf1a = hastaf1a;
    this.hastaf1b = hastaf1b;
    this.hastaf2 = hastaf2;
    this.icao = icao;
    this.locationDivider = locationDivider;
    this.windDirection = windDirection;
    this.windGustsIcon = windGustsIcon;
  }

  public abstract void setCallback(@Nullable LocationListExtClickCallback callback);

  @Nullable
  public LocationListExtClickCallback getCallback() {
    return mCallback;
  }

  public abstract void setLocationListExt(@Nullable LocationListExt locationListExt);

  @Nullable
  public LocationListExt getLocationListExt() {
    return mLocationListExt;
  }

  public abstract void setViewModel(@Nullable ListViewModel viewModel);

  @Nullable
  public ListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the inflated row is also added to root; otherwise root only
   * supplies the parent for layout parameters.
   */
  @NonNull
  public static LocationListExtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned row is not attached and the caller must place it in
   * a container.
   */
  @NonNull
  public static LocationListExtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses an already inflated row, which must be the root of location_list_ext_item.
   */
  @NonNull
  public static LocationListExtItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationListExtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LocationListExtItemBinding>inflateInternal(inflater, R.layout.location_list_ext_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocationListExtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LocationListExtItemBinding>inflateInternal(inflater, R.layout.location_list_ext_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LocationListExtItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because location_list_ext_item is the layout id passed to the base bind.
    return (LocationListExtItemBinding)bind(component, view, R.layout.location_list_ext_item);
  }
}
