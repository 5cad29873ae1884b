/*
 * Offers three actions over all groups: import from a picked file, export to a new document, and
 * share. Import and export open a system picker with startActivityForResult and finish in
 * onActivityResult, which matches the request code against the constants below; share needs no
 * picker. The import file is read on the calling thread and its text is handed to Import. Export
 * and share run on a one-shot background executor, and only a successful export reports back, by
 * posting a toast to the main looper.
 */
package com.evsavio.android.aeroweather.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

/**
 * Fragment to import, export and share all groups.
 *
 */
public class ImportExportFragment extends Fragment {

    private boolean DEBUG = false;
    private static String TAG = "ImportExportFragment";

    /**
     * Request codes that tie each picker result back to its action. CHOOSEDIRECTORY_RESULT_CODE
     * has no branch in onActivityResult, so a result carrying it passes through the switch
     * untouched.
     */
    public static final int PICKFILE_RESULT_CODE = 1;
    public static final int CHOOSEDIRECTORY_RESULT_CODE = 2;
    public static final int WRITE_RESULT_CODE = 3;

    private ListViewModel listViewModel;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Attaches an empty argument bundle; nothing in this class reads the arguments.
     */
    public static ImportExportFragment newInstance() {
        ImportExportFragment fragment = new ImportExportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // A cancelled picker returns a result code other than RESULT_OK, so both branches ignore
        // it.
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    StringBuilder import_json = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(getActivity().getApplicationContext().getContentResolver().openInputStream(uri)))) {
                        String line;
                        // readLine strips each line terminator and a '\n' is appended back, so
                        // CRLF files come out with LF only. The bytes "a\r\nb" become "a\nb\n",
                        // with a trailing newline even when the file had none.
                        while ((line = reader.readLine()) != null) {
                            import_json.append(line);
                            import_json.append('\n');
                        }

                    } catch (IOException e) {
                        // A read failure shows a short toast and returns before any Import is
                        // built, so nothing from a partial read is imported.
                        Toast.makeText(getContext(), getResources().getString(R.string.import_export_read_error), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    final Import importer = new Import(this.getActivity().getApplication(), this.getContext());

                    // Import on main thread
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            importer.doImport(import_json.toString(), "full", -1);
                        }
                    });

                }
                break;

            case WRITE_RESULT_CODE:

                if (resultCode == Activity.RESULT_OK) {
                    final Export export = new Export(this.getActivity().getApplication(), this.getContext());
                    final Uri file = data.getData();

                    // Taken on the main thread before the task starts, so neither the background
                    // code nor the later toast calls getActivity().
                    final Context appContext = getActivity().getApplicationContext();
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> {
                        // Only a true result is reported; when the export returns false, the user
                        // sees nothing.
                        if(export.doFullExport(file)){

                            // A toast must be shown from a thread with a Looper, so it is posted
                            // to the main looper instead of being shown from the executor thread.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                Toast toast = Toast.makeText(appContext, appContext.getResources().getString(R.string.import_export_done_full), Toast.LENGTH_SHORT);
                                toast.show();
                            });
                        }
                    });
                    // shutdown lets the submitted export finish but accepts no further tasks, so
                    // the thread ends once the export returns. Each export gets a fresh executor.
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        listViewModel = new ViewModelProvider(getActivity()).get(ListViewModel.class);

        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.importexport_fragment, container, false);

        Toolbar topToolBar = layout.findViewById(R.id.toolbar_top);

        topToolBar.setTitle(getResources().getString(R.string.import_export) + " (" + getResources().getString(R.string.import_allgroups) + ")");

        topToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).showGroupList();
            }
        });

        LinearLayout import_data = layout.findViewById(R.id.import_data);
        import_data.setOnClickListener(view -> {

            //creating a new intent for file chooser
            Intent importintent = new Intent(Intent.ACTION_GET_CONTENT);

            importintent.setType("*/*");  //any file type allowed .. currently
            startActivityForResult(Intent.createChooser(importintent, "Choose a file"), PICKFILE_RESULT_CODE);

        });

        LinearLayout export_data = layout.findViewById(R.id.export_data);
        export_data.setOnClickListener(view -> {

            // Builds a suggested name: "AW-Backup_", eight date digits, "_", the hour and minute
            // in 24-hour form, then ".aw2". At 9:05 the time part is 0905. The picker only
            // proposes this title, and the user may change it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            String filename = "AW-Backup_" + sdf.format(calendar.getTime()) + ".aw2";
            Intent exportintent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            exportintent.addCategory(Intent.CATEGORY_OPENABLE);
            exportintent.setType("text/json");
            exportintent.putExtra(Intent.EXTRA_TITLE, filename);

            startActivityForResult(exportintent, WRITE_RESULT_CODE);

        });

        LinearLayout share_data = layout.findViewById(R.id.share_data);
        share_data.setOnClickListener(view -> {

            Export export = new Export(getActivity().getApplication(), getContext());
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // doFullShare runs off the main thread. Unlike export, its result is not checked and
            // no toast follows.
            executor.execute(export::doFullShare);
            executor.shutdown();

        });

        return layout;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
