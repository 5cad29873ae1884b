/*
 * Builds a custom Google Maps info window for a marker whose tag is a LocationDetail. Because
 * getInfoWindow returns a view, the map uses it for the whole window and does not consult
 * getInfoContents, which returns null. The window shows the marker's title and snippet, the ICAO
 * code with the IATA code below it when one is present, and the flight rule, whose value picks the
 * left panel's border drawable.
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
import com.evsavio.android.aeroweather.model.LocationDetail;

public class InfoWindowMapDetailAdapter implements GoogleMap.InfoWindowAdapter {
    Context context;
    LayoutInflater inflater;

    public InfoWindowMapDetailAdapter(Context ctx){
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

        // A fresh view is inflated on every call, with no parent, because the map draws it itself.
        View v = inflater.inflate(R.layout.map_info_window, null);

        marker.getPosition();

        // The tag must be a LocationDetail with a non-null flight rule: any other type throws
        // ClassCastException, and a null tag or rule throws NullPointerException at the switch.
        LocationDetail info = (LocationDetail)marker.getTag();

        LinearLayout leftPart = v.findViewById(R.id.infoWindowLeft);
        TextView code = v.findViewById(R.id.code);

        // Matching is exact and case-sensitive, so "ifr" falls to the default. Only the default
        // branch changes the code text colour; the others keep the layout's colour.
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
        // For example, ICAO EDDF with IATA FRA shows "EDDF" and "FRA" on two lines; a null or
        // empty IATA code leaves only "EDDF".
        if (info.getIataCode() != null && !info.getIataCode().equals("")) {
            codes += "\n" + info.getIataCode();
        }
        code.setText(codes);

        TextView tvRule = v.findViewById(R.id.rule);
        tvRule.setText(info.getFlightrule());

        return v;
    }
}
