/*
 * Implements the binding for nearby_map_fragment. A static table gives the three views slots 1 to
 * 3, and mapBindings fills a four-slot array whose slot 0 is the root LinearLayout. The private
 * constructor casts those slots into the superclass fields. mDirtyFlags, read and written under
 * this object's lock, records whether executeBindings still has to run.
 */
package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;

public class NearbyMapFragmentBindingImpl extends NearbyMapFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar_top, 2);
    // Three ids plus the root slot make the 4 passed to mapBindings.
    sViewsWithIds.put(R.id.map_view, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starting with every bit set makes a pending rebind visible from construction onward.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public NearbyMapFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NearbyMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order differs from the argument order; for example, the MapView comes from
    // bindings[3] while the toolbar comes from bindings[2].
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (MapView) bindings[3]
        , (Toolbar) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value is enough for hasPendingBindings; requestRebind then schedules
        // executeBindings, which resets it to 0.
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
      setViewModel((DetailViewModel) variable);
    }
    else if (6 == variableId) {
      // The Boolean is unboxed, so passing null here fails.
      setIsLoading((Boolean) variable);
    }
    else {
      // A false result means no variable with that id exists in this layout.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable DetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }
  public void setIsLoading(boolean IsLoading) {
    this.mIsLoading = IsLoading;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a change notification never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
