/*
 * Walks the support menu and the disclaimer page from the favourites list and checks what each
 * entry does. Help and what's-new open fragments whose WebView loads a bundled asset, which
 * assertPage checks against the last loaded URL and the asset's content. FAQ starts a view intent
 * and feedback starts a mail chooser. menu() and tap() idle the main looper after each click so
 * the next fragment is shown before it is checked, and back() returns one screen through the
 * toolbar.
 */
package com.evsavio.android.aeroweather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evsavio.android.aeroweather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

/**
 * The support page and the disclaimer and credits page from the favourites list's menu: the
 * pages of the assets they show and the intents they start.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportTest extends AppTestBase {

    private MainActivity activity;

    @Test
    public void theInfoPagesOpenAndTheLinksStartTheirIntents() throws Exception {
        write("metar.txt", "LFPG " + time(20) + " 24012KT 9999 FEW025 SCT040 12/06 Q1017 NOSIG");
        activity = start(data.getRoot());

        menu(R.id.support);
        tap(R.id.menu_help);
        assertPage(HelpFragment.class, R.id.help, "help.html");
        back();
        tap(R.id.menu_whatsnew);
        assertPage(WhatsNewFragment.class, R.id.whatsnew, "whats_new.html");
        back();
        // Each back from a help page returns to the support screen, not to the list.
        assertTrue(shown() instanceof SupportFragment);

        tap(R.id.menu_faq);
        Intent faq = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, faq.getAction());
        assertEquals("https://www.skyapp.example/support/faq/", faq.getDataString());

        tap(R.id.menu_feedback);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Feedback wraps a SENDTO mail intent in a chooser; its address is the mailto URI's
        // scheme-specific part.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@skyapp.example", mail.getData().getSchemeSpecificPart());
        // The subject must be digits, a space, some text, and then " Android".
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).matches("\\d+ .+ Android"));
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Version 1.10.10 (176), --, "));

        back();
        menu(R.id.disclaimer);
        assertPage(DisclaimerCreditsFragment.class, R.id.webview, "disclaimer_credits.html");
        back();
        // Back from the disclaimer page returns to the favourites list.
        assertTrue(shown() instanceof DefaultListFragment);
    }

    private void assertPage(Class<? extends Fragment> page, int webView, String asset) throws Exception {
        // Checks the fragment type, the URL the WebView last loaded, and that the asset is an HTML
        // page with a body; open() throws if the asset is missing, which fails the test.
        assertTrue(page.isInstance(shown()));
        WebView view = activity.findViewById(webView);
        assertEquals("file:///android_asset/" + asset, shadowOf(view).getLastLoadedUrl());
        try (InputStream html = activity.getAssets().open(asset)) {
            assertTrue(new String(html.readAllBytes(), "UTF-8").contains("<body>"));
        }
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private void menu(int item) {
        ((Toolbar) activity.findViewById(R.id.toolbar_top)).getMenu().performIdentifierAction(item, 0);
        // Idling lets the menu's fragment transaction finish before the caller looks up views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int row) {
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the toolbar's back icon. */
    private void back() {
        back(activity.findViewById(R.id.toolbar_top));
    }
}
