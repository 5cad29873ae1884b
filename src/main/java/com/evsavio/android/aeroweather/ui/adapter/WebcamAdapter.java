/*
 * Feeds Webcam items to an AdapterView through WebcamItemBinding rows, reusing views by keeping
 * the binding in the view tag. Each bind passes the webcam, its list position and the click
 * callback to the row's binding.
 */
package com.evsavio.android.aeroweather.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evsavio.android.aeroweather.databinding.WebcamItemBinding;
import com.evsavio.android.aeroweather.model.Webcam;
import com.evsavio.android.aeroweather.ui.callback.WebcamListClickCallback;

import java.util.List;

public class WebcamAdapter extends BaseAdapter {

    private List<Webcam> mWebcams;
    /**
     * Handed to every row binding in getView, not only to newly inflated ones.
     */
    private WebcamListClickCallback mListener;

    private LayoutInflater mLayoutInflater;

    public WebcamAdapter(List<Webcam> webcams, WebcamListClickCallback listener) {
        mWebcams = webcams;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mWebcams.size();
    }

    @Override
    public Object getItem(int position) {
        return mWebcams.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        WebcamItemBinding binding;

        if (view == null) {
            if (this.mLayoutInflater == null) {
                // Taken from the parent's context on the first new view and kept for later rows.
                this.mLayoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }

            binding = WebcamItemBinding.inflate(this.mLayoutInflater, viewGroup, false);
            view = binding.getRoot();
            view.setTag(binding);

        } else {
            // Views handed back here were created above with one layout, so the tag is a
            // WebcamItemBinding.
            binding = (WebcamItemBinding) view.getTag();
        }

        binding.setWebcam(mWebcams.get(position));
        // Rebound on every call because a recycled view may still carry the position of the row it
        // showed before.
        binding.setPos(position);
        // Set on each bind, including recycled views that already hold it, so every row ends up
        // with the same listener.
        binding.setCallback(mListener);

        return view;
    }

}
