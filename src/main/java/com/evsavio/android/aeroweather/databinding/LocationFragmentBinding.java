/*
 * Holds typed references to the views of the location_fragment layout, plus the four values its
 * layout expressions read: callbacks, a loading flag, a MainViewModel and a DetailViewModel. Every
 * static inflate and bind method ends in ViewDataBinding, which inflates or binds
 * R.layout.location_fragment and returns an instance of this type. The constructor stores each
 * passed view once in a final field. The setters for the four values are abstract, so a subclass
 * decides how a value is stored, while the getters here only return the field. Until a setter
 * runs, its getter returns null, or false for the loading flag.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.ui.callback.LocationCallback;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;

/**
 * Abstract, so it is never constructed directly; callers get instances only from the static
 * factories below, which return whatever ViewDataBinding builds for this layout id.
 */
public abstract class LocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView areaForecastAreaName;

  @NonNull
  public final TextView areaForecastAviation;

  @NonNull
  public final TextView areaForecastDataProviderName;

  @NonNull
  public final TextView areaForecastDate;

  @NonNull
  public final TextView areaForecastFulltext;

  @NonNull
  public final TextView areaForecastShortterm;

  @NonNull
  public final TextView areaForecastSynopsis;

  @NonNull
  public final ImageView auto;

  @NonNull
  public final ImageView auto2;

  @NonNull
  public final Button browseNext;

  @NonNull
  public final Button browsePrevious;

  @NonNull
  public final LinearLayout browseWind;

  @NonNull
  public final TextView clouds;

  @NonNull
  public final TextView com0;

  @NonNull
  public final TextView com1;

  @NonNull
  public final TextView com2;

  @NonNull
  public final RadioButton decoded;

  @NonNull
  public final TextView dewpoint;

  @NonNull
  public final TextView elevation;

  @NonNull
  public final ImageView flightrule;

  @NonNull
  public final TextView forecast;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout listAtis;

  @NonNull
  public final LinearLayout listRemarks;

  @NonNull
  public final LinearLayout listRunways;

  @NonNull
  public final LinearLayout listWebcams;

  @NonNull
  public final TextView metarRaw1;

  @NonNull
  public final TextView metarRaw2;

  @NonNull
  public final ImageView meteogramImage;

  @NonNull
  public final RadioButton meteogramLong;

  @NonNull
  public final TextView meteogramProviderName;

  @NonNull
  public final RadioButton meteogramShort;

  @NonNull
  public final TextView meteogramType;

  @NonNull
  public final TextView moon;

  @NonNull
  public final ImageView mountainous;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notDecoded;

  @NonNull
  public final TextView pressure;

  @NonNull
  public final RadioButton raw;

  @NonNull
  public final TextView regionCity;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView runwayConditions;

  @NonNull
  public final RadioButton runwayList;

  @NonNull
  public final RadioButton runwayMap;

  @NonNull
  public final ImageView runwayMapImage;

  @NonNull
  public final TextView runwayMapText1;

  @NonNull
  public final TextView runwayMapText2;

  @NonNull
  public final TextView runwayVisualRange;

  @NonNull
  public final TextView stationUrl;

  @NonNull
  public final TextView sunriseSunset;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tafRaw1;

  @NonNull
  public final TextView tafRaw2;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView temporaryClouds;

  @NonNull
  public final TextView temporaryVisibility;

  @NonNull
  public final TextView temporaryWeather;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final RadioGroup toggleMeteogram;

  @NonNull
  public final RadioGroup toggleRunway;

  @NonNull
  public final Toolbar toolbarBottom;

  @NonNull
  public final Toolbar toolbarTop;

  @NonNull
  public final TextView trends;

  @NonNull
  public final TextView visibility;

  @NonNull
  public final TextView weather;

  @NonNull
  public final TextView webcamMessage;

  @NonNull
  public final TextView winddshear;

  @Bindable
  protected LocationCallback mCallbacks;

  /**
   * A primitive boolean, so it reads false until setIsLoading is called, whereas the three object
   * fields start as null.
   */
  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected MainViewModel mMainViewModel;

  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * Views arrive in the same order as the fields are declared, and each is copied into the field
   * of the same name. Many parameters share a type, such as the TextViews, so swapping two
   * arguments would still compile but would wire the wrong view to a field.
   */
  protected LocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView areaForecastAreaName, TextView areaForecastAviation,
      TextView areaForecastDataProviderName, TextView areaForecastDate,
      TextView areaForecastFulltext, TextView areaForecastShortterm, TextView areaForecastSynopsis,
      ImageView auto, ImageView auto2, Button browseNext, Button browsePrevious,
      LinearLayout browseWind, TextView clouds, TextView com0, TextView com1, TextView com2,
      RadioButton decoded, TextView dewpoint, TextView elevation, ImageView flightrule,
      TextView forecast, LinearLayout layout, LinearLayout listAtis, LinearLayout listRemarks,
      LinearLayout listRunways, LinearLayout listWebcams, TextView metarRaw1, TextView metarRaw2,
      ImageView meteogramImage, RadioButton meteogramLong, TextView meteogramProviderName,
      RadioButton meteogramShort, TextView meteogramType, TextView moon, ImageView mountainous,
      TextView name, TextView notDecoded, TextView pressure, RadioButton raw, TextView regionCity,
      TextView remarks, TextView runwayConditions, RadioButton runwayList, RadioButton runwayMap,
      ImageView runwayMapImage, TextView runwayMapText1, TextView runwayMapText2,
      TextView runwayVisualRange, TextView stationUrl, TextView sunriseSunset,
      SwipeRefreshLayout swipeRefresh, TextView tafRaw1, TextView tafRaw2, TextView temperature,
      TextView temporaryClouds, TextView temporaryVisibility, TextView temporaryWeather,
      RadioGroup toggle, RadioGroup toggleMeteogram, RadioGroup toggleRunway,
      Toolbar toolbarBottom, Toolbar toolbarTop, TextView trends, TextView visibility,
      TextView weather, TextView webcamMessage, TextView winddshear) {
    // The base class keeps the binding component and root view, and _localFieldCount tells it how
    // many observed fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.areaForecastAreaName = areaForecastAreaName;
    this.areaForecastAviation = areaForecastAviation;
    this.areaForecastDataProviderName = areaForecastDataProviderName;
    this.areaForecastDate = areaForecastDate;
    this.areaForecastFulltext = areaForecastFulltext;
    this.areaForecastShortterm = areaForecastShortterm;
    this.areaForecastSynopsis = areaForecastSynopsis;
    this.auto = auto;
    this.auto2 = auto2;
    this.browseNext = browseNext;
    this.browsePrevious = browsePrevious;
    this.browseWind = browseWind;
    this.clouds = clouds;
    this.com0 = com0;
    this.com1 = com1;
    this.com2 = com2;
    this.decoded = decoded;
    this.dewpoint = dewpoint;
    this.elevation = elevation;
    this.flightrule = flightrule;
    this.forecast = forecast;
    this.layout = layout;
    this.listAtis = listAtis;
    this.listRemarks = listRemarks;
    this.listRunways = listRunways;
    this.listWebcams = listWebcams;
    this.metarRaw1 = metarRaw1;
    this.metarRaw2 = metarRaw2;
    this.meteogramImage = meteogramImage;
    this.meteogramLong = meteogramLong;
    this.meteogramProviderName = meteogramProviderName;
    this.meteogramShort = meteogramShort;
    this.meteogramType = meteogramType;
    this.moon = moon;
    this.mountainous = mountainous;
    this.name = name;
    this.notDecoded = notDecoded;
    this.pressure = pressure;
    this.raw = raw;
    this.regionCity = regionCity;
    this.remarks = remarks;
    this.runwayConditions = runwayConditions;
    this.runwayList = runwayList;
    this.runwayMap = runwayMap;
    this.runwayMapImage = runwayMapImage;
    this.runwayMapText1 = runwayMapText1;
    this.runwayMapText2 = runwayMapText2;
    this.runwayVisualRange = runwayVisualRange;
    this.stationUrl = stationUrl;
    this.sunriseSunset = sunriseSunset;
    this.swipeRefresh = swipeRefresh;
    this.tafRaw1 = tafRaw1;
    this.tafRaw2 = tafRaw2;
    this.temperature = temperature;
    this.temporaryClouds = temporaryClouds;
    this.temporaryVisibility = temporaryVisibility;
    this.temporaryWeather = temporaryWeather;
    this.toggle = toggle;
    this.toggleMeteogram = toggleMeteogram;
    this.toggleRunway = toggleRunway;
    this.toolbarBottom = toolbarBottom;
    this.toolbarTop = toolbarTop;
    this.trends = trends;
    this.visibility = visibility;
    this.weather = weather;
    this.webcamMessage = webcamMessage;
    this.winddshear = winddshear;
  }

  /**
   * Abstract, so the subclass decides how the value reaches mCallbacks; getCallbacks returns only
   * what that setter stored, and null is accepted.
   */
  public abstract void setCallbacks(@Nullable LocationCallback callbacks);

  @Nullable
  public LocationCallback getCallbacks() {
    return mCallbacks;
  }

  /**
   * Takes a primitive, so the flag can be cleared only by passing false, not by passing null.
   */
  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * The view model getters and setters pair the same way as callbacks: each getter reads only the
   * field that its abstract setter writes.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  /**
   * Uses DataBindingUtil's default component. root supplies the parent for layout parameters, and
   * when attachToRoot is true the inflated view is also added to root.
   */
  @NonNull
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the view is expected to
   * be the root of location_fragment, because the layout id passed down selects which binding is
   * built.
   */
  @NonNull
  public static LocationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the layout id fixed to location_fragment; component may be
    // null and is handed to ViewDataBinding as it is.
    return ViewDataBinding.<LocationFragmentBinding>inflateInternal(inflater, R.layout.location_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<LocationFragmentBinding>inflateInternal(inflater, R.layout.location_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LocationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed to the base bind is location_fragment, which is
    // the layout this type binds.
    return (LocationFragmentBinding)bind(component, view, R.layout.location_fragment);
  }
}
