package com.evsavio.android.aeroweather.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.databinding.HelpFragmentBinding;

/**
 * The help page from the support screen, an HTML page of the assets. Back returns to support.
 */
public class HelpFragment extends Fragment {

    public HelpFragment() {
        // Required empty public constructor
    }

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HelpFragmentBinding binding = HelpFragmentBinding.inflate(inflater, container, false);

        binding.toolbarTop.setTitle(R.string.support_help);
        binding.toolbarTop.setNavigationOnClickListener(view -> ((MainActivity) getActivity()).showSupport());

        binding.help.loadUrl("file:///android_asset/help.html");
        return binding.getRoot();
    }
}
