package com.evsavio.android.aeroweather.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fstyle.library.helper.AssetSQLiteOpenHelperFactory;
import com.evsavio.android.aeroweather.AppExecutors;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.db.dao.LocalDao;
import com.evsavio.android.aeroweather.db.entity.AreaForecastEntity;
import com.evsavio.android.aeroweather.db.entity.AtisEntity;
import com.evsavio.android.aeroweather.db.entity.GroupEntity;
import com.evsavio.android.aeroweather.db.entity.GroupEntityXLocationEntity;
import com.evsavio.android.aeroweather.db.entity.MetarEntity;
import com.evsavio.android.aeroweather.db.entity.MeteogramEntity;
import com.evsavio.android.aeroweather.db.entity.NotamEntity;
import com.evsavio.android.aeroweather.db.entity.RecordEntity;
import com.evsavio.android.aeroweather.db.entity.TafEntity;
import com.evsavio.android.aeroweather.db.entity.WebcamEntity;

/**
 * Only the entity classes listed here get tables in this database. Changing any of them needs a
 * new version number, and with no migration defined the destructive fallback below then wipes all
 * stored rows.
 */
@androidx.room.Database(entities = {RecordEntity.class, GroupEntity.class, MetarEntity.class, TafEntity.class,
        NotamEntity.class, MeteogramEntity.class, GroupEntityXLocationEntity.class, AtisEntity.class,
        AreaForecastEntity.class, WebcamEntity.class}, version = 1)
public abstract class LocalDatabase extends RoomDatabase {
    @SuppressWarnings({"WeakerAccess"})
    private final MutableLiveData<Boolean> mIsDatabaseCreated = new MutableLiveData<>();
    private static final String TAG = "AW_LocalDatabase";
    // Lazily created singleton, set only inside the class lock in getInstance.
    private static LocalDatabase sInstance;

    public abstract LocalDao locationDao();

    /**
     * Blocks the calling thread for one second.
     */
    private static void addDelay() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException ignored) {
        }
    }

    // Opens the file through AssetSQLiteOpenHelperFactory instead of Room's default helper. The
    // database file name comes from a string resource, so renaming that resource points the app at
    // a different file.
    private static LocalDatabase buildDatabase(final Context appContext,
                                               final AppExecutors executors) {
        return Room.databaseBuilder(appContext, LocalDatabase.class,
                appContext.getApplicationContext().getResources().getString(R.string.local_db_name))
                .openHelperFactory(new AssetSQLiteOpenHelperFactory())
                .fallbackToDestructiveMigration()
                .addCallback(new Callback() {
                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        // On a first launch the file exists only once this open has copied it.
                        getInstance(appContext, executors).setDatabaseCreated();
                    }
                })
                .build();
    }

    /**
     * Get the singleton of this class
     *
     * @param context The context
     * @return The singleton
     */
    public static LocalDatabase getInstance(final Context context, final AppExecutors executors) {
        // Second null check inside the lock keeps two threads that both pass the first check from
        // building two databases.
        if (sInstance == null) {
            synchronized (LocalDatabase.class) {
                if (sInstance == null) {
                    // Uses the application context so the long-lived singleton never holds on to
                    // an Activity.
                    sInstance = buildDatabase(context.getApplicationContext(), executors);
                    // build() does not open the file. On a first launch the file does not exist
                    // yet, and the created value is posted once the first open has copied it.
                    sInstance.updateDatabaseCreated(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private void setDatabaseCreated() {
        // postValue lets this run on any thread; observers receive true on the main thread.
        mIsDatabaseCreated.postValue(true);
    }

    private void updateDatabaseCreated(final Context context) {
        if (context.getDatabasePath(
                context.getApplicationContext().getResources().getString(R.string.local_db_name))
                .exists()) {
            setDatabaseCreated();
        }
    }

    // Emits only true, once the file was found on disk or opened; it never emits false.
    public LiveData<Boolean> getDatabaseCreated() {
        return mIsDatabaseCreated;
    }
}
