/*
 * Fills the six text views of an area forecast item from an AreaForecast object. setAreaForecast
 * sets bit 0x1 in mDirtyFlags and requests a rebind, and invalidateAll sets 0x4. When the library
 * later runs executeBindings, it copies and clears the flags under the object lock. It then reads
 * the six getters once, turns each value into a string and writes each string to its view.
 */
package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.AreaForecast;

public class AreaForecastItemBindingImpl extends AreaForecastItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // itemWrapper is found by its id into slot 7, while slots 0 to 6 hold the tagged root and text
    // views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemWrapper, 7);
  }
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;

  public AreaForecastItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, indexes 0 to 7, match the indexes that the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AreaForecastItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so no observable fields are watched, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Clears the lookup tag that mapBindings used to find this view now that the view is held in a
    // field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    // Stores this binding on the root view, so a later bind call on the same view can find it.
    setRootTag(root);
    // Marks everything dirty, so the first pass writes all six views even before a forecast is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops any pending 0x1, which loses nothing because 0x4 alone passes the
        // 0x5 test in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, because mDirtyFlags starts with
      // every bit set.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than the two handled here return false, so the caller learns that this layout has
    // no such variable.
    if (1 == variableId) {
      setAreaForecast((com.evsavio.android.aeroweather.model.AreaForecast) variable);
    }
    else if (12 == variableId) {
      // Unboxes the value to int, so a null value throws here.
      setPos((int) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setAreaForecast(@Nullable AreaForecast AreaForecast) {
    this.mAreaForecast = AreaForecast;
    synchronized(this) {
      // Set under the same lock that executeBindings uses to copy and clear the flags.
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told of the change before the rebind is requested.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setPos(int Pos) {
    // Only stores the value; no dirty bit is set and no rebind is requested.
    this.mPos = Pos;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags in one locked step, so a setter that runs after this point
      // lands in a fresh pass instead of being cleared unseen.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    com.evsavio.android.aeroweather.model.AreaForecast areaForecast = mAreaForecast;
    java.lang.String synopsisAndroidDatabindingTextViewJavaLangStringMboundView4 = null;
    java.lang.String areaAreaNameAndroidDatabindingTextViewJavaLangStringMboundView2 = null;
    java.lang.String areaDataProviderNameAndroidDatabindingTextViewJavaLangStringMboundView6 = null;
    java.lang.String areaDateAndroidDatabindingTextViewJavaLangStringMboundView1 = null;
    java.lang.String areaForecastSynopsis = null;
    java.lang.String areaForecastAreaName = null;
    java.lang.String areaAviationAndroidDatabindingTextViewJavaLangStringMboundView3 = null;
    java.lang.String areaShorttermAndroidDatabindingTextViewJavaLangStringMboundView5 = null;
    java.lang.String areaForecastDataProviderName = null;
    java.lang.String areaForecastDate = null;
    java.lang.String areaForecastAviation = null;
    java.lang.String areaForecastShortterm = null;

    // 0x5 is 0x1 | 0x4, so the strings are recomputed after a new forecast or a full invalidate.
    // For example, invalidateAll leaves 0x4, and 0x4 & 0x5 is 4, so the block runs.
    if ((dirtyFlags & 0x5L) != 0) {



                // With a null forecast, the six locals stay null and still go through
                // String.valueOf below.
                if (areaForecast != null) {
                    // read areaForecast.synopsis
                    areaForecastSynopsis = areaForecast.getSynopsis();
                    // read areaForecast.areaName
                    areaForecastAreaName = areaForecast.getAreaName();
                    // read areaForecast.dataProviderName
                    areaForecastDataProviderName = areaForecast.getDataProviderName();
                    // read areaForecast.date
                    areaForecastDate = areaForecast.getDate();
                    // read areaForecast.aviation
                    areaForecastAviation = areaForecast.getAviation();
                    // read areaForecast.shortterm
                    areaForecastShortterm = areaForecast.getShortterm();
                }


                // read String.valueOf(areaForecast.synopsis)
                synopsisAndroidDatabindingTextViewJavaLangStringMboundView4 = String.valueOf(areaForecastSynopsis);
                // read String.valueOf(areaForecast.areaName)
                areaAreaNameAndroidDatabindingTextViewJavaLangStringMboundView2 = String.valueOf(areaForecastAreaName);
                // read String.valueOf(areaForecast.dataProviderName)
                areaDataProviderNameAndroidDatabindingTextViewJavaLangStringMboundView6 = String.valueOf(areaForecastDataProviderName);
                // read String.valueOf(areaForecast.date)
                areaDateAndroidDatabindingTextViewJavaLangStringMboundView1 = String.valueOf(areaForecastDate);
                // read String.valueOf(areaForecast.aviation)
                areaAviationAndroidDatabindingTextViewJavaLangStringMboundView3 = String.valueOf(areaForecastAviation);
                // read String.valueOf(areaForecast.shortterm)
                areaShorttermAndroidDatabindingTextViewJavaLangStringMboundView5 = String.valueOf(areaForecastShortterm);
    }
    // Uses the same mask as above, so the views are written only when fresh strings were computed.
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, areaDateAndroidDatabindingTextViewJavaLangStringMboundView1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, areaAreaNameAndroidDatabindingTextViewJavaLangStringMboundView2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, areaAviationAndroidDatabindingTextViewJavaLangStringMboundView3);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, synopsisAndroidDatabindingTextViewJavaLangStringMboundView4);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, areaShorttermAndroidDatabindingTextViewJavaLangStringMboundView5);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, areaDataProviderNameAndroidDatabindingTextViewJavaLangStringMboundView6);
    }
  }
  // dirty flag: 0x1L areaForecast changed, 0x4L rebind everything
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
