package com.evsavio.android.aeroweather.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evsavio.android.aeroweather.BasicApp;
import com.evsavio.android.aeroweather.model.Webcam;
import com.evsavio.android.aeroweather.respository.MainRepository;

import java.util.List;

/**
 * The webcams near a station. The list is the repository's shared one, so an instance scoped to
 * one fragment sees what another loaded; the chosen webcam and its position are kept here.
 */
public class WebcamViewModel extends AndroidViewModel {

    private final MainRepository mMainRepository;
    private Webcam mWebcam;
    private int mPos = 0;

    public WebcamViewModel(Application application) {
        super(application);
        this.mMainRepository = ((BasicApp) application).getMainRepository();
    }

    public void emptyWebcams() {
        this.mMainRepository.emptyWebcams();
    }

    public long getPeriodLastUpdateWebcam(String icaoCode) {
        return this.mMainRepository.getPeriodLastUpdateWebcam(icaoCode);
    }

    public int getPos() {
        return mPos;
    }

    public Webcam getWebcam() {
        return mWebcam;
    }

    public MutableLiveData<List<Webcam>> getWebcams() {
        return this.mMainRepository.getWebcams();
    }

    /**
     * Reads the stored webcams around the station into the shared list.
     */
    public void loadWebcam(String icaoCode) {
        this.mMainRepository.loadWebcams(icaoCode);
    }

    /**
     * Fetches the webcams around the station from the web service; the repository stores them and
     * reloads the list.
     */
    public void refreshWebcam(String icaoCode) {
        this.mMainRepository.refreshWebcam(icaoCode);
    }

    public void setPos(int pos) {
        this.mPos = pos;
    }

    public void setWebcam(Webcam webcam) {
        this.mWebcam = webcam;
    }
}
