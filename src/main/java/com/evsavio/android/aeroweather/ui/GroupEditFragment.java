/*
 * Lets the user rename a group. The group's id and current name arrive in the argument bundle and
 * are read in onCreate, and the name is shown in an editable text view. On save, the new text and
 * the id go to the activity-scoped ListViewModel, then MainActivity shows the group list again.
 * Cancel and the toolbar back arrow return to the list without saving. On API 30 and up the layout
 * is padded on the right by the system-bar inset when gesture navigation is active.
 */
package com.evsavio.android.aeroweather.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GroupEditFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GroupEditFragment extends Fragment {

    /**
     * Bundle keys that forGroup writes and onCreate reads back.
     */
    private static final String GROUP_ID = "group_id";
    private static final String GROUP_NAME = "group_name";

    /**
     * These defaults stay in place when the fragment has no arguments, as with newInstance, so a
     * save would then edit group id 0.
     */
    private int groupId = 0;
    private String groupName = "";

    private ListViewModel listViewModel;

    public GroupEditFragment() {
        // Required empty public constructor
    }

    /**
     * The id and name are kept in the arguments bundle rather than only in fields, so the
     * framework can hand them back when it recreates the fragment.
     */
    public static GroupEditFragment forGroup(int groupId, String groupName) {
        GroupEditFragment fragment = new GroupEditFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(GROUP_ID, groupId);
        bundle.putString(GROUP_NAME, groupName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hiding the keyboard needs the window token of the focused view, so nothing is done when no
     * view has focus.
     */
    private static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment GroupEditFragment.
     */
    public static GroupEditFragment newInstance() {
        return new GroupEditFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null for an instance made by newInstance, which keeps the field defaults.
        if (getArguments() != null) {
            groupId = getArguments().getInt(GROUP_ID);
            groupName = getArguments().getString(GROUP_NAME);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Because the provider is scoped to the activity, this fragment gets the same
        // ListViewModel instance as the activity's other fragments, so the edit reaches the shared
        // group list.
        listViewModel = new ViewModelProvider(getActivity()).get(ListViewModel.class);
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.group_edit_fragment, container, false);

        Toolbar toolbarTop = rootView.findViewById(R.id.toolbar_top);
        // The navigation arrow leaves without saving, like cancel.
        toolbarTop.setNavigationOnClickListener(v -> ((MainActivity) requireActivity()).showGroupList());
        // In two-pane mode hide the navigation icon at top-left
        if (((MainActivity) getActivity()).isTwoPane()) {
            toolbarTop.setNavigationIcon(null);
        }
        // Apply the current group name
        TextView textView = rootView.findViewById(R.id.name);
        textView.setText(groupName);

        // Listen for button cancel if clicked
        Button buttonCancel = rootView.findViewById(R.id.cancel);
        buttonCancel.setOnClickListener(view -> {
            hideSoftKeyboard(getActivity());
            // Show group list
            ((MainActivity) requireActivity()).showGroupList();
        });

        Button buttonSaveEdit = rootView.findViewById(R.id.save);
        buttonSaveEdit.setOnClickListener(view -> {
            // An empty field makes save do nothing, so the fragment stays open. The length is not
            // trimmed, so a single space is accepted as a name.
            if ((textView.getText().length() >= 1)) {
                hideSoftKeyboard(getActivity());
                // The text is passed exactly as typed, together with the id taken from the
                // arguments.
                listViewModel.editGroup(groupId, textView.getText().toString());
                ((MainActivity) requireActivity()).showGroupList();
            }
        });

        // When gesture navigation is used, pad the layout by the right system inset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            View layoutView = rootView.findViewById(R.id.group_edit);
            ViewCompat.setOnApplyWindowInsetsListener(layoutView, (v, windowInsets) -> {
                // The setting is read again on every insets pass. If the setting is absent, it
                // defaults to 0 and counts as not gesture navigation.
                boolean isGestureNavEnabled = Settings.Secure
                        .getInt(getActivity().getContentResolver(), "navigation_mode",
                                0) == 2;
                Insets systemWindowInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                if (isGestureNavEnabled && systemWindowInsets.right > 0) {
                    // Only the right padding takes the inset, while top and bottom are forced to
                    // 0. For example, a right inset of 48 px yields padding (left kept, 0, 48, 0).
                    v.setPadding(v.getPaddingLeft(), 0, systemWindowInsets.right, 0);
                }
                // Returning CONSUMED keeps these insets from reaching this layout's child views.
                return WindowInsetsCompat.CONSUMED;
            });
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
