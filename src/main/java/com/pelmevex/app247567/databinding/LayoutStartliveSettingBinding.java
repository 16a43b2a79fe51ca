/*
 * Wraps an inflated layout_startlive_setting tree and exposes its title field and two buttons as
 * final fields, so callers reach them without their own findViewById calls. Both inflate overloads
 * end in bind, which looks up each child once and builds the binding. After that the fields never
 * change.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app247567.R;

/**
 * Binds layout_startlive_setting: the title input and the start and option buttons before a live.
 */
public final class LayoutStartliveSettingBinding implements ViewBinding {
  /**
   * The LinearLayout the layout inflates to. bind casts whatever root it is given to this type, so
   * a root of another class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etLiveTitle;

  @NonNull
  public final Button startButton;

  @NonNull
  public final Button optionButton;

  private LayoutStartliveSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etLiveTitle, @NonNull Button startButton, @NonNull Button optionButton) {
    this.rootView = rootView;
    this.etLiveTitle = etLiveTitle;
    this.startButton = startButton;
    this.optionButton = optionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to build the root's layout params, and attaching is done by hand
    // below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_startlive_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first required view that is missing.
   */
  @NonNull
  public static LayoutStartliveSettingBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so when several views are missing the exception names the title
    // field first.
    EditText etLiveTitle = (EditText) find(rootView, R.id.et_live_title);
    Button startButton = (Button) find(rootView, R.id.start_button);
    Button optionButton = (Button) find(rootView, R.id.option_button);
    return new LayoutStartliveSettingBinding((LinearLayout) rootView, etLiveTitle, startButton, optionButton);
  }

  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
