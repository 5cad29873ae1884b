/*
 * Android view model that holds one group entity and a public debug flag, created with the
 * application context.
 */
package com.evsavio.android.aeroweather.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.evsavio.android.aeroweather.db.entity.GroupEntity;

public class GroupViewModel extends AndroidViewModel {
    public boolean DEBUG = false;
    private GroupEntity group;

    /**
     * AndroidViewModel requires the Application so the model can use app-wide context.
     */
    public GroupViewModel(Application application) {
        super(application);
    }

}
