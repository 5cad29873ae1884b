/*
 * Concrete binding for default_list_map_fragment. The public constructor collects the layout's
 * views into an array through mapBindings, passes the app bar, map view and toolbar to the
 * superclass, and keeps the LinearLayout root. A dirty-flags word, read and written under
 * synchronized(this), tracks pending work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it. setVariable routes the two known
 * variable ids to the typed setters, which only store the values.
 */
package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;

public class DefaultListMapFragmentBindingImpl extends DefaultListMapFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The second number is the slot in the bindings array that the private constructor reads: 1
    // app bar, 2 top toolbar, 3 map view, with slot 0 left for the root.
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar_top, 2);
    sViewsWithIds.put(R.id.map_view, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so pending bindings are reported even before the constructor's
   * invalidateAll replaces the value.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DefaultListMapFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 sizes the bindings array: the root in slot 0 plus the three ids mapped in the
    // static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DefaultListMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[1]
      , (com.google.android.gms.maps.MapView) bindings[3]
      , (androidx.appcompat.widget.Toolbar) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flags nonzero and schedules a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 15 is the viewModel variable id, 6 the isLoading variable id
    if (15 == variableId) {
      setViewModel((com.evsavio.android.aeroweather.viewmodel.DetailViewModel) variable);
    }
    else if (6 == variableId) {
      // The cast and the unboxing into setIsLoading throw NullPointerException when variable is
      // null.
      setIsLoading((java.lang.Boolean) variable);
    }
    else {
      // Any other id returns false, telling the caller that this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evsavio.android.aeroweather.viewmodel.DetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  @Override
  public void setIsLoading(boolean isLoading) {
    this.mIsLoading = isLoading;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given a local field count of 0, so no observed field exists to report a
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags; no view is written from the view model or the loading flag.
      mDirtyFlags = 0;
    }
  }
}
