/*
 * Feeds Runway items to an AdapterView, choosing at construction between a weather row layout and
 * a no-weather row layout. Weather rows also get the wind-component count given to the
 * constructor. The row's binding is kept in the view tag so recycled views are rebound instead of
 * inflated again, and the LayoutInflater is fetched from the parent's context on first need.
 */
package com.evsavio.android.aeroweather.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evsavio.android.aeroweather.databinding.RunwayItemBinding;
import com.evsavio.android.aeroweather.databinding.RunwayNoWeatherItemBinding;
import com.evsavio.android.aeroweather.model.runway.Runway;

import java.util.List;

public class RunwayAdapter extends BaseAdapter {

    private List<Runway> mRunways;

    /**
     * Fixed for the adapter's life, so every view it hands out uses one binding type and the tag
     * casts in getView match.
     */
    private boolean mShowWeather;
    /**
     * Passed to every weather row; the no-weather layout does not receive it.
     */
    private int  mNumWindComponent;
    private LayoutInflater mLayoutInflater;

    public RunwayAdapter(List<Runway> runways, boolean showWeather, int numWindComponent) {
        mRunways = runways;
        mShowWeather = showWeather;
        mNumWindComponent = numWindComponent;
    }

    @Override
    public int getCount() {
        return mRunways.size();
    }

    @Override
    public Object getItem(int position) {
        return mRunways.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Picks the layout and binding class; both branches follow the same inflate-or-reuse
        // steps.
        if (mShowWeather) {
            RunwayItemBinding binding;

            if (view == null) {
                if (this.mLayoutInflater == null) {
                    // Fetched once, on the first new view, and shared by both branches.
                    this.mLayoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                }

                binding = RunwayItemBinding.inflate(this.mLayoutInflater, viewGroup, false);
                view = binding.getRoot();
                view.setTag(binding);

            } else {
                // Recycled views were made by this same branch, since mShowWeather never changes,
                // so the tag is a RunwayItemBinding.
                binding = (RunwayItemBinding) view.getTag();
            }

            binding.setRunway(mRunways.get(position));
            // Set on every bind, though the value is the same for all rows.
            binding.setNumWindComponent(mNumWindComponent);

            return view;
        } else {
            RunwayNoWeatherItemBinding binding;

            if (view == null) {
                if (this.mLayoutInflater == null) {
                    this.mLayoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                }

                binding = RunwayNoWeatherItemBinding.inflate(this.mLayoutInflater, viewGroup, false);
                view = binding.getRoot();
                view.setTag(binding);

            } else {
                // Same reasoning as the weather branch: the tag is always a
                // RunwayNoWeatherItemBinding here.
                binding = (RunwayNoWeatherItemBinding) view.getTag();
            }

            // Rebound each time because a recycled view still shows its previous runway.
            binding.setRunway(mRunways.get(position));

            return view;
        }
    }

}
