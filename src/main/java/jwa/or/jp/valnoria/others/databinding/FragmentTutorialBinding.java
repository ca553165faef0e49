/*
 * Wraps the tutorial dialog layout: a pager, a tab indicator, and previous and next buttons inside
 * a linear layout, plus an optional dialog view model. Static inflate and bind helpers are the
 * only entry points. The overloads without a component fetch DataBindingUtil's default component
 * and forward to the deprecated ones that pass it to ViewDataBinding together with this layout's
 * id. The concrete subclass supplies the views and implements setViewModel. This class stores the
 * model in mViewModel and returns it from getViewModel.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.tutorial.TutorialDialogViewModel;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton prevButton;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stays null until setViewModel runs. getViewModel returns whatever was last stored, including
   * null.
   */
  @Bindable
  protected TutorialDialogViewModel mViewModel;

  /**
   * Stores each view in the field of the same name. The local field count tells ViewDataBinding
   * how many observed fields to track.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout indicator, LinearLayout linearLayout, MaterialButton nextButton,
      MaterialButton prevButton, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.linearLayout = linearLayout;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TutorialDialogViewModel viewModel);

  @Nullable
  public TutorialDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object component) {
    // With no parent and attachToRoot false, the returned root is detached and must be added to a
    // container by the caller.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object component) {
    // If attachToRoot is true the tree is added to root. Otherwise root is used only to compute
    // layout parameters.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View view, @NonNull Object component) {
    // Reuses a view already inflated from this layout instead of creating one, and casts the
    // result to this binding type.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
