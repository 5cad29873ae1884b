/*
 * Inflates every binding layout under Robolectric. The first half inflates each view-binding class
 * through its generated inflate and checks that a root came back. The second half inflates each
 * data-binding layout by resource id and checks the binding's class. It then reflects over the
 * generated fields to find any View left null, and finally evaluates the layout's expressions. A
 * new layout with a binding has to be added to one of the two arrays to be covered.
 */
package com.evsavio.android.aeroweather.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.evsavio.android.aeroweather.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each layout that a binding class stands for inflates into it with every view the class looks up:
 * the view-binding ones through their own inflate, the data-binding ones through DataBindingUtil
 * and the app's DataBinderMapperImpl, as the screens inflate them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    /**
     * Layouts are inflated under AppTheme, so attributes they take from the theme resolve as they
     * do on a screen.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyLayoutBindsAllItsViews() throws Exception {
        // view binding: bind() throws on a missing required view
        ViewBinding[] viewBindings = {
                ConfigWidgetBinding.inflate(inflater), DetailsSettingsFragmentBinding.inflate(inflater),
                DisclaimerCreditsFragmentBinding.inflate(inflater), DisclaimerFragmentBinding.inflate(inflater),
                EmptyFragmentBinding.inflate(inflater), GroupNewFragmentBinding.inflate(inflater),
                HelpFragmentBinding.inflate(inflater), ImportexportFragmentBinding.inflate(inflater),
                InappbillingAboFragmentBinding.inflate(inflater), InappbillingFragmentBinding.inflate(inflater),
                InappbillingMorefeaturesFragmentBinding.inflate(inflater), LayoutItemWidgetBinding.inflate(inflater),
                MainActivityAdBinding.inflate(inflater), MainActivityBinding.inflate(inflater),
                MainSettingsFragmentBinding.inflate(inflater), MapInfoWindowBinding.inflate(inflater),
                NotamFilterFragmentBinding.inflate(inflater), NotamListFragmentBinding.inflate(inflater),
                SplashFragmentBinding.inflate(inflater), SupportFragmentBinding.inflate(inflater),
                SurveyFragmentBinding.inflate(inflater), UnitSettingsFragmentBinding.inflate(inflater),
                WhatsNewFragmentBinding.inflate(inflater), WidgetBinding.inflate(inflater)};
        // Reaching this loop already means no inflate threw; the assertion only confirms that each
        // binding holds a root.
        for (ViewBinding binding : viewBindings) {
            assertNotNull(binding.getRoot());
        }

        // data binding: every layout DataBinderMapperImpl knows, into its binding class
        Object[][] dataBindings = {
                {R.layout.area_forecast_item, AreaForecastItemBinding.class},
                {R.layout.atis_item, AtisItemBinding.class},
                {R.layout.default_list_fragment, DefaultListFragmentBinding.class},
                {R.layout.default_list_map_fragment, DefaultListMapFragmentBinding.class},
                {R.layout.fragment_area_forecast, FragmentAreaForecastBinding.class},
                {R.layout.group_fragment, GroupFragmentBinding.class},
                {R.layout.group_map_fragment, GroupMapFragmentBinding.class},
                {R.layout.location_fragment, LocationFragmentBinding.class},
                {R.layout.location_list_ext_item, LocationListExtItemBinding.class},
                {R.layout.location_list_item, LocationListItemBinding.class},
                {R.layout.location_map_fragment, LocationMapFragmentBinding.class},
                {R.layout.location_search_item, LocationSearchItemBinding.class},
                {R.layout.nearby_list_fragment, NearbyListFragmentBinding.class},
                {R.layout.nearby_map_fragment, NearbyMapFragmentBinding.class},
                {R.layout.notam_detail_fragment, NotamDetailFragmentBinding.class},
                {R.layout.notam_list_item, NotamListItemBinding.class},
                {R.layout.remark_item, RemarkItemBinding.class},
                {R.layout.runway_item, RunwayItemBinding.class},
                {R.layout.runway_no_weather_item, RunwayNoWeatherItemBinding.class},
                {R.layout.webcam_fragment, WebcamFragmentBinding.class},
                {R.layout.webcam_item, WebcamItemBinding.class}};
        // Each row pairs a layout id with the binding class expected back, and the assertion
        // message names that class when it fails.
        for (Object[] layout : dataBindings) {
            // A null parent with false keeps the root detached, as a standalone inflate would.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) layout[0], null, false);
            Class<?> bindingClass = (Class<?>) layout[1];
            assertTrue(bindingClass.getSimpleName(), bindingClass.isInstance(binding));
            // The walk starts at the generated implementation class and climbs up to
            // ViewDataBinding, since views may be declared in the implementation or in the
            // abstract binding class above it. ViewDataBinding's own fields are not checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Only fields typed as View or a subclass are checked, so variables and other
                    // fields may stay null.
                    if (View.class.isAssignableFrom(field.getType())) {
                        // Generated view fields may be private or protected, so access is opened
                        // before reading them.
                        field.setAccessible(true);
                        assertNotNull(bindingClass.getSimpleName() + "." + field.getName(), field.get(binding));
                    }
                }
            }
            // Runs the binding expressions with no variables set, so an expression that throws on
            // those defaults fails the test.
            binding.executePendingBindings();
        }
    }
}
