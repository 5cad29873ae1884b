/*
 * Shows the detail screen for one weather station and keeps it current while the view exists.
 * onCreateView takes the station code and caller from the arguments and fetches activity-scoped
 * view models; feature flags on MainViewModel decide which optional ones are created. It inflates
 * the data-bound layout and wires the toolbars, then posts staggered subscriptions: detail after
 * 150 ms, ATIS after 300, webcams after 450, area forecast after 600. Each observer rebuilds its
 * LinearLayout from an adapter and filters by station code, because the shared DetailViewModel can
 * hold another station. A reload loop starts after 60 s, repeats every 15 s and stops in
 * onDestroyView.
 */
package com.evsavio.android.aeroweather.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.graphics.Insets;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.databinding.LocationFragmentBinding;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.model.Webcam;
import com.evsavio.android.aeroweather.processing.MeteogramProcessing;
import com.evsavio.android.aeroweather.ui.adapter.AtisAdapter;
import com.evsavio.android.aeroweather.ui.adapter.RemarkAdapter;
import com.evsavio.android.aeroweather.ui.adapter.RunwayAdapter;
import com.evsavio.android.aeroweather.ui.adapter.WebcamAdapter;
import com.evsavio.android.aeroweather.ui.callback.WebcamListClickCallback;
import com.evsavio.android.aeroweather.viewmodel.AreaForecastViewModel;
import com.evsavio.android.aeroweather.viewmodel.AtisViewModel;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;
import com.evsavio.android.aeroweather.viewmodel.MeteogramViewModel;
import com.evsavio.android.aeroweather.viewmodel.NotamViewModel;
import com.evsavio.android.aeroweather.viewmodel.WebcamViewModel;

import java.util.Objects;
import java.util.Random;

/**
 * Besides the views, the caller string chosen at creation decides where back navigation goes and
 * whether the add and remove actions work on the favorites or on a group.
 */
public class DetailFragment extends Fragment {

    /**
     * The area forecast, ATIS, meteogram, NOTAM and webcam view models are assigned only when the
     * matching MainViewModel flag is on, and stay null otherwise. Each later use checks the same
     * flag.
     */
    private AreaForecastViewModel areaForecastViewModel;
    /**
     * Fetched from the activity's ViewModelProvider, so this is the same instance other fragments
     * of the host activity see.
     */
    private MainViewModel mainViewModel;

    private AtisViewModel atisViewModel;
    private DetailViewModel detailViewModel;
    private MeteogramViewModel meteogramViewModel;
    private NotamViewModel notamViewModel;

    private WebcamViewModel webcamViewModel;

    private static final String TAG = "DetailFragment";
    private static final boolean DEBUG = false;

    /**
     * Argument keys written by the two factory methods and read in onCreateView, in the menu
     * handlers and in the webcam callback.
     */
    private static final String KEY_LOCATION_CODE = "locationCode";
    private static final String CALLER = "caller";
    private static final String GROUP_ID = "groupId";
    private static final String GROUP_NAME = "groupName";

    /**
     * Set from getActivity() in onCreate, so it is null before onCreate runs; the webcam observer
     * checks it before scheduling the no-webcam message.
     */
    private Context mContext;
    /**
     * Values the code tests for are "group", "nearByList", "mainList", "nearByMap", "searchList"
     * and "init"; any other value sends back navigation to the default list.
     */
    private String mCaller = "";

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ShareActionProvider mShareActionProvider;
    /**
     * Each Handler() binds to the looper of the thread that builds the fragment. Only handlerCycle
     * has its callbacks removed in onDestroyView; the one-shot posts on the others check getView()
     * before running.
     */
    Handler handlerCycle = new Handler();
    Handler handlerDetails = new Handler();
    Handler handlerWebcam = new Handler();
    Handler handlerAtis = new Handler();
    Handler handlerAreaForecast = new Handler();
    /**
     * Re-posts itself on handlerCycle, so it keeps reloading until onDestroyView removes it.
     */
    private Runnable runnableCodeCycle;
    private LocationFragmentBinding mBinding;

    /**
     * Station code this fragment was created for, compared with detailViewModel.getIcaoCode() in
     * the ATIS observer and used to build the "af_" preference key.
     */
    private String mIcaoCode = "";

    public DetailFragment() {
    }

    /**
     * Puts only the station code and the caller into the arguments; no group id or name is stored,
     * so later getInt(GROUP_ID) calls return 0.
     */
    public static DetailFragment forIcaoCode(String station, String caller, LocationDetail locationDetail) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_LOCATION_CODE, station);
        args.putString(CALLER, caller);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the group id and name, which are read when the caller is "group" and passed on by the
     * map, NOTAM and webcam actions.
     */
    public static DetailFragment forIcaoCodeFromGroup(String station, String caller,
                                                      LocationDetail locationDetail, int groupId, String groupName) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_LOCATION_CODE, station);
        args.putString(CALLER, caller);
        args.putInt(GROUP_ID, groupId);
        args.putString(GROUP_NAME, groupName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The observer applies an area forecast only when the saved preference "af_<station>" equals
     * the forecast's area code, so forecasts for other areas are ignored. Aviation, synopsis and
     * short-term text share one budget of 750 characters, filled in that order, and the
     * "AVIATION:\n" prefix is not counted. Example: aviation 300 and synopsis 500 characters.
     * Aviation fits and leaves 450, synopsis is cut to 447 characters plus "..." (450) and leaves
     * 0, and short-term is hidden.
     */
    private void subscribeToAreaForecastModel(final AreaForecastViewModel areaForecastViewModel) {
        areaForecastViewModel.getAreaForecast().observe(getViewLifecycleOwner(), afData -> {
            // update Area Forecast
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            if (preferences.getString("af_" + mIcaoCode,"").equals(afData.getAreaCode())) {
                mBinding.areaForecastDate.setText(afData.getDate());
                mBinding.areaForecastDataProviderName.setText(afData.getDataProviderName());
                mBinding.areaForecastAreaName.setText(afData.getAreaName() + " (" + afData.getAreaCode() + ")");

                // Total number of characters shown for all parts together
                int maxAfLenght = 750;
                // The section starts hidden and each non-null part turns it back on. A part that
                // is non-null but empty still turns it on, even though its own view is set to
                // GONE.
                detailViewModel.getHasAreaForecast().set(false); // hide area forecast
                if (afData.getAviation() != null) {
                    String sAviation;
                    // Any cut part is exactly maxAfLenght long. Example: 800 characters with a
                    // budget of 750 gives substring(0, 747) plus "...".
                    if (afData.getAviation().length() > maxAfLenght) {
                        sAviation = afData.getAviation().substring(0, maxAfLenght - 3) + "...";
                    } else {
                        sAviation = afData.getAviation();
                    }
                    maxAfLenght -= sAviation.length();
                    mBinding.areaForecastAviation.setText("AVIATION:\n" + sAviation);
                    if (afData.getAviation().equals("")) {
                        mBinding.areaForecastAviation.setVisibility(View.GONE);
                    } else {
                        mBinding.areaForecastAviation.setVisibility(View.VISIBLE);
                    }
                    detailViewModel.getHasAreaForecast().set(true); // show area forecast
                } else {
                    mBinding.areaForecastAviation.setVisibility(View.GONE);
                }
                // The check that more than 25 characters remain keeps substring(0, maxAfLenght -
                // 3) from getting a negative end index. It also skips parts that would show only a
                // few characters: with 26 left, a 30-character synopsis becomes 23 characters plus
                // "...".
                if (afData.getSynopsis() != null && maxAfLenght > 25) {
                    String sSynopsis;
                    if (afData.getSynopsis().length() > maxAfLenght) {
                        sSynopsis = afData.getSynopsis().substring(0, maxAfLenght - 3) + "...";
                    } else {
                        sSynopsis = afData.getSynopsis();
                    }
                    // The short-term block comes last, so only the aviation and synopsis lengths
                    // are subtracted.
                    maxAfLenght -= sSynopsis.length();
                    mBinding.areaForecastSynopsis.setText(sSynopsis);
                    if (afData.getSynopsis().equals("")) {
                        mBinding.areaForecastSynopsis.setVisibility(View.GONE);
                    } else {
                        mBinding.areaForecastSynopsis.setVisibility(View.VISIBLE);
                    }
                    detailViewModel.getHasAreaForecast().set(true); // show area forecast
                } else {
                    mBinding.areaForecastSynopsis.setVisibility(View.GONE);
                }

                if (afData.getShortterm() != null && maxAfLenght > 25) {
                    String sShortterm;
                    if (afData.getShortterm().length() > maxAfLenght) {
                        sShortterm = afData.getShortterm().substring(0, maxAfLenght - 3) + "...";
                    } else {
                        sShortterm = afData.getShortterm();
                    }
                    mBinding.areaForecastShortterm.setText(sShortterm);
                    if (afData.getShortterm().equals("")) {
                        mBinding.areaForecastShortterm.setVisibility(View.GONE);
                    } else {
                        mBinding.areaForecastShortterm.setVisibility(View.VISIBLE);
                    }
                    detailViewModel.getHasAreaForecast().set(true); // show area forecast
                } else {
                    mBinding.areaForecastShortterm.setVisibility(View.GONE);
                }
                // Applies pending binding changes now, so the hasAreaForecast flag takes effect in
                // this frame.
                mBinding.executePendingBindings();

                // The ATIS and webcam observers make the same call when they add rows.
                detailViewModel.loadLocationDetailOnlyMetarAndTaf();


            }
        });
    }

    /**
     * Updates are skipped when the shared DetailViewModel has moved to another station. The list
     * may hold ATIS entries for several stations, so only rows whose code matches the current
     * station are added.
     */
    private void subscribeToAtisModel(final AtisViewModel atisViewModel) {
        atisViewModel.getAtisList().observe(getViewLifecycleOwner(), atisData -> {

            // Update Atis
            if (mIcaoCode.equals(detailViewModel.getIcaoCode())) {
                if (!atisData.isEmpty()) {
                    LinearLayout layoutList;
                    layoutList = mBinding.listAtis;
                    // Cleared first so repeated emissions replace the rows instead of adding to
                    // them.
                    layoutList.removeAllViews();
                    AtisAdapter mAtisAdapter = new AtisAdapter(atisData);

                    for (int i = 0; i < mAtisAdapter.getCount(); i++) {
                        if (atisData.get(i).getIcaoCode().equals(detailViewModel.getIcaoCode())) {
                            View view = mAtisAdapter.getView(i, null, layoutList);
                            layoutList.addView(view);
                        }
                    }
                    // Only this station's rows mark the location as having ATIS.
                    if (layoutList.getChildCount() > 0) {
                        if (detailViewModel.getLocationDetail().getValue() != null) {
                            detailViewModel.getLocationDetail().getValue().setHasAtis(true);
                            detailViewModel.location.notifyChange(); // the binding reads hasAtis again
                            mBinding.executePendingBindings();
                        }
                        detailViewModel.loadLocationDetailOnlyMetarAndTaf();
                    } else if (detailViewModel.getLocationDetail().getValue() != null) {
                        detailViewModel.getLocationDetail().getValue().setHasAtis(false);
                    }
                } else {
                    // An empty list also clears the ATIS flag, but the rows already shown stay in
                    // listAtis because it is only cleared when data arrives.
                    if (detailViewModel.getLocationDetail().getValue() != null) {
                        detailViewModel.getLocationDetail().getValue().setHasAtis(false);
                    }
                }
            }
        });
    }

    /**
     * Subscribes only when the view model, view owner, binding and LiveData all exist. The
     * observer accepts only data whose code matches the view model's station. It fills the
     * meteogram, runways, remarks and toolbar item states, then sets ready and stops the refresh
     * spinner.
     */
    private void subscribeToDetailModel(final DetailViewModel detailViewModel) {
        if (detailViewModel != null && getViewLifecycleOwner() != null && mBinding != null && detailViewModel.getLocationDetail() != null) {
            detailViewModel.getLocationDetail().observe(getViewLifecycleOwner(), locationData -> {
            if (locationData != null && locationData.getIcaoCode() != null && detailViewModel.getIcaoCode().equals(locationData.getIcaoCode())) {

                detailViewModel.setLocation(locationData);

                Menu mMenuTop = mBinding.toolbarTop.getMenu();
                Menu mMenuBottom = mBinding.toolbarBottom.getMenu();

                // The meteogram is drawn only when the feature is on and a forecast list exists.
                // An empty list is still drawn but dimmed to alpha 98 of 255, about 0.38.
                if (mainViewModel.useMeteogram && (locationData.getMeteogramForecasts() != null)) {

                    MeteogramProcessing meteogramProcessing = new MeteogramProcessing(mContext, mainViewModel.twoPane);
                    meteogramProcessing.generateMeteogram(locationData.getMeteogramForecasts(), locationData.getTimezone(), locationData.getDst(), locationData.getLatitude(), locationData.getLongitude());
                    // Label the meteogram type
                    mBinding.meteogramType.setText(locationData.getMeteogramType());
                    ImageView imageView = mBinding.meteogramImage;
                    imageView.setImageURI(null);
                    imageView.setImageDrawable(meteogramProcessing.getMeteogram());
                    if (locationData.getMeteogramForecasts().isEmpty()) {
                        imageView.setImageAlpha(98);// 98 -> 0.38
                    } else {
                        imageView.setImageAlpha(255); // 255 -> 1
                    }
                }
                // currentWindComponent (reset to 0 in onCreateView) picks one entry from both the
                // map list and the text list. If the index is at or past a list's size, for
                // example index 2 of a two-entry list, the previous image or text stays.
                if (mainViewModel.useRunways){
                    LinearLayout layoutList;
                    layoutList = mBinding.listRunways;
                    layoutList.removeAllViews();
                    // Runway rows are told a METAR exists only when it is present and reports
                    // itself available.
                    boolean hasMetar = (locationData.getMetar() != null && locationData.getMetar().isAvailable());
                    RunwayAdapter mRunwayAdapter = new RunwayAdapter(locationData.getRunways(), hasMetar, detailViewModel.currentWindComponent);
                    for (int i = 0; i<mRunwayAdapter.getCount();i++){
                        View view = mRunwayAdapter.getView(i,null, layoutList);
                        layoutList.addView(view);
                    }
                    if (locationData.getRunwaysMapList() != null) {
                        ImageView imageView = mBinding.runwayMapImage;
                        if (detailViewModel.currentWindComponent < locationData.getRunwaysMapList().size()) {
                            imageView.setImageURI(null);
                            imageView.setImageDrawable(locationData.getRunwaysMapList().get(detailViewModel.currentWindComponent).getMap());
                        }
                    }
                    if (locationData.getRunwaysTextList() != null) {
                        if (detailViewModel.currentWindComponent < locationData.getRunwaysTextList().size()) {
                            mBinding.runwayMapText1.setText(locationData.getRunwaysTextList().get(detailViewModel.currentWindComponent).getText1());
                            mBinding.runwayMapText2.setText(locationData.getRunwaysTextList().get(detailViewModel.currentWindComponent).getText2());
                        }
                    }
                }

                // Remarks are cleared on every update, so rows from an earlier METAR go away when
                // the new data has none.
                LinearLayout layoutList;
                layoutList = mBinding.listRemarks;
                layoutList.removeAllViews();
                if (locationData.getMetar() != null) {
                    RemarkAdapter mRemarkAdapter = new RemarkAdapter(locationData.metar.getDecodedRemarks());
                    for (int i = 0; i < mRemarkAdapter.getCount(); i++) {
                        View view = mRemarkAdapter.getView(i, null, layoutList);
                        layoutList.addView(view);
                    }
                }


                mainViewModel.setNearByLocation(locationData);

                // Looked up again on each update from the top menu's share item.
                mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(mMenuTop.findItem(R.id.share));
                // When opened from a group, the bottom add/remove shows group membership and the
                // top one, which acts on the favorites, favorite state. Otherwise both show
                // favorite state.
                if (mCaller.equals("group")) {
                    mMenuTop.findItem(R.id.add).setVisible(!locationData.isFavorite);
                    mMenuTop.findItem(R.id.remove).setVisible(locationData.isFavorite);
                    if (detailViewModel.isInGroup(detailViewModel.getGroupId())) {
                        if (mMenuBottom.findItem(R.id.add) != null) {
                            mMenuBottom.findItem(R.id.add).setVisible(false);
                            mMenuBottom.findItem(R.id.remove).setVisible(true);
                        }
                    } else {
                        if (mMenuBottom.findItem(R.id.remove) != null) {
                            mMenuBottom.findItem(R.id.add).setVisible(true);
                            mMenuBottom.findItem(R.id.remove).setVisible(false);
                        }
                    }
                } else {
                    // findItem returns null when the menu has no such item, so each add/remove
                    // pair is toggled only when the checked item exists.
                    if (locationData.isFavorite) {
                        if (mMenuTop.findItem(R.id.add) != null) {
                            mMenuTop.findItem(R.id.add).setVisible(false);
                            mMenuTop.findItem(R.id.remove).setVisible(true);
                        }
                        if (mMenuBottom.findItem(R.id.add) != null) {
                            mMenuBottom.findItem(R.id.add).setVisible(false);
                            mMenuBottom.findItem(R.id.remove).setVisible(true);
                        }
                    } else {
                        if (mMenuTop.findItem(R.id.remove) != null) {
                            mMenuTop.findItem(R.id.add).setVisible(true);
                            mMenuTop.findItem(R.id.remove).setVisible(false);
                        }
                        if (mMenuBottom.findItem(R.id.remove) != null) {
                            mMenuBottom.findItem(R.id.add).setVisible(true);
                            mMenuBottom.findItem(R.id.remove).setVisible(false);
                        }
                    }
                }
                // Draw UI (partially) on ready
                detailViewModel.ready.set(true);
                // Stops the spinner that the refresh action or a swipe turned on.
                mSwipeRefreshLayout.setRefreshing(false);

            }
        });
        }
    }

    /**
     * Each emission rebuilds listWebcams. The click callback is passed to every row so a tap opens
     * that webcam.
     */
    private void subscribeToWebcamModel(final WebcamViewModel webcamViewModel) {
        webcamViewModel.getWebcams().observe(getViewLifecycleOwner(), webcamData -> {
            // update Web Cams List
            LinearLayout layoutList;
            layoutList = mBinding.listWebcams;
            layoutList.removeAllViews();
            WebcamAdapter mWebcamAdapter = new WebcamAdapter(webcamData, mWebcamListClickCallback);
            for (int i = 0; i < mWebcamAdapter.getCount(); i++) {
                View view = mWebcamAdapter.getView(i, null, layoutList);
                layoutList.addView(view);
            }
            // Only a non-empty list triggers the METAR/TAF reload, as in the ATIS and area
            // forecast observers.
            if (!webcamData.isEmpty()) {
                detailViewModel.loadLocationDetailOnlyMetarAndTaf();
            }
            if (webcamData.isEmpty() && mContext != null) {
                // A new one-shot Handler is made on each empty emission, and none of them is
                // tracked or removed.
                Handler handler = new Handler();
                // The "no webcam found" text is posted 6000 to 6499 ms later, because nextInt(500)
                // yields 0 to 499, unless webcams have arrived in the meantime.
                handler.postDelayed(() -> {
                    if (layoutList.getChildCount() == 0) mBinding.webcamMessage.setText(mContext.getResources().getString(R.string.watch_NoWebcamFound));
                }, (new Random().nextInt(500) + 6000));
            }
        });
    }


    /**
     * The host activity is kept as the context for preferences, resources and meteogram drawing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    /**
     * The order matters. The view models get their station and reset state before the binding uses
     * them, the menus are inflated before their items are hidden or looked up, and the observers
     * are posted only after the binding exists, since every observer writes to mBinding. The
     * method also decides whether to refresh now, load once or refresh after 25 ms, and schedules
     * the periodic reload.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView;
        // The framework PreferenceManager here and the androidx one in the area forecast observer
        // both return the app's default shared preferences.
        SharedPreferences sharedPref = android.preference.PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The arguments must come from one of the factory methods; without them getArguments() is
        // null and this line throws.
        mIcaoCode = getArguments().getString(KEY_LOCATION_CODE);
        mCaller = getArguments().getString(CALLER);

        // Activity-scoped instances outlive this fragment, so the station code, wind component,
        // ready flag and area forecast flag are reset below each time a view is created.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        detailViewModel = new ViewModelProvider(requireActivity()).get(DetailViewModel.class);
        detailViewModel.setMainViewModel(mainViewModel);
        detailViewModel.setIcaoCode(mIcaoCode);
        detailViewModel.currentWindComponent = 0; // Reset the initial selected Wind Component
        // Optional view models are fetched only for enabled features and handed to
        // DetailViewModel. The webcam one is kept here only and is not passed on.
        if (mainViewModel.useNOTAMs) {
            notamViewModel = new ViewModelProvider(requireActivity()).get(NotamViewModel.class);
            detailViewModel.setNotamViewModel(notamViewModel);
        }
        if (mainViewModel.useAtis) {
            atisViewModel = new ViewModelProvider(requireActivity()).get(AtisViewModel.class);
            detailViewModel.setAtisViewModel(atisViewModel);
        }
        if (mainViewModel.useAreaForecast) {
            areaForecastViewModel = new ViewModelProvider(requireActivity()).get(AreaForecastViewModel.class);
            detailViewModel.setAreaForecastViewModel(areaForecastViewModel);
        }
        detailViewModel.getHasAreaForecast().set(false);
        if (mainViewModel.useMeteogram) {
            meteogramViewModel = new ViewModelProvider(requireActivity()).get(MeteogramViewModel.class);
            detailViewModel.setMeteogramViewModel(meteogramViewModel);
        }
        if (mainViewModel.useWebcam) {
            webcamViewModel = new ViewModelProvider(requireActivity()).get(WebcamViewModel.class);
        }

        // Stays false until the detail observer has applied data for this station.
        detailViewModel.ready.set(false);
        mainViewModel.setBack(false);

        // Group id and name are stored only for the group caller; the menus and back navigation
        // read them from the view model.
        if (mCaller.equals("group")) {
            detailViewModel.setGroupId(getArguments().getInt(GROUP_ID));
            detailViewModel.setGroupName(getArguments().getString(GROUP_NAME));
        }

        // The menus are inflated here so the detail observer can later find the add, remove and
        // share items in them.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.location_fragment, container, false);
        mBinding.toolbarTop.inflateMenu(R.menu.detail_top);
        mBinding.toolbarBottom.inflateMenu(R.menu.detail_bottom);

        mBinding.setViewModel(detailViewModel);
        mBinding.setMainViewModel(mainViewModel);

        // Reset Webcam List on refresh
        if (mainViewModel.useWebcam) {
            mBinding.listWebcams.removeAllViews();
        }

        // Opens an external web page for the current station code with an ACTION_VIEW intent.
        mBinding.stationUrl.setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.airnav.com/airport/" + detailViewModel.getIcaoCode()));
            startActivity(i);
        });
        mBinding.stationUrl.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.stationUrl.setHighlightColor(Color.TRANSPARENT);

        // Like the other navigation calls, this casts the host to MainActivity, so the fragment
        // must live in that activity.
        mBinding.areaForecastFulltext.setOnClickListener(view -> {
            ((MainActivity) getActivity()).showAreaForecast(mIcaoCode);
        });

        // In two-pane layouts the back icon is hidden unless the screen was opened from a group.
        if (((MainActivity) getActivity()).isTwoPane() && !mCaller.equals("group")) {
            mBinding.toolbarTop.setNavigationIcon(null);
        }

        if (!mainViewModel.useNOTAMs) {
            mBinding.toolbarTop.getMenu().findItem(R.id.notam).setVisible(false);
        }

        // Each subscription runs only if the view still exists when its delay ends; otherwise it
        // is skipped and never retried.
        Runnable runnableDetails = () -> {
            if (getView() != null) {
              subscribeToDetailModel(detailViewModel);
            }
        };
        handlerDetails.postDelayed(runnableDetails, 150);

        if (mainViewModel.useWebcam) {
            Runnable runnableWebcam = () -> {
                if (getView() != null) {
                    subscribeToWebcamModel(webcamViewModel);
                }
            };
            handlerWebcam.postDelayed(runnableWebcam, 450);
            // Webcams are cleared right away, while the observer attaches 450 ms later.
            detailViewModel.clearWebcams();
        }

        if (mainViewModel.useAtis) {
            Runnable runnableAtis = () -> {
                if (getView() != null) {
                    subscribeToAtisModel(atisViewModel);
                }
            };
            handlerAtis.postDelayed(runnableAtis, 300);
        }

        if (mainViewModel.useAreaForecast){
            Runnable runnableAreaForecast = () -> {
                if (getView() != null) {
                    subscribeToAreaForecastModel(areaForecastViewModel);
                }
            };
            handlerAreaForecast.postDelayed(runnableAreaForecast,600);
        }

        mSwipeRefreshLayout = mBinding.swipeRefresh;
        mSwipeRefreshLayout.setRefreshing(false);
        // A swipe refreshes with the 2000 value used by the toolbar refresh action.
        mSwipeRefreshLayout.setOnRefreshListener(() ->
                detailViewModel.refresh(detailViewModel.icaoCode, 2000)
        );

        // Marks the navigation as a back action, then returns to the screen named by the caller.
        // Group screens get the group id and name back.
        mBinding.toolbarTop.setNavigationOnClickListener(view -> {
            mainViewModel.setBack(true);
            switch (mCaller) {
                case "nearByList":
                    ((MainActivity) getActivity()).showNearByList();
                    break;
                case "mainList":
                    ((MainActivity) getActivity()).showDefaultList();
                    break;
                case "nearByMap":
                    ((MainActivity) getActivity()).showNearByMap();
                    break;
                case "group":
                    ((MainActivity) getActivity()).showGroup(detailViewModel.getGroupId(), detailViewModel.getGroupName());
                    break;
                default:
                    ((MainActivity) getActivity()).showDefaultList();
                    break;
            }
        });

        // The top toolbar's add/remove act on the favorites record, even when opened from a
        // group. Only the bottom toolbar switches to group items.
        mBinding.toolbarTop.setOnMenuItemClickListener(item -> {
            // Unlike the bottom toolbar, unknown items return false here, so items this switch
            // does not handle are not consumed.
            switch (item.getItemId()) {
                case R.id.add:
                    detailViewModel.insertRecord(detailViewModel.getIcaoCode());
                    Toast.makeText(getActivity(), getResources().getString(R.string.toast_add, detailViewModel.getIcaoCode()), Toast.LENGTH_SHORT).show();
                    break;
                case R.id.remove:
                    detailViewModel.deleteRecord(detailViewModel.getIcaoCode());
                    Toast.makeText(getActivity(), getResources().getString(R.string.toast_remove, detailViewModel.getIcaoCode()), Toast.LENGTH_SHORT).show();
                    break;
                case R.id.map:
                    if (mCaller.equals("group")) {
                        ((MainActivity) getActivity()).showLocationDetailMap(detailViewModel.getIcaoCode(), mCaller, getArguments().getInt(GROUP_ID), getArguments().getString(GROUP_NAME));
                    } else {
                        ((MainActivity) getActivity()).showLocationDetailMap(detailViewModel.getIcaoCode(), mCaller);
                    }
                    break;
                case R.id.nearby:
                    // Opening the nearby list from this action sets the nearby type to "station"
                    // first.
                    mainViewModel.nearByType = "station";
                    ((MainActivity) getActivity()).showNearByList();
                    break;
                case R.id.notam:

                    // Non-group callers pass 0 and "" as the group id and name.
                    if (mCaller.equals("group")) {
                        ((MainActivity) getActivity()).showNotams(detailViewModel.getIcaoCode(), mCaller, getArguments().getInt(GROUP_ID), getArguments().getString(GROUP_NAME));
                    } else {
                        ((MainActivity) getActivity()).showNotams(detailViewModel.getIcaoCode(), mCaller, 0, "");
                    }
                    break;

                case R.id.share:
                    // The shared text has a METAR section then a TAF section, each titled and
                    // underlined with dashes, and each left out when its raw text is missing. If
                    // both are missing, an empty text is still shared.
                    if (detailViewModel.location != null && detailViewModel.location.get() != null) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        String ms = "";
                        if (Objects.requireNonNull(detailViewModel.location.get()).metar != null && Objects.requireNonNull(detailViewModel.location.get()).metar.raw_text != null) {
                            ms = "METAR"
                                    + "\n----------\n"
                                    + Objects.requireNonNull(detailViewModel.location.get()).metar.raw_text
                                    + "\n\n";
                        }
                        ms += (Objects.requireNonNull(detailViewModel.location.get()).taf != null && Objects.requireNonNull(detailViewModel.location.get()).taf.raw_text != null)
                                ? "TAF"
                                + "\n----------\n"
                                + Objects.requireNonNull(detailViewModel.location.get()).taf.raw_text
                                : "";
                        intent.putExtra(Intent.EXTRA_TEXT, ms);
                        startActivity(Intent.createChooser(intent, "Metar/Taf"));
                    }
                    break;
                default:
                    return false;
            }

            return true;
        });

        // Add and remove change group membership for the group caller and favorites otherwise.
        // Every item, handled or not, returns true.
        mBinding.toolbarBottom.setOnMenuItemClickListener((MenuItem item) -> {
            switch (item.getItemId()) {

                case R.id.add:
                    if (mCaller.equals("group")) {
                        detailViewModel.insertGroupItem(detailViewModel.getIcaoCode(), detailViewModel.getGroupId());
                        Toast.makeText(getActivity(), getResources().getString(R.string.toast_added_to_group, detailViewModel.getIcaoCode(), detailViewModel.getGroupName()), Toast.LENGTH_SHORT).show();
                    } else {
                        detailViewModel.insertRecord(detailViewModel.getIcaoCode());
                        Toast.makeText(getActivity(), getResources().getString(R.string.toast_add, detailViewModel.getIcaoCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.remove:
                    if (mCaller.equals("group")) {
                        detailViewModel.deleteGroupItem(detailViewModel.getIcaoCode(), detailViewModel.getGroupId());
                        Toast.makeText(getActivity(), getResources().getString(R.string.toast_removed_from_group, detailViewModel.getIcaoCode(), detailViewModel.getGroupName()), Toast.LENGTH_SHORT).show();
                    } else {
                        detailViewModel.deleteRecord(detailViewModel.getIcaoCode());
                        Toast.makeText(getActivity(), getResources().getString(R.string.toast_remove, detailViewModel.getIcaoCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.refresh:
                    // The spinner is turned on only if it is not already on, then the same refresh
                    // as a swipe runs.
                    if (!mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(true);
                    detailViewModel.refresh(detailViewModel.getIcaoCode(), 2000);
                    break;
            }

            return true;
        });

        // Refreshes at once with 60000 unless the caller is "init". A "searchList" caller always
        // refreshes; other callers refresh only when automatic loading is not disabled.
        if (!mCaller.equals("init") && (mCaller.equals("searchList") || !sharedPref.getBoolean("disable_automatic_loading_general", false))) {
            mSwipeRefreshLayout.setRefreshing(false);
            detailViewModel.refresh(detailViewModel.icaoCode, 60000);
        }

        // With automatic loading disabled, the detail is loaded once. Otherwise a refresh with
        // 2000 follows after 25 ms, so a non-init caller with loading on gets two refresh calls,
        // the 60000 one above and this one.
        if (sharedPref.getBoolean("disable_automatic_loading_general", false)) {
            detailViewModel.loadLocationDetail();

        } else { // reload the Detail
            Handler handlerLocationDetailView = new Handler();
            handlerLocationDetailView.postDelayed(() -> detailViewModel.refresh(detailViewModel.icaoCode, 2000), 25);
        }

        // Execute a refresh
        runnableCodeCycle = () -> {
            detailViewModel.loadLocationDetail();
            // Go another refresh in 15 seconds
            handlerCycle.postDelayed(runnableCodeCycle, 15000);
        };
        handlerCycle.postDelayed(runnableCodeCycle, 60000);

        // Clear previous NOTAMs
        if (mainViewModel.useNOTAMs) {
            // Clears NOTAMs left from an earlier station; the flag check matters because
            // notamViewModel is null when the feature is off.
            notamViewModel.emptyNotams();
        }

        // Enable swipe in landscape mode (for reserved area in gapless screens)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int navigationMode = Settings.Secure.getInt(getActivity().getContentResolver(), "navigation_mode", 0);
            final boolean gesturalMode = (navigationMode == 2); // 2: gestural navigation
            ViewCompat.setOnApplyWindowInsetsListener(mBinding.swipeRefresh, (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                // if gestural mode, there is a need to enable full swiping area from side
                // to side, except taskBar on bottom.
                if (gesturalMode && insets.right > 0) {
                    // Only right padding is applied, and only in gestural mode, so the other edges
                    // keep the full swipe area.
                    v.setPadding(0, 0, insets.right, 0);
                }
                // Returning CONSUMED keeps child views from receiving these insets.
                return WindowInsetsCompat.CONSUMED;
            });
        }

        rootView = mBinding.getRoot();
        return rootView;
    }

    /**
     * Removing the cycle runnable stops the periodic reload; without it the loop would keep
     * posting after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handlerCycle.removeCallbacks(runnableCodeCycle);
    }

    // Callbacks
    private final WebcamListClickCallback mWebcamListClickCallback = (webcam, pos) -> {
        webcamViewModel.setWebcam(webcam);
        webcamViewModel.setPos(pos);
        ((MainActivity) getActivity()).showWebcam(detailViewModel.getIcaoCode(), mCaller, pos, getArguments().getInt(GROUP_ID), getArguments().getString(GROUP_NAME));
    };

    /**
     * Adds nothing beyond the superclass; cleanup happens in onDestroyView.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
