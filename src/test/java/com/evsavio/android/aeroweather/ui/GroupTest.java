/*
 * Drives MainActivity under Robolectric through the group screens and checks two things: the text
 * the lists show, through rows, and what the user database holds, through stored. Screens are
 * driven with menu actions, clicks and hand-made touch gestures. Screens and the store change some
 * time after the calls that cause them, so nearly every check is an await on a condition rather
 * than a direct assertion. startApp hands each test an app with favourites' reports loaded and no
 * groups. Export and import go through answer, which replies to the file picker with a content URI
 * backed by a real file. shared reads the text sent through the share chooser.
 */
package com.evsavio.android.aeroweather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.billing.Billing;
import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.db.entity.GroupExtEntity;
import com.evsavio.android.aeroweather.respository.MainRepository;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Groups, from MainActivity as the launcher starts it, behind the "more features" purchase:
 * made, filled from the search, reordered, sorted, emptied, renamed and deleted; all of them or
 * one exported to a document the file picker answers with, shared, and imported back.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTest extends AppTestBase {

    /**
     * The screen under test; it must be fetched again from controller after each recreate, because
     * recreate builds a new activity.
     */
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // Set before the activity starts, so the first screens are built with the feature
        // available.
        Billing.setPurchasedForTest(Billing.MORE_FEATURES, true);
        // LSZH's BKN007 is a broken layer at 700 feet, which the favourites list shows as the
        // "Broken at 700 feet" text awaited below.
        write("metar.txt", "LFPG " + time(20) + " 24012KT 9999 FEW025 SCT040 12/06 Q1017 NOSIG",
                "LSZH " + time(20) + " 27008KT 9999 BKN007 10/04 Q1019 NOSIG",
                "EDDF " + time(20) + " 23014KT 9999 FEW020 BKN040 11/07 Q1014 NOSIG",
                "KJFK " + time(20) + " 29015KT 10SM FEW050 SCT250 09/M04 A3002");
        activity = start(data.getRoot());
        await(() -> rows(R.id.location_list).contains("Broken at 700 feet")); // the favourites' reports
        // the first run stores three sample groups; the tests go on from an app without groups
        assertEquals("Schweiz (3)\nUS (0)\nSpezial (0)\n", stored());
        ((BasicApp) activity.getApplication()).getMainRepository().clearGroups();
        await(() -> stored().isEmpty());
    }

    @Test
    public void aGroupIsMadeFilledReorderedSortedEmptiedRenamedAndDeleted() throws Exception {
        // Menu actions are invoked by id, so the test doesn't depend on where the items sit in the
        // bar.
        bar(R.id.toolbar_top).getMenu().performIdentifierAction(R.id.groups, 0);
        await(() -> shown() instanceof GroupListFragment);
        bar(R.id.toolbar_bottom).getMenu().performIdentifierAction(R.id.add, 0);
        await(() -> shown() instanceof GroupNewFragment);
        ((TextView) activity.findViewById(R.id.name)).setText("Trip");
        activity.findViewById(R.id.add).performClick();
        await(() -> rows(R.id.list).equals("Trip (0)\n"));

        list(R.id.list).getChildAt(0).performClick();
        await(() -> shown() instanceof GroupFragment);
        // The search is an action view, expanded through its search button so that setQuery
        // reaches a live field.
        SearchView search = (SearchView) bar(R.id.toolbar_top).getMenu().findItem(R.id.search).getActionView();
        search.findViewById(androidx.appcompat.R.id.search_button).performClick();
        // Each query narrows the location list. The wait holds until that query's station leads
        // the list (EDDF for Frankfurt, LSZH for Zurich), and only then is the first row's
        // checkbox ticked.
        for (String query : new String[] {"Frankfurt", "Zurich"}) {
            search.setQuery(query, false);
            await(() -> rows(R.id.location_list).startsWith(query.equals("Zurich") ? "LSZH" : "EDDF"));
            ((CheckBox) list(R.id.location_list).getChildAt(0).findViewById(R.id.isInGroup)).performClick();
        }
        // Leaving search returns to the group's own station list.
        bar(R.id.toolbar_bottom).getMenu().performIdentifierAction(R.id.done, 0);
        // a favourite's report is at hand; the other station is listed too
        await(() -> rows(R.id.location_list).matches("(?s)EDDF\n.*LSZH\n.*Broken at 700 feet.*"));

        // After the drag, the first row, EDDF, sits below LSZH.
        drag(list(R.id.location_list));
        await(() -> rows(R.id.location_list).startsWith("LSZH"));
        controller.recreate(); // the screen is built again from the stored order
        activity = controller.get();
        // The pattern needs both rows, so a list that has only half loaded doesn't pass.
        await(() -> rows(R.id.location_list).matches("(?s)LSZH\n.*EDDF\n.*"));

        bar(R.id.toolbar_top).getMenu().performIdentifierAction(R.id.sortorder, 0);
        // Sorting by ICAO code puts EDDF ahead of LSZH, since E comes before L.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.sortorder_icao, 0);
        await(() -> rows(R.id.location_list).startsWith("EDDF"));
        loadsDone(); // the two reloads the choice makes are in

        swipe(list(R.id.location_list));
        // Hands back the dialog only once the latest dialog is an AlertDialog. Otherwise the
        // lambda yields null and the wait goes on.
        AlertDialog dialog = await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        // The swiped first row is EDDF after the ICAO sort; the dialog names it by its station
        // name.
        assertEquals("Remove Frankfurt am Main?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both conditions are needed: the row count proves the removal, and the leading LSZH
        // proves which station went.
        await(() -> list(R.id.location_list).getAdapter().getItemCount() == 1 && rows(R.id.location_list).startsWith("LSZH"));

        bar(R.id.toolbar_top).getMenu().performIdentifierAction(R.id.edit, 0);
        await(() -> shown() instanceof GroupEditFragment);
        ((TextView) activity.findViewById(R.id.name)).setText("Alps");
        activity.findViewById(R.id.save).performClick();
        // The renamed group now counts one station, the one left after the swipe.
        await(() -> rows(R.id.list).equals("Alps (1)\n"));

        list(R.id.list).getChildAt(0).performClick();
        await(() -> shown() instanceof GroupFragment);
        bar(R.id.toolbar_top).getMenu().performIdentifierAction(R.id.remove, 0);
        // The group's remove action asks for confirmation first; confirming deletes the group and
        // returns to the list.
        dialog = await(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shown() instanceof GroupListFragment && list(R.id.list).getAdapter().getItemCount() == 0);
        loadsDone(); // the list first shows what it showed last
        // Checked again after the loads are done, so a zero that was only passing while the list
        // was rebuilt doesn't count.
        assertEquals(0, list(R.id.list).getAdapter().getItemCount());
    }

    @Test
    public void allGroupsAreReorderedExportedSharedAndImportedIntoAnAppWithoutGroups() throws Exception {
        MainRepository repository = ((BasicApp) activity.getApplication()).getMainRepository();
        // Alps keeps a user-defined order of two stations, and USA is sorted by ICAO code with one
        // station.
        repository.addGroupAndLocations("Alps", "userDefined", Arrays.asList("LSZH", "LFSB"), false, false, 0);
        repository.addGroupAndLocations("USA", "icaoCode", Arrays.asList("KJFK"), false, false, 0);
        await(() -> stored().contains("Alps (2)") && stored().contains("USA (1)")); // the list reads them once when it is shown
        bar(R.id.toolbar_top).getMenu().performIdentifierAction(R.id.groups, 0);
        await(() -> rows(R.id.list).contains("Alps (2)") && rows(R.id.list).contains("USA (1)"));
        controller.recreate(); // the list renumbers the groups' positions once both are stored
        activity = controller.get();
        // After the recreate, the test waits until both rows are laid out before reading the first
        // one.
        await(() -> rows(R.id.list).split("\n").length == 2);
        // The row that leads now; after the drag below it should be the last row.
        String last = rows(R.id.list).split("\n")[0];
        drag(list(R.id.list));
        await(() -> rows(R.id.list).endsWith(last + "\n"));
        // A second recreate shows that the dragged order was stored and not just drawn.
        controller.recreate();
        activity = controller.get();
        await(() -> rows(R.id.list).endsWith(last + "\n"));
        // The order kept here is compared with the export's group order below.
        String order = rows(R.id.list);

        bar(R.id.toolbar_top).getMenu().performIdentifierAction(R.id.importexport, 0);
        await(() -> shown() instanceof ImportExportFragment);
        // Export writes into this file through the picker's answer, and the import later reads the
        // same file back.
        File file = data.newFile("backup.aw2");
        activity.findViewById(R.id.export_data).performClick();
        // The suggested title is AW-Backup_, then eight digits, an underscore, four digits and
        // .aw2.
        assertTrue(answer(file).getStringExtra(Intent.EXTRA_TITLE).matches("AW-Backup_\\d{8}_\\d{4}\\.aw2"));
        await(() -> "All groups exported".equals(ShadowToast.getTextOfLatestToast()));
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        JSONObject backup = new JSONObject(json);
        assertEquals("backup", backup.getJSONObject("metadata").getString("contentType"));
        JSONArray groups = backup.getJSONArray("groups");
        // Each exported group is rebuilt as "name (count)", so the export must list the groups in
        // the order the screen shows.
        assertEquals(order, groups.getJSONObject(0).getString("name") + " (" + groups.getJSONObject(0).getJSONArray("locations").length() + ")\n"
                + groups.getJSONObject(1).getString("name") + " (" + groups.getJSONObject(1).getJSONArray("locations").length() + ")\n");
        // Alps's stations keep the order they were added in; its index depends on which group
        // leads after the drag.
        assertEquals("[\"LSZH\",\"LFSB\"]", groups.getJSONObject(order.startsWith("Alps") ? 0 : 1).getJSONArray("locations").toString());
        // Sharing sends the same text that was written to the file.
        assertEquals(json, shared());

        repository.clearGroups();
        // Back from the import screen rebuilds the group list, which must then be empty.
        back();
        await(() -> shown() instanceof GroupListFragment && list(R.id.list).getAdapter().getItemCount() == 0);
        bar(R.id.toolbar_top).getMenu().performIdentifierAction(R.id.importexport, 0);
        await(() -> shown() instanceof ImportExportFragment);
        activity.findViewById(R.id.import_data).performClick();
        // The same file answers the import picker, so the import reads exactly what was exported.
        answer(file);
        await(() -> "2 groups imported".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> stored().contains("Alps (2)") && stored().contains("USA (1)")); // stored after the toast
        back();
        await(() -> rows(R.id.list).contains("Alps (2)") && rows(R.id.list).contains("USA (1)"));

        // A file that isn't JSON must be turned down with a toast and must leave the stored groups
        // as they were.
        File notes = data.newFile("notes.txt");
        Files.write(notes.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        bar(R.id.toolbar_top).getMenu().performIdentifierAction(R.id.importexport, 0);
        await(() -> shown() instanceof ImportExportFragment);
        activity.findViewById(R.id.import_data).performClick();
        answer(notes);
        await(() -> "Not an export file".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(stored().contains("Alps (2)") && stored().contains("USA (1)"));
    }

    @Test
    public void oneGroupIsShownExportedSharedAndImportedIntoAnother() throws Exception {
        MainRepository repository = ((BasicApp) activity.getApplication()).getMainRepository();
        // Both groups are user-defined, so the stations stay in the order given: KJFK, then EDDF.
        repository.addGroupAndLocations("USA", "userDefined", Arrays.asList("KJFK", "EDDF"), false, false, 0);
        repository.addGroupAndLocations("Empty", "userDefined", new ArrayList<>(), false, false, 0);
        await(() -> stored().contains("USA (2)") && stored().contains("Empty (0)"));
        bar(R.id.toolbar_top).getMenu().performIdentifierAction(R.id.groups, 0);
        await(() -> rows(R.id.list).contains("USA (2)") && rows(R.id.list).contains("Empty (0)"));
        open("USA");
        // KJFK's 29015KT reads as "290° at 15 knots" and EDDF's 23014KT as "230° at 14 knots"; the
        // pattern also fixes KJFK first.
        await(() -> rows(R.id.location_list).matches("(?s)KJFK\n.*290° at 15 knots.*EDDF\n.*230° at 14 knots.*"));

        bar(R.id.toolbar_top).getMenu().performIdentifierAction(R.id.importexport, 0);
        // From an open group, the same menu item leads to GroupImportExportFragment, which exports
        // only that group.
        await(() -> shown() instanceof GroupImportExportFragment);
        File file = data.newFile("usa.aw2");
        activity.findViewById(R.id.export_data).performClick();
        // The suggested title carries the group's name after AW-.
        assertTrue(answer(file).getStringExtra(Intent.EXTRA_TITLE).startsWith("AW-USA_"));
        await(() -> "Exported group USA".equals(ShadowToast.getTextOfLatestToast()));
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        JSONObject export = new JSONObject(json);
        assertEquals("group", export.getJSONObject("metadata").getString("contentType"));
        // A single-group export is a one-element array with the group's sort order, code type and
        // stations in group order.
        assertEquals("[{\"name\":\"USA\",\"sortOrder\":\"userDefined\",\"locationCodeType\":\"ICAO\",\"locations\":[\"KJFK\",\"EDDF\"]}]",
                export.getJSONArray("groups").toString());
        assertEquals(json, shared());

        back();
        open("Empty");
        bar(R.id.toolbar_top).getMenu().performIdentifierAction(R.id.importexport, 0);
        await(() -> shown() instanceof GroupImportExportFragment);
        activity.findViewById(R.id.import_data).performClick();
        answer(file);
        await(() -> "1 groups imported".equals(ShadowToast.getTextOfLatestToast()));
        // Importing into the open group replaces its name and stations with the imported ones. The
        // store then holds two groups named USA with two stations each, and Empty is gone.
        await(() -> stored().equals("USA (2)\nUSA (2)\n"));
        back();
        await(() -> rows(R.id.list).equals("USA (2)\nUSA (2)\n"));
    }

    /** Opens the group from the group list. */
    private void open(String name) throws InterruptedException {
        // The " (" suffix keeps a name from matching a longer one; "US" alone would also match
        // "USA (2)".
        await(() -> rows(R.id.list).contains(name + " ("));
        for (int i = 0; i < list(R.id.list).getChildCount(); i++) {
            // Every matching row is clicked, not just the first.
            if (screenText(list(R.id.list).getChildAt(i)).startsWith(name + " (")) list(R.id.list).getChildAt(i).performClick();
        }
        await(() -> shown() instanceof GroupFragment);
    }

    /** The back icon of the screen's top bar. */
    private void back() {
        back(bar(R.id.toolbar_top));
    }

    /** Answers the file picker the screen started with a document that is the file; the picker's intent. */
    private Intent answer(File file) throws InterruptedException {
        // Waits until the screen has started the picker and hands back that request.
        ShadowActivity.IntentForResult request = await(() -> shadowOf(activity).getNextStartedActivityForResult());
        // It must also be taken from that list, or a later getNextStartedActivity in shared would
        // return this picker start instead of the chooser.
        shadowOf(activity).getNextStartedActivity(); // the same start, also listed there
        Uri document = Uri.parse("content://documents/" + file.getName());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Each open of the URI gets a new stream on the file: an output stream for export, an
        // input stream for import.
        resolver.registerOutputStreamSupplier(document, () -> uncheck(() -> new FileOutputStream(file)));
        resolver.registerInputStreamSupplier(document, () -> uncheck(() -> new FileInputStream(file)));
        // The result goes to the request's own intent, so the screen matches it to the picker it
        // started.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(document));
        return request.intent;
    }

    /**
     * Wraps a checked exception from opening a stream in an IllegalStateException, so the opening
     * can sit in a lambda that can't throw checked exceptions.
     */
    private static <T> T uncheck(Callable<T> open) {
        try {
            return open.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text handed to the app chosen to share with. */
    private String shared() throws InterruptedException {
        activity.findViewById(R.id.share_data).performClick();
        Intent chooser = await(() -> shadowOf(activity).getNextStartedActivity());
        // The chooser carries the ACTION_SEND intent as its EXTRA_INTENT extra; the text is read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** The groups the database holds, with their numbers of stations, as the group list shows them. */
    private String stored() {
        StringBuilder text = new StringBuilder();
        // Reads from the DAO rather than the screen, so it sees what was saved even before the
        // list redraws. Groups come in the order the DAO returns them.
        for (GroupExtEntity group : io(() -> UserDatabase.getInstance(activity, null).userDao().loadGroupsAndCountEntries())) {
            text.append(group.getName()).append(" (").append(group.getCount()).append(")\n");
        }
        return text.toString();
    }

    private Fragment shown() {
        // The fragment in main_container is the screen currently shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private Toolbar bar(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    /** The rows shown, top to bottom ("" while the list isn't there). */
    private String rows(int listId) {
        RecyclerView list = list(listId);
        StringBuilder text = new StringBuilder();
        // A null list yields "". Positions with no laid-out view return null from
        // findViewByPosition and are skipped, so only rows on screen count.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null) text.append(screenText(row));
        }
        return text.toString();
    }

    /** A long press on the first row, then down past the second. */
    private static void drag(RecyclerView list) throws InterruptedException {
        View first = list.getChildAt(0);
        // Middle of the list's width, at the height of the first row's centre.
        float x = list.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        // Moves the centre 20 px past the second row's bottom. With rows at 0–100 and 100–200, y =
        // 50 and end = 50 + 200 − 100 + 20 = 170.
        float end = y + list.getChildAt(1).getBottom() - first.getBottom() + 20;
        // All events of the gesture share this down time, so the list treats them as one gesture.
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // The finger stays down over 600 ms, longer than the long-press delay, so the drag starts.
        await(() -> SystemClock.uptimeMillis() > down + 600);
        // Moves in 20 px steps, and each step advances the main looper, so the drag follows
        // smoothly.
        for (float to = y; to <= end; to += 20) touch(list, down, MotionEvent.ACTION_MOVE, x, to);
        touch(list, down, MotionEvent.ACTION_UP, x, end);
    }

    /** The first row swiped off to the right. */
    private static void swipe(RecyclerView list) {
        View row = list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // Starts near the left edge, then moves right in 40 px steps from x = 30 up to the list's
        // width.
        touch(list, down, MotionEvent.ACTION_DOWN, 10, y);
        for (int x = 30; x <= list.getWidth(); x += 40) touch(list, down, MotionEvent.ACTION_MOVE, x, y);
        touch(list, down, MotionEvent.ACTION_UP, list.getWidth(), y);
    }

    private static void touch(RecyclerView list, long down, int action, float x, float y) {
        // Event time is now and the down time is fixed; meta state is 0.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        // The event is handed back to the pool once the list has handled it.
        event.recycle();
        // Advances the main looper 16 ms, about one frame, so handlers and animations due by then
        // run between events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
}
