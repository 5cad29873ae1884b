/*
 * Declares the binding for the area_forecast_item list layout. It exposes the item wrapper view
 * and holds the position and AreaForecast values that the layout binds to. The static inflate and
 * bind methods all end in the library's inflateInternal or bind with this layout id, and a
 * subclass does the view lookup and the value updates.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.AreaForecast;

public abstract class AreaForecastItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemWrapper;

  @Bindable
  protected int mPos;

  @Bindable
  protected AreaForecast mAreaForecast;

  /**
   * Receives views that the subclass has already looked up, and passes the local field count
   * straight to the base class.
   */
  protected AreaForecastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemWrapper = itemWrapper;
  }

  public abstract void setPos(int pos);

  public abstract void setAreaForecast(@Nullable AreaForecast areaForecast);

  public int getPos() {
    return mPos;
  }

  @Nullable
  public AreaForecast getAreaForecast() {
    return mAreaForecast;
  }

  /**
   * Uses the process-wide default binding component and no parent, going through the two-argument
   * overload.
   */
  @NonNull
  public static AreaForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AreaForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on; when attachToRoot is false, root only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument paths end here, with the layout id fixed to area_forecast_item.
    return ViewDataBinding.<AreaForecastItemBinding>inflateInternal(inflater, R.layout.area_forecast_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AreaForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<AreaForecastItemBinding>inflateInternal(inflater, R.layout.area_forecast_item, null, false, component);
  }

  public static AreaForecastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaForecastItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from area_forecast_item and casts the result to this type.
    return (AreaForecastItemBinding)bind(component, view, R.layout.area_forecast_item);
  }
}
