package com.evsavio.android.aeroweather.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.databinding.SplashFragmentBinding;

/**
 * The dialog shown on the first launch of this version: what is new, closed by its toolbar or by
 * Back.
 */
public class SplashFragment extends DialogFragment {

    public SplashFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SplashFragmentBinding binding = SplashFragmentBinding.inflate(inflater, container, false);

        binding.toolbar.setTitle(R.string.support_whatsnew);
        binding.toolbar.setNavigationIcon(R.drawable.ui_close);
        binding.toolbar.setNavigationOnClickListener(view -> dismiss());

        binding.whatsnew.loadUrl("file:///android_asset/whats_new.html");
        return binding.getRoot();
    }
}
