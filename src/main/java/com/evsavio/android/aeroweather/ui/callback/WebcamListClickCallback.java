package com.evsavio.android.aeroweather.ui.callback;

import com.evsavio.android.aeroweather.model.Webcam;

/**
 * A click on a webcam thumbnail (webcam_item), with its position in the list.
 */
public interface WebcamListClickCallback {
    void onClick(Webcam webcam, int pos);
}
