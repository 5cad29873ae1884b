/*
 * Full-screen dialog that edits the NOTAM filter settings in default SharedPreferences: VFR and
 * IFR traffic flags and a period string, one of active, 2h, 4h, 12h, 24h or all. Each control
 * writes its key with apply as soon as it changes, and on opening the controls are set from the
 * stored values, with defaults of false and "all". On dismissal, whether from the navigation icon
 * or any menu item, refreshNotams is called on the activity's NotamViewModel with the ICAO code
 * from the arguments.
 */
package com.evsavio.android.aeroweather.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.NotamViewModel;

public class NotamFilterFragment extends DialogFragment {

    private static final String ICAOCODE = "icaoCode";
    /**
     * Comes from newInstance's arguments and stays null without them; onDismiss passes it to
     * refreshNotams.
     */
    private String mIcaoCode;
    private boolean DEBUG = false;

    private static String TAG = "NotamFilterFragment";

    public NotamFilterFragment() {
        // Required empty public constructor
    }

    public static NotamFilterFragment newInstance(String icaoCode) {
        NotamFilterFragment fragment = new NotamFilterFragment();
        Bundle args = new Bundle();
        args.putString(ICAOCODE, icaoCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIcaoCode = getArguments().getString(ICAOCODE);
            if (DEBUG) Log.i(TAG, mIcaoCode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A single editor is shared by every listener below, and each write is followed by its own
        // apply.
        SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor mEditor;
        mEditor = mPreferences.edit();

        View view = inflater.inflate(R.layout.notam_filter_fragment, container, false);

        // Toolbar
        Toolbar toolbarTop = view.findViewById(R.id.toolbar);
        toolbarTop.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        toolbarTop.setTitle("Filter");
        // Every menu item dismisses, so onDismiss triggers the refresh.
        toolbarTop.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                dismiss();
                return true;
            }
        });

        CheckBox checkVfr = view.findViewById(R.id.notam_filter_trafic_vfr);
        // Click listeners only fire on user taps, so the setChecked calls that load the stored
        // values below do not write them back.
        checkVfr.setOnClickListener(view1 -> {
            if (((CheckBox)view1).isChecked()) {
                mEditor.putBoolean("notam_filter_trafic_vfr", true);
                mEditor.apply();
            } else {
                mEditor.putBoolean("notam_filter_trafic_vfr", false);
                mEditor.apply();
            }
        });
        CheckBox checkIfr = view.findViewById(R.id.notam_filter_trafic_ifr);
        checkIfr.setOnClickListener(view1 -> {
            if (((CheckBox)view1).isChecked()) {
                mEditor.putBoolean("notam_filter_trafic_ifr", true);
                mEditor.apply();
            } else {
                mEditor.putBoolean("notam_filter_trafic_ifr", false);
                mEditor.apply();
            }
        });

        RadioGroup radioGroup = view.findViewById(R.id.notam_filter_period);
        // This listener is registered before the stored period is loaded, so checking a button
        // below fires it and writes back the value just read.
        radioGroup.setOnCheckedChangeListener((radioGroup1, id) -> {
            if (id == R.id.notam_filter_period_active) {
                mEditor.putString("notam_filter_period", "active");
                mEditor.apply();
            } else if (id == R.id.notam_filter_period_2h) {
                mEditor.putString("notam_filter_period", "2h");
                mEditor.apply();
            } else if (id == R.id.notam_filter_period_4h) {
                mEditor.putString("notam_filter_period", "4h");
                mEditor.apply();
            } else if (id == R.id.notam_filter_period_12h) {
                mEditor.putString("notam_filter_period", "12h");
                mEditor.apply();
            } else if (id == R.id.notam_filter_period_24h) {
                mEditor.putString("notam_filter_period", "24h");
                mEditor.apply();
            } else if (id == R.id.notam_filter_period_all) {
                mEditor.putString("notam_filter_period", "all");
                mEditor.apply();
            }
        });

        // Load preferences
        checkVfr.setChecked(mPreferences.getBoolean("notam_filter_trafic_vfr", false));
        checkIfr.setChecked(mPreferences.getBoolean("notam_filter_trafic_ifr", false));
        RadioButton iActive  = view.findViewById(R.id.notam_filter_period_active);
        RadioButton i2h      = view.findViewById(R.id.notam_filter_period_2h);
        RadioButton i4h      = view.findViewById(R.id.notam_filter_period_4h);
        RadioButton i12h     = view.findViewById(R.id.notam_filter_period_12h);
        RadioButton i24h     = view.findViewById(R.id.notam_filter_period_24h);
        RadioButton iAll     = view.findViewById(R.id.notam_filter_period_all);
        // A stored string that matches no case leaves the buttons as the layout sets them, and
        // nothing is written.
        switch (mPreferences.getString("notam_filter_period", "all")) {
            case "active":
                iActive.setChecked(true);
                i2h.setChecked(false);
                i4h.setChecked(false);
                i12h.setChecked(false);
                i24h.setChecked(false);
                iAll.setChecked(false);
                break;
            case "2h":
                iActive.setChecked(false);
                i2h.setChecked(true);
                i4h.setChecked(false);
                i12h.setChecked(false);
                i24h.setChecked(false);
                iAll.setChecked(false);
                break;
            case "4h":
                iActive.setChecked(false);
                i2h.setChecked(false);
                i4h.setChecked(true);
                i12h.setChecked(false);
                i24h.setChecked(false);
                iAll.setChecked(false);
                break;
            case "12h":
                iActive.setChecked(false);
                i2h.setChecked(false);
                i4h.setChecked(false);
                i12h.setChecked(true);
                i24h.setChecked(false);
                iAll.setChecked(false);
                break;
            case "24h":
                iActive.setChecked(false);
                i2h.setChecked(false);
                i4h.setChecked(false);
                i12h.setChecked(false);
                i24h.setChecked(true);
                iAll.setChecked(false);
                break;
            case "all":
                iActive.setChecked(false);
                i2h.setChecked(false);
                i4h.setChecked(false);
                i12h.setChecked(false);
                i24h.setChecked(false);
                iAll.setChecked(true);
                break;
        }
        return view;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        NotamViewModel mNotamViewModel;
        mNotamViewModel = new ViewModelProvider(getActivity()).get(NotamViewModel.class);
        // Runs on every dismissal, even when nothing changed, so the NOTAM list is always asked to
        // refresh after the dialog closes.
        mNotamViewModel.refreshNotams(mIcaoCode, 60000L);
    }
    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        // getDialog() is null when this fragment is not shown as a dialog; otherwise its window is
        // stretched to fill the screen.
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
