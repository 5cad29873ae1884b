package com.evsavio.android.aeroweather.db;

import androidx.room.RoomDatabase;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs database calls off the main thread, as Room requires, and drops the app's singletons. */
final class DbTestSupport {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    static <T> T io(final Callable<T> call) throws Exception {
        return WORKER.submit(call).get();
    }

    /** Closes and forgets the singleton of a database class, so the next getInstance builds it anew. */
    static void forget(final Class<? extends RoomDatabase> databaseClass) throws Exception {
        final Field field = databaseClass.getDeclaredField("sInstance");
        field.setAccessible(true);
        final RoomDatabase database = (RoomDatabase) field.get(null);
        if (database != null) {
            database.close();
        }
        field.set(null, null);
    }

    private DbTestSupport() {
    }
}
