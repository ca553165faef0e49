/*
 * Wraps the tutorial indexes layout, which has two background views and four image views and no
 * view model. The static inflate and bind helpers are the only way to obtain an instance, because
 * the constructor is protected. Each overload without a component argument looks up
 * DataBindingUtil's default component and forwards to the deprecated overload that takes it. That
 * overload hands this layout's resource id to ViewDataBinding, which creates the concrete binding
 * and fills the fields.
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

public abstract class FragmentTutorialIndexesBinding extends ViewDataBinding {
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
   * Each view argument is stored in the final field of the same name. The local field count goes
   * to ViewDataBinding to size its observed-field tracking.
   */
  protected FragmentTutorialIndexesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundBottom, View backgroundTop,
      ShapeableImageView image1ImageView, ShapeableImageView image2ImageView,
      ShapeableImageView image3ImageView, ShapeableImageView image4ImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundBottom = backgroundBottom;
    this.backgroundTop = backgroundTop;
    this.image1ImageView = image1ImageView;
    this.image2ImageView = image2ImageView;
    this.image3ImageView = image3ImageView;
    this.image4ImageView = image4ImageView;
  }

  @NonNull
  public static FragmentTutorialIndexesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // Null parent and false attachToRoot give a detached tree, so the caller adds getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentTutorialIndexesBinding>inflateInternal(inflater, R.layout.fragment_tutorial_indexes, null, false, component);
  }

  @NonNull
  public static FragmentTutorialIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialIndexesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // With attachToRoot true the tree joins root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentTutorialIndexesBinding>inflateInternal(inflater, R.layout.fragment_tutorial_indexes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialIndexesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialIndexesBinding bind(@NonNull View view, @NonNull Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one, casting the
    // result to this type.
    return (FragmentTutorialIndexesBinding)bind(component, view, R.layout.fragment_tutorial_indexes);
  }
}
