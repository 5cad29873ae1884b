/*
 * Drives the Glance single-METAR widget end to end under Robolectric, with WorkManager started on
 * a clock the test can move forward. The configuration screen is Compose, so it is searched and
 * clicked through its semantics tree. The widget, once drawn, is read as text and tapped through
 * the shadow AppWidgetManager. The first test checks search, raw mode, refresh, the settings tap
 * and the body tap, with the intents they start. The second checks that the periodic worker
 * redraws once the clock passes a quarter of an hour.
 */
package com.evsavio.android.aeroweather.widget.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.evsavio.android.aeroweather.ui.AppTestBase;
import com.evsavio.android.aeroweather.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The Glance widget as the host uses it: placed (its receiver's update), configured in
 * ConfigurationActivity with the widget's id, drawn by Glance (its sessions run as WorkManager
 * work), its buttons and body tapped, and refreshed by its periodic worker.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleMetarWidgetTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    /** How far WorkManager's clock is ahead of the real one. */
    private final AtomicLong later = new AtomicLong();

    @Before
    public void startWorkManager() throws Exception {
        // WorkManager must be initialised before anything asks for it. Its clock adds later to
        // real time, so periodic work can be made due without waiting.
        WorkManager.initialize(app, new Configuration.Builder()
                .setClock(() -> System.currentTimeMillis() + later.get()).build());
        // Both tests start from this report, served from the data folder.
        write("metar.txt", "LFPG " + time(30) + " 24012KT 9999 FEW025 SCT040 12/06 Q1017 NOSIG");
        serve(data.getRoot());
    }

    @After
    public void stopWorkManager() throws Exception {
        // Waits until all work is cancelled, so no widget session outlives the test.
        WorkManager.getInstance(app).cancelAllWork().getResult().get();
        // WorkManager.initialize refuses a second call in one process, so the stored instances are
        // cleared for the next test's setup.
        for (String instance : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(instance);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @Test
    public void aConfiguredWidgetShowsItsStationAndItsButtonsWork() throws Exception {
        int id = place();
        Activity config = configure(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // The first node that accepts text is taken as the search field.
        SemanticsNode search = nodes(config).stream()
                .filter(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())).findFirst().get();
        // Focus comes first, then the text, as when typing; the query is Gaulle.
        search.getConfig().get(SemanticsActions.INSTANCE.getRequestFocus()).getAction().invoke();
        search.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new AnnotatedString("Gaulle", Collections.emptyList()));
        // idle runs first and always returns true, so each check lays the screen out before it
        // looks for the result row.
        await(() -> idle(config) && node(config, "Charles de Gaulle (LFPG)") != null);
        click(node(config, "Charles de Gaulle (LFPG)"));
        idle(config);
        // Raw picks the undecoded display, which is checked below and again in the settings
        // intent.
        click(node(config, "Raw"));
        idle(config);
        click(node(config, "Save"));
        // Save is expected to close the screen with RESULT_OK.
        await(config::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        String report = "LFPG " + time(30) + " 24012KT 9999 FEW025 SCT040 12/06 Q1017 NOSIG";
        await(() -> shown(id).endsWith("\n" + report + "\n")); // raw: the report alone
        // The first line names the station as the result row did.
        assertTrue(shown(id).startsWith("Charles de Gaulle (LFPG)\n"));

        String newer = "LFPG " + time(5) + " 30020KT 9999 FEW025 13/06 Q1015 NOSIG";
        write("metar.txt", newer);
        tap(id, "Refresh");
        await(() -> shown(id).contains(newer)); // while the widget's session still runs

        // The settings button reopens the configuration for this widget with its current choices.
        tap(id, "Setting");
        Intent reconfigure = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(ConfigurationActivity.class.getName(), reconfigure.getComponent().getClassName());
        assertEquals(id, reconfigure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertEquals("LFPG", reconfigure.getStringExtra(ConfigurationActivity.Companion.getCODE_LOCATION()));
        // no matches the Raw choice made above.
        assertEquals("no", reconfigure.getStringExtra(ConfigurationActivity.Companion.getIS_DECODED()));

        // The report's text view has no listener itself, so the loop climbs to the nearest
        // ancestor that has one.
        View body = find(shadowOf(manager).getViewFor(id), newer);
        while (!body.hasOnClickListeners()) body = (View) body.getParent();
        body.performClick();
        // A tap on the body opens the station in MainActivity.
        Intent open = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("location", open.getAction());
        assertEquals("LFPG", open.getStringExtra("code"));
    }

    @Test
    public void theWorkerRefreshesTheWidgetAQuarterOfAnHourLater() throws Exception {
        int id = place();
        // These extras pre-fill the station and the decoded mode, so Save can be pressed without a
        // search.
        Activity config = configure(new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra(ConfigurationActivity.Companion.getCODE_LOCATION(), "LFPG")
                .putExtra(ConfigurationActivity.Companion.getNAME_LOCATION(), "Charles de Gaulle")
                .putExtra(ConfigurationActivity.Companion.getIS_DECODED(), "yes"));
        click(node(config, "Save"));
        await(() -> shown(id).contains("240° at 12 knots"));

        // time(1) makes this the newer report.
        write("metar.txt", "LFPG " + time(1) + " 31025KT 9999 FEW025 14/06 Q1014 NOSIG");
        shadowOf(Looper.getMainLooper()).idle();
        // Turning the looper alone does not bring the new report in.
        assertFalse(shown(id).contains("310° at 25 knots"));
        // Both clocks move 16 minutes, one past the quarter hour: WorkManager's through later, the
        // looper's through idleFor.
        later.set(Duration.ofMinutes(16).toMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(16));
        await(() -> shown(id).contains("310° at 25 knots"));
    }

    /** Places a widget as the host does: an id bound to the receiver, which gets its update. */
    private int place() {
        // The widget shows Glance's loading layout until it is first drawn.
        int id = shadowOf(manager).createWidget(SingleMetarWidgetReceiver.class,
                androidx.glance.appwidget.R.layout.glance_default_loading_layout);
        // The provider info lets the manager report this id as belonging to the receiver.
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, SingleMetarWidgetReceiver.class);
        shadowOf(manager).putWidgetInfo(id, info);
        return id;
    }

    private Activity configure(Intent intent) throws Exception {
        Activity config = Robolectric.buildActivity(ConfigurationActivity.class, intent).setup().get();
        // Lets the Compose screen compose and lay out before the test reads its nodes.
        idle(config);
        return config;
    }

    private String shown(int id) {
        View widget = shadowOf(manager).getViewFor(id);
        // An undrawn widget reads as empty text, so checks on it give false instead of throwing.
        return widget == null ? "" : screenText(widget);
    }

    /** Taps the widget's button with this description, as the host does. */
    private void tap(int id, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Finds views by content description and takes the first one; the loop below climbs to the
        // nearest ancestor that has a click listener.
        shadowOf(manager).getViewFor(id).findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View button = found.get(0);
        while (!button.hasOnClickListeners()) button = (View) button.getParent();
        button.performClick();
    }

    private static View find(View view, String text) {
        // Searches depth-first for an exact text match; the first hit wins, and null comes back if
        // nothing matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Lets the screen's frames pass and lays it out, as Compose's test rule does. */
    private static boolean idle(Activity screen) {
        // Ten rounds of 30 ms looper time, each followed by a measure and layout pass. True is
        // returned so the call can sit inside a condition.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            compose(screen.getWindow().getDecorView()).measureAndLayoutForTest();
        }
        return true;
    }

    private static void click(SemanticsNode node) {
        // Calls the node's click action directly, without touch events.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    /** The clickable element of the configuration screen that shows the text. */
    private static SemanticsNode node(Activity screen, String text) {
        for (SemanticsNode node : nodes(screen)) {
            // A node without text gives null here rather than throwing.
            List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            // The match is on a substring, and only clickable nodes count; the first in tree order
            // wins.
            if (texts != null && texts.stream().anyMatch(t -> t.getText().contains(text))
                    && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return node;
        }
        return null;
    }

    private static List<SemanticsNode> nodes(Activity screen) {
        // Reads the merged tree and skips deactivated nodes, so a clickable row carries its
        // children's text.
        return SemanticsOwnerKt.getAllSemanticsNodes(compose(screen.getWindow().getDecorView()).getSemanticsOwner(), true, true);
    }

    private static RootForTest compose(View view) {
        // Searches the window depth-first for the first Compose root; null comes back if the
        // screen has none.
        if (view instanceof RootForTest) return (RootForTest) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RootForTest found = compose(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
