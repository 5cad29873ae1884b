/*
 * Holds the state of one station's detail screen and turns its actions into calls on the shared
 * MainRepository. The display toggles decoded, runwayMap and meteogramSize are seeded from default
 * SharedPreferences in the constructors and written back by their setters, while monospace is
 * re-read on each full load. The location and taf fields are filled from outside through
 * setLocation and setTaf. Loads and refreshes start the METAR/TAF request first and queue ATIS,
 * area forecast, meteogram, webcam, NOTAM and widget work on Handler delays. setMainViewModel must
 * be called before any load, refresh or wind-component method, because these read its feature
 * flags, and the abo path of refresh also needs setNotamViewModel.
 */
package com.evsavio.android.aeroweather.viewmodel;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.db.entity.GroupEntity;
import com.evsavio.android.aeroweather.db.entity.RecordEntity;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.Taf;
import com.evsavio.android.aeroweather.parser.meteogram.XMLParser;
import com.evsavio.android.aeroweather.respository.MainRepository;
import com.evsavio.android.aeroweather.widget.v1.WidgetProvider;

import java.util.List;
import java.util.Objects;

public class DetailViewModel extends AndroidViewModel {
    static final String TAG = "DetailViewModel";
    /**
     * Only gates the wait-path log line in refresh.
     */
    public boolean DEBUG = false;

    /**
     * Source of the feature flags (useAtis, useAreaForecast, useWebcam, useMeteogram, abo, more
     * features, custom data) that decide which loads run; null until setMainViewModel is called.
     */
    private MainViewModel mainViewModel;
    private AreaForecastViewModel areaForecastViewModel;
    private AtisViewModel atisViewModel;
    private MeteogramViewModel meteogramViewModel;
    private NotamViewModel notamViewModel;

    MainRepository mainRepository;
    public Context context;
    public String icaoCode;
    /**
     * Index of the wind component being shown, kept in the range 0 to count-1 by nextWindComponent
     * and prevWindComponent and reset to 0 by both constructors.
     */
    public int currentWindComponent;
    /**
     * Stays -1 and "---" until setGroupId and setGroupName are called.
     */
    private int groupId = -1;
    private String groupName = "---";

    public ObservableField<LocationDetail> location= new ObservableField<>();
    public ObservableField<Taf> taf = new ObservableField<>();
    public ObservableField<Boolean> decoded = new ObservableField<>();
    public ObservableField<Boolean> runwayMap= new ObservableField<>();
    public ObservableField<Boolean> meteogramSize= new ObservableField<>();
    public ObservableField<Boolean> ready = new ObservableField<>();
    public ObservableField<Boolean> hasAreaForecast = new ObservableField<>();
    public ObservableField<Boolean> hasAtis = new ObservableField<>();
    public ObservableField<Boolean> monospace= new ObservableField<>();

    /**
     * Constructor used by Factory, which passes the repository and station code explicitly; each
     * persisted toggle defaults to false when its preference key is absent.
     */
    @SuppressWarnings("ConstantConditions")
    public DetailViewModel(Application application, final MainRepository repository, final String
            icaoCode) {
        super(application);
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        this.mainRepository = repository;
        context = getApplication().getBaseContext();
        this.icaoCode = icaoCode;
        this.decoded.set(sharedPrefs.getBoolean("decoded", false));
        this.runwayMap.set(sharedPrefs.getBoolean("runwayMap", false));
        this.meteogramSize.set(sharedPrefs.getBoolean("meteogramSize", false));
        this.currentWindComponent = 0;
    }

    /**
     * Constructor for the default provider path: the repository comes from BasicApp and icaoCode
     * stays null until setIcaoCode, so a load before that passes a null code to the repository.
     */
    @SuppressWarnings("ConstantConditions")
    public DetailViewModel(Application application) {
        super(application);
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        this.context = getApplication().getBaseContext();

        this.mainRepository = ((BasicApp) application).getMainRepository();
        this.decoded.set(sharedPrefs.getBoolean("decoded", false));
        this.runwayMap.set(sharedPrefs.getBoolean("runwayMap", false));
        this.meteogramSize.set(sharedPrefs.getBoolean("meteogramSize", false));
        this.currentWindComponent = 0;
    }

    public void clearWebcams() {
        mainRepository.clearWebcams();
    }

    public void deleteGroupItem(String icaoCode, int groupId) {
        mainRepository.deleteGroupItem(icaoCode, groupId);
    }

    public void deleteRecord(final String icaoCode) {
        // Passes true as the repository's second argument, where ListViewModel.deleteRecord passes
        // false.
        mainRepository.deleteRecord(icaoCode, true);
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public ObservableField<Boolean> getHasAreaForecast() {
        return hasAreaForecast;
    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public MutableLiveData<LocationDetail> getLocationDetail() {
        return mainRepository.getLocationDetail();
    }

    public void insertGroupItem(String icaoCode, int groupId) {
        mainRepository.insertGroupItem(icaoCode, groupId);
    }

    public void insertRecord(final String icaoCode) {
        RecordEntity record = new RecordEntity();
        record.setLocationCode(icaoCode);
        // Every record inserted from here gets the fixed country code "de".
        record.setCountryCode("de");
        mainRepository.insertRecord(record);
    }

    /**
     * Checks every group of the current location without stopping early and returns true if any id
     * matches; location must already be set, since location.get() is dereferenced directly.
     */
    public boolean isInGroup(int groupId) {
        boolean isInGroup = false;
        List<GroupEntity> list = location.get().getGroups();
        for(int i = 0; i < list.size(); i++) {
            if(list.get(i).getId() == groupId) {
                isInGroup = true;
            }
        }
        return isInGroup;
    }

    public void loadAtis(String icaoCode) {
        // Does nothing when ATIS is switched off in the main view model.
        if(mainViewModel.useAtis) {
            mainRepository.loadAtis(icaoCode);
        }
    }

    /**
     * Each Handler here binds to the calling thread's Looper, so this must run on a thread that
     * has one, normally the main thread. The METAR/TAF load starts at once, then ATIS, area
     * forecast and webcam follow at 400, 600 and 800 ms, each only if its feature flag is on.
     */
    public void loadLocationDetail() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        this.monospace.set(sharedPrefs.getBoolean("monospace", false));
        mainRepository.loadLocationDetail(this.icaoCode, true);
        if(mainViewModel.useAtis) {
            new Handler().postDelayed(() -> mainRepository.loadAtis(icaoCode), 400);
        }

        if(mainViewModel.useAreaForecast) {
            new Handler().postDelayed(() -> mainRepository
                    .loadAreaForecastByStationCode(icaoCode)
                    , 600);
        }

        if(mainViewModel.useWebcam) {
            new Handler().postDelayed(() -> mainRepository.loadWebcams(icaoCode), 800);
        }
    }

    /**
     * Reloads METAR and TAF without touching monospace or scheduling any secondary loads.
     */
    public void loadLocationDetailOnlyMetarAndTaf() {
        mainRepository.loadLocationDetail(this.icaoCode, true);
    }

    public void nextWindComponent() {
        // Acts only when the repository reports more than 250 since the last wind-component
        // change; otherwise the call is ignored.
        if(this.mainRepository.getPeriodLastChangeWindComponent() > 250) {
            // A null location throws here rather than later.
            int numWindComponents = Objects.requireNonNull(location.get()).getNumWindComponents();
            if(numWindComponents == 0) {
                return;
            }
            // Turns the count into the last valid index: with 3 components the last index is 2, so
            // 2 wraps to 0 and 1 moves to 2.
            numWindComponents -= 1;
            if(currentWindComponent >= numWindComponents) {
                currentWindComponent = 0;
            } else {
                currentWindComponent = currentWindComponent + 1;
            }
            // Stamps the "change_wind_component" update marker and then reloads the whole detail
            // view.
            mainRepository.setLastUpdate("change_wind_component");
            loadLocationDetail();
        }
    }

    public void prevWindComponent() {
        if(this.mainRepository.getPeriodLastChangeWindComponent() > 250) {
            int numWindComponents = Objects.requireNonNull(location.get()).getNumWindComponents();

            if(numWindComponents == 0) {
                return;
            }
            // Going backwards with 3 components, index 0 wraps to 2 and index 2 moves to 1.
            numWindComponents -= 1;
            if(currentWindComponent <= 0) {
                currentWindComponent = numWindComponents;
            } else {
                currentWindComponent = currentWindComponent - 1;
            }
            mainRepository.setLastUpdate("change_wind_component");
            loadLocationDetail();
        }
    }

    public void refresh(String icaoCode, long settingAllowRefreshAfterSeconds) {
        // A recent refresh does not hit the network: with a threshold of 300 and a period of 120,
        // only a cached reload is queued after 1000 ms and the method returns.
        if(mainRepository.getPeriodLastUpdateSingle(icaoCode) <= settingAllowRefreshAfterSeconds) {
            if(DEBUG) {
                Log.i(TAG, "DO WAIT SINGLE:" + this.mainRepository.getPeriodLastUpdateSingle(icaoCode) + "/" + settingAllowRefreshAfterSeconds);
            }
            Runnable r = this::loadLocationDetail;
            new Handler().postDelayed(r, 1000);
            return;
        }

        // Refreshes METAR/TAF in "single" mode for this station first; every other refresh below
        // is queued after it.
        this.mainRepository.refreshMetarAndTaf("single", mainViewModel.isUseCustomData(), icaoCode, null, 0);
        if(mainViewModel.useAtis) {
            new Handler().postDelayed(() -> refreshAtis(icaoCode), 250);
        }
        if(mainViewModel.useAreaForecast) {
            new Handler().postDelayed(() -> refreshAreaForecast(icaoCode), 250);
        }
        if(mainViewModel.useMeteogram) {
            // A meteogram refresh is queued only for stations listed in the mos-availability.xml
            // asset.
            if(XMLParser.isInList(context.getAssets(), "mos-availability.xml", icaoCode)) {
                new Handler().postDelayed(() -> refreshMeteogram(icaoCode), 0);
            }
        }
        if(mainViewModel.useWebcam) {
            // The webcam refresh is skipped unless its last update is more than 300,000 (60,000 ×
            // 5) in the repository's period unit old.
            if(mainRepository.getPeriodLastUpdateWebcam(icaoCode) > 60_000 * 5) {
                new Handler().postDelayed(() -> refreshWebcam(icaoCode), 500);
            }
        }
        if(mainViewModel.isAbo()) {
            // NOTAMs are refreshed 2500 ms later and receive 60,000 as their second argument.
            new Handler().postDelayed(() -> notamViewModel.refreshNotams(icaoCode, 60_000), 2500);
        }
        if(mainViewModel.isMoreFeatures()) {
            new Handler().postDelayed(() -> {
                // Builds an APPWIDGET_UPDATE broadcast aimed at every placed WidgetProvider
                // instance and sends it only if at least one widget exists.
                Intent updateIntent = new Intent(this.getApplication(), WidgetProvider.class);
                updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int ids[] = AppWidgetManager.getInstance(context)
                        .getAppWidgetIds(new ComponentName(context, WidgetProvider.class));
                updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,ids);
                if (ids.length > 0) {
                    this.getApplication().sendBroadcast(updateIntent);
                }
            }, 5000);
        }
    }

    public void refreshAreaForecast(String icaoCode) {
        this.mainRepository.refreshAreaForecast(icaoCode);
    }

    public void refreshAtis(String icaoCode) {
        this.mainRepository.refreshAtis(icaoCode);
    }

    public void refreshMeteogram(String icaoCode) {
        this.mainRepository.refreshMeteogram(icaoCode);
    }

    public void refreshWebcam(String icaoCode) {
        this.mainRepository.refreshWebcam(icaoCode);
    }

    public void setAreaForecastViewModel(AreaForecastViewModel areaForecastViewModel) {
        this.areaForecastViewModel = areaForecastViewModel;
    }

    public void setAtisViewModel(AtisViewModel atisViewModel) {
        this.atisViewModel = atisViewModel;
    }

    /**
     * Persists with apply, which writes asynchronously, then sets the field so bound views update
     * at once.
     */
    public void setDecoded(Boolean decoded) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("decoded", decoded);
        editor.apply();
        this.decoded.set(decoded);
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Replaces the field object itself, so views bound to the previous object see no later changes
     * made through this one.
     */
    public void setHasAreaForecast(ObservableField<Boolean> hasAreaForecast) {
        this.hasAreaForecast = hasAreaForecast;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    public void setLocation(LocationDetail location) {
        this.location.set(location);
    }

    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
    }

    /**
     * Unlike the other toggle setters, this one also reloads the detail, passing false as the
     * repository's second argument.
     */
    public void setMeteogramSize(Boolean meteogramSize) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("meteogramSize", meteogramSize);
        editor.apply();
        this.meteogramSize.set(meteogramSize);
        mainRepository.loadLocationDetail(this.icaoCode, false);
    }

    public void setMeteogramViewModel(MeteogramViewModel meteogramViewModel) {
        this.meteogramViewModel = meteogramViewModel;
    }

    public void setNotamViewModel(NotamViewModel notamViewModel) {
        this.notamViewModel = notamViewModel;
    }

    /**
     * Only persists and updates the field; no reload follows.
     */
    public void setRunwayMap(Boolean runwayMap) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("runwayMap", runwayMap);
        editor.apply();
        this.runwayMap.set(runwayMap);
    }

    public void setTaf(Taf taf) {
        this.taf.set(taf);
    }

    /**
     * create always builds a DetailViewModel for the stored station code, whatever class is
     * requested; the unchecked cast leaves any mismatch to surface where the result is used.
     */
    @SuppressWarnings("unchecked")
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final Application mApplication;
        private final String mLocationCode;
        private final MainRepository mMainRepository;

        public Factory(Application application, String locationCode) {
            mApplication = application;
            mLocationCode = locationCode;
            mMainRepository = ((BasicApp)application).getMainRepository();
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass)  {
            return (T) new DetailViewModel(mApplication, mMainRepository, mLocationCode);
        }
    }

}
