/*
 * Exposes the views and the view-model variable of the fragment_hide_ads_samples layout as one
 * typed object. An instance comes either from inflating the layout through an inflate overload or
 * from attaching to an already inflated view through bind. Each overload without a component
 * argument forwards to its deprecated twin with the default binding component. The concrete
 * subclass implements setViewModel, and getViewModel reads back the protected field that the
 * subclass writes.
 */
package jwa.or.jp.valnoria.others.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.billing.HideAdsSamplesViewModel;

public abstract class FragmentHideAdsSamplesBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @Bindable
  protected HideAdsSamplesViewModel mViewModel;

  protected FragmentHideAdsSamplesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView epoxyRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  public abstract void setViewModel(@Nullable HideAdsSamplesViewModel viewModel);

  @Nullable
  public HideAdsSamplesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHideAdsSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHideAdsSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHideAdsSamplesBinding>inflateInternal(inflater, R.layout.fragment_hide_ads_samples, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHideAdsSamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHideAdsSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and without parent-derived layout
    // parameters; the caller must place it in a container.
    return ViewDataBinding.<FragmentHideAdsSamplesBinding>inflateInternal(inflater, R.layout.fragment_hide_ads_samples, null, false, component);
  }

  public static FragmentHideAdsSamplesBinding bind(@NonNull View view) {
    // Uses the default binding component, so it behaves the same as the deprecated overload called
    // with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHideAdsSamplesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout; the base lookup result is cast to this
    // binding type.
    return (FragmentHideAdsSamplesBinding)bind(component, view, R.layout.fragment_hide_ads_samples);
  }
}
