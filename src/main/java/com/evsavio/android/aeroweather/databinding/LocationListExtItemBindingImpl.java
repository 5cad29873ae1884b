/*
 * Binds one LocationListExt to a list row of 38 mapped views and forwards clicks on the row root
 * to a LocationListExtClickCallback. The setters store the item or callback, set a dirty bit under
 * the object lock and request a rebind. executeBindings later takes and clears those bits, reads
 * every shown value from the item into locals, then pushes text, icons, a text colour, showHide
 * flags and a text style into the views. The root click listener is attached only in a pass that
 * follows invalidateAll. Each click reads the current callback and item at that moment. The view
 * model is stored but feeds no view.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsavio.android.aeroweather.R;

/**
 * Implements OnClickListener.Listener and hands itself to the mCallback7 wrapper, whose clicks
 * arrive in _internalCallbackOnClick.
 */
public class LocationListExtItemBindingImpl extends LocationListExtItemBinding  implements com.evsavio.android.aeroweather.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id, so all 38 slots of the mapBindings array are
     * filled from the views' binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Country header block. Its showHide flag is the item's isFirstInCountry, while the divider's
     * flag is the inverse of isLastInCountry.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TableLayout mboundView10;
    @NonNull
    private final android.widget.TableLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Country icon, set from getCountryIcon next to the country text in mboundView3.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Raw-data row. Its flag is the inverse of isShowDataDecoded, so it always gets the opposite
     * flag from the decoded rows 24 and 28 in the same pass.
     */
    @NonNull
    private final android.widget.TableRow mboundView21;
    /**
     * Raw text. It is the only view whose text appearance is switched, and that happens only on
     * API 23 and later.
     */
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TableRow mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TableRow mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView30;
    @NonNull
    private final android.widget.TableLayout mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    /**
     * Time text. It is the only view whose text colour is set: green when the item is valid, and
     * red otherwise, including when no item is bound.
     */
    @NonNull
    private final android.widget.TextView mboundView33;
    @NonNull
    private final android.widget.TableLayout mboundView34;
    @NonNull
    private final android.widget.TableRow mboundView35;
    @NonNull
    private final android.widget.TextView mboundView36;
    /**
     * Gets the inverse of isAvailable, so its flag is always opposite to that of the tables
     * mboundView10, 13, 31 and 34.
     */
    @NonNull
    private final android.widget.TableLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TableRow mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    // dirty flag bits: 0x1 callback, 0x2 locationListExt, 0x8 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 38-slot array, indexed by each view's binding tag number,
     * that the private constructor then casts slot by slot.
     */
    public LocationListExtItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the nine publicly exposed views to the superclass with a local field count of 0,
     * because no observable field is watched. The remaining views are kept in the private
     * mboundView fields.
     */
    private LocationListExtItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[37]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            );
        // The binding tags are only needed while mapBindings locates views, so each is cleared
        // once its view has been captured.
        this.content.setTag(null);
        this.flightrule.setTag(null);
        this.hastaf1a.setTag(null);
        this.hastaf1b.setTag(null);
        this.hastaf2.setTag(null);
        this.icao.setTag(null);
        this.locationDivider.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TableLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.widget.TableLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TableRow) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TableRow) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (android.widget.TableRow) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TableLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TableLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TableRow) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView4 = (android.widget.TableLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TableRow) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.windDirection.setTag(null);
        this.windGustsIcon.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // listeners
        mCallback7 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8 and schedules the first executeBindings.
        // That pass both binds data, since 0x8 lies inside the 0xa mask, and attaches the click
        // listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because 0x8 alone forces everything: every data check in
     * executeBindings uses 0xa, which contains 0x8, and the listener check uses 0x8 itself.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock used by the setters and executeBindings. Any set bit
     * counts as pending, including 0x1 left by setCallback alone, even though such a pass changes
     * no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 3, 8 and 15 route to the three setters. A value of the wrong type throws
     * ClassCastException at the cast, and any other id returns false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCallback((com.evsavio.android.aeroweather.ui.callback.LocationListExtClickCallback) variable);
        }
        else if (8 == variableId) {
            setLocationListExt((com.evsavio.android.aeroweather.model.LocationListExt) variable);
        }
        else if (15 == variableId) {
            setViewModel((com.evsavio.android.aeroweather.viewmodel.ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and fires property change 3. executeBindings never tests 0x1, because
     * _internalCallbackOnClick reads mCallback when the click happens, so a new callback takes
     * effect with no view update: 0x1 & 0xa and 0x1 & 0x8 are both 0.
     */
    public void setCallback(@Nullable com.evsavio.android.aeroweather.ui.callback.LocationListExtClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which lies inside the 0xa mask, so the next executeBindings rereads every
     * value from the new item. Null is accepted and leaves all locals at their defaults.
     */
    public void setLocationListExt(@Nullable com.evsavio.android.aeroweather.model.LocationListExt LocationListExt) {
        this.mLocationListExt = LocationListExt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Only stores the view model: no dirty bit is set, no rebind is requested and no property
     * change is fired.
     */
    public void setViewModel(@Nullable com.evsavio.android.aeroweather.viewmodel.ListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * With zero local fields registered there is nothing observed here, so every field change
     * reports false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a setter that runs during the pass sets
     * bits for the next pass instead of having them wiped. All values are read into locals first
     * and only then written to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used whenever the item is null or the block below is skipped: null strings,
        // false flags, and 0 for the colour and the style id.
        java.lang.String locationListExtCountry = null;
        java.lang.String locationListExtName = null;
        java.lang.String locationListExtLocationCode = null;
        android.graphics.drawable.Drawable locationListExtWindDirectionIcon = null;
        android.graphics.drawable.Drawable locationListExtTafIcon = null;
        android.graphics.drawable.Drawable locationListExtFlightruleIcon = null;
        android.graphics.drawable.Drawable locationListExtCountryIcon = null;
        android.graphics.drawable.Drawable locationListExtGustsIcon = null;
        boolean locationListExtIsValid = false;
        boolean locationListExtIsShowMonospace = false;
        boolean locationListExtIsShowDistance = false;
        boolean locationListExtHasGusts = false;
        boolean locationListExtIsLastInCountry = false;
        boolean locationListExtIsFirstInCountry = false;
        boolean locationListExtIsAvailable = false;
        boolean locationListExtIsShowDataDecoded = false;
        boolean locationListExtIsLastInCountryNot = false;
        boolean locationListExtIsAvailableNot = false;
        boolean locationListExtIsShowDataDecodedNot = false;
        java.lang.String locationListExtWindAsText = null;
        java.lang.String locationListExtRawAsText = null;
        java.lang.String locationListExtGustsAsText = null;
        java.lang.String locationListExtDistanceAsText = null;
        java.lang.String locationListExtConditionsAsText = null;
        java.lang.String locationListExtWeatherConditionAsText = null;
        java.lang.String locationListExtTemperaturAsText = null;
        java.lang.String locationListExtPressureAsText = null;
        java.lang.String locationListExtVisibilityAsText = null;
        java.lang.String locationListExtHumidityAsText = null;
        java.lang.String locationListExtTimeAsText = null;
        java.lang.String javaLangStringValueOfLocationListExtWindAsText = null;
        java.lang.String javaLangStringValueOfLocationListExtRawAsText = null;
        java.lang.String javaLangStringValueOfLocationListExtGustsAsText = null;
        java.lang.String javaLangStringValueOfLocationListExtDistanceAsText = null;
        java.lang.String javaLangStringValueOfLocationListExtConditionsAsText = null;
        java.lang.String javaLangStringValueOfLocationListExtWeatherConditionAsText = null;
        java.lang.String javaLangStringValueOfLocationListExtTemperaturAsText = null;
        java.lang.String javaLangStringValueOfLocationListExtPressureAsText = null;
        java.lang.String javaLangStringValueOfLocationListExtVisibilityAsText = null;
        java.lang.String javaLangStringValueOfLocationListExtHumidityAsText = null;
        java.lang.String javaLangStringValueOfLocationListExtTimeAsText = null;
        int locationListExtIsValidAndroidColorGreenAndroidColorRed = 0;
        int AndroidUtilTypedValueValue = 0;
        // Read into a local once, so one pass works on one item throughout even if
        // mLocationListExt is replaced meanwhile.
        com.evsavio.android.aeroweather.model.LocationListExt locationListExt = mLocationListExt;

        // True for bit 0x2 (a new item) or 0x8 (invalidateAll). For example, after
        // setLocationListExt the flags are 0x2, and 0x2 & 0xa = 0x2, so the block runs.
        if ((dirtyFlags & 0xaL) != 0) {
                // Some values come from getters and some straight from the item's public fields.
                // With a null item every one of them keeps its default.
                if (locationListExt != null) {
                    // read locationListExt.isValid()
                    locationListExtIsValid = locationListExt.isValid();
                    // read locationListExt.windDirectionIcon
                    locationListExtWindDirectionIcon = locationListExt.getWindDirectionIcon();
                    // read locationListExt.isShowMonospace()
                    locationListExtIsShowMonospace = locationListExt.isShowMonospace();
                    // read locationListExt.country
                    locationListExtCountry = locationListExt.country;
                    // read locationListExt.tafIcon
                    locationListExtTafIcon = locationListExt.getTafIcon();
                    // read locationListExt.windAsText
                    locationListExtWindAsText = locationListExt.windAsText;
                    // read locationListExt.isShowDistance()
                    locationListExtIsShowDistance = locationListExt.isShowDistance();
                    // read locationListExt.rawAsText
                    locationListExtRawAsText = locationListExt.rawAsText;
                    // read locationListExt.gustsAsText
                    locationListExtGustsAsText = locationListExt.gustsAsText;
                    // read locationListExt.distanceAsText
                    locationListExtDistanceAsText = locationListExt.distanceAsText;
                    // read locationListExt.hasGusts
                    locationListExtHasGusts = locationListExt.hasGusts;
                    // read locationListExt.conditionsAsText
                    locationListExtConditionsAsText = locationListExt.conditionsAsText;
                    // read locationListExt.isLastInCountry()
                    locationListExtIsLastInCountry = locationListExt.isLastInCountry();
                    // read locationListExt.countryIcon
                    locationListExtCountryIcon = locationListExt.getCountryIcon();
                    // read locationListExt.isAvailable()
                    locationListExtIsAvailable = locationListExt.isAvailable();
                    // read locationListExt.weatherConditionAsText
                    locationListExtWeatherConditionAsText = locationListExt.weatherConditionAsText;
                    // read locationListExt.name
                    locationListExtName = locationListExt.getName();
                    // read locationListExt.isFirstInCountry()
                    locationListExtIsFirstInCountry = locationListExt.isFirstInCountry();
                    // read locationListExt.temperaturAsText
                    locationListExtTemperaturAsText = locationListExt.temperaturAsText;
                    // read locationListExt.pressureAsText
                    locationListExtPressureAsText = locationListExt.pressureAsText;
                    // read locationListExt.locationCode
                    locationListExtLocationCode = locationListExt.locationCode;
                    // read locationListExt.isShowDataDecoded()
                    locationListExtIsShowDataDecoded = locationListExt.isShowDataDecoded();
                    // read locationListExt.visibilityAsText
                    locationListExtVisibilityAsText = locationListExt.visibilityAsText;
                    // read locationListExt.humidityAsText
                    locationListExtHumidityAsText = locationListExt.humidityAsText;
                    // read locationListExt.timeAsText
                    locationListExtTimeAsText = locationListExt.timeAsText;
                    // read locationListExt.gustsIcon
                    locationListExtGustsIcon = locationListExt.getGustsIcon();
                    // read locationListExt.flightruleIcon
                    locationListExtFlightruleIcon = locationListExt.getFlightruleIcon();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(locationListExtIsValid) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read locationListExt.isValid() ? @color/green : @color/red
                locationListExtIsValidAndroidColorGreenAndroidColorRed = getColorFromResource(mboundView33, locationListExtIsValid ? R.color.green : R.color.red);
                // String.valueOf(Object) turns a null text into the four characters "null", so
                // these views show that word when the item or that field is null. Name, country
                // and location code skip this step and reach setText as null.
                javaLangStringValueOfLocationListExtWindAsText = java.lang.String.valueOf(locationListExtWindAsText);
                javaLangStringValueOfLocationListExtRawAsText = java.lang.String.valueOf(locationListExtRawAsText);
                javaLangStringValueOfLocationListExtGustsAsText = java.lang.String.valueOf(locationListExtGustsAsText);
                javaLangStringValueOfLocationListExtDistanceAsText = java.lang.String.valueOf(locationListExtDistanceAsText);
                javaLangStringValueOfLocationListExtConditionsAsText = java.lang.String.valueOf(locationListExtConditionsAsText);
                // The divider gets this inverse, so the item whose isLastInCountry is true passes
                // false to showHide.
                locationListExtIsLastInCountryNot = !locationListExtIsLastInCountry;
                // With a null item isAvailable is false, so mboundView4 receives true while the
                // four availability tables receive false.
                locationListExtIsAvailableNot = !locationListExtIsAvailable;
                javaLangStringValueOfLocationListExtWeatherConditionAsText = java.lang.String.valueOf(locationListExtWeatherConditionAsText);
                javaLangStringValueOfLocationListExtTemperaturAsText = java.lang.String.valueOf(locationListExtTemperaturAsText);
                javaLangStringValueOfLocationListExtPressureAsText = java.lang.String.valueOf(locationListExtPressureAsText);
                // Negated once so row 21 can take the opposite of the flag shared by the decoded
                // rows and texts.
                locationListExtIsShowDataDecodedNot = !locationListExtIsShowDataDecoded;
                javaLangStringValueOfLocationListExtVisibilityAsText = java.lang.String.valueOf(locationListExtVisibilityAsText);
                javaLangStringValueOfLocationListExtHumidityAsText = java.lang.String.valueOf(locationListExtHumidityAsText);
                javaLangStringValueOfLocationListExtTimeAsText = java.lang.String.valueOf(locationListExtTimeAsText);
            if((dirtyFlags & 0xaL) != 0) {
                if(!locationListExtIsShowMonospace) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read !locationListExt.isShowMonospace() ? @style/LocationDataMono : @style/LocationData
                AndroidUtilTypedValueValue = ((!locationListExtIsShowMonospace) ? (R.style.LocationDataMono) : (R.style.LocationData));
        }
        // Bit 0x8 is set only by invalidateAll, so the root listener is attached once per
        // invalidation. mCallback7 is final, so a data-only pass has nothing to re-attach.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
        }
        // Uses the same 0xa mask as the read block, so views are written only in passes where the
        // locals were filled.
        if ((dirtyFlags & 0xaL) != 0) {
            // The name goes to both content and mboundView5, and the location code to both icao
            // and mboundView6, so each pair always shows the same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, locationListExtName);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.setImageDrawable(this.flightrule, locationListExtFlightruleIcon);
            // One TAF icon is set on three image views: hastaf1a, hastaf1b and hastaf2.
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.setImageDrawable(this.hastaf1a, locationListExtTafIcon);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.setImageDrawable(this.hastaf1b, locationListExtTafIcon);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.setImageDrawable(this.hastaf2, locationListExtTafIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icao, locationListExtLocationCode);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.locationDivider, locationListExtIsLastInCountryNot);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView1, locationListExtIsFirstInCountry);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView10, locationListExtIsAvailable);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView13, locationListExtIsAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, javaLangStringValueOfLocationListExtWindAsText);
            // hasGusts drives three views: mboundView16, the gusts text mboundView18 and
            // windGustsIcon. The gusts text is still written when the flag is false.
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView16, locationListExtHasGusts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, javaLangStringValueOfLocationListExtGustsAsText);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView18, locationListExtHasGusts);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, javaLangStringValueOfLocationListExtTemperaturAsText);
            // Temperature mboundView19, weather mboundView25 and rows 24 and 28 share the
            // isShowDataDecoded flag. The humidity text mboundView26 gets no flag of its own.
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView19, locationListExtIsShowDataDecoded);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.setImageDrawable(this.mboundView2, locationListExtCountryIcon);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView21, locationListExtIsShowDataDecodedNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, javaLangStringValueOfLocationListExtRawAsText);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView24, locationListExtIsShowDataDecoded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, javaLangStringValueOfLocationListExtWeatherConditionAsText);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView25, locationListExtIsShowDataDecoded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, javaLangStringValueOfLocationListExtHumidityAsText);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView28, locationListExtIsShowDataDecoded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, javaLangStringValueOfLocationListExtVisibilityAsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, locationListExtCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, javaLangStringValueOfLocationListExtPressureAsText);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView31, locationListExtIsAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, javaLangStringValueOfLocationListExtConditionsAsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, javaLangStringValueOfLocationListExtTimeAsText);
            // The colour int comes from getColorFromResource against mboundView33, so a null item,
            // with isValid false, yields the red resource.
            this.mboundView33.setTextColor(locationListExtIsValidAndroidColorGreenAndroidColorRed);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView34, locationListExtIsAvailable);
            // Distance text is written to both mboundView36 and mboundView9, which are paired with
            // rows 35 and 8. Both rows take the isShowDistance flag.
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView35, locationListExtIsShowDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView36, javaLangStringValueOfLocationListExtDistanceAsText);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView4, locationListExtIsAvailableNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, locationListExtName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, locationListExtLocationCode);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.mboundView8, locationListExtIsShowDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, javaLangStringValueOfLocationListExtDistanceAsText);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.setImageDrawable(this.windDirection, locationListExtWindDirectionIcon);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.setImageDrawable(this.windGustsIcon, locationListExtGustsIcon);
            com.evsavio.android.aeroweather.ui.adapter.BindingAdapters.showHide(this.windGustsIcon, locationListExtHasGusts);
            // setTextAppearance(int) exists only from API 23, so on older devices mboundView22
            // keeps the style from its layout. The id passed is LocationDataMono when
            // isShowMonospace is false and LocationData when it is true.
            if(getBuildSdkInt() >= 23) {
                this.mboundView22.setTextAppearance(AndroidUtilTypedValueValue);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        com.evsavio.android.aeroweather.ui.callback.LocationListExtClickCallback callback = mCallback;
        // locationListExt
        com.evsavio.android.aeroweather.model.LocationListExt locationListExt = mLocationListExt;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // sourceId is ignored because this class has a single click source. With no callback set
        // the click does nothing, while a null item is still passed to a callback that is set.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onClick(locationListExt);
        }
    }
}
