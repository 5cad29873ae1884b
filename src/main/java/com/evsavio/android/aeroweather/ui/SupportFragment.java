/*
 * Support menu screen. Rows ask MainActivity for help or what's-new, open the FAQ page through the
 * system, or compose a feedback email prefilled with app language, system locale and device
 * details. The toolbar navigation returns to the default list. On API 30 and above, a left inset
 * under gesture navigation becomes left padding on the scroll container.
 */
package com.evsavio.android.aeroweather.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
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

import java.util.Date;
import java.util.Locale;

public class SupportFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The framework recreates fragments through this no-argument constructor.
     */
    public SupportFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SupportFragment.
     */
    public static SupportFragment newInstance(String param1, String param2) {
        // Both values go into the arguments under fixed keys.
        SupportFragment fragment = new SupportFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RelativeLayout layout = (RelativeLayout)inflater.inflate(R.layout.support_fragment, container, false);

        LinearLayout helpTxt = layout.findViewById(R.id.menu_help);
        helpTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).showHelp();
            }
        });

        LinearLayout whatsNewTxt = layout.findViewById(R.id.menu_whatsnew);
        whatsNewTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).showWhatsNew();
            }
        });

        LinearLayout faqTxt = layout.findViewById(R.id.menu_faq);
        faqTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with a web URI lets the system choose the app that opens the page.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.skyapp.example/support/faq/"));
                startActivity(i);
            }
        });

        LinearLayout sendEmail = layout.findViewById(R.id.menu_feedback);
        sendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start send
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.fromParts("mailto", "support@skyapp.example", null));
                // The current epoch milliseconds are prefixed to the subject, so reports sent at
                // different moments get different subjects.
                final String subject = new Date().getTime() + " AeroWeather Android";
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The device-wide locale from Resources.getSystem() is used, so the stored app
                // language preference can appear beside it for comparison.
                Locale currentLocale = Resources.getSystem().getConfiguration().locale;

                final String version = "1.10.10 (176)";
                // The body line lists the version, the app language preference ("--" if unset),
                // then the system language and country, ending in an HTML line break.
                String appInfo = "Version " + version + ", "
                        + sp.getString("language_general", "--") + ", "
                        + currentLocale.getLanguage() + ", "
                        + currentLocale.getCountry() + "<br/>";
                String deviceInfo = Build.MANUFACTURER + ", " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
                // Two leading line breaks leave blank space above the details for the user's own
                // message.
                String infoMsg = "<br/><br/>" + appInfo + deviceInfo;

                // Html.fromHtml turns the br tags into real line breaks in the email body.
                intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(infoMsg));
                // A chooser is built on every click, so the user picks an email app each time.
                startActivity(Intent.createChooser(intent, "Send email..."));
            }
        });

        // Toolbar
        Toolbar toolbar =  layout.findViewById(R.id.toolbar_top);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ( (MainActivity) getActivity()).showDefaultList();
            }
        });

        // INSETS ON FRAGMENT SIDES
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(layout.findViewById(R.id.scrollSupport), (view, insetsCompat) -> {
                // Gesture navigation
                boolean gestureNavigation = false;
                // The mode is read again on each inset dispatch, and a missing setting counts as
                // 0.
                int navigationMode = Settings.Secure.getInt(getActivity().getContentResolver(), "navigation_mode", 0);
                if (navigationMode == 2) {
                    // Gesture navigation has been enabled
                    gestureNavigation = true;
                }

                Insets systemInsets = insetsCompat.getInsets(
                        WindowInsetsCompat.Type.systemBars() |
                                WindowInsetsCompat.Type.displayCutout());
                // Padding is applied only for a non-zero left inset under gesture navigation.
                // Otherwise it is left unchanged, and CONSUMED stops the insets from reaching
                // child views.
                if (gestureNavigation && systemInsets.left > 0)
                    view.setPadding(systemInsets.left, 0, 0, 0);
                return WindowInsetsCompat.CONSUMED;
            });
        }

        return layout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
