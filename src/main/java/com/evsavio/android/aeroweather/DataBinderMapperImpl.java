/*
 * Maps Android layout resource ids and view tags to the generated data-binding classes for 21 app
 * layouts, and maps binding variable ids to their names. A caller passes a layout id and an
 * inflated root view to getDataBinder. The id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag is then matched against the expected "layout/<name>_0"
 * string before the matching BindingImpl is built. getLayoutId works in the reverse direction,
 * from tag to layout resource id, and convertBrIdToString turns a variable id into its name; all
 * three tables are filled once in static initializers and are only read by this class's methods
 * afterward.
 */
package com.evsavio.android.aeroweather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evsavio.android.aeroweather.databinding.AreaForecastItemBindingImpl;
import com.evsavio.android.aeroweather.databinding.AtisItemBindingImpl;
import com.evsavio.android.aeroweather.databinding.DefaultListFragmentBindingImpl;
import com.evsavio.android.aeroweather.databinding.DefaultListMapFragmentBindingImpl;
import com.evsavio.android.aeroweather.databinding.FragmentAreaForecastBindingImpl;
import com.evsavio.android.aeroweather.databinding.GroupFragmentBindingImpl;
import com.evsavio.android.aeroweather.databinding.GroupMapFragmentBindingImpl;
import com.evsavio.android.aeroweather.databinding.LocationFragmentBindingImpl;
import com.evsavio.android.aeroweather.databinding.LocationListExtItemBindingImpl;
import com.evsavio.android.aeroweather.databinding.LocationListItemBindingImpl;
import com.evsavio.android.aeroweather.databinding.LocationMapFragmentBindingImpl;
import com.evsavio.android.aeroweather.databinding.LocationSearchItemBindingImpl;
import com.evsavio.android.aeroweather.databinding.NearbyListFragmentBindingImpl;
import com.evsavio.android.aeroweather.databinding.NearbyMapFragmentBindingImpl;
import com.evsavio.android.aeroweather.databinding.NotamDetailFragmentBindingImpl;
import com.evsavio.android.aeroweather.databinding.NotamListItemBindingImpl;
import com.evsavio.android.aeroweather.databinding.RemarkItemBindingImpl;
import com.evsavio.android.aeroweather.databinding.RunwayItemBindingImpl;
import com.evsavio.android.aeroweather.databinding.RunwayNoWeatherItemBindingImpl;
import com.evsavio.android.aeroweather.databinding.WebcamFragmentBindingImpl;
import com.evsavio.android.aeroweather.databinding.WebcamItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uses three static tables, one per lookup direction. Adding a layout means adding a local
 * constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and a tag entry in
 * InnerLayoutIdLookup, all kept in step, or that layout silently falls through to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 21 with no gaps and never use 0. That matters because the
   * lookup's miss value is 0, and getDataBinder treats anything not above 0 as an unknown layout.
   */
  private static final int LAYOUT_AREAFORECASTITEM = 1;

  private static final int LAYOUT_ATISITEM = 2;

  private static final int LAYOUT_DEFAULTLISTFRAGMENT = 3;

  private static final int LAYOUT_DEFAULTLISTMAPFRAGMENT = 4;

  private static final int LAYOUT_FRAGMENTAREAFORECAST = 5;

  private static final int LAYOUT_GROUPFRAGMENT = 6;

  private static final int LAYOUT_GROUPMAPFRAGMENT = 7;

  private static final int LAYOUT_LOCATIONFRAGMENT = 8;

  private static final int LAYOUT_LOCATIONLISTEXTITEM = 9;

  private static final int LAYOUT_LOCATIONLISTITEM = 10;

  private static final int LAYOUT_LOCATIONMAPFRAGMENT = 11;

  private static final int LAYOUT_LOCATIONSEARCHITEM = 12;

  private static final int LAYOUT_NEARBYLISTFRAGMENT = 13;

  private static final int LAYOUT_NEARBYMAPFRAGMENT = 14;

  private static final int LAYOUT_NOTAMDETAILFRAGMENT = 15;

  private static final int LAYOUT_NOTAMLISTITEM = 16;

  private static final int LAYOUT_REMARKITEM = 17;

  private static final int LAYOUT_RUNWAYITEM = 18;

  private static final int LAYOUT_RUNWAYNOWEATHERITEM = 19;

  private static final int LAYOUT_WEBCAMFRAGMENT = 20;

  private static final int LAYOUT_WEBCAMITEM = 21;

  /**
   * The key is an R.layout resource id and the value is one of the local numbers above.
   * SparseIntArray.get returns 0 for an absent key, so an unregistered layout id reads as 0. The
   * initial capacity of 21 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each put pairs one layout resource with its local number. A layout left out here gets no
    // binding from getDataBinder, even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.area_forecast_item, LAYOUT_AREAFORECASTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.atis_item, LAYOUT_ATISITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_list_fragment, LAYOUT_DEFAULTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_list_map_fragment, LAYOUT_DEFAULTLISTMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area_forecast, LAYOUT_FRAGMENTAREAFORECAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_fragment, LAYOUT_GROUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_map_fragment, LAYOUT_GROUPMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_fragment, LAYOUT_LOCATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_list_ext_item, LAYOUT_LOCATIONLISTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_list_item, LAYOUT_LOCATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_map_fragment, LAYOUT_LOCATIONMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_search_item, LAYOUT_LOCATIONSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_list_fragment, LAYOUT_NEARBYLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nearby_map_fragment, LAYOUT_NEARBYMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notam_detail_fragment, LAYOUT_NOTAMDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notam_list_item, LAYOUT_NOTAMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remark_item, LAYOUT_REMARKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.runway_item, LAYOUT_RUNWAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.runway_no_weather_item, LAYOUT_RUNWAYNOWEATHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webcam_fragment, LAYOUT_WEBCAMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webcam_item, LAYOUT_WEBCAMITEM);
  }

  /**
   * Returns a new one-element list on each call; its only element is the data-binding library's
   * base-adapters mapper, built fresh each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reads InnerBrLookup directly. SparseArray.get returns null for an id that has no entry, so ids
   * outside 0 to 16 give null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The result depends on two things: whether the layout id is registered here, and whether the
   * root view's tag names that same layout. An unknown layout returns null, while a known layout
   * with a missing or wrong tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing R.layout.runway_item gives 18 and reaches the LAYOUT_RUNWAYITEM case.
    // Any resource id not put in the static block gives 0 and skips straight to the final return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs only for registered layouts and before the switch, so a null tag fails
      // with a RuntimeException whichever case would have matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. The tag must equal "layout/<layout name>_0" exactly,
      // compared with String.equals, and otherwise an IllegalArgumentException reports the tag it
      // received. The string literal is the receiver of equals, so a non-String tag just fails the
      // match instead of throwing a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_AREAFORECASTITEM: {
          // With tag "layout/area_forecast_item_0" the binding is built over this view. With tag
          // "layout/atis_item_0" on this layout id, the case throws, even though that tag is valid
          // for another layout.
          if ("layout/area_forecast_item_0".equals(tag)) {
            return new AreaForecastItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for area_forecast_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATISITEM: {
          if ("layout/atis_item_0".equals(tag)) {
            return new AtisItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for atis_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTLISTFRAGMENT: {
          if ("layout/default_list_fragment_0".equals(tag)) {
            return new DefaultListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTLISTMAPFRAGMENT: {
          if ("layout/default_list_map_fragment_0".equals(tag)) {
            return new DefaultListMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_list_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAREAFORECAST: {
          if ("layout/fragment_area_forecast_0".equals(tag)) {
            return new FragmentAreaForecastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area_forecast is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPFRAGMENT: {
          if ("layout/group_fragment_0".equals(tag)) {
            return new GroupFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPMAPFRAGMENT: {
          if ("layout/group_map_fragment_0".equals(tag)) {
            return new GroupMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONFRAGMENT: {
          if ("layout/location_fragment_0".equals(tag)) {
            return new LocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONLISTEXTITEM: {
          if ("layout/location_list_ext_item_0".equals(tag)) {
            return new LocationListExtItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_list_ext_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONLISTITEM: {
          if ("layout/location_list_item_0".equals(tag)) {
            return new LocationListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONMAPFRAGMENT: {
          if ("layout/location_map_fragment_0".equals(tag)) {
            return new LocationMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONSEARCHITEM: {
          if ("layout/location_search_item_0".equals(tag)) {
            return new LocationSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARBYLISTFRAGMENT: {
          if ("layout/nearby_list_fragment_0".equals(tag)) {
            return new NearbyListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEARBYMAPFRAGMENT: {
          if ("layout/nearby_map_fragment_0".equals(tag)) {
            return new NearbyMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nearby_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTAMDETAILFRAGMENT: {
          if ("layout/notam_detail_fragment_0".equals(tag)) {
            return new NotamDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notam_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTAMLISTITEM: {
          if ("layout/notam_list_item_0".equals(tag)) {
            return new NotamListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notam_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REMARKITEM: {
          if ("layout/remark_item_0".equals(tag)) {
            return new RemarkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remark_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RUNWAYITEM: {
          if ("layout/runway_item_0".equals(tag)) {
            return new RunwayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for runway_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RUNWAYNOWEATHERITEM: {
          if ("layout/runway_no_weather_item_0".equals(tag)) {
            return new RunwayNoWeatherItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for runway_no_weather_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBCAMFRAGMENT: {
          if ("layout/webcam_fragment_0".equals(tag)) {
            return new WebcamFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webcam_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBCAMITEM: {
          if ("layout/webcam_item_0".equals(tag)) {
            return new WebcamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webcam_item is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id was unregistered (local number 0), because every switch case
    // either returns or throws.
    return null;
  }

  /**
   * This variant takes several root views for one layout. Its switch has no cases, so for every
   * layout id it returns null; a registered layout whose first view has no tag throws first.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // being read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. Tags on the other views in the array are never
      // read here.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder. For example, "layout/webcam_item_0" yields
   * R.layout.webcam_item, while a null tag or any string not in InnerLayoutIdLookup yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because returning a missing Integer straight as an int
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holding the map in a nested class means Java's class-initialization rules build it on the
   * first access to sKeys, which happens in getLayoutId, rather than when the outer class loads.
   * The capacity of 21 gives a 32-slot table whose resize threshold at the default 0.75 load
   * factor is 24, so all 21 entries fit without rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key has the same form that getDataBinder expects on the root view's tag. If a key
      // here and the literal in the matching switch case differ, getLayoutId and getDataBinder
      // stop agreeing for that layout.
      sKeys.put("layout/area_forecast_item_0", R.layout.area_forecast_item);
      sKeys.put("layout/atis_item_0", R.layout.atis_item);
      sKeys.put("layout/default_list_fragment_0", R.layout.default_list_fragment);
      sKeys.put("layout/default_list_map_fragment_0", R.layout.default_list_map_fragment);
      sKeys.put("layout/fragment_area_forecast_0", R.layout.fragment_area_forecast);
      sKeys.put("layout/group_fragment_0", R.layout.group_fragment);
      sKeys.put("layout/group_map_fragment_0", R.layout.group_map_fragment);
      sKeys.put("layout/location_fragment_0", R.layout.location_fragment);
      sKeys.put("layout/location_list_ext_item_0", R.layout.location_list_ext_item);
      sKeys.put("layout/location_list_item_0", R.layout.location_list_item);
      sKeys.put("layout/location_map_fragment_0", R.layout.location_map_fragment);
      sKeys.put("layout/location_search_item_0", R.layout.location_search_item);
      sKeys.put("layout/nearby_list_fragment_0", R.layout.nearby_list_fragment);
      sKeys.put("layout/nearby_map_fragment_0", R.layout.nearby_map_fragment);
      sKeys.put("layout/notam_detail_fragment_0", R.layout.notam_detail_fragment);
      sKeys.put("layout/notam_list_item_0", R.layout.notam_list_item);
      sKeys.put("layout/remark_item_0", R.layout.remark_item);
      sKeys.put("layout/runway_item_0", R.layout.runway_item);
      sKeys.put("layout/runway_no_weather_item_0", R.layout.runway_no_weather_item);
      sKeys.put("layout/webcam_fragment_0", R.layout.webcam_fragment);
      sKeys.put("layout/webcam_item_0", R.layout.webcam_item);
    }
  }

  /**
   * Variable names are indexed by id from 0 through 16, which is 17 entries and matches the
   * capacity given. Like InnerLayoutIdLookup, it is filled on first access, here from
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 maps to "_all", so convertBrIdToString(0) returns that name rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "areaForecast");
      sKeys.put(2, "atis");
      sKeys.put(3, "callback");
      sKeys.put(4, "callbacks");
      sKeys.put(5, "handler");
      sKeys.put(6, "isLoading");
      sKeys.put(7, "locationList");
      sKeys.put(8, "locationListExt");
      sKeys.put(9, "mainViewModel");
      sKeys.put(10, "notam");
      sKeys.put(11, "numWindComponent");
      sKeys.put(12, "pos");
      sKeys.put(13, "remark");
      sKeys.put(14, "runway");
      sKeys.put(15, "viewModel");
      sKeys.put(16, "webcam");
    }
  }
}
