/*
 * Binds the survey screen layout to typed fields, so callers reach its question texts, answer
 * radio groups and buttons without repeated lookups. Callers get an instance from inflate, which
 * inflates the layout and then calls bind, or they call bind directly on a view that is already
 * inflated. The private constructor is reached only through bind. bind looks up every required
 * child by id and throws a NullPointerException naming the first id it cannot find, so a partially
 * bound instance is never returned.
 */
package com.evsavio.android.aeroweather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evsavio.android.aeroweather.R;

/**
 * Holds only final view references, so an instance does not change after bind creates it and keeps
 * no other state.
 */
public final class SurveyFragmentBinding implements ViewBinding {
  /**
   * The View passed to bind, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton a0;

  @NonNull
  public final RadioButton a1;

  @NonNull
  public final RadioButton a2;

  @NonNull
  public final RadioButton a3;

  @NonNull
  public final RadioGroup answers0;

  @NonNull
  public final RadioGroup answers1;

  @NonNull
  public final Button buttonLater;

  @NonNull
  public final Button buttonNotInterested;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView question0;

  @NonNull
  public final TextView question1;

  @NonNull
  public final Button submit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores the views it is given; all null checks happen in bind before this runs.
   */
  private SurveyFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull RadioButton a0,
      @NonNull RadioButton a1, @NonNull RadioButton a2, @NonNull RadioButton a3,
      @NonNull RadioGroup answers0, @NonNull RadioGroup answers1, @NonNull Button buttonLater,
      @NonNull Button buttonNotInterested, @NonNull TextView intro,
      @NonNull TextView privacyPolicy, @NonNull TextView question0, @NonNull TextView question1,
      @NonNull Button submit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.a0 = a0;
    this.a1 = a1;
    this.a2 = a2;
    this.a3 = a3;
    this.answers0 = answers0;
    this.answers1 = answers1;
    this.buttonLater = buttonLater;
    this.buttonNotInterested = buttonNotInterested;
    this.intro = intro;
    this.privacyPolicy = privacyPolicy;
    this.question0 = question0;
    this.question1 = question1;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated without a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so the value passed on to
    // bind is always the layout root and not the parent. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.survey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so that, after a break out of the labeled block, the error
    // message can name the exact view that was missing.
    int id;
    // Each lookup breaks out of this block on its first null result; reaching the return inside
    // means all fourteen children were found.
    missingId: {
      id = R.id.a0;
      // findChildViewById searches the descendants of rootView, so the order of these lookups
      // decides which id is reported when several are missing. For example, if both question1 and
      // toolbar are absent, question1 is reported.
      RadioButton option0 = ViewBindings.findChildViewById(rootView, id);
      if (option0 == null) {
        break missingId;
      }

      id = R.id.a1;
      RadioButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.a2;
      RadioButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.a3;
      RadioButton option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.answers0;
      RadioGroup answers0 = ViewBindings.findChildViewById(rootView, id);
      if (answers0 == null) {
        break missingId;
      }

      id = R.id.answers1;
      RadioGroup answers1 = ViewBindings.findChildViewById(rootView, id);
      if (answers1 == null) {
        break missingId;
      }

      id = R.id.button_later;
      Button buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.button_not_interested;
      Button buttonNotInterested = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotInterested == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.question0;
      TextView question0 = ViewBindings.findChildViewById(rootView, id);
      if (question0 == null) {
        break missingId;
      }

      id = R.id.question1;
      TextView question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a layout whose root is not a
      // CoordinatorLayout fails here with a ClassCastException instead of the missing-view error.
      return new SurveyFragmentBinding((CoordinatorLayout) rootView, option0, option1, option2,
          option3, answers0, answers1, buttonLater, buttonNotInterested, intro, privacyPolicy,
          question0, question1, submit, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
