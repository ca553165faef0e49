/*
 * Holds typed references to the seven views of the fragment_tutorial_about_current_location
 * layout, plus a bindable view-model slot, and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. Each factory without a component argument
 * passes DataBindingUtil's default component to its deprecated sibling. That sibling hands the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * FragmentTutorialAboutCurrentLocationBindingImpl fills the final view fields once through the
 * protected constructor and supplies setViewModel, so getViewModel only returns what that subclass
 * last stored.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.tutorial.AboutCurrentLocationTutorialPageViewModel;

public abstract class FragmentTutorialAboutCurrentLocationBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundBottom;

  @NonNull
  public final View backgroundTop;

  @NonNull
  public final FrameLayout cautionsTextView;

  @NonNull
  public final AppCompatImageView image1ImageView;

  @NonNull
  public final AppCompatImageView image2ImageView;

  @NonNull
  public final MaterialButton locationPermissionRequestButton;

  @NonNull
  public final MaterialTextView supplementaryInformation1TextView;

  /**
   * Protected so the subclass's setViewModel can write it directly; it stays null until a model is
   * set.
   */
  @Bindable
  protected AboutCurrentLocationTutorialPageViewModel mViewModel;

  /**
   * The views arrive already located in the inflated layout, and because the fields are final they
   * are assigned only here; _localFieldCount goes to ViewDataBinding as the number of observable
   * fields the binding watches.
   */
  protected FragmentTutorialAboutCurrentLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundBottom, View backgroundTop,
      FrameLayout cautionsTextView, AppCompatImageView image1ImageView,
      AppCompatImageView image2ImageView, MaterialButton locationPermissionRequestButton,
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

  public abstract void setViewModel(
      @Nullable AboutCurrentLocationTutorialPageViewModel viewModel);

  @Nullable
  public AboutCurrentLocationTutorialPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialAboutCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, LayoutInflater uses it for the new view's layout params, and
    // attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialAboutCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout through the given component and returns the binding
    // whose type the call names.
    return ViewDataBinding.<FragmentTutorialAboutCurrentLocationBinding>inflateInternal(inflater, R.layout.fragment_tutorial_about_current_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialAboutCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialAboutCurrentLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and gets no layout params
    // from one.
    return ViewDataBinding.<FragmentTutorialAboutCurrentLocationBinding>inflateInternal(inflater, R.layout.fragment_tutorial_about_current_location, null, false, component);
  }

  public static FragmentTutorialAboutCurrentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialAboutCurrentLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this same layout, so that the binding found for it is of
    // this type.
    return (FragmentTutorialAboutCurrentLocationBinding)bind(component, view, R.layout.fragment_tutorial_about_current_location);
  }
}
