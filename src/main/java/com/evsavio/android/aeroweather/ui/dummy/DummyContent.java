package com.evsavio.android.aeroweather.ui.dummy;

/**
 * Named only in the item type of two list fragments' interaction listeners, which nothing
 * implements: it holds nothing.
 */
public class DummyContent {

    public static class DummyItem {
    }
}
