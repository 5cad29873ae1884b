package com.evsavio.android.aeroweather.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.databinding.DisclaimerCreditsFragmentBinding;

/**
 * The disclaimer and the credits, from the list menus, an HTML page of the assets. Back returns to
 * the favourites list.
 */
public class DisclaimerCreditsFragment extends Fragment {

    public DisclaimerCreditsFragment() {
        // Required empty public constructor
    }

    public static DisclaimerCreditsFragment newInstance() {
        return new DisclaimerCreditsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisclaimerCreditsFragmentBinding binding = DisclaimerCreditsFragmentBinding.inflate(inflater, container, false);

        binding.toolbarTop.setTitle(R.string.menu_disclaimer);
        binding.toolbarTop.setNavigationOnClickListener(view -> ((MainActivity) getActivity()).showDefaultList());

        binding.webview.loadUrl("file:///android_asset/disclaimer_credits.html");
        return binding.getRoot();
    }
}
