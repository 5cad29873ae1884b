/*
 * Declares the public face of the location_list_item binding: three named views, a LocationList
 * and a click callback held as bindable fields, and static factories that inflate or bind that
 * layout. Concrete subclasses supply the setters, which mark the binding for a rebind.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.LocationList;
import com.evsavio.android.aeroweather.ui.callback.LocationListClickCallback;

/**
 * A binding class for an item displaying a LocationList.
 */
public abstract class LocationListItemBinding extends ViewDataBinding {

    /**
     * Stores the three views located by the subclass's mapping; the superclass receives the local
     * field count that the subclass chooses.
     */
    protected LocationListItemBinding(Object _bindingComponent, @NonNull View root, int _localFieldCount
        , TextView content, TextView icao, View locationDivider
    ) {
        super(_bindingComponent, root, _localFieldCount);
        this.content = content;
        this.icao = icao;
        this.locationDivider = locationDivider;
    }

    @NonNull
    public static LocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed location_list_item layout and returns its binding,
        // cast to this type.
        return ViewDataBinding.<LocationListItemBinding>inflateInternal(inflater, R.layout.location_list_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LocationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LocationListItemBinding>inflateInternal(inflater, R.layout.location_list_item, null, false, component);
    }

    /**
     * Wraps an already inflated view, which must come from location_list_item for the cast below
     * to hold.
     */
    public static LocationListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocationListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LocationListItemBinding)bind(component, view, R.layout.location_list_item);
    }
    public abstract void setCallback(@Nullable LocationListClickCallback Callback);
    @Nullable
    public LocationListClickCallback getCallback() {
        // Returns the last value passed to setCallback, or null if none was set.
        return mCallback;
    }
    public abstract void setLocationList(@Nullable LocationList LocationList);
    @Nullable
    public LocationList getLocationList() {
        return mLocationList;
    }

    /**
     * Bindable so that notifyPropertyChanged from the subclass setters reaches registered
     * observers.
     */
    @Bindable
    protected LocationListClickCallback mCallback;
    @Bindable
    protected LocationList mLocationList;

    /**
     * Name text, filled from the LocationList's name.
     */
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView icao;
    @NonNull
    public final View locationDivider;
}
