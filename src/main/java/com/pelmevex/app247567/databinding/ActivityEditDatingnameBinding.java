/*
 * Wraps an inflated activity_edit_datingname tree and keeps references to its back and save
 * buttons, name input, copy button and suggestion list. inflate creates the tree and passes its
 * root to bind, which wraps it; lookups happen in the constructor without any presence check.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app247567.R;

/**
 * Binds activity_edit_datingname: back and save buttons, the nickname input with its copy button, the suggested names.
 */
public final class ActivityEditDatingnameBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView backButton;
  public final TextView saveButton;
  public final EditText nameInput;
  public final TextView copyButton;
  public final RecyclerView nameRecyclerView;

  /**
   * Views are found with findViewById and not checked, so a field is null when the layout has no
   * view with that id; callers get no exception here and must expect a possible null.
   */
  private ActivityEditDatingnameBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.backButton = rootView.findViewById(R.id.back_button);
    this.saveButton = rootView.findViewById(R.id.save_button);
    this.nameInput = rootView.findViewById(R.id.name_input);
    this.copyButton = rootView.findViewById(R.id.copy_button);
    this.nameRecyclerView = rootView.findViewById(R.id.name_recycler_view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEditDatingnameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEditDatingnameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added below when attachToParent is true,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_edit_datingname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEditDatingnameBinding bind(View rootView) {
    // The only check made is the cast, which needs the layout's root to be a LinearLayout.
    return new ActivityEditDatingnameBinding((LinearLayout) rootView);
  }
}
