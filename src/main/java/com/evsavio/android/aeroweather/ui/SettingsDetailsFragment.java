/*
 * Picks the preference fragment and toolbar title from the "screen" argument that forScreen
 * stores. It then places that fragment into pref_container through its own child fragment manager.
 */
package com.evsavio.android.aeroweather.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.databinding.DetailsSettingsFragmentBinding;

/**
 * Hosts one settings screen ("general", "format" or "units") under a toolbar. Back returns to the
 * settings overview.
 */
public class SettingsDetailsFragment extends Fragment {
    private static final String SCREEN = "screen";

    public SettingsDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * The screen name is kept in the arguments bundle, so the system can rebuild the fragment with
     * the same screen through the empty constructor.
     */
    public static SettingsDetailsFragment forScreen(String screen) {
        SettingsDetailsFragment fragment = new SettingsDetailsFragment();
        Bundle args = new Bundle();
        args.putString(SCREEN, screen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DetailsSettingsFragmentBinding binding = DetailsSettingsFragmentBinding.inflate(inflater, container, false);

        // getArguments() is read without a null check, so the fragment has to be created through
        // forScreen. Any value other than "general" or "units", null included, falls through to
        // the format screen.
        String screen = getArguments().getString(SCREEN);
        Fragment preferences;
        if ("general".equals(screen)) {
            binding.toolbarTop.setTitle(R.string.settings_general);
            preferences = new SettingsGeneralFragment();
        } else if ("units".equals(screen)) {
            binding.toolbarTop.setTitle(R.string.settings_units);
            preferences = new SettingsUnitFragment();
        } else {
            binding.toolbarTop.setTitle(R.string.settings_format);
            preferences = new SettingsFormatFragment();
        }
        // The click handler casts the host to MainActivity, so this fragment needs MainActivity as
        // its activity.
        binding.toolbarTop.setNavigationOnClickListener(view -> ((MainActivity) getActivity()).showSettings());

        // After a re-creation the child fragment manager restores the screen itself.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.pref_container, preferences).commit();
        }
        return binding.getRoot();
    }
}
