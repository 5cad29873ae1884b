/*
 * Groups an airport's communication records into sixteen fixed service slots for display. process
 * creates the slots in a set order and routes each record to a slot by its type code. It then
 * passes the record to make, which merges the record's frequency and phone into that slot's view.
 * Several records of the same service accumulate in one slot, and slots that receive none are
 * returned as created.
 */
package com.evsavio.android.aeroweather.processing;

import android.text.Html;

import com.evsavio.android.aeroweather.db.entity.CommunicationEntity;
import com.evsavio.android.aeroweather.model.CommunicationView;

import java.util.ArrayList;
import java.util.List;

public class CommunicationProcessing {
    static String TAG = "CommunicationProcessing";
    static boolean DEBUG = false;

    /**
     * Appends the record's frequency to the text already in the view, separated by "; ", with any
     * sectorization wrapped in an HTML font color tag. It appends the record's phone on a new
     * line. The view is marked valid whenever the record has a frequency or a phone, and the same
     * view object is updated and returned.
     */
    private static CommunicationView make(CommunicationView view, CommunicationEntity communication, String country) {
        StringBuilder sbFrequency = new StringBuilder();
        String phone = view.getPhone();
        sbFrequency.append(view.getValue());// add above value to string

        if (communication.getFrequency() != null && !communication.getFrequency().isEmpty()) {
            // The separator goes in only when an earlier record already filled the slot, so the
            // first frequency has no leading "; ".
            if(sbFrequency.length() > 0){
                sbFrequency.append("; ");
            }
                sbFrequency.append(communication.getFrequency());
            if(communication.getSectorization() != null && !communication.getSectorization().isEmpty()) {
                sbFrequency.append(" <font color='#cd853f'>" + communication.getSectorization() + "</font>");
            }
            view.setValid(true);
        }

        if (communication.getPhone() != null && !communication.getPhone().isEmpty()) {
            if (!"".equals(phone)) {
                phone += "\n";}

            String comPhone = communication.getPhone();
            // Phone numbers not starting with "+" get the country code prefixed. The regex drops
            // one leading zero and every non-digit, so country "49" and "0211 12-3" give
            // "+49-211123".
            if (!comPhone.startsWith("+")) {
                comPhone = "+" + country + "-" + comPhone.replaceAll("^0|\\D","");
            }
            phone += comPhone;
            view.setValid(true);
        }

        view.setValue(sbFrequency.toString());
        view.setPhone(phone);
        // value keeps the raw markup so that later records for the same slot can be appended to
        // it. html holds the parsed form with the colored sectorization.
        view.setHtml(Html.fromHtml(sbFrequency.toString()));
        return view;
    }

    /**
     * The switch below writes to these list indices, so adding or reordering a slot means changing
     * the matching case indices too. The result always has sixteen entries in this order.
     */
    public static List<CommunicationView> process(List<CommunicationEntity> communications, String country) {
        List<CommunicationView> communicationViewList = new ArrayList<CommunicationView>();

        communicationViewList.add(new CommunicationView("AFIS")); // 0
        communicationViewList.add(new CommunicationView("ASOS")); // 1
        communicationViewList.add(new CommunicationView("AWOS")); // 2
        communicationViewList.add(new CommunicationView("ATIS")); // 3
        communicationViewList.add(new CommunicationView("D-ATIS")); // 4
        communicationViewList.add(new CommunicationView("TOWER")); // 5
        communicationViewList.add(new CommunicationView("GROUND")); // 6
        communicationViewList.add(new CommunicationView("GLIDER")); // 7
        communicationViewList.add(new CommunicationView("CLR DEL")); // 8
        communicationViewList.add(new CommunicationView("CTAF")); // 9
        communicationViewList.add(new CommunicationView("EMERGENCY")); // 10
        communicationViewList.add(new CommunicationView("GCO")); // 11
        communicationViewList.add(new CommunicationView("MEDEVAC")); // 12
        communicationViewList.add(new CommunicationView("UNICOM")); // 13
        communicationViewList.add(new CommunicationView("INFO")); // 14
        communicationViewList.add(new CommunicationView("APRON")); // 15

        for (int i = 0; i < communications.size(); i++) {
            // A record with a null type code throws NullPointerException here, since the switch is
            // on a String.
            switch (communications.get(i).getComType()) {
                case "AFIS":
                    communicationViewList.set(0, make(communicationViewList.get(0), communications.get(i), country));
                    break; // 0
                case "ASOS":
                    communicationViewList.set(1, make(communicationViewList.get(1), communications.get(i), country));
                    break; // 1
                case "AWOS":
                    communicationViewList.set(2, make(communicationViewList.get(2), communications.get(i), country));
                    break; // 2
                case "ATIS":
                    communicationViewList.set(3, make(communicationViewList.get(3), communications.get(i), country));
                    break; // 3
                case "D-ATIS":
                    communicationViewList.set(4, make(communicationViewList.get(4), communications.get(i), country));
                    break; // 4
                // Several type codes fall through to one slot, so primary, secondary and plain
                // tower frequencies are all joined in the TOWER entry. The GROUND and CLR DEL
                // groups below work the same way.
                case "TWR": // tower
                case "LCL/P": // tower - primary
                case "LCL/S": // tower - secondary
                case "LCL/P IC":
                    communicationViewList.set(5, make(communicationViewList.get(5), communications.get(i), country));
                    break;// 5
                case "GND": // Ground Control
                case "GND/P":
                case "GND/S": // Ground Control - secondary
                    communicationViewList.set(6, make(communicationViewList.get(6), communications.get(i), country));
                    break;// 6
                case "GLD":// Glider
                    communicationViewList.set(7, make(communicationViewList.get(7), communications.get(i), country));
                    break;// 7
                case "CLR DEL": // Clearence delivery
                case "CD/S": // Clearence delivery
                case "CD/P": // Clearence delivery
                    communicationViewList.set(8, make(communicationViewList.get(8), communications.get(i), country));
                    break;// 8
                case "CTAF":
                    communicationViewList.set(9, make(communicationViewList.get(9), communications.get(i), country));
                    break;// 9
                case "EMERG": // Emergency
                    communicationViewList.set(10, make(communicationViewList.get(10), communications.get(i), country));
                    break;// 10
                case "GCO":
                    communicationViewList.set(11, make(communicationViewList.get(11), communications.get(i), country));
                    break;// 11
                case "MEDEVAC":
                    communicationViewList.set(12, make(communicationViewList.get(12), communications.get(i), country));
                    break;// 12
                case "UNICOM":
                    communicationViewList.set(13, make(communicationViewList.get(13), communications.get(i), country));
                    break;// 13
                case "INFO": // Information Counter
                    communicationViewList.set(14, make(communicationViewList.get(14), communications.get(i), country));
                    break;// 14
                case "APRON": // Apron Control
                    communicationViewList.set(15, make(communicationViewList.get(15), communications.get(i), country));
                    break;// 15
                default:
                    // Types not listed above are dropped, except any starting with "AWOS", such as
                    // "AWOS-3", which join the AWOS slot.
                    if (communications.get(i).getComType().startsWith("AWOS")) {
                        communicationViewList.set(2, make(communicationViewList.get(2), communications.get(i), country));
                        break;// 2
                    }
                    break;
            }
        }

        return communicationViewList;
    }
}
