/*
 * Binds the views of the widget layout to typed fields: the buttons, images, texts, progress bar
 * and inner layouts that show a station's weather. The inflate methods build the view tree from
 * R.layout.widget and pass it to bind, which looks up each child by ID in a fixed order and stops
 * at the first required one that is absent. The constructor only stores what bind found. One view,
 * conditionsDivider, is optional and may be null; the field layout is not a child but the root
 * itself, so it and getRoot return the same LinearLayout.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsavio.android.aeroweather.R;

public final class WidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button buttonDecoded;

  @NonNull
  public final Button buttonRaw;

  @NonNull
  public final ImageView color;

  @NonNull
  public final TextView conditions;

  /**
   * The only nullable view field: bind does not require this view, so it is null whenever the
   * inflated layout lacks R.id.conditionsDivider, and callers must check it before use.
   */
  @Nullable
  public final TextView conditionsDivider;

  @NonNull
  public final LinearLayout contentDecoded;

  @NonNull
  public final LinearLayout contentRaw;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final ImageView flightrule;

  @NonNull
  public final TextView humidity;

  @NonNull
  public final TextView icao;

  @NonNull
  public final TextView lastUpdate;

  /**
   * Holds the same object as rootView, because bind casts the root into this field rather than
   * searching for a child with that ID.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView pressure;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView raw;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ImageView taf;

  @NonNull
  public final TextView temperatur;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView valid;

  @NonNull
  public final TextView valid2;

  @NonNull
  public final TextView visibility;

  @NonNull
  public final TextView weatherCondition;

  @NonNull
  public final TextView wind;

  @NonNull
  public final ImageView windDirection;

  @NonNull
  public final TextView windGusts;

  @NonNull
  public final ImageView windGustsIcon;

  /**
   * Stores each argument as given, with no checks of its own; bind is the only caller and has
   * already ensured that every argument other than conditionsDivider is non-null.
   */
  private WidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull Button buttonDecoded, @NonNull Button buttonRaw, @NonNull ImageView color,
      @NonNull TextView conditions, @Nullable TextView conditionsDivider,
      @NonNull LinearLayout contentDecoded, @NonNull LinearLayout contentRaw,
      @NonNull LinearLayout divider, @NonNull ImageView flightrule, @NonNull TextView humidity,
      @NonNull TextView icao, @NonNull TextView lastUpdate, @NonNull LinearLayout layout,
      @NonNull TextView pressure, @NonNull ProgressBar progressBar, @NonNull TextView raw,
      @NonNull ImageView refresh, @NonNull ImageView taf, @NonNull TextView temperatur,
      @NonNull TextView title, @NonNull LinearLayout top, @NonNull TextView valid,
      @NonNull TextView valid2, @NonNull TextView visibility, @NonNull TextView weatherCondition,
      @NonNull TextView wind, @NonNull ImageView windDirection, @NonNull TextView windGusts,
      @NonNull ImageView windGustsIcon) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.buttonDecoded = buttonDecoded;
    this.buttonRaw = buttonRaw;
    this.color = color;
    this.conditions = conditions;
    this.conditionsDivider = conditionsDivider;
    this.contentDecoded = contentDecoded;
    this.contentRaw = contentRaw;
    this.divider = divider;
    this.flightrule = flightrule;
    this.humidity = humidity;
    this.icao = icao;
    this.lastUpdate = lastUpdate;
    this.layout = layout;
    this.pressure = pressure;
    this.progressBar = progressBar;
    this.raw = raw;
    this.refresh = refresh;
    this.taf = taf;
    this.temperatur = temperatur;
    this.title = title;
    this.top = top;
    this.valid = valid;
    this.valid2 = valid2;
    this.visibility = visibility;
    this.weatherCondition = weatherCondition;
    this.wind = wind;
    this.windDirection = windDirection;
    this.windGusts = windGusts;
    this.windGustsIcon = windGustsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the returned view as the widget root; attaching is done just after
    // by addView, so a true attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every required lookup writes its ID into id before searching, so a break leaves id naming
    // the first missing view in this order; if bottom and buttonDecoded exist but buttonRaw does
    // not, the exception reports buttonRaw and no later view is checked.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.buttonDecoded;
      Button buttonDecoded = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecoded == null) {
        break missingId;
      }

      id = R.id.buttonRaw;
      Button buttonRaw = ViewBindings.findChildViewById(rootView, id);
      if (buttonRaw == null) {
        break missingId;
      }

      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.conditions;
      TextView conditions = ViewBindings.findChildViewById(rootView, id);
      if (conditions == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      TextView conditionsDivider = ViewBindings.findChildViewById(rootView, R.id.conditionsDivider);

      // The optional lookup above does not touch id and has no break, so a missing
      // conditionsDivider never reaches the exception; id still held R.id.conditions until this
      // assignment.
      id = R.id.contentDecoded;
      LinearLayout contentDecoded = ViewBindings.findChildViewById(rootView, id);
      if (contentDecoded == null) {
        break missingId;
      }

      id = R.id.contentRaw;
      LinearLayout contentRaw = ViewBindings.findChildViewById(rootView, id);
      if (contentRaw == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flightrule;
      ImageView flightrule = ViewBindings.findChildViewById(rootView, id);
      if (flightrule == null) {
        break missingId;
      }

      id = R.id.humidity;
      TextView humidity = ViewBindings.findChildViewById(rootView, id);
      if (humidity == null) {
        break missingId;
      }

      id = R.id.icao;
      TextView icao = ViewBindings.findChildViewById(rootView, id);
      if (icao == null) {
        break missingId;
      }

      id = R.id.lastUpdate;
      TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      // The root is cast rather than found, so a root that is not a LinearLayout throws
      // ClassCastException here, after the checks above have passed and before those below run.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.pressure;
      TextView pressure = ViewBindings.findChildViewById(rootView, id);
      if (pressure == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.raw;
      TextView raw = ViewBindings.findChildViewById(rootView, id);
      if (raw == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.taf;
      ImageView taf = ViewBindings.findChildViewById(rootView, id);
      if (taf == null) {
        break missingId;
      }

      id = R.id.temperatur;
      TextView temperatur = ViewBindings.findChildViewById(rootView, id);
      if (temperatur == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.valid;
      TextView valid = ViewBindings.findChildViewById(rootView, id);
      if (valid == null) {
        break missingId;
      }

      id = R.id.valid2;
      TextView valid2 = ViewBindings.findChildViewById(rootView, id);
      if (valid2 == null) {
        break missingId;
      }

      id = R.id.visibility;
      TextView visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      id = R.id.weatherCondition;
      TextView weatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (weatherCondition == null) {
        break missingId;
      }

      id = R.id.wind;
      TextView wind = ViewBindings.findChildViewById(rootView, id);
      if (wind == null) {
        break missingId;
      }

      id = R.id.windDirection;
      ImageView windDirection = ViewBindings.findChildViewById(rootView, id);
      if (windDirection == null) {
        break missingId;
      }

      id = R.id.windGusts;
      TextView windGusts = ViewBindings.findChildViewById(rootView, id);
      if (windGusts == null) {
        break missingId;
      }

      id = R.id.windGustsIcon;
      ImageView windGustsIcon = ViewBindings.findChildViewById(rootView, id);
      if (windGustsIcon == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView for getRoot and once for the public
      // layout field.
      return new WidgetBinding(layout, bottom, buttonDecoded, buttonRaw, color, conditions,
          conditionsDivider, contentDecoded, contentRaw, divider, flightrule, humidity, icao,
          lastUpdate, layout, pressure, progressBar, raw, refresh, taf, temperatur, title, top,
          valid, valid2, visibility, weatherCondition, wind, windDirection, windGusts, windGustsIcon);
    }
    // getResourceName turns the numeric ID left in id into its resource name, so the exception
    // message names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
