package com.evsavio.android.aeroweather.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.billing.Billing;
import com.evsavio.android.aeroweather.databinding.MainActivityAdBinding;
import com.evsavio.android.aeroweather.databinding.MainActivityBinding;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;

import java.util.Locale;

/**
 * The one activity: it hosts every screen as a fragment in main_container and, in the two-pane
 * layout (layout-w900dp), the detail screens in detail_container. It opens the favourites list
 * first, or what its intent asks for: action "inappbilling" the purchase screen, action "location"
 * with extra "code" that station's detail, action "restart" a fresh start of the app.
 */
public class MainActivity extends AppCompatActivity {

    MainViewModel mMainViewModel;
    private boolean mTwoPane;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The texts of the screens and of the decoded reports (the application's resources) take
        // the language of the setting, at each start: the restart after a change shows it.
        Locale language = new Locale(getSettings().getString("language_general", "en"));
        for (Resources resources : new Resources[]{getResources(), getApplicationContext().getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(language);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        AppCompatDelegate.setDefaultNightMode("dark".equals(getSettings().getString("theme", "light"))
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);

        mMainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        // The purchases are read again each time the screens are built.
        mMainViewModel.updateSettings();
        // The ad banner shows until a purchase removes it.
        if (mMainViewModel.isShowAds()) {
            MainActivityAdBinding binding = MainActivityAdBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            mTwoPane = binding.detailContainer != null;
        } else {
            MainActivityBinding binding = MainActivityBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            mTwoPane = binding.detailContainer != null;
        }
        mMainViewModel.twoPane = mTwoPane;

        // After a re-creation the fragment manager restores the screens itself.
        if (savedInstanceState == null && !handleIntent(getIntent())) {
            showDefaultList();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Opens what the intent's action asks for; false when it asks for nothing.
     */
    private boolean handleIntent(Intent intent) {
        String action = intent.getAction();
        if ("restart".equals(action)) {
            // The settings screen sends this after a language change: a new task, the old one gone.
            startActivity(Intent.makeRestartActivityTask(getComponentName()));
            finish();
            return true;
        } else if ("inappbilling".equals(action)) {
            showInAppBilling();
            return true;
        } else if ("location".equals(action) && intent.getStringExtra("code") != null) {
            if (mTwoPane) {
                showDefaultList();
            }
            showLocationByIcaoCode(intent.getStringExtra("code"), "init", null);
            return true;
        }
        return false;
    }

    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    public boolean isTwoPane() {
        return mTwoPane;
    }

    /**
     * Replaces the screen in main_container, or, for a detail screen in the two-pane layout, in
     * detail_container.
     */
    private void show(Fragment fragment, boolean detail) {
        getSupportFragmentManager().beginTransaction()
                .replace(detail && mTwoPane ? R.id.detail_container : R.id.main_container, fragment)
                .commit();
    }

    public void showDefaultList() {
        show(DefaultListFragment.newInstance(), false);
    }

    public void showLocationListMap(int groupId) {
        show(DefaultListMapFragment.forGroup(groupId), true);
    }

    public void showLocationByIcaoCode(String icaoCode, String caller, LocationDetail locationDetail) {
        show(DetailFragment.forIcaoCode(icaoCode, caller, locationDetail), true);
    }

    public void showLocationByIcaoCodeFromGroup(String icaoCode, String caller, LocationDetail locationDetail, int groupId, String groupName) {
        show(DetailFragment.forIcaoCodeFromGroup(icaoCode, caller, locationDetail, groupId, groupName), true);
    }

    public void showLocationDetailMap(String icaoCode, String caller) {
        showLocationDetailMap(icaoCode, caller, 0, "");
    }

    public void showLocationDetailMap(String icaoCode, String caller, int groupId, String groupName) {
        show(DetailMapFragment.forIcaoCode(icaoCode, caller, groupId, groupName), true);
    }

    public void showAreaForecast(String icaoCode) {
        show(new AreaForecastFragment(icaoCode), true);
    }

    public void showWebcam(String icaoCode, String caller, int pos, int groupId, String groupName) {
        show(WebcamFragment.newInstance(icaoCode, caller, pos, groupId, groupName), true);
    }

    public void showNotams(String icaoCode, String caller, int groupId, String groupName) {
        show(NotamListFragment.forIcaoCode(icaoCode, caller, groupId, groupName), true);
    }

    public void showNotamDetail(String notamId, String caller, int groupId, String groupName) {
        show(NotamDetailFragment.forIcaoCode(notamId, caller, groupId, groupName), true);
    }

    public void showNearByList() {
        show(new NearByListFragment(), false);
    }

    public void showNearByMap() {
        show(NearByListMapFragment.forNearBy(), true);
    }

    public void showGroupList() {
        show(GroupListFragment.newInstance(1), false);
    }

    public void showGroup(int groupId, String groupName) {
        show(GroupFragment.forGroup(groupId, groupName), true);
    }

    public void showGroupNew() {
        show(GroupNewFragment.newInstance(), true);
    }

    public void showGroupEdit(int groupId, String groupName) {
        show(GroupEditFragment.forGroup(groupId, groupName), true);
    }

    public void showGroupMap(int groupId, String groupName) {
        show(GroupMapFragment.forGroup(groupId, groupName), true);
    }

    public void showGroupImportExport(int groupId, String groupName) {
        show(GroupImportExportFragment.forGroup(groupId, groupName), false);
    }

    public void showImportExport() {
        show(ImportExportFragment.newInstance(), false);
    }

    public void showSettings() {
        show(SettingsMainFragment.newInstance(), false);
    }

    public void showSettingsGeneral() {
        show(SettingsDetailsFragment.forScreen("general"), false);
    }

    public void showSettingsUnits() {
        show(SettingsDetailsFragment.forScreen("units"), false);
    }

    public void showSettingsFormat() {
        show(SettingsDetailsFragment.forScreen("format"), false);
    }

    public void showSupport() {
        show(new SupportFragment(), false);
    }

    public void showHelp() {
        show(HelpFragment.newInstance(), false);
    }

    public void showWhatsNew() {
        show(WhatsNewFragment.newInstance(), false);
    }

    public void showDisclaimerCredits() {
        show(DisclaimerCreditsFragment.newInstance(), false);
    }

    public void showInAppBilling() {
        show(new InAppBillingFragment(), false);
    }

    public void showInAppAbo() {
        show(new InAppBillingAboFragment(), true);
    }

    public void showInAppMoreFeatures() {
        show(new InAppBillingMoreFeaturesFragment(), true);
    }

    public void buyAbo() {
        buy(Billing.ABO);
    }

    public void buyMoreFeatures() {
        buy(Billing.MORE_FEATURES);
    }

    /**
     * Starts the store's purchase; once bought, the features open and the ads go.
     */
    private void buy(String productId) {
        if (Billing.purchase(productId)) {
            // The purchases are read again each time the screens are built.
        mMainViewModel.updateSettings();
            recreate();
        }
    }

    /**
     * Switches the stored theme between "light" and "dark" and the screens with it.
     */
    public void toogleLightOrDark() {
        boolean dark = !"dark".equals(getSettings().getString("theme", "light"));
        getSettings().edit().putString("theme", dark ? "dark" : "light").apply();
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    private SharedPreferences getSettings() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }
}
