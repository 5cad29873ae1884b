/*
 * Holds no ATIS state of its own: it takes the repository from the BasicApp application and
 * forwards each call to it, so every instance reads the same LiveData.
 */
package com.evsavio.android.aeroweather.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.model.Atis;
import com.evsavio.android.aeroweather.respository.MainRepository;

import java.util.List;

/**
 * Exposes the repository's ATIS list, which the detail screen filters by station.
 */
public class AtisViewModel extends AndroidViewModel {

    private final MainRepository mMainRepository;

    public AtisViewModel(Application application) {
        super(application);
        // The cast throws a ClassCastException unless the application class is BasicApp.
        this.mMainRepository = ((BasicApp) application).getMainRepository();
    }

    public void emptyAtis() {
        this.mMainRepository.emptyAtis();
    }

    public MutableLiveData<List<Atis>> getAtisList() {
        return this.mMainRepository.getAtisList();
    }
}
