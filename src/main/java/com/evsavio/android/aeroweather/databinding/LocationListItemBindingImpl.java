/*
 * Binds one LocationList to the location_list_item layout, filling its name, location code and
 * country texts, and forwards clicks on the root view to a LocationListClickCallback together with
 * the current item. Setters set dirty bits under the object lock and request a rebind.
 * executeBindings then takes and clears the bits and writes the views in one pass. The root
 * listener is attached only in a pass that follows invalidateAll.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsavio.android.aeroweather.R;

/**
 * An item displaying a LocationList.
 */
public class LocationListItemBindingImpl extends LocationListItemBinding implements com.evsavio.android.aeroweather.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the location_divider id to slot 4, so mapBindings finds the divider by its id
        // rather than by a binding tag. No value is ever bound to it here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.location_divider, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // dirty flag bits: 0x1 callback, 0x2 locationList, 0x4 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slots 0 to 4 are filled by mapBindings: the root, three texts and the divider.
     */
    public LocationListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LocationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // The binding tags are needed only while views are mapped, so they are cleared once each
        // view is captured. The divider, found by id, keeps its tag.
        this.content.setTag(null);
        this.icao.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x4, so the first pass writes all three texts (0x4 lies in the 0x6
        // mask) and attaches the root click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including 0x1 left by setCallback alone, even though such a
     * pass changes no view.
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
     * Ids 3 and 7 route to the setters. A value of the wrong type throws ClassCastException, and
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCallback((com.evsavio.android.aeroweather.ui.callback.LocationListClickCallback) variable);
        }
        else if (7 == variableId) {
            setLocationList((com.evsavio.android.aeroweather.model.LocationList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 matches neither mask in executeBindings, because the click handler reads mCallback
     * when the click happens.
     */
    @Override
    public void setCallback(@Nullable com.evsavio.android.aeroweather.ui.callback.LocationListClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies in the 0x6 mask, so the texts are rewritten. A null list sets all three texts
     * to null.
     */
    @Override
    public void setLocationList(@Nullable com.evsavio.android.aeroweather.model.LocationList LocationList) {
        this.mLocationList = LocationList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock, so setter calls made during the pass set
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationListName = null;
        java.lang.String locationListCountry = null;
        java.lang.String locationListLocationCode = null;
        com.evsavio.android.aeroweather.model.LocationList locationList = mLocationList;

        // For example, after setLocationList the flags are 0x2, and 0x2 & 0x6 = 0x2, so the texts
        // update while the 0x4 listener step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (locationList != null) {
                    // read locationList.name
                    locationListName = locationList.getName();
                    // read locationList.locationCode
                    locationListLocationCode = locationList.getLocationCode();
                    // read locationList.country
                    locationListCountry = locationList.getCountry();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, locationListName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icao, locationListLocationCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, locationListCountry);
        }
        // mCallback1 is final, so the listener needs attaching only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        com.evsavio.android.aeroweather.ui.callback.LocationListClickCallback callback = mCallback;
        // locationList
        com.evsavio.android.aeroweather.model.LocationList locationList = mLocationList;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // Reads the callback and item at click time. With no callback the click is dropped, while
        // a null item is still passed on.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onClick(locationList);
        }
    }
}
