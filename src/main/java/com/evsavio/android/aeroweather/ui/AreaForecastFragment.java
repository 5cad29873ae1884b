package com.evsavio.android.aeroweather.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evsavio.android.aeroweather.R;
import com.evsavio.android.aeroweather.model.AreaForecast;
import com.evsavio.android.aeroweather.model.LocationDetail;
import com.evsavio.android.aeroweather.parser.util.ParserHelper;
import com.evsavio.android.aeroweather.viewmodel.AreaForecastViewModel;
import com.evsavio.android.aeroweather.viewmodel.DetailViewModel;

public class AreaForecastFragment extends Fragment {

	String mStationCode;

	/**
	 * Flag which determine if logs should be generated.
	 */
	private static boolean DEBUG = false;
	/**
	 * Tag used to identify class.
	 */
	private static final String TAG = "AreaForecastFragment";
	private static final String ARG_STATION_CODE = "stationCode";

	/**
	 * Toolbar displayed in layout.
	 */
	Toolbar toolbarTop;

	/**
	 * AreaForecastViewModel instance.
	 */
	private AreaForecastViewModel mAreaForecastViewModel;

	/**
	 * DetailViewModel instance.
	 */
	private DetailViewModel mDetailViewModel;

	/**
	 * Default constructor.
	 */
	public AreaForecastFragment() {
	}

	/**
	 * Creates the fragment for the given station.
	 *
	 * @param stationCode Station code of selected location.
	 */
	public AreaForecastFragment(String stationCode) {
		mStationCode = stationCode;
		// Kept in the arguments, which the framework hands back when it recreates the fragment.
		Bundle args = new Bundle();
		args.putString(ARG_STATION_CODE, stationCode);
		setArguments(args);
	}

	/**
	 * Class state preparation. Called when an instance of a fragment is
	 * created. This is called after onAttach(Activity) and before onCreateView
	 * (LayoutInflater, ViewGroup, Bundle).
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mStationCode = getArguments().getString(ARG_STATION_CODE);
		}
		// Both ViewModels are scoped to the activity, so this fragment reads the forecast and
		// location detail that the activity already holds.
		mAreaForecastViewModel = new ViewModelProvider(requireActivity()).get(AreaForecastViewModel.class);
		mDetailViewModel = new ViewModelProvider(requireActivity()).get(DetailViewModel.class);
	}

	/**
	 * The system calls this when it's time for the fragment to
	 * draw its user interface for the first time.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View mFragmentView = inflater.inflate(R.layout.fragment_area_forecast, container, false);
		toolbarTop = mFragmentView.findViewById(R.id.toolbar_top);
		String areaForecastFulltext;

		// The value is read once, not observed, so the view shows whatever was set before it was
		// created. It must already be set here.
		AreaForecast af = mAreaForecastViewModel.getAreaForecast().getValue();

		toolbarTop.setTitle(getResources().getString(R.string.area_forecast) + " (" + mStationCode + ")");

		// set the appropriate buttons to the toolbar
		toolbarTop.inflateMenu(R.menu.aerea_forecast_top);
		// The host activity must be MainActivity.
		toolbarTop.setNavigationOnClickListener(v ->
				((MainActivity) getActivity()).showLocationByIcaoCode(mStationCode, "areaForecast", null));

		TextView areaName = mFragmentView.findViewById(R.id.areaForecastAreaName);
		areaName.setText(af.getAreaName());
		TextView date = mFragmentView.findViewById(R.id.areaForecastDate);
		date.setText(af.getDate());
		TextView dataProviderName = mFragmentView.findViewById(R.id.areaForecastDataProviderName);
		dataProviderName.setText(af.getDataProviderName());
		TextView fulltextTextView = mFragmentView.findViewById(R.id.areaForecastFulltext);

		areaForecastFulltext = af.getRaw();

		// The location detail must already hold a value with a country code, because the
		// formatting branches below depend on it.
		LocationDetail ld = mDetailViewModel.getLocationDetail().getValue();
		String countryCode = ld.getCountryCode();

		if (countryCode.equals("US")) {
			areaForecastFulltext = ParserHelper.removeNewlinesInBlocksUS(areaForecastFulltext);
			// This ends the line after each "...None." entry.
			areaForecastFulltext = areaForecastFulltext.replaceAll("\\.\\.\\.None\\.", "...None.\n");
		}

		if (countryCode.equals("DE")) {
			// protect line breaks after colons while paragraphs are joined
			areaForecastFulltext = areaForecastFulltext.replace(":\n", "#CE#");
			// The first paragraph and any paragraph containing "|" keep their line breaks. Every
			// other paragraph is joined into one line.
			String[] paragraphList = areaForecastFulltext.split("\\n\\n");
			String formattedText = "";
			for (int i = 0; i < paragraphList.length; i++) {
				if (i == 0) {
					formattedText += paragraphList[i];
				} else {
					if (paragraphList[i].contains("|")) {
						formattedText += paragraphList[i];
					} else {
						formattedText += paragraphList[i].replaceAll("\n", " ");
					}
				}
				// Every paragraph, including the last, is followed by a blank line.
				formattedText += "\n\n";
			}
			// This restores the protected colon breaks. Raw text that already contains "#CE#"
			// would also become ":\n".
			formattedText = formattedText.replace("#CE#", ":\n");
			// This puts separators on their own lines after joining, so "a --- b" becomes
			// "a\n---\nb".
			areaForecastFulltext = formattedText.replaceAll(" ---", "\n---");
			areaForecastFulltext = areaForecastFulltext.replaceAll("--- ", "---\n");
		}

		fulltextTextView.setText(areaForecastFulltext);
		return mFragmentView;
	}
}
