/*
 * Holds typed references to the forecast-point registration screen and to the screen's
 * ForecastPointRegistrationViewModel. The views are three add buttons, a current-location card
 * with a switch and a switch button, three text views, and an Epoxy recycler view. Every static
 * inflate and bind method resolves to R.layout.fragment_forecast_point_registration through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor only records the views
 * it is given. Writing model values into the views, if any is done, happens in the subclass that
 * implements setViewModel.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

import jwa.or.jp.valnoria.others.R;
import jwa.or.jp.valnoria.others.contents.settings.point.ForecastPointRegistrationViewModel;

/**
 * Callers use this abstract type; the layout-specific subclass supplies setViewModel and any
 * rebinding.
 */
public abstract class FragmentForecastPointRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addCityButton;

  @NonNull
  public final MaterialButton addFacilityButton;

  @NonNull
  public final MaterialButton addSearchButton;

  @NonNull
  public final MaterialTextView cardLabel;

  @NonNull
  public final MaterialCardView currentLocationCardView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final MaterialTextView registeredPointsLabel;

  @NonNull
  public final MaterialSwitch showCurrentLocationTabSwitch;

  @NonNull
  public final MaterialButton showCurrentLocationTabSwitchButton;

  @NonNull
  public final MaterialTextView textView6;

  /**
   * Model passed to the subclass's setViewModel; getViewModel returns it unchanged and may return
   * null.
   */
  @Bindable
  protected ForecastPointRegistrationViewModel mViewModel;

  /**
   * Each view is stored unchanged, in the parameter order the subclass must follow when it passes
   * its bindings.
   */
  protected FragmentForecastPointRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addCityButton, MaterialButton addFacilityButton,
      MaterialButton addSearchButton, MaterialTextView cardLabel,
      MaterialCardView currentLocationCardView, EpoxyRecyclerView recyclerView,
      MaterialTextView registeredPointsLabel, MaterialSwitch showCurrentLocationTabSwitch,
      MaterialButton showCurrentLocationTabSwitchButton, MaterialTextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCityButton = addCityButton;
    this.addFacilityButton = addFacilityButton;
    this.addSearchButton = addSearchButton;
    this.cardLabel = cardLabel;
    this.currentLocationCardView = currentLocationCardView;
    this.recyclerView = recyclerView;
    this.registeredPointsLabel = registeredPointsLabel;
    this.showCurrentLocationTabSwitch = showCurrentLocationTabSwitch;
    this.showCurrentLocationTabSwitchButton = showCurrentLocationTabSwitchButton;
    this.textView6 = textView6;
  }

  /**
   * Implemented by the subclass; this class only exposes the stored value through getViewModel.
   */
  public abstract void setViewModel(@Nullable ForecastPointRegistrationViewModel viewModel);

  @Nullable
  public ForecastPointRegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentForecastPointRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForecastPointRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root when attachToRoot is true; when it is false, the caller still
    // has to add the returned root view.
    return ViewDataBinding.<FragmentForecastPointRegistrationBinding>inflateInternal(inflater, R.layout.fragment_forecast_point_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForecastPointRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForecastPointRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so no layout parameters from a parent are applied.
    return ViewDataBinding.<FragmentForecastPointRegistrationBinding>inflateInternal(inflater, R.layout.fragment_forecast_point_registration, null, false, component);
  }

  public static FragmentForecastPointRegistrationBinding bind(@NonNull View view) {
    // Binds views that already exist instead of inflating new ones, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForecastPointRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that the library returns for this layout to this type.
    return (FragmentForecastPointRegistrationBinding)bind(component, view, R.layout.fragment_forecast_point_registration);
  }
}
