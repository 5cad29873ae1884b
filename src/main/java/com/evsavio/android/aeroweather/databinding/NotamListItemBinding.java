/*
 * Data-binding class for the notam_list_item layout. It holds nineteen public view references plus
 * two bindable variables, a Notam and a NotamListClickCallback, kept in mNotam and mCallback. The
 * setters are abstract, so a concrete subclass decides how a new value reaches the views, and the
 * getters just return the stored field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.notam_list_item, and bind goes through
 * ViewDataBinding.bind. Both use DataBindingUtil's default component unless one is passed in.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.Notam;
import com.evsavio.android.aeroweather.ui.callback.NotamListClickCallback;

public abstract class NotamListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView box4;

  @NonNull
  public final LinearLayout boxes;

  @NonNull
  public final ImageView buttonDetail;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView codeName;

  @NonNull
  public final TextView codeName2;

  @NonNull
  public final TextView daily;

  @NonNull
  public final LinearLayout detailWrap;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView ifr;

  @NonNull
  public final TextView limitLower;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView notamId;

  @NonNull
  public final TextView notamId2;

  @NonNull
  public final TextView scope;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView vfr;

  /**
   * Returned as is by getNotam and null until assigned. It is protected so a subclass's setNotam
   * can store into it.
   */
  @Bindable
  protected Notam mNotam;

  /**
   * Returned as is by getCallback; like mNotam it stays null until a subclass assigns it.
   */
  @Bindable
  protected NotamListClickCallback mCallback;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to the ViewDataBinding constructor.
   * The view arguments are stored without any null check here, unlike the bind methods of the
   * view-binding classes.
   */
  protected NotamListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView box4, LinearLayout boxes, ImageView buttonDetail, TextView code, TextView codeName,
      TextView codeName2, TextView daily, LinearLayout detailWrap, TextView from, TextView ifr,
      TextView limitLower, View lineView, TextView message, TextView message2, TextView notamId,
      TextView notamId2, TextView scope, TextView to, TextView vfr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.box4 = box4;
    this.boxes = boxes;
    this.buttonDetail = buttonDetail;
    this.code = code;
    this.codeName = codeName;
    this.codeName2 = codeName2;
    this.daily = daily;
    this.detailWrap = detailWrap;
    this.from = from;
    this.ifr = ifr;
    this.limitLower = limitLower;
    this.lineView = lineView;
    this.message = message;
    this.message2 = message2;
    this.notamId = notamId;
    this.notamId2 = notamId2;
    this.scope = scope;
    this.to = to;
    this.vfr = vfr;
  }

  public abstract void setNotam(@Nullable Notam notam);

  @Nullable
  public Notam getNotam() {
    return mNotam;
  }

  public abstract void setCallback(@Nullable NotamListClickCallback callback);

  @Nullable
  public NotamListClickCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static NotamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here. The layout ID picks the binding for notam_list_item, and the
    // result is typed as this abstract class.
    return ViewDataBinding.<NotamListItemBinding>inflateInternal(inflater, R.layout.notam_list_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<NotamListItemBinding>inflateInternal(inflater, R.layout.notam_list_item, null, false, component);
  }

  public static NotamListItemBinding bind(@NonNull View view) {
    // Binds an already inflated notam_list_item view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotamListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to build for the view. Its result is cast
    // to this type.
    return (NotamListItemBinding)bind(component, view, R.layout.notam_list_item);
  }
}
