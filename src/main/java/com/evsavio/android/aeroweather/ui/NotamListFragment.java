/*
 * Shows the NOTAMs for one ICAO location as a scrollable list. The list is backed by an
 * activity-scoped NotamViewModel whose LiveData drives the adapter, the "shown / max" counter and
 * the empty-state text. The factory puts the location code, caller and group into the arguments.
 * onCreate copies the code and caller into fields, while the navigation handlers read the group id
 * and name back from the arguments. onCreateView clears the model's loaded flag, asks the model to
 * load and refresh, and subscribes. The click callback saves the clicked row's position before
 * opening a detail, and the first delivery to a new view scrolls back to that position.
 */
package com.evsavio.android.aeroweather.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.Notam;
import com.evsavio.android.aeroweather.ui.adapter.NotamListAdapter;
import com.evsavio.android.aeroweather.ui.callback.NotamListClickCallback;
import com.evsavio.android.aeroweather.ui.dummy.DummyContent;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;
import com.evsavio.android.aeroweather.viewmodel.NotamViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class NotamListFragment extends Fragment {
    // DEBUG
    final static String TAG = "NotamListFragment";
    final static boolean DEBUG = false;

    private static final String KEY_LOCATION_CODE = "locationCode";
    private static final String CALLER= "caller";

    /**
     * Stays "" when the fragment has no arguments. If an argument key is missing, Bundle.getString
     * returns null instead.
     */
    private String mIcaoCode = "";

    private NotamViewModel notamViewModel;
    private DetailViewModel detailViewModel;
    private NotamListAdapter mNotamListAdapter;
    private TextView mCounter;
    private String caller = "";
    /**
     * This is reset to false on every view creation. Only the first list delivery to a new view
     * scrolls to the saved position, so later deliveries after sorting or hiding leave the scroll
     * where the user put it.
     */
    private boolean isListSetToPosition = false;

    private static final String GROUP_NAME = "groupName";
    private static final String GROUP_ID = "groupId";

    /**
     * Get an instance of the NotamListFragment for a location by its ICAO code
     * @param icaoCode  Parameter 1.
     * @return A new instance of fragment NotamListFragment.
     */
    public static NotamListFragment forIcaoCode(String icaoCode, String caller, int groupId, String groupName) {
        NotamListFragment fragment = new NotamListFragment();
        // The group id and name are kept only in the arguments, so the navigation handlers always
        // read them from there rather than from fields.
        Bundle args = new Bundle();
        args.putString(KEY_LOCATION_CODE, icaoCode);
        args.putString(CALLER, caller);
        args.putInt(GROUP_ID, groupId);
        args.putString(GROUP_NAME, groupName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mIcaoCode and caller keep their "" defaults, and the toolbar title
        // and model requests use an empty code.
        if (getArguments() != null) {
            mIcaoCode = getArguments().getString(KEY_LOCATION_CODE);
            caller = getArguments().getString(CALLER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.notam_list_fragment, container, false);
        TextView noDataText = view.findViewById(R.id.no_data);
        NestedScrollView dataScroll = view.findViewById(R.id.scroll_view);
        // Both views start hidden so that nothing flashes before the observer's first delivery
        // decides which one to show.
        noDataText.setVisibility(View.INVISIBLE);
        dataScroll.setVisibility(View.INVISIBLE);

        // Needed for some preferences
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Both sort buttons share this editor. Each click stores the order and applies it
        // asynchronously before reloading.
        final SharedPreferences.Editor ed = defaultPrefs.edit();
        // Scoped to the activity, so the same instance keeps the saved position and the selected
        // NOTAM after this view is destroyed. The click callback below fetches the same instance.
        notamViewModel = new ViewModelProvider(getActivity()).get(NotamViewModel.class);
        detailViewModel = new ViewModelProvider(getActivity()).get(DetailViewModel.class);
        // Cleared so that the first delivery, even an empty one, shows the list area rather than
        // the no-data text. The observer sets the flag to true afterwards. For example, an empty
        // first delivery shows the empty list, and an empty second delivery shows the no-data
        // text.
        notamViewModel.setLoaded(false);
        isListSetToPosition = false;
        loadNotams();

        // Toolbar
        Toolbar toolbar = view.findViewById(R.id.toolbar_top);
        toolbar.inflateMenu(R.menu.notam_top);
        toolbar.setTitle(getString(R.string.notams) + " (" + mIcaoCode + ")");
        // Returns to the location screen for the same code, caller and group. The group values are
        // taken from the arguments.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ( (MainActivity) getActivity()).showLocationByIcaoCodeFromGroup(mIcaoCode, caller, null,
                         getArguments().getInt(GROUP_ID), getArguments().getString(GROUP_NAME));
            }
        });
        toolbar.setOnMenuItemClickListener(item -> {
            item.getItemId();
            return true;
        });

        // BOTTOM TOOLBAR
        Toolbar toolbarBottom = view.findViewById(R.id.toolbar_bottom);
        toolbarBottom.setTitle("");
        toolbarBottom.inflateMenu(R.menu.notam_list_bottom);
        toolbarBottom.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.filter: {
                    // Any existing dialog tagged "notamFilter" is removed in the same transaction,
                    // so at most one filter dialog is shown. Adding the transaction to the back
                    // stack lets Back dismiss the dialog.
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    Fragment prev = getFragmentManager().findFragmentByTag("notamFilter");
                    if (prev != null) {
                        transaction.remove(prev);
                    }
                    transaction.addToBackStack(null);
                    DialogFragment dialogFragment = NotamFilterFragment.newInstance(mIcaoCode);
                    dialogFragment.show(transaction, "notamFilter");
                    break;
                }
                case R.id.refresh:
                    refreshNotams();
                    break;
            }
            return true;
        });


        RadioButton bySubject = view.findViewById(R.id.subject);
        bySubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed.putString("sortorderNotams", "subject");
                ed.apply();
                loadNotams();
            }
        });
        RadioButton latestFirst = view.findViewById(R.id.latest);
        latestFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ed.putString("sortorderNotams", "latest");
                ed.apply();
                loadNotams();
            }
        });
        // The radio state is restored from the stored order, which defaults to "subject". Any
        // other stored value leaves both buttons as the layout sets them.
        if (defaultPrefs.getString("sortorderNotams", "subject").equals("subject")) {
            latestFirst.setChecked(false);
            bySubject.setChecked(true);
        }
        if (defaultPrefs.getString("sortorderNotams", "subject").equals("latest")) {
            latestFirst.setChecked(true);
            bySubject.setChecked(false);
        }

        // The adapter starts with an empty list, and the real data only arrives through the
        // observer below.
        List<Notam> initialNotams = new ArrayList<>();
        mNotamListAdapter = new NotamListAdapter(initialNotams, mNotamListClickCallback, notamViewModel, getContext());
        final RecyclerView notamList = view.findViewById(R.id.list);
        notamList.setAdapter(mNotamListAdapter);
        mNotamListAdapter.setData(initialNotams);
        mCounter = (TextView) view.findViewById(R.id.counter);


        // Called after the load at view creation. The model receives a one-minute cache validity
        // from refreshNotams.
        refreshNotams();

        notamViewModel.getNotams().observe(getViewLifecycleOwner(), notams -> {
            mNotamListAdapter.setData(notams);
            // The counter shows the delivered count against the model's maximum. For example, 12
            // delivered out of 40 reads "12 / 40".
            mCounter.setText(String.format("%d / %d", notams.size(), notamViewModel.getNotamsMax().getValue()));
            if ((notams.size() <= 0) && (notamViewModel.isLoaded())) {
                noDataText.setVisibility(View.VISIBLE);
                dataScroll.setVisibility(View.INVISIBLE);
            }
            else {
                noDataText.setVisibility(View.INVISIBLE);
                dataScroll.setVisibility(View.VISIBLE);
            }
            // After the first delivery, the saved position is applied only once for this view.
            if (isListSetToPosition == false) {
                notamList.scrollToPosition(notamViewModel.getPosition());
                isListSetToPosition = true;
            }
            notamViewModel.setLoaded(true);
        });


        // INSETS ON FRAGMENT SIDES
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean gestureNavigation = false;
            // The setting is read once, when the view is created. A value of 2 marks gesture
            // navigation, and a missing setting counts as 0.
            int navigationMode = Settings.Secure.getInt(getActivity().getContentResolver(), "navigation_mode", 0);
            if (navigationMode == 2) {
                // Gesture navigation has been enabled
                gestureNavigation = true;
            }
            final boolean finalGestureNavigation = gestureNavigation;
            // With gesture navigation and a non-zero right inset, the scroll view is padded on the
            // right by that inset. Otherwise its padding stays unchanged. Returning CONSUMED stops
            // the insets from reaching child views.
            ViewCompat.setOnApplyWindowInsetsListener(dataScroll, (v, insetsCompat) -> {
                Insets systemInsets = insetsCompat.getInsets(
                        WindowInsetsCompat.Type.systemBars() |
                                WindowInsetsCompat.Type.displayCutout());

                if (finalGestureNavigation && systemInsets.right > 0) {
                    v.setPadding(0, 0, systemInsets.right, 0);
                }
                return WindowInsetsCompat.CONSUMED;
            });
        }

        return view;
    }

    public void loadNotams() {
        notamViewModel.loadNotams(mIcaoCode);
    }

    private void refreshNotams() {
        // The cache validity is in milliseconds, so 60000 equals one minute.
        int cacheValid = 60000;
        notamViewModel.refreshNotams(mIcaoCode, cacheValid);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(DummyContent.DummyItem item);
    }

    private final NotamListClickCallback mNotamListClickCallback = new NotamListClickCallback() {
        @Override
        public void onClick(Notam notam) {
            // Clicks act only while the fragment is at least STARTED, so taps delivered during
            // teardown do nothing.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                NotamViewModel notamViewModel = new ViewModelProvider(getActivity()).get(NotamViewModel.class);
                notamViewModel.setNotam(notam);

                // The position is found by a linear search for the clicked NOTAM's id in the
                // adapter's current list, and it falls back to 0 if the id is not found. For
                // example, a click on the third row stores 2.
                List<? extends Notam> notams = mNotamListAdapter.getmNotams();
                int currentPosition = 0;
                for (int i = 0; i < notams.size(); i++) {
                    if (notams.get(i).getNotamId().equals(notam.getNotamId())) {
                        currentPosition = i;
                        break;
                    }
                }
                // This is the same activity-scoped model, so the next view created here scrolls
                // back to this row.
                NotamListFragment.this.notamViewModel.setPosition(currentPosition);

                ((MainActivity)requireActivity()).showNotamDetail(notam.getNotamId(), getArguments().getString(CALLER),
                        getArguments().getInt(GROUP_ID), getArguments().getString(GROUP_NAME));
            }
        }

        @Override
        public void onTouch(Notam notam) {
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {

            }
        }

        @Override
        public void onToggleItem(Notam notam) {
            // Flips the hide state on the object and records it in the model by id.
            // notifyDataSetChanged redraws every row because no single changed row is reported.
            if (notam.isHide()) {
                notam.setHide(false);
                notamViewModel.setHide(notam.getNotamId(), false);
            } else {
                notam.setHide(true);
                notamViewModel.setHide(notam.getNotamId(), true);
            }
            mNotamListAdapter.notifyDataSetChanged();
        }
    };
}
