/*
 * Presents the more-features offer and either shows its price and starts the purchase through
 * MainActivity.buyMoreFeatures, or marks it as already bought. When in-app billing is unavailable,
 * it shows the noinapps notice and hides the feature rows. Toolbar back returns to the in-app
 * billing overview, and the arrow is hidden in two-pane mode.
 */
package com.evsavio.android.aeroweather.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.InApp;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;

/**
 ** This fragment shows the more-features offer and lets the user buy it.
 **/
public class InAppBillingMoreFeaturesFragment extends Fragment {

    public InAppBillingMoreFeaturesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.inappbilling_morefeatures_fragment, container, false);

        Toolbar topToolBar = layout.findViewById(R.id.toolbar_top);
        topToolBar.setNavigationOnClickListener(view -> {
            ((MainActivity)getActivity()).showInAppBilling();
        });

        if (((MainActivity)getActivity()).isTwoPane()) {
            topToolBar.setNavigationIcon(null);
        }

        MainViewModel mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // The price shown comes from the remove-ads product. It is read before the billing check
        // but used only when billing is available and more features are not yet owned.
        InApp remove_ads = ((MainActivity)getActivity()).getMainViewModel().getInAppRemoveAds();

        Button buy = (Button) layout.findViewById(R.id.button_removeAds);

        // With billing on, the button shows the price in blue and buys on tap, or once the
        // features are owned it turns grey with the already-purchased text and no listener; either
        // way noinapps is hidden. With billing off, noinapps is forced visible and each feature
        // and hint row is hidden.
        if (((MainActivity)getActivity()).getMainViewModel().isInAppBilling()) {
            if (!mainViewModel.isMoreFeatures()) {
                    buy.setText(remove_ads.getPrice());
                    buy.setBackgroundColor(getResources().getColor(R.color.blue));
                    buy.setOnClickListener(view -> {
                        ((MainActivity)getActivity()).buyMoreFeatures();
                    });
            }
            else {
                buy.setText(R.string.iap_AlreadyPurchasedButton);
                buy.setBackgroundColor(getResources().getColor(R.color.grey3));
            }
            layout.findViewById(R.id.noinapps).setVisibility(View.GONE);
        }
        else {
            layout.findViewById(R.id.noinapps).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.groups).setVisibility(View.GONE);
            layout.findViewById(R.id.runways).setVisibility(View.GONE);
            layout.findViewById(R.id.widget).setVisibility(View.GONE);
            layout.findViewById(R.id.dark).setVisibility(View.GONE);
            layout.findViewById(R.id.remove_ads).setVisibility(View.GONE);
            layout.findViewById(R.id.support_development).setVisibility(View.GONE);
            layout.findViewById(R.id.hint_inapps).setVisibility(View.GONE);
        }

        return layout;
    }

}
