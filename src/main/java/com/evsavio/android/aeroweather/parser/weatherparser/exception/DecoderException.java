package com.evsavio.android.aeroweather.parser.weatherparser.exception;

/**
 * Thrown when a report cannot be decoded at all (empty, or without a station).
 */
public class DecoderException extends Exception {

	public DecoderException(String message) {
		super(message);
	}
}
