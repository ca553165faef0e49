/*
 * Holds typed references to the views of the forecast notification timing dialog layout: four
 * time-of-day item containers, a save button and a title. It also holds the TimingDialogViewModel
 * bound to that layout. Instances come from inflate, which builds
 * R.layout.fragment_dialog_push_settings_forecast_time, or from bind on a view tree that already
 * exists. Each factory goes through ViewDataBinding with the default component unless one is
 * passed. The subclass supplies setViewModel and the view references.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.notification.forecast.timing.TimingDialogViewModel;

public abstract class FragmentDialogPushSettingsForecastTimeBinding extends ViewDataBinding {
  /**
   * Model bound to the dialog. It stays null until setViewModel runs in the subclass, and
   * getViewModel returns it as stored.
   */
  @Bindable
  protected TimingDialogViewModel mViewModel;

  @NonNull
  public final FrameLayout afternoonItem;

  @NonNull
  public final FrameLayout eveningItem;

  @NonNull
  public final FrameLayout morningItem;

  @NonNull
  public final FrameLayout nightItem;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * The views are assigned to the fields in parameter order, and a subclass must match that order.
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  protected FragmentDialogPushSettingsForecastTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout afternoonItem, FrameLayout eveningItem,
      FrameLayout morningItem, FrameLayout nightItem, Button saveButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afternoonItem = afternoonItem;
    this.eveningItem = eveningItem;
    this.morningItem = morningItem;
    this.nightItem = nightItem;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable TimingDialogViewModel viewModel);

  @Nullable
  public TimingDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated dialog content is added
   * to root, and root otherwise only supplies layout parameters.
   */
  @NonNull
  public static FragmentDialogPushSettingsForecastTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogPushSettingsForecastTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation is delegated to inflateInternal with this layout's fixed id.
    return ViewDataBinding.<FragmentDialogPushSettingsForecastTimeBinding>inflateInternal(inflater, R.layout.fragment_dialog_push_settings_forecast_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogPushSettingsForecastTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached and receives no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogPushSettingsForecastTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPushSettingsForecastTimeBinding>inflateInternal(inflater, R.layout.fragment_dialog_push_settings_forecast_time, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from this layout, using the default component.
   */
  public static FragmentDialogPushSettingsForecastTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogPushSettingsForecastTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is looked up by this layout's id, and the result is cast to this binding type.
    return (FragmentDialogPushSettingsForecastTimeBinding)bind(component, view, R.layout.fragment_dialog_push_settings_forecast_time);
  }
}
