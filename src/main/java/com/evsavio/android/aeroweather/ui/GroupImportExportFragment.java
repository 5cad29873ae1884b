/*
 * Lets the user import, export or share the data of one group, identified by the id and name
 * passed in the fragment arguments. Import opens a content chooser for any file. onActivityResult
 * then reads the chosen document into one string and hands it to Import, tagged "group" with this
 * group's id. Export asks the system to create a document with a timestamped name, then writes it
 * on a one-off worker thread and toasts the group name on success. Share runs Export's share
 * routine on a worker thread and gets no result back.
 */
package com.evsavio.android.aeroweather.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.data.Export;
import com.evsavio.android.aeroweather.data.Import;
import com.evsavio.android.aeroweather.viewmodel.ListViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GroupImportExportFragment extends Fragment {

    private static String TAG = "ImportExportFragment";

    private boolean DEBUG = false;
    /**
     * Request codes that onActivityResult uses to tell the picker result from the create-document
     * result; they only need to differ from each other.
     */
    private static final int PICKFILE_RESULT_CODE = 1;
    private static final int WRITE_RESULT_CODE = 3;

    // the fragment initialization parameters
    private static final String GROUP_ID = "group_id";
    private static final String GROUP_NAME = "group_name";

    /**
     * These stay at 0 and "" unless onCreate finds arguments, as when the fragment is built
     * through forGroup.
     */
    private int groupId = 0;
    private String groupName = "";

    public GroupImportExportFragment() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment ImportExportFragment.
     */
    public static GroupImportExportFragment forGroup(int groupId, String groupName) {
        // Storing id and name in the arguments bundle lets them survive fragment recreation;
        // onCreate reads them back with the same keys.
        GroupImportExportFragment fragment = new GroupImportExportFragment();
        Bundle args = new Bundle();
        args.putInt(GROUP_ID, groupId);
        args.putString(GROUP_NAME, groupName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    StringBuilder import_json = new StringBuilder();
                    String aLine = null;
                    // Try-with-resources closes the reader and the content stream even when a read
                    // fails partway.
                    try (BufferedReader br = new BufferedReader(
                                    new InputStreamReader(
                                            getActivity().getApplicationContext().getContentResolver().openInputStream(uri)))) {

                        // readLine strips line terminators, so '\n' is added back after each line;
                        // a two-line file "a", "b" becomes "a\nb\n", always ending in a newline.
                        while ((aLine = br.readLine()) != null) {
                            import_json.append(aLine).append('\n');
                        }

                    } catch (IOException e) {
                        // On a read error the method returns before building the importer, so
                        // partly read text is never imported.
                        Toast.makeText(getContext(), getResources().getString(R.string.import_export_read_error), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Import importer = new Import(getActivity().getApplication(), getContext());
                    // onActivityResult is delivered on the main thread, so runOnUiThread runs the
                    // import at once, before this method returns.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            importer.doImport(import_json.toString(), "group", groupId);
                        }
                    });
                }
                break;
            case WRITE_RESULT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Export export = new Export(getActivity().getApplication(), getContext());
                    // The activity is captured here because the background task may finish after
                    // the fragment detaches, when getActivity could return null.
                    final Activity activity = getActivity();
                    // A fresh single-thread executor per export; shutdown right after execute lets
                    // the queued task finish, accepts nothing new and ends the thread afterwards.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> {
                        // Only a true result shows the toast, for example "… Alps" for group Alps;
                        // a false result shows nothing.
                        if (export.doGroupExport(data.getData(), groupId)) {
                            activity.runOnUiThread(() -> Toast.makeText(activity.getApplicationContext(),
                                    activity.getResources().getString(R.string.import_export_done_Group)  + " " + groupName,
                                    Toast.LENGTH_SHORT).show());
                        }
                    });
                    executor.shutdown();
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getInt(GROUP_ID);
            groupName = getArguments().getString(GROUP_NAME);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final ListViewModel listViewModel = new ViewModelProvider(getActivity()).get(ListViewModel.class);

        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.group_importexport_fragment, container, false);
        Toolbar toolbar_top = layout.findViewById(R.id.toolbar_top);
        // The title joins the import_export string with the group name in parentheses.
        toolbar_top.setTitle(getResources().getString( R.string.import_export ) + " ("+ groupName +")");
        toolbar_top.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showGroupList();
            }
        });

        LinearLayout import_data = layout.findViewById(R.id.import_data);
        import_data.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "Choose a file"), PICKFILE_RESULT_CODE);
        });

        LinearLayout export_data = layout.findViewById(R.id.export_data);
        export_data.setOnClickListener(view ->{

            Calendar now = Calendar.getInstance();
            SimpleDateFormat nowFormat = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault());
            // For a group named Alps this gives "AW-Alps_" followed by an 8-digit day, "_", a
            // 4-digit hour and minute, and ".aw2".
            String filename = "AW-" + groupName + "_"+ nowFormat.format(now.getTime()) + ".aw2";

            // CATEGORY_OPENABLE asks for a URI that can be opened as a stream, which doExport
            // writes to. EXTRA_TITLE is only the suggested name; the user may change it.
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/json");
            intent.putExtra(Intent.EXTRA_TITLE, filename);
            startActivityForResult(intent, WRITE_RESULT_CODE);
        });

        LinearLayout share_data = layout.findViewById(R.id.share_data);
        share_data.setOnClickListener(view ->{

            // Share has no picker step and reports nothing back here; the work runs off the main
            // thread on its own short-lived executor.
            Export export = new Export(getActivity().getApplication(), getContext());
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
                export.doGroupShare(groupId, groupName);
            });
            executor.shutdown();

        });

        return layout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
