/*
 * Runs WebcamViewModel and NotamViewModel against text files the test writes, and waits on their
 * LiveData by turning the main looper. The webcam test shows that two instances share one webcams
 * LiveData. The NOTAM test counts server requests to show that the age limit passed to
 * refreshNotams decides between the stored list and a new fetch.
 */
package com.evsavio.android.aeroweather.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.model.Notam;
import com.evsavio.android.aeroweather.model.Webcam;
import com.evsavio.android.aeroweather.ui.AppTestBase;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

/**
 * The view models' own jobs, through the repository BasicApp builds, against the replacement
 * server on a free port with data the test writes.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModelServerTest extends AppTestBase {

    private BasicApp app;

    @Before
    public void setUp() throws Exception {
        // Serves the data folder before any request. Files written later in a test are what later
        // requests see, and the NOTAM test relies on that.
        serve(data.getRoot());
        app = (BasicApp) RuntimeEnvironment.getApplication();
    }

    @Test
    public void webcamsOfAStationAreFetchedAndLoadedAgainForAnyInstance() throws Exception {
        // Three webcams are served, but the wait below expects two for EDDF, so the Bern entry
        // must be left out. Each line's last field names the image under webcams/.
        write("webcams.txt", "1;Terminal;50.05;8.57;cam.png", "2;Taunus;50.22;8.45;cam.png", "3;Bern;46.92;7.44;cam.png");
        Files.copy(new File("stubs/wxdata/sample/webcams/1001.png").toPath(), new File(data.newFolder("webcams"), "cam.png").toPath());
        // Picasso gets its context from this provider, which Robolectric does not start on its
        // own.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.evsavio.android.aeroweather.com.squareup.picasso");
        WebcamViewModel detail = new WebcamViewModel(app);

        detail.refreshWebcam("EDDF");
        List<Webcam> webcams = await(() -> {
            List<Webcam> w = detail.getWebcams().getValue();
            // Waits for the second webcam's image too, not just for the list.
            return w != null && w.size() == 2 && w.get(1).getImage() != null ? w : null;
        });
        assertEquals("Terminal", webcams.get(0).getName());
        // The update time was stored at fetch, so the period since then is well under a minute.
        assertTrue(detail.getPeriodLastUpdateWebcam("EDDF") < 60_000);

        // The webcam screen has its own instance; its reload reads the stored webcams.
        WebcamViewModel screen = new WebcamViewModel(app);
        detail.emptyWebcams();
        // Emptying one instance's list is seen by the other, because they share the LiveData
        // checked below.
        await(() -> screen.getWebcams().getValue().isEmpty() ? true : null);
        screen.loadWebcam("EDDF");
        // The list loaded by screen also appears on detail's LiveData.
        assertEquals("Taunus", await(() -> sizeOf(detail.getWebcams().getValue()) == 2 ? detail.getWebcams().getValue().get(1).getName() : null));
        assertSame(detail.getWebcams(), screen.getWebcams());
    }

    @Test
    public void notamsAreFetchedOnlyOnceTheCacheIsOlderThanAsked() throws Exception {
        String works = "A0567/24 NOTAMN\nQ) EDGG/QMRLC/IV/NBO/A/000/999/5002N00834E005\nA) EDDF B) 2401010600 C) 3712311800\nE) RWY 07C/25C CLSD.";
        String crane = "A0612/24 NOTAMN\nQ) EDGG/QOBCE/IV/M/AW/000/012/5003N00831E001\nA) EDDF B) WIE C) PERM\nE) CRANE ERECTED.";
        write("notam.txt", works);
        NotamViewModel notams = new NotamViewModel(app);

        // The cache is empty, so this first refresh fetches whatever the age limit.
        notams.refreshNotams("EDDF", 60_000);
        await(() -> sizeOf(notams.getNotams().getValue()) == 1 ? true : null);
        assertEquals(1, server.getRequests().size());

        // Within the cache time the stored NOTAMs are read again and nothing is asked.
        write("notam.txt", works, "", crane);
        notams.emptyNotams();
        await(() -> sizeOf(notams.getNotams().getValue()) == 0 ? true : null);
        notams.refreshNotams("EDDF", 60_000);
        await(() -> sizeOf(notams.getNotams().getValue()) == 1 ? true : null);
        assertEquals(1, server.getRequests().size());

        // An age limit of 0 ms makes any stored list too old. This call fetches, which gives a
        // second request and both NOTAMs.
        notams.refreshNotams("EDDF", 0);
        List<Notam> list = await(() -> sizeOf(notams.getNotams().getValue()) == 2 ? notams.getNotams().getValue() : null);
        assertEquals(2, server.getRequests().size());
        assertNotNull(list.get(1).getNotamId());
    }

    /**
     * Returning -1 for null keeps a value that has not arrived apart from an empty list; the wait
     * for 0 depends on this.
     */
    private static int sizeOf(List<?> list) {
        return list == null ? -1 : list.size();
    }

    /** Turns the main looper, where Volley, Picasso and LiveData deliver, until the value is there. */
    protected static <T> T await(Supplier<T> value) throws InterruptedException {
        // Up to 600 rounds run. Each advances the looper clock by 25 ms and sleeps 25 ms of real
        // time so background threads can answer, which gives about 15 s before the timeout. A null
        // value means keep waiting, so suppliers return null, never false.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
