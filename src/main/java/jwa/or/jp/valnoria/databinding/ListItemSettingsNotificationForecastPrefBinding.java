/*
 * Gives callers typed access to the views of the list_item_settings_notification_forecast_pref
 * layout and to two bindable values, a click listener and an item of PrefViewModel.ViewData. Every
 * static inflate and bind method ends in the same layout resource. The setters are abstract, so a
 * concrete subclass decides how a new value reaches the views; the getters return whatever that
 * subclass last stored in the protected fields.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.notification.forecast.city.PrefViewModel;

public abstract class ListItemSettingsNotificationForecastPrefBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ConstraintLayout rightArrowRoot;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected PrefViewModel.ViewData.Item mViewData;

  /**
   * The three view references are final and fixed here, so a subclass must resolve them from the
   * inflated root before calling this constructor.
   */
  protected ListItemSettingsNotificationForecastPrefBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImageView, ConstraintLayout rightArrowRoot,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
    this.rightArrowRoot = rightArrowRoot;
    this.titleTextView = titleTextView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setViewData(@Nullable PrefViewModel.ViewData.Item viewData);

  @Nullable
  public PrefViewModel.ViewData.Item getViewData() {
    return mViewData;
  }

  @NonNull
  public static ListItemSettingsNotificationForecastPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The only difference from the four-argument overload is that the default binding component is
    // filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource under root, attaching it only when
    // attachToRoot is true, and returns the binding typed for this class.
    return ViewDataBinding.<ListItemSettingsNotificationForecastPrefBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_pref, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSettingsNotificationForecastPrefBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSettingsNotificationForecastPrefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates the row detached, so the caller must attach it to a parent
    // later.
    return ViewDataBinding.<ListItemSettingsNotificationForecastPrefBinding>inflateInternal(inflater, R.layout.list_item_settings_notification_forecast_pref, null, false, component);
  }

  public static ListItemSettingsNotificationForecastPrefBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSettingsNotificationForecastPrefBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from list_item_settings_notification_forecast_pref, because whatever the
    // superclass bind returns is cast to this type.
    return (ListItemSettingsNotificationForecastPrefBinding)bind(component, view, R.layout.list_item_settings_notification_forecast_pref);
  }
}
