package com.evsavio.android.aeroweather.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.evsavio.android.aeroweather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README, "Start"): the replacement server over its sample data, the app from
 * its launcher intent, and the text the first screen shows once the favourites' reports are in.
 * Not a test (surefire runs it only when named): mvn -o -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity activity = start(SAMPLE);
        RecyclerView list = activity.findViewById(R.id.location_list);
        await(() -> list.getAdapter().getItemCount() > 0
                && screenText(list).split("hPa").length > list.getAdapter().getItemCount());
        System.out.println("Replacement server: " + server.getBaseUrl() + " (" + SAMPLE + ")\n");
        System.out.println(screenText(activity.getWindow().getDecorView()));
    }
}
