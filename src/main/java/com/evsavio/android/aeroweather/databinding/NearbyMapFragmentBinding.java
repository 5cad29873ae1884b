/*
 * Declares the data binding for the nearby_map_fragment layout. It exposes the app bar, a MapView
 * and the top toolbar as final fields, and holds the isLoading and viewModel variables, which a
 * subclass sets. Each inflate and bind overload ends in ViewDataBinding, which builds the concrete
 * binding for this layout id. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;

public abstract class NearbyMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Toolbar toolbarTop;

  /**
   * The subclass setters write these fields and the getters read them back.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * The views come already resolved, and _localFieldCount tells the base class how many observable
   * fields the subclass tracks.
   */
  protected NearbyMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MapView mapView, Toolbar toolbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.mapView = mapView;
    this.toolbarTop = toolbarTop;
  }

  public abstract void setIsLoading(boolean IsLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewModel(DetailViewModel ViewModel);

  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NearbyMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated unattached through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NearbyMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.nearby_map_fragment, attaches it to root only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<NearbyMapFragmentBinding>inflateInternal(inflater, R.layout.nearby_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NearbyMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NearbyMapFragmentBinding>inflateInternal(inflater, R.layout.nearby_map_fragment, null, false, component);
  }

  public static NearbyMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated view through ViewDataBinding's bind for this layout id, then casts
    // the result to this type.
    return (NearbyMapFragmentBinding)bind(component, view, R.layout.nearby_map_fragment);
  }
}
