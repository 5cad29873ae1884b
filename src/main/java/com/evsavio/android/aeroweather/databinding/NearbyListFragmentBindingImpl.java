/*
 * Implements the binding for nearby_list_fragment. A static table maps each view id to a slot, and
 * mapBindings fills a seven-slot array from the inflated tree. The private constructor then casts
 * each slot into the matching superclass field. mDirtyFlags records whether a rebind is pending:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it, each under
 * this object's lock.
 */
package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;

public class NearbyListFragmentBindingImpl extends NearbyListFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 holds the root view and these ids take slots 1 to 6, which is why mapBindings is
    // given 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar_top, 2);
    sViewsWithIds.put(R.id.toolbar_bottom, 3);
    sViewsWithIds.put(R.id.scroll_view, 4);
    sViewsWithIds.put(R.id.swiperefresh, 5);
    sViewsWithIds.put(R.id.location_list, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Every bit starts set, so the binding reports pending work even before invalidateAll runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public NearbyListFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private NearbyListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast by the indices in the table above; for example, bindings[6] is the
    // location_list RecyclerView passed as locationList.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (RecyclerView) bindings[6]
        , (NestedScrollView) bindings[4]
        , (SwipeRefreshLayout) bindings[5]
        , (Toolbar) bindings[3]
        , (Toolbar) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root's tag is cleared first, then setRootTag tags the root with this binding so it can
    // be looked up from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
        // requestRebind schedules that pass.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 15: viewModel, 6: isLoading
    if (15 == variableId) {
      setViewModel((ListViewModel) variable);
    }
    else if (6 == variableId) {
      // The value is unboxed, so it must be a non-null Boolean.
      setIsLoading((Boolean) variable);
    }
    else {
      // Returning false tells the caller that this layout has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ListViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  public void setIsLoading(boolean IsLoading) {
    this.mIsLoading = IsLoading;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
