package com.evsavio.android.aeroweather;

/**
 * We declare an empty class to trigger the production of the DataBindingComponent class.
 */
public class DataBindingTriggerClass { }
