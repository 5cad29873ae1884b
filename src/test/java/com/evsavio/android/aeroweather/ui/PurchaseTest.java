/*
 * Checks the purchase screens and the ads under both purchase states. With the EAA consent flag
 * set and nothing bought, the app opens on the purchase screen without a back icon, each buy
 * button shows its price after a tap, and no purchase or gated feature gets set while the ad view
 * stays. With the subscription set through Billing.setPurchasedForTest, the ad view is absent, the
 * NOTAM item shows on a station's detail, and the subscription screen reports it as bought while
 * remove-ads keeps its price. tap() idles the main looper so each navigation finishes before the
 * next check.
 */
package com.evsavio.android.aeroweather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.billing.Billing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The purchase screens and the ads: the store's stand-in leaves every purchase unpaid; only the
 * test's own call sets one.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest extends AppTestBase {

    private MainActivity activity;

    @Test
    public void whileUnpaidTheAdsShowAndABuyLeavesTheAppUnpaid() throws Exception {
        // In the EAA with no consent given, the app opens on the purchase screen, with no way back.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("consent_in_eaa", true).commit();
        activity = start(data.getRoot());
        assertNotNull(activity.findViewById(R.id.adView));
        assertTrue(shown() instanceof InAppBillingFragment);
        // A null navigation icon means the purchase screen cannot be left through the back icon.
        assertNull(((Toolbar) activity.findViewById(R.id.toolbar_top)).getNavigationIcon());

        tap(R.id.label_abo);
        assertTrue(shown() instanceof InAppBillingAboFragment);
        tap(R.id.button_abo);
        // After the buy tap the button still shows the price, so the tap completed no purchase.
        assertEquals("9.99 EUR", ((Button) activity.findViewById(R.id.button_abo)).getText().toString());
        // Returns to the purchase overview so the remove-ads row can be tapped.
        back();
        tap(R.id.label_removeAds);
        tap(R.id.button_removeAds);
        assertEquals("3.99 EUR", ((Button) activity.findViewById(R.id.button_removeAds)).getText().toString());

        // Neither purchase flag nor the features they gate changed after both buy taps.
        assertFalse(activity.getMainViewModel().isAbo() || activity.getMainViewModel().isMoreFeatures());
        assertFalse(activity.getMainViewModel().useNOTAMs || activity.getMainViewModel().useGroups);
        assertNotNull(activity.findViewById(R.id.adView));
    }

    @Test
    public void aPurchaseSetByTheTestOpensWhatItGatesAndTheAdsGo() throws Exception {
        Billing.setPurchasedForTest(Billing.ABO, true);
        write("metar.txt", "LFPG " + time(20) + " 24012KT 9999 FEW025 SCT040 12/06 Q1017 NOSIG");
        activity = start(data.getRoot());
        assertNull(activity.findViewById(R.id.adView));
        // The groups item stays hidden on both toolbars even with the subscription bought.
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbar_top)).getMenu().findItem(R.id.groups).isVisible());
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbar_bottom)).getMenu().findItem(R.id.groups).isVisible());

        RecyclerView list = activity.findViewById(R.id.location_list);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Idling lets the click's fragment transaction run before the detail is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof DetailFragment);
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar_top)).getMenu().findItem(R.id.notam).isVisible());

        back();
        ((Toolbar) activity.findViewById(R.id.toolbar_top)).getMenu().performIdentifierAction(R.id.inappbilling, 0);
        shadowOf(Looper.getMainLooper()).idle();
        tap(R.id.label_abo);
        assertEquals(activity.getString(R.string.iap_AlreadyPurchasedButton), ((Button) activity.findViewById(R.id.button_abo)).getText().toString());
        back();
        tap(R.id.label_removeAds);
        // The subscription does not count as the remove-ads purchase, so that button still shows
        // the price.
        assertEquals("3.99 EUR", ((Button) activity.findViewById(R.id.button_removeAds)).getText().toString());
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private void tap(int view) {
        activity.findViewById(view).performClick();
        // Idling after the click lets posted fragment work finish, so callers can assert right
        // away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the toolbar's back icon. */
    private void back() {
        back(activity.findViewById(R.id.toolbar_top));
    }
}
