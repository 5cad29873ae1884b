/*
 * Fills the no-weather runway row from one Runway: both identifiers, the size, surface and
 * condition texts, and the visibility of the condition container, the middle view and the surface
 * view. setRunway stores the runway, sets dirty bit 0x1 and requests a rebind; invalidateAll sets
 * bit 0x2. executeBindings takes and clears the bits under the lock, reads the runway's fields
 * once and writes all views whenever either bit was set. The views come from a 9-slot array that
 * mapBindings fills from the root.
 */
package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.runway.Runway;
import com.evsavio.android.aeroweather.ui.adapter.BindingAdapters;

public class RunwayNoWeatherItemBindingImpl extends RunwayNoWeatherItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The info layout has no bound value, so it sits in slot 8, past the bound views in slots 0 to
    // 7.
    sViewsWithIds.put(R.id.info, 8);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Container whose visibility follows whether the condition is an empty string.
   */
  @NonNull
  private final LinearLayout mboundView6;

  /**
   * All bits are set at first; the constructor's invalidateAll narrows this to 0x2 before any
   * pass.
   */
  private long mDirtyFlags = -1L;

  public RunwayNoWeatherItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots, because the highest slot used is 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private RunwayNoWeatherItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which matches onFieldChange returning
    // false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.aIdent.setTag(null);
    this.bIdent.setTag(null);
    // The root is held only so its tag can be cleared.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.middle.setTag(null);
    this.runwayConditions.setTag(null);
    this.size.setTag(null);
    this.surface.setTag(null);
    setRootTag(root);
    // Marks everything pending so the first pass writes all views even with no runway set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 passes the 0x3 mask in executeBindings just as the runway bit does.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Only id 14, the runway, is known; any other id returns false.
      if (14 == variableId) {
        setRunway((Runway) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setRunway(@Nullable Runway Runway) {
    this.mRunway = Runway;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses property id 14, the same id setVariable accepts.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear in one locked step, so a setRunway call during the pass marks a new
    // rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // runway
    Runway runway = mRunway;
    // runway.condition.equalsIgnoreCase("")
    boolean runwayConditionEqualsIgnoreCase = false;
    // runway != null
    boolean runwayJavaLangObjectNull = (runway) != (null);
    // runway != null ? runway.condition
    String runwayCondition = null;
    // runway.bIdent
    String runwayBIdent = null;
    // surface.toString()
    String surfaceToString = null;
    // surface.toString().equalsIgnoreCase("")
    boolean surfaceToStringEqualsIgnoreCase = false;
    // runway != null ? runway.size
    String runwaySize = null;
    // runway != null ? runway.surface
    String runwaySurface = null;
    // runway.aIdent
    String runwayAIdent = null;

    // With a null runway all texts stay null and both empty-string flags stay false, so every
    // showHide call below receives true.
    if ((dirtyFlags & 0x3L) != 0) {



        if(runwayJavaLangObjectNull) {
                // read runway.surface
                runwaySurface = runway.getSurface();
                // read runway.aIdent
                runwayAIdent = runway.getaIdent();
                // read runway.bIdent
                runwayBIdent = runway.getbIdent();
                // read runway.condition
                runwayCondition = runway.getCondition();
                // read runway.size
                runwaySize = runway.getSize();
        }
    }

        // Example: condition "" sets the flag and the container gets false; a null condition
        // leaves it false and the container gets true.
        if ((dirtyFlags & 0x3L) != 0) {
            if (runwayCondition != null) {
                // read runway.condition.equalsIgnoreCase("")
                runwayConditionEqualsIgnoreCase = runwayCondition.equalsIgnoreCase("");
            }
        }
        // Runs without the flag check; when no bit is set the result goes unused because the write
        // block below is skipped.
        if (runwaySurface != null) {
            // read runway.surface.toString()
            surfaceToString = runwaySurface.toString();
        }
        // True only for an empty surface; it drives both the middle and the surface views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (surfaceToString != null) {
                // read surface.toString().equalsIgnoreCase("")
                surfaceToStringEqualsIgnoreCase = surfaceToString.equalsIgnoreCase("");
            }
        }
    // Both bits share one mask, so any change rewrites every view.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.aIdent, runwayAIdent);
      TextViewBindingAdapter.setText(this.bIdent, runwayBIdent);
      BindingAdapters.showHide(this.mboundView6, !runwayConditionEqualsIgnoreCase);
      BindingAdapters.showHide(this.middle, !surfaceToStringEqualsIgnoreCase);
      TextViewBindingAdapter.setText(this.runwayConditions, runwayCondition);
      TextViewBindingAdapter.setText(this.size, runwaySize);
      TextViewBindingAdapter.setText(this.surface, runwaySurface);
      BindingAdapters.showHide(this.surface, !surfaceToStringEqualsIgnoreCase);
    }
  }
}
