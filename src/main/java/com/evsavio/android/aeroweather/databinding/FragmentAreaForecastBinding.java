/*
 * Gives typed access to the views of the fragment_area_forecast layout: an app bar, four TextViews
 * for area name, data provider, date and full text, a content LinearLayout, two toolbars and a
 * wrapping NestedScrollView. It also declares two bindable values, an AreaForecastViewModel and a
 * loading flag, which a concrete subclass stores through the abstract setters. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's id. The overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.AreaForecastViewModel;

public abstract class FragmentAreaForecastBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * The four TextViews are only held here; nothing in this class sets their text, so any filling
   * from the view model happens elsewhere.
   */
  @NonNull
  public final TextView areaForecastAreaName;

  @NonNull
  public final TextView areaForecastDataProviderName;

  @NonNull
  public final TextView areaForecastDate;

  @NonNull
  public final TextView areaForecastFulltext;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final NestedScrollView wrap;

  /**
   * Null until a subclass's setViewModel stores one; getViewModel returns the stored reference as
   * is.
   */
  @Bindable
  protected AreaForecastViewModel mViewModel;

  /**
   * Primitive field, so it reads false until setIsLoading is called.
   */
  @Bindable
  protected boolean mIsLoading;

  protected FragmentAreaForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView areaForecastAreaName, TextView areaForecastDataProviderName,
      TextView areaForecastDate, TextView areaForecastFulltext, LinearLayout content,
      Toolbar toolbarBottom, Toolbar toolbarTop, NestedScrollView wrap) {
    // The local field count is handed to ViewDataBinding along with the root before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.areaForecastAreaName = areaForecastAreaName;
    this.areaForecastDataProviderName = areaForecastDataProviderName;
    this.areaForecastDate = areaForecastDate;
    this.areaForecastFulltext = areaForecastFulltext;
    this.content = content;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
    this.wrap = wrap;
  }

  public abstract void setViewModel(@Nullable AreaForecastViewModel viewModel);

  @Nullable
  public AreaForecastViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentAreaForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default component, so the layout id
    // appears in one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAreaForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, which inflates with a null parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAreaForecastBinding bind(@NonNull View view) {
    // Pairs the view with the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAreaForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAreaForecastBinding>inflateInternal(inflater, R.layout.fragment_area_forecast, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAreaForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false: the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentAreaForecastBinding>inflateInternal(inflater, R.layout.fragment_area_forecast, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAreaForecastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_area_forecast, the layout id
    // passed to the lookup.
    return (FragmentAreaForecastBinding)bind(component, view, R.layout.fragment_area_forecast);
  }
}
