/*
 * Integer ids of the binding variables; each binding's setVariable switches on them, so id 15
 * reaches setViewModel and id 6 reaches setIsLoading. Id 0, _all, is the field id an
 * ObservableField reports on set, and LocationFragmentBindingImpl.onFieldChange checks for it.
 */
package com.evsavio.android.aeroweather;

/**
 * The binding variable ids, numbered as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  public static final int _all = 0;

  public static final int areaForecast = 1;

  public static final int atis = 2;

  public static final int callback = 3;

  public static final int callbacks = 4;

  public static final int handler = 5;

  public static final int isLoading = 6;

  public static final int locationList = 7;

  public static final int locationListExt = 8;

  public static final int mainViewModel = 9;

  public static final int notam = 10;

  public static final int numWindComponent = 11;

  public static final int pos = 12;

  public static final int remark = 13;

  public static final int runway = 14;

  public static final int viewModel = 15;

  public static final int webcam = 16;
}
