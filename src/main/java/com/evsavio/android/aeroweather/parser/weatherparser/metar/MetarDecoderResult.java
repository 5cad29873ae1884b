package com.evsavio.android.aeroweather.parser.weatherparser.metar;

import com.evsavio.android.aeroweather.parser.weatherparser.metar.domain.Metar;

import java.util.ArrayList;
import java.util.List;

/**
 * What MetarDecoder returns: the decoded METAR and the groups no decoder took, in report order.
 */
public class MetarDecoderResult {

	private final Metar metar = new Metar();
	private final List<String> unparsedTokens = new ArrayList<>();

	public Metar getMetar() {
		return metar;
	}

	public List<String> getUnparsedTokens() {
		return unparsedTokens;
	}
}
