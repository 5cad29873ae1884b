/*
 * Declares the binding for the atis_item list layout. It exposes the age, info, type and wrapper
 * views and holds the Atis object and position that the layout binds to. The static inflate and
 * bind methods all end in the library's inflateInternal or bind with this layout id, and a
 * subclass supplies the setters and the view updates.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.Atis;

public abstract class AtisItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView age;

  @NonNull
  public final TextView info;

  @NonNull
  public final LinearLayout itemWrapper;

  @NonNull
  public final TextView type;

  @Bindable
  protected Atis mAtis;

  @Bindable
  protected int mPos;

  /**
   * Views arrive already looked up by the subclass and are kept as public final fields for
   * callers.
   */
  protected AtisItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView age, TextView info, LinearLayout itemWrapper, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.info = info;
    this.itemWrapper = itemWrapper;
    this.type = type;
  }

  public abstract void setAtis(@Nullable Atis atis);

  public abstract void setPos(int pos);

  @Nullable
  public Atis getAtis() {
    return mAtis;
  }

  public int getPos() {
    return mPos;
  }

  /**
   * Uses the default binding component and no parent, going through the two-argument overload.
   */
  @NonNull
  public static AtisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AtisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtisItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both four-argument paths end here, with the layout id fixed to atis_item.
    return ViewDataBinding.<AtisItemBinding>inflateInternal(inflater, R.layout.atis_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AtisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated without container layout parameters.
    return ViewDataBinding.<AtisItemBinding>inflateInternal(inflater, R.layout.atis_item, null, false, component);
  }

  public static AtisItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtisItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from atis_item and casts the result to this type.
    return (AtisItemBinding)bind(component, view, R.layout.atis_item);
  }
}
