package com.evsavio.android.aeroweather.ui;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.evsavio.android.aeroweather.R;

public class SettingsFormatFragment extends PreferenceFragmentCompat {

    /**
     * The display formats (the *_format keys, monospace and flightrule_taf_raw) from the format
     * XML; the screens read them when they next load.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.format, rootKey);
    }

}
