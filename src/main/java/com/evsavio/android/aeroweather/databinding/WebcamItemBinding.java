/*
 * Declares the typed views and the four bindable variables of one webcam list item, leaving the
 * setters abstract for a concrete subclass. The static inflate overloads and bind route to
 * ViewDataBinding using the webcam_item layout, and add DataBindingUtil's default component when
 * the caller gives none. The getters read the protected fields that the subclass setters fill in,
 * so they return whatever callback, handler, position and webcam were last stored.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.handlers.DetailHandlers;
import com.evsavio.android.aeroweather.model.Webcam;
import com.evsavio.android.aeroweather.ui.callback.WebcamListClickCallback;

public abstract class WebcamItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView age;

  @NonNull
  public final TextView distance;

  @NonNull
  public final CardView image;

  @NonNull
  public final RelativeLayout itemWrapper;

  @Bindable
  protected WebcamListClickCallback mCallback;

  @Bindable
  protected DetailHandlers mHandler;

  /**
   * A primitive int, so it reads 0 until setPos runs.
   */
  @Bindable
  protected int mPos;

  /**
   * Null until setWebcam is called; the subclass then fills the item's text, color and icon from
   * it on the next rebind.
   */
  @Bindable
  protected Webcam mWebcam;

  /**
   * The four views must be given in the order age, distance, image, itemWrapper to land in the
   * matching fields.
   */
  protected WebcamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView age, TextView distance, CardView image, RelativeLayout itemWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.distance = distance;
    this.image = image;
    this.itemWrapper = itemWrapper;
  }

  public abstract void setCallback(@Nullable WebcamListClickCallback callback);

  @Nullable
  public WebcamListClickCallback getCallback() {
    return mCallback;
  }

  public abstract void setHandler(@Nullable DetailHandlers handler);

  @Nullable
  public DetailHandlers getHandler() {
    return mHandler;
  }

  public abstract void setPos(int pos);

  public int getPos() {
    return mPos;
  }

  public abstract void setWebcam(@Nullable Webcam webcam);

  @Nullable
  public Webcam getWebcam() {
    return mWebcam;
  }

  @NonNull
  public static WebcamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebcamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true makes the item view get added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebcamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebcamItemBinding>inflateInternal(inflater, R.layout.webcam_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WebcamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WebcamItemBinding>inflateInternal(inflater, R.layout.webcam_item, null, false, component);
  }

  public static WebcamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebcamItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view and the webcam_item layout to this type.
    return (WebcamItemBinding)bind(component, view, R.layout.webcam_item);
  }
}
