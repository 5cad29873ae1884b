/*
 * Declares the data binding for the nearby_list_fragment layout. It exposes six views as final
 * fields and holds the layout's two variables, isLoading and viewModel, whose setters a subclass
 * must implement. Every inflate and bind overload funnels into ViewDataBinding, which inflates or
 * maps the layout and returns the concrete binding for it. Overloads without a component argument
 * pass DataBindingUtil's default component. The view fields are fixed once in the constructor, and
 * the variables are read back through the getters.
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
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;

public abstract class NearbyListFragmentBinding extends ViewDataBinding {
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

  @Bindable
  protected ListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already resolved from the layout.
   */
  protected NearbyListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView locationList, NestedScrollView scrollView,
      SwipeRefreshLayout swiperefresh, Toolbar toolbarBottom, Toolbar toolbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.locationList = locationList;
    this.scrollView = scrollView;
    this.swiperefresh = swiperefresh;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
  }

  public abstract void setIsLoading(boolean IsLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewModel(ListViewModel ViewModel);

  public ListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NearbyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so the view is inflated
    // without a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NearbyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.nearby_list_fragment and returns the binding that data
    // binding creates for it. With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<NearbyListFragmentBinding>inflateInternal(inflater, R.layout.nearby_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NearbyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NearbyListFragmentBinding>inflateInternal(inflater, R.layout.nearby_list_fragment, null, false, component);
  }

  public static NearbyListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's protected static bind, which maps an existing view for this layout
    // id. The cast relies on that layout id selecting this binding type.
    return (NearbyListFragmentBinding)bind(component, view, R.layout.nearby_list_fragment);
  }
}
