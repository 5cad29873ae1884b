/*
 * Implements the binding for notam_detail_fragment. A static table assigns the twelve view ids to
 * slots 1 to 12, and mapBindings fills a thirteen-slot array whose slot 0 is the root
 * RelativeLayout. The private constructor casts each slot into the superclass field in
 * constructor-argument order, which is not slot order. mDirtyFlags, guarded by this object's lock,
 * marks whether a rebind is pending until executeBindings clears it.
 */
package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;

public class NotamDetailFragmentBindingImpl extends NotamDetailFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Twelve ids plus the root slot give the 13 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar_top, 2);
    sViewsWithIds.put(R.id.toolbar_bottom, 3);
    sViewsWithIds.put(R.id.toggle, 4);
    sViewsWithIds.put(R.id.button_raw, 5);
    sViewsWithIds.put(R.id.button_report, 6);
    sViewsWithIds.put(R.id.source, 7);
    sViewsWithIds.put(R.id.sourceTitle, 8);
    sViewsWithIds.put(R.id.sourceText, 9);
    sViewsWithIds.put(R.id.map, 10);
    sViewsWithIds.put(R.id.scroll_view, 11);
    sViewsWithIds.put(R.id.report, 12);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * All bits start set, so pending bindings are reported from construction.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public NotamDetailFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private NotamDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, sourceText takes bindings[9] and sourceTitle takes bindings[8], and buttonRaw
    // takes bindings[5]. Changing the table means changing these indices as well.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[6]
        , (MapView) bindings[10]
        , (TextView) bindings[12]
        , (NestedScrollView) bindings[11]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (RadioGroup) bindings[4]
        , (Toolbar) bindings[3]
        , (Toolbar) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value keeps hasPendingBindings true until the pass scheduled by requestRebind
        // resets it.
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
      // The value is unboxed, so it must be a non-null Boolean.
      setIsLoading((Boolean) variable);
    }
    else {
      // Any other id is reported as not belonging to this layout.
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
    // With no observable fields tracked, field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
