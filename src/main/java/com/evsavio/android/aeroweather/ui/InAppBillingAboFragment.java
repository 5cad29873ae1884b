/*
 * Presents the subscription offer and its terms. Depending on MainViewModel state, it lets the
 * user start a purchase, marks the subscription as already bought, or hides the offer when in-app
 * billing is unavailable. Toolbar back returns to the in-app billing overview, and buying is
 * delegated to MainActivity.buyAbo.
 */
package com.evsavio.android.aeroweather.ui;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.InApp;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;

/**
 ** This fragment shows the subscription offer and lets the user buy it.
 **/
public class InAppBillingAboFragment extends Fragment {

    public InAppBillingAboFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.inappbilling_abo_fragment, container, false);

        TextView link_abo = layout.findViewById(R.id.terms_of_subscription_text);
        // LinkMovementMethod makes links in this text respond to taps; without it they render but
        // do nothing. The manage link below gets the same treatment.
        link_abo.setMovementMethod(LinkMovementMethod.getInstance());

        TextView link_manage_abo = layout.findViewById(R.id.iap_abo_cancel);
        link_manage_abo.setMovementMethod(LinkMovementMethod.getInstance());

        Toolbar topToolBar = layout.findViewById(R.id.toolbar_top);
        topToolBar.setNavigationOnClickListener(view -> {
            ((MainActivity)getActivity()).showInAppBilling();
        });

        // In two-pane mode the arrow is removed, leaving its listener with nothing to tap.
        if (((MainActivity)getActivity()).isTwoPane()) {
            topToolBar.setNavigationIcon(null);
        }

        MainViewModel mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Read before the billing check, but its price is used only when billing is available and
        // the subscription is not owned.
        InApp abo = ((MainActivity)getActivity()).getMainViewModel().getInAppAbo();

        Button buy = (Button) layout.findViewById(R.id.button_abo);

        // There are three outcomes. Billing on and not subscribed gives a blue price button wired
        // to buyAbo. Billing on and subscribed gives a grey already-purchased button with no click
        // listener. Billing off hides the button and the feature rows and leaves noinapps at its
        // layout default.
        if (((MainActivity)getActivity()).getMainViewModel().isInAppBilling()) {
            if (!mainViewModel.isAbo()) {
                    buy.setText(abo.getPrice());
                    buy.setBackgroundColor(getResources().getColor(R.color.blue));
                    buy.setOnClickListener(view -> {
                        ((MainActivity)getActivity()).buyAbo();
                    });
            }
            else {
                buy.setText(R.string.iap_AlreadyPurchasedButton);
                buy.setBackgroundColor(getResources().getColor(R.color.grey3));
            }

            // Hidden only in the billing-available branch.
            layout.findViewById(R.id.noinapps).setVisibility(View.GONE);

        }
        else {
            layout.findViewById(R.id.button_abo).setVisibility(View.GONE);
            layout.findViewById(R.id.deticatedaccess).setVisibility(View.GONE);
            layout.findViewById(R.id.notams).setVisibility(View.GONE);
            layout.findViewById(R.id.remove_ads).setVisibility(View.GONE);
            layout.findViewById(R.id.support_development).setVisibility(View.GONE);
            layout.findViewById(R.id.hint_inapps).setVisibility(View.GONE);
        }

        return layout;
    }

}
