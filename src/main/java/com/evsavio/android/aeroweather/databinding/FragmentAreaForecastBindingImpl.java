/*
 * Finds the area forecast screen's views in one pass over the layout and hands them to the
 * superclass fields, while the viewModel and isLoading setters only store their values. Dirty
 * flags, guarded by this object's lock, mark what the next executeBindings pass must handle, and
 * that pass takes and clears them.
 */
package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.AreaForecastViewModel;

public class FragmentAreaForecastBindingImpl extends FragmentAreaForecastBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id points at its slot in the bindings array: app_bar lands in slot 1 and
    // areaForecastFulltext in slot 9, while the root takes slot 0 without an entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar_top, 2);
    sViewsWithIds.put(R.id.toolbar_bottom, 3);
    sViewsWithIds.put(R.id.wrap, 4);
    sViewsWithIds.put(R.id.content, 5);
    sViewsWithIds.put(R.id.areaForecastAreaName, 6);
    sViewsWithIds.put(R.id.areaForecastDate, 7);
    sViewsWithIds.put(R.id.areaForecastDataProviderName, 8);
    sViewsWithIds.put(R.id.areaForecastFulltext, 9);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public FragmentAreaForecastBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 slots cover the root plus the nine ids, so an id mapped to 10 or more would fall
    // outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentAreaForecastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With 0 observable fields registered, onFieldChange has no id to handle. The slots go in the
    // superclass's parameter order, not by number.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[5]
        , (Toolbar) bindings[3]
        , (Toolbar) bindings[2]
        , (NestedScrollView) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root's tag is cleared so that setRootTag can store this binding on it in its place.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 2 (0x4) stands for no variable; it makes the pending check true so the requested
        // pass runs.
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
    // Ids this layout lacks, such as 4 (callbacks), leave the variable unset and return false.
    boolean variableSet = true;
    // 15: viewModel, 6: isLoading
    if (15 == variableId) {
      setViewModel((AreaForecastViewModel) variable);
    }
    else if (6 == variableId) {
      setIsLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AreaForecastViewModel ViewModel) {
    // Stores the value only: no flag is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }
  public void setIsLoading(boolean IsLoading) {
    this.mIsLoading = IsLoading;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and zeroed under the lock, so a flag set meanwhile waits for the next
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // Listener Stub Implementations
  // callback impls
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): isLoading
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
