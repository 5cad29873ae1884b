/*
 * Lists the user's groups and passes taps and toolbar actions to MainActivity for navigation. Each
 * time the view is created, it clears webcams (when enabled) and the current group in the
 * activity-scoped view models. It then builds an adapter over an empty list, attaches
 * GroupListItemTouchHelperCallback for item gestures, and observes the groups LiveData before
 * asking ListViewModel to load it. The first delivery per view scrolls to the position saved in
 * ListViewModel; later deliveries only replace the data. On API 30 and above, a window-insets
 * listener pads the list on the left when the navigation_mode setting is 2.
 */
package com.evsavio.android.aeroweather.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.db.entity.GroupExtEntity;
import com.evsavio.android.aeroweather.model.Group;
import com.evsavio.android.aeroweather.ui.adapter.GroupListAdapter;
import com.evsavio.android.aeroweather.ui.callback.GroupListClickCallback;
import com.evsavio.android.aeroweather.ui.callback.GroupListItemTouchHelperCallback;
import com.evsavio.android.aeroweather.ui.dummy.DummyContent;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;
import com.evsavio.android.aeroweather.viewmodel.MainViewModel;
import com.evsavio.android.aeroweather.viewmodel.WebcamViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 */
public class GroupListFragment extends Fragment {

    private static final String TAG = "GroupListFragment";
    private static final boolean DEBUG = false;

    /**
     * newInstance stores the column count under this key, and onCreate reads it back into
     * mColumnCount; without arguments it stays 1.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    RecyclerView mList;

    private int mColumnCount = 1;
    // Adapter for the list
    private GroupListAdapter mGroupListAdapter;
    private OnListFragmentInteractionListener mListener;
    private MainViewModel mMainViewModel;
    private ListViewModel listViewModel;
    /**
     * Makes the saved scroll position apply only to the first data delivery after each view
     * creation; onCreateView resets it.
     */
    private boolean isListSetToPosition = false;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    // CallBacks
    private final GroupListClickCallback mGroupListClickCallback = new GroupListClickCallback() {
        @Override
        public void onClick(final Group group) {
            // Navigation happens only while the fragment is at least STARTED, so a click that
            // arrives while it is stopping or stopped starts no screen change.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                ((MainActivity) requireActivity()).showGroup(group.getId(), group.getName());
            }
        }
        @Override
        public void onTouch(final Group group) {
            getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

    };

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public GroupListFragment() {
    }
    public static GroupListFragment newInstance(int columnCount) {
        GroupListFragment fragment = new GroupListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate because onCreateView reads useWebcam from it; activity scope makes
        // it the same instance the other fragments of MainActivity get.
        mMainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.group_list_fragment, container, false);

        // When webcams are in use, the shared webcam model is emptied each time the group list is
        // shown.
        if (mMainViewModel.useWebcam) {
            final WebcamViewModel webCamViewModel = new ViewModelProvider(requireActivity()).get(WebcamViewModel.class);
            webCamViewModel.emptyWebcams();
        }

        // Activity scope shares this model, and its saved list position, with other screens, so
        // the position survives going to a group and back.
        listViewModel = new ViewModelProvider(requireActivity()).get(ListViewModel.class);
        listViewModel.doCheckGroupList();
        listViewModel.emptyGroup();
        // Reset so that a recreated view scrolls again to the stored position on its first data
        // delivery.
        isListSetToPosition = false;
        Toolbar toolbar_top = view.findViewById(R.id.toolbar_top);
        toolbar_top.setTitle(R.string.group_Groups);
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showDefaultList();
            }
        });
        toolbar_top.inflateMenu(R.menu.groups_top);
        toolbar_top.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.importexport) {
                ((MainActivity) getActivity()).showImportExport();
            }
            // Every item counts as handled, whether or not it matched importexport; the same holds
            // for the bottom toolbar.
            return true;
        });
        Toolbar toolbar_bottom = view.findViewById(R.id.toolbar_bottom);
        toolbar_bottom.setTitle("");
        toolbar_bottom.inflateMenu(R.menu.group_list_bottom);
        toolbar_bottom.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.add) {
                ((MainActivity) requireActivity()).showGroupNew();
            }
            return true;
        });

        // The adapter starts empty; the groups observer fills it through setData once data is
        // delivered.
        List<GroupExtEntity> mListData = new ArrayList();
        mGroupListAdapter = new GroupListAdapter(mListData, mGroupListClickCallback, listViewModel, getContext());
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setAdapter(mGroupListAdapter);

        // The touch helper callback gets the same adapter that renders the rows, so gestures act
        // on the shown data.
        ItemTouchHelper.Callback callback = new GroupListItemTouchHelperCallback(mGroupListAdapter, getContext());
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and a
        // new view registers a fresh one.
        listViewModel.getGroups().observe(getViewLifecycleOwner(), myGroups -> {
            mGroupListAdapter.setData(myGroups);
            if (!isListSetToPosition) {
                // Only the first delivery scrolls. Later updates, such as those after edits, keep
                // whatever position the user has scrolled to.
                recyclerView.scrollToPosition(listViewModel.getGroupListPosition());
                isListSetToPosition = true;
            }
            // Called after setData so every row is rebound from the new list.
            mGroupListAdapter.notifyDataSetChanged();
        });
        // Loading is requested after the observer is registered, so the result reaches it;
        // LiveData also delivers any value it already holds.
        listViewModel.loadGroups();

        if (Build.VERSION.SDK_INT >= 30) {
            ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.list), (v, windowInsets) -> {
                // When the navigation_mode secure setting reads exactly 2, left padding is used; a
                // missing setting counts as 0.
                boolean useLeftPadding = Settings.Secure.getInt(getActivity().getContentResolver(),
                        "navigation_mode", 0) == 2;

                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()
                        | WindowInsetsCompat.Type.displayCutout());
                // Only the left inset is applied, and the other three paddings are set to 0.
                // Returning CONSUMED keeps the insets from reaching child views.
                if (useLeftPadding && insets.left > 0) {
                    v.setPadding(insets.left, 0, 0, 0);
                }
                return WindowInsetsCompat.CONSUMED;
            });
        }
        return view;
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is dropped on detach so no reference to the old host remains.
        mListener = null;
    }

    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(DummyContent.DummyItem item);
    }
}
