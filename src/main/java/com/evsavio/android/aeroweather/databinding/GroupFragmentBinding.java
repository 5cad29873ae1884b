/*
 * Abstract binding of the group list screen. It holds six views and the isLoading value, and its
 * static inflate and bind methods build instances, all through ViewDataBinding with
 * R.layout.group_fragment. A subclass supplies the views from the layout and the isLoading setter.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;

/**
 * The views of group_fragment plus its one variable, isLoading.
 */
public abstract class GroupFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView locationList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  @Bindable
  protected boolean mIsLoading;

  protected GroupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView locationList, NestedScrollView scrollView,
      SwipeRefreshLayout swiperefresh, Toolbar toolbarBottom, Toolbar toolbarTop) {
    // _localFieldCount is how many observables the subclass may register; GroupFragmentBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.locationList = locationList;
    this.scrollView = scrollView;
    this.swiperefresh = swiperefresh;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static GroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupFragmentBinding>inflateInternal(inflater, R.layout.group_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so a parent's layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupFragmentBinding>inflateInternal(inflater, R.layout.group_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from group_fragment instead of inflating a new one.
   */
  public static GroupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupFragmentBinding)bind(component, view, R.layout.group_fragment);
  }
}
