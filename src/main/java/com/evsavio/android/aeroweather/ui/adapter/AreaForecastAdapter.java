/*
 * Feeds a list of AreaForecast objects to an AdapterView through data-bound rows. getView inflates
 * a row only when no recycled view is offered, stores its binding in the view's tag so a recycled
 * row can skip view lookup, and then sets both the forecast and its position on the binding. The
 * LayoutInflater is fetched once from the parent's context and cached for later rows.
 */
package com.evsavio.android.aeroweather.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evsavio.android.aeroweather.databinding.AreaForecastItemBinding;
import com.evsavio.android.aeroweather.model.AreaForecast;

import java.util.List;

public class AreaForecastAdapter extends BaseAdapter {

    /**
     * Kept as given and read on every call, so changes to this list show up at the next getView or
     * getCount.
     */
    private List<AreaForecast> mAreaForecastList;
    private LayoutInflater mLayoutInflater;

    public AreaForecastAdapter(List<AreaForecast> areaForecastList) {
        this.mAreaForecastList = areaForecastList;
    }

    @Override
    public int getCount() {
        return mAreaForecastList.size();
    }

    @Override
    public Object getItem(int i) {
        return mAreaForecastList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        AreaForecastItemBinding binding;
        if (view == null) {
            final LayoutInflater layoutInflater = mLayoutInflater != null ? mLayoutInflater
                    : (LayoutInflater) viewGroup.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayoutInflater = layoutInflater;

            // Inflate binding
            binding = AreaForecastItemBinding.inflate(layoutInflater, viewGroup, false);
            view = binding.getRoot();

            // The else branch recovers the binding from this tag, so every recycled view must have
            // come from this method.
            view.setTag(binding);
        } else {
            binding = (AreaForecastItemBinding) view.getTag();
        }

        // Set item data - AreaForecast & Pos
        binding.setAreaForecast(mAreaForecastList.get(i));
        binding.setPos(i);

        return view;
    }

}
