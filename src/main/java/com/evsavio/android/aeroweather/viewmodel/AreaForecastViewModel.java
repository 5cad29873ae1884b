package com.evsavio.android.aeroweather.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.model.AreaForecast;
import com.evsavio.android.aeroweather.respository.MainRepository;

/**
 * Exposes the area forecast that the repository loaded last, for the detail excerpt and the full
 * area forecast screen.
 */
public class AreaForecastViewModel extends AndroidViewModel {

    private final MainRepository mMainRepository;

    public AreaForecastViewModel(Application application) {
        super(application);
        this.mMainRepository = ((BasicApp) application).getMainRepository();
    }

    public MutableLiveData<AreaForecast> getAreaForecast() {
        return this.mMainRepository.getAreaForcast();
    }
}
