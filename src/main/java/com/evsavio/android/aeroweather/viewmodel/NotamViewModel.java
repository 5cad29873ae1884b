package com.evsavio.android.aeroweather.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.model.Notam;
import com.evsavio.android.aeroweather.respository.MainRepository;

import java.util.List;

/**
 * A station's NOTAMs: the repository's filtered and sorted list with its unfiltered count, the
 * NOTAM chosen for the detail screen and the list position to return to.
 */
public class NotamViewModel extends AndroidViewModel {

    private final MainRepository mMainRepository;
    private Notam mNotam;
    private int mPosition = 0;
    private boolean mLoaded = false;

    public NotamViewModel(Application application) {
        super(application);
        this.mMainRepository = ((BasicApp) application).getMainRepository();
    }

    public void emptyNotams() {
        this.mMainRepository.emptyNotams();
    }

    public Notam getNotam() {
        return mNotam;
    }

    public MutableLiveData<List<Notam>> getNotams() {
        return this.mMainRepository.getNotams();
    }

    public MutableLiveData<Integer> getNotamsMax() {
        return this.mMainRepository.getNotamsMax();
    }

    public int getPosition() {
        return mPosition;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * Reads the stored NOTAMs with the current filter and sort order into the list.
     */
    public void loadNotams(String icaoCode) {
        this.mMainRepository.loadNotams(icaoCode);
    }

    /**
     * Fetches the station's NOTAMs when the last fetch is older than cacheValid milliseconds;
     * otherwise the stored ones are read again, so a changed filter or order still shows.
     */
    public void refreshNotams(String icaoCode, long cacheValid) {
        if (this.mMainRepository.getPeriodLastUpdateNotams(icaoCode) > cacheValid) {
            this.mMainRepository.refreshNotams(icaoCode);
        } else {
            this.mMainRepository.loadNotams(icaoCode);
        }
    }

    public void setHide(String notamId, boolean hide) {
        this.mMainRepository.updateNotamHide(notamId, hide);
    }

    public void setLoaded(boolean loaded) {
        this.mLoaded = loaded;
    }

    public void setNotam(Notam notam) {
        this.mNotam = notam;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }
}
