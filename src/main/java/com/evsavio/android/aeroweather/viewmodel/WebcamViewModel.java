package com.evsavio.android.aeroweather.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * The view model of the webcam screens. WebcamParser keeps a field of this type; the members the
 * screens call belong to the view-model issue.
 */
public class WebcamViewModel extends AndroidViewModel {

    public WebcamViewModel(@NonNull Application application) {
        super(application);
    }
}
