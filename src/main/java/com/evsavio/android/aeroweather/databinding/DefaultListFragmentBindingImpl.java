/*
 * Connects the default_list_fragment layout to its binding without binding any expressions. The
 * five named views are located by id through mapBindings and passed up to the base class.
 * setIsLoading and setViewModel only store their values, and executeBindings only clears the dirty
 * flags.
 */
package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;

public class DefaultListFragmentBindingImpl extends DefaultListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id gets a fixed slot from 1 to 5; slot 0 holds the root RelativeLayout.
    sViewsWithIds.put(R.id.toolbar_top, 1);
    sViewsWithIds.put(R.id.toolbar_bottom, 2);
    sViewsWithIds.put(R.id.scroll_view, 3);
    sViewsWithIds.put(R.id.swipe_refresh, 4);
    sViewsWithIds.put(R.id.location_list, 5);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public DefaultListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, 0 to 5, match the indexes that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DefaultListFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the base constructor in its parameter order: 5 for the list, 3 for the scroll
    // view, 4 for the refresh layout, 2 for the bottom toolbar and 1 for the top toolbar.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets 0x4 and requests a rebind; the pass that follows only clears the flags.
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
      // True until the first executeBindings, because the flags start with every bit set.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 15 and 6 are accepted, and other ids return false; the boolean cast throws on a
    // null value.
    if (15 == variableId) {
      setViewModel((com.evsavio.android.aeroweather.viewmodel.ListViewModel) variable);
    }
    else if (6 == variableId) {
      setIsLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setIsLoading(boolean IsLoading) {
    // Only stores the value; no dirty bit is set, no rebind is requested and executeBindings does
    // not read it.
    this.mIsLoading = IsLoading;
  }

  @Override
  public void setViewModel(@Nullable ListViewModel ViewModel) {
    // Stored the same way as the loading flag, with no rebind requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed and there is no change to handle.
    return false;
  }

  @Override
  protected void executeBindings() {
    // no expressions are bound in this layout; only clear the dirty state
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
