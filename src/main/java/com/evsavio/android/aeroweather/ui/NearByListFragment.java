/*
 * Shows the airports near either the device's last known location or a chosen reference station,
 * depending on whether mainViewModel.nearByType is "station". onCreate gets the activity-scoped
 * view models and subscribes to the ListViewModel's nearby group, while onCreateView wires the
 * adapter, toolbars and swipe refresh, clears the list, calls loadNearby, optionally calls
 * refreshNearBy, and starts a 60-second reload loop that onDestroyView cancels. In position mode,
 * loading and refreshing need coarse location permission, requested through EasyPermissions, whose
 * grant leads back into refreshNearBy. Each list delivered by the view model replaces the adapter
 * content, stops the refresh spinner, updates the last-update title and, once per created view,
 * scrolls to the stored nearby position.
 */
package com.evsavio.android.aeroweather.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.databinding.NearbyListFragmentBinding;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.LocationListExt;
import com.evsavio.android.aeroweather.ui.adapter.LocationListExtAdapter;
import com.evsavio.android.aeroweather.ui.callback.LocationListExtClickCallback;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions' callbacks so the result of the location permission request forwarded
 * from onRequestPermissionsResult lands in onPermissionsGranted or onPermissionsDenied.
 */
public class NearByListFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    static final String TAG = "NearByListFragment";
    static final boolean DEBUG = false;

    /**
     * Id to identify a location permission request.
     */
    private static final int RC_LOCATION = 1000;

    private ListViewModel viewModel;
    private MainViewModel mainViewModel;
    private FusedLocationProviderClient mFusedLocationClient;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private NearbyListFragmentBinding mBinding;
    private LocationListExtAdapter mLocationListExtAdapter;
    private String isBy = "position";
    /**
     * Reference point for station mode, rebuilt in each onCreateView from
     * mainViewModel.nearByLocation; it stays null in position mode, where it is never read.
     */
    private Location detailGeoLocation;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; it
     * runs runnableCode every 60 seconds while a view exists.
     */
    Handler handler = new Handler();
    /**
     * Reset in onCreateView so the list observer scrolls to the stored position only on its first
     * delivery after each view creation, not on every later update.
     */
    private boolean isListSetToPosition = false;

    private final LocationListExtClickCallback mLocationListExtClickCallback = new LocationListExtClickCallback() {
        @Override
        public void onTouch(LocationListExt locationListExt) {
            getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onClick(LocationListExt locationListExt) {
            // Clicks that arrive while the fragment is below STARTED are ignored, so no navigation
            // happens from a stopped screen.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                List<? extends LocationListExt> locationList = mLocationListExtAdapter.getLocationListExt();
                // Takes the last index whose ICAO code matches and falls back to 0 when none does;
                // for a list EDDF, EDDM, EDDS, clicking EDDM gives 1.
                int position1 = 0;
                for (int i = 0; i < locationList.size(); i++) {
                    if (locationList.get(i).getIcaoCode().equals(locationListExt.getIcaoCode())) {
                        position1 = i;
                    }
                }
                // Stored so that the observer's one-time scroll brings the list back to this item
                // when the view is created again.
                viewModel.setNearbyPosition(position1);

                // Assumes the host is MainActivity; any other host would fail this cast.
                MainActivity mainActivity = (MainActivity) getActivity();
                if (!mainActivity.mMainViewModel.isTwoPane()) {
                    // If this is not two pane view, reset detail view's viewModel
                    final DetailViewModel aViewModel =
                            new ViewModelProvider(getActivity()).get(DetailViewModel.class);

                    // Only when the detail view model already holds a different code: a
                    // placeholder detail carrying just the new code, with metar and taf nulled,
                    // replaces the old one. A null stored code skips the reset.
                    if (aViewModel.getIcaoCode() != null && !aViewModel.getIcaoCode().equals(locationListExt.getIcaoCode())) {
                        // We have to reset metar & taf
                        LocationDetail locationDetail = new LocationDetail(
                                0,
                                "",
                                "",
                                "",
                                0,
                                0,
                                0,
                                0,
                                0,
                                "",
                                locationListExt.getIcaoCode(),
                                "");
                        locationDetail.metar = null;
                        locationDetail.taf = null;

                        aViewModel.getLocationDetail().setValue(locationDetail);
                    }
                }

                LocationDetail locationDetail = null;
                // Only in station mode with a reference station does the detail get its
                // coordinates; otherwise it stays null.
                if (mainViewModel.nearByType.equals("station") && mainViewModel.nearByLocation != null) {
                    locationDetail = new LocationDetail(
                            0,
                            "",
                            "",
                            "",
                            mainViewModel.nearByLocation.getLatitude(),
                            mainViewModel.nearByLocation.getLongitude(),
                            0,
                            0,
                            0,
                            "",
                            locationListExt.getIcaoCode(),
                            "");
                }

                // The detail passed on is null except in station mode with a known reference
                // station, per the branch above.
                mainActivity.showLocationByIcaoCode(locationListExt.getIcaoCode(), "nearByList", locationDetail);
            }
        }
    };

    /**
     * This fragments's onActivityCreated.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One client per fragment instance, shared by loadNearby and refreshNearBy.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // Setup and subscribe to the ViewModel
        // Activity Scope
        mainViewModel =
                new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        mainViewModel.setBack(false);

        viewModel =
                new ViewModelProvider(requireActivity()).get(ListViewModel.class);

        viewModel.setMainViewModel(mainViewModel);

        // Observing in onCreate with the fragment as owner relies on LiveData delivering only from
        // STARTED on, by which time onCreateView has created mBinding, the adapter and
        // mSwipeRefreshLayout that the observer uses.
        subscribeToModell(viewModel);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Setup multiplicity RecyclerView for our ViewModel
        if (mainViewModel.nearByType.equals("station")) {
            // When nearByLocation is null, latitude and longitude keep Location's default of 0.
            detailGeoLocation = new Location("");

            if (mainViewModel.nearByLocation != null) {
                detailGeoLocation.setLatitude(mainViewModel.nearByLocation.getLatitude());
            }
            if (mainViewModel.nearByLocation != null) {
                detailGeoLocation.setLongitude(mainViewModel.nearByLocation.getLongitude());
            }

            // Set new ListView position
            viewModel.setNearbyPosition(0);
        }

        // Cleared here because onCreate, where the observer is registered, does not run again when
        // only the view is recreated.
        isListSetToPosition = false;

        // A new adapter per view, holding the click callback and the shared view model.
        mLocationListExtAdapter = new LocationListExtAdapter(mLocationListExtClickCallback, viewModel);

        // Inflate
        mBinding = DataBindingUtil.inflate(inflater, R.layout.nearby_list_fragment, container, false);

        mBinding.locationList.setAdapter(mLocationListExtAdapter);

        // Setup Top Toolbar
        mBinding.toolbarTop.inflateMenu(R.menu.nearby_list_top);
        // The station code is appended in parentheses only in station mode with a known code;
        // otherwise the plain nearby title is used.
        if (mainViewModel.nearByType.equals("station") && mainViewModel.nearByLocation != null && mainViewModel.nearByLocation.getIcaoCode()!= null) {
            mBinding.toolbarTop.setTitle(getResources().getString(R.string.group_TypeNearby) + " (" + mainViewModel.nearByLocation.getIcaoCode() +")");
        } else {
            mBinding.toolbarTop.setTitle(R.string.group_TypeNearby);
        }

        // Setup Bottom Toolbar
        mBinding.toolbarBottom.inflateMenu(R.menu.nearby_list_bottom);

        if (mainViewModel.nearByType.equals("station") && mainViewModel.nearByLocation != null && mainViewModel.nearByLocation.getIcaoCode() != null) {
            // Last-update keys are per station, for example "last_update_nearby_EDDF" for station
            // EDDF and "last_update_nearby" in position mode; the observer uses the same keys.
            mBinding.toolbarBottom.setTitle(viewModel.getLastUpdate("last_update_nearby_"+mainViewModel.nearByLocation.getIcaoCode()));
        } else {
            mBinding.toolbarBottom.setTitle(viewModel.getLastUpdate("last_update_nearby"));
        }

        // Set up the swipe to refresh capability
        mSwipeRefreshLayout = mBinding.swiperefresh;
        // The swipe gesture shows the spinner itself; the observer turns it off when the next list
        // arrives.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshNearBy();
                    }
                }
        );

        // Return back to List view
        mBinding.toolbarTop.setNavigationOnClickListener(view ->
                ((MainActivity)requireActivity()).showDefaultList()
        );

        // Handle Settings or Map view options
        mBinding.toolbarTop.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every item, including unknown ones, is reported as handled by returning true.
                switch (item.getItemId()) {
                    case R.id.settings:
                        ((MainActivity)requireActivity()).showSettings();
                        return true;
                    case R.id.map:
                        ((MainActivity)requireActivity()).showNearByMap();
                        return true;
                }
                return true;
            }
        });


        // Handle Refresh or Settings options
        mBinding.toolbarBottom.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.settings:
                        ((MainActivity)requireActivity()).showSettings();
                        return true;
                    case R.id.refresh:
                        // Call the ViewModel to refresh/download new "If Required"
                        if (!mSwipeRefreshLayout.isRefreshing()) {
                            // Unlike a swipe, a menu tap does not show the spinner, so it is
                            // switched on here before refreshing.
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                        refreshNearBy();
                        return true;
                }
                return true;
            }
        });

        final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Clear current content
        viewModel.emptyNearBy();

        // Load displayed content
        loadNearby();


        // Refresh content if "disable_automatic_loading_general" is false (default)
        if (!sharedPref.getBoolean("disable_automatic_loading_general", false)) {
            // Order matters: the list is emptied, stored content loaded, and a refresh started
            // unless the preference, false by default, disables it.
            refreshNearBy();
        }

        // Set refresh loop (every 60 seconds)
        handler.postDelayed(runnableCode, 60000);

        /* Pad the list by the left inset when gesture navigation is active */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Settings.Secure "navigation_mode" is re-read each time insets are applied, so a
            // change of navigation mode takes effect on the next inset pass.
            ViewCompat.setOnApplyWindowInsetsListener(mBinding.scrollView, (v, windowInsets) -> {

                int navigationMode = Settings.Secure.getInt(getActivity().getContentResolver(), "navigation_mode", 0);

                boolean isGestureNav = false;
                // navigation_mode 2 means gesture navigation
                if (navigationMode == 2)
                    isGestureNav = true;

                Insets inset = windowInsets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                                | WindowInsetsCompat.Type.displayCutout());

                if (isGestureNav) {
                    // Only a positive left inset is applied, as left padding, and top, right and
                    // bottom padding are set to 0; with button navigation the padding is left
                    // untouched.
                    if (inset.left > 0)
                        v.setPadding(inset.left, 0, 0, 0);
                }

                // Returning CONSUMED stops these insets from being dispatched to the scroll view's
                // children.
                return WindowInsetsCompat.CONSUMED;
            });
        }

        return mBinding.getRoot();
    }

    /* Stop the refresh loop at onDestroyView stage */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView posts a new run, so without this removal the loop would keep calling
        // loadNearby after the view is gone and further loops would stack on top of it.
        handler.removeCallbacks(runnableCode);
    }

    private Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            // Repeat this the same runnable code block again another 60 seconds
            loadNearby();
            // Reschedules itself for another 60 seconds; the loop calls only loadNearby, never
            // refreshNearBy, so it never prompts for permission.
            handler.postDelayed(runnableCode, 60000);
        }
    };

    private void loadNearby() {
        // Station mode uses the reference point built in onCreateView; position mode uses the
        // device's last known location.
        if (mainViewModel.nearByType.equals("station")) {
            viewModel.loadNearBy(detailGeoLocation);
        } else {
            String[] perms = {android.Manifest.permission.ACCESS_COARSE_LOCATION};
            Context ctx = getContext();
            if (EasyPermissions.hasPermissions(ctx, perms)) {

                // Explicit platform check made before getLastLocation, which requires the
                // permission to be granted.
                if (ActivityCompat.checkSelfPermission(ctx, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Asynchronous; tying the listener to the activity removes it when the activity
                // stops, so a late result is not delivered to a stopped screen.
                mFusedLocationClient.getLastLocation()
                        .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                // Got last known location. In some rare situations this can be null.
                                if (location != null) {
                                    viewModel.loadNearBy(location);
                                }
                            }
                        });
            }
            // Without the permission nothing loads: refreshNearBy asks for it, once, and the
            // one-minute loop doesn't ask again.
        }
    }

    private void refreshNearBy() {
        // Station mode without a reference station falls through to the position path, which asks
        // for permission.
        if (mainViewModel.nearByType.equals("station") && mainViewModel.nearByLocation != null) {
            // The same 60000L value is passed in both branches.
            viewModel.refreshNearByStation(detailGeoLocation, mainViewModel.nearByLocation.getIcaoCode(), 60000L);
        } else {
            // Either loads at once or starts the permission prompt; if permission is still
            // missing, the refresh stops below and onPermissionsGranted calls refreshNearBy again
            // after a grant.
            requiresPermission();

            if (ActivityCompat.checkSelfPermission(getActivity().getApplication(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // Got last known location. In some rare situations this can be null.
                            if (location != null) {
                                // A null last location silently skips the refresh, so a spinner
                                // started by the user stays on until some later list delivery.
                                viewModel.refreshNearBy(location, 60000L);
                            }
                        }
                    });
        }
    }

    /**
     * Tied to RC_LOCATION, the code passed to requestPermissions below, so EasyPermissions calls
     * this method again once the permission is granted and it then takes the loadNearby branch.
     */
    @AfterPermissionGranted(RC_LOCATION)
    private void requiresPermission() {
        String[] perms = {android.Manifest.permission.ACCESS_COARSE_LOCATION};

        Context ctx = getContext();
        if (EasyPermissions.hasPermissions(ctx, perms)) {
            // Already have permission, do the thing
            loadNearby();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this,
                    getString(R.string.rationale_location),
                    RC_LOCATION,
                    perms);
        }
    }

    /**
     * The callback's onPermissionsDenied() and onPermissionsGranted() are called in the calling fragment/activity
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions handles the request result.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // A permanent denial can no longer be prompted for, so a dialog leading to the app's
            // settings screen is shown instead.
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * The request code is not checked; any grant reported here starts a refresh.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions handles the request result.
        refreshNearBy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding is what lets EasyPermissions call the callbacks above and the method
        // annotated with RC_LOCATION.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void subscribeToModell(final ListViewModel model) {
        // Update the list when the model changes
        final Observer<List<LocationListExt>> locationsObserver = new Observer<List<LocationListExt>>() {
            @Override
            public void onChanged(@Nullable final List<LocationListExt> locationLists) {
                // The whole adapter content is replaced and redrawn on each delivery, whatever the
                // size of the change.
                mLocationListExtAdapter.setLocationListExt(locationLists);
                mLocationListExtAdapter.notifyDataSetChanged();
                // Stop refresh
                mSwipeRefreshLayout.setRefreshing(false);
                if (mainViewModel.nearByType.equals("station") && mainViewModel.nearByLocation != null) {
                    mBinding.toolbarBottom.setTitle(model.getLastUpdate("last_update_nearby_" + mainViewModel.nearByLocation.getIcaoCode()));
                } else {
                    mBinding.toolbarBottom.setTitle(model.getLastUpdate("last_update_nearby"));
                }

                // Scroll to valid spot in list view once.
                if (!isListSetToPosition) {
                    // Uses the index stored by a click, or 0 after onCreateView reset it in
                    // station mode.
                    mBinding.locationList.scrollToPosition(model.getNearbyPosition());
                }

                // Set after the first delivery even when that list is empty, so later updates
                // never move the user's scroll position.
                isListSetToPosition = true;
            }
        };
        // Registered with the fragment, not its view, as lifecycle owner, so a single observation
        // spans several view creations.
        model.getNearByGroup().observe(this, locationsObserver);
    }
}
