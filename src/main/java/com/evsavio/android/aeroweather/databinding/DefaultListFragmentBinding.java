/*
 * Declares the binding for the default_list_fragment layout: a list inside a nested scroll view
 * and a swipe-to-refresh container, between top and bottom toolbars. It also holds a loading flag
 * and a ListViewModel that the layout can receive. Views arrive from a subclass through the
 * constructor and are exposed as public final fields. The static inflate and bind methods end in
 * the library's inflateInternal or bind with this layout id.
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

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;

public abstract class DefaultListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView locationList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected ListViewModel mViewModel;

  /**
   * The subclass must pass its views in this parameter order: list, scroll view, refresh layout,
   * bottom toolbar, top toolbar.
   */
  protected DefaultListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView locationList, NestedScrollView scrollView, SwipeRefreshLayout swipeRefresh,
      Toolbar toolbarBottom, Toolbar toolbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationList = locationList;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
  }

  public abstract void setIsLoading(boolean isLoading);

  public abstract void setViewModel(@Nullable ListViewModel viewModel);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @Nullable
  public ListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DefaultListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, going through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DefaultListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DefaultListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument paths end here, with the layout id fixed to default_list_fragment.
    return ViewDataBinding.<DefaultListFragmentBinding>inflateInternal(inflater, R.layout.default_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DefaultListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without container layout parameters.
    return ViewDataBinding.<DefaultListFragmentBinding>inflateInternal(inflater, R.layout.default_list_fragment, null, false, component);
  }

  public static DefaultListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DefaultListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from default_list_fragment and casts the result to this type.
    return (DefaultListFragmentBinding)bind(component, view, R.layout.default_list_fragment);
  }
}
