/*
 * Wraps the _debug_typography layout and exposes only its root ConstraintLayout through getRoot().
 * inflate builds the view and hands it to bind, which casts it and creates the holder.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jwa.or.jp.valnoria.others.R;

public final class DebugTypographyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DebugTypographyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugTypographyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugTypographyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the layout's own ConstraintLayout rather than
    // the parent. When attachToParent is true the view is added afterwards, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout._debug_typography, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugTypographyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new DebugTypographyBinding((ConstraintLayout) rootView);
  }
}
