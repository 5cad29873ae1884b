/*
 * Concrete binding for a location search row. It copies a LocationList's name, location code,
 * country and group flag into the views, and forwards row clicks and checkbox toggles to a
 * LocationListClickCallback. Each setter stores its value, sets its own dirty bit (0x1 for the
 * callback, 0x2 for the row) and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and updates only what they select. The two listener objects are created once
 * in the constructor. They call back into the _internalCallback methods, which read the current
 * callback and row when the event happens.
 */
package com.evsavio.android.aeroweather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;

public class LocationSearchItemBindingImpl extends LocationSearchItemBinding implements com.evsavio.android.aeroweather.generated.callback.OnClickListener.Listener, com.evsavio.android.aeroweather.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is located by id. The array size of 7 passed in the constructor covers
        // slots 0 through 6.
        sViewsWithIds.put(R.id.location_divider, 6);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;

    public LocationSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LocationSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.content.setTag(null);
        this.icao.setTag(null);
        this.isInGroup.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.evsavio.android.aeroweather.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.evsavio.android.aeroweather.generated.callback.OnCheckedChangeListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone selects both the row-value block (mask 0x6) and listener
                // attachment.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 sets the callback and id 7 sets the row. Any other id returns false so the caller
        // knows the variable does not belong to this layout.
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

    public void setCallback(@Nullable com.evsavio.android.aeroweather.ui.callback.LocationListClickCallback Callback) {
        this.mCallback = Callback;
        // The bit is set under the same lock that executeBindings uses to read and clear it.
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them at once. A setter that runs during this
            // pass sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String locationListLocationCode = null;
        boolean locationListInGroup = false;
        com.evsavio.android.aeroweather.model.LocationList locationList = mLocationList;
        java.lang.String locationListCountry = null;
        java.lang.String locationListName = null;

        // 0x6 combines the row bit 0x2 with the full-refresh bit 0x4. For example, after only
        // setCallback, dirtyFlags is 0x1, and 0x1 & 0x6 is 0, so no row fields are read or
        // written.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null row all four values keep their defaults: the three texts are set to
                // null and the checkbox is unchecked.
                if (locationList != null) {
                    // read locationList.locationCode
                    locationListLocationCode = locationList.getLocationCode();
                    // read locationList.inGroup
                    locationListInGroup = locationList.isInGroup();
                    // read locationList.country
                    locationListCountry = locationList.getCountry();
                    // read locationList.name
                    locationListName = locationList.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, locationListName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icao, locationListLocationCode);
            // On the first pass this runs before the checked listener is attached, so the initial
            // state does not reach the callback. On later row changes the listener is already
            // attached, so a differing value also fires onCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.isInGroup, locationListInGroup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, locationListCountry);
        }
        // Listeners are attached only on a full refresh. Later setter calls never reattach them,
        // and they do not need to, because the callback is read at event time.
        if ((dirtyFlags & 0x4L) != 0) {
            // A null InverseBindingListener means toggling the box does not write back into the
            // row. The change reaches the app only through the callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.isInGroup, mCallback2, (androidx.databinding.InverseBindingListener)null);
            this.mboundView1.setOnClickListener(mCallback1);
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

        // Fields are copied into locals first, so the null check and the call see the same
        // callback. The row passed may still be null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onClick(locationList);
        }
    }
    /**
     * Forwards the new checked state together with the current row, ignoring sourceId and the
     * button. Nothing happens while no callback is set.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.evsavio.android.aeroweather.ui.callback.LocationListClickCallback callback = mCallback;
        // locationList
        com.evsavio.android.aeroweather.model.LocationList locationList = mLocationList;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onCheckedChanged(locationList, callbackArg_1);
        }
    }
}
