/*
 * Declares the data binding for the notam_detail_fragment layout and exposes twelve views as final
 * fields. They include a RadioGroup toggle with raw and report RadioButtons, a MapView, a report
 * TextView inside a NestedScrollView, and a source block with a title and a text. It also holds
 * the isLoading and viewModel variables, whose setters a subclass implements. Every inflate and
 * bind overload delegates to ViewDataBinding with this layout id. Overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;

public abstract class NotamDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RadioButton buttonRaw;

  @NonNull
  public final RadioButton buttonReport;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView report;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout source;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView sourceTitle;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  /**
   * Only the subclass setters write these backing fields; the getters expose them.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * The twelve views arrive already resolved from the layout, and each constructor parameter is
   * stored in the field of the same name.
   */
  protected NotamDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RadioButton buttonRaw, RadioButton buttonReport, MapView map,
      TextView report, NestedScrollView scrollView, LinearLayout source, TextView sourceText,
      TextView sourceTitle, RadioGroup toggle, Toolbar toolbarBottom, Toolbar toolbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonRaw = buttonRaw;
    this.buttonReport = buttonReport;
    this.map = map;
    this.report = report;
    this.scrollView = scrollView;
    this.source = source;
    this.sourceText = sourceText;
    this.sourceTitle = sourceTitle;
    this.toggle = toggle;
    this.toolbarBottom = toolbarBottom;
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
  public static NotamDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this goes through the component overload and yields an unattached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotamDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag but supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotamDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.notam_detail_fragment, adds it to root when attachToRoot
    // is true, and returns the binding created for that layout.
    return ViewDataBinding.<NotamDetailFragmentBinding>inflateInternal(inflater, R.layout.notam_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotamDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view is never attached here.
    return ViewDataBinding.<NotamDetailFragmentBinding>inflateInternal(inflater, R.layout.notam_detail_fragment, null, false, component);
  }

  public static NotamDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotamDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind maps the existing view for this layout id, and the result is cast to
    // this type.
    return (NotamDetailFragmentBinding)bind(component, view, R.layout.notam_detail_fragment);
  }
}
