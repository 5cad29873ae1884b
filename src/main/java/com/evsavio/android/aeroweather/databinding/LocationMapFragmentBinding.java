/*
 * Declares the data-binding contract for the location_map_fragment layout. It holds the app bar,
 * map view and toolbar taken from that layout, plus two bindable variables: a loading flag and a
 * DetailViewModel. Instances come only from the static inflate and bind methods. Each of those
 * ends in ViewDataBinding with R.layout.location_map_fragment, so the library returns the concrete
 * subclass. The variable setters are abstract, so that subclass decides whether a change reaches
 * the views.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;

public abstract class LocationMapFragmentBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final MapView mapView;

  public final Toolbar toolbar;

  /**
   * Backing fields for the two bindable variables. The getters return them directly, and only the
   * subclass setters write them, so they stay false and null until set.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected DetailViewModel mViewModel;

  protected LocationMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MapView mapView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.mapView = mapView;
    this.toolbar = toolbar;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewModel(DetailViewModel viewModel);

  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates a new view tree for this layout. If attachToRoot is true the view is added to root;
   * otherwise root only supplies layout parameters.
   */
  public static LocationMapFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers never have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationMapFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LocationMapFragmentBinding>inflateInternal(inflater, R.layout.location_map_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  public static LocationMapFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationMapFragmentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LocationMapFragmentBinding>inflateInternal(inflater, R.layout.location_map_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of creating a new one.
   */
  public static LocationMapFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationMapFragmentBinding bind(View view, Object component) {
    return (LocationMapFragmentBinding)bind(component, view, R.layout.location_map_fragment);
  }
}
