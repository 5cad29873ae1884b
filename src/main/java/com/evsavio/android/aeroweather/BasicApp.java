package com.evsavio.android.aeroweather;

import android.app.Application;

import com.evsavio.android.aeroweather.db.LocalDatabase;
import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.network.util.WebserviceHelper;
import com.evsavio.android.aeroweather.respository.MainRepository;

/**
 * The Application named in the manifest. It creates the shared executors and the two databases
 * once per process: the reference database of airports and the user's database of favourites,
 * groups and the weather cache.
 */
public class BasicApp extends Application {

    private AppExecutors mAppExecutors;
    private LocalDatabase mLocalDatabase;
    private UserDatabase mUserDatabase;

    @Override
    public void onCreate() {
        super.onCreate();

        mAppExecutors = new AppExecutors();
        mLocalDatabase = LocalDatabase.getInstance(this, mAppExecutors);
        mUserDatabase = UserDatabase.getInstance(this, mAppExecutors);
    }

    /**
     * The repository over both databases, created on the first call. The web services it starts
     * read their base-URL setting through this application.
     */
    public MainRepository getMainRepository() {
        WebserviceHelper.init(this);
        return MainRepository.getInstance(mLocalDatabase, mUserDatabase, this);
    }
}
