/*
 * Shows NOTAM entries in a RecyclerView using data-bound notam_list_item rows wired to a click
 * callback. The list is given at construction and replaced through setData, which redraws every
 * row, or through setmNotams, which only swaps the reference. Drag moves reach onItemMove, which
 * only tells the RecyclerView about the moved position and does not touch the list or the view
 * model.
 */
package com.evsavio.android.aeroweather.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.databinding.NotamListItemBinding;
import com.evsavio.android.aeroweather.model.Notam;
import com.evsavio.android.aeroweather.ui.callback.NotamListClickCallback;
import com.evsavio.android.aeroweather.viewmodel.NotamViewModel;

import java.util.List;

public class NotamListAdapter extends RecyclerView.Adapter<NotamListAdapter.NotamViewHolder> implements ItemTouchHelperAdapter {

    private List<? extends Notam> mNotams;
    private final NotamListClickCallback mListener;
    private NotamViewModel viewModel;
    private Context mContext;

    public NotamListAdapter(final List<Notam> items,  final NotamListClickCallback listener, NotamViewModel _viewModel, Context _context) {
        mNotams = items;
        mListener = listener;
        viewModel = _viewModel;
        mContext = _context;
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor, setData or setmNotams
        // must not be null.
        return mNotams.size();
    }

    @Override
    public void onBindViewHolder(NotamListAdapter.NotamViewHolder holder, int position) {
        // Binds the NOTAM at this position and applies it at once so the row is drawn with current
        // values.
        holder.binding.setNotam(mNotams.get(position));
        holder.binding.executePendingBindings();

    }

    @Override
    public NotamListAdapter.NotamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NotamListItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.notam_list_item, parent, false);

        // The callback is shared by all rows, so it is set when the holder is created rather than
        // on every bind.
        binding.setCallback(mListener);
        return new NotamViewHolder(binding);
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // Only the on-screen positions change; mNotams keeps its order, so a later full refresh
        // shows the list order again.
        notifyItemMoved(fromPosition, toPosition);

        return false;
    }

    public void setData(List<Notam> data){
        mNotams = data;
        // Rebinds every row, since no information about what changed is kept.
        notifyDataSetChanged();
    }


    static class NotamViewHolder extends RecyclerView.ViewHolder {
        final NotamListItemBinding binding;

        NotamViewHolder(NotamListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public List<? extends Notam> getmNotams() {
        return mNotams;
    }

    public void setmNotams(List<? extends Notam> mNotams) {
        // No notify call here, so the RecyclerView keeps showing the old rows until something else
        // refreshes it, such as setData.
        this.mNotams = mNotams;
    }

}
