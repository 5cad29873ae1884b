/*
 * Shows one webcam image from the activity-scoped webcam list, with its name, age, distance and a
 * "position of total (code)" title, and pages through that list when the user swipes left or right
 * on the image. The current index lives in WebcamViewModel: onCreate seeds it from the arguments,
 * and each swipe, observer callback or timer tick then redraws from the list at that index through
 * setContent. A Handler reloads the webcam every 15000 ms from onCreateView until onDestroyView
 * removes the callback.
 */
package com.evsavio.android.aeroweather.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.Webcam;
import com.evsavio.android.aeroweather.ui.listener.OnSwipeTouchListener;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;
import com.evsavio.android.aeroweather.viewmodel.WebcamViewModel;

import java.util.List;

public class WebcamFragment extends Fragment {

    private static String TAG = WebcamFragment.class.getSimpleName();
    private boolean DEBUG = false;

    private static final String ARG_ICAO_CODE = "icao_code";
    private static final String ARG_CALLER = "caller";
    private static final String ARG_WEBCAM_POS = "webcam_pos";
    private static final String ARG_GROUP_ID = "groupId";
    private static final String ARG_GROUP_NAME = "groupName";

    private String mIcaoCode;
    private String mCaller;
    private int mWebcamPos;

    Webcam mWebcam;

    private MainViewModel mMainViewModel;
    private WebcamViewModel mWebcamViewModel;

    Toolbar mToolbarTop;

    ImageView mImage;
    TextView mSourceTextView;
    TextView mAgeView;
    TextView mDistanceView;

    Handler mHandler = new Handler();
    private Runnable mRunnableCode;

    /**
     * All five values go into the argument bundle so they survive fragment re-creation; the group
     * id and name are read back only when the top navigation button is clicked.
     */
    public static WebcamFragment newInstance(String icaoCode, String caller, int webcamPos, int groupdId, String groupName) {
        WebcamFragment fragment = new WebcamFragment();

        Bundle args = new Bundle();
        args.putString(ARG_ICAO_CODE, icaoCode);
        args.putString(ARG_CALLER, caller);
        args.putInt(ARG_WEBCAM_POS, webcamPos);
        args.putInt(ARG_GROUP_ID, groupdId);
        args.putString(ARG_GROUP_NAME, groupName);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, mIcaoCode and mCaller stay null and mWebcamPos stays 0.
        if (getArguments() != null) {
            mIcaoCode = getArguments().getString(ARG_ICAO_CODE);
            mCaller = getArguments().getString(ARG_CALLER);
            mWebcamPos = getArguments().getInt(ARG_WEBCAM_POS);
        }

        // Both view models are scoped to the activity, where the detail put the chosen webcam.
        mMainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        mWebcamViewModel = new ViewModelProvider(requireActivity()).get(WebcamViewModel.class);
        // Overwrites whatever index the shared view model held, so a new fragment starts at the
        // requested webcam; mWebcam is set here only if the list is already loaded and the index
        // is in range, otherwise setContent or the observer fills it later.
        mWebcamViewModel.setPos(mWebcamPos);
        if(mWebcamViewModel.getWebcams() != null
                && mWebcamViewModel.getWebcams().getValue() != null
                && (mWebcamViewModel.getPos() < mWebcamViewModel.getWebcams().getValue().size()))
            mWebcam = mWebcamViewModel.getWebcams().getValue().get(mWebcamViewModel.getPos());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.webcam_fragment, container, false);

        mImage = view.findViewById(R.id.image);
        mSourceTextView = view.findViewById(R.id.name);
        mAgeView = view.findViewById(R.id.age);
        mDistanceView = view.findViewById(R.id.distance);

        mToolbarTop = view.findViewById(R.id.toolbar_top);
        // Casts the host to MainActivity and asks it to show the location from the stored code,
        // caller and group arguments, passing null as the third value.
        mToolbarTop.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).showLocationByIcaoCodeFromGroup(
                        mIcaoCode,
                        mCaller,
                        null,
                        getArguments().getInt(ARG_GROUP_ID),
                        getArguments().getString(ARG_GROUP_NAME)
                );
            }
        });

        Toolbar toolbar = view.findViewById(R.id.toolbar_bottom);
        toolbar.setTitle("");
        toolbar.inflateMenu(R.menu.webcam_bottom);
        // Only the refresh item does anything, but returning true marks every menu click as
        // handled.
        toolbar.setOnMenuItemClickListener( (MenuItem item) -> {
            if(item.getItemId() == R.id.refresh){
                refreshWebcam();
            }
            return true;
        });

        // Drawing before subscribing shows an already-loaded list at once; the observer redraws
        // when the list changes.
        setContent();
        subscribeToWebcamModel(mWebcamViewModel);

        mImage.setOnTouchListener(new OnSwipeTouchListener(getActivity()){
            @Override
            public void onSwipeRight() {
                if (isEmpty()) return;
                // Moves back one and wraps: with 4 webcams, index 2 becomes 1 and index 0 becomes
                // 3; an index past the end, as after the list shrinks, also resets to the last
                // entry.
                if(mWebcamViewModel.getPos() == 0 || mWebcamViewModel.getPos() > mWebcamViewModel.getWebcams().getValue().size()-1){
                    mWebcamViewModel.setPos(mWebcamViewModel.getWebcams().getValue().size()-1);
                }else {
                    mWebcamViewModel.setPos(mWebcamViewModel.getPos()-1);
                }
                setContent();
            }
            @Override
            public void onSwipeLeft() {
                if (isEmpty()) return;
                // Moves forward one and wraps: with 4 webcams, index 3 (or anything beyond)
                // becomes 0.
                if(mWebcamViewModel.getPos() >= mWebcamViewModel.getWebcams().getValue().size()-1){
                    mWebcamViewModel.setPos(0);
                }else {
                    mWebcamViewModel.setPos(mWebcamViewModel.getPos()+1);
                }
                setContent();
            }
            @Override
            public void onSwipeBottom() { }
            @Override
            public void onSwipeTop() { }
        });
        // The runnable posts itself again at the end of each run, so it repeats every 15000 ms
        // until removed.
        mRunnableCode = () -> {
            mWebcamViewModel.loadWebcam(mIcaoCode);
            mWebcam = mWebcamViewModel.getWebcam();
            setContent();
            mHandler.postDelayed(mRunnableCode, 15000);
        };
        mHandler.postDelayed(mRunnableCode, 15000);

        return view;
    }

    /** With no webcam to page to, a swipe does nothing. */
    private boolean isEmpty() {
        List<Webcam> webcams = mWebcamViewModel.getWebcams().getValue();
        return webcams == null || webcams.isEmpty();
    }

    private void refreshWebcam(){
        // A manual refresh is skipped unless the view model reports more than 15000 since the last
        // update, the same figure as the timer delay.
        if(mWebcamViewModel.getPeriodLastUpdateWebcam(mIcaoCode) > 15000){
            mWebcamViewModel.refreshWebcam(mIcaoCode);
        }
    }

    private void setContent(){
        // When the list is null or the index is out of range, nothing is redrawn and the views
        // keep their previous content.
        if( mWebcamViewModel.getWebcams().getValue() != null
                && (mWebcamViewModel.getPos() < mWebcamViewModel.getWebcams().getValue().size())){
            mWebcam = mWebcamViewModel.getWebcams().getValue().get(mWebcamViewModel.getPos());
            mImage.setImageDrawable(mWebcam.getImage());
            mSourceTextView.setText(mWebcam.getName());
            mAgeView.setText(mWebcam.getAgeLong());
            mDistanceView.setText(mWebcam.getDistanceShort());
            // Age text is green for a valid webcam and red otherwise.
            if(mWebcam.isValid()){
                mAgeView.setTextColor(getActivity().getResources().getColor(R.color.green));
            }else{
                mAgeView.setTextColor(getActivity().getResources().getColor(R.color.red));
            }

            // With index 1 in a list of 5, the title reads "2", the notam_of string, "5", then the
            // code in parentheses.
            String title = (mWebcamViewModel.getPos() + 1) +
                    " " + getActivity().getResources().getString(R.string.notam_of) +
                    " " + mWebcamViewModel.getWebcams().getValue().size() +
                    "  (" + mIcaoCode + ")";
            mToolbarTop.setTitle(title);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the repeating reload, which would otherwise keep running and touching views after
        // they are gone.
        mHandler.removeCallbacks(mRunnableCode);
    }

    private void subscribeToWebcamModel(final WebcamViewModel model) {
        // Bound to the view lifecycle so the observer stops with the view; setContent then
        // replaces mWebcam with the list entry whenever the index is valid.
        model.getWebcams().observe(this.getViewLifecycleOwner(), webcams -> {
            mWebcam = mWebcamViewModel.getWebcam();
            setContent();
        });
    }
}
