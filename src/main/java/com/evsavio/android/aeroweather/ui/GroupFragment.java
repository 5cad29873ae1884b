/*
 * Shows one group of locations, chosen by the id and name stored in the fragment's arguments, and
 * lets the user refresh it, sort it, search for locations to add or remove, and open single
 * entries. ListViewModel and MainViewModel are taken from the activity, so their state is shared
 * with MainActivity and other screens. Observers registered in onCreate push each new group list
 * into GroupAdapter and copy the group's sort order into the view model. Searching swaps the
 * RecyclerView to LocationSearchAdapter, and closing the search, the navigation arrow or the done
 * action each swap it back and reload. From view creation until onDestroyView a Handler reloads
 * the group every 60 seconds.
 */
package com.evsavio.android.aeroweather.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.databinding.GroupFragmentBinding;
import com.evsavio.android.aeroweather.db.entity.GroupEntity;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.LocationList;
import com.evsavio.android.aeroweather.model.LocationListExt;
import com.evsavio.android.aeroweather.ui.adapter.GroupAdapter;
import com.evsavio.android.aeroweather.ui.adapter.LocationSearchAdapter;
import com.evsavio.android.aeroweather.ui.callback.LocationListClickCallback;
import com.evsavio.android.aeroweather.ui.callback.LocationListExtClickCallback;
import com.evsavio.android.aeroweather.ui.callback.LocationListItemOfGroupTouchHelperCallback;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends Fragment {
    final static boolean DEBUG = false;
    final static String  TAG = "GroupFragment";
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; runnableCode uses it for the periodic reload.
     */
    Handler handler = new Handler();

    /**
     * Argument keys written by forGroup and read back in onCreate.
     */
    private static final String GROUP_ID = "group_id";
    private static final String GROUP_NAME = "group_name";

    private GroupFragmentBinding mBinding;
    private GroupAdapter mGroupAdapter;
    private LocationSearchAdapter mLocationSearchAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MainViewModel mainViewModel;

    private ListViewModel viewModel;
    /**
     * Lets the list observer scroll to the stored group position only on its first emission after
     * each view creation; onCreateView resets it.
     */
    private boolean isListSetToPosition = false;
    private int groupId = 0;
    private String groupName = "";
    private String mQuery = "";
    /**
     * Current search query LiveData, kept so its observer can be detached before a new query
     * starts or when the search is left; otherwise an older query could keep overwriting the
     * search adapter.
     */
    private LiveData<List<LocationList>> mSearchResults;

    /**
     * Does nothing when no search is active, so every path that leaves search can call it
     * unconditionally.
     */
    private void removeSearchObserver() {
        if (mSearchResults != null) {
            mSearchResults.removeObservers(this);
            mSearchResults = null;
        }
    }

    /**
     * Id and name go into the argument Bundle rather than fields because the framework restores
     * arguments when it re-creates the fragment; onCreate reads them back.
     */
    public static GroupFragment forGroup(int groupId, String groupName) {
        GroupFragment fragment = new GroupFragment();
        Bundle args = new Bundle();
        args.putInt(GROUP_ID, groupId);
        args.putString(GROUP_NAME, groupName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles rows of the search results: toggling a row's check box adds its ICAO code to this
     * group or removes it from the group, through the view model.
     */
    private final LocationListClickCallback mLocationListClickCallback = new LocationListClickCallback() {
        @Override
        public void onCheckedChanged(LocationList locationList, boolean checked) {
            if (checked) {
                viewModel.insertGroupItem(locationList.getIcaoCode(), groupId);
            } else {
                viewModel.deleteGroupItem(locationList.getIcaoCode(), groupId);
            }
        }

        @Override
        public void onClick(LocationList locationList) {
            // Navigation is ignored unless the fragment is at least STARTED, so a tap delivered
            // after the fragment stops starts no activity transition.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                ((MainActivity) getActivity()).showLocationByIcaoCodeFromGroup(locationList.getIcaoCode(), "group", null, groupId, groupName);;
            }
        }
    };

    /**
     * Handles rows of the group list itself.
     */
    private final LocationListExtClickCallback mLocationListExtClickCallback = new LocationListExtClickCallback() {
        @Override
        public void onClick(LocationListExt locationList) {
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // Finds the tapped row's index by ICAO code; with rows EDDF, EDDM, EDDH a tap on
                // EDDM stores 1. A code listed twice gives the last match, and no match leaves 0.
                // The stored value is what the list observer scrolls back to.
                List<? extends LocationListExt> list = mGroupAdapter.getLocationListExt();
                int index = 0;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getIcaoCode().equals(locationList.getIcaoCode())) {
                        index = i;
                    }
                }
                viewModel.setGroupPosition(index);

                // Only in single-pane layout: if the shared DetailViewModel holds a different ICAO
                // code, its detail value becomes a placeholder that has the new code and no METAR
                // or TAF, so the detail LiveData no longer carries the previous location's data.
                if (!mainViewModel.isTwoPane()) {
                    DetailViewModel detailViewModel = new ViewModelProvider(getActivity()).get(DetailViewModel.class);
                    if (detailViewModel.getIcaoCode() != null) {
                        if (!detailViewModel.getIcaoCode().equals(locationList.getIcaoCode())) {
                            LocationDetail locationDetail = new LocationDetail(0, "", "", "", 0.0f, 0.0f, 0.0f,
                                    0.0f, 0.0f, "", locationList.getIcaoCode(), "");
                            locationDetail.setMetar(null);
                            locationDetail.taf = null;
                            detailViewModel.getLocationDetail().setValue(locationDetail);
                        }
                    }
                }
                ((MainActivity) requireActivity()).showLocationByIcaoCodeFromGroup(locationList.getIcaoCode(), "group", null, groupId, groupName);;
            }
        }

        @Override
        public void onTouch(LocationListExt locationList) {
            getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }
    };

    /**
     * Queries shorter than two characters never reach the view model. "E" only clears the result
     * list, while "ED" starts a query. Any earlier search observer is detached first in both
     * cases.
     */
    private void loadLocationListBySearchString(String query) {
        removeSearchObserver();
        if (query.length()>=2) {
            mQuery = query;
            mSearchResults = viewModel.loadLocationListBySearchString(query);
            mSearchResults.observe(this, new Observer<List<LocationList>>() {
                @Override
                public void onChanged(@Nullable List<LocationList> locationList) {

                    // Puts the city in front of the name unless the name already starts with it.
                    // City "Frankfurt" and name "Main" give "Frankfurt, Main", while "Frankfurt
                    // Main" stays as it is. The emitted objects are changed in place.
                    for (int i = 0; i < locationList.size(); i++) {
                        if ((locationList.get(i).getCity()!=null) && (!locationList.get(i).getName().startsWith(locationList.get(i).getCity()))) {
                            locationList.get(i).setName(locationList.get(i).getCity() + ", " + locationList.get(i).getName());
                        }
                    }

                    // Marks results whose ICAO code already appears in the current group list, so
                    // their check boxes show existing membership. It compares every result with
                    // every group entry.
                    List<LocationListExt> li = (List) viewModel.getLocationsListGroup().getValue();
                    for (int i = 0; i < locationList.size(); i++) {
                        for (int j = 0; j < li.size(); j++) {
                            if (locationList.get(i).getIcaoCode().equals(li.get(j).getIcaoCode())) {
                                locationList.get(i).setInGroup(true);
                            }
                        }
                    }

                    if (locationList != null) {
                        mBinding.setIsLoading(false);
                        mLocationSearchAdapter.setLocationList(locationList);
                    } else {
                        mBinding.setIsLoading(true);
                    }
                    // While results are shown, the bottom toolbar carries the search_bottom menu.
                    // The handlers that leave search restore group_bottom.
                    mBinding.toolbarBottom.getMenu().clear();
                    mBinding.toolbarBottom.inflateMenu(R.menu.search_bottom);
                }
            });
        }
        else {
            List<LocationList> list = new ArrayList<>();
            mLocationSearchAdapter.setLocationList(list);
            mBinding.toolbarBottom.getMenu().clear();
            mBinding.toolbarBottom.inflateMenu(R.menu.search_bottom);
        }
    }

    /**
     * Runs when automatic loading is allowed by the preference or when force is true; the swipe
     * and the refresh action pass true. If the view model reports that no refresh started, the
     * spinner is hidden at once. Otherwise the list observer hides it when new data arrives.
     */
    private void refreshLocationListGroup(int id, boolean force) throws NoSuchAlgorithmException, InvalidKeyException, UnsupportedEncodingException {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean disableAutomaticLoadingFlag = prefs.getBoolean("disable_automatic_loading_general", false);

        if (!disableAutomaticLoadingFlag || force) {
            if (!mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(true);
            boolean refreshing = viewModel.refreshLocationListGroup(id, 15000L);
            if (!refreshing) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Needs mGroupAdapter and mBinding, so it is called only after onCreateView has created both.
     * The callback receives the adapter, context and view model, and drag or swipe gestures on
     * group rows go through it.
     */
    private void setTouchHelper() {
        final LocationListItemOfGroupTouchHelperCallback locationListItemOfGroupTouchHelperCallback = new LocationListItemOfGroupTouchHelperCallback(mGroupAdapter,
                getContext(), viewModel);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(locationListItemOfGroupTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(mBinding.locationList);
    }

    /**
     * Observers use the fragment, not its view, as lifecycle owner, and are registered once in
     * onCreate. They therefore survive view re-creation and touch the newest binding and adapter
     * fields each time they fire.
     */
    private void subscribeToModell(final ListViewModel viewModel) {
        Observer<List> locationListObserver = locationList -> {
            mGroupAdapter.setLocationListExt(locationList);
            // When MainViewModel's back flag is set, the adapter is attached to the RecyclerView
            // again and the flag is cleared, so this happens once per flag.
            if (mainViewModel.isBack()) {
                mBinding.locationList.setAdapter(mGroupAdapter);
                mainViewModel.setBack(false);
            }
            if (!isListSetToPosition) mBinding.locationList.scrollToPosition(viewModel.getGroupPosition());
            mGroupAdapter.notifyDataSetChanged();
            mSwipeRefreshLayout.setRefreshing(false);
            // The title reads the last-update text stored under a key with the group id appended;
            // group 3 uses "last_update_group_3".
            mBinding.toolbarBottom.setTitle(viewModel.getLastUpdate("last_update_group_" + groupId));
            isListSetToPosition = true;
        };
        viewModel.getLocationsListGroup().observe(this, locationListObserver);

        // Copies the group entity's sort order into the view model; the sortorder popup reads it
        // back to check the current entry.
        Observer<GroupEntity> groupObserver = group -> {
            viewModel.setGroupSortOrder(group.getSortOrder());
        };
        viewModel.getGroup().observe(this, groupObserver);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, groupId stays 0 and groupName stays empty.
        if (getArguments() != null) {
            groupId = getArguments().getInt(GROUP_ID);
            groupName = getArguments().getString(GROUP_NAME);
        }
        // Both view models are scoped to the activity, so this fragment shares their instances
        // with MainActivity and other fragments; ListViewModel is handed the MainViewModel before
        // the observers are registered.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        viewModel = new ViewModelProvider(requireActivity()).get(ListViewModel.class);
        viewModel.setMainViewModel(mainViewModel);
        mainViewModel.setInSearchMode(false);
        subscribeToModell(viewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Allows the first list emission for this new view to scroll to the stored group position
        // again.
        isListSetToPosition = false;
        viewModel.emptyNearBy();
        viewModel.doCheckGroup(groupId);

        mainViewModel.nearByType = "position";
        mLocationSearchAdapter = new LocationSearchAdapter(mLocationListClickCallback);
        mGroupAdapter = new GroupAdapter(mLocationListExtClickCallback, viewModel, groupId);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.group_fragment, container, false);
        mBinding.locationList.setAdapter(mGroupAdapter);
        mBinding.toolbarTop.inflateMenu(R.menu.group_top);
        mBinding.toolbarTop.setTitle(groupName);

        mBinding.toolbarBottom.getMenu().clear();
        mBinding.toolbarBottom.inflateMenu(R.menu.group_bottom);
        mBinding.toolbarBottom.setTitle(viewModel.getLastUpdate("last_update_group_" + groupId));

        // In two-pane layout the top toolbar shows no navigation icon, so the navigation handler
        // below cannot be triggered from it.
        if (((MainActivity) getActivity()).isTwoPane()) {
            mBinding.toolbarTop.setNavigationIcon(null);
        }

        // SWIPE REFRESH
        mSwipeRefreshLayout = mBinding.swiperefresh;
        // A swipe forces a refresh even when automatic loading is disabled; checked exceptions
        // from the refresh are only printed.
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    try {
                        refreshLocationListGroup(groupId, true);
                    } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
        );

        // TOUCH HELPER
        setTouchHelper();

        // SEARCH VIEW
        SearchView searchView = (SearchView) mBinding.toolbarTop.getMenu().findItem(R.id.search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Any text change in the open search view replaces the group list with search
                // results (a closed one only restores its empty text after a re-creation). Closing
                // the search, the navigation arrow and the done action each restore the group
                // adapter and the group_bottom menu.
                if (searchView.isIconified())
                    return false;
                mBinding.locationList.setAdapter(mLocationSearchAdapter);
                loadLocationListBySearchString(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Unlike onQueryTextChange, a submit always switches to the search adapter,
                // without checking whether the view is iconified.
                mBinding.locationList.setAdapter(mLocationSearchAdapter);
                loadLocationListBySearchString(s);
                return false;
            }
        });
        // Leaves search: detaches the query observer, restores the group adapter, reloads the
        // group and refreshes it without forcing it. Returning false lets SearchView still clear
        // its text and iconify itself.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
            public boolean onClose() {
                removeSearchObserver();
                mBinding.locationList.setAdapter(mGroupAdapter);
                viewModel.loadGroup(groupId);
                 try {
                     refreshLocationListGroup(groupId, false);
                 } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
                     e.printStackTrace();
                 }
                mBinding.toolbarBottom.getMenu().clear();
                mBinding.toolbarBottom.inflateMenu(R.menu.group_bottom);
                return false;
            }
        });

        // NAVIGATION CLICK
        mBinding.toolbarTop.setNavigationOnClickListener(v -> {
            // With the search open, the arrow leaves search and returns to the group list view;
            // with it closed, the app goes back to the list of groups.
            if (!searchView.isIconified()) {
                searchView.onActionViewCollapsed();
                removeSearchObserver();

                viewModel.loadGroup(groupId);
                try {
                    refreshLocationListGroup(groupId, false);
                } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                mBinding.locationList.setAdapter(mGroupAdapter);
                mBinding.toolbarBottom.getMenu().clear();
                mBinding.toolbarBottom.inflateMenu(R.menu.group_bottom);
            }
            else {
                ((MainActivity) getActivity()).showGroupList();
            }
        });

        // MENU CLICK
        mBinding.toolbarTop.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.groups:
                        ((MainActivity) getActivity()).showGroupList();
                        break;
                    case R.id.edit:
                        ((MainActivity) getActivity()).showGroupEdit(groupId, groupName);
                        break;
                    case R.id.sortorder:
                        Context context = getContext();
                        PopupMenu popup = new PopupMenu(context, mBinding.toolbarTop);
                        popup.inflate(R.menu.sortorder);
                        // A group without a sort order is given "userDefined" and the first popup
                        // entry is checked. Otherwise the stored key picks the checked entry by
                        // position: 0 for userDefined, proximity or any unknown key, 1 icaoCode, 2
                        // iataCode, 3 name, 4 countryWithName, 5 countryWithIcao. These positions
                        // rely on the item order in the sortorder menu.
                        final String sortOrder = viewModel.getGroupSortOrder();
                        if (sortOrder == null) {
                            viewModel.setGroupSortOrder(groupId, "userDefined");
                            popup.getMenu().getItem(0).setChecked(true);
                        }
                        else {
                            switch (viewModel.getGroupSortOrder()) {
                                case "name":
                                    popup.getMenu().getItem(3).setChecked(true);
                                    break;
                                case "countryWithName":
                                    popup.getMenu().getItem(4).setChecked(true);
                                    break;
                                case "countryWithIcao":
                                    popup.getMenu().getItem(5).setChecked(true);
                                    break;
                                case "icaoCode":
                                    popup.getMenu().getItem(1).setChecked(true);
                                    break;
                                case "iataCode":
                                    popup.getMenu().getItem(2).setChecked(true);
                                    break;
                                case "proximity":
                                default:
                                    popup.getMenu().getItem(0).setChecked(true);
                            }
                        }
                        // The chosen key is saved for this group and the group is reloaded so the
                        // new order reaches the list observer. An unmatched item id only reloads
                        // the group.
                        popup.setOnMenuItemClickListener(item1 -> {
                            switch (item1.getItemId()) {
                                case R.id.sortorder_userdefined:
                                    item1.setChecked(true);
                                    viewModel.setGroupSortOrder(groupId, "userDefined");
                                    break;
                                case R.id.sortorder_icao:
                                    item1.setChecked(true);
                                    viewModel.setGroupSortOrder(groupId, "icaoCode");
                                    break;
                                case R.id.sortorder_iata:
                                    item1.setChecked(true);
                                    viewModel.setGroupSortOrder(groupId, "iataCode");
                                    break;
                                case R.id.sortorder_name:
                                    item1.setChecked(true);
                                    viewModel.setGroupSortOrder(groupId, "name");
                                    break;
                                case R.id.sortorder_country_name:
                                    item1.setChecked(true);
                                    viewModel.setGroupSortOrder(groupId, "countryWithName");
                                    break;
                                case R.id.sortorder_country_icao:
                                    item1.setChecked(true);
                                    viewModel.setGroupSortOrder(groupId, "countryWithIcao");
                                    break;
                                default:
                                    break;
                            }
                            viewModel.loadGroup(groupId);
                            return true;
                        });
                        popup.show();
                        break;
                    case R.id.map:
                        ((MainActivity) getActivity()).showGroupMap(groupId, groupName);
                        break;
                    case R.id.importexport:
                        ((MainActivity) getActivity()).showGroupImportExport(groupId, groupName);
                        break;
                    case R.id.remove:
                        // The group name is formatted into the confirmation text. Confirming
                        // deletes the group by id and returns to the group list, and cancelling
                        // closes the dialog without any change.
                        String message = String.format(getContext().getResources().getString(R.string.group_DeleteWithNameShort), groupName);
                        new AlertDialog.Builder(getContext())
                                .setTitle(R.string.group_DeleteGroup)
                                .setMessage(message)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setPositiveButton(R.string.menu_delete, (dialog, which) -> {
                                    viewModel.deleteGroupById(groupId);
                                    ((MainActivity) getActivity()).showGroupList();
                                })
                                .setNegativeButton(R.string.general_CancelButton, (dialog, which) -> {
                                })
                                .show();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        // BOTTOM MENU ITEMCLICK
        mBinding.toolbarBottom.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Leaves search the same way as the navigation arrow does when the search is
                    // open.
                    case R.id.done:
                        searchView.onActionViewCollapsed();
                        removeSearchObserver();
                        viewModel.loadGroup(groupId);
                        try {
                            refreshLocationListGroup(groupId, false);
                        } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        mBinding.locationList.setAdapter(mGroupAdapter);
                        mBinding.toolbarBottom.getMenu().clear();
                        mBinding.toolbarBottom.inflateMenu(R.menu.group_bottom);
                        break;
                    // Forces a refresh regardless of the automatic-loading preference.
                    case R.id.refresh:
                        try {
                            refreshLocationListGroup(groupId, true);
                        } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                }
                return true;
            }
        });

        if (!mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(true);
        if (!prefs.getBoolean("disable_automatic_loading_general", false)) {
            if (!mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(true);
            // At view creation the refresh call's result is not checked; the list observer hides
            // the spinner on the next emission.
            viewModel.refreshLocationListGroup(groupId, 60000L);
        }

        // Loads the group now and starts the 60-second reload loop, which runnableCode keeps alive
        // by posting itself again.
        viewModel.loadGroup(groupId);
        handler.postDelayed(runnableCode, 60000L);

        // From API 30, when the secure navigation_mode setting equals 2 (treated here as gesture
        // navigation) and system bars or a cutout take space on the right, the scroll view is
        // padded by that width on the right only. Returning CONSUMED stops the insets from
        // reaching child views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(mBinding.scrollView, (view, windowInsetsCompat) -> {

                final boolean gestureNavigationMode = (Settings.Secure.getInt(getActivity().getContentResolver(),
                                "navigation_mode", 0) == 2);

                final Insets insets = windowInsetsCompat.getInsets(
                        WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());

                if (gestureNavigationMode) {
                    if (insets.right > 0) {
                        view.setPadding(0, 0, insets.right, 0);
                    }
                }

                return WindowInsetsCompat.CONSUMED;
            });
        }

        return mBinding.getRoot();
    }

    /**
     * Reloads the group and schedules itself again after 60000 ms, so there is at most one pending
     * post per loop. The loop stops only when onDestroyView removes it.
     */
    private Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            viewModel.loadGroup(groupId);
            handler.postDelayed(runnableCode, 60000L);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the pending post ends the loop, because each run posts the next one; the model
        // observers stay attached until the fragment itself is destroyed.
        handler.removeCallbacks(runnableCode);
    }
}
