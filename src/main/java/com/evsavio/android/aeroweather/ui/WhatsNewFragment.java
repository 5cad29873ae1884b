package com.evsavio.android.aeroweather.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.databinding.WhatsNewFragmentBinding;

/**
 * What is new in this version, from the support screen: the page the first-launch splash shows.
 * Back returns to support.
 */
public class WhatsNewFragment extends Fragment {

    public WhatsNewFragment() {
        // Required empty public constructor
    }

    public static WhatsNewFragment newInstance() {
        return new WhatsNewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WhatsNewFragmentBinding binding = WhatsNewFragmentBinding.inflate(inflater, container, false);

        binding.toolbarTop.setTitle(R.string.support_whatsnew);
        binding.toolbarTop.setNavigationOnClickListener(view -> ((MainActivity) getActivity()).showSupport());

        binding.whatsnew.loadUrl("file:///android_asset/whats_new.html");
        return binding.getRoot();
    }
}
