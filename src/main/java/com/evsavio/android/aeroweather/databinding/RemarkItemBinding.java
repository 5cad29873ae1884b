/*
 * Declares the binding for the remark_item layout. It holds the name and value TextViews and the
 * Remark to show, and leaves setRemark to a subclass that pushes the Remark into those views. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component on to
 * the overloads that take one, which inflate or bind R.layout.remark_item.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.Remark;

public abstract class RemarkItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  @Bindable
  protected Remark mRemark;

  protected RemarkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.value = value;
  }

  public abstract void setRemark(@Nullable Remark remark);

  @Nullable
  public Remark getRemark() {
    return mRemark;
  }

  @NonNull
  public static RemarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RemarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the views and the concrete binding for remark_item, and attaches
    // them to root only when attachToRoot is true.
    return ViewDataBinding.<RemarkItemBinding>inflateInternal(inflater, R.layout.remark_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RemarkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<RemarkItemBinding>inflateInternal(inflater, R.layout.remark_item, null, false, component);
  }

  public static RemarkItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemarkItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast expects the binding found for remark_item to
    // be a RemarkItemBinding.
    return (RemarkItemBinding)bind(component, view, R.layout.remark_item);
  }
}
