/*
 * Feeds a list of Atis objects to an AdapterView through data-bound rows. A new row is inflated
 * only when no recycled view is offered; its binding rides in the view's tag, so recycled rows
 * just receive the new ATIS object and position. The inflater is looked up once from the parent's
 * context and reused afterwards.
 */
package com.evsavio.android.aeroweather.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evsavio.android.aeroweather.databinding.AtisItemBinding;
import com.evsavio.android.aeroweather.model.Atis;

import java.util.List;

public class AtisAdapter extends BaseAdapter {

    /**
     * Held as given, not copied, so getCount and getView always reflect the caller's current list.
     */
    private List<Atis> mAtisList;
    private LayoutInflater mLayoutInflater;

    public AtisAdapter(List<Atis> atisList) {
        this.mAtisList = atisList;
    }

    @Override
    public int getCount() {
        return mAtisList.size();
    }

    @Override
    public Object getItem(int i) {
        return mAtisList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        AtisItemBinding binding;
        if (view == null) {
            final LayoutInflater layoutInflater = mLayoutInflater != null ? mLayoutInflater
                    : (LayoutInflater) viewGroup.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayoutInflater = layoutInflater;

            // Inflate binding
            binding = AtisItemBinding.inflate(layoutInflater, viewGroup, false);
            view = binding.getRoot();

            // The tag is the only link back to the binding when the view comes back for reuse.
            view.setTag(binding);
        } else {
            binding = (AtisItemBinding) view.getTag();
        }

        // Set item data - ATIS model & position
        binding.setAtis(mAtisList.get(i));
        binding.setPos(i);

        return view;
    }

}
