package com.evsavio.android.aeroweather.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.billing.Billing;
import com.evsavio.android.aeroweather.db.LocalDatabase;
import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.network.util.WebserviceHelper;
import com.evsavio.android.aeroweather.respository.MainRepository;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import wxdata.server.WxDataServer;

/**
 * The app as a user starts it, for tests under RobolectricTestRunner: the replacement server on a
 * free port over a data folder (the test's own files, written with {@link #write}, or
 * {@link #SAMPLE}), the base-URL setting pointing at it, and MainActivity launched from the
 * launcher intent. {@link #await} turns the main looper and its clock until a value is there.
 */
public abstract class AppTestBase {
    /** The server's sample data. */
    protected static final File SAMPLE = new File("stubs/wxdata/sample");
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    protected WxDataServer server;
    protected ActivityController<MainActivity> controller;

    /** Starts the server over the folder and the app from its launcher intent. */
    protected MainActivity start(File dataFolder) throws Exception {
        forget(MainRepository.class); // one an earlier test may have left
        server = WxDataServer.start(dataFolder, 0);
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(WebserviceHelper.PREF_BASE_URL, server.getBaseUrl()).commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        return controller.get();
    }

    /** Starts the server over the folder and points the app at it, without starting a screen. */
    protected void serve(File dataFolder) throws Exception {
        forget(MainRepository.class); // one an earlier test may have left
        server = WxDataServer.start(dataFolder, 0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(WebserviceHelper.PREF_BASE_URL, server.getBaseUrl()).commit();
    }

    @After
    public void stopApp() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
        Billing.setPurchasedForTest(Billing.ABO, false);
        Billing.setPurchasedForTest(Billing.MORE_FEATURES, false);
        forget(MainRepository.class, UserDatabase.class, LocalDatabase.class);
    }

    /**
     * Drops the singletons, which would hold a test's application in the next test, and the view
     * model factory, which would hand it to the next test's view models.
     */
    private static void forget(Class<?>... singletons) throws Exception {
        for (Class<?> c : singletons) {
            Field field = c.getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** Writes a file of the server's data folder. */
    protected void write(String name, String... lines) throws Exception {
        File file = new File(data.getRoot(), name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
    }

    /** The day-hour-minute group ("ddHHmmZ") of minutes ago. */
    protected static String time(int minutesAgo) {
        return ZonedDateTime.now(ZoneOffset.UTC).minusMinutes(minutesAgo).format(DateTimeFormatter.ofPattern("ddHHmm'Z'"));
    }

    /**
     * Turns the main looper (where Volley, Room's LiveData and the screens' handlers deliver) and
     * its clock until the value is there, 20 s at most.
     */
    protected static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 800; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Moves the times the app stored under the keys (its last load, refresh or change) back, as if
     * that much time had passed: the app's waits between loads are on the wall clock.
     */
    protected static void backdate(long millis, String... keys) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        for (String key : keys) prefs.edit().putLong(key, prefs.getLong(key, 0) - millis).commit();
    }

    /** Waits until the loads the app has asked for so far have run, and delivers what they posted. */
    protected static void loadsDone() throws Exception {
        Field loads = MainRepository.class.getDeclaredField("mLoads");
        loads.setAccessible(true);
        FutureTask<Void> done = new FutureTask<>(() -> null);
        ((Executor) loads.get(((BasicApp) RuntimeEnvironment.getApplication()).getMainRepository())).execute(done);
        done.get(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer of a call to the database, made off the main thread as Room wants. */
    protected static <T> T io(Callable<T> call) {
        try {
            return IO.submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the toolbar's back icon (its navigation button). */
    protected static void back(Toolbar top) {
        for (int i = 0; i < top.getChildCount(); i++) {
            if (top.getChildAt(i) instanceof ImageButton) top.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of every shown text view under the view, one a line. */
    protected static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
