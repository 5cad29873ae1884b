/*
 * Backs the station list screens (default list, nearby, groups and search) by forwarding calls to
 * MainRepository and keeping each list's position and the group selection. Each getter that
 * returns list LiveData first re-reads decoded and monospace from preferences, with decoded set
 * true when "data_format" equals "0". The refresh methods compare the repository's time since the
 * last update against a threshold the caller passes in, start a METAR/TAF refresh only when that
 * threshold is exceeded, and return the repository's boolean result, or false when the refresh is
 * skipped. The default refresh also queues group, widget, NOTAM and ATIS work on timed Handler
 * posts. setMainViewModel must be called before any refresh, because each refresh reads its flags.
 */
package com.evsavio.android.aeroweather.viewmodel;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.db.entity.GroupEntity;
import com.evsavio.android.aeroweather.db.entity.GroupExtEntity;
import com.evsavio.android.aeroweather.db.entity.RecordEntity;
import com.evsavio.android.aeroweather.model.Group;
import com.evsavio.android.aeroweather.model.LocationList;
import com.evsavio.android.aeroweather.model.LocationListExt;
import com.evsavio.android.aeroweather.respository.MainRepository;
import com.evsavio.android.aeroweather.widget.v1.WidgetProvider;

import java.util.List;

@SuppressWarnings("ALL")
public class ListViewModel  extends AndroidViewModel {
    private static final String TAG = "ListViewModel";

    /**
     * Only gates the log lines in the private default refresh.
     */
    public boolean DEBUG = false;
    public ObservableBoolean isLoading = new ObservableBoolean();
    public ObservableField<Boolean> decoded = new ObservableField<>();
    public ObservableField<Boolean> monospace = new ObservableField<>();

    private MainViewModel mainViewModel;
    private MainRepository mainRepository;
    private GroupEntity group;

    /**
     * Makes doCheck reorder the record list at most once for the lifetime of this ViewModel.
     */
    private boolean checkIsDone = false;
    /**
     * Position and selection holders with no link to the repository; their values last only as
     * long as this ViewModel instance.
     */
    private int defaultPosition = 0;
    private int nearbyPosition = 0;
    private int groupPosition = 0;
    private int groupListPosition = 0;
    private int groupId = 0;
    /**
     * Local copy only: the one-argument setGroupSortOrder changes this field, while the
     * two-argument overload writes through the repository and leaves this field untouched.
     */
    private String groupSortOrder = "userDefined";

    public ListViewModel(Application application) {
        super(application);

        this.mainRepository = ((BasicApp)application).getMainRepository();
    }

    /**
     * Unconditional default refresh, reached only through the threshold overload below. The
     * delayed jobs are queued before the METAR/TAF refresh starts, so they fire even when that
     * refresh returns false.
     */
    private boolean refreshLocationListDefault() {
        if(DEBUG) {
            Log.i(TAG, "refreshLocationListDefault()");
        }
        if(mainViewModel.isMoreFeatures()) {
            // When more features are enabled, all groups refresh after 5000 ms.
            new Handler().postDelayed(() ->
                this.mainRepository.refreshAllGroups(this.mainViewModel
                        .useCustomData), 5000);
        }

        if(mainViewModel.isMoreFeatures()) {
            // After 7500 ms, sends APPWIDGET_UPDATE to every placed WidgetProvider, and only if at
            // least one widget exists.
            new Handler().postDelayed(() -> {
                if(DEBUG) {
                    Log.i(TAG, "Refresh widgets");
                }
                Intent updateIntent = new Intent(this
                        .getApplication(), WidgetProvider.class);
                updateIntent
                        .setAction(AppWidgetManager
                                .ACTION_APPWIDGET_UPDATE);
                int ids[] = AppWidgetManager.getInstance(this.getApplication())
                        .getAppWidgetIds(
                                new ComponentName(this
                                        .getApplication(), WidgetProvider.class));
                updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,
                        ids);
                if (ids.length > 0) {
                    this.getApplication().sendBroadcast(updateIntent);
                }
            }, 7500);
        }

        // With abo, NOTAMs refresh at 10,000 ms and ATIS at 12,500 ms, so the later jobs follow
        // the earlier ones in time.
        if(mainViewModel.isAbo()) {
            new Handler().postDelayed(() -> this.mainRepository.refreshAllNotams(), 10000);
        }

        if(mainViewModel.isAbo()) {
            new Handler().postDelayed(() -> this.mainRepository.refreshAllAtis(), 12500);
        }

        // The "default" METAR/TAF refresh starts right away, and its result is what callers
        // receive.
        return this.mainRepository.refreshMetarAndTaf("default", mainViewModel
                .useCustomData, null, null, 0);
    }

    public void addGroup(String groupName) {
        this.mainRepository.addGroup(groupName);
    }

    public void clearMetarHistory() {
        this.mainRepository.clearMetarHistory();
    }

    public void deleteGroup(Group group) {
        this.mainRepository.deleteGroup(group, false);
    }

    public void deleteGroupById(int groupId) {
        this.mainRepository.deleteGroupById(groupId, false);
    }

    public void deleteGroupItem(String icaoCode, int groupId) {
        this.mainRepository.deleteGroupItem(icaoCode, groupId);
    }

    public void deleteRecord(String icaoCode) {
        this.mainRepository.deleteRecord(icaoCode, false);
    }

    public void doCheck() {
        // The flag is set after the first reorder, so later calls do nothing.
        if(!this.checkIsDone) {
            mainRepository.reorderRecordList();
            checkIsDone = true;
        }
    }

    public void doCheckGroup(int groupId) {
        this.mainRepository.reorderGroupItem(groupId);
    }

    public void doCheckGroupList() {
        this.mainRepository.reorderGroupList();
    }

    public void editGroup(int groupId, String groupName) {
        this.mainRepository.editGroup(groupId, groupName);
    }

    public void emptyGroup() {
        this.mainRepository.emptyGroup();
    }

    public void emptyNearBy() {
        this.mainRepository.emptyNearBy();
    }

    public ObservableField<Boolean> getDecoded() {
        return decoded;
    }

    @SuppressWarnings("ConstantConditions")
    public MutableLiveData<List<LocationListExt>> getDefaultGroup() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        // The list shows decoded data only when "data_format" is "0", and an unset key counts as
        // "0". DetailViewModel instead reads a separate boolean "decoded" key.
        this.decoded.set(sharedPrefs.getString("data_format", "0").equals("0"));
        this.monospace.set(sharedPrefs.getBoolean("monospace", false));
        return this.mainRepository.getDefaultGroup();
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public MutableLiveData<GroupEntity> getGroup() {
        return this.mainRepository.getGroup();
    }

    public GroupEntity getGroupById(int id) {
        return this.mainRepository.getGroupById(id);
    }

    public int getGroupId() {
        return groupId;
    }

    public int getGroupListPosition() {
        return groupListPosition;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public String getGroupSortOrder() {
        return groupSortOrder;
    }

    public LiveData<List<GroupExtEntity>> getGroups() {
        return this.mainRepository.getGroups();
    }

    public ObservableBoolean getIsLoading() {
        return this.isLoading;
    }

    public String getLastUpdate(String mode) {
        return this.mainRepository.getLastUpdate(mode);
    }

    @SuppressWarnings("ConstantConditions")
    public MutableLiveData<List<LocationListExt>> getLocationsListGroup() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        this.decoded.set(sharedPrefs.getString("data_format", "0").equals("0"));
        this.monospace.set(sharedPrefs.getBoolean("monospace", false));
        return this.mainRepository.getLocationsListGroup();
    }

    public ObservableField<Boolean> getMonospace() {
        return monospace;
    }

    @SuppressWarnings("ConstantConditions")
    public MutableLiveData<List<LocationListExt>> getNearByGroup() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        this.decoded.set(sharedPrefs.getString("data_format", "0").equals("0"));
        this.monospace.set(sharedPrefs.getBoolean("monospace", false));
        return mainRepository.getNearByGroup();
    }

    public int getNearbyPosition() {
        return nearbyPosition;
    }

    public void insertGroupItem(String icaoCode, int groupId) {
        this.mainRepository.insertGroupItem(icaoCode, groupId);
    }

    public void insertRecord(String icaoCode) {
        RecordEntity record = new RecordEntity();
        record.setLocationCode(icaoCode);
        // Every record inserted from here gets the fixed country code "de".
        record.setCountryCode("de");
        this.mainRepository.insertRecord(record);
    }

    @SuppressWarnings("ConstantConditions")
    public void loadDefaultGroup() {
        this.mainRepository.loadDefaultGroup();
    }

    public void loadGroup(int groupId) {
        this.mainRepository.loadGroup(groupId);
    }

    @SuppressWarnings("ConstantConditions")
    public void loadGroups() {
        this.mainRepository.loadGroups();
    }

    public LiveData<List<LocationList>> loadLocationListBySearchString(String searchString) {
       return this.mainRepository.loadLocationListBySearchString(searchString);
    }

    public void loadNearBy(Location location) {
        this.mainRepository.loadNearBy(location);
    }

    public void moveGroup(int from, int to) {
        this.mainRepository.moveGroup(from, to);
    }

    public void moveGroupItem(int from, int to, int groupId) {
        this.mainRepository.moveGroupItem(from, to, groupId);
    }

    public void moveRecord(int from, int to) {
        this.mainRepository.moveRecord(from, to);
    }

    /**
     * Runs the full default refresh only when the default group is older than the threshold: with
     * a threshold of 300 and a period of 450 it refreshes and returns the result, and with a
     * period of 200 it returns false.
     */
    public boolean refreshLocationListDefault(int settingAllowRefreshAfterSeconds) {
        if(this.mainRepository.getPeriodLastUpdateDefaultGroup() > settingAllowRefreshAfterSeconds) {
            return refreshLocationListDefault();
        }
        return false;
    }

    public boolean refreshLocationListGroup(int groupId, long settingAllowRefreshAfterSeconds) {
        if(this.mainRepository.getPeriodSinceLastUpdateForGroup(groupId) > settingAllowRefreshAfterSeconds) {
            // A stale group also nudges the default list, but only if the default list itself is
            // older than 60,000.
            this.refreshLocationListDefault(60000);
            Handler handler = new Handler();
            if(mainViewModel.isAbo()) {
                // With abo, this group's NOTAMs refresh after 3000 ms.
                handler.postDelayed(() -> mainRepository.refreshGroupNotams(groupId), 3000);
            }

            // Refreshes METAR/TAF in "group" mode for this group id and returns the repository's
            // result.
            return mainRepository.refreshMetarAndTaf("group", mainViewModel
                    .useCustomData, null, null, groupId);
        }
        return false;
    }

    public boolean refreshNearBy(Location mLastLocation, long settingAllowRefreshAfterSeconds) {
        if(mainRepository.getPeriodLastUpdateNearBy() > settingAllowRefreshAfterSeconds) {
            return mainRepository.refreshMetarAndTaf("nearBy", mainViewModel
                    .useCustomData, null, mLastLocation, 0);
        }
        return false;
    }

    public boolean refreshNearByStation(Location mLastLocation, String locationCode, long settingAllowRefreshAfterSeconds) {
        // The check uses this station's own period, but the refresh runs the same "nearBy" request
        // as refreshNearBy; locationCode is not passed on.
        if(mainRepository.getPeriodLastUpdateNearByStation(locationCode) > settingAllowRefreshAfterSeconds) {
            return mainRepository.refreshMetarAndTaf("nearBy", mainViewModel
                    .useCustomData, null, mLastLocation, 0);
        }
        return false;
    }

    /**
     * Replaces the field object; the list getters then set values on the new object, and views
     * bound to the old one no longer update.
     */
    public void setDecoded(ObservableField<Boolean> decoded) {
        this.decoded = decoded;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    public void setGroup(GroupEntity group) {
        this.group = group;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupListPosition(int position) {
        this.groupListPosition = position;
    }

    public void setGroupPosition(int position) {
        this.groupPosition = position;
    }

    public void setGroupSortOrder(int groupId, String groupSortOrder) {
        this.mainRepository.setGroupSortOrder(groupId, groupSortOrder);
    }
    /**
     * Two-argument overload above persists through the repository; this one only updates the local
     * field.
     */
    public void setGroupSortOrder(String groupSortOrder) {
        this.groupSortOrder = groupSortOrder;
    }

    public void setIsLoading(ObservableBoolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
    }

    public void setMonospace(ObservableField<Boolean> monospace) {
        this.monospace = monospace;
    }

    public void setNearbyPosition(int nearbyPosition) {
        this.nearbyPosition = nearbyPosition;
    }
}
