package com.evsavio.android.aeroweather.parser.weatherparser.taf;

import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.ExpectedChange;
import com.evsavio.android.aeroweather.parser.weatherparser.taf.domain.Taf;

import java.util.ArrayList;
import java.util.List;

/**
 * What TafDecoder returns: the decoded TAF and the groups no decoder took. ExpectedChangeDecoder
 * adds the groups it cannot read to unparsedTokens.
 */
public class TafDecoderResult {

	private Taf taf = new Taf(new ExpectedChange());
	private final List<String> unparsedTokens = new ArrayList<>();

	public Taf getTaf() {
		return taf;
	}

	public void setTaf(Taf taf) {
		this.taf = taf;
	}

	public List<String> getUnparsedTokens() {
		return unparsedTokens;
	}
}
