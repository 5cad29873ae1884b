package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.ui.callback.LocationCallback;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;

/**
 * The expressions of location_fragment are the three toggles and the wind browser: each radio
 * button shows and sets its DetailViewModel flag (decoded, runwayMap, meteogramSize), and the
 * two browse buttons step through the wind components.
 */
public class LocationFragmentBindingImpl extends LocationFragmentBinding implements com.evsavio.android.aeroweather.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 9);
    sViewsWithIds.put(R.id.toolbar_top, 10);
    sViewsWithIds.put(R.id.toolbar_bottom, 11);
    sViewsWithIds.put(R.id.swipe_refresh, 12);
    sViewsWithIds.put(R.id.layout, 13);
    sViewsWithIds.put(R.id.name, 14);
    sViewsWithIds.put(R.id.flightrule, 15);
    sViewsWithIds.put(R.id.mountainous, 16);
    sViewsWithIds.put(R.id.regionCity, 17);
    sViewsWithIds.put(R.id.elevation, 18);
    sViewsWithIds.put(R.id.stationUrl, 19);
    sViewsWithIds.put(R.id.toggle, 20);
    sViewsWithIds.put(R.id.metarRaw1, 21);
    sViewsWithIds.put(R.id.metarRaw2, 22);
    sViewsWithIds.put(R.id.notDecoded, 23);
    sViewsWithIds.put(R.id.weather, 24);
    sViewsWithIds.put(R.id.visibility, 25);
    sViewsWithIds.put(R.id.clouds, 26);
    sViewsWithIds.put(R.id.temperature, 27);
    sViewsWithIds.put(R.id.dewpoint, 28);
    sViewsWithIds.put(R.id.pressure, 29);
    sViewsWithIds.put(R.id.winddshear, 30);
    sViewsWithIds.put(R.id.runwayVisualRange, 31);
    sViewsWithIds.put(R.id.runwayConditions, 32);
    sViewsWithIds.put(R.id.trends, 33);
    sViewsWithIds.put(R.id.tafRaw1, 34);
    sViewsWithIds.put(R.id.tafRaw2, 35);
    sViewsWithIds.put(R.id.forecast, 36);
    sViewsWithIds.put(R.id.temporaryWeather, 37);
    sViewsWithIds.put(R.id.temporaryVisibility, 38);
    sViewsWithIds.put(R.id.temporaryClouds, 39);
    sViewsWithIds.put(R.id.remarks, 40);
    sViewsWithIds.put(R.id.listRemarks, 41);
    sViewsWithIds.put(R.id.toggleRunway, 42);
    sViewsWithIds.put(R.id.listRunways, 43);
    sViewsWithIds.put(R.id.runwayMapImage, 44);
    sViewsWithIds.put(R.id.browseWind, 45);
    sViewsWithIds.put(R.id.runwayMapText1, 46);
    sViewsWithIds.put(R.id.runwayMapText2, 47);
    sViewsWithIds.put(R.id.auto, 48);
    sViewsWithIds.put(R.id.auto2, 49);
    sViewsWithIds.put(R.id.sunriseSunset, 50);
    sViewsWithIds.put(R.id.moon, 51);
    sViewsWithIds.put(R.id.com0, 52);
    sViewsWithIds.put(R.id.com1, 53);
    sViewsWithIds.put(R.id.com2, 54);
    sViewsWithIds.put(R.id.listAtis, 55);
    sViewsWithIds.put(R.id.areaForecastAreaName, 56);
    sViewsWithIds.put(R.id.areaForecastDate, 57);
    sViewsWithIds.put(R.id.areaForecastDataProviderName, 58);
    sViewsWithIds.put(R.id.areaForecastAviation, 59);
    sViewsWithIds.put(R.id.areaForecastSynopsis, 60);
    sViewsWithIds.put(R.id.areaForecastShortterm, 61);
    sViewsWithIds.put(R.id.areaForecastFulltext, 62);
    sViewsWithIds.put(R.id.toggleMeteogram, 63);
    sViewsWithIds.put(R.id.meteogramType, 64);
    sViewsWithIds.put(R.id.meteogramImage, 65);
    sViewsWithIds.put(R.id.meteogramProviderName, 66);
    sViewsWithIds.put(R.id.listWebcams, 67);
    sViewsWithIds.put(R.id.webcamMessage, 68);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback7;
  @Nullable
  private final android.view.View.OnClickListener mCallback8;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public LocationFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
  }
  private LocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[9]
        , (TextView) bindings[56]
        , (TextView) bindings[59]
        , (TextView) bindings[58]
        , (TextView) bindings[57]
        , (TextView) bindings[62]
        , (TextView) bindings[61]
        , (TextView) bindings[60]
        , (ImageView) bindings[48]
        , (ImageView) bindings[49]
        , (Button) bindings[6]
        , (Button) bindings[5]
        , (LinearLayout) bindings[45]
        , (TextView) bindings[26]
        , (TextView) bindings[52]
        , (TextView) bindings[53]
        , (TextView) bindings[54]
        , (RadioButton) bindings[2]
        , (TextView) bindings[28]
        , (TextView) bindings[18]
        , (ImageView) bindings[15]
        , (TextView) bindings[36]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[55]
        , (LinearLayout) bindings[41]
        , (LinearLayout) bindings[43]
        , (LinearLayout) bindings[67]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (ImageView) bindings[65]
        , (RadioButton) bindings[8]
        , (TextView) bindings[66]
        , (RadioButton) bindings[7]
        , (TextView) bindings[64]
        , (TextView) bindings[51]
        , (ImageView) bindings[16]
        , (TextView) bindings[14]
        , (TextView) bindings[23]
        , (TextView) bindings[29]
        , (RadioButton) bindings[1]
        , (TextView) bindings[17]
        , (TextView) bindings[40]
        , (TextView) bindings[32]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[4]
        , (ImageView) bindings[44]
        , (TextView) bindings[46]
        , (TextView) bindings[47]
        , (TextView) bindings[31]
        , (TextView) bindings[19]
        , (TextView) bindings[50]
        , (SwipeRefreshLayout) bindings[12]
        , (TextView) bindings[34]
        , (TextView) bindings[35]
        , (TextView) bindings[27]
        , (TextView) bindings[39]
        , (TextView) bindings[38]
        , (TextView) bindings[37]
        , (RadioGroup) bindings[20]
        , (RadioGroup) bindings[63]
        , (RadioGroup) bindings[42]
        , (Toolbar) bindings[11]
        , (Toolbar) bindings[10]
        , (TextView) bindings[33]
        , (TextView) bindings[25]
        , (TextView) bindings[24]
        , (TextView) bindings[68]
        , (TextView) bindings[30]
        );
    this.browseNext.setTag(null);
    this.browsePrevious.setTag(null);
    this.decoded.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.meteogramLong.setTag(null);
    this.meteogramShort.setTag(null);
    this.raw.setTag(null);
    this.runwayList.setTag(null);
    this.runwayMap.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 4);
    mCallback5 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 5);
    mCallback6 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 6);
    mCallback7 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 7);
    mCallback8 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 8);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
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
    // 4: callbacks, 6: isLoading, 9: mainViewModel, 15: viewModel
    if (4 == variableId) {
      setCallbacks((LocationCallback) variable);
    }
    else if (6 == variableId) {
      setIsLoading((Boolean) variable);
    }
    else if (9 == variableId) {
      setMainViewModel((MainViewModel) variable);
    }
    else if (15 == variableId) {
      setViewModel((DetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCallbacks(@Nullable LocationCallback Callbacks) {
    this.mCallbacks = Callbacks;
  }
  public void setIsLoading(boolean IsLoading) {
    this.mIsLoading = IsLoading;
  }
  public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
    this.mMainViewModel = MainViewModel;
  }
  public void setViewModel(@Nullable DetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDecoded((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelRunwayMap((ObservableField<Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelMeteogramSize((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDecoded(ObservableField<Boolean> ViewModelDecoded, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRunwayMap(ObservableField<Boolean> ViewModelRunwayMap, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMeteogramSize(ObservableField<Boolean> ViewModelMeteogramSize, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelDecodedGet = false;
    boolean viewModelRunwayMapGet = false;
    boolean viewModelMeteogramSizeGet = false;
    DetailViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xc7L) != 0) {
      if ((dirtyFlags & 0xc1L) != 0) {
        ObservableField<Boolean> viewModelDecoded = null;
        if (viewModel != null) {
          viewModelDecoded = viewModel.decoded;
        }
        updateRegistration(0, viewModelDecoded);
        if (viewModelDecoded != null) {
          viewModelDecodedGet = ViewDataBinding.safeUnbox(viewModelDecoded.get());
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {
        ObservableField<Boolean> viewModelRunwayMap = null;
        if (viewModel != null) {
          viewModelRunwayMap = viewModel.runwayMap;
        }
        updateRegistration(1, viewModelRunwayMap);
        if (viewModelRunwayMap != null) {
          viewModelRunwayMapGet = ViewDataBinding.safeUnbox(viewModelRunwayMap.get());
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {
        ObservableField<Boolean> viewModelMeteogramSize = null;
        if (viewModel != null) {
          viewModelMeteogramSize = viewModel.meteogramSize;
        }
        updateRegistration(2, viewModelMeteogramSize);
        if (viewModelMeteogramSize != null) {
          viewModelMeteogramSizeGet = ViewDataBinding.safeUnbox(viewModelMeteogramSize.get());
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x80L) != 0) {
      this.raw.setOnClickListener(mCallback1);
      this.decoded.setOnClickListener(mCallback2);
      this.runwayList.setOnClickListener(mCallback3);
      this.runwayMap.setOnClickListener(mCallback4);
      this.browsePrevious.setOnClickListener(mCallback5);
      this.browseNext.setOnClickListener(mCallback6);
      this.meteogramShort.setOnClickListener(mCallback7);
      this.meteogramLong.setOnClickListener(mCallback8);
    }
    if ((dirtyFlags & 0xc1L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.decoded, viewModelDecodedGet);
      CompoundButtonBindingAdapter.setChecked(this.raw, !viewModelDecodedGet);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.runwayMap, viewModelRunwayMapGet);
      CompoundButtonBindingAdapter.setChecked(this.runwayList, !viewModelRunwayMapGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.meteogramLong, viewModelMeteogramSizeGet);
      CompoundButtonBindingAdapter.setChecked(this.meteogramShort, !viewModelMeteogramSizeGet);
    }
  }
  // Listener Stub Implementations
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    DetailViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    switch(sourceId) {
      case 1: {
        viewModel.setDecoded(false);
        break;
      }
      case 2: {
        viewModel.setDecoded(true);
        break;
      }
      case 3: {
        viewModel.setRunwayMap(false);
        break;
      }
      case 4: {
        viewModel.setRunwayMap(true);
        break;
      }
      case 5: {
        viewModel.prevWindComponent();
        break;
      }
      case 6: {
        viewModel.nextWindComponent();
        break;
      }
      case 7: {
        viewModel.setMeteogramSize(false);
        break;
      }
      case 8: {
        viewModel.setMeteogramSize(true);
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.decoded
      flag 1 (0x2L): viewModel.runwayMap
      flag 2 (0x4L): viewModel.meteogramSize
      flag 3 (0x8L): callbacks
      flag 4 (0x10L): isLoading
      flag 5 (0x20L): mainViewModel
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): null
  flag mapping end*/
  //end
}
