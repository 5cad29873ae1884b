package com.evsavio.android.aeroweather.model;

/**
 * A product offered in the purchase screens, with the price text the store gives for it.
 */
public class InApp {

    private final String price;

    public InApp(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
