/*
 * Exposes the repository's meteogram forecast list as LiveData and holds a data-provider string
 * that callers set and read back. emptyAtis clears the repository's meteogram data.
 */
package com.evsavio.android.aeroweather.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.model.meteogram.Forecast;
import com.evsavio.android.aeroweather.respository.MainRepository;

import java.util.List;

public class MeteogramViewModel extends AndroidViewModel {

    private MainRepository mMainRespository;
    /**
     * Only stored and returned here; null until setDataProvider is called.
     */
    private String mDataProvider;

    public MeteogramViewModel(Application application) {
        super(application);
        this.mMainRespository = ((BasicApp) application).getMainRepository();
    }

    /**
     * Calls emptyMeteogram on the repository; no ATIS data is touched.
     */
    public void emptyAtis() {
        this.mMainRespository.emptyMeteogram();
    }

    public String getDataProvider() {
        return this.mDataProvider;
    }

    public MutableLiveData<List<Forecast>> getMeteogramList() {
        return this.mMainRespository.getMeteogramList();
    }

    public void setDataProvider(String dataProvider) {
        this.mDataProvider = dataProvider;
    }
}
