/*
 * Lets the user pick a location for a home-screen widget that is being placed. On creation it
 * refreshes settings through the main view model. If widgets are not enabled, it opens the main
 * activity instead; otherwise it shows a search toolbar. Submitting a query loads matching
 * locations from the list view model into a recycler view, and tapping one passes that location's
 * ICAO code to showAppWidget. That method saves the code in default shared preferences under the
 * widget's id, has the widget provider draw the widget, and returns the id as an OK result before
 * finishing.
 */
package com.evsavio.android.aeroweather.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.LocationList;
import com.evsavio.android.aeroweather.ui.MainActivity;
import com.evsavio.android.aeroweather.ui.adapter.LocationListAdapter;
import com.evsavio.android.aeroweather.ui.callback.LocationListClickCallback;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;
import com.evsavio.android.aeroweather.widget.v1.WidgetProvider;

import java.util.List;

public class ConfigWidget extends AppCompatActivity {

    static boolean DEBUG = false;
    /**
     * Default shared preferences, assigned at the start of onCreate and later used by
     * showAppWidget to map each widget id to its chosen location code.
     */
    SharedPreferences sharedPref;
    /**
     * List view model that runs location searches; it is linked to the main view model so both use
     * the refreshed settings.
     */
    private ListViewModel viewModel;

    private LocationListAdapter mLocationListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());

        MainViewModel mainViewModel = ViewModelProviders.of(this)
                .get(MainViewModel.class);

        mainViewModel.updateSettings();

        viewModel = ViewModelProviders.of(this)
                .get(ListViewModel.class);

        viewModel.setMainViewModel(mainViewModel);
        // In this branch no layout is set and no result is given; the main activity is started
        // with the action string "inappbilling".
        if (!mainViewModel.isUseWidgets()) {
            Intent intentMain = new Intent(this.getApplicationContext(), MainActivity.class);
            intentMain.setAction("inappbilling");
            startActivity(intentMain);
        } else {
            Toast.makeText(this, getResources().getText(R.string.text_locations_search), Toast.LENGTH_SHORT).show();
            mLocationListAdapter = new LocationListAdapter(mLocationListClickCallback);
            setContentView(R.layout.activity_widget_config);
            // The result is set to cancelled before any choice is made, so leaving without picking
            // a location reports cancellation to the widget host.
            setResult(RESULT_CANCELED);

            Toolbar toolbar = findViewById(R.id.toolbar_config);
            toolbar.inflateMenu(R.menu.menu_config);

            SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

            // Keeps the search field expanded and takes plain text input, so the user can type
            // immediately.
            searchView.setIconifiedByDefault(false);
            searchView.setInputType(InputType.TYPE_CLASS_TEXT);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                public boolean onQueryTextChange(String newText) {
                    // Returning false leaves text changes to the SearchView's default handling, so
                    // searches run only on submit.
                    return false;
                }

                public boolean onQueryTextSubmit(String query) {
                    // The adapter is attached only when a query is first submitted, so the list
                    // stays empty until then.
                    RecyclerView rv = findViewById(R.id.rv_config);
                    rv.setAdapter(mLocationListAdapter);
                    loadLocationListBySearchString(query);
                    return false;
                }
            });

            // This block needs API 30 because it uses getInsetsIgnoringVisibility.
            if (Build.VERSION.SDK_INT >= 30) {
                View rootView = findViewById(R.id.content_main_config);
                rootView.setOnApplyWindowInsetsListener((v, insets) -> {
                    applyWindowInsets(rootView, v, insets);
                    return insets;
                });
                Window window = ConfigWidget.this.getWindow();
                WindowCompat.getInsetsController(window, window.getDecorView());
            }
        }
        super.onCreate(savedInstanceState);
    }

    private WindowInsets applyWindowInsets(View rootView, View v, WindowInsets insets) {

        // Top padding comes from the status bar, bottom from the navigation bar, and the sides
        // from all system bars. For example, a 63 px status bar and a 126 px navigation bar with
        // no side insets give padding (0, 63, 0, 126). Both orientation branches apply these same
        // values.
        int statusBarHeight = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars()).top;
        int navBarHeight = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom;
        int navBarLeft = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).left;
        int navBarRight = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).right;

        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            rootView.setPadding(navBarLeft, statusBarHeight, navBarRight, navBarHeight);
        } else {
            rootView.setPadding(navBarLeft, statusBarHeight, navBarRight, navBarHeight);
        }
        return insets;
    }

    private void loadLocationListBySearchString(String query) {
        final LiveData<List<LocationList>> modelLiveData =
                viewModel.loadLocationListBySearchString(query);

        // Each submitted query creates and observes a new LiveData tied to this activity's
        // lifecycle.
        modelLiveData.observe(this, new Observer<List<LocationList>>() {
            @Override
            public void onChanged(List<LocationList> localityList) {
                for (int i = 0; i < localityList.size(); i++) {
                    // A location whose name doesn't already start with its city gets the city as a
                    // prefix. For example, city "Rome" and name "Ciampino" become "Rome,
                    // Ciampino", while "Rome Urbe" is left unchanged. Locations with a null city
                    // keep their name.
                    if (localityList.get(i).getCity() != null && !localityList.get(i).getName().startsWith(localityList.get(i).getCity())) {
                        localityList.get(i).setName(localityList.get(i).getCity() + ", " + localityList.get(i).getName());
                    }
                }
                mLocationListAdapter.setLocationList(localityList);
            }
        });
    }

    private void showAppWidget(String id) {
        final Context context = getApplicationContext();

        Intent intent = getIntent();
        // If the launching intent has no extras, nothing is saved and the activity stays open.
        Bundle extras = intent.getExtras();

        if (extras != null) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);

            SharedPreferences.Editor editor = sharedPref.edit();
            // The preference key is "widgetCode_" plus the widget id, for example "widgetCode_42".
            // It is written before the id is checked for validity.
            editor.putString("widgetCode_" + mAppWidgetId, id);
            editor.apply();

            if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                finish();
                return;
            }

            WidgetProvider.updateAppWidget(this, appWidgetManager, mAppWidgetId, id);

            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
            // The OK result must carry the same widget id so the host keeps the placed widget.
            setResult(RESULT_OK, resultValue);

            finish();
        }
    }

    private final LocationListClickCallback mLocationListClickCallback = new LocationListClickCallback() {
        @Override
        public void onClick(LocationList locationList) {
            // Choosing a location configures the widget with that location's ICAO code.
            showAppWidget(locationList.getIcaoCode());
        }

        // Checkbox changes are not used when configuring a widget.
        @Override
        public void onCheckedChanged(LocationList locationList, boolean checked) {
        }
    };
}
