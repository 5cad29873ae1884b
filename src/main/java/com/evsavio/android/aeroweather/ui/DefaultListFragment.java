/*
 * Shows the station list of the default group, and a station search that swaps into the same
 * RecyclerView. Both lists are driven by LiveData from the activity-scoped ListViewModel: the
 * default group feeds LocationListExtAdapter through the observer set up in subscribeToModell, and
 * each search query feeds LocationSearchAdapter through a single replaceable search observer. The
 * two toolbars, the SearchView and swipe-to-refresh switch between the two adapters, start
 * refreshes, and hand navigation to MainActivity. onCreateView also handles first-launch setup and
 * starts a reload of the group every 60 seconds, which onDestroyView stops.
 */
package com.evsavio.android.aeroweather.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.databinding.DefaultListFragmentBinding;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.LocationList;
import com.evsavio.android.aeroweather.model.LocationListExt;
import com.evsavio.android.aeroweather.ui.adapter.LocationListExtAdapter;
import com.evsavio.android.aeroweather.ui.adapter.LocationSearchAdapter;
import com.evsavio.android.aeroweather.ui.callback.LocationListClickCallback;
import com.evsavio.android.aeroweather.ui.callback.LocationListExtClickCallback;
import com.evsavio.android.aeroweather.ui.callback.LocationListItemTouchHelperCallback;
import com.evsavio.android.aeroweather.viewmodel.AtisViewModel;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;
import com.evsavio.android.aeroweather.viewmodel.WebcamViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DefaultListFragment extends Fragment {

    private static final boolean DEBUG = false;
    private static final String TAG = "DefaultListFragment";
    private DefaultListFragmentBinding mBinding;
    private LocationListExtAdapter mLocationListExtAdapter;
    private LocationSearchAdapter mLocationSearchAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListViewModel viewModel;
    private MainViewModel mainViewModel;
    /**
     * Runs runnableCode on the thread that creates the fragment; the same handler must be used to
     * cancel it in onDestroyView.
     */
    private Handler mHandler = new Handler();
    /**
     * Makes the list scroll to the saved default position only once per view creation, so later
     * data updates do not jump the list back; reset in onCreateView.
     */
    private boolean isListSetToPosition = false;
    /**
     * The only search result stream being observed. It is kept so that it can be detached before a
     * new query or when the search ends.
     */
    private LiveData<List<LocationList>> mSearchLiveData;

    /**
     * Detaching the previous query's LiveData keeps results of an older, slower query from
     * replacing those of the current one in the search adapter.
     */
    private void removeSearchObserver() {
        if (mSearchLiveData != null) mSearchLiveData.removeObservers(this);
    }

    /**
     * Reloads the default group, then re-posts itself, so it repeats every 60 seconds until
     * onDestroyView removes it.
     */
    private Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            viewModel.loadDefaultGroup();
            mHandler.postDelayed(runnableCode, 60000);
        }
    };

    private final LocationListClickCallback mLocationListClickCallback = new LocationListClickCallback() {
        @Override
        public void onClick(LocationList location) {
            // Taps that arrive while the fragment is below STARTED are ignored, so no navigation
            // starts from a fragment that is stopping or not yet visible.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                ((MainActivity) getActivity()).showLocationByIcaoCode(location.icaoCode, "searchList", null);
            }
        }

        @Override
        public void onCheckedChanged(LocationList location, boolean selected) {
            // The checkbox on a search row adds the station to the default group or removes it,
            // keyed by ICAO code.
            if (selected)
                viewModel.insertRecord(location.getIcaoCode());
            else
                viewModel.deleteRecord(location.getIcaoCode());

        }
    };
    private final LocationListExtClickCallback mLocationListExtClickCallback = new LocationListExtClickCallback() {
        @Override
        public void onClick(LocationListExt locationList) {
            // Same STARTED guard as the search callback: taps outside the visible state are
            // dropped.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                List<? extends LocationListExt> locationListTmp = mLocationListExtAdapter.getLocationListExt();
                // Looks up the tapped station's index by ICAO code in the adapter's current list.
                // If no entry matches, the index stays 0. For example, tapping the third row
                // stores 2, and the list returns to that row when it is shown again.
                int position = 0;
                for (int i = 0; i < locationListTmp.size(); i++) {
                    if (locationListTmp.get(i).getIcaoCode().equals(locationList.getIcaoCode())) {
                        position = i;
                        break;
                    }
                }
                viewModel.setDefaultPosition(position);
                // Only in single-pane mode. If the shared DetailViewModel still holds another
                // station, it is seeded with a blank LocationDetail that carries only the new ICAO
                // code, with null METAR and TAF, so observers of the detail see the new code
                // rather than the previous station's data.
                if (!mainViewModel.isTwoPane()) {
                    DetailViewModel dvm = new ViewModelProvider(getActivity()).get(DetailViewModel.class);
                    if (dvm.getIcaoCode() != null && !dvm.getIcaoCode().equals(locationList.getIcaoCode())) {
                        LocationDetail locationDetail = new LocationDetail(0, "", "", "", 0, 0, 0, 0, 0, "", locationList.getIcaoCode(), "");
                        locationDetail.metar = null;
                        locationDetail.taf = null;
                        dvm.getLocationDetail().setValue(locationDetail);
                    }
                }
                ((MainActivity) getActivity()).showLocationByIcaoCode(locationList.getIcaoCode(), "mainList", null);
            }
        }

        @Override
        public void onTouch(LocationListExt locationList) {
            // Touches on group rows need the same lifecycle state as clicks.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            }

        }
    };

    /**
     * Queries shorter than 2 characters do nothing: the current results and observer stay as they
     * are.
     */
    private void loadLocationListBySearchString(String searchString) {

        if (searchString.length() >= 2) {
            removeSearchObserver();
            mSearchLiveData = viewModel.loadLocationListBySearchString(searchString);
            // The observer is bound to the fragment itself, not to the view lifecycle. It stays
            // active until removeSearchObserver runs or the fragment is destroyed.
            mSearchLiveData.observe(this, new Observer<List<LocationList>>() {
                @Override
                public void onChanged(List<LocationList> locationList) {

                    // REORDERING FOR EXACT HITS IF AIRPORT CODE

                    List<LocationList> exactCode = new ArrayList<>();
                    // Stable partition: entries whose FAA, IATA or ICAO code equals the query,
                    // ignoring case, come first in their original order, followed by all others.
                    // For example, the query "zrh" moves a station with IATA code ZRH ahead of
                    // stations that only match by name.
                    List<LocationList> other = new ArrayList<>();

                    for (int i = 0; i < locationList.size(); i++) {
                        if (searchString.equalsIgnoreCase(locationList.get(i).getFaaCode()) ||
                                searchString.equalsIgnoreCase(locationList.get(i).getIataCode()) ||
                                searchString.equalsIgnoreCase(locationList.get(i).getIcaoCode()))
                            exactCode.add(locationList.get(i));
                        else
                            other.add(locationList.get(i));
                    }

                    exactCode.addAll(other);
                    locationList = exactCode;


                    // Prefixes the city to the name unless the name already starts with it. For
                    // example, city "Zurich" with name "Kloten" becomes "Zurich, Kloten", while
                    // the name "Zurich Airport" stays unchanged. Entries without a city are left
                    // alone.
                    for (int i = 0; i < locationList.size(); i++) {
                        if (locationList.get(i).getCity() != null) {
                            if (!locationList.get(i).getName().startsWith(locationList.get(i).getCity())) {
                                locationList.get(i).setName(locationList.get(i).getCity() + ", " + locationList.get(i).getName());
                            }
                        }
                    }

                    // Marks each result whose ICAO code appears anywhere in the current default
                    // group, so its checkbox shows as selected. Each result is compared against
                    // every group entry.
                    List<LocationListExt> groups = viewModel.getDefaultGroup().getValue();

                    for (int i = 0; i < locationList.size(); i++) {
                        for (int j = 0; j < groups.size(); j++) {
                            if (locationList.get(i).getIcaoCode().equals(groups.get(j).getIcaoCode())) {
                                locationList.get(i).setInGroup(true);
                            }
                        }
                    }


                    mBinding.setIsLoading(false);

                    // While results are shown, the bottom toolbar carries the search menu. The
                    // close listener and the done item restore main_list_bottom.
                    mLocationSearchAdapter.setLocationList(locationList);
                    mBinding.toolbarBottom.getMenu().clear();
                    mBinding.toolbarBottom.inflateMenu(R.menu.search_bottom);
                }
            });
        }
    }

    public static DefaultListFragment newInstance() {
        return new DefaultListFragment();
    }
    /**
     * Observes the default group with the view lifecycle owner, so the observer ends with the view
     * and a re-created view does not add a second live one.
     */
    private void subscribeToModell(final ListViewModel viewModel) {
        Observer<List<LocationListExt>> locationListDefaultObserver = locationListDefault -> {
            mLocationListExtAdapter.setLocationListExt(locationListDefault);
            // When MainViewModel reports a return from another screen, the group adapter is set on
            // the list again, and the flag is cleared so this happens once per return.
            if (mainViewModel.isBack()) {
                mBinding.locationList.setAdapter(mLocationListExtAdapter);
                mainViewModel.setBack(false);
            }

            if (!isListSetToPosition) {
                mBinding.locationList.scrollToPosition(viewModel.getDefaultPosition());
                isListSetToPosition = true;
            }
            mLocationListExtAdapter.notifyDataSetChanged();

            // Any emission ends the refresh spinner started by a swipe, the refresh item, the
            // search close or the initial load.
            mSwipeRefreshLayout.setRefreshing(false);

            // The bottom toolbar title shows the last update time stored under
            // "last_update_default_group".
            mBinding.toolbarBottom.setTitle(viewModel.getLastUpdate("last_update_default_group"));
        };

        viewModel.getDefaultGroup().observe(getViewLifecycleOwner(), locationListDefaultObserver);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        SharedPreferences isFirstLaunch = PreferenceManager.getDefaultSharedPreferences(getContext());
        final SharedPreferences.Editor editor = isFirstLaunch.edit();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Any stored "version" below 177, or none at all (read as 0), shows SplashFragment as a
        // dialog. An earlier dialog with the same tag is removed first, so only one is shown. The
        // number is then saved, so the dialog appears once per install or upgrade.
        if (isFirstLaunch.getInt("version", 0) < 177) {
            SplashFragment newFragment = new SplashFragment();
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = requireActivity().getSupportFragmentManager().findFragmentByTag("SplashFragment");
            if (prev != null)
                transaction.remove(prev);
            transaction.addToBackStack(null);
            newFragment.show(transaction, "SplashFragment");
            editor.putInt("version", 177); // code for this version
            editor.apply();
            // Stores a survey time one hour ahead, in "yyyy-MM-dd HH:mm" form. For example, a
            // launch at 14:20 stores 15:20 of that day.
            Calendar c = Calendar.getInstance();
            c.add(Calendar.HOUR, 1);
            // Survey time: one hour from now
            editor.putString("survey", sdf.format(c.getTime()));
            editor.apply();
        }


        // Both ViewModels are scoped to the activity, so their state outlives this fragment and is
        // shared with the other screens MainActivity shows.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        mainViewModel.setInSearchMode(false);

        viewModel = new ViewModelProvider(requireActivity()).get(ListViewModel.class);
        viewModel.emptyNearBy();
        viewModel.doCheck();
        viewModel.setMainViewModel(mainViewModel);

        // The ATIS and webcam models are emptied only when those features are enabled.
        if (mainViewModel.useAtis) {
            AtisViewModel atisViewModel = new ViewModelProvider(requireActivity()).get(AtisViewModel.class);
            atisViewModel.emptyAtis();
        }
        if (mainViewModel.useWebcam) {
            WebcamViewModel webcamViewModel = new ViewModelProvider(requireActivity()).get(WebcamViewModel.class);
            webcamViewModel.emptyWebcams();
        }
        // Subscribing before the reset below is safe, because LiveData delivers to a
        // view-lifecycle observer only once the view is started, after onCreateView returns.
        subscribeToModell(viewModel);
        isListSetToPosition = false;

        // Opens the in-app billing screen when isShowAds and isInEaa both hold and neither
        // isPersonalizedAds nor isNonPersonalizedAds is set.
        if (mainViewModel.isShowAds() && mainViewModel.isInEaa() && !mainViewModel.isPersonalizedAds() && !mainViewModel.isNonPersonalizedAds())
            ((MainActivity) requireActivity()).showInAppBilling();

        mainViewModel.nearByType = "position";


        mLocationSearchAdapter = new LocationSearchAdapter(mLocationListClickCallback);
        // Both adapters exist before the binding, because the list, swipe and touch setup below
        // use them.
        mLocationListExtAdapter = new LocationListExtAdapter(mLocationListExtClickCallback, viewModel);


        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.default_list_fragment, container, false);
        mBinding.locationList.setAdapter(mLocationListExtAdapter);
        mBinding.toolbarTop.inflateMenu(R.menu.main_list_top);
        mBinding.toolbarTop.setTitle(R.string.group_Stations);
        mBinding.toolbarBottom.inflateMenu(R.menu.main_list_bottom);
        mBinding.toolbarBottom.setTitle(viewModel.getLastUpdate("last_update_default_group"));
        // Items for disabled features are hidden after each inflate. Every later re-inflate of
        // main_list_bottom repeats this step, because inflating restores all items.
        if (!mainViewModel.useDarkMode)
            mBinding.toolbarBottom.getMenu().findItem(R.id.dark).setVisible(false);
        if (!mainViewModel.useGroups) {
            mBinding.toolbarTop.getMenu().findItem(R.id.groups).setVisible(false);
            mBinding.toolbarBottom.getMenu().findItem(R.id.groups).setVisible(false);
        }

        mSwipeRefreshLayout = mBinding.swipeRefresh;
        // When refreshLocationListDefault returns false, the spinner is stopped at once. Otherwise
        // the group observer stops it when new data arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (!viewModel.refreshLocationListDefault(2000))
                mSwipeRefreshLayout.setRefreshing(false);
        });

        // Swipe and drag gestures on group rows go through this callback, which works on the group
        // adapter.
        LocationListItemTouchHelperCallback locationListItemTouchHelperCallback = new LocationListItemTouchHelperCallback(mLocationListExtAdapter, getContext());
        ItemTouchHelper ith = new ItemTouchHelper(locationListItemTouchHelperCallback);
        ith.attachToRecyclerView(mBinding.locationList);

        // The SearchView is the action view of the top toolbar's search item.
        MenuItem item = mBinding.toolbarTop.getMenu().findItem(R.id.search);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String searchString) {
                // Every query change in the open search view switches the list to search results
                // (a closed one only restores its empty text after a re-creation). Closing the
                // search or the done item switches it back.
                if (searchView.isIconified())
                    return false;
                mBinding.locationList.setAdapter(mLocationSearchAdapter);
                loadLocationListBySearchString(searchString);
                return false;
            }

            // Same as a text change but without the iconified check. Returning false leaves the
            // SearchView's default handling in place.
            @Override
            public boolean onQueryTextSubmit(String searchString) {
                mBinding.locationList.setAdapter(mLocationSearchAdapter);
                loadLocationListBySearchString(searchString);
                return false;
            }

        });
        // Opening the search marks search mode in MainViewModel. Closing it, or the done item,
        // clears it again.
        searchView.setOnSearchClickListener(view -> mainViewModel.setInSearchMode(true));
        // Reverses the search: it detaches the query stream, puts the group adapter back, reloads
        // and, unless "disable_automatic_loading_general" is set, refreshes with the spinner on.
        // It then rebuilds the bottom menu and title. Returning false lets the SearchView clear
        // and collapse itself.
        searchView.setOnCloseListener(() -> {
            removeSearchObserver();
            mBinding.locationList.setAdapter(mLocationListExtAdapter);
            viewModel.loadDefaultGroup();
            if (!isFirstLaunch.getBoolean("disable_automatic_loading_general", false)) {
                if(!mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
                viewModel.refreshLocationListDefault(2000);
            }
            mBinding.toolbarBottom.getMenu().clear();
            mBinding.toolbarBottom.inflateMenu(R.menu.main_list_bottom);
            mBinding.toolbarBottom.setTitle(viewModel.getLastUpdate("last_update_default_group"));
            if (!mainViewModel.useDarkMode)
                mBinding.toolbarBottom.getMenu().findItem(R.id.dark).setVisible(false);
            if (!mainViewModel.useGroups) {
                mBinding.toolbarTop.getMenu().findItem(R.id.groups).setVisible(false);
                mBinding.toolbarBottom.getMenu().findItem(R.id.groups).setVisible(false);
            }
            searchView.isIconified();
            mainViewModel.setInSearchMode(false);
            return false;
        });

        mBinding.toolbarTop.setOnMenuItemClickListener(item1 -> {
            // Each top-menu item either calls a MainActivity screen or, for sort order, opens a
            // popup. The listener returns true for every item, so all clicks count as handled.
            switch (item1.getItemId()) {
                case R.id.disclaimer:
                    ((MainActivity) getActivity()).showDisclaimerCredits();
                    break;
                case R.id.groups:
                    ((MainActivity) getActivity()).showGroupList();
                    break;
                case R.id.inappbilling:
                    ((MainActivity) getActivity()).showInAppBilling();
                    break;
                case R.id.map:
                    ((MainActivity) getActivity()).showLocationListMap(0);
                    break;
                case R.id.nearby:
                    // The nearby list is set to position-based before it opens; the same value is
                    // also set once in onCreateView.
                    mainViewModel.nearByType = "position";
                    ((MainActivity) getActivity()).showNearByList();
                    break;
                case R.id.settings:
                    ((MainActivity) getActivity()).showSettings();
                    break;
                case R.id.sortorder:
                    PopupMenu popup = new PopupMenu(getContext(), mBinding.toolbarTop);
                    popup.inflate(R.menu.sortorder);
                    SharedPreferences sortorderPreference = PreferenceManager.getDefaultSharedPreferences(getContext());
                    // Checks the popup item that matches the saved sort order, by fixed index, so
                    // the indices must follow the item order in R.menu.sortorder. Both
                    // "country_name" and "country" check index 4. An unknown value leaves nothing
                    // checked, and the default is "userdefined".
                    String current_value = sortorderPreference.getString("sortorder", "userdefined");
                    switch (current_value) {
                        case "userdefined":
                            popup.getMenu().getItem(0).setChecked(true);
                            break;
                        case "icao":
                            popup.getMenu().getItem(1).setChecked(true);
                            break;
                        case "iata":
                            popup.getMenu().getItem(2).setChecked(true);
                            break;
                        case "name":
                            popup.getMenu().getItem(3).setChecked(true);
                            break;
                        case "country_icao":
                            popup.getMenu().getItem(5).setChecked(true);
                            break;
                        case "country_name":
                        case "country":
                            popup.getMenu().getItem(4).setChecked(true);
                            break;
                    }
                    // Saves the chosen order under "sortorder" and reloads the default group, so
                    // the list is fetched again after the change. Items not listed store nothing
                    // but still trigger the reload.
                    popup.setOnMenuItemClickListener(item11 -> {
                        SharedPreferences.Editor editor1 = sortorderPreference.edit();
                        switch (item11.getItemId()) {
                            case R.id.sortorder_userdefined:
                                item11.setChecked(true);
                                editor1.putString("sortorder", "userdefined");
                                editor1.apply();
                                break;
                            case R.id.sortorder_icao:
                                item11.setChecked(true);
                                editor1.putString("sortorder", "icao");
                                editor1.apply();
                                break;
                            case R.id.sortorder_iata:
                                item11.setChecked(true);
                                editor1.putString("sortorder", "iata");
                                editor1.apply();
                                break;
                            case R.id.sortorder_name:
                                item11.setChecked(true);
                                editor1.putString("sortorder", "name");
                                editor1.apply();
                                break;
                            case R.id.sortorder_country_name:
                                item11.setChecked(true);
                                editor1.putString("sortorder", "country_name");
                                editor1.apply();
                                break;
                            case R.id.sortorder_country_icao:
                                item11.setChecked(true);
                                editor1.putString("sortorder", "country_icao");
                                editor1.apply();
                                break;
                        }
                        viewModel.loadDefaultGroup();
                        return true;
                    });
                    popup.show();
                    break;
                case R.id.support:
                    ((MainActivity) getActivity()).showSupport();
                    break;
            }
            return true;
        });
        mBinding.toolbarBottom.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem controlItem) {
                switch (controlItem.getItemId()) {
                    case R.id.groups:
                        ((MainActivity) requireActivity()).showGroupList();
                        break;
                    case R.id.dark:
                        ((MainActivity) requireActivity()).toogleLightOrDark();
                        break;
                    // Ends the search in the same way as the close listener, but it collapses the
                    // view directly. It always refreshes, with 1000, without checking the
                    // automatic-loading preference, and it leaves the toolbar title and the top
                    // groups item untouched.
                    case R.id.done:
                        removeSearchObserver();
                        searchView.onActionViewCollapsed();
                        viewModel.loadDefaultGroup();
                        viewModel.refreshLocationListDefault(1000);
                        mBinding.locationList.setAdapter(mLocationListExtAdapter);
                        mBinding.toolbarBottom.getMenu().clear();
                        mBinding.toolbarBottom.inflateMenu(R.menu.main_list_bottom);
                        if (!mainViewModel.useDarkMode)
                            mBinding.toolbarBottom.getMenu().findItem(R.id.dark).setVisible(false);
                        if (!mainViewModel.useGroups)
                            mBinding.toolbarBottom.getMenu().findItem(R.id.groups).setVisible(false);
                        mainViewModel.setInSearchMode(false);
                        break;
                    case R.id.refresh:
                        // Turns the spinner on before the refresh call, and turns it off again
                        // right away if the call returns false.
                        if(!mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                        if (!viewModel.refreshLocationListDefault(2000))
                            mSwipeRefreshLayout.setRefreshing(false);
                        break;
                    case R.id.settings:
                        ((MainActivity) requireActivity()).showSettings();
                        break;
                }
                return true;
            }
        });

        // Force a refresh on first creation of the View

        if(!mSwipeRefreshLayout.isRefreshing()) {
           // The spinner is on from the first frame, and the group observer turns it off with the
           // first emission.
           mSwipeRefreshLayout.setRefreshing(true);
        }
        viewModel.loadDefaultGroup();
        // Unless automatic loading is disabled, a refresh with 60000 is posted 500 ms after the
        // view is built.
        if (!isFirstLaunch.getBoolean("disable_automatic_loading_general", false)) {
            if(!mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.refreshLocationListDefault(60000);

                }
            }, 500);
        }

        // One-time refresh, remembered with the "initData" flag
        if (!isFirstLaunch.getBoolean("initData", false)) {
            // Runs once per install: 5 seconds after creation it refreshes with 60000 and then
            // sets "initData", using the editor obtained at the start of this method. On the first
            // launch this can run in addition to the refresh posted just above.
            final Handler handler2 = new Handler(Looper.getMainLooper());
            handler2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewModel.refreshLocationListDefault(60000);
                    editor.putBoolean("initData", true);
                    editor.apply();
                }
            }, 5000);
        }

        // Starts the 60-second reload cycle of runnableCode; the first reload comes one minute
        // after creation.
        mHandler.postDelayed(runnableCode, 60000);

        // From API 30 on, the list container gets left padding equal to the left system bar and
        // cutout inset, but only when the secure setting "navigation_mode" reads 2. Returning
        // CONSUMED keeps child views from receiving the insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(mBinding.scrollView, (v, windowInsets) -> {
                boolean hasBackGesture = Settings.Secure.getInt(getActivity().getContentResolver(), "navigation_mode", 0) == 2;
                Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                if (hasBackGesture && systemBars.left > 0) {
                    v.setPadding(systemBars.left, 0, 0, 0);
                }
                return WindowInsetsCompat.CONSUMED;
            });
        }


        return mBinding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending runnableCode, so the periodic reload stops with the view and does
        // not touch the ViewModel after the view is gone.
        mHandler.removeCallbacks(runnableCode);
    }

}
