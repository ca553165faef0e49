/*
 * Declares the typed handle for the list_item_settings layout. It holds left and right ImageViews
 * and a title TextView, fixed at construction, plus one bindable
 * SettingsTopViewModel.ItemViewData. setViewData is abstract and implemented by a subclass such as
 * ListItemSettingsBindingImpl. The static factories inflate the layout or attach to an existing
 * view. All of them go through ViewDataBinding with R.layout.list_item_settings, using the default
 * component unless one is given.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.SettingsTopViewModel;

public abstract class ListItemSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The getter returns null here until setViewData stores a value.
   */
  @Bindable
  protected SettingsTopViewModel.ItemViewData mViewData;

  protected ListItemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImageView, ImageView rightImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.titleTextView = titleTextView;
  }

  public abstract void setViewData(@Nullable SettingsTopViewModel.ItemViewData viewData);

  @Nullable
  public SettingsTopViewModel.ItemViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root; root may be null.
    return ViewDataBinding.<ListItemSettingsBinding>inflateInternal(inflater, R.layout.list_item_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ListItemSettingsBinding>inflateInternal(inflater, R.layout.list_item_settings, null, false, component);
  }

  public static ListItemSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a list_item_settings layout.
    return (ListItemSettingsBinding)bind(component, view, R.layout.list_item_settings);
  }
}
