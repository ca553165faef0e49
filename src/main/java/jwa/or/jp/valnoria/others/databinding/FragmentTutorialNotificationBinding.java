/*
 * Wraps the notification tutorial layout: two background views and four image views, with no view
 * model to bind. Instances come only from the static inflate and bind helpers. Overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads that
 * accept one. Those overloads pass this layout's resource id to ViewDataBinding, which builds the
 * concrete binding and fills these fields.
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

public abstract class FragmentTutorialNotificationBinding extends ViewDataBinding {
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
   * Copies each view argument into the matching final field. ViewDataBinding receives the local
   * field count, which sets how many observed fields it tracks.
   */
  protected FragmentTutorialNotificationBinding(Object _bindingComponent, View _root,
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
  public static FragmentTutorialNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached until
    // the caller adds it somewhere.
    return ViewDataBinding.<FragmentTutorialNotificationBinding>inflateInternal(inflater, R.layout.fragment_tutorial_notification, null, false, component);
  }

  @NonNull
  public static FragmentTutorialNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // When attachToRoot is true the inflated tree is appended to root. When false, root serves
    // only for layout parameters.
    return ViewDataBinding.<FragmentTutorialNotificationBinding>inflateInternal(inflater, R.layout.fragment_tutorial_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialNotificationBinding bind(@NonNull View view,
      @NonNull Object component) {
    // Wraps an existing view inflated from this layout rather than creating a new tree. The result
    // is cast to this binding type.
    return (FragmentTutorialNotificationBinding)bind(component, view, R.layout.fragment_tutorial_notification);
  }
}
