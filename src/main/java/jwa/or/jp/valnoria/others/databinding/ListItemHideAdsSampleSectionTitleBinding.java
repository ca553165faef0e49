/*
 * Declares the binding for the hide-ads sample section-title layout: it holds the title
 * MaterialTextView and the SectionTitle view data, and leaves setViewData to the implementing
 * subclass. Every inflate and bind helper resolves to
 * R.layout.list_item_hide_ads_sample_section_title, so each returns a binding for that layout
 * only.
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

import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.billing.HideAdsSamplesViewModel;

public abstract class ListItemHideAdsSampleSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleTextView;

  @Bindable
  protected HideAdsSamplesViewModel.ItemViewData.SectionTitle mViewData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * implementation passes 0.
   */
  protected ListItemHideAdsSampleSectionTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  public abstract void setViewData(@Nullable HideAdsSamplesViewModel.ItemViewData.SectionTitle viewData);

  @Nullable
  public HideAdsSamplesViewModel.ItemViewData.SectionTitle getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemHideAdsSampleSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads delegate with DataBindingUtil.getDefaultComponent(), so callers need not
    // pass a component and can avoid the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHideAdsSampleSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHideAdsSampleSectionTitleBinding>inflateInternal(inflater, R.layout.list_item_hide_ads_sample_section_title, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHideAdsSampleSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHideAdsSampleSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the inflated view is returned unattached, leaving
    // the caller to add it.
    return ViewDataBinding.<ListItemHideAdsSampleSectionTitleBinding>inflateInternal(inflater, R.layout.list_item_hide_ads_sample_section_title, null, false, component);
  }

  @NonNull
  public static ListItemHideAdsSampleSectionTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHideAdsSampleSectionTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ListItemHideAdsSampleSectionTitleBinding)bind(component, view, R.layout.list_item_hide_ads_sample_section_title);
  }
}
