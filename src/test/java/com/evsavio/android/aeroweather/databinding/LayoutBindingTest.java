package com.evsavio.android.aeroweather.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.evsavio.android.aeroweather.R;

import java.lang.reflect.Field;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each layout that a binding class stands for inflates into it with every view the class looks up.
 * The app's DataBinderMapperImpl can't be built yet (its other bindings wait for the view models),
 * so the data-binding layouts are bound the way it binds them: root tag first, then the Impl.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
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
        for (ViewBinding binding : viewBindings) {
            assertNotNull(binding.getRoot());
        }

        bind(R.layout.area_forecast_item, "area_forecast_item", v -> new AreaForecastItemBindingImpl(null, v));
        bind(R.layout.group_fragment, "group_fragment", v -> new GroupFragmentBindingImpl(null, v));
        bind(R.layout.location_list_item, "location_list_item", v -> new LocationListItemBindingImpl(null, v));
        bind(R.layout.location_search_item, "location_search_item", v -> new LocationSearchItemBindingImpl(null, v));
        bind(R.layout.webcam_item, "webcam_item", v -> new WebcamItemBindingImpl(null, v));
    }

    private void bind(int layout, String name, Function<View, ViewDataBinding> impl) throws Exception {
        View root = inflater.inflate(layout, null, false);
        assertEquals("layout/" + name + "_0", root.getTag());
        ViewDataBinding binding = impl.apply(root);
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    field.setAccessible(true);
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
        binding.executePendingBindings();
    }
}
