/*
 * Wraps the test_screenscream layout. bind takes a ConstraintLayout root and requires two children
 * found by id under it: gl, of type CameraGLSurfaceView, and img, of type ImageView. inflate
 * creates the tree and hands its root to bind. If either child is absent, bind throws a
 * NullPointerException naming the first id that failed.
 */
package com.pelmevex.app247567.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app247567.R;
import com.pelmevex.app247567.wedgit.CameraGLSurfaceView;

/**
 * A view binding class for the layout named {@code R.layout.test_screenscream}.
 */
public final class TestScreenscreamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CameraGLSurfaceView gl;

  @NonNull
  public final ImageView img;

  public TestScreenscreamBinding(@NonNull ConstraintLayout root,
      @NonNull CameraGLSurfaceView gl, @NonNull ImageView img) {
    this.root = root;
    this.gl = gl;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TestScreenscreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestScreenscreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only on request, so the returned binding
    // always wraps the layout root, not parent.
    View root = inflater.inflate(R.layout.test_screenscream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestScreenscreamBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that breaking out of the labelled block leaves the failing
    // id behind for the message. Lookups run gl first, then img, so when both are absent the
    // message names gl.
    missingId: {
      id = R.id.gl;
      CameraGLSurfaceView gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new TestScreenscreamBinding((ConstraintLayout) rootView, gl, img);
    }
    // getResourceName turns the int id into its package:type/entry name, which makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
