/*
 * Drives the first home-screen widget end to end under Robolectric. A widget id is created for
 * WidgetProvider, ConfigWidget is opened with it, and a station is searched and picked. The
 * drawing job is then run by hand and the widget's views are read back as text. Taps on the
 * widget's buttons go out as broadcasts, which are delivered by idling the main looper before the
 * job runs again. The second test shows that the configuration screen sends the user to the
 * purchase when MORE_FEATURES is not bought.
 */
package com.evsavio.android.aeroweather.widget.v1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.billing.Billing;
import com.evsavio.android.aeroweather.ui.AppTestBase;
import com.evsavio.android.aeroweather.ui.MainActivity;
import com.evsavio.android.aeroweather.widget.ConfigWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The first (RemoteViews) widget as the host uses it: placed (WidgetProvider's update), configured
 * in ConfigWidget with the widget's id, drawn by WidgetJobIntentService, and tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstWidgetTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);

    @Test
    public void aPlacedWidgetShowsItsStationAndItsTapsWork() throws Exception {
        // Without this purchase ConfigWidget opens the purchase screen instead, as the second test
        // shows.
        Billing.setPurchasedForTest(Billing.MORE_FEATURES, true);
        write("metar.txt", "LFPG " + time(30) + " 24012KT 9999 FEW025 SCT040 12/06 Q1017 NOSIG");
        serve(data.getRoot());
        // The shadow manager binds a new id to WidgetProvider with this layout; getViewFor(id)
        // later returns what was drawn.
        int id = shadowOf(manager).createWidget(WidgetProvider.class, R.layout.widget);

        Activity config = configure(id);
        Toolbar toolbar = config.findViewById(R.id.toolbar_config);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("Gaulle", true);
        RecyclerView results = config.findViewById(R.id.rv_config);
        await(() -> results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        // Picking a station returns RESULT_OK to the host and closes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertTrue(config.isFinishing());

        runJob();
        String shown = screenText(shadowOf(manager).getViewFor(id));
        // 24012KT is expected as 240° at 12 knots, and 12/06 as 12°C.
        assertTrue(shown, shown.startsWith("LFPG\nCharles de Gaulle\n240° at 12 knots\n12°C"));
        assertTrue(shown, shown.contains("Scattered at 4000 feet"));
        ImageView rule = shadowOf(manager).getViewFor(id).findViewById(R.id.flightrule);
        // The flight-rule icon is checked by the drawable resource it was made from.
        assertEquals(R.drawable.border_vfr, shadowOf(rule.getDrawable()).getCreatedFromResId());

        String newer = "LFPG " + time(5) + " 30020KT 9999 FEW025 13/06 Q1015 NOSIG";
        write("metar.txt", newer);
        // Raw view, refresh and colour are tapped in this order, and each broadcast is handled
        // before the next tap. One job run then draws the result.
        tap(id, R.id.buttonRaw);
        tap(id, R.id.refresh);
        tap(id, R.id.color);
        runJob();
        shown = screenText(shadowOf(manager).getViewFor(id));
        // The newer report on a line of its own shows that raw mode is on and that the refresh
        // read the file written above.
        assertTrue(shown, shown.contains("\n" + newer + "\n"));
        // One colour tap is expected to give this dark grey background.
        assertEquals(Color.rgb(33, 33, 33),
                ((ColorDrawable) shadowOf(manager).getViewFor(id).getBackground()).getColor());
    }

    @Test
    public void withoutMoreFeaturesTheConfigurationOffersThePurchase() {
        Activity config = configure(shadowOf(manager).createWidget(WidgetProvider.class, R.layout.widget));
        Intent shop = shadowOf(config).getNextStartedActivity();
        // The purchase goes through MainActivity with the inappbilling action.
        assertEquals(MainActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("inappbilling", shop.getAction());
    }

    /** The configuration screen as the host opens it for a placed widget. */
    private Activity configure(int id) {
        return Robolectric.buildActivity(ConfigWidget.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
    }

    private void tap(int id, int view) {
        shadowOf(manager).getViewFor(id).findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the broadcast to WidgetProvider
    }

    /** Runs the drawing service's job as JobScheduler would (Robolectric's keeps jobs, runs none). */
    private void runJob() throws Exception {
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Fails unless the steps before have scheduled the drawing job.
        assertNotNull(jobs.getPendingJob(WidgetJobIntentService.JOB_ID));
        // Cancelling it means the next runJob's check needs a newly scheduled job, not this
        // leftover one.
        jobs.cancel(WidgetJobIntentService.JOB_ID);
        WidgetJobIntentService service = Robolectric.setupService(WidgetJobIntentService.class);
        AtomicBoolean done = new AtomicBoolean();
        // The work runs on another thread, as JobIntentService work does, while await turns the
        // main looper for whatever it posts there.
        new Thread(() -> {
            service.onHandleWork(new Intent());
            done.set(true);
        }).start();
        await(done::get);
    }
}
