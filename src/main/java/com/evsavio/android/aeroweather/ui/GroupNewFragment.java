/*
 * Shows a form for naming a new group, passes the name to the activity-scoped ListViewModel, then
 * returns to the group list through MainActivity. The view model comes from the activity in
 * onCreateView, so other fragments of the same activity that ask for ListViewModel get the same
 * instance. Cancel, save and the toolbar arrow all end in showGroupList, and cancel and save close
 * the keyboard first. On API 30 and up, an insets listener pads the form's root for gesture
 * navigation.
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
** This fragment show to view to create a new group.
 **/
public class GroupNewFragment extends Fragment {

    /**
     * Set in onCreateView and read only by the save listener, so it exists before any click can
     * use it.
     */
    private ListViewModel listViewModel;

    /**
     * Hides the virtual keyboard.
     * @param activity Activity
     */
    private static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Only a focused view supplies the window token that hideSoftInputFromWindow needs. With
        // no focus there is nothing to hide, so the call is skipped.
        if (activity.getCurrentFocus() != null) { inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0); }
    }

    public static GroupNewFragment newInstance() {
        return new GroupNewFragment();
    }

    public GroupNewFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        listViewModel = new ViewModelProvider(getActivity()).get(ListViewModel.class);

        View view = inflater.inflate(R.layout.group_new_fragment, container, false);
        Toolbar topToolBar = view.findViewById(R.id.toolbar_top);

        topToolBar.setNavigationOnClickListener(v -> { ((MainActivity)requireActivity()).showGroupList(); });

        // When MainActivity reports two-pane mode, the back arrow is removed. The navigation
        // listener set above stays attached but has no icon to tap.
        if (((MainActivity)getActivity()).isTwoPane()) {
            topToolBar.setNavigationIcon(null);
        }

        TextView groupName = view.findViewById(R.id.name);

        final Button cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> {
            hideSoftKeyboard(getActivity());
            ((MainActivity)requireActivity()).showGroupList();
        });

        final Button save = view.findViewById(R.id.add);
        save.setOnClickListener(v -> {

            // Only an empty name is rejected, and silently. The text is not trimmed, so a name of
            // one space has length 1 and is saved as is.
            if (groupName.getText().length()>=1){
                hideSoftKeyboard(getActivity());
                listViewModel.addGroup(groupName.getText().toString());
                // Show Groups
                ((MainActivity)requireActivity()).showGroupList();
            }

        });

        // Add Ui listener for Android 11
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // api 30

            // Padding changes only when the system navigation_mode setting reads 2, which the code
            // treats as gesture navigation. A missing setting defaults to 0 and skips padding. If
            // the right inset from system bars or cutout is then positive, say 48 px, the padding
            // becomes: left unchanged, top 0, right 48, bottom 0.
            ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.group_new), (v, windowInsets) -> {
                // Get if 3 Button navigation or gesture navigation bar enable
                boolean isGesturesNavigationBar = Settings.Secure.getInt(getActivity().getContentResolver(), "navigation_mode", 0) == 2;
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
                if (isGesturesNavigationBar) {
                    if (insets.right > 0) {
                        v.setPadding(v.getPaddingLeft(), 0, insets.right, 0);
                    }
                }
                // Return CONSUMED if you don't want want the window insets to keep being
                // passed down to descendant views.
                return WindowInsetsCompat.CONSUMED;
            });
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
