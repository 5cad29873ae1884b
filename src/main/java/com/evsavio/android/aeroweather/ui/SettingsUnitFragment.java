/*
 * Shows the unit preferences defined in an XML resource, and the preference library stores any
 * changes.
 */
package com.evsavio.android.aeroweather.ui;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.evsavio.android.aeroweather.R;

public class SettingsUnitFragment extends PreferenceFragmentCompat {


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.units, rootKey);
    }

}
