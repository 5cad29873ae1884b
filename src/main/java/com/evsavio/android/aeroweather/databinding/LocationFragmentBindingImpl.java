/*
 * Draws the location detail screen from a DetailViewModel, a MainViewModel and the LocationDetail
 * the view model holds. The constructor spreads a 115-slot view array over the superclass fields
 * and its own, then builds eight click listeners whose source ids lead back to
 * _internalCallbackOnClick. The two model setters and onFieldChange set bits in mDirtyFlags under
 * this object's lock. executeBindings takes and clears those bits; when any bit in 0xe7f is set,
 * it recomputes every bound view in one pass and re-registers the view model's seven observable
 * fields under local ids 0 to 6.
 */
package com.evsavio.android.aeroweather.databinding;

import android.content.Context;
import android.text.TextUtils;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.CommunicationView;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.Metar;
import com.evsavio.android.aeroweather.model.Taf;
import com.evsavio.android.aeroweather.ui.adapter.BindingAdapters;
import com.evsavio.android.aeroweather.ui.callback.LocationCallback;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;

import java.util.List;

/**
 * The expressions of location_fragment. The three toggles and the wind browser show and set their
 * DetailViewModel flags (decoded, runwayMap, meteogramSize, prev/nextWindComponent). The station,
 * METAR, TAF, remarks, time, frequency and section views read viewModel.location (the detail the
 * fragment sets), the display flags (decoded, runwayMap, monospace, ready, hasAreaForecast) and the
 * features mainViewModel opens. The lists (runways, remarks, ATIS, webcams), the runway map, the
 * meteogram and the area forecast texts are filled by DetailFragment.
 */
public class LocationFragmentBindingImpl extends LocationFragmentBinding implements com.evsavio.android.aeroweather.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 94 to 114 hold the views found by id, while the numbered views take 1 to 93 and the
    // root takes 0, which is why the array has 115 slots.
    sViewsWithIds.put(R.id.app_bar, 94);
    sViewsWithIds.put(R.id.areaForecastAreaName, 95);
    sViewsWithIds.put(R.id.areaForecastAviation, 96);
    sViewsWithIds.put(R.id.areaForecastDataProviderName, 97);
    sViewsWithIds.put(R.id.areaForecastDate, 98);
    sViewsWithIds.put(R.id.areaForecastFulltext, 99);
    sViewsWithIds.put(R.id.areaForecastShortterm, 100);
    sViewsWithIds.put(R.id.areaForecastSynopsis, 101);
    sViewsWithIds.put(R.id.listAtis, 102);
    sViewsWithIds.put(R.id.listRemarks, 103);
    sViewsWithIds.put(R.id.listWebcams, 104);
    sViewsWithIds.put(R.id.meteogramImage, 105);
    sViewsWithIds.put(R.id.meteogramType, 106);
    sViewsWithIds.put(R.id.runwayMapText1, 107);
    sViewsWithIds.put(R.id.runwayMapText2, 108);
    sViewsWithIds.put(R.id.swipe_refresh, 109);
    sViewsWithIds.put(R.id.toggle, 110);
    sViewsWithIds.put(R.id.toggleMeteogram, 111);
    sViewsWithIds.put(R.id.toggleRunway, 112);
    sViewsWithIds.put(R.id.toolbar_bottom, 113);
    sViewsWithIds.put(R.id.webcamMessage, 114);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView16;
  @NonNull
  private final TextView mboundView17;
  @NonNull
  private final TextView mboundView19;
  @NonNull
  private final TextView mboundView20;
  @NonNull
  private final TextView mboundView21;
  @NonNull
  private final TextView mboundView22;
  @NonNull
  private final LinearLayout mboundView23;
  @NonNull
  private final LinearLayout mboundView27;
  @NonNull
  private final ImageView mboundView29;
  @NonNull
  private final TextView mboundView30;
  @NonNull
  private final ImageView mboundView31;
  @NonNull
  private final TextView mboundView32;
  @NonNull
  private final LinearLayout mboundView47;
  /**
   * Slots 48 to 52 hold, in order, density altitude, pressure altitude, freezing level, wind chill
   * and heat index, each filled by labelled.
   */
  @NonNull
  private final TextView[] mboundView48to52 = new TextView[5];
  @NonNull
  private final TextView mboundView53;
  @NonNull
  private final TextView mboundView54;
  @NonNull
  private final TextView mboundView55;
  @NonNull
  private final LinearLayout mboundView56;
  @NonNull
  private final LinearLayout mboundView60;
  @NonNull
  private final LinearLayout mboundView62;
  @NonNull
  private final TextView mboundView66;
  @NonNull
  private final TextView mboundView67;
  @NonNull
  private final TextView mboundView68;
  @NonNull
  private final LinearLayout mboundView71;
  /** The 16 frequency slots of CommunicationProcessing: com0, com1, com2, then views 75 to 87. */
  @NonNull
  private final TextView[] mboundViewCom = new TextView[16];
  @NonNull
  private final LinearLayout mboundView88;
  @NonNull
  private final LinearLayout mboundView89;
  @NonNull
  private final LinearLayout mboundView90;
  @NonNull
  private final LinearLayout mboundView92;
  @NonNull
  private final TextView mboundView93;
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
    // mapBindings walks the layout once and returns the views in slot order for the constructor
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 115, sIncludes, sViewsWithIds));
  }
  private LocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the count of local observable ids: executeBindings registers ids 0 to 6, and
    // onFieldChange accepts only that range. The view arguments follow the superclass's parameter
    // order, so slot 28 is passed before slot 24.
    super(bindingComponent, root, 7
        , (AppBarLayout) bindings[94]
        , (TextView) bindings[95]
        , (TextView) bindings[96]
        , (TextView) bindings[97]
        , (TextView) bindings[98]
        , (TextView) bindings[99]
        , (TextView) bindings[100]
        , (TextView) bindings[101]
        , (ImageView) bindings[28]
        , (ImageView) bindings[24]
        , (Button) bindings[6]
        , (Button) bindings[5]
        , (LinearLayout) bindings[65]
        , (TextView) bindings[35]
        , (TextView) bindings[72]
        , (TextView) bindings[73]
        , (TextView) bindings[74]
        , (RadioButton) bindings[2]
        , (TextView) bindings[37]
        , (TextView) bindings[15]
        , (ImageView) bindings[12]
        , (TextView) bindings[59]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[102]
        , (LinearLayout) bindings[103]
        , (LinearLayout) bindings[63]
        , (LinearLayout) bindings[104]
        , (TextView) bindings[25]
        , (TextView) bindings[26]
        , (ImageView) bindings[105]
        , (RadioButton) bindings[8]
        , (TextView) bindings[91]
        , (RadioButton) bindings[7]
        , (TextView) bindings[106]
        , (TextView) bindings[70]
        , (ImageView) bindings[13]
        , (TextView) bindings[11]
        , (TextView) bindings[46]
        , (TextView) bindings[38]
        , (RadioButton) bindings[1]
        , (TextView) bindings[14]
        , (TextView) bindings[61]
        , (TextView) bindings[41]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[4]
        , (ImageView) bindings[64]
        , (TextView) bindings[107]
        , (TextView) bindings[108]
        , (TextView) bindings[40]
        , (TextView) bindings[18]
        , (TextView) bindings[69]
        , (SwipeRefreshLayout) bindings[109]
        , (TextView) bindings[57]
        , (TextView) bindings[58]
        , (TextView) bindings[36]
        , (TextView) bindings[45]
        , (TextView) bindings[44]
        , (TextView) bindings[43]
        , (RadioGroup) bindings[110]
        , (RadioGroup) bindings[111]
        , (RadioGroup) bindings[112]
        , (Toolbar) bindings[113]
        , (Toolbar) bindings[9]
        , (TextView) bindings[42]
        , (TextView) bindings[33]
        , (TextView) bindings[34]
        , (TextView) bindings[114]
        , (TextView) bindings[39]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the root's tag leaves it free for setRootTag, which stores this binding there.
    this.mboundView0.setTag(null);
    this.mboundView16 = (TextView) bindings[16];
    this.mboundView17 = (TextView) bindings[17];
    this.mboundView19 = (TextView) bindings[19];
    this.mboundView20 = (TextView) bindings[20];
    this.mboundView21 = (TextView) bindings[21];
    this.mboundView22 = (TextView) bindings[22];
    this.mboundView23 = (LinearLayout) bindings[23];
    this.mboundView27 = (LinearLayout) bindings[27];
    this.mboundView29 = (ImageView) bindings[29];
    this.mboundView30 = (TextView) bindings[30];
    this.mboundView31 = (ImageView) bindings[31];
    this.mboundView32 = (TextView) bindings[32];
    this.mboundView47 = (LinearLayout) bindings[47];
    // Index i holds slot 48 + i, so index 4 is slot 52, the heat index row.
    for (int i = 0; i < 5; i++) {
      this.mboundView48to52[i] = (TextView) bindings[48 + i];
    }
    this.mboundView53 = (TextView) bindings[53];
    this.mboundView54 = (TextView) bindings[54];
    this.mboundView55 = (TextView) bindings[55];
    this.mboundView56 = (LinearLayout) bindings[56];
    this.mboundView60 = (LinearLayout) bindings[60];
    this.mboundView62 = (LinearLayout) bindings[62];
    this.mboundView66 = (TextView) bindings[66];
    this.mboundView67 = (TextView) bindings[67];
    this.mboundView68 = (TextView) bindings[68];
    this.mboundView71 = (LinearLayout) bindings[71];
    // Index i reads slot 72 + i, up to slot 87 for index 15. Slots 72 to 74 were also handed to
    // the superclass, so the first three entries are the same views as those fields.
    for (int i = 0; i < 16; i++) {
      this.mboundViewCom[i] = (TextView) bindings[72 + i];
    }
    this.mboundView88 = (LinearLayout) bindings[88];
    this.mboundView89 = (LinearLayout) bindings[89];
    this.mboundView90 = (LinearLayout) bindings[90];
    this.mboundView92 = (LinearLayout) bindings[92];
    this.mboundView93 = (TextView) bindings[93];
    // Every view tagged binding_<n> (1 to 93) loses its tag, as the generated code does.
    for (int i = 1; i <= 93; i++) {
      ((View) bindings[i]).setTag(null);
    }
    setRootTag(root);
    // listeners
    mCallback1 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 1);
    // The second argument is the source id passed back on a click: id 2 ends in setDecoded(true),
    // and a pass with flag 11 attaches this listener to the decoded button.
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
        // Only flag 11 (0x800) is set. It lies inside 0xe7f, so the pass redraws everything, and
        // it is the one flag that attaches the click listeners.
        mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including bits set by onFieldChange.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids other than 4, 6, 9 and 15, such as 2 (atis) or 16 (webcam), return false and change
    // nothing.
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
    // Flag 9 (0x200) makes the next pass read the feature switches again (useRunways, useAtis,
    // useAreaForecast, useMeteogram, useWebcam). They are read as plain fields, so a later change
    // to them shows only in a pass that some flag triggers.
    this.mMainViewModel = MainViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    // Tells listeners of this binding, which is itself observable, that property 9 changed.
    notifyPropertyChanged(9);
    // requestRebind schedules a pass; several setters in a row share it, because flags accumulate
    // until executeBindings clears them.
    super.requestRebind();
  }
  public void setViewModel(@Nullable DetailViewModel ViewModel) {
    // Flag 10 (0x400) makes the next pass read the new model's seven fields and register them in
    // place of the old ones. With null, every field registration is dropped and the views show
    // empty or hidden.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  /** Each observable field of the view model the expressions read has its own dirty flag. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // ObservableField.set reports field id 0, BR._all. The local id is the registration slot, so a
    // change to viewModel.location (slot 3) sets 1 << 3 = 0x8. Ids above 6 or other field ids set
    // nothing and return false.
    if (localFieldId >= 0 && localFieldId <= 6 && fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared together under the lock, so a bit set while the views are
      // drawn stays for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once, so a setter called during the pass cannot switch models halfway
    // through.
    DetailViewModel viewModel = mViewModel;
    MainViewModel mainViewModel = mMainViewModel;

    // 0xe7f holds flags 0 to 6, 9, 10 and 11, so flags 7 (callbacks) and 8 (isLoading) alone start
    // no redraw. For example, a new location sets 0x8, and 0x8 & 0xe7f = 0x8, so every view below
    // is recomputed, not only the ones that read location.
    if ((dirtyFlags & 0xe7fL) != 0) {
      // The root's context supplies the strings, colours and text helpers below.
      Context context = getRoot().getContext();
      ObservableField<Boolean> viewModelDecoded = null;
      ObservableField<Boolean> viewModelRunwayMap = null;
      ObservableField<Boolean> viewModelMeteogramSize = null;
      ObservableField<LocationDetail> viewModelLocation = null;
      ObservableField<Boolean> viewModelReady = null;
      ObservableField<Boolean> viewModelMonospace = null;
      ObservableField<Boolean> viewModelHasAreaForecast = null;
      // With no view model, all seven fields stay null: registrations are cleared, every flag
      // reads false and location is null.
      if (viewModel != null) {
        viewModelDecoded = viewModel.decoded;
        viewModelRunwayMap = viewModel.runwayMap;
        viewModelMeteogramSize = viewModel.meteogramSize;
        viewModelLocation = viewModel.location;
        viewModelReady = viewModel.ready;
        viewModelMonospace = viewModel.monospace;
        viewModelHasAreaForecast = viewModel.hasAreaForecast;
      }
      // Registration ids match onFieldChange and the flag map, from id 0 for decoded to id 6 for
      // hasAreaForecast.
      updateRegistration(0, viewModelDecoded);
      updateRegistration(1, viewModelRunwayMap);
      updateRegistration(2, viewModelMeteogramSize);
      updateRegistration(3, viewModelLocation);
      updateRegistration(4, viewModelReady);
      updateRegistration(5, viewModelMonospace);
      updateRegistration(6, viewModelHasAreaForecast);
      // safeUnbox turns a null Boolean into false, so an unset flag acts as off.
      boolean decoded = viewModelDecoded != null && ViewDataBinding.safeUnbox(viewModelDecoded.get());
      boolean runwayMap = viewModelRunwayMap != null && ViewDataBinding.safeUnbox(viewModelRunwayMap.get());
      boolean meteogramSize = viewModelMeteogramSize != null && ViewDataBinding.safeUnbox(viewModelMeteogramSize.get());
      boolean ready = viewModelReady != null && ViewDataBinding.safeUnbox(viewModelReady.get());
      boolean monospace = viewModelMonospace != null && ViewDataBinding.safeUnbox(viewModelMonospace.get());
      boolean hasAreaForecast = viewModelHasAreaForecast != null && ViewDataBinding.safeUnbox(viewModelHasAreaForecast.get());
      // Without a detail, metar and taf are null too, and each view below gets null text or hides.
      LocationDetail location = viewModelLocation != null ? viewModelLocation.get() : null;
      Metar metar = location != null ? location.metar : null;
      Taf taf = location != null ? location.taf : null;
      // A METAR or TAF counts as available only when it is present and its isAvailable returns
      // true.
      boolean metarAvailable = metar != null && metar.isAvailable();
      boolean tafAvailable = taf != null && taf.isAvailable();

      // checked state of the toggles
      CompoundButtonBindingAdapter.setChecked(this.decoded, decoded);
      // Each pair of radio buttons shows one state, so raw is checked exactly when decoded is not.
      CompoundButtonBindingAdapter.setChecked(this.raw, !decoded);
      CompoundButtonBindingAdapter.setChecked(this.runwayMap, runwayMap);
      CompoundButtonBindingAdapter.setChecked(this.runwayList, !runwayMap);
      CompoundButtonBindingAdapter.setChecked(this.meteogramLong, meteogramSize);
      CompoundButtonBindingAdapter.setChecked(this.meteogramShort, !meteogramSize);

      // app:isVisible="@{viewModel.ready}": nothing of the previous station shows before this one's detail
      BindingAdapters.showHide(this.layout, ready);

      // station
      this.toolbarTop.setTitle(location != null ? location.locationCode : null);
      // Null from a missing detail clears the text instead of keeping the last station's.
      TextViewBindingAdapter.setText(this.name, location != null ? location.getName() : null);
      BindingAdapters.setImageDrawable(this.flightrule, location != null ? location.getFlightruleIcon() : null);
      BindingAdapters.setImageDrawable(this.mountainous, location != null ? location.getMountainIcon() : null);
      // The mountain icon is set in any case but shown only for a mountainous station.
      BindingAdapters.showHide(this.mountainous, location != null && location.isMountainous());
      TextViewBindingAdapter.setText(this.regionCity, location != null ? location.getRegionCountryAsText() : null);
      // The METAR's station elevation is used when it has any characters; otherwise the detail's
      // own elevation text is used.
      TextViewBindingAdapter.setText(this.elevation, metar != null && metar.getStationElevation().length() > 0
          ? metar.getStationElevation() : location != null ? location.getElevationAsText() : null);
      TextViewBindingAdapter.setText(this.mboundView16, location != null ? location.getCoordinatesAsText(context) : null);
      TextViewBindingAdapter.setText(this.mboundView17, location != null ? location.getVariationAsText(context) : null);
      // The variation row shows only when showCWMM returns true for this context.
      BindingAdapters.showHide(this.mboundView17, location != null && location.showCWMM(context));
      CharSequence stationUrl = location != null ? location.getStationUrlAsText() : null;
      TextViewBindingAdapter.setText(this.stationUrl, stationUrl);
      // The station link hides when its text is null or empty.
      BindingAdapters.showHide(this.stationUrl, !TextUtils.isEmpty(stationUrl));

      // METAR: heading, raw text in the flight rule's colour, decoded parts
      TextViewBindingAdapter.setText(this.mboundView19, metar != null ? metar.getType() : null);
      TextViewBindingAdapter.setText(this.mboundView20, metar != null ? metar.getDateString() : null);
      TextViewBindingAdapter.setText(this.mboundView21, metar != null ? metar.getTimePeriod() : null);
      // The validity period is green for a valid METAR and red otherwise, including when there is
      // none.
      this.mboundView21.setTextColor(getColorFromResource(this.mboundView21, metar != null && metar.isValid() ? R.color.green : R.color.red));
      // This view shows exactly when there is no raw METAR text.
      BindingAdapters.showHide(this.mboundView22, metar == null || TextUtils.isEmpty(metar.getRaw_text()));
      // The raw block is the one shown in raw mode.
      BindingAdapters.showHide(this.mboundView23, !decoded);
      BindingAdapters.showHide(this.auto2, metar != null && metar.isAuto());
      BindingAdapters.showHide(this.auto, metar != null && metar.isAuto());
      // With no detail the colour is 0, a fully transparent ARGB value.
      int flightruleColor = location != null ? location.getFlightruleColor() : 0;
      // Both raw views get the same text and colour, and monospace decides below which one is
      // visible.
      for (TextView metarRaw : new TextView[]{this.metarRaw1, this.metarRaw2}) {
        TextViewBindingAdapter.setText(metarRaw, metar != null ? metar.getRaw_text() : null);
        metarRaw.setTextColor(flightruleColor);
      }
      // Monospace picks between the two raw views, so exactly one of them is visible.
      BindingAdapters.showHide(this.metarRaw1, !monospace);
      BindingAdapters.showHide(this.metarRaw2, monospace);
      // The decoded METAR block needs decoded mode and an available METAR.
      BindingAdapters.showHide(this.mboundView27, decoded && metarAvailable);
      BindingAdapters.setImageDrawable(this.mboundView29, location != null ? location.windDirectionIcon : null);
      TextViewBindingAdapter.setText(this.mboundView30, metar != null ? metar.getWind() : null);
      // The gust icon comes from the detail, while the gust text comes from the METAR.
      BindingAdapters.setImageDrawable(this.mboundView31, location != null ? location.windGustsIcon : null);
      TextViewBindingAdapter.setText(this.mboundView32, metar != null ? metar.gusts : null);
      // The gust icon and text appear only when the METAR's showGusts is set.
      BindingAdapters.showHide(this.mboundView31, metar != null && metar.showGusts);
      BindingAdapters.showHide(this.mboundView32, metar != null && metar.showGusts);
      // Each labelled row hides when its value is null or empty; for example, an empty
      // getWindShear() leaves the wind shear row out.
      labelled(this.visibility, context, R.string.detail_visibility, metar != null ? metar.getVisibility() : null);
      labelled(this.weather, context, R.string.detail_weather, metar != null ? metar.getWeather() : null);
      labelled(this.clouds, context, R.string.detail_clouds, metar != null ? metar.getClouds() : null);
      labelled(this.temperature, context, R.string.detail_temperature, metar != null ? metar.getTemperature() : null);
      labelled(this.dewpoint, context, R.string.detail_dewpoint, metar != null ? metar.getDewpoint() : null);
      labelled(this.pressure, context, R.string.detail_pressure, metar != null ? metar.getPressure() : null);
      labelled(this.winddshear, context, R.string.detail_windshear, metar != null ? metar.getWindShear() : null);
      labelled(this.runwayVisualRange, context, R.string.detail_rvr, metar != null ? metar.getRunwayVisualRange() : null);
      labelled(this.runwayConditions, context, R.string.detail_runway_conditions, metar != null ? metar.getRunwayConditions() : null);
      labelled(this.trends, context, R.string.detail_trend, metar != null ? metar.getTrend() : null);
      // The three temporary rows share one label and differ only in the METAR part they show.
      labelled(this.temporaryWeather, context, R.string.metar_Temporary, metar != null ? metar.getTemporaryWeather() : null);
      labelled(this.temporaryVisibility, context, R.string.metar_Temporary, metar != null ? metar.getTemporaryVisibility() : null);
      labelled(this.temporaryClouds, context, R.string.metar_Temporary, metar != null ? metar.getTemporaryClouds() : null);
      labelled(this.notDecoded, context, R.string.detail_not_decoded, metar != null ? metar.getNotDecoded() : null);
      // app:isVisible="@{viewModel.location.showCalculations(context)}"
      BindingAdapters.showHide(this.mboundView47, location != null && location.showCalculations(context));
      labelled(this.mboundView48to52[0], context, R.string.detail_density_altitude, metar != null ? metar.getDensityAltitude() : null);
      labelled(this.mboundView48to52[1], context, R.string.detail_pressure_altitude, metar != null ? metar.getPressureAltitude() : null);
      labelled(this.mboundView48to52[2], context, R.string.detail_freezing_level, metar != null ? metar.getFreezingLevel() : null);
      labelled(this.mboundView48to52[3], context, R.string.detail_wind_chill, metar != null ? metar.getWindChill() : null);
      labelled(this.mboundView48to52[4], context, R.string.detail_heat_index, metar != null ? metar.getHeatindex() : null);

      // TAF: period, raw text (coloured by flight rule when flightrule_taf_raw is set) or decoded forecast
      TextViewBindingAdapter.setText(this.mboundView53, tafAvailable ? taf.getDateString() : null);
      // The TAF texts need an available TAF; otherwise null clears them.
      TextViewBindingAdapter.setText(this.mboundView54, tafAvailable ? taf.getTimePeriod() : null);
      // The period is green only for an available and valid TAF, so a missing TAF is red like an
      // invalid one.
      this.mboundView54.setTextColor(getColorFromResource(this.mboundView54, tafAvailable && taf.valid ? R.color.green : R.color.red));
      // This view is the counterpart of the TAF sections and shows exactly when no TAF is
      // available.
      BindingAdapters.showHide(this.mboundView55, !tafAvailable);
      // The raw TAF block needs raw mode and an available TAF.
      BindingAdapters.showHide(this.mboundView56, !decoded && tafAvailable);
      // The raw text is set whenever a TAF exists, even one that is not available; visibility
      // decides whether it is seen.
      TextViewBindingAdapter.setText(this.tafRaw1, taf != null ? taf.getRaw() : null);
      TextViewBindingAdapter.setText(this.tafRaw2, taf != null ? taf.getRaw() : null);
      BindingAdapters.showHide(this.tafRaw1, !monospace);
      BindingAdapters.showHide(this.tafRaw2, monospace);
      TextViewBindingAdapter.setText(this.forecast, taf != null ? taf.getForecast() : null);
      BindingAdapters.showHide(this.forecast, decoded && tafAvailable);

      // remarks: decoded ones are rows of listRemarks, the others the METAR's remark text
      CharSequence remarks = metar != null ? metar.getRemarks() : null;
      // The remark text hides when it is null or empty.
      TextViewBindingAdapter.setText(this.remarks, remarks);
      BindingAdapters.showHide(this.remarks, !TextUtils.isEmpty(remarks));
      // The remarks section needs decoded mode and a METAR with either remark text or at least one
      // decoded remark, so a METAR with neither keeps it hidden.
      BindingAdapters.showHide(this.mboundView60, decoded && metar != null
          && (!TextUtils.isEmpty(remarks) || !metar.getDecodedRemarks().isEmpty()));

      // runways: the list or the map with the wind browser
      BindingAdapters.showHide(this.mboundView62, mainViewModel != null && mainViewModel.useRunways && location != null && location.hasRunways);
      // runwayMap switches between the list and the map, and the wind browse buttons go with the
      // map.
      BindingAdapters.showHide(this.listRunways, !runwayMap);
      BindingAdapters.showHide(this.runwayMapImage, runwayMap);
      BindingAdapters.showHide(this.browseWind, runwayMap);

      // time, sun and moon
      TextViewBindingAdapter.setText(this.mboundView66, location != null ? location.getTimeAsText(context) + "   " + location.getTimeSubAsText(context) : null);
      TextViewBindingAdapter.setText(this.mboundView67, location != null ? location.getTimezoneAsText() : null);
      TextViewBindingAdapter.setText(this.mboundView68, location != null ? location.getSummertimeAsText(context) : null);
      TextViewBindingAdapter.setText(this.sunriseSunset, location != null ? location.getSunriseSunsetAsText(context) : null);
      CharSequence moon = location != null ? location.getMoonAsText(context) : null;
      TextViewBindingAdapter.setText(this.moon, moon);
      // The moon row hides when its text is null or empty.
      BindingAdapters.showHide(this.moon, !TextUtils.isEmpty(moon));

      // frequencies: each slot that holds a frequency or a phone number
      BindingAdapters.showHide(this.mboundView71, location != null && location.isHasCommunication());
      // This is null when there is no detail; each of the 16 slots then gets null text and hides.
      List<CommunicationView> communications = location != null ? location.getCommunications() : null;
      // Slot i shows communication i. With 3 entries, slots 0 to 2 are filled and 3 to 15 are
      // cleared and hidden; entries past index 15 have no slot.
      for (int i = 0; i < this.mboundViewCom.length; i++) {
        CommunicationView com = communications != null && i < communications.size() ? communications.get(i) : null;
        // The text is the name, then ": ", then the HTML part (empty when null) and, only for a
        // non-empty phone, a new line with the phone.
        TextViewBindingAdapter.setText(this.mboundViewCom[i], com != null ? TextUtils.concat(com.getName(), ": ",
            com.getHtml() != null ? com.getHtml() : "", com.getPhone().isEmpty() ? "" : "\n" + com.getPhone()) : null);
        // An invalid entry still gets its text but stays hidden.
        BindingAdapters.showHide(this.mboundViewCom[i], com != null && com.isValid());
      }

      // the sections the features open
      BindingAdapters.showHide(this.mboundView88, mainViewModel != null && mainViewModel.useAtis && location != null && location.isHasAtis());
      // The area forecast section needs the feature switch and the observable hasAreaForecast
      // flag, so it follows that flag's changes.
      BindingAdapters.showHide(this.mboundView89, mainViewModel != null && mainViewModel.useAreaForecast && hasAreaForecast);
      // The meteogram section needs the feature switch and the detail's hasMeteogram.
      BindingAdapters.showHide(this.mboundView90, mainViewModel != null && mainViewModel.useMeteogram && location != null && location.hasMeteogram);
      // The provider name is set even when the meteogram section is hidden.
      TextViewBindingAdapter.setText(this.meteogramProviderName, location != null ? location.getMeteogramDataProvider() : null);
      // The webcam section depends on the feature switch alone, not on the station.
      BindingAdapters.showHide(this.mboundView92, mainViewModel != null && mainViewModel.useWebcam);
      String dataProvider = location != null ? location.getDataProvider() : null;
      // The provider name fills a format string; without one, the row is cleared and hidden.
      TextViewBindingAdapter.setText(this.mboundView93, dataProvider != null ? context.getString(R.string.detail_data_provider, dataProvider) : null);
      BindingAdapters.showHide(this.mboundView93, dataProvider != null);
    }
    // batch finished
    if ((dirtyFlags & 0x800L) != 0) {
      // Listeners are attached only in a pass carrying flag 11, that is, after invalidateAll. They
      // read mViewModel at click time, so a later setViewModel needs no new listeners.
      this.raw.setOnClickListener(mCallback1);
      this.decoded.setOnClickListener(mCallback2);
      this.runwayList.setOnClickListener(mCallback3);
      this.runwayMap.setOnClickListener(mCallback4);
      this.browsePrevious.setOnClickListener(mCallback5);
      this.browseNext.setOnClickListener(mCallback6);
      this.meteogramShort.setOnClickListener(mCallback7);
      this.meteogramLong.setOnClickListener(mCallback8);
    }
  }

  /** android:text="@{TextUtils.concat(@string/label, ": ", value)}", shown only with a value. */
  private static void labelled(TextView view, Context context, int label, CharSequence value) {
    // Empty or null values hide the row; otherwise the text is the label resource, then ": ", then
    // the value.
    boolean hasValue = !TextUtils.isEmpty(value);
    TextViewBindingAdapter.setText(view, hasValue ? TextUtils.concat(context.getString(label), ": ", value) : null);
    BindingAdapters.showHide(view, hasValue);
  }

  // Listener Stub Implementations
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The model is read at click time; with none, the click is ignored.
    DetailViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    // Ids pair up by button: 1 and 2 are raw and decoded, 3 and 4 are runway list and map, 5 and 6
    // are previous and next wind component, and 7 and 8 are short and long meteogram.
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
      flag 3 (0x8L): viewModel.location
      flag 4 (0x10L): viewModel.ready
      flag 5 (0x20L): viewModel.monospace
      flag 6 (0x40L): viewModel.hasAreaForecast
      flag 7 (0x80L): callbacks
      flag 8 (0x100L): isLoading
      flag 9 (0x200L): mainViewModel
      flag 10 (0x400L): viewModel
      flag 11 (0x800L): null
  flag mapping end*/
  //end
}
