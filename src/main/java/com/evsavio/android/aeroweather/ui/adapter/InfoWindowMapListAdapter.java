/*
 * Builds a custom Google Maps info window for markers tagged with a LocationListExt. The map takes
 * the view returned by getInfoWindow as the entire window, so getInfoContents, which returns null,
 * is not used. The marker's title and snippet fill the name and weather fields, and the location's
 * flight rule both labels the window and picks the border drawable of its left panel.
 */
package com.evsavio.android.aeroweather.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.LocationListExt;

public class InfoWindowMapListAdapter implements GoogleMap.InfoWindowAdapter {
    Context context;
    LayoutInflater inflater;

    public InfoWindowMapListAdapter(Context ctx){
        context = ctx;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each call inflates a new view without a parent, since the map renders it itself.
        View v = inflater.inflate(R.layout.map_info_window, null);

        marker.getPosition();

        // The tag must be a LocationListExt whose flight rule is non-null; another type throws
        // ClassCastException, and a null tag or rule throws NullPointerException at the switch.
        LocationListExt info = (LocationListExt)marker.getTag();

        LinearLayout leftPart = v.findViewById(R.id.infoWindowLeft);
        TextView code = v.findViewById(R.id.code);

        // Strings must match exactly, including case. Only the default branch recolours the code
        // text; every named rule keeps the layout's text colour.
        switch(info.getFlightrule()) {
            case "IFR":
                leftPart.setBackground(context.getResources().getDrawable(R.drawable.border_ifr));
                break;
            case "IMC":
                leftPart.setBackground(context.getResources().getDrawable(R.drawable.border_imc));
                break;
            case "VFR":
                leftPart.setBackground(context.getResources().getDrawable(R.drawable.border_vfr));
                break;
            case "VMC":
                leftPart.setBackground(context.getResources().getDrawable(R.drawable.border_vmc));
                break;
            case "LIFR":
                leftPart.setBackground(context.getResources().getDrawable(R.drawable.border_lifr));
                break;
            case "MVFR":
                leftPart.setBackground(context.getResources().getDrawable(R.drawable.border_mvfr));
                break;
            case "SVFR":
                leftPart.setBackground(context.getResources().getDrawable(R.drawable.border_svfr));
                break;
            default:
                // Unknown flight rule: neutral border with white code text
                leftPart.setBackground(context.getResources().getDrawable(R.drawable.border_default));
                code.setTextColor(context.getResources().getColor(R.color.white));
                break;
        }

        TextView tvName = v.findViewById(R.id.name);
        tvName.setText(marker.getTitle());

        TextView tvWeather = v.findViewById(R.id.weather);
        tvWeather.setText(marker.getSnippet());

        String codes = info.getIcaoCode();
        // For example, ICAO KJFK with IATA JFK gives "KJFK" above "JFK"; when the IATA code is
        // null or empty, only "KJFK" appears.
        if (info.getIataCode() != null && !info.getIataCode().equals("")) {
            codes += "\n" + info.getIataCode();
        }
        code.setText(codes);

        TextView tvRule = v.findViewById(R.id.rule);
        tvRule.setText(info.getFlightrule());

        return v;
    }
}
