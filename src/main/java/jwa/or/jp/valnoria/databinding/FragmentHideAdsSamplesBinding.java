/*
 * Exposes the single EpoxyRecyclerView of the fragment_hide_ads_samples layout together with a
 * bindable HideAdsSamplesViewModel. FragmentHideAdsSamplesBindingImpl supplies setViewModel.
 * Instances come from inflate, which builds the tree from the layout, or from bind, which wraps an
 * existing tree. Every inflate path reaches inflateInternal with the same layout id and differs
 * only in parent, attach flag and component.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.billing.HideAdsSamplesViewModel;

@SuppressWarnings("unused")
public abstract class FragmentHideAdsSamplesBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * Written by setViewModel and read by getViewModel; null until a model is set.
   */
  @Bindable
  protected HideAdsSamplesViewModel mViewModel;

  /**
   * Only the recycler view gets a public field; the root ConstraintLayout is kept privately by the
   * subclass.
   */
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
    // With attachToRoot false, root only supplies layout params; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHideAdsSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHideAdsSamplesBinding>inflateInternal(inflater, R.layout.fragment_hide_ads_samples, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHideAdsSamplesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is passed, so the caller must add the returned root view to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHideAdsSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHideAdsSamplesBinding>inflateInternal(inflater, R.layout.fragment_hide_ads_samples, null, false, component);
  }

  @NonNull
  public static FragmentHideAdsSamplesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view came from fragment_hide_ads_samples.
   */
  @Deprecated
  public static FragmentHideAdsSamplesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHideAdsSamplesBinding)bind(component, view, R.layout.fragment_hide_ads_samples);
  }
}
