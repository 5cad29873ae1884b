/*
 * Checks that MainViewModel's feature flags and its ad switch follow only the Billing purchases,
 * not a stored preference. The model reads purchases when it is built and again on updateSettings,
 * and writes the ABO state back to the abo preference.
 */
package com.evsavio.android.aeroweather.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evsavio.android.aeroweather.billing.Billing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {

    /**
     * Billing keeps purchases in a static set for the whole process. Each test resets both
     * products, or the next test would start with them bought.
     */
    @After
    public void tearDown() {
        Billing.setPurchasedForTest(Billing.ABO, false);
        Billing.setPurchasedForTest(Billing.MORE_FEATURES, false);
    }

    @Test
    public void onlyAPurchaseOpensWhatItGates() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putBoolean("abo", true).commit(); // a setting opens nothing

        MainViewModel main = new MainViewModel(app);
        assertFalse(main.isAbo() || main.useNOTAMs || main.useAtis || main.useMeteogram || main.useCustomData);
        assertFalse(main.isMoreFeatures() || main.useGroups || main.useRunways || main.useWebcam || main.useDarkMode || main.isUseWidgets());
        assertTrue(main.isShowAds());
        // With true as the default, a false here shows the constructor overwrote the stored abo
        // value.
        assertFalse(prefs.getBoolean("abo", true));

        Billing.setPurchasedForTest(Billing.ABO, true);
        // A purchase made after construction only shows after this call.
        main.updateSettings();
        assertTrue(main.isAbo() && main.useNOTAMs && main.useAtis && main.useMeteogram && main.useCustomData);
        // ABO opens its own features and hides the ads, but it does not open the group features.
        assertFalse(main.useGroups || main.isShowAds());
        assertTrue(prefs.getBoolean("abo", false));

        Billing.setPurchasedForTest(Billing.ABO, false);
        Billing.setPurchasedForTest(Billing.MORE_FEATURES, true);
        main.updateSettings();
        assertTrue(main.useGroups && main.useRunways && main.useWebcam && main.useDarkMode && main.isUseWidgets());
        // The flags are recomputed each time. Dropping ABO turns NOTAMs off, while MORE_FEATURES
        // alone still hides the ads.
        assertFalse(main.useNOTAMs || main.isShowAds());
    }
}
