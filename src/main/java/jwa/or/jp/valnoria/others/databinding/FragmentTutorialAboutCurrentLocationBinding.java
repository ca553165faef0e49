/*
 * Wraps the current-location tutorial page layout in a binding object that holds typed references
 * to seven of its views and an optional view model. Callers get an instance only through the
 * static inflate and bind helpers, because the constructor is protected and a concrete subclass
 * supplies the views. Each overload without a component argument fetches DataBindingUtil's default
 * component and forwards to the deprecated overload that takes one. That overload calls into
 * ViewDataBinding with this layout's resource id. The subclass implements setViewModel by writing
 * mViewModel, and getViewModel simply hands that field back.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.tutorial.AboutCurrentLocationTutorialPageViewModel;

public abstract class FragmentTutorialAboutCurrentLocationBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundBottom;

  @NonNull
  public final View backgroundTop;

  @NonNull
  public final FrameLayout cautionsTextView;

  @NonNull
  public final ShapeableImageView image1ImageView;

  @NonNull
  public final ShapeableImageView image2ImageView;

  @NonNull
  public final MaterialButton locationPermissionRequestButton;

  @NonNull
  public final MaterialTextView supplementaryInformation1TextView;

  /**
   * May be null until setViewModel is called, and getViewModel returns it exactly as stored, with
   * no copy or check.
   */
  @Bindable
  protected AboutCurrentLocationTutorialPageViewModel mViewModel;

  /**
   * Each view argument lands in the final field of the same name. The local field count goes to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected FragmentTutorialAboutCurrentLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundBottom, View backgroundTop, FrameLayout cautionsTextView,
      ShapeableImageView image1ImageView, ShapeableImageView image2ImageView,
      MaterialButton locationPermissionRequestButton,
      MaterialTextView supplementaryInformation1TextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundBottom = backgroundBottom;
    this.backgroundTop = backgroundTop;
    this.cautionsTextView = cautionsTextView;
    this.image1ImageView = image1ImageView;
    this.image2ImageView = image2ImageView;
    this.locationPermissionRequestButton = locationPermissionRequestButton;
    this.supplementaryInformation1TextView = supplementaryInformation1TextView;
  }

  /**
   * The subclass decides what setting the model triggers. Passing null is allowed.
   */
  public abstract void setViewModel(@Nullable AboutCurrentLocationTutorialPageViewModel viewModel);

  @Nullable
  public AboutCurrentLocationTutorialPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialAboutCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialAboutCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull Object component) {
    // A null parent with attachToRoot false yields a detached view tree, so the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<FragmentTutorialAboutCurrentLocationBinding>inflateInternal(inflater, R.layout.fragment_tutorial_about_current_location, null, false, component);
  }

  @NonNull
  public static FragmentTutorialAboutCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialAboutCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @NonNull Object component) {
    // When attachToRoot is true the inflated tree is added to root. When it is false, root only
    // supplies layout parameters for the new root view.
    return ViewDataBinding.<FragmentTutorialAboutCurrentLocationBinding>inflateInternal(inflater, R.layout.fragment_tutorial_about_current_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialAboutCurrentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialAboutCurrentLocationBinding bind(@NonNull View view,
      @NonNull Object component) {
    // Wraps a view tree already inflated from this layout rather than inflating a new one. The
    // result is cast to this binding type.
    return (FragmentTutorialAboutCurrentLocationBinding)bind(component, view, R.layout.fragment_tutorial_about_current_location);
  }
}
