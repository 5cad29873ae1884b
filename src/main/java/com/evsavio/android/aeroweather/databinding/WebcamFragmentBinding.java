/*
 * Declares the typed view fields and bindable variables for the webcam detail layout, leaving
 * setIsLoading and setViewModel to a concrete subclass. Instances are created through the static
 * inflate and bind methods. These delegate to ViewDataBinding with the webcam_fragment layout and
 * either DataBindingUtil's default component or one the caller passes. The getters read the
 * protected fields that subclasses assign in their setters, so a getter reflects a value only
 * after the subclass setter has stored it.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;

public abstract class WebcamFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView age;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout imageWrapper;

  @NonNull
  public final LinearLayout infoWrapper;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView providedBy;

  @NonNull
  public final TextView space;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  /**
   * False by default until setIsLoading stores a value; getIsLoading reads it back.
   */
  @Bindable
  protected boolean mIsLoading;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount are passed unchanged to ViewDataBinding. The
   * view arguments must come in this order to land in the matching fields.
   */
  protected WebcamFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView age, AppBarLayout appBar, TextView distance, ImageView image,
      LinearLayout imageWrapper, LinearLayout infoWrapper, TextView name, TextView providedBy,
      TextView space, Toolbar toolbarBottom, Toolbar toolbarTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.appBar = appBar;
    this.distance = distance;
    this.image = image;
    this.imageWrapper = imageWrapper;
    this.infoWrapper = infoWrapper;
    this.name = name;
    this.providedBy = providedBy;
    this.space = space;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setViewModel(DetailViewModel viewModel);

  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WebcamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; both short forms supply
    // DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebcamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebcamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates webcam_fragment, optionally attaching it to root, and returns the
    // binding for it, typed by the explicit type argument.
    return ViewDataBinding.<WebcamFragmentBinding>inflateInternal(inflater, R.layout.webcam_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebcamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebcamFragmentBinding>inflateInternal(inflater, R.layout.webcam_fragment, null, false, component);
  }

  public static WebcamFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebcamFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind looks up the binding for this view and the webcam_fragment layout id, and
    // the result is cast to this type.
    return (WebcamFragmentBinding)bind(component, view, R.layout.webcam_fragment);
  }
}
