/*
 * Gives typed access to the app bar, map view and top toolbar of the default_list_map_fragment
 * layout, plus two bindable values: a DetailViewModel and a loading flag. A concrete subclass
 * stores those values through the abstract setters. Every static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The view fields are final and
 * set once in the constructor, while the getters read back whatever the setters last stored.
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

public abstract class DefaultListMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Toolbar toolbarTop;

  /**
   * Null until a subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * A primitive, so it reads false until setIsLoading is called.
   */
  @Bindable
  protected boolean mIsLoading;

  protected DefaultListMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MapView mapView, Toolbar toolbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.mapView = mapView;
    this.toolbarTop = toolbarTop;
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static DefaultListMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload so every attaching inflate goes through one
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DefaultListMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DefaultListMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultListMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DefaultListMapFragmentBinding>inflateInternal(inflater, R.layout.default_list_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DefaultListMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a container.
    return ViewDataBinding.<DefaultListMapFragmentBinding>inflateInternal(inflater, R.layout.default_list_map_fragment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DefaultListMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from default_list_map_fragment, whose id is
    // passed to the lookup.
    return (DefaultListMapFragmentBinding)bind(component, view, R.layout.default_list_map_fragment);
  }
}
