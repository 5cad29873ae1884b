/*
 * Builds the ATIS display model from a stored entity. It labels the broadcast type, shows the age
 * in minutes or an expired text, breaks the raw text after its first "Z." and flags validity by
 * age.
 */
package com.evsavio.android.aeroweather.processing;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.db.entity.AtisEntity;
import com.evsavio.android.aeroweather.model.Atis;
import com.evsavio.android.aeroweather.respository.MainRepository;
import com.evsavio.android.aeroweather.utils.TimeUtils;

public class AtisProcessing {
    private static String TAG = "NotamProcessing";
    private boolean DEBUG = false;

    // Instance of Repository
    private MainRepository mMainRepository;

    public AtisProcessing(MainRepository repository) {
        mMainRepository = repository;
    }

    /**
     * Ages under 240 minutes show as minutes, so 45 becomes "45 min". Ages of 240 and over show
     * the localized expired string, which is why the repository's context is needed.
     */
    private String makeAge(String time){
        String age = "";
        long ageInMinutes = TimeUtils.getAgeInMinutes(time);
        if(ageInMinutes < 240) {
            age = ageInMinutes + " min";
        } else {
            age = mMainRepository.getContext().getResources().getString(R.string.general_expired);
        }
       return age;
    }

    private String makeInfo(String info) {

        return info;
    }

    /**
     * Unrecognised type codes yield "---". A null code would throw NullPointerException, as any
     * switch on a String does.
     */
    private static String makeType(String atisType) {
        String type = "---";

        switch (atisType) {
            case "atis":
                type = "ATIS";
                break;
            case "arr":
                type = "Arrival ATIS";
                break;
            case "dep":
                type = "Departure ATIS";
                break;
            case "arr_dep":
                type = "Arrival/Departure ATIS";
                break;
               }

        return type;
    }


    public Atis process(AtisEntity atisEntity){
        Atis atis = new Atis();
        // Only the first "Z." gets a newline after it, so "1250Z. INFO" becomes "1250Z.\n INFO".
        atis.setRaw(atisEntity.getRawText().replaceFirst("Z\\.", "Z.\n"));
        atis.setType(makeType(atisEntity.getAtisType()));
        atis.setInfo(makeInfo(atisEntity.getInfo()));
        atis.setAge(makeAge(atisEntity.getAtisTime()));
        atis.setIcaoCode(atisEntity.getIcaoId());
        // Validity uses a stricter 60-minute limit than the age display. An ATIS aged 61 to 239
        // minutes therefore shows its minutes yet is flagged invalid.
        if (TimeUtils.getAgeInMinutes(atisEntity.getAtisTime()) <= 60){
            atis.setValid(true);
        }else {
            atis.setValid(false);
        }

        return  atis;
    }
}
