/*
 * Shows the general preferences loaded from XML. When the language changes, it shows a notice and
 * schedules MainActivity to start with the action "restart" about one second later.
 */
package com.evsavio.android.aeroweather.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.evsavio.android.aeroweather.R;

public class SettingsGeneralFragment extends PreferenceFragmentCompat {


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.general, rootKey);

        ListPreference languageLang = (ListPreference)getPreferenceManager().findPreference("language_general");
        // Returning true lets the preference library save the new value before the scheduled
        // restart fires.
        languageLang.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                Toast.makeText(getActivity(), getResources().getString(R.string.settings_InfoLanguageSwitch), Toast.LENGTH_LONG).show();
                Intent mStartActivity = new Intent(getContext(), MainActivity.class);
                mStartActivity.setAction("restart");
                int mPendingIntentId = 774577;
                // FLAG_CANCEL_CURRENT replaces any earlier pending restart with this request code.
                // FLAG_IMMUTABLE satisfies the platform's requirement for an explicit mutability
                // flag.
                PendingIntent mPendingIntent = PendingIntent.getActivity(getContext(), mPendingIntentId,    mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT| PendingIntent.FLAG_IMMUTABLE);
                AlarmManager mgr = (AlarmManager)getContext().getSystemService(Context.ALARM_SERVICE);
                // RTC uses wall-clock time and does not wake a sleeping device. The intent fires
                // one second after the change.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, mPendingIntent);
                return true;
            }
        });
    }

}
