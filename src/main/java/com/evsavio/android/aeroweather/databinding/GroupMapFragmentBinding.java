/*
 * Gives typed access to the group_map_fragment layout: the app bar, map view and top toolbar in
 * that layout, plus two bindable variables, a loading flag and a DetailViewModel. The concrete
 * subclass supplies the setters, and the getters here read the protected fields those setters
 * write. Callers get an instance from inflate, which builds the view tree from
 * R.layout.group_map_fragment, or from bind, which wraps a tree that already exists. Both routes
 * go through ViewDataBinding, using the default binding component unless the caller passes one.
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

public abstract class GroupMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Toolbar toolbarTop;

  /**
   * Written only by the subclass's setIsLoading; getIsLoading returns it unchanged and reads false
   * until it is set.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * The subclass calls this after it has located the three views, so these references are fixed
   * here and never reassigned.
   */
  protected GroupMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MapView mapView, Toolbar toolbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.mapView = mapView;
    this.toolbarTop = toolbarTop;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GroupMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload, so both public
    // entry points share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding; with attachToRoot
    // false, root only supplies layout parameters and the returned root stays unattached.
    return ViewDataBinding.<GroupMapFragmentBinding>inflateInternal(inflater, R.layout.group_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GroupMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached and gets no layout parameters derived from a
    // parent.
    return ViewDataBinding.<GroupMapFragmentBinding>inflateInternal(inflater, R.layout.group_map_fragment, null, false, component);
  }

  public static GroupMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from group_map_fragment, because the lookup is
    // keyed by that layout id.
    return (GroupMapFragmentBinding)bind(component, view, R.layout.group_map_fragment);
  }
}
