/*
 * Declares the view references and the view model slot for the point registration settings layout,
 * and the static factories that inflate or bind that layout. Each view field is set once in the
 * constructor from the mapped view tree, while a subclass supplies setViewModel and the binding
 * logic.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.point.ForecastPointRegistrationViewModel;

/**
 * Abstract: setViewModel and the binding work live in a subclass, which passes the mapped views up
 * through this constructor.
 */
public abstract class ActivitySettingsPointRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton addCityButton;

  @NonNull
  public final AppCompatButton addFacilityButton;

  @NonNull
  public final AppCompatButton addSearchButton;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final CardView currentLocationCardView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwitchMaterial showCurrentLocationTabSwitch;

  @NonNull
  public final MaterialButton showCurrentLocationTabSwitchButton;

  @NonNull
  public final TextView textView6;

  @Bindable
  protected ForecastPointRegistrationViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed slots the subclass uses.
   */
  protected ActivitySettingsPointRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton addCityButton, AppCompatButton addFacilityButton,
      AppCompatButton addSearchButton, TextView cardLabel, CardView currentLocationCardView,
      EpoxyRecyclerView recyclerView, SwitchMaterial showCurrentLocationTabSwitch,
      MaterialButton showCurrentLocationTabSwitchButton, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCityButton = addCityButton;
    this.addFacilityButton = addFacilityButton;
    this.addSearchButton = addSearchButton;
    this.cardLabel = cardLabel;
    this.currentLocationCardView = currentLocationCardView;
    this.recyclerView = recyclerView;
    this.showCurrentLocationTabSwitch = showCurrentLocationTabSwitch;
    this.showCurrentLocationTabSwitchButton = showCurrentLocationTabSwitchButton;
    this.textView6 = textView6;
  }

  public abstract void setViewModel(@Nullable ForecastPointRegistrationViewModel viewModel);

  @Nullable
  public ForecastPointRegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingsPointRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot keeps its LayoutInflater meaning, so the
    // inflated root is added to root when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsPointRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_settings_point_registration and returns its binding typed
    // as this class.
    return ViewDataBinding.<ActivitySettingsPointRegistrationBinding>inflateInternal(inflater, R.layout.activity_settings_point_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsPointRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsPointRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout is not attached anywhere and its root layout params
    // are not resolved against a parent.
    return ViewDataBinding.<ActivitySettingsPointRegistrationBinding>inflateInternal(inflater, R.layout.activity_settings_point_registration, null, false, component);
  }

  public static ActivitySettingsPointRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsPointRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from
    // activity_settings_point_registration.
    return (ActivitySettingsPointRegistrationBinding)bind(component, view, R.layout.activity_settings_point_registration);
  }
}
