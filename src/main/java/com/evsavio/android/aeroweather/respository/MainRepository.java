/*
 * Central data layer for the weather screens and widgets. It reads station reference data from a
 * local location database and the user's favourites, groups and downloaded reports from a user
 * database. It runs them through the processing and decoder classes into screen models and posts
 * these into LiveData fields that observers read through the getters. Refresh methods build
 * comma-joined station-code lists and hand them to the webservice objects, each of which holds a
 * reference to this repository. Load methods build the models again from the stored rows. Screen
 * loads queue on mLoads, while writes, refreshes and cleanup go to mBackground. Last-update stamps
 * are epoch milliseconds in the default SharedPreferences, and the getPeriod methods read them
 * back as elapsed time.
 */
package com.evsavio.android.aeroweather.respository;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.LruCache;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.glance.GlanceId;
import androidx.glance.appwidget.GlanceAppWidgetManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.db.LocalDatabase;
import com.evsavio.android.aeroweather.db.UserDatabase;
import com.evsavio.android.aeroweather.db.entity.AreaForecastEntity;
import com.evsavio.android.aeroweather.db.entity.AtisEntity;
import com.evsavio.android.aeroweather.db.entity.CommunicationEntity;
import com.evsavio.android.aeroweather.db.entity.GroupEntity;
import com.evsavio.android.aeroweather.db.entity.GroupEntityXLocationEntity;
import com.evsavio.android.aeroweather.db.entity.GroupExtEntity;
import com.evsavio.android.aeroweather.db.entity.MetarEntity;
import com.evsavio.android.aeroweather.db.entity.MeteogramEntity;
import com.evsavio.android.aeroweather.db.entity.NotamEntity;
import com.evsavio.android.aeroweather.db.entity.RecordEntity;
import com.evsavio.android.aeroweather.db.entity.RunwayEntity;
import com.evsavio.android.aeroweather.db.entity.TafEntity;
import com.evsavio.android.aeroweather.db.entity.WebcamEntity;
import com.evsavio.android.aeroweather.model.AreaForecast;
import com.evsavio.android.aeroweather.model.Atis;
import com.evsavio.android.aeroweather.model.Group;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.LocationList;
import com.evsavio.android.aeroweather.model.LocationListExt;
import com.evsavio.android.aeroweather.model.Metar;
import com.evsavio.android.aeroweather.model.Notam;
import com.evsavio.android.aeroweather.model.Webcam;
import com.evsavio.android.aeroweather.model.meteogram.Forecast;
import com.evsavio.android.aeroweather.network.AreaForecastWebservice;
import com.evsavio.android.aeroweather.network.AtisWebservice;
import com.evsavio.android.aeroweather.network.DataWebservice;
import com.evsavio.android.aeroweather.network.MetarWebservice;
import com.evsavio.android.aeroweather.network.MeteogramWebservice;
import com.evsavio.android.aeroweather.network.NotamWebservice;
import com.evsavio.android.aeroweather.network.TafWebservice;
import com.evsavio.android.aeroweather.network.WebcamWebservice;
import com.evsavio.android.aeroweather.parser.meteogram.DWDDecoder;
import com.evsavio.android.aeroweather.parser.meteogram.NBMDecoder;
import com.evsavio.android.aeroweather.parser.meteogram.OpenMeteoDecoder;
import com.evsavio.android.aeroweather.parser.weatherparser.exception.DecoderException;
import com.evsavio.android.aeroweather.parser.weatherparser.metar.MetarDecoderResult;
import com.evsavio.android.aeroweather.processing.AreaForecastProcessing;
import com.evsavio.android.aeroweather.processing.AtisProcessing;
import com.evsavio.android.aeroweather.processing.CommunicationProcessing;
import com.evsavio.android.aeroweather.processing.NotamProcessing;
import com.evsavio.android.aeroweather.processing.WeatherProcessing;
import com.evsavio.android.aeroweather.processing.WebcamProcessing;
import com.evsavio.android.aeroweather.processing.utils.WeatherCalculations;
import com.evsavio.android.aeroweather.utils.TimeUtils;
import com.evsavio.android.aeroweather.widget.v1.WidgetProvider;
import com.evsavio.android.aeroweather.widget.v2.SingleMetarWidgetReceiver;
import com.evsavio.android.aeroweather.widget.v2.WidgetUpdateBridge;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves the whole process through getInstance. Most public methods return at once,
 * and the database or network work they start runs later on mLoads or mBackground, so a caller
 * that needs the result observes the matching LiveData getter rather than a return value. Methods
 * that call a DAO without an executor (getAllGroups, getGroupById, getLocation, getLocationWidget,
 * getLocationsCodeByGroupId, clearNotams, insertAtis and the last-id getters) block the calling
 * thread until the query finishes.
 */
public class MainRepository {
    /**
     * Station reference data: locations with runways and communications, q-code names, the text
     * search, the near-by box query, and the filters that say which stations have ATIS or area
     * forecasts.
     */
    private final LocalDatabase mLocalDatabase;
    /**
     * Favourite records, groups and their station links, plus stored METAR, TAF, NOTAM, ATIS,
     * webcam, area-forecast and meteogram rows. The same instance is handed to every webservice,
     * so the rows they write are the rows the load methods read.
     */
    private final UserDatabase mUserDatabase;
    /**
     * volatile makes the fully constructed instance visible to other threads once getInstance
     * publishes it, which the double-checked locking there relies on.
     */
    private static volatile MainRepository sInstance;

    /**
     * Maximum age in hours (168 h, seven days) of a stored METAR's loaded date. The list and
     * detail loads treat an older report, or one whose age comes out negative, as missing;
     * clearMetarHistory uses the same span as its deletion cut-off.
     */
    private static final int TIMEOUT_METAR = 168;
    /**
     * Same 168-hour limit for TAFs, applied only in loadLocationDetail; the list loads check that
     * a TAF row exists but not its age.
     */
    private static final int TIMEOUT_TAF = 168;

    private static final String TAG = "MainRepository";
    /**
     * Not final: setContext swaps it. Preferences, string lookups, drawables, toasts and widget
     * managers all read it at call time, while mResources keeps the resources of the constructor's
     * context.
     */
    private Context mContext;
    /**
     * Each webservice gets the context, the user database and this repository.
     */
    private final MetarWebservice mMetarWebservice;
    private final TafWebservice mTafWebservice;
    private final DataWebservice mDataWebservice;
    private final NotamWebservice mNotamWebservice;
    private final WebcamWebservice mWebcamWebservice;
    private final AtisWebservice mAtisWebservice;
    private final AreaForecastWebservice mAreaForecastWebservice;
    private final MeteogramWebservice mMeteogramWebservice;

    /** The loads for the screens, one after another: the last one asked for posts last. */
    private final Executor mLoads = Executors.newSingleThreadExecutor();
    /** The other background work: each task runs at once, and idle threads end after a minute. */
    private final Executor mBackground = Executors.newCachedThreadPool();

    /**
     * Decoded METAR results keyed by a string, handed to every WeatherProcessing call that takes
     * it. Nullable because setMetarDecoderCache may replace it with any cache.
     */
    @Nullable
    private LruCache<String, MetarDecoderResult> mMetarDecoderCache;
    @Nullable
    private LruCache<String, Bitmap> mBitmapCache;

    /**
     * Detail of the station most recently built by loadLocationDetail. It receives null when a
     * non-empty code is not found in the local database.
     */
    @Nullable
    private MutableLiveData<LocationDetail> mLocationDetail;
    /**
     * Stations around a position, posted by loadNearBy sorted by distance, or an empty list by
     * emptyNearBy.
     */
    @Nullable
    private MutableLiveData<List<LocationListExt>> mNearByGroup;
    /**
     * Not created in the constructor: getDefaultGroup creates it on first call, and
     * loadDefaultGroup posts only when it exists, so a load finished before anyone asked for it is
     * dropped.
     */
    @Nullable
    private MutableLiveData<List<LocationListExt>> mDefaultGroup;
    /**
     * Groups with their entry counts, posted by loadGroups, which the delete methods call after
     * their writes.
     */
    @Nullable
    private MutableLiveData<List<GroupExtEntity>> mGroupsList;
    /**
     * NOTAMs left after the traffic and period preference filters in postNotams, in the preferred
     * sort order.
     */
    @Nullable
    private MutableLiveData<List<Notam>> mNotams;
    /**
     * Count of NOTAMs that have not expired, taken before the traffic and period filters drop any,
     * so it can be larger than the size of the list in mNotams.
     */
    @Nullable
    private MutableLiveData<Integer> mNotamsMax;
    /**
     * The GroupEntity that loadGroup read, posted just before that group's station list.
     */
    @Nullable
    private MutableLiveData<GroupEntity> mGroup;
    /**
     * Created lazily by getLocationsListGroup or emptyGroup. loadGroup posts to it without a null
     * check, so one of those two must have run before a group load finishes.
     */
    @Nullable
    private MutableLiveData<List<LocationListExt>> mLocationsListGroup;
    /**
     * Webcams near a station, at most eight, posted by loadWebcams; loadLocationDetail reads its
     * current value to set hasWebcams.
     */
    @Nullable
    private MutableLiveData<List<Webcam>> mWebcams;
    /**
     * ATIS reports built by postAtis, one per ATIS type when they come from loadAtis.
     */
    @Nullable
    private MutableLiveData<List<Atis>> mAtisList;
    /**
     * Processed area forecast; postAreaForecast posts from any thread, setAreaForecast sets it
     * directly.
     */
    @Nullable
    private MutableLiveData<AreaForecast> mAreaForecast;
    /**
     * Here it is only ever reset to an empty list, by emptyMeteogram; other code reaches it
     * through getMeteogramList.
     */
    @Nullable
    private MutableLiveData<List<Forecast>> mMeteogramList;

    /**
     * Taken from the constructor's context and kept even when setContext later replaces mContext.
     */
    private final Resources mResources;
    private final boolean DEBUG = false;
    /**
     * Written on the caller's thread by loadLocationDetail before its task is queued, so it names
     * the latest requested code even while earlier loads are still pending.
     */
    String mCurrentLocation = "";  //Location whose details were last requested

    /**
     * Private; callers go through getInstance. Webservices are built first, then the two caches,
     * then the LiveData fields.
     */
    private MainRepository(final LocalDatabase localDatabase, final UserDatabase userDatabase, final Context context) {
        mLocalDatabase = localDatabase;
        mUserDatabase = userDatabase;
        mContext = context;
        mResources = context.getResources();

        mMetarWebservice = new MetarWebservice(mContext, userDatabase, this);
        mTafWebservice = new TafWebservice(mContext, userDatabase, this);
        mDataWebservice = new DataWebservice(mContext, userDatabase, this);
        mNotamWebservice = new NotamWebservice(mContext, userDatabase, this);
        mWebcamWebservice = new WebcamWebservice(mContext, userDatabase, this);
        mAtisWebservice = new AtisWebservice(mContext, userDatabase, this);
        mAreaForecastWebservice = new AreaForecastWebservice(mContext, userDatabase, this);
        mMeteogramWebservice = new MeteogramWebservice(mContext, userDatabase, this);

        // maxMemory is in bytes, so this is the heap limit in KiB, and each cache gets a sixteenth
        // of it. With a 256 MiB limit: 268435456 / 1024 = 262144, and 262144 / 16 = 16384. Neither
        // cache overrides sizeOf, so LruCache counts one unit per entry and these are maximum
        // entry counts, 16384 decoder results and 16384 bitmaps in that example.
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheWeatherDecoder = cacheSize / (2 * 8);
        final int cacheBitmap = cacheSize / (2 * 8);

        mMetarDecoderCache = new LruCache<>(cacheWeatherDecoder);
        mBitmapCache = new LruCache<>(cacheBitmap);

        // All the fields are still null here, so each check succeeds and creates its LiveData;
        // mDefaultGroup and mLocationsListGroup are left to their lazy getters.
        if (mLocationDetail == null) {
            mLocationDetail = new MutableLiveData<>();
        }

        if (mNearByGroup == null) {
            mNearByGroup = new MutableLiveData<>();
        }

        if (mGroupsList == null) {
            mGroupsList = new MutableLiveData<>();
        }

        if (mNotams == null) {
            mNotams = new MutableLiveData<>();
        }

        if (mNotamsMax == null) {
            mNotamsMax = new MutableLiveData<>();
        }

        if (mGroup == null) {
            mGroup = new MutableLiveData<>();
        }

        if (mWebcams == null) {
            mWebcams = new MutableLiveData<>();
        }

        if (mAtisList == null) {
            mAtisList = new MutableLiveData<>();
        }

        if (mAreaForecast == null) {
            mAreaForecast = new MutableLiveData<>();
        }

        if (mMeteogramList == null) {
            mMeteogramList = new MutableLiveData<>();
        }
    }

    /**
     * Double-checked locking: the unlocked check keeps later calls cheap, and the second check
     * inside the lock stops two racing first calls from both constructing. Only the first call's
     * databases and context are used; the arguments of later calls are ignored, and setContext is
     * the way to change the context afterwards.
     */
    public static MainRepository getInstance(final LocalDatabase localDatabase, final UserDatabase userDatabase, final Context context) {
        if (sInstance == null) {
            synchronized (MainRepository.class) {
                if (sInstance == null) {
                    sInstance = new MainRepository(localDatabase, userDatabase, context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Finds a resource id by field name in a generated R class through reflection. For country
     * code "FR" the callers ask R.drawable for "flag_fr". Any failure, such as no field of that
     * name, prints the stack trace and returns -1, which the callers map to flag_default.
     */
    private static int getResId(final String resName, final Class<?> c) {
        try {
            final Field idField = c.getDeclaredField(resName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns a new list with the first occurrence of each element in its original order, compared
     * with equals; the input list is left unchanged. [A, B, A, C] gives [A, B, C]. Each element is
     * checked against the whole new list, so the cost grows with the square of the size.
     */
    public static <T> ArrayList<T> removeDuplicates(final ArrayList<T> list) {

        // Create a new ArrayList
        final ArrayList<T> newList = new ArrayList<T>();

        // Traverse through the first list
        for (T element : list) {
            // If this element is not present in newList
            // then add it
            if (!newList.contains(element)) {
                newList.add(element);
            }
        }

        // return the new list
        return newList;
    }

    //Rotate bitmap by the given angle
    public static Bitmap rotateBitmap(final Bitmap source, final float angle) {
        // The rotation is about the origin; createBitmap sizes the result to the rotated bounds,
        // so a 100×50 bitmap turned by 90 degrees comes back 50×100. The final true turns on
        // filtering, which smooths angles that are not multiples of 90.
        final Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Appends an empty group at the end of the group order with user-defined sorting and ICAO
     * codes. It runs on mBackground and reloads nothing, so the group list shows it only after the
     * next loadGroups.
     */
    public void addGroup(final String mGroupName) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                // One past the current highest position: with groups at 0..n-1, the new group gets
                // n.
                final int count = mUserDatabase.userDao().getGroupMaxPosition() + 1;

                final GroupEntity group = new GroupEntity();
                group.setName(mGroupName);
                group.setSortOrder("userDefined");
                group.setLocationCodeType("ICAO");
                group.setPosition(count);
                mUserDatabase.userDao().insertGroup(group);
            }
        });
    }

    /**
     * Creates a group and fills it with stations. With clearGroup, the group groupID is replaced:
     * its station links and its row are deleted before the new group is inserted, so the new group
     * gets a fresh id, and its position is taken after the delete.
     */
    public void addGroupAndLocations(final String groupName, final String orderValue,
                                     final List<String> locationsCodes, final boolean switchToDefault, final boolean clearGroup, final int groupID) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                // Links go first, then the group row, so no link is left pointing at a deleted
                // group.
                if (clearGroup) {
                    mUserDatabase.userDao().deleteGroupXLocationByGroupId(groupID);
                    mUserDatabase.userDao().deleteGroupById(groupID);
                }

                // Read after the optional delete. If the deleted group was the last one, its
                // position is handed out again; otherwise the new group lands after the current
                // last one. Gaps left by the delete are not closed here.
                final int count = mUserDatabase.userDao().getGroupMaxPosition() + 1;

                final GroupEntity group = new GroupEntity();
                group.setName(groupName);
                group.setLocationCodeType("ICAO");
                group.setSortOrder(orderValue);
                group.setPosition(count);
                // The row id returned by insertGroup becomes the group id of the station links
                // written below; the cast to int requires ids that fit an int.
                final int locationID = (int) mUserDatabase.userDao().insertGroup(group);

                // Queued as a separate mBackground task: the group row exists before the links are
                // written, but this task may end before they are.
                insertGroupItems(locationsCodes, locationID);
            }
        });
    }

    /**
     * Each clearAll method wipes one table of downloaded data on mBackground and returns at once.
     * None of them reloads a screen, so observers keep their last posted values until the next
     * load.
     */
    public void clearAllAreaForecast() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().clearAllAreaForecast();
            }
        });
    }

    public void clearAllAtis() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().clearAllAtis();
            }
        });
    }

    public void clearAllMetar() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().clearAllMetar();
            }
        });
    }

    public void clearAllNotams() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().clearAllNotams();
            }
        });
    }

    public void clearAllTafs() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().clearAllTafs();
            }
        });
    }

    public void clearAllWebcam() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().clearAllWebcam();
            }
        });
    }

    /**
     * Deletes ATIS rows older than one week. The cut-off is computed on the calling thread when
     * this method is called, formatted in UTC as "yyyy-MM-dd HH:mm:ss", without the 'T' and 'Z'
     * that clearMetarHistory uses, and handed to the DAO as text.
     */
    public void clearAtis() {
        final SimpleDateFormat sdfInput1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdfInput1.setTimeZone(TimeZone.getTimeZone("UTC"));
        // 24 * 7 * 3600000 = 604800000 ms, one week before now.
        final Date mAtisDateThreshold = new Date(new Date().getTime() - 24 * 7 * 3600000L);
        final String atisDate = sdfInput1.format(mAtisDateThreshold.getTime());

        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().clearAtisHistory(atisDate);
            }
        });
    }

    /**
     * Same two deletes as the clearGroup flag of addGroupAndLocations. The positions of the
     * remaining groups are left as they are, and no screen is reloaded.
     */
    public void clearGroup(final int group) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().deleteGroupXLocationByGroupId(group);
                mUserDatabase.userDao().deleteGroupById(group);
            }
        });
    }

    /**
     * Wipes every group: all links first, then all group rows.
     */
    public void clearGroups() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().deleteGroupXLocation();
                mUserDatabase.userDao().deleteGroups();
            }
        });
    }

    /**
     * Deletes METAR rows dated before the cut-off. As in clearAtis, the cut-off is fixed when this
     * method is called, not when the task runs.
     */
    public void clearMetarHistory() {
        final SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdfInput.setTimeZone(TimeZone.getTimeZone("UTC"));

        // TIMEOUT_METAR (168 h) · 3600000 ms = 7 days, formatted as UTC "yyyy-MM-dd'T'HH:mm:ss'Z'".
        final Date mMetarDateThreshold = new Date(new Date().getTime() - TIMEOUT_METAR * 3600000L);
        final String metarDate = sdfInput.format(mMetarDateThreshold.getTime());

        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().clearHistory(metarDate);
            }
        });
    }

    /**
     * Runs on the calling thread, unlike the other clear methods. An empty id list does nothing,
     * and a DAO failure is logged and swallowed.
     */
    public void clearNotams(final String mICAO, final List<Integer> notamIDs) {
        if (notamIDs.size() > 0) {
            try {
                mUserDatabase.userDao().clearNotams(mICAO, notamIDs);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Unlike the METAR and ATIS cleanups, the webcam cut-off is a number of epoch seconds rather
     * than a date string, and it is computed when the task runs.
     */
    public void clearWebcamHistory() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                // Milliseconds / 1000 gives epoch seconds, and subtracting 24 * 7 * 3600 = 604800
                // s keeps one week. The int cast holds while epoch seconds fit a signed int.
                final int cutoffSeconds = (int) (System.currentTimeMillis() / 1000) - 24 * 7 * 3600;
                mUserDatabase.userDao().clearWebcamHistory(cutoffSeconds);
            }
        });
    }

    /**
     * Posts a new empty list, the same as emptyWebcams; observers are notified even if the list
     * was already empty.
     */
    public void clearWebcams() {
        final List<Webcam> webcams = new ArrayList<>();
        mWebcams.postValue(webcams);
    }

    /**
     * Deletes a group and its links, then calls decreaseGroupPosition with the deleted group's
     * position. The group list is reloaded inside the same task, so that reload is queued only
     * after all three writes.
     */
    public void deleteGroup(final Group group, final boolean defaultGroup) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().deleteGroupXLocationByGroupId(group.getId());
                mUserDatabase.userDao().deleteGroupById(group.getId());
                mUserDatabase.userDao().decreaseGroupPosition(group.getPosition());
                loadGroups();
            }
        });
    }

    /**
     * Unlike deleteGroup, no position is decreased here, so a gap can remain in the group
     * positions until reorderGroupList runs.
     */
    public void deleteGroupById(final int groupID, final boolean defaultGroup) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().deleteGroupXLocationByGroupId(groupID);
                mUserDatabase.userDao().deleteGroupById(groupID);
                loadGroups();
            }
        });
    }

    /**
     * Removes one station from a group, then queues reorderGroupItem and three reloads: the
     * group's station list, the station's detail (its list of groups changes) and the group list
     * with counts.
     */
    public void deleteGroupItem(final String code, final int groupID) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().deleteGroupItem(code, groupID);
                // Drags swap the stations at list indexes, so the positions close up to 0..n-1.
                reorderGroupItem(groupID);
                loadGroup(groupID);
                loadLocationDetail(code, false);
                loadGroups();
            }
        });
    }

    /**
     * Removes a favourite record by station code and reloads the screen the call came from: the
     * station detail, whose favourite flag has to turn off, or the default group list. A code with
     * no record does nothing, not even a reload.
     */
    public void deleteRecord(final String code, final boolean fromInfoView) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final RecordEntity record = mUserDatabase.userDao().loadRecordByLocationCode(code);
                if (record != null) {
                    mUserDatabase.userDao().deleteRecord(record);
                    mUserDatabase.userDao().decreaseRecordPosition(record.getPosition());

                    if (fromInfoView) {
                        loadLocationDetail(code, false);
                    } else {
                        loadDefaultGroup();
                    }
                }
            }
        });
    }

    /**
     * Restores a full backup. With clearAllData every link and group is deleted first, then each
     * group in the file is recreated through addGroupAndLocations. Only a file whose
     * metadata.contentType is "backup" is read; any other type is ignored silently, and a JSON
     * error only prints a stack trace.
     */
    public void doFullAdd(final JSONObject reader, final boolean clearAllData) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                if (clearAllData) {
                    mUserDatabase.userDao().deleteGroupXLocation();
                    mUserDatabase.userDao().deleteGroups();
                }

                try {
                    final JSONObject metaData = reader.getJSONObject("metadata");
                    // Expected shape: {"metadata":{"contentType":"backup"}, "groups":[{"name",
                    // "sortOrder", "locationCodeType", "locations":[...]}]}. A missing key throws
                    // JSONException and ends the import, but the groups already handed to
                    // addGroupAndLocations are still created.
                    if (metaData.getString("contentType").equals("backup")) {
                        //Full Backup File
                        final JSONArray groupsObject = reader.getJSONArray("groups");

                        for (int i = 0; i < groupsObject.length(); i++) {
                            final JSONObject obj = groupsObject.getJSONObject(i);

                            final List<String> locationsCodes = new ArrayList<>();

                            final JSONArray jsonObjectLocations = obj.getJSONArray("locations");

                            for (int j = 0; j < jsonObjectLocations.length(); j++) {
                                // locationCodeType decides how each entry becomes a code: "ICAO"
                                // entries are used as they are, "locCode" entries are cut to
                                // characters 2 to 5, and any other type adds nothing, so that
                                // group is still created, empty.
                                if (obj.getString("locationCodeType").equals("ICAO")) {
                                    locationsCodes.add(jsonObjectLocations.getString(j));
                                }

                                if (obj.getString("locationCodeType").equals("locCode")) {
                                    // substring(2, 6) keeps four characters, so "abWXYZ" gives
                                    // "WXYZ"; every "locCode" entry must have at least six
                                    // characters.
                                    locationsCodes.add(jsonObjectLocations.getString(j).substring(2, 6));
                                }
                            }

                            // clearGroup is false and groupID is 0 here, so every imported group
                            // is added next to the existing ones. Each call queues its own
                            // mBackground task, so this loop moves on before the group is written.
                            addGroupAndLocations(obj.getString("name"), obj.getString("sortOrder"), locationsCodes, clearAllData, false, 0);
                        }

                        // This runs on a background thread and a Toast needs a Looper, so the
                        // message is posted to the main looper. The number shown is the count of
                        // groups in the file; the queued inserts may still be running.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                final Toast toast = Toast.makeText(mContext, groupsObject.length() + " " + mContext.getResources().getString(R.string.import_export_groups_imported), Toast.LENGTH_LONG);
                                toast.show();
                            }
                        });
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Imports a group or lite export. It runs on the calling thread and shows its Toasts directly,
     * so it has to be called from a thread with a Looper, normally the main thread. With
     * clearData, each imported group first deletes the group groupID, so the import replaces that
     * group.
     */
    public void doGroupAdd(final JSONObject reader, boolean clearData, final int groupID) {
        try {
            final JSONObject metaData = reader.getJSONObject("metadata");

            // Only these two content types are read. Other values end without a message, while a
            // missing metadata or groups key jumps to the catch and shows the no-export-file
            // message.
            if (metaData.getString("contentType").equals("group") ||
                    metaData.getString("contentType").equals("liteExport")) {
                final JSONArray groupsObject = reader.getJSONArray("groups");

                for (int i = 0; i < groupsObject.length(); i++) {
                    final JSONObject obj = groupsObject.getJSONObject(i);

                    final List<String> locationsCodes = new ArrayList<>();

                    final JSONArray jsonObjectLocations = obj.getJSONArray("locations");

                    for (int j = 0; j < jsonObjectLocations.length(); j++) {
                        if (obj.getString("locationCodeType").equals("ICAO")) {
                            locationsCodes.add(jsonObjectLocations.getString(j));
                        }

                        if (obj.getString("locationCodeType").equals("locCode")) {
                            locationsCodes.add(jsonObjectLocations.getString(j).substring(2, 6));
                        }
                    }

                    // switchToDefault is false here and clearData and groupID are passed through;
                    // as in doFullAdd, each group is written in its own queued task.
                    addGroupAndLocations(obj.getString("name"), obj.getString("sortOrder"), locationsCodes, false, clearData, groupID);
                }

                final Toast toast = Toast.makeText(mContext, groupsObject.length() + " " + mContext.getResources().getString(R.string.import_export_groups_imported), Toast.LENGTH_LONG);
                toast.show();
            }
        } catch (final JSONException e) {
            e.printStackTrace();
            Toast.makeText(mContext, mContext.getResources().getString(R.string.import_export_no_export_file), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Renames in the background without a reload, so observers update on their next load.
     */
    public void editGroup(final int group, final String groupName) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().changeGroupName(group, groupName);
            }
        });
    }

    /**
     * Runs an empty AreaForecastEntity through AreaForecastProcessing on the calling thread, so
     * observers get whatever that processing makes of no data rather than null.
     */
    public void emptyAreaForecast() {
        postAreaForecast(new AreaForecastEntity());
    }

    /**
     * The empty methods post new empty lists, which observers receive as a fresh update; postValue
     * can be called from any thread, and the value is delivered on the main thread.
     */
    public void emptyAtis() {
        final List<Atis> atisList = new ArrayList<>();
        mAtisList.postValue(atisList);
    }

    /**
     * Creates mLocationsListGroup if needed, so a screen can clear it before the getter has run.
     */
    public void emptyGroup() {
        final List<LocationListExt> locationListExt = new ArrayList<>();
        if (mLocationsListGroup == null) {
            mLocationsListGroup = new MutableLiveData<>();
        }
        mLocationsListGroup.postValue(locationListExt);
    }

    public void emptyMeteogram() {
        final List<Forecast> forecastList = new ArrayList<>();
        mMeteogramList.postValue(forecastList);
    }

    public void emptyNearBy() {
        final List<LocationListExt> locationListExt = new ArrayList<>();
        mNearByGroup.postValue(locationListExt);
    }

    /**
     * Posts the count first, then the list, the same order postNotams uses; here they are 0 and
     * empty.
     */
    public void emptyNotams() {
        final List<Notam> notams = new ArrayList<>();
        mNotamsMax.postValue(notams.size());
        mNotams.postValue(notams);
    }

    public void emptyWebcams() {
        final List<Webcam> webcams = new ArrayList<>();
        mWebcams.postValue(webcams);
    }

    /**
     * Sets firstInCountry on each item whose country differs from the one before it, and
     * lastInCountry on the item just before such a change, mutating and returning the same list.
     * The list must already be sorted by country so equal countries are adjacent. For countries
     * [A, A, B], items 0 and 2 become first and item 1 last; the final item gets no last flag from
     * this loop, and flags already true are never cleared.
     */
    List<LocationListExt> findFirstInCountry(List<LocationListExt> data) {
        //mark the first and last entry of each country
        String compareString = "";

        // compareString starts as the empty string, so the first item is marked first whenever its
        // country is non-empty.
        for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).country.equals(compareString)) {
                data.get(i).setFirstInCountry(true);
                if (i > 0) {
                    data.get(i - 1).setLastInCountry(true);
                }
            }

            compareString = data.get(i).country;
        }

        return data;
    }

    /**
     * Synchronous query on the calling thread.
     */
    public List<GroupEntity> getAllGroups() {
        return mUserDatabase.userDao().loadGroupList();
    }

    public MutableLiveData<AreaForecast> getAreaForcast() {
        return mAreaForecast;
    }

    public MutableLiveData<List<Atis>> getAtisList() {
        return mAtisList;
    }

    public LruCache<String, Bitmap> getBitmapCache() {
        return mBitmapCache;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Creates the LiveData on first call; until then loadDefaultGroup drops its results.
     */
    public MutableLiveData<List<LocationListExt>> getDefaultGroup() {
        if (mDefaultGroup == null) {
            mDefaultGroup = new MutableLiveData<>();
        }
        return mDefaultGroup;
    }

    public MutableLiveData<GroupEntity> getGroup() {
        return mGroup;
    }

    public GroupEntity getGroupById(final int groupID) {
        return mUserDatabase.userDao().getGroupById(groupID);
    }

    public MutableLiveData<List<GroupExtEntity>> getGroups() {
        return mGroupsList;
    }

    public String getLastNotamId(final String icao) {
        return mUserDatabase.userDao().getLastNotamId(icao);
    }

    /**
     * Formats the time stored under id by setLastUpdate; 0, the fallback for a missing key, gives
     * an empty string. Whether it is today is decided by comparing dd.MM.yyyy strings in the
     * device time zone. An update at 14:05 today reads as the general_Today text followed by ",
     * 14:05"; an older one reads "dd.MM.yyyy, HH:mm " with a trailing space.
     */
    public String getLastUpdate(final String id) {
        final SimpleDateFormat sdfOutputDate = new SimpleDateFormat("dd.MM.yyyy");
        final SimpleDateFormat sdfOutputTime = new SimpleDateFormat("HH:mm");
        final SimpleDateFormat sdfOutput = new SimpleDateFormat("dd.MM.yyyy, HH:mm ");

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final long time = prefs.getLong(id, 0);

        if (time == 0) {
            return "";
        }

        final Date updateTimeDate = new Date(time);

        if ((sdfOutputDate.format(new Date()).equals(sdfOutputDate.format(updateTimeDate)))) { //Last Update is today
            return mResources.getString(R.string.general_Today) + ", " + sdfOutputTime.format(updateTimeDate);
        } else {
            return sdfOutput.format(updateTimeDate);
        }
    }

    /**
     * Synchronous lookup, with station names in the language_general preference ("en" when unset).
     * An unknown code returns whatever the DAO returns.
     */
    public LocationDetail getLocation(final String locCode) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        return mLocalDatabase.locationDao().loadLocationByIcaoCode(locCode, prefs.getString("language_general", "en"));
    }

    public MutableLiveData<LocationDetail> getLocationDetail() {
        return mLocationDetail;
    }

    /**
     * Widget variant of the detail lookup: it reads the station and, when a METAR row is stored,
     * lets WeatherProcessing fill in the widget fields. No age check is applied to the METAR here,
     * unlike the list and detail loads, and no TAF is read. A station missing from the local
     * database comes back as the DAO returned it.
     */
    public LocationDetail getLocationWidget(final String locCode) throws DecoderException {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        LocationDetail location = mLocalDatabase.locationDao().loadLocationByIcaoCode(locCode, prefs.getString("language_general", "en"));
        if (location != null) {
            final WeatherProcessing weatherProcessing = new WeatherProcessing(mContext);
            final MetarEntity metarEntity = mUserDatabase.userDao().loadMetarByIcaoCode(locCode);

            if (metarEntity != null) {
                location = weatherProcessing.processMetarWidget(location, metarEntity, mBitmapCache);
            }
        }
        return location;
    }

    /**
     * Collects the station codes in the order loadRecordsByGroup returns them; synchronous.
     */
    public List<String> getLocationsCodeByGroupId(final int groupID) {
        final List<String> locationCodes = new ArrayList<>();
        final List<RecordEntity> recordEntities = mUserDatabase.userDao().loadRecordsByGroup(groupID);
        for (int i = 0; i < recordEntities.size(); i++) {
            locationCodes.add(recordEntities.get(i).getLocationCode());
        }
        return locationCodes;
    }

    /**
     * Same lazy creation as emptyGroup.
     */
    public MutableLiveData<List<LocationListExt>> getLocationsListGroup() {
        if (mLocationsListGroup == null) {
            mLocationsListGroup = new MutableLiveData<>();
        }
        return mLocationsListGroup;
    }

    public LruCache<String, MetarDecoderResult> getMetarDecoderCache() {
        return mMetarDecoderCache;
    }

    public MutableLiveData<List<Forecast>> getMeteogramList() {
        return mMeteogramList;
    }

    public MutableLiveData<List<LocationListExt>> getNearByGroup() {
        return mNearByGroup;
    }

    public int getNotamLastId(final String icao) {
        return mUserDatabase.userDao().getNotamLastId(icao);
    }

    public MutableLiveData<List<Notam>> getNotams() {
        return mNotams;
    }

    public MutableLiveData<Integer> getNotamsMax() {
        return mNotamsMax;
    }

    /**
     * Each getPeriod method returns the milliseconds since the time that setLastUpdate stored
     * under its preference key. A missing key falls back to the fixed value 1471228928, far below
     * any current epoch time in milliseconds, so the period comes out very large and any
     * recently-updated check by a caller fails.
     */
    public long getPeriodLastChangeWindComponent() {
        final Date now = new Date();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final long lastChangeWindComponent = prefs.getLong("change_wind_component", 1471228928);
        return (now.getTime() - lastChangeWindComponent);
    }

    public long getPeriodLastLoadAreaForecast(final String areaCode) {
        final Date now = new Date();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final long LastLoadAreaForecast = prefs.getLong("last_load_areaforecast_" + areaCode, 1471228928);
        return (now.getTime() - LastLoadAreaForecast);
    }

    public long getPeriodLastLoadDetails(final String loc) {
        final Date now = new Date();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final long lastUpdateDetails = prefs.getLong("last_load_details_" + loc, 1471228928);
        return (now.getTime() - lastUpdateDetails);
    }

    public long getPeriodLastMessageWebservice() {
        final Date now = new Date();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final long lastUpdateWebservice = prefs.getLong("last_message_webservice", 1471228928);
        return (now.getTime() - lastUpdateWebservice);
    }

    public long getPeriodLastUpdateDefaultGroup() {
        final Date now = new Date();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final long lastUpdateDefaultGroup = prefs.getLong("last_update_default_group", 1471228928);
        return (now.getTime() - lastUpdateDefaultGroup);
    }

    public long getPeriodLastUpdateNearBy() {
        final Date now = new Date();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final long lastUpdateNearBy = prefs.getLong("last_update_nearby", 1471228928);
        return (now.getTime() - lastUpdateNearBy);
    }

    public long getPeriodLastUpdateNearByStation(final String loc) {
        final Date now = new Date();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final long lastUpdateNearByStation = prefs.getLong("last_update_nearby_" + loc, 1471228928);
        return (now.getTime() - lastUpdateNearByStation);
    }

    public long getPeriodLastUpdateNotams(final String loc) {
        final Date now = new Date();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final long lastUpdateNearByStation = prefs.getLong("last_update_notams_" + loc, 1471228928);
        return (now.getTime() - lastUpdateNearByStation);
    }

    public long getPeriodLastUpdateSingle(final String loc) {
        final Date now = new Date();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final long lastUpdateSingle = prefs.getLong("last_update_" + loc, 1471228928);
        return (now.getTime() - lastUpdateSingle);
    }

    public long getPeriodLastUpdateWebcam(final String loc) {
        final Date now = new Date();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final long lastUpdateSingle = prefs.getLong("last_update_webcam_" + loc, 1471228928);
        return (now.getTime() - lastUpdateSingle);
    }

    public long getPeriodLastUpdateWidgets() {
        final Date now = new Date();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final long lastUpdateWidgets = prefs.getLong("last_update_widgets", 1471228928);
        return (now.getTime() - lastUpdateWidgets);
    }

    /**
     * Here the fallback is 0, so a group that was never refreshed reports the whole current epoch
     * time in milliseconds.
     */
    public long getPeriodSinceLastUpdateForGroup(final int group) {
        final Date now = new Date();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final long lastUpdateDefaultGroup = prefs.getLong("last_update_group_" + group, 0);
        return (now.getTime() - lastUpdateDefaultGroup);
    }

    public MutableLiveData<List<Webcam>> getWebcams() {
        return mWebcams;
    }

    /**
     * Joins the codes of all v1 widgets with commas, in the order AppWidgetManager lists their
     * ids. A widget without a stored code still takes a slot: ids 5 and 7 with codes "ABCD" and
     * none give "ABCD,".
     */
    public String getWidgetsCode() {
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
        final int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(
                mContext, WidgetProvider.class));
        int counter = 0;
        String widgetCode = "";

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        for (final int id : appWidgetIds) {
            String code = prefs.getString("widgetCode_" + id, "");
            widgetCode = widgetCode + code;
            counter++;
            if ((counter) < appWidgetIds.length) {
                widgetCode = widgetCode + ",";
            }
        }
        return widgetCode;
    }

    /**
     * Always asks for the English name, whatever language_general says; the second-part variant
     * below does the same.
     */
    public String getqCodeNameByQCode(final String qCode) {
        return mLocalDatabase.locationDao().loadqCodeNameByQCode(qCode, "en");
    }

    public String getqCodeNameByQCodeSecondPart(final String qCode) {
        return mLocalDatabase.locationDao().loadqCodeNameByQCodeSecondPart(qCode, "en");
    }

    /**
     * Synchronous insert on the calling thread.
     */
    public void insertAtis(final AtisEntity atisEntity) {
        mUserDatabase.userDao().insertAtis(atisEntity);
    }

    /**
     * Adds one station to the end of a group unless that pair already exists, then renumbers the
     * group and reloads the station detail so its list of groups includes this one. Returns 0 at
     * once; the insert happens later on mBackground, and an existing pair does nothing at all.
     */
    public long insertGroupItem(final String code, final int groupID) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<GroupEntityXLocationEntity> codes = mUserDatabase.userDao().getGroupXLocation(groupID, code);

                if (codes.size() > 0) {
                } else {
                    final int position = mUserDatabase.userDao().getGroupXLocationMaxPosition(groupID);
                    final GroupEntityXLocationEntity groupEntityXLocation = new GroupEntityXLocationEntity();
                    groupEntityXLocation.setGroupId(groupID);
                    groupEntityXLocation.setPosition(position + 1);
                    groupEntityXLocation.setLocationCode(code);
                    mUserDatabase.userDao().insertGroupXLocation(groupEntityXLocation);
                    // The first station of a group gets 1 (the maximum of none reads 0): drags
                    // swap the stations at list indexes, so the positions are renumbered 0..n-1.
                    reorderGroupItem(groupID);
                    loadLocationDetail(code, false);
                }
            }
        });
        return 0;
    }

    /**
     * Bulk form of insertGroupItem. Each code not yet in the group gets the maximum position + 1,
     * read again for every code, so new stations follow each other in list order. A code repeated
     * within locs is skipped the second time, because the lookup finds the first insert.
     * Renumbering runs once, after the loop.
     */
    public void insertGroupItems(final List<String> locs, final int groupID) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < locs.size(); i++) {
                    String code = locs.get(i);

                    final List<GroupEntityXLocationEntity> codes = mUserDatabase.userDao().getGroupXLocation(groupID, code);

                    if (codes.size() > 0) {
                    } else {
                        final int position = mUserDatabase.userDao().getGroupXLocationMaxPosition(groupID);
                        final GroupEntityXLocationEntity groupEntityXLocation = new GroupEntityXLocationEntity();
                        groupEntityXLocation.setGroupId(groupID);
                        groupEntityXLocation.setPosition(position + 1);
                        groupEntityXLocation.setLocationCode(code);
                        mUserDatabase.userDao().insertGroupXLocation(groupEntityXLocation);
                        // false skips the detail throttle; every new code reloads its detail, and
                        // the last one posted is what mLocationDetail ends with.
                        loadLocationDetail(code, false);
                    }
                }
                reorderGroupItem(groupID);
            }
        });
    }

    /**
     * Adds a favourite at the end of the default group unless a record for the same code exists.
     * The position is written into the caller's entity on the background thread. Returns 0
     * immediately, whether or not the insert happens.
     */
    public long insertRecord(final RecordEntity recordEntity) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> code = mUserDatabase.userDao().loadRecordsByCode(recordEntity.getLocationCode());

                if (code.size() > 0) {
                } else {
                    final int position = mUserDatabase.userDao().getRecordMaxPosition() + 1;
                    recordEntity.setPosition(position);
                    mUserDatabase.userDao().insertRecord(recordEntity);
                    loadLocationDetail(recordEntity.getLocationCode(), false);
                }
            }
        });
        return 0;
    }

    /**
     * Posts the first stored forecast for the area only when it was issued less than 1440 minutes
     * (24 hours) ago. An older or missing one posts nothing, so observers keep their previous
     * value.
     */
    public void loadAreaForecastByAreaCode(final String areaCode) {
        mLoads.execute(new Runnable() {
            @Override
            public void run() {
                final List<AreaForecastEntity> areaForecastEntity = mUserDatabase.userDao().getAreaForecastByAreaCode(areaCode);
                if ((areaForecastEntity != null) && (areaForecastEntity.size() > 0)) {
                    final long minutes = TimeUtils.getAgeInMinutes(areaForecastEntity.get(0).getIssueDate());

                    if (minutes < 1440) { //older then 1440 mins -> 24h
                        postAreaForecast(areaForecastEntity.get(0));
                    }
                }
            }
        });
    }

    /**
     * Same as loadAreaForecastByAreaCode, but the area is looked up from the "af_" + station
     * preference; with no stored mapping the query runs with an empty area code.
     */
    public void loadAreaForecastByStationCode(final String stationCode) {
        mLoads.execute(new Runnable() {
            @Override
            public void run() {
                final SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(mContext);
                final String areaCode = prefs.getString("af_" + stationCode, "");

                final List<AreaForecastEntity> areaForecastEntity = mUserDatabase.userDao().getAreaForecastByAreaCode(areaCode);

                if ((areaForecastEntity != null) && (areaForecastEntity.size() > 0)) {
                    final long minutes = TimeUtils.getAgeInMinutes(areaForecastEntity.get(0).getIssueDate());

                    if (minutes < 1440) { //older then 1440 mins -> 24h
                        postAreaForecast(areaForecastEntity.get(0));
                    }
                }
            }
        });
    }

    /**
     * Keeps the first row of each ATIS type in the order the DAO returns them, drops later rows of
     * a type already seen, then processes and posts the kept rows.
     */
    public void loadAtis(final String code) {
        mLoads.execute(new Runnable() {
            @Override
            public void run() {
                final List<AtisEntity> atisEntities = mUserDatabase.userDao().loadAtisByIcaoCode(code);

                final List<String> typeAtis = new ArrayList<>();
                final List<AtisEntity> afterFilter = new ArrayList<>();

                // Types [A, D, A] keep rows 0 and 1: the third row's type was already seen.
                // loadLocationDetail uses the same filter to set hasAtis.
                for (AtisEntity entry : atisEntities) {
                    if (!typeAtis.contains(entry.getAtisType())) {
                        afterFilter.add(entry);
                    }
                    typeAtis.add(entry.getAtisType());
                }

                postAtis(afterFilter);
            }
        });
    }

    /**
     * Builds the favourites list. For each record in position order it reads the station, drops a
     * stale METAR, fills in name, flag, codes and pin, lets WeatherProcessing add METAR and TAF
     * data, then sorts by the "sortorder" preference and posts the result.
     */
    public void loadDefaultGroup() {
        mLoads.execute(new Runnable() {
            @Override
            public void run() {
                List<LocationListExt> locationListExt = new ArrayList<>();

                SharedPreferences getPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);

                final List<RecordEntity> recordEntities = mUserDatabase.userDao().loadAllRecordsOrderByPosition();
                LocationListExt currentLocation;

                final WeatherProcessing weatherProcessing = new WeatherProcessing(mContext);
                for (int i = 0; i < recordEntities.size(); i++) {
                    final String locationCode = recordEntities.get(i).getLocationCode();
                    // Station names come in the language_general language; records whose station
                    // is missing are handled in the else branch below.
                    LocationDetail locationDetail = mLocalDatabase.locationDao().loadLocationByIcaoCode(locationCode, getPrefs.getString("language_general", "en"));

                    if (locationDetail != null) {
                        // Runs only while the stored localdb_version is 0, so the version from
                        // R.integer.local_db_version is written once; later loads skip this block.
                        if (getPrefs.getInt("localdb_version", 0) == 0) {
                            Log.i(TAG, "first intall db version " + mResources.getInteger(R.integer.local_db_version));

                            final SharedPreferences.Editor editor = getPrefs.edit();
                            editor.putInt("localdb_version", mResources.getInteger(R.integer.local_db_version));
                            editor.apply();
                        }

                        // Prefixes the city unless the name already starts with it: city "X" with
                        // name "Y Field" becomes "X, Y Field", while "X Intl" stays as it is.
                        if (locationDetail.getCity() != null) {
                            if (!locationDetail.getName().startsWith(locationDetail.getCity())) {
                                locationDetail.setName(locationDetail.getCity() + ", " + locationDetail.getName());
                            }
                        }

                        MetarEntity metarEntity = mUserDatabase.userDao().loadMetarByIcaoCode(locationCode);

                        if (metarEntity != null) { //Check Date

                            // A METAR whose loaded date lies in the future (negative age) or more
                            // than TIMEOUT_METAR hours back is dropped, so the row shows the
                            // station without weather.
                            final long ageInHours = TimeUtils.getPeriodInHours(metarEntity.getLoadedDate());
                            if ((ageInHours < 0) || (ageInHours > TIMEOUT_METAR)) {
                                metarEntity = null;
                            }
                        }

                        // Starts from a blank LocationListExt and fills in the fields the list
                        // rows need; distance display is off since favourites are not measured
                        // from a position.
                        currentLocation = new LocationListExt(0, locationDetail.getName(), locationCode, "",
                                0, 0, 0, 0, 0,
                                0, "", false);
                        currentLocation.latitude = locationDetail.getLatitude();
                        currentLocation.longitude = locationDetail.getLongitude();
                        currentLocation.position = recordEntities.get(i).getPosition();
                        currentLocation.id = recordEntities.get(i).getId();
                        currentLocation.setShowDistance(false);
                        currentLocation.country = locationDetail.getCountry();
                        currentLocation.setCountryCode(locationDetail.getCountryCode());
                        // Flag drawable by name: country code "FR" looks for flag_fr, and -1 from
                        // getResId falls back to flag_default.
                        final int idResource = getResId("flag_" + locationDetail.getCountryCode().toLowerCase(Locale.ROOT), R.drawable.class);

                        if (idResource == -1) {
                            currentLocation.setCountryIcon(mResources.getDrawable(R.drawable.flag_default));
                        } else {
                            currentLocation.setCountryIcon(ContextCompat.getDrawable(mContext, idResource));
                        }
                        currentLocation.iataCode = locationDetail.getIataCode();
                        currentLocation.pinResource = R.drawable.pin_black;
                        currentLocation.setFirstInCountry(false);
                        currentLocation.setLastInCountry(false);
                        // The displayed code comes from WeatherProcessing, not directly from the
                        // record.
                        currentLocation.locationCode = weatherProcessing.processLocationCode(locationDetail);

                        LocationListExt processedLocation;

                        // Without a usable METAR the base entry is kept as built.
                        if (metarEntity != null) {
                            processedLocation = weatherProcessing.processMetarList(currentLocation, metarEntity, mMetarDecoderCache, mBitmapCache);
                        } else {
                            processedLocation = currentLocation;
                        }

                        // Here the TAF is applied whenever a TAF row exists, even without a usable
                        // METAR and without an age check; loadGroup and loadNearBy apply it only
                        // together with a METAR.
                        TafEntity tafEntity = mUserDatabase.userDao().loadTafByIcaoCode(locationCode);
                        if (tafEntity != null) {
                            processedLocation = weatherProcessing.processTafList(processedLocation);
                        }

                        locationListExt.add(processedLocation);
                    } else {
                        // The station is missing from the local database. If a row exists for the
                        // fixed code "LFPG", the record is deleted when its code is also missing
                        // under "en"; if no row exists for "LFPG", the process ends through
                        // System.exit(0).
                        if (mLocalDatabase.locationDao().loadLocationByIcaoCode("LFPG", "en") != null) {
                            if (mLocalDatabase.locationDao().loadLocationByIcaoCode(locationCode, "en") == null) {
                                mUserDatabase.userDao().deleteRecord(recordEntities.get(i));
                            }
                        } else {
                            System.exit(0);
                        }
                    }
                }

                // Sort keys here differ from loadGroup's: "country", "country_icao",
                // "country_name", "iata", "icao" and "name". The default "userdefined" and any
                // unknown value keep record position order. Only the two country_ variants mark
                // the first and last station per country; "country" sorts like "country_name"
                // without marking.
                switch (getPrefs.getString("sortorder", "userdefined")) {
                    case ("country"):
                        Collections.sort(locationListExt, new LocationChainedComparator(new SortByCountry(), new SortByName()));
                        break;
                    case ("country_icao"):
                        Collections.sort(locationListExt, new LocationChainedComparator(new SortByCountry(), new SortByIcao()));
                        locationListExt = findFirstInCountry(locationListExt);
                        break;
                    case ("country_name"):
                        Collections.sort(locationListExt, new LocationChainedComparator(new SortByCountry(), new SortByName()));
                        locationListExt = findFirstInCountry(locationListExt);
                        break;
                    case ("iata"):
                        Collections.sort(locationListExt, new SortByIata());
                        break;
                    case ("icao"):
                        Collections.sort(locationListExt, new SortByIcao());
                        break;
                    case ("name"):
                        Collections.sort(locationListExt, new SortByName());
                        break;
                    default:
                        break;
                }

                // locationListExt is never null at this point; the post is skipped only while
                // mDefaultGroup has not been created.
                if (locationListExt != null) {
                    if (mDefaultGroup != null) {
                        mDefaultGroup.postValue(locationListExt);
                    }
                }
            }
        });
    }

    /**
     * Builds one group's station list the same way loadDefaultGroup builds the favourites, sorted
     * by the group's own sortOrder and without the database-version step or the process exit.
     * Posts the GroupEntity and then the list.
     */
    public void loadGroup(final int groupID) {
        mLoads.execute(new Runnable() {
            @Override
            public void run() {
                List<LocationListExt> locationListExt = new ArrayList<>();

                SharedPreferences getPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);

                final List<RecordEntity> recordEntities = mUserDatabase.userDao().loadRecordsByGroup(groupID);
                // getGroupById has to find the group: with a null result, the later
                // ingroup.getSortOrder() call throws before anything is posted.
                final GroupEntity ingroup = mUserDatabase.userDao().getGroupById(groupID);

                LocationListExt currentLocation;

                WeatherProcessing weatherProcessing = new WeatherProcessing(mContext);

                for (int i = 0; i < recordEntities.size(); i++) {
                    final String locationCode = recordEntities.get(i).getLocationCode();

                    LocationDetail locationDetail = mLocalDatabase.locationDao().loadLocationByIcaoCode(locationCode, getPrefs.getString("language_general", "en"));

                    if (locationDetail != null) {
                        if (locationDetail.getCity() != null) {
                            if (!locationDetail.getName().startsWith(locationDetail.getCity())) {
                                locationDetail.setName(locationDetail.getCity() + ", " + locationDetail.getName());
                            }
                        }

                        MetarEntity metarEntity = mUserDatabase.userDao().loadMetarByIcaoCode(locationCode);

                        if (metarEntity != null) { //Check Date
                            final long ageInHours = TimeUtils.getPeriodInHours(metarEntity.getLoadedDate());
                            if ((ageInHours < 0) || (ageInHours > TIMEOUT_METAR)) {
                                metarEntity = null;
                            }
                        }

                        currentLocation = new LocationListExt(0, locationDetail.getName(), locationCode, "",
                                0, 0, 0, 0, 0,
                                0, "", false);
                        currentLocation.latitude = locationDetail.getLatitude();
                        currentLocation.longitude = locationDetail.getLongitude();
                        currentLocation.position = recordEntities.get(i).getPosition();
                        currentLocation.id = recordEntities.get(i).getId();
                        currentLocation.setShowDistance(false);
                        currentLocation.country = locationDetail.getCountry();
                        currentLocation.setCountryCode(locationDetail.getCountryCode());
                        currentLocation.iataCode = locationDetail.getIataCode();
                        currentLocation.pinResource = R.drawable.pin_black;
                        final int idResource = getResId("flag_" + locationDetail.getCountryCode().toLowerCase(Locale.ROOT), R.drawable.class);
                        if (idResource == -1) {
                            currentLocation.setCountryIcon(mResources.getDrawable(R.drawable.flag_default));
                        } else {
                            currentLocation.setCountryIcon(ContextCompat.getDrawable(mContext, idResource));
                        }
                        currentLocation.locationCode = weatherProcessing.processLocationCode(locationDetail);

                        LocationListExt processedLocation;

                        // The TAF is applied only together with a usable METAR; without one the
                        // entry stays as built above.
                        if (metarEntity != null) {
                            processedLocation = weatherProcessing.processMetarList(currentLocation, metarEntity, mMetarDecoderCache, mBitmapCache);

                            TafEntity tafEntity = mUserDatabase.userDao().loadTafByIcaoCode(locationCode);
                            if (tafEntity != null) {
                                processedLocation = weatherProcessing.processTafList(processedLocation);
                            }
                        } else {
                            processedLocation = currentLocation;
                        }

                        locationListExt.add(processedLocation);

                    } else {
                        Log.i("Removing station", locationCode);
                        // A record whose station is missing is deleted only when a row exists for
                        // the fixed code "LFPG" and the code is also missing under "en"; unlike
                        // loadDefaultGroup, a missing "LFPG" row leads to no exit.
                        if (mLocalDatabase.locationDao().loadLocationByIcaoCode("LFPG", "en") != null) {
                            if (mLocalDatabase.locationDao().loadLocationByIcaoCode(locationCode, "en") == null) {
                                mUserDatabase.userDao().deleteRecord(recordEntities.get(i));
                            }
                        }
                    }
                }

                // A null sortOrder leaves the list in DAO order; "proximity" and "userDefined"
                // leave it unsorted here too, and any other value is ignored.
                if (ingroup.getSortOrder() != null) {
                    switch (ingroup.getSortOrder()) {
                        case ("countryWithIcao"):
                            Collections.sort(locationListExt, new LocationChainedComparator(new SortByCountry(), new SortByIcao()));
                            locationListExt = findFirstInCountry(locationListExt);
                            break;
                        case ("countryWithName"):
                            Collections.sort(locationListExt, new LocationChainedComparator(new SortByCountry(), new SortByName()));
                            locationListExt = findFirstInCountry(locationListExt);
                            break;
                        case ("iataCode"):
                            Collections.sort(locationListExt, new SortByIata());
                            break;
                        case ("icaoCode"):
                            Collections.sort(locationListExt, new SortByIcao());
                            break;
                        case ("name"):
                            Collections.sort(locationListExt, new SortByName());
                            break;
                        case ("proximity"):
                            //not sorted here
                            break;
                        case ("userDefined"):
                            //leave as is
                            break;
                    }
                }

                // With postValue, a second post before the main thread delivers replaces the
                // pending value, so quick reloads may show only the latest list.
                mGroup.postValue(ingroup);
                mLocationsListGroup.postValue(locationListExt);
            }
        });
    }

    /**
     * Posts every group with its entry count from one query.
     */
    public void loadGroups() {
        mLoads.execute(new Runnable() {
            @Override
            public void run() {
                mGroupsList.postValue(mUserDatabase.userDao().loadGroupsAndCountEntries());
            }
        });
    }

    /**
     * Builds the full detail model for one station and posts it to mLocationDetail: station data,
     * communications, favourite flag, groups, ATIS presence, METAR and TAF decoding with runway
     * wind data, an optional METAR history, and a meteogram picked by preference.
     */
    public void loadLocationDetail(final String locCode, final boolean loadData) {
        mCurrentLocation = locCode;

        if (loadData) {
            // Only callers that ask for data are throttled: a second request for the same code
            // within 250 ms of the last one returns without doing anything. Widget loads and the
            // reloads after a write (new reports, a changed favourite or group) pass false and
            // always run.
            if (getPeriodLastLoadDetails(locCode) <= 250) //don't load faster than 0.25 sek period to avoid multiple loading at same time
            {
                return;
            }
        }

        // Stamped before queueing, so the 250 ms throttle counts from the last accepted request;
        // setLastUpdate also rewrites the shared "last_update" text.
        setLastUpdate("last_load_details_" + locCode);

        mLoads.execute(new Runnable() {
            @Override
            public void run() {
                // Two formats for stored METAR dates: with milliseconds the text is 24 characters
                // long (yyyy-MM-ddTHH:mm:ss.SSSZ), without them 20; the history loop picks one by
                // length.
                final SimpleDateFormat sdfInput2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                sdfInput2.setTimeZone(TimeZone.getTimeZone("UTC"));
                final SimpleDateFormat sdfInput3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                sdfInput3.setTimeZone(TimeZone.getTimeZone("UTC"));

                LocationDetail locationDetail = null;

                // A null or empty code posts nothing; a code the local database lacks posts null.
                if (locCode != null) {
                    if (!locCode.equals("")) {
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                        locationDetail = mLocalDatabase.locationDao().loadLocationByIcaoCode(locCode, prefs.getString("language_general", "en"));

                        if (locationDetail != null) {
                            final List<RunwayEntity> runwayEntities = mLocalDatabase.locationDao().loadRunwaysById(locationDetail.getId());
                            final List<CommunicationEntity> communicationEntities = mLocalDatabase.locationDao().loadCommunicationsById(locationDetail.getId());

                            // hasCommunication ends true if any processed entry is valid; with a
                            // null list the flag keeps its default.
                            if (communicationEntities != null) {

                                locationDetail.communications = CommunicationProcessing.process(communicationEntities, locationDetail.getPhonePrefix());
                                locationDetail.setHasCommunication(false);
                                for (int i = 0; i < locationDetail.communications.size(); i++) {
                                    if (locationDetail.communications.get(i).isValid()) {
                                        locationDetail.setHasCommunication(true);
                                    }
                                }
                            }
                            final WeatherProcessing weatherProcessing = new WeatherProcessing(mContext);

                            locationDetail.locationCode = weatherProcessing.processLocationCode(locationDetail);
                            locationDetail.setStationElevation(locationDetail.elevation_m);

                            if (locationDetail.getCity() != null) {
                                if (!locationDetail.getName().startsWith(locationDetail.getCity())) {
                                    locationDetail.setName(locationDetail.getCity() + ", " + locationDetail.getName());
                                }
                            }

                            locationDetail.mountainIcon = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.mountains, null);
                            // A favourite record for this code marks the station as a favourite;
                            // otherwise isFavorite keeps its default.
                            final RecordEntity record = mUserDatabase.userDao().loadRecordByLocationCode(locCode);

                            if (record != null) {
                                locationDetail.isFavorite = true;
                            }

                            MetarEntity metarEntity = mUserDatabase.userDao().loadMetarByIcaoCode(locCode);
                            // History rows for the optional raw-text history below; they are
                            // loaded even when the history preference is off.
                            final List<MetarEntity> metarHistory = mUserDatabase.userDao().loadMetarsByIcaoCode(locCode);

                            TafEntity tafEntity = mUserDatabase.userDao().loadTafByIcaoCode(locCode);

                            locationDetail.setGroups(mUserDatabase.userDao().loadGroupsByIcaoCode(locCode));

                            final List<AtisEntity> atisEntities = mUserDatabase.userDao().loadAtisByIcaoCode(locCode);
                            List<AtisEntity> atisEntitiesMax = new ArrayList<>();

                            List<String> comp = new ArrayList<>();

                            // Keeps the first row per ATIS type, as loadAtis does; one kept row is
                            // enough for hasAtis.
                            for (final AtisEntity entry : atisEntities) {
                                if (!comp.contains(entry.getAtisType())) {
                                    atisEntitiesMax.add(entry);
                                }
                                comp.add(entry.getAtisType());
                            }

                            if (atisEntitiesMax.size() >= 1) {
                                locationDetail.setHasAtis(true);
                            }

                            // Both reports are dropped when their loaded date lies in the future
                            // or more than 168 hours back, so a stale METAR is not decoded and a
                            // stale TAF is not shown.
                            if (metarEntity != null) { //Check Date
                                final long ageInHours = TimeUtils.getPeriodInHours(metarEntity.getLoadedDate());
                                if ((ageInHours < 0) || (ageInHours > TIMEOUT_METAR)) {
                                    metarEntity = null;
                                }
                            }

                            if (tafEntity != null) { //Check Date
                                final long ageInHours = TimeUtils.getPeriodInHours(tafEntity.getLoadedDate());
                                if ((ageInHours < 0) || (ageInHours > TIMEOUT_TAF)) {
                                    tafEntity = null;
                                }
                            }

                            locationDetail.hasRunways = false;

                            if (metarEntity != null) {
                                weatherProcessing.processMetar(locationDetail, metarEntity, runwayEntities, mMetarDecoderCache, mBitmapCache);
                            } else {
                                locationDetail.pinResource = R.drawable.pin_black;
                                locationDetail.flightruleIcon = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.flightrule_empty, null);
                                locationDetail.setFlightruleColor(R.color.grey3);
                                locationDetail.setFlightrule("");

                                if (runwayEntities != null) {
                                    if (runwayEntities.size() > 0) {
                                        locationDetail = weatherProcessing.processRunwaysNoWeatherInfo(locationDetail, runwayEntities);
                                    }
                                }

                                Metar m = new Metar();
                                m.available = false;
                                m.setType("METAR");
                                locationDetail.setMetar(m);
                            }

                            // The TAF is decoded even without a METAR; metarEntity is then null in
                            // this call.
                            if (tafEntity != null) {
                                locationDetail = weatherProcessing.processTaf(locationDetail, metarEntity, tafEntity, runwayEntities, mMetarDecoderCache, mBitmapCache);
                            }

                            // Runway wind data needs a METAR and reads the METAR wind and TAF
                            // periods set by the calls above, so it has to run after processMetar
                            // and processTaf.
                            if (metarEntity != null) {
                                if (runwayEntities.size() > 0) {
                                    locationDetail = weatherProcessing.processRunways(locationDetail, metarEntity, tafEntity, runwayEntities, locationDetail.windMetar,
                                            locationDetail.forecastPeriodTaf, locationDetail.forecastWindTaf,
                                            locationDetail.expectedChangesTaf, mMetarDecoderCache, locationDetail.runwayConditions);
                                    locationDetail.hasRunways = true;
                                } else {
                                    locationDetail.hasRunways = false;
                                }
                            }

                            // Reads the webcam list already held, posted earlier by loadWebcams or
                            // an empty method; getValue does not yet see a postValue that has not
                            // been delivered.
                            if (mWebcams.getValue() != null) {
                                if (mWebcams.getValue().size() > 0) {
                                    locationDetail.setHasWebcams(true);
                                } else {
                                    locationDetail.setHasWebcams(false);
                                }
                            } else {
                                locationDetail.setHasWebcams(false);
                            }

                            // metar_history_format holds a number of hours as text; the default 0
                            // turns the history off, and a non-numeric value throws
                            // NumberFormatException.
                            final int historyMetars = Integer.parseInt(prefs.getString("metar_history_format", "0"));

                            if (historyMetars > 0) {
                                StringBuilder rawTextHistory = new StringBuilder();

                                for (int i = 0; i < metarHistory.size(); i++) {
                                    String date = metarHistory.get(i).getDate();
                                    // On a parse error this stays at the current time, giving an
                                    // age of 0 minutes, so that report is included.
                                    Date dateAfterFormat = new Date();
                                    try {
                                        if (date.length() == 24) {
                                            dateAfterFormat = sdfInput3.parse(date);
                                        } else {
                                            dateAfterFormat = sdfInput2.parse(date);
                                        }

                                    } catch (final ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // Age in whole minutes: a report 200 minutes old gives 200.
                                    final long minutes = (new Date(System.currentTimeMillis()).getTime() - dateAfterFormat.getTime()) / (60 * 1000);

                                    // The first history row is always kept, later ones only within
                                    // hours × 60 minutes. With 3 hours, a report 180 minutes old
                                    // is kept and one 200 minutes old is not; kept rows are
                                    // separated by a blank line.
                                    if ((i == 0) || (minutes <= historyMetars * 60)) {
                                        if (i > 0) {
                                            rawTextHistory.append("\n\n");
                                        }

                                        rawTextHistory.append(metarHistory.get(i).getRawData());
                                    }
                                }

                                // Replaces the raw text of the current report with the joined
                                // history.
                                locationDetail.metar.setRaw_text(rawTextHistory.toString());
                            }

                            // The dark TAF icon is set only when both reports passed the age
                            // check.
                            if ((metarEntity != null) && (tafEntity != null)) {
                                locationDetail.setTafResource(R.drawable.taf_dark);
                            }

                            // With one stored product it is used whatever its type. With several,
                            // the meteogramSize preference picks the last "NBH" row (false) or the
                            // last "NBS" row (true). If none matches, the provider reads "-" while
                            // hasMeteogram stays true.
                            final List<MeteogramEntity> meteograms = mUserDatabase.userDao().getMeteogramByIcaoId(locCode);

                            if (meteograms.size() >= 1) {
                                locationDetail.hasMeteogram = true;

                                boolean meteogramSize = prefs.getBoolean("meteogramSize", false);
                                MeteogramEntity meteogram = null;

                                if (meteograms.size() == 1) {
                                    meteogram = meteograms.get(0);
                                } else {
                                    for (int j = 0; j < meteograms.size(); j++) {
                                        if (!meteogramSize) {
                                            if (meteograms.get(j).getProductType().equals("NBH")) {
                                                meteogram = meteograms.get(j); //24h
                                            }
                                        } else {
                                            if (meteograms.get(j).getProductType().equals("NBS")) {
                                                meteogram = meteograms.get(j); //72h
                                            }
                                        }
                                    }
                                }

                                if (meteogram != null) {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date dt;
                                    try {
                                        // The cycle date is parsed in the device time zone, since
                                        // no zone is set on this format; a cycle more than
                                        // 86400000 ms (24 hours) back hides the meteogram.
                                        dt = dateFormat.parse(meteogram.getCycleDate());
                                        long currentTime = System.currentTimeMillis();
                                        long cycleTime = dt.getTime();

                                        //hide the meteogram if its cycle is older than 24h
                                        if (currentTime - cycleTime > 24 * 60 * 60 * 1000) {
                                            locationDetail.hasMeteogram = false;
                                        } else {
                                            locationDetail.hasMeteogram = true;
                                            String productType = meteogram.getProductType();
                                            String data = meteogram.getRawText();

                                            locationDetail.setMeteogramDataProvider(meteogram.getDataProvider());

                                            // Each product type is decoded for the size the
                                            // preference selects: MOSMIX and Forecast have 24 h
                                            // and 84 h forms, NBH is shown only in the short form
                                            // and NBS only in the long one. A single stored
                                            // product of the other size therefore leaves
                                            // hasMeteogram true with no forecasts set. Empty raw
                                            // text is skipped.
                                            if (productType.equals("MOSMIX")) {
                                                if (!data.equals("")) {
                                                    if (!meteogramSize) {
                                                        DWDDecoder decoder = new DWDDecoder(data, null, false, true, null); //Display next 24h by default
                                                        decoder.setDuration(24); //24h
                                                        decoder.decode();
                                                        locationDetail.setMeteogramForecasts(decoder.getForecasts(24));
                                                        locationDetail.setMeteogramType(mResources.getString(R.string.meteogram_24h_mosmix));
                                                    } else {
                                                        DWDDecoder decoder = new DWDDecoder(data, null, true, true, null); //Display next 84h
                                                        decoder.setDuration(84); //84h
                                                        decoder.decode();
                                                        locationDetail.setMeteogramForecasts(decoder.getForecasts(84));
                                                        locationDetail.setMeteogramType(mResources.getString(R.string.meteogram_84h_mosmix));
                                                    }
                                                }
                                            }

                                            if (productType.equals("NBH")) {
                                                if (!data.equals("")) {
                                                    if (!meteogramSize) {
                                                        NBMDecoder decoder = new NBMDecoder(data, null, false, true, null); //Display next 24h by default
                                                        decoder.setDuration(24); //24h
                                                        decoder.decode();
                                                        locationDetail.setMeteogramForecasts(decoder.getForecasts());
                                                        locationDetail.setMeteogramType(mResources.getString(R.string.meteogram_24h_nbh));
                                                    }
                                                }
                                            }

                                            if (productType.equals("NBS")) {
                                                if (!data.equals("")) {
                                                    if (meteogramSize) {
                                                        NBMDecoder decoder = new NBMDecoder(data, null, true, true, null); //Display next 72h
                                                        decoder.setDuration(72); //72h
                                                        decoder.decode();
                                                        // An NBS decode that reports failed leaves the
                                                        // forecasts and the type unset.
                                                        if (!decoder.failed) {
                                                            locationDetail.setMeteogramForecasts(decoder.getForecasts());
                                                            locationDetail.setMeteogramType(mResources.getString(R.string.meteogram_72h_nbs));
                                                        }
                                                    }
                                                }
                                            }

                                            if (productType.equals("Forecast")) {
                                                if (!data.equals("")) {
                                                    if (!meteogramSize) {
                                                        OpenMeteoDecoder decoder = new OpenMeteoDecoder(data, null, false, true, null); //Display next 24h
                                                        decoder.setDuration(24); //24h
                                                        decoder.decode();
                                                        locationDetail.setMeteogramForecasts(decoder.getForecasts(24));
                                                        locationDetail.setMeteogramType(mResources.getString(R.string.meteogram_24h_forecast));
                                                    } else {
                                                        OpenMeteoDecoder decoder = new OpenMeteoDecoder(data, null, true, true, null); //Display next 84h
                                                        decoder.setDuration(84); //84h
                                                        decoder.decode();
                                                        locationDetail.setMeteogramForecasts(decoder.getForecasts(84));
                                                        locationDetail.setMeteogramType(mResources.getString(R.string.meteogram_84h_forecast));
                                                    }
                                                }
                                            }
                                        }
                                    } catch (ParseException e) {
                                        // A bad cycle date ends this load with an unchecked
                                        // exception, so nothing is posted to mLocationDetail.
                                        throw new RuntimeException(e);
                                    }
                                } else {
                                    locationDetail.setMeteogramDataProvider("-");
                                }
                            } else {
                                locationDetail.hasMeteogram = false;
                            }
                        }

                        // Posted even when locationDetail is null.
                        mLocationDetail.postValue(locationDetail);
                    }
                }
            }
        });
    }

    /**
     * Wraps the text in % on both sides before it reaches the query; the result is the LiveData
     * the DAO returns, not one of the fields here.
     */
    public LiveData<List<LocationList>> loadLocationListBySearchString(final String searchString) {
        return mLocalDatabase.locationDao().loadLocationListBySearchString("%" + searchString + "%");
    }

    /**
     * Near-by list for a device position. Candidates from the local database are kept at a
     * computed distance of at most 100, given distance and bearing text, decorated with weather
     * like the favourites, and posted sorted by distance.
     */
    public void loadNearBy(final Location location) {
        // Created on the calling thread but filled and posted only inside the task.
        final List<LocationListExt> locationNearByList = new ArrayList<>();

        mLoads.execute(new Runnable() {
            @Override
            public void run() {
                LocationListExt currentLocation;

                // A ±0.5° box around the position prefilters the candidates cheaply. The exact
                // distance check below then decides which ones are kept.
                final List<LocationList> localLocationNearByList = mLocalDatabase.locationDao().loadLocationNearBy(location.getLongitude(), location.getLatitude());

                final WeatherProcessing weatherProcessing = new WeatherProcessing(mContext);
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

                for (int i = 0; i < localLocationNearByList.size(); i++) {
                    double distance = WeatherCalculations.calculateDistance(location.getLatitude(), location.getLongitude(), localLocationNearByList.get(i).getLatitude(), localLocationNearByList.get(i).getLongitude());
                    double bearing = WeatherCalculations.calculateBearing(location.getLatitude(), location.getLongitude(), localLocationNearByList.get(i).getLatitude(), localLocationNearByList.get(i).getLongitude());

                    // At most 100 inclusive here, while refreshNearBy requests reports only for a
                    // distance below 100, so a station at exactly 100 is listed but not included
                    // in that refresh.
                    if (distance <= 100) {
                        final String locationCode = localLocationNearByList.get(i).getIcaoCode();

                        currentLocation = new LocationListExt(0, localLocationNearByList.get(i).getName(), locationCode, "", 0, 0, 0, 0, 0, 0, "", false);
                        currentLocation.latitude = (float) localLocationNearByList.get(i).getLatitude();
                        currentLocation.longitude = (float) localLocationNearByList.get(i).getLongitude();
                        currentLocation.pinResource = R.drawable.pin_black;
                        currentLocation.setDistance(distance);
                        currentLocation.setShowDistance(true);
                        currentLocation.distanceAsText = weatherProcessing.processDistanceAndBearing(distance, bearing);

                        MetarEntity metarEntity = mUserDatabase.userDao().loadMetarByIcaoCode(locationCode);

                        if (metarEntity != null) { //Check Date
                            final long ageInHours = TimeUtils.getPeriodInHours(metarEntity.getLoadedDate());
                            if ((ageInHours < 0) || (ageInHours > TIMEOUT_METAR)) {
                                metarEntity = null;
                            }
                        }

                        // Looked up for the display code and the city prefix; the prefixed name
                        // stays on locationDetail, and currentLocation keeps the name from the
                        // near-by list.
                        LocationDetail locationDetail = mLocalDatabase.locationDao().loadLocationByIcaoCode(locationCode, prefs.getString("language_general", "en"));
                        currentLocation.locationCode = weatherProcessing.processLocationCode(locationDetail);

                        if (locationDetail.getCity() != null) {
                            if (!locationDetail.getName().startsWith(locationDetail.getCity())) {
                                locationDetail.setName(locationDetail.getCity() + ", " + locationDetail.getName());
                            }
                        }

                        LocationListExt processedLocation;

                        if (metarEntity != null) {
                            processedLocation = weatherProcessing.processMetarList(currentLocation, metarEntity, mMetarDecoderCache, mBitmapCache);

                            TafEntity tafEntity = mUserDatabase.userDao().loadTafByIcaoCode(locationCode);
                            if (tafEntity != null) {
                                processedLocation = weatherProcessing.processTafList(processedLocation);
                            }
                        } else {
                            processedLocation = currentLocation;
                        }

                        locationNearByList.add(processedLocation);
                    }
                }

                // Ascending distance, nearest first.
                Collections.sort(locationNearByList, new SortbyDistance());
                mNearByGroup.postValue(locationNearByList);
            }
        });
    }

    /**
     * Loads stored NOTAMs for a station that is already resolved; nothing is posted when its ICAO
     * code is null or empty.
     */
    public void loadNotams(final LocationDetail location) {
        mLoads.execute(new Runnable() {
            @Override
            public void run() {
                final String mICAOCode = location.getIcaoCode();

                if (mICAOCode != null) {
                    if (!mICAOCode.equals("")) {
                        final List<NotamEntity> notamEntity = mUserDatabase.userDao().loadNotamsByIcaoCode(mICAOCode);
                        postNotams(notamEntity, location);
                    }
                }
            }
        });
    }

    /**
     * String variant: returns before queueing for a null or empty code, then resolves the station
     * with getLocation inside the task, so an unknown code posts nothing.
     */
    public void loadNotams(final String icao) {
        if (icao == null || icao.isEmpty()) {
            return;
        }

        mLoads.execute(new Runnable() {
            @Override
            public void run() {
                final LocationDetail location = getLocation(icao);

                if (location != null) {
                    final String mICAOCode = location.getIcaoCode();

                    if (mICAOCode != null) {
                        if (!mICAOCode.equals("")) {
                            final List<NotamEntity> notamEntity = mUserDatabase.userDao().loadNotamsByIcaoCode(mICAOCode);
                            postNotams(notamEntity, location);
                        }
                    }
                }
            }
        });
    }

    /**
     * Lists stored webcams near a station: a box query, an exact distance under 100, stored icon
     * and preview bytes decoded to drawables, WebcamProcessing for the station position, then the
     * nearest eight.
     */
    public void loadWebcams(final String stationNo) {
        mLoads.execute(new Runnable() {
            @Override
            public void run() {
                final LocationDetail location = getLocation(stationNo);

                if (location != null) {
                    // A ±1° box around the station prefilters the webcams, followed by an exact
                    // distance check below 100.
                    final List<WebcamEntity> webcamEntities = mUserDatabase.userDao().getWebcamsNearBy(
                            location.getLatitude(), location.getLongitude());
                    final List<Webcam> processedWebcams = new ArrayList<>();

                    for (int i = 0; i < webcamEntities.size(); i++) {
                        final WebcamEntity webcamEntity = webcamEntities.get(i);

                        final double distance = WeatherCalculations.calculateDistance(location.getLatitude(), location.getLongitude(), webcamEntity.getLatitude(), webcamEntity.getLongitude());
                        final long miliSeconds = System.currentTimeMillis() / 1000;

                        if (distance < 100) {
                            Webcam webcam = new Webcam(
                                    webcamEntity.getTitle(),
                                    null,
                                    null,
                                    webcamEntity.getUpdate(),
                                    webcamEntity.getLatitude(),
                                    webcamEntity.getLongitude());

                            // Icon and image stay unset when no bytes are stored; decodeByteArray
                            // returns null for bytes it cannot decode.
                            if (webcamEntity.getIcon() != null) {
                                final Drawable icon = new BitmapDrawable(getContext().getResources(),
                                        BitmapFactory.decodeByteArray(webcamEntity.getIcon(), 0, webcamEntity.getIcon().length));
                                webcam.setIcon(icon);
                            }

                            if (webcamEntity.getPreview() != null) {
                                final Drawable image = new BitmapDrawable(getContext().getResources(),
                                        BitmapFactory.decodeByteArray(webcamEntity.getPreview(), 0, webcamEntity.getPreview().length));
                                webcam.setImage(image);
                            }
                            webcam = new WebcamProcessing(mContext).process(webcam, location.getLatitude(), location.getLongitude());
                            processedWebcams.add(webcam);
                        }
                    }

                    Collections.sort(processedWebcams, new WebcamSortbyDistance());

                    // subList is a view of the sorted list; 11 webcams post the first 8.
                    if (processedWebcams.size() > 8) {
                        //Limit list
                        final List<Webcam> processedWebcamsLimited = processedWebcams.subList(0, 8);
                        postWebcams(processedWebcamsLimited);
                    } else {
                        postWebcams(processedWebcams);
                    }
                }
            }
        });
    }

    /**
     * Reloads the detail of each code in a comma list, with spaces around commas allowed: "A , B"
     * gives A and B. With false none is throttled, and each load posts to mLocationDetail in turn,
     * so observers end with the last code's detail. An empty string yields one empty code, which
     * posts nothing.
     */
    public void loadWidgets(final String widgetsCode) {
        List<String> widgetsCodes;
        widgetsCodes = Arrays.asList(widgetsCode.split("\\s*,\\s*"));

        for (String s : widgetsCodes) {
            loadLocationDetail(s, false);
        }
    }

    //Push the stored METAR raw text to all v2 widgets showing this code
    public void loadWidgetsV2(final String widgetsCode) {
        // v2 widgets whose stored code_<id> equals widgetsCode get the stored METAR raw text under
        // raw_<id> in the "widget_v2" preferences, followed by a Glance update of that widget.
        final AppWidgetManager manager = AppWidgetManager.getInstance(mContext);
        final ComponentName componentName = new ComponentName(mContext, SingleMetarWidgetReceiver.class);
        final int[] widgetIds = manager.getAppWidgetIds(componentName);
        final GlanceAppWidgetManager glanceManager = new GlanceAppWidgetManager(mContext);
        // A fresh single-thread executor per call runs the widgets one at a time off the caller's
        // thread; shutdown below refuses new tasks but lets the queued ones finish.
        final ExecutorService executor = Executors.newSingleThreadExecutor();

        for (final int widgetId : widgetIds) {
            executor.execute(() -> {
                try {
                    final GlanceId glanceId = glanceManager.getGlanceIdBy(widgetId);
                    final SharedPreferences prefs = mContext.getSharedPreferences("widget_v2", Context.MODE_PRIVATE);
                    // A widget id with no GlanceId reads as an empty code and is skipped.
                    final String widgetCode = glanceId != null ? prefs.getString("code_" + widgetId, "") : "";

                    // Exact match only: a code list such as "A,B" matches no widget.
                    if (widgetCode == null || widgetCode.isEmpty() || !widgetCode.equals(widgetsCode)) {
                        return;
                    }

                    final MetarEntity metarEntity = mUserDatabase.userDao().loadMetarByIcaoCode(widgetCode);
                    if (metarEntity != null) {
                        final String rawText = metarEntity.getRawData();
                        // Store raw text in SharedPreferences
                        prefs.edit().putString("raw_" + widgetId, rawText).apply();

                        // Runs after apply has queued the write; apply updates the in-memory
                        // preferences at once, so a reader in the same process already sees the
                        // new text.
                        WidgetUpdateBridge.updateOneInstances(mContext, glanceId);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Fehler beim Laden des Widgets " + widgetId, e);
                }
            });
        }
        executor.shutdown();
    }

    /**
     * Swaps the groups at fromPosition and toPosition: moving 1 to 3 gives the group at 1 position
     * 3 and the one at 3 position 1, while groups between keep theirs. Both ids are read before
     * either write, since after the first write two rows share a position.
     */
    public void moveGroup(final int fromPosition, final int toPosition) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final int group1 = mUserDatabase.userDao().getGroupIdOfPosition(fromPosition);
                final int group2 = mUserDatabase.userDao().getGroupIdOfPosition(toPosition);

                mUserDatabase.userDao().changeGroupPosition(group2, fromPosition);
                mUserDatabase.userDao().changeGroupPosition(group1, toPosition);
            }
        });
    }

    /**
     * Same swap for the stations of one group, by link position.
     */
    public void moveGroupItem(final int fromPosition, final int toPosition, final int groupID) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final int group1 = mUserDatabase.userDao().getGroupXLocationIdOfPosition(groupID, fromPosition);
                final int group2 = mUserDatabase.userDao().getGroupXLocationIdOfPosition(groupID, toPosition);

                mUserDatabase.userDao().changeGroupXLocationPosition(group2, fromPosition);
                mUserDatabase.userDao().changeGroupXLocationPosition(group1, toPosition);
            }
        });
    }

    /**
     * Same swap for favourite records.
     */
    public void moveRecord(final int fromPosition, final int toPosition) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final int group1 = mUserDatabase.userDao().getRecordIdOfPosition(fromPosition);
                final int group2 = mUserDatabase.userDao().getRecordIdOfPosition(toPosition);

                mUserDatabase.userDao().changeRecordPosition(group2, fromPosition);
                mUserDatabase.userDao().changeRecordPosition(group1, toPosition);
            }
        });
    }

    /**
     * Processing runs on the calling thread; only the post can come from any thread.
     */
    public void postAreaForecast(final AreaForecastEntity areaForecastEntity) {
        final AreaForecastProcessing areaForecastProcessing = new AreaForecastProcessing(this);
        final AreaForecast result = areaForecastProcessing.process(areaForecastEntity);
        mAreaForecast.postValue(result);
    }

    /**
     * Converts each row with its own AtisProcessing and posts the whole list at once.
     */
    public void postAtis(final List<AtisEntity> atisEntities) {
        final List<Atis> atisList = new ArrayList<>();

        for (int i = 0; i < atisEntities.size(); i++) {
            final AtisProcessing atisProcessing = new AtisProcessing(this);
            final Atis atis = atisProcessing.process(atisEntities.get(i));
            atisList.add(atis);
        }

        mAtisList.postValue(atisList);
    }

    /**
     * Turns stored rows into Notam models, filters them by the traffic and period preferences,
     * sorts them, and posts the kept list together with the count of unexpired NOTAMs.
     */
    public void postNotams(final List<NotamEntity> notamEntities, final LocationDetail location) {
        final List<Notam> notamList = new ArrayList<>();

        for (int i = 0; i < notamEntities.size(); i++) {
            final NotamProcessing notamProcessing = new NotamProcessing(this);
            final Notam notam = notamProcessing.processNotam(notamEntities.get(i), location);
            notamList.add(notam);
        }

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        boolean filterVFR = prefs.getBoolean("notam_filter_trafic_vfr", false);
        boolean filterIFR = prefs.getBoolean("notam_filter_trafic_ifr", false);
        String filterPeriod = prefs.getString("notam_filter_period", "all");

        final List<Notam> notamsFiltered = new ArrayList<>();

        int notamsCount = 0;

        for (int i = 0; i < notamList.size(); i++) {
            Notam NOTAM = notamList.get(i);

            boolean include = true;

            // With both traffic filters on, a NOTAM passes if it is VFR or IFR; with one on it has
            // to match that one; with none, traffic is not checked.
            if (filterVFR || filterIFR) {
                boolean includePassedCheck = false;
                if (filterVFR) {
                    if (NOTAM.isVFR()) {
                        includePassedCheck = true;
                    }
                }
                if (filterIFR) {
                    if (NOTAM.isIFR()) {
                        includePassedCheck = true;
                    }
                }

                if (!includePassedCheck) {
                    include = false;
                }
            }

            // A NOTAM without a B) time counts as started.
            final Date validFrom = NOTAM.getFrom() != null ? NOTAM.getFrom() : new Date(0);
            final Date validTo = NOTAM.getTo();
            Date currentTime = new Date();

            // A NOTAM whose end lies before now is dropped and not counted; one without an end
            // counts as permanent.
            if (validTo != null) {
                if (validTo.getTime() < currentTime.getTime()) {
                    include = false;
                } else {
                    notamsCount++;
                }
            } else { //permanent NOTAM
                notamsCount++;
            }

            // The "active" filter drops NOTAMs whose validity has not started yet. These period
            // checks read validFrom.
            if (filterPeriod.equals("active")) {
                //Remove all not active NOTAMS
                if (currentTime.getTime() < validFrom.getTime()) {
                    include = false;
                }
            }

            // The hour filters keep NOTAMs that have started or start within the window. With
            // "2h", one starting in 3 hours is dropped because now < start − 2 h, and one starting
            // in 1 hour is kept; 24 * 60 * 60 * 1000 = 86400000 still fits an int.
            if (filterPeriod.equals("2h")) {
                if (currentTime.getTime() < validFrom.getTime() - (2 * 60 * 60 * 1000)) {
                    include = false;
                }
            }

            if (filterPeriod.equals("4h")) {
                if (currentTime.getTime() < validFrom.getTime() - (4 * 60 * 60 * 1000)) {
                    include = false;
                }
            }

            if (filterPeriod.equals("12h")) {
                if (currentTime.getTime() < validFrom.getTime() - (12 * 60 * 60 * 1000)) {
                    include = false;
                }
            }

            if (filterPeriod.equals("24h")) {
                if (currentTime.getTime() < validFrom.getTime() - (24 * 60 * 60 * 1000)) {
                    include = false;
                }
            }

            if (include) {
                notamsFiltered.add(notamList.get(i));
            }
        }

        // "subject", the default, sorts by q-code name text; unknown values keep the DAO order.
        switch (prefs.getString("sortorderNotams", "subject")) {
            case ("subject"):
                Collections.sort(notamsFiltered, new NotamSortBySubject());
                break;
            // Ascending by ID and then reversed, so the highest (newest) ID comes first.
            case ("latest"):
                Collections.sort(notamsFiltered, new NotamSortByLatest());
                Collections.reverse(notamsFiltered);
                break;
            default:
                break;
        }

        // Count first, then list, both through postValue.
        mNotamsMax.postValue(notamsCount);
        mNotams.postValue(notamsFiltered);
    }

    public void postWebcams(final List<Webcam> webcamsList) {
        mWebcams.postValue(webcamsList);
    }

    public void printInfo() {  //Log the number of stored entries per table
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "INFO NOTAMS: " + mUserDatabase.userDao().loadAllNotams().size());
                Log.i(TAG, "INFO METARS: " + mUserDatabase.userDao().loadAllMetars().size());
                Log.i(TAG, "INFO TAFS: " + mUserDatabase.userDao().loadAllTafs().size());
                Log.i(TAG, "INFO ATIS: " + mUserDatabase.userDao().loadAllAtis().size());
                Log.i(TAG, "INFO AREAFORECAST: " + mUserDatabase.userDao().loadAllAreaForecast().size());
                Log.i(TAG, "INFO WEBCAM: " + mUserDatabase.userDao().loadAllWebcams().size());
            }
        });
    }

    /**
     * Requests ATIS for every station that is a favourite or in any group, once each, limited to
     * stations the local database lists as having ATIS. Passes false to the webservice, where
     * refreshAtis passes true.
     */
    public void refreshAllAtis() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> recordsDefaultGroup = mUserDatabase.userDao().loadAllRecordsOrderByPosition();
                final List<RecordEntity> recordsDefaultGroupxGroups = mUserDatabase.userDao().loadRecordsByAllGroups();

                final List<RecordEntity> records = new ArrayList<RecordEntity>(recordsDefaultGroup);
                records.addAll(recordsDefaultGroupxGroups);

                final List<String> codes = new ArrayList<String>();

                for (RecordEntity element : records) {
                    codes.add(element.getLocationCode());
                }

                // Removes later copies by iterating a snapshot: each element that still occurs
                // more than once loses its last occurrence, so [A, B, A, A] becomes [A, B, A] and
                // then [A, B]. The first occurrence and the order are kept.
                for (Object element : codes.toArray()) {
                    if (codes.indexOf(element) != codes.lastIndexOf(element)) {
                        codes.remove(codes.lastIndexOf(element));
                    }
                }

                final List<String> icaoCodes = mLocalDatabase.locationDao().filterAtisLocations(codes);

                if (icaoCodes.size() > 0) {
                    final StringBuilder sb = new StringBuilder();

                    for (int i = 0; i < icaoCodes.size(); i++) {
                        sb.append((i > 0) ? "," : "");
                        sb.append(icaoCodes.get(i));
                    }
                    mAtisWebservice.refresh(sb.toString(), false);
                }
            }
        });
    }

    /**
     * Refreshes all stations of all groups. Only consecutive duplicates are skipped, so a code
     * that is not adjacent to its other copies in the DAO order is listed more than once.
     */
    public void refreshAllGroups(boolean loadData) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> recordEntities = mUserDatabase.userDao().loadRecordsByAllGroups();

                if (recordEntities.size() > 0) {
                    final StringBuilder sb = new StringBuilder();

                    String lastEntry = "";
                    for (int i = 0; i < recordEntities.size(); i++) {
                        if (!(lastEntry.equals(recordEntities.get(i).getLocationCode()))) { //skip consecutive duplicates
                            sb.append((i > 0) ? "," : "");
                            sb.append((recordEntities.get(i).getLocationCode()));
                        }
                        lastEntry = recordEntities.get(i).getLocationCode();
                    }

                    // groupID 0 and no location: the "allGroups" path of refreshMetarAndTaf reads
                    // only the code list.
                    refreshMetarAndTaf("allGroups", loadData, sb.toString(), null, 0);
                }
            }
        });
    }

    /**
     * NOTAM refresh for favourites and group stations, with the favourite records first. Each code
     * is sent with the last stored NOTAM id appended, so code ABCD with last id 42 becomes
     * "ABCD42"; duplicates are skipped only when adjacent.
     */
    public void refreshAllNotams() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> recordsDefaultGroup = mUserDatabase.userDao().loadAllRecordsOrderByPosition();
                final List<RecordEntity> recordsDefaultGroupxGroups = mUserDatabase.userDao().loadRecordsByAllGroups();

                final List<RecordEntity> records = new ArrayList<RecordEntity>(recordsDefaultGroup);
                records.addAll(recordsDefaultGroupxGroups);

                if (records.size() > 0) {
                    final StringBuilder sb = new StringBuilder();

                    String lastEntry = "";
                    for (int i = 0; i < records.size(); i++) {
                        if (!(lastEntry.equals(records.get(i).getLocationCode()))) { //skip consecutive duplicates
                            int lastId = mUserDatabase.userDao().getNotamLastId(records.get(i).getLocationCode());
                            sb.append((i > 0) ? "," : "");
                            sb.append(records.get(i).getLocationCode() + lastId);
                        }
                        lastEntry = records.get(i).getLocationCode();
                    }

                    mNotamWebservice.retreshNotamsForListOfLocations(sb.toString(), "all", null, -1, null, "");
                }
            }
        });
    }

    /**
     * Stamps last_update_widgets, then joins the codes of the given v1 widget ids. Empty codes are
     * left out and idCount places the commas, so ids with codes "A", "" and "B" give "A,B".
     */
    public void refreshAllWidgets(int[] ids, boolean loadData) {
        setLastUpdate("last_update_widgets");

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        StringBuilder sb = new StringBuilder();
        int idCount = 0;
        final List<String> codes = new ArrayList<String>();

        for (int i : ids) {
            final String code = prefs.getString("widgetCode_" + i, "");
            if (!code.equals("")) {
                sb.append((idCount > 0) ? "," : "");
                sb.append(code);
                codes.add(code);
                idCount++;
            }
        }

        refreshMetarAndTaf("widgets", loadData, sb.toString(), null, 0);
    }

    /**
     * Refreshes the area forecast of a station the local database lists as having one. The area
     * code comes from the "af_" preference. If that area was fetched less than 5 minutes ago
     * (300000 ms), it loads from the database instead; otherwise it stamps the time and fetches
     * the first matching code.
     */
    public void refreshAreaForecast(final String icaoCode) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<String> locations = new ArrayList<>();
                locations.add(icaoCode);

                final List<String> areaForecastCodes = new ArrayList<>();

                final List<String> afCodes = mLocalDatabase.locationDao().filterAreaForecastLocations(locations);

                if (!afCodes.isEmpty()) {
                    final SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(mContext);
                    final String areaCode = prefs.getString("af_" + icaoCode, "");

                    final List<AreaForecastEntity> areaForecastEntity = mUserDatabase.userDao().getAreaForecastByAreaCode(areaCode);

                    if ((areaForecastEntity != null) && (areaForecastEntity.size() > 0)) {
                        final long minutes = TimeUtils.getAgeInMinutes(areaForecastEntity.get(0).getIssueDate());
                    }

                    // An empty area code always goes to the fetch branch.
                    if ((!areaCode.isEmpty()) && (getPeriodLastLoadAreaForecast(areaCode) < 5 * 60 * 1000)) {
                        //break here and load area forecast from db
                        loadAreaForecastByAreaCode(areaCode);
                    } else {
                        // Stamped before the request, so a second call within five minutes reads
                        // from the database even if this fetch has not returned yet.
                        setLastUpdate("last_load_areaforecast_" + areaCode);
                        mAreaForecastWebservice.refresh(afCodes.get(0), true);
                    }
                }
            }
        });
    }

    /**
     * Requests ATIS for one station if the local database lists it.
     */
    public void refreshAtis(final String icaoCode) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<String> locations = new ArrayList<>();
                locations.add(icaoCode);

                final List<String> atisCodes = mLocalDatabase.locationDao().filterAtisLocations(locations);

                if (!atisCodes.isEmpty()) {
                    mAtisWebservice.refresh(atisCodes.get(0), true);
                }
            }
        });
    }

    /**
     * Combined data refresh for all favourites in position order; the request goes out even when
     * there are none.
     */
    public void refreshData() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> recordEntities = mUserDatabase.userDao().loadAllRecordsOrderByPosition();

                final StringBuilder sb = new StringBuilder();

                for (int i = 0; i < recordEntities.size(); i++) {
                    sb.append((i > 0) ? "," : "");
                    sb.append(recordEntities.get(i).getLocationCode());
                }

                mDataWebservice.refreshData(sb.toString(), "default", null, -1);
            }
        });
    }

    /**
     * The webservice is called on the calling thread.
     */
    public void refreshData(final String lastRefreshLocationCode) {
        mDataWebservice.refreshData(lastRefreshLocationCode, "single", null, -1);
    }

    /**
     * Combined data refresh for a group; an empty group sends nothing and reloads nothing.
     */
    public void refreshDataGroup(final int groupID) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> recordEntities = mUserDatabase.userDao().loadRecordsByGroup(groupID);

                if (recordEntities.size() > 0) {
                    final StringBuilder sb = new StringBuilder();

                    for (int i = 0; i < recordEntities.size(); i++) {
                        sb.append((i > 0) ? "," : "");
                        sb.append(recordEntities.get(i).getLocationCode());
                    }
                    mDataWebservice.refreshData(sb.toString(), "group", null, groupID);
                }
            }
        });
    }

    public void refreshDataWidget(final String locationCode) {
        mDataWebservice.refreshData(locationCode, "widgets", null, -1);
    }

    /**
     * Group NOTAM refresh with the code-plus-last-id format and the adjacent-duplicate skip of
     * refreshAllNotams.
     */
    public void refreshGroupNotams(final int groupID) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> recordEntities = mUserDatabase.userDao().loadRecordsByGroup(groupID);

                if (recordEntities.size() > 0) {
                    final StringBuilder sb = new StringBuilder();

                    String lastEntry = "";
                    for (int i = 0; i < recordEntities.size(); i++) {
                        if (!(lastEntry.equals(recordEntities.get(i).getLocationCode()))) { //skip consecutive duplicates
                            int lastId = mUserDatabase.userDao().getNotamLastId(recordEntities.get(i).getLocationCode());
                            sb.append((i > 0) ? "," : "");
                            sb.append(recordEntities.get(i).getLocationCode() + lastId);
                        }
                        lastEntry = recordEntities.get(i).getLocationCode();
                    }

                    mNotamWebservice.retreshNotamsForListOfLocations(sb.toString(), "all", null, -1, null, "");
                }
            }
        });
    }

    /**
     * Same for a list the caller supplies, in its given order.
     */
    public void refreshListNotams(final List<String> listLocationCodes) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                if (listLocationCodes.size() > 0) {
                    final StringBuilder sb = new StringBuilder();

                    String lastEntry = "";

                    for (int i = 0; i < listLocationCodes.size(); i++) {
                        if (!(lastEntry.equals(listLocationCodes.get(i)))) { //skip consecutive duplicates
                            int lastId = mUserDatabase.userDao().getNotamLastId(listLocationCodes.get(i));
                            sb.append((i > 0) ? "," : "");
                            sb.append((listLocationCodes.get(i) + lastId));
                        }
                        lastEntry = listLocationCodes.get(i);
                    }
                    mNotamWebservice.retreshNotamsForListOfLocations(sb.toString(), "all", null, -1, null, "");
                }
            }
        });
    }

    /**
     * Dispatches a refresh by path type. "default", "single", "group" and "nearBy" stamp their
     * last-update key first; the widget paths and "allGroups" do not. loadData selects the
     * combined data request, otherwise METAR and TAF are requested separately. Returns true for
     * every known type, meaning only that the request was dispatched, and false for any other
     * value.
     */
    public boolean refreshMetarAndTaf(final String refreshPathType, final boolean loadData, final String locationCode, final Location location, final int groupID) {
        switch (refreshPathType) {
            case "default":
                setLastUpdate("last_update_default_group");

                if (loadData) {
                    refreshData();
                } else {
                    refreshMetarDataDefault();
                    refreshTafDataDefault();
                }
                return true;
            case "single":
                setLastUpdate("last_update_" + locationCode);

                if (loadData) {
                    refreshData(locationCode);
                } else {
                    refreshMetarDataDefault(locationCode, refreshPathType);
                    refreshTafDataDefault(locationCode);
                }
                return true;

            // Without loadData the group path refreshes METARs only; refreshTafDataGroup is not
            // called.
            case "group":
                setLastUpdate("last_update_group_" + groupID);

                if (loadData) {
                    refreshDataGroup(groupID);
                } else {
                    refreshMetarDataGroup(groupID);
                }

                return true;
            case "allGroups":
                if (loadData) {
                    mDataWebservice.refreshData(locationCode.toString(), "allGroups", null, -1);
                } else {
                    mMetarWebservice.refreshMetarData(locationCode.toString(), "allGroups", null, null, -1, false);
                    mTafWebservice.retreshTafData(locationCode.toString(), "allGroups");
                }

                return true;
            case "widgetsV2":
                if (loadData) {
                    mDataWebservice.refreshData(locationCode.toString(), "widgetsV2", null, -1);
                } else {
                    // The last refreshMetarData flag is true here and for "widgets", false for
                    // "allGroups".
                    mMetarWebservice.refreshMetarData(locationCode.toString(), "widgetsV2", null, null, -1, true);
                    mTafWebservice.retreshTafData(locationCode.toString(), "widgetsV2");
                }

                return true;
            case "widgets":
                if (loadData) {
                    mDataWebservice.refreshData(locationCode.toString(), "widgets", null, -1);
                } else {
                    mMetarWebservice.refreshMetarData(locationCode.toString(), "widgets", null, null, -1, true);
                    mTafWebservice.retreshTafData(locationCode.toString(), "widgets");
                }

                return true;
            // nearBy needs a non-null location, whose coordinates refreshNearBy reads in the
            // background.
            case "nearBy":
                setLastUpdate("last_update_nearby");

                refreshNearBy(loadData, location, locationCode);
                return true;
        }

        return false;
    }

    /**
     * Calls the webservices directly on the calling thread for any path type, without stamping a
     * last-update key.
     */
    public boolean refreshMetarAndTafSync(final String refreshPathType, final boolean loadData, final String locationCode, final Location location, final int groupID) {
        if (loadData) {
            mDataWebservice.refreshDataSync(locationCode.toString(), refreshPathType, null, -1);
        } else {
            mMetarWebservice.refreshMetarData(locationCode.toString(), refreshPathType, null, null, -1, true);
            mTafWebservice.retreshTafData(locationCode.toString(), refreshPathType);
        }
        return true;
    }

    /**
     * Refreshes the METARs of all favourites, with the codes in a random order each time. With no
     * favourites it reloads the default group instead, so observers still get a result.
     */
    public void refreshMetarDataDefault() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> recordEntities = mUserDatabase.userDao().loadAllRecordsOrderByPosition();

                Collections.shuffle(recordEntities);

                if (recordEntities.size() > 0) {
                    final StringBuilder sb = new StringBuilder();

                    for (int i = 0; i < recordEntities.size(); i++) {
                        sb.append((i > 0) ? "," : "");
                        sb.append(recordEntities.get(i).getLocationCode());
                    }
                    mMetarWebservice.refreshMetarData(sb.toString(), "default", null, null, -1, true);
                } else {
                    loadDefaultGroup();
                }
            }
        });
    }

    public void refreshMetarDataDefault(final String locationCode, final String refreshPathType) {
        mMetarWebservice.refreshMetarData(locationCode, refreshPathType, null, null, -1, true);
    }

    /**
     * METAR refresh for a group's stations; an empty group reloads the group screen instead.
     */
    public void refreshMetarDataGroup(final int groupID) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> recordEntities = mUserDatabase.userDao().loadRecordsByGroup(groupID);

                if (recordEntities.size() > 0) {
                    final StringBuilder sb = new StringBuilder();

                    for (int i = 0; i < recordEntities.size(); i++) {
                        sb.append((i > 0) ? "," : "");
                        sb.append(recordEntities.get(i).getLocationCode());
                    }
                    mMetarWebservice.refreshMetarData(sb.toString(), "group", null, null, groupID, true);
                } else {
                    loadGroup(groupID);
                }
            }
        });
    }

    public void refreshMeteogram(final String icaoCode) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mMeteogramWebservice.refreshMeteogramForListOfLocations(icaoCode);
            }
        });
    }

    /**
     * Gathers the codes of stations at a distance below 100 from the position and refreshes them,
     * either with the combined request or with separate METAR and TAF requests; locationCode is
     * passed only to the METAR request.
     */
    public void refreshNearBy(final boolean loadData, final Location location, final String locationCode) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<LocationList> nearByLocations = mLocalDatabase.locationDao().loadLocationNearBy(location.getLongitude(), location.getLatitude());

                final StringBuilder sb = new StringBuilder();
                int cnt = 0;

                for (int i = 0; i < nearByLocations.size(); i++) {
                    double distance = WeatherCalculations.calculateDistance(location.getLatitude(), location.getLongitude(), nearByLocations.get(i).getLatitude(), nearByLocations.get(i).getLongitude());
                    if (distance < 100) {
                        sb.append((cnt > 0) ? "," : "");
                        sb.append(nearByLocations.get(i).getIcaoCode());
                        cnt++;
                    }
                }

                if (loadData) {
                    mDataWebservice.refreshData(sb.toString(), "nearby", location, -1);
                } else {
                    mMetarWebservice.refreshMetarData(sb.toString(), "nearby", location, locationCode, -1, true);
                    mTafWebservice.retreshTafData(sb.toString(), "nearby");
                }
            }
        });
    }

    /**
     * Queues a single-station NOTAM refresh with the last stored id appended, and returns true at
     * once.
     */
    public boolean refreshNotams(final String locationCode) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                int lastId = mUserDatabase.userDao().getNotamLastId(locationCode);
                mNotamWebservice.retreshNotamsForListOfLocations(locationCode + lastId, "single", null, -1, null, locationCode);
            }
        });

        return true;
    }

    /**
     * TAF refresh for all favourites, sent even when the list is empty.
     */
    public void refreshTafDataDefault() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> recordEntities = mUserDatabase.userDao().loadAllRecordsOrderByPosition();

                final StringBuilder sb = new StringBuilder();

                for (int i = 0; i < recordEntities.size(); i++) {
                    sb.append((i > 0) ? "," : "");
                    sb.append(recordEntities.get(i).getLocationCode());
                }
                mTafWebservice.retreshTafData(sb.toString(), "default");
            }
        });
    }

    public void refreshTafDataDefault(final String locationCode) {
        mTafWebservice.retreshTafData(locationCode, "single");
    }

    /**
     * TAF refresh for a group's stations, sent with path type "group" but without the group id.
     */
    public void refreshTafDataGroup(final int groupID) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> recordEntities = mUserDatabase.userDao().loadRecordsByGroup(groupID);

                final StringBuilder sb = new StringBuilder();

                for (int i = 0; i < recordEntities.size(); i++) {
                    sb.append((i > 0) ? "," : "");
                    sb.append(recordEntities.get(i).getLocationCode());
                }
                mTafWebservice.retreshTafData(sb.toString(), "group");
            }
        });
    }

    /**
     * Webcam refresh around a station's stored coordinates with radius 100; null or empty codes do
     * nothing, and the station has to exist in the local database.
     */
    public void refreshWebcam(final String icaoCode) {
        if (icaoCode != null) {
            if (!icaoCode.isEmpty()) {
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

                mBackground.execute(new Runnable() {
                    @Override
                    public void run() {
                        LocationDetail locationDetail = mLocalDatabase.locationDao().loadLocationByIcaoCode(icaoCode, prefs.getString("language_general", "en"));
                        mWebcamWebservice.refresh(locationDetail.getLatitude(), locationDetail.getLongitude(), 100, icaoCode);
                    }
                });
            }
        }
    }

    /**
     * Refresh for one widget station. With checkAutomaticLoading, the
     * disable_automatic_loading_general preference can stop it. abo picks the combined data
     * request; otherwise the METAR goes with path "widgets" and the TAF with "single".
     */
    public void refreshWidget(final String stationCode, final boolean checkAutomaticLoading, final boolean abo) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

        if (checkAutomaticLoading && prefs.getBoolean("disable_automatic_loading_general", false) == true) {
            return; //automatic loading is disabled in the settings
        }

        if (abo) {
            refreshDataWidget(stationCode);
        } else {
            refreshMetarDataDefault(stationCode, "widgets");
            refreshTafDataDefault(stationCode);
        }
    }

    /**
     * Renumbers a group's station links to 0..n-1 in the order the DAO returns them, but only if
     * any position differs. Positions [1, 2, 4] become [0, 1, 2], while [0, 1, 2] causes no
     * writes.
     */
    public void reorderGroupItem(final int groupID) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<GroupEntityXLocationEntity> groupXLocations = mUserDatabase.userDao().getGroupXLocationForGroup(groupID);

                boolean inOrder = true;

                for (int i = 0; i < groupXLocations.size(); i++) {
                    if (groupXLocations.get(i).getPosition() != i) {
                        inOrder = false;
                    }
                }

                if (!inOrder) {
                    for (int i = 0; i < groupXLocations.size(); i++) {
                        mUserDatabase.userDao().changeGroupXLocationPosition(groupXLocations.get(i).getId(), i);
                    }
                }
            }
        });
    }

    /**
     * Same renumbering for the groups.
     */
    public void reorderGroupList() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<GroupEntity> groupEntities = mUserDatabase.userDao().loadGroupList();

                boolean inOrder = true;

                for (int i = 0; i < groupEntities.size(); i++) {
                    if (groupEntities.get(i).getPosition() != i) {
                        inOrder = false;
                    }
                }

                if (!inOrder) {
                    for (int i = 0; i < groupEntities.size(); i++) {
                        mUserDatabase.userDao().changeGroupListPosition(groupEntities.get(i).getId(), i);
                    }
                }
            }
        });
    }

    /**
     * Same renumbering for the favourite records.
     */
    public void reorderRecordList() {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> recordEntities = mUserDatabase.userDao().loadAllRecordsOrderByPosition();

                boolean inOrder = true;

                for (int i = 0; i < recordEntities.size(); i++) {
                    if (recordEntities.get(i).getPosition() != i) {
                        inOrder = false;
                    }
                }

                if (!inOrder) {
                    for (int i = 0; i < recordEntities.size(); i++) {
                        mUserDatabase.userDao().changeRecordPosition(recordEntities.get(i).getId(), i);
                    }
                }
            }
        });
    }

    /**
     * setValue, unlike the post methods, has to run on the main thread.
     */
    public void setAreaForecast(final AreaForecast areaForecast) {
        mAreaForecast.setValue(areaForecast);
    }

    /**
     * Replaces the cache used by all later loads and returned by getBitmapCache.
     */
    public void setBitmapCache(final LruCache<String, Bitmap> bitmapCache) {
        this.mBitmapCache = bitmapCache;
    }

    /**
     * Later preference, string and toast calls use the new context; mResources still comes from
     * the first one.
     */
    public void setContext(final Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the new order and reloads the group inside the same task, after the write.
     */
    public void setGroupSortOrder(final int group, final String order) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                mUserDatabase.userDao().changeGroupSortOrder(group, order);
                // The screen's own reload may have read the old order: this one reads the new.
                loadGroup(group);
            }
        });
    }

    /**
     * Stores the current epoch milliseconds under id, which the getPeriod methods and
     * getLastUpdate read back, and the local time as "yyyy-MM-dd HH:mm" under "last_update". apply
     * writes to disk later but updates the in-memory values at once, so the throttle checks see
     * the new time immediately.
     */
    public void setLastUpdate(final String id) {

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final SharedPreferences.Editor editor = prefs.edit();

        final SimpleDateFormat sdfOutput = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        editor.putLong(id, new Date().getTime());
        editor.putString("last_update", sdfOutput.format(new Date()));

        editor.apply();
    }

    public void setMetarDecoderCache(final LruCache<String, MetarDecoderResult> metarDecoderCache) {
        this.mMetarDecoderCache = metarDecoderCache;
    }

    /**
     * Stores the hide flag as 1 or 0; no NOTAM reload follows.
     */
    public void updateNotamHide(final String notamId, final boolean hide) {
        mBackground.execute(new Runnable() {
            @Override
            public void run() {
                if (hide) {
                    mUserDatabase.userDao().updateNotamHide(notamId, 1);
                } else {
                    mUserDatabase.userDao().updateNotamHide(notamId, 0);
                }
            }
        });
    }

    /**
     * Executor that runs each command at once on the calling thread.
     */
    public class Invoker implements Executor {
        @Override
        public void execute(@NonNull Runnable command) {
            command.run();
        }
    }

    /**
     * Tries the comparators in order and returns the first non-zero result, so SortByCountry then
     * SortByName orders by country and breaks ties by name.
     */
    class LocationChainedComparator implements Comparator<LocationListExt> {
        private List<Comparator<LocationListExt>> listComparators;

        @SafeVarargs
        public LocationChainedComparator(Comparator<LocationListExt>... comparators) {
            this.listComparators = Arrays.asList(comparators);
        }

        @Override
        public int compare(LocationListExt loc1, LocationListExt loc2) {
            for (Comparator<LocationListExt> comparator : listComparators) {
                int result = comparator.compare(loc1, loc2);
                if (result != 0) {
                    return result;
                }
            }
            return 0;
        }
    }

    /**
     * Ascending distance; Double.compareTo places NaN after every number.
     */
    class SortbyDistance implements Comparator<LocationListExt> {
        @Override
        public int compare(LocationListExt a, LocationListExt b) {
            return Double.valueOf(a.distance).compareTo(b.distance);
        }
    }

    /**
     * Natural String order, which is case-sensitive: "Berlin" sorts before "austria".
     */
    class SortByCountry implements Comparator<LocationListExt> {
        @Override
        public int compare(LocationListExt a, LocationListExt b) {
            return String.valueOf(a.country).compareTo(b.country);
        }
    }

    /**
     * String.valueOf turns a null code on the left into the text "null", which then sorts as that
     * word; the same holds for the ICAO and name comparators below.
     */
    class SortByIata implements Comparator<LocationListExt> {
        @Override
        public int compare(LocationListExt a, LocationListExt b) {
            return String.valueOf(a.iataCode).compareTo(b.iataCode);
        }
    }

    class SortByIcao implements Comparator<LocationListExt> {
        @Override
        public int compare(LocationListExt a, LocationListExt b) {
            return String.valueOf(a.icaoCode).compareTo(b.icaoCode);
        }
    }

    class SortByName implements Comparator<LocationListExt> {
        @Override
        public int compare(LocationListExt a, LocationListExt b) {
            return String.valueOf(a.name).compareTo(b.name);
        }
    }

    /**
     * Both sides go through String.valueOf, so a missing q-code name sorts as the text "null".
     */
    class NotamSortBySubject implements Comparator<Notam> {
        @Override
        public int compare(Notam a, Notam b) {
            return String.valueOf(a.getqCodeName()).compareTo(String.valueOf(b.getqCodeName()));
        }
    }

    class NotamSortByLatest implements Comparator<Notam> {
        @Override
        public int compare(Notam a, Notam b) {
            return Integer.compare(a.getId(), b.getId());
        }
    }

    /**
     * Ascending webcam distance, nearest first; loadWebcams keeps the first eight after this sort.
     */
    class WebcamSortbyDistance implements Comparator<Webcam> {
        @Override
        public int compare(Webcam a, Webcam b) {
            return Double.valueOf(a.getDistance()).compareTo(b.getDistance());
        }
    }
}
