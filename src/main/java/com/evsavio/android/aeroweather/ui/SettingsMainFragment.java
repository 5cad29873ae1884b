/*
 * Main settings screen. Each row asks MainActivity to open a settings sub-screen, and the toolbar
 * navigation returns to the default list. The consents row is shown only when MainActivity's view
 * model reports both the in-EEA and show-ads flags. On API 30 and above, a left-side window inset
 * under gesture navigation is applied as left padding on the settings container.
 */
package com.evsavio.android.aeroweather.ui;

import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.evsavio.android.aeroweather.R;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SettingsMainFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SettingsMainFragment extends Fragment {

    /**
     * The framework recreates fragments through this no-argument constructor.
     */
    public SettingsMainFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SettingsMainFragment.
     */
    public static SettingsMainFragment newInstance() {
        // No arguments are set, because the screen needs no input.
        SettingsMainFragment fragment = new SettingsMainFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        RelativeLayout layout = (RelativeLayout)inflater.inflate(R.layout.main_settings_fragment, container, false);

        // Toolbar
        Toolbar toolbar =  layout.findViewById(R.id.toolbar_top);

        // Every row delegates to MainActivity, so this fragment only works when it is hosted
        // there.
        LinearLayout buttonGeneral = layout.findViewById(R.id.settings_general);
        buttonGeneral.setOnClickListener(view -> {
            ((MainActivity)getActivity()).showSettingsGeneral();
        });
        LinearLayout buttonFmt = layout.findViewById(R.id.settings_format);
        buttonFmt.setOnClickListener(view -> {
            ((MainActivity)getActivity()).showSettingsFormat();
        });
        LinearLayout buttonUnit = layout.findViewById(R.id.settings_units);
        buttonUnit.setOnClickListener(view -> {
            ((MainActivity)getActivity()).showSettingsUnits();
        });
        LinearLayout buttonConsents = layout.findViewById(R.id.settings_consents);
        // The consents row needs both flags to be true. Otherwise it is GONE, which takes no
        // layout space.
        if (((MainActivity) getActivity()).mMainViewModel.isInEaa() && ((MainActivity) getActivity()).mMainViewModel.isShowAds()) {
            buttonConsents.setVisibility(View.VISIBLE);
        } else
            buttonConsents.setVisibility(View.GONE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ( (MainActivity) getActivity()).showDefaultList();
            }
        });

        // INSETS ON FRAGMENT SIDES
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The navigation mode is read again on every inset dispatch. A value of 2 counts as
            // gesture navigation, and a missing setting counts as 0.
            ViewCompat.setOnApplyWindowInsetsListener(layout.findViewById(R.id.settings), (view, insetsCompat) -> {
                boolean gestureNavigation = false;
                int navigationMode = Settings.Secure.getInt(getActivity().getContentResolver(), "navigation_mode", 0);
                if (navigationMode == 2) {
                    // Gesture navigation has been enabled
                    gestureNavigation = true;
                }
                Insets systemInsets = insetsCompat.getInsets(
                        WindowInsetsCompat.Type.systemBars() |
                                WindowInsetsCompat.Type.displayCutout());
                // Only a left inset under gesture navigation pads the view. In every other case
                // the padding stays unchanged, and CONSUMED keeps the insets from reaching child
                // views.
                if (gestureNavigation && systemInsets.left > 0) {
                    view.setPadding(systemInsets.left, 0, 0, 0);
                }
                return WindowInsetsCompat.CONSUMED;
            });
        }
        return layout;
    }

}
