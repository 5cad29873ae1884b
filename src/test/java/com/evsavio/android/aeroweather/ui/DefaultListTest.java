/*
 * Drives the favourites list end to end, as a user would. The setup writes METARs for three
 * stations into the temporary data folder, launches MainActivity through the base class and waits
 * until Zurich's decoded row is on screen, so each test begins with a loaded list. The tests act
 * through clicks, menu actions and synthetic MotionEvents dispatched to the views. They read
 * results back as text through rows(), which joins the screenText of each laid-out row in adapter
 * order. Waits go through await, which turns the main looper, and backdate moves stored timestamps
 * wherever the app spaces its reloads apart.
 */
package com.evsavio.android.aeroweather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.billing.Billing;
import com.evsavio.android.aeroweather.model.LocationListExt;
import com.evsavio.android.aeroweather.ui.adapter.LocationListExtAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The favourites list, from MainActivity as the launcher starts it, against the replacement
 * server with the reports of two favourites (LFPG, LSZH, which a new app starts with) and Bern.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultListTest extends AppTestBase {

    /**
     * Set in the setup before each test. After controller.recreate() the live activity is
     * controller.get(), which is why the later steps of those tests look their views up through
     * the controller.
     */
    private MainActivity activity;
    /**
     * The RecyclerView that rows() reads. It is reassigned after a recreate, because the old view
     * belongs to the destroyed activity.
     */
    private RecyclerView list;

    @Before
    public void startApp() throws Exception {
        // Each report is stamped 20 minutes ago through time(). LSZB is on the server but is not a
        // favourite, so the search test has a station to find.
        write("metar.txt", "LFPG " + time(20) + " 24012KT 9999 FEW025 SCT040 12/06 Q1017 NOSIG",
                "LSZH " + time(20) + " 27008KT 9999 BKN007 10/04 Q1019 NOSIG",
                "LSZB " + time(20) + " VRB03KT 9999 FEW045 11/03 Q1020 NOSIG");
        activity = start(data.getRoot());
        list = activity.findViewById(R.id.location_list);
        // Waits for both the code and a decoded cloud layer, so no test starts before Zurich's
        // METAR is decoded. BKN007 is the layer read as broken at 700 feet.
        await(() -> rows().contains("LSZH") && rows().contains("Broken at 700 feet"));
    }

    @Test
    public void theListShowsTheFavouritesDecodedMetarAfterTheSplash() {
        // The splash fragment is still registered under its tag after the list has loaded, which
        // shows the launch went through it.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("SplashFragment"));
        // Row 0 is Paris, because the default favourites come in the order LFPG, LSZH.
        String lfpg = screenText(list.getChildAt(0));
        assertTrue(lfpg, lfpg.startsWith("LFPG\nParis, Charles de Gaulle\n240° at 12 knots\n12°C\n"));
        assertTrue(lfpg, lfpg.contains("Scattered at 4000 feet"));
        // For example, a report written at 12:34:50 is stamped 1214Z; read ten seconds later, at
        // 12:35:00, its age is 21 minutes.
        assertTrue(lfpg, lfpg.contains("20 min") || lfpg.contains("21 min")); // the report's time has whole minutes
        // Reads the model behind the second row from the adapter rather than from the screen, to
        // check the flight rule the app derived.
        LocationListExt lszh = ((LocationListExtAdapter) list.getAdapter()).getLocationListExt().get(1);
        assertEquals("IFR", lszh.getFlightrule()); // ceiling 700 ft
        // The flight rule is shown as an image, so only the presence of a drawable is checked.
        assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.flightrule)).getDrawable());
    }

    @Test
    public void aSearchAddsAStation() throws Exception {
        Toolbar top = activity.findViewById(R.id.toolbar_top);
        SearchView search = (SearchView) top.getMenu().findItem(R.id.search).getActionView();
        // The search button expands the SearchView; setQuery with submit false then filters the
        // list as typing does.
        search.findViewById(androidx.appcompat.R.id.search_button).performClick();
        search.setQuery("Bern", false);
        // The search results replace the list content, so Bern becomes the first row.
        await(() -> rows().startsWith("LSZB"));

        ((CheckBox) list.getChildAt(0).findViewById(R.id.isInGroup)).performClick();
        backdate(1100, "last_update_default_group"); // a second after the last load: Done loads the reports again
        ((Toolbar) activity.findViewById(R.id.toolbar_bottom)).getMenu().performIdentifierAction(R.id.done, 0);

        // VRB03KT is Bern's wind, decoded as variable at 3 knots. Its presence after Done shows
        // Bern's report listed among the favourites.
        await(() -> rows().contains("LSZB") && rows().contains("Variable at 3 knots"));
        assertTrue(search.isIconified());
        assertFalse(bottomMenu().findItem(R.id.groups).isVisible()); // groups are bought
        // Three rows: the two default favourites plus Bern.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aSwipeRemovesAStationOnceConfirmed() throws Exception {
        // Builds a horizontal drag across the first row. It starts at x 10, moves in 40-pixel
        // steps to the list's full width, and lifts at that edge. Each step in touch() advances
        // the looper by a frame, so the swipe handling sees time pass between moves.
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, 10, y);
        for (int x = 30; x <= list.getWidth(); x += 40) touch(down, MotionEvent.ACTION_MOVE, x, y);
        touch(down, MotionEvent.ACTION_UP, list.getWidth(), y);

        // await treats null as "not yet", so the supplier returns null until an AlertDialog is the
        // latest dialog shown.
        AlertDialog dialog = await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null); // the splash was the last dialog until then
        assertEquals("Remove Paris, Charles de Gaulle?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The row is only checked after the positive button confirms the removal.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // One row is left, now Zurich on top.
        await(() -> list.getAdapter().getItemCount() == 1 && rows().startsWith("LSZH"));
        assertFalse(rows().contains("LFPG"));
    }

    @Test
    public void aDragReordersTheStations() throws Exception {
        View first = list.getChildAt(0);
        float x = list.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x, y);
        await(() -> SystemClock.uptimeMillis() > down + 600); // the long press that picks the row up
        // Moves the pointer down two row heights in 20-pixel steps, so the row picked up by the
        // long press is carried past Zurich.
        for (float to = y; to <= y + 2 * first.getHeight(); to += 20) touch(down, MotionEvent.ACTION_MOVE, x, to);
        touch(down, MotionEvent.ACTION_UP, x, y + 2 * first.getHeight());

        // Zurich on top means the drop reordered the list.
        await(() -> rows().startsWith("LSZH"));
        // The same order is then checked on a recreated activity, so it must outlast the activity
        // itself.
        controller.recreate();
        list = controller.get().findViewById(R.id.location_list);
        await(() -> rows().startsWith("LSZH") && rows().contains("LFPG"));
    }

    @Test
    public void pullToRefreshLoadsTheNewReports() throws Exception {
        // New reports five minutes old, with a changed wind for Paris: 30020KT is decoded as 300°
        // at 20 knots, text the current list does not yet contain.
        write("metar.txt", "LFPG " + time(5) + " 30020KT 9999 FEW025 13/06 Q1015 NOSIG",
                "LSZH " + time(5) + " 27008KT 9999 BKN007 10/04 Q1019 NOSIG");
        backdate(2100, "last_update_default_group"); // past the two seconds the pull waits between loads
        // Confirms the new wind is absent before the pull, so the final wait shows the refresh
        // brought it.
        assertFalse(rows().contains("300° at 20 knots"));

        SwipeRefreshLayout pull = activity.findViewById(R.id.swipe_refresh);
        View row = list.getChildAt(0);
        long down = SystemClock.uptimeMillis();
        // The pull goes down from y 5 to y 600 in 30-pixel steps, far enough for the layout to
        // enter its refreshing state on release.
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, 5, 0));
        for (int y = 5; y < 600; y += 30) {
            pull.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, row.getWidth() / 2f, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, row.getWidth() / 2f, 600, 0));
        // isRefreshing shows the gesture was accepted. The listener has not run yet; the
        // reflective call below stands in for it.
        assertTrue(pull.isRefreshing());
        // The layout calls its listener when the spinner's animation ends, which takes drawn frames
        // that Robolectric doesn't draw: the test calls it as that end does.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();

        await(() -> rows().contains("300° at 20 knots"));
    }

    @Test
    public void theThemeTogglesBetweenLightAndDarkOnceBought() throws Exception {
        // The dark-theme toggle is hidden until MORE_FEATURES is bought.
        assertFalse(bottomMenu().findItem(R.id.dark).isVisible());
        Billing.setPurchasedForTest(Billing.MORE_FEATURES, true);
        // The menu is checked again on a recreated activity, now with the purchase set.
        controller.recreate();
        assertTrue(bottomMenu().findItem(R.id.dark).isVisible());

        bottomMenu().performIdentifierAction(R.id.dark, 0);
        // night() reads the configuration of controller.get(), so it sees the activity that exists
        // after the theme change.
        await(() -> night());
        // The choice is persisted in the default preferences under "theme".
        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(controller.get()).getString("theme", ""));
        // The list is looked up again on controller.get(), because the view held before belongs to
        // the previous screen.
        list = controller.get().findViewById(R.id.location_list);
        await(() -> rows().contains("LSZH")); // the new screen still lists the favourites

        bottomMenu().performIdentifierAction(R.id.dark, 0);
        await(() -> !night());
    }

    @Test
    public void theIntentsTheAppIsSentOpenTheirScreens() {
        controller.newIntent(new Intent("location").putExtra("code", "LSZH")); // a widget's tap
        shadowOf(Looper.getMainLooper()).idle();
        // shown() returns whatever fragment sits in the main container, so each intent's effect is
        // read as the fragment that is there now.
        assertTrue(shown() instanceof DetailFragment);
        assertEquals("LSZH", shown().getArguments().getString("locationCode"));

        controller.newIntent(new Intent("inappbilling")); // the widget's configuration, no purchase
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof InAppBillingFragment);

        controller.newIntent(new Intent("restart")); // after a language change
        // The restart is a new start of MainActivity with FLAG_ACTIVITY_CLEAR_TASK, while the
        // current activity finishes.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private Menu bottomMenu() {
        // Goes through controller.get() so it keeps working after a recreate.
        return ((Toolbar) controller.get().findViewById(R.id.toolbar_bottom)).getMenu();
    }

    private boolean night() {
        // Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES.
        return (controller.get().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    private void touch(long down, int action, float x, float y) {
        // Every event of one gesture shares its down time and carries the current uptime as its
        // event time.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        // Advances the looper 16 ms, about one frame, so long-press timers and swipe animations
        // move between events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** The rows shown, top to bottom. */
    private String rows() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewByPosition returns null for rows that are not laid out; these are skipped,
            // so only rows on screen are counted.
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null) text.append(screenText(row));
        }
        return text.toString();
    }
}
