/*
 * Lists the purchasable options and routes taps to their detail screens through MainActivity: the
 * remove-ads row opens the more-features offer, and the subscription row opens the subscription
 * offer. Toolbar back goes to the default list. The fragment reads and writes flags on the
 * activity-scoped MainViewModel. On API 30 and up it pads the scroll view for a left-side inset.
 */
package com.evsavio.android.aeroweather.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;

/**
 ** This fragment shows the overview of the in-app purchases.
 **/
public class InAppBillingFragment extends Fragment {

    static final String TAG = "InAppBillingFragment";
    static final boolean DEBUG = false;

    public InAppBillingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.inappbilling_fragment, container, false);

        TextView link_manage_abo = (TextView) layout.findViewById(R.id.iap_abo_cancel);
        link_manage_abo.setMovementMethod(LinkMovementMethod.getInstance());

        Toolbar topToolBar = layout.findViewById(R.id.toolbar_top);

        topToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).showDefaultList();
            }
        });

        MainViewModel mainViewModel = new ViewModelProvider(getActivity()).get(MainViewModel.class);

        // The back arrow is removed only when all four conditions hold: ads are shown, the EEA
        // flag is set, and neither the personalized nor the non-personalized ads flag is set. A
        // user with the EEA flag unset, for example, keeps the arrow.
        if (mainViewModel.isShowAds() && mainViewModel.isInEaa() && !mainViewModel.isPersonalizedAds() && !mainViewModel.isNonPersonalizedAds()) {
            topToolBar.setNavigationIcon(null);
        }

        // Cleared every time the view is built; this class never reads the flag itself.
        mainViewModel.setBack(false);

        LinearLayout remove_ads = (LinearLayout) layout.findViewById(R.id.label_removeAds);
        remove_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).showInAppMoreFeatures();
            }
        });

        LinearLayout abo = (LinearLayout) layout.findViewById(R.id.label_abo);
        abo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).showInAppAbo();
            }
        });

        // Add Ui listener for Android 11
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // api 30

            // Unlike the group form, this applies in every navigation mode. A positive left inset,
            // say 48 px, sets the padding to left 48 with top, right and bottom 0. A zero left
            // inset leaves the padding untouched.
            ViewCompat.setOnApplyWindowInsetsListener(layout.findViewById(R.id.scrollInAppBilling), (view, windowInsets) -> {

                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                if (insets.left > 0) {
                    view.setPadding(insets.left, 0, 0, 0);
                }

                // Return CONSUMED if you don't want the window insets to keep being
                // passed down to descendant views.
                return WindowInsetsCompat.CONSUMED;
            });
        }

        return layout;
    }

}
