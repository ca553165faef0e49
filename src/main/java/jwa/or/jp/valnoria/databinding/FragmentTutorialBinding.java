/*
 * Holds typed references to the five views of the fragment_tutorial layout: a LinearLayout,
 * previous and next buttons, a PageIndicator and a ViewPager. It also has a bindable slot for a
 * TutorialDialogViewModel. Static factories inflate that layout or attach to a view already
 * inflated from it. Factories without a component use DataBindingUtil's default component and pass
 * through to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_tutorial. setViewModel is left to a subclass, and getViewModel returns
 * whatever that subclass stored.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.tutorial.PageIndicator;
import jwa.or.jp.valnoria.contents.tutorial.TutorialDialogViewModel;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final AppCompatButton prevButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected so the subclass can assign it; it is null until setViewModel stores a model.
   */
  @Bindable
  protected TutorialDialogViewModel mViewModel;

  /**
   * Each view reference is final and set once here from views already found in the inflated
   * layout.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, AppCompatButton nextButton, PageIndicator pageIndicator,
      AppCompatButton prevButton, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.nextButton = nextButton;
    this.pageIndicator = pageIndicator;
    this.prevButton = prevButton;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TutorialDialogViewModel viewModel);

  @Nullable
  public TutorialDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root, if given, supplies layout params, and attachToRoot decides whether the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false mean the returned view is unattached and has no parent layout
    // params.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_tutorial.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
