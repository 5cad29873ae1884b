package com.evsavio.android.aeroweather.model;

/**
 * One decoded remark of a METAR: its title, its text, and its place in the sorted list.
 */
public class Remark {

    private final String name;
    private final String value;
    private final int order;

    public Remark(String name, String value, int order) {
        this.name = name;
        this.value = value;
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getOrder() {
        return order;
    }
}
