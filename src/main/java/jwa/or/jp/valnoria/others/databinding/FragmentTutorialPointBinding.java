/*
 * Wraps the points tutorial layout: two background views and four image views, with no view model.
 * Callers reach it only through the static inflate and bind helpers. Each helper without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one. That overload passes this layout's resource id to ViewDataBinding,
 * which constructs the concrete binding that fills these fields.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import jwa.or.jp.valnoria.others.R;

public abstract class FragmentTutorialPointBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundBottom;

  @NonNull
  public final View backgroundTop;

  @NonNull
  public final ShapeableImageView image1ImageView;

  @NonNull
  public final ShapeableImageView image2ImageView;

  @NonNull
  public final ShapeableImageView image3ImageView;

  @NonNull
  public final ShapeableImageView image4ImageView;

  /**
   * Assigns each view argument to the final field of the same name. The local field count tells
   * ViewDataBinding how many observed fields to track.
   */
  protected FragmentTutorialPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundBottom, View backgroundTop, ShapeableImageView image1ImageView,
      ShapeableImageView image2ImageView, ShapeableImageView image3ImageView,
      ShapeableImageView image4ImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundBottom = backgroundBottom;
    this.backgroundTop = backgroundTop;
    this.image1ImageView = image1ImageView;
    this.image2ImageView = image2ImageView;
    this.image3ImageView = image3ImageView;
    this.image4ImageView = image4ImageView;
  }

  @NonNull
  public static FragmentTutorialPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialPointBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached and must be added
    // to a container by the caller.
    return ViewDataBinding.<FragmentTutorialPointBinding>inflateInternal(inflater, R.layout.fragment_tutorial_point, null, false, component);
  }

  @NonNull
  public static FragmentTutorialPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // If attachToRoot is true the tree is attached to root. Otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentTutorialPointBinding>inflateInternal(inflater, R.layout.fragment_tutorial_point, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialPointBinding bind(@NonNull View view, @NonNull Object component) {
    // Binds a view already inflated from this layout instead of inflating again, casting the
    // result to this binding type.
    return (FragmentTutorialPointBinding)bind(component, view, R.layout.fragment_tutorial_point);
  }
}
