/*
 * Handles clicks on a detail view, and onClickWebcam writes the clicked webcam's name to the info
 * log under the DetailHandlers tag.
 */
package com.evsavio.android.aeroweather.handlers;

import android.content.Context;
import android.util.Log;

import com.evsavio.android.aeroweather.model.Webcam;

public class DetailHandlers {
    private static String TAG = "DetailHandlers";
    private boolean DEBUG = false;

    private Context mContext;

    public DetailHandlers(Context context) {
        mContext = context;
    }

    public void onClickWebcam(Webcam webcam) {
        // A null webcam throws NullPointerException here.
        Log.i(TAG,"Webcam: " + webcam.getName());
    }

}
