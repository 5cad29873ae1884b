package com.evsavio.android.aeroweather.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.AndroidViewModel;

import com.evsavio.android.aeroweather.billing.Billing;
import com.evsavio.android.aeroweather.model.InApp;
import com.evsavio.android.aeroweather.model.LocationDetail;

/**
 * The app-wide state the screens share: which features are open, the nearby mode, the pane layout,
 * the search and back flags, and the purchase and ads state.
 * The subscription opens the dedicated data service, NOTAMs, ATIS and the meteogram; more features
 * opens groups, runways, widgets, dark mode and webcams. Either one removes the ads. Only a
 * purchase opens a feature; updateSettings reads the purchases again.
 */
public class MainViewModel extends AndroidViewModel {

    /**
     * "position" lists the stations near the device, "station" those near nearByLocation.
     */
    public String nearByType = "position";
    public LocationDetail nearByLocation;

    public boolean useAtis;
    public boolean useWebcam;
    public boolean useDarkMode;
    public boolean useGroups;
    public boolean useMeteogram;
    public boolean useRunways;
    public boolean useNOTAMs;
    public boolean useAreaForecast;
    public boolean useCustomData;
    /**
     * Set by the activity when its layout has a detail pane.
     */
    public boolean twoPane;

    private boolean useWidgets;
    private boolean abo;
    private boolean moreFeatures;
    private boolean inSearchMode;
    private boolean back;

    public MainViewModel(Application application) {
        super(application);
        updateSettings();
    }

    /**
     * Reads the purchases from the store and sets the feature flags from them. The subscription
     * state is also stored as "abo", which the first widget reads.
     */
    public void updateSettings() {
        abo = Billing.isPurchased(Billing.ABO);
        moreFeatures = Billing.isPurchased(Billing.MORE_FEATURES);

        useCustomData = abo;
        useNOTAMs = abo;
        useAtis = abo;
        useMeteogram = abo;

        useGroups = moreFeatures;
        useRunways = moreFeatures;
        useWidgets = moreFeatures;
        useDarkMode = moreFeatures;
        useWebcam = moreFeatures;

        useAreaForecast = true;

        getPreferences().edit().putBoolean("abo", abo).apply();
    }

    public InApp getInAppAbo() {
        return new InApp(Billing.getProduct(Billing.ABO).getPrice());
    }

    public InApp getInAppRemoveAds() {
        return new InApp(Billing.getProduct(Billing.MORE_FEATURES).getPrice());
    }

    public boolean isAbo() {
        return abo;
    }

    public boolean isBack() {
        return back;
    }

    /**
     * True while the consent settings say the user is in the European Economic Area.
     */
    public boolean isInEaa() {
        return getPreferences().getBoolean("consent_in_eaa", false);
    }

    /**
     * True when the store lists products to buy.
     */
    public boolean isInAppBilling() {
        return !Billing.queryProducts().isEmpty();
    }

    public boolean isMoreFeatures() {
        return moreFeatures;
    }

    public boolean isNonPersonalizedAds() {
        return getPreferences().getBoolean("consent_non_personalized_ads", false);
    }

    public boolean isPersonalizedAds() {
        return getPreferences().getBoolean("consent_personalized_ads", false);
    }

    /**
     * Ads show until either purchase is made.
     */
    public boolean isShowAds() {
        return !abo && !moreFeatures;
    }

    public boolean isTwoPane() {
        return twoPane;
    }

    public boolean isUseCustomData() {
        return useCustomData;
    }

    public boolean isUseWidgets() {
        return useWidgets;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
    }

    public void setNearByLocation(LocationDetail nearByLocation) {
        this.nearByLocation = nearByLocation;
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(getApplication());
    }
}
