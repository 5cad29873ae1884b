/*
 * Fills the group list binding. One pass over the layout puts the root and six id-marked views
 * into a seven-slot array; the superclass takes six of them, and the root's tag is swapped for
 * this binding. setIsLoading stores its value, and the dirty flags, guarded by this object's lock,
 * are set by invalidateAll and cleared by executeBindings.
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

public class GroupFragmentBindingImpl extends GroupFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers run from the root at 0, through app_bar at 1, to location_list at 6.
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
  // variables
  // values
  // listeners
  // Inverse Binding Event Handlers

  public GroupFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 slots hold the root plus the six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private GroupFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, so slot 6 (location_list) comes second
    // and slot 2 (toolbar_top) comes last.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (RecyclerView) bindings[6]
        , (NestedScrollView) bindings[4]
        , (SwipeRefreshLayout) bindings[5]
        , (Toolbar) bindings[3]
        , (Toolbar) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 1 (0x2) belongs to no variable; setting it makes hasPendingBindings true until the
        // pass clears it.
        mDirtyFlags = 0x2L;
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
    // Only id 6 is accepted here. Id 15 (viewModel), which the area forecast binding takes,
    // returns false.
    boolean variableSet = true;
    // 6: isLoading
    if (6 == variableId) {
      setIsLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsLoading(boolean IsLoading) {
    // No flag is set, so the assignment alone requests no rebind; getIsLoading reads the value
    // back.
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
      // Zeroing the flags under the lock ends the pending state that hasPendingBindings reports.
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
      flag 0 (0x1L): isLoading
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
