/*
 * Feeds Remark items to an AdapterView, binding each to a RemarkItemBinding row. New rows are
 * inflated with a LayoutInflater taken lazily from the parent's context. Each row's binding is
 * stored as the view's tag, so a recycled view is rebound instead of inflated again.
 */
package com.evsavio.android.aeroweather.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evsavio.android.aeroweather.databinding.RemarkItemBinding;
import com.evsavio.android.aeroweather.model.Remark;

import java.util.List;

public class RemarkAdapter extends BaseAdapter {
    private List<Remark> mRemarks;

    private boolean mShowWeather;
    private LayoutInflater mLayoutInflater;

    public RemarkAdapter(List<Remark> remarks) {
        mRemarks = remarks;
    }

    @Override
    public int getCount() {
        return mRemarks.size();
    }

    @Override
    public Object getItem(int position) {
        return mRemarks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        RemarkItemBinding binding;

        if (view == null) {
            if (this.mLayoutInflater == null) {
                // Fetched on the first new view and reused for all later ones.
                this.mLayoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }

            binding = RemarkItemBinding.inflate(this.mLayoutInflater, viewGroup, false);
            view = binding.getRoot();
            // Keeping the binding in the tag lets later calls reuse this view without looking up
            // its children again.
            view.setTag(binding);

        } else {
            // Views handed back here were made by this method with one layout, so the tag is a
            // RemarkItemBinding.
            binding = (RemarkItemBinding) view.getTag();
        }

        // Set on every call, because a recycled view still shows the remark it was last bound to.
        binding.setRemark(mRemarks.get(position));

        return view;
    }

}
