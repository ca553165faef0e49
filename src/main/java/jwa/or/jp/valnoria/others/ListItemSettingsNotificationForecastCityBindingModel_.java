/*
 * An Epoxy list item that shows one city row through Android data binding, carrying a click
 * listener and a CityViewModel.ItemViewData. Each chainable setter calls onMutation before storing
 * its value. The bind and unbind hooks pass the model and holder to whichever lifecycle listeners
 * are set. setDataBindingVariables writes the two values into the layout's binding, either all at
 * once or only those that differ from the previous model. equals and hashCode tell Epoxy when a
 * row changed: listeners count only by whether they are set, and viewData by its own equals.
 */
package jwa.or.jp.valnoria.others;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city.CityViewModel;

public class ListItemSettingsNotificationForecastCityBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemSettingsNotificationForecastCityBindingModelBuilder {
  private OnModelBoundListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds either a plain View listener or a wrapped model listener, depending on which
   * clickListener overload set it. Only its presence matters to equals and diff binding.
   */
  private View.OnClickListener clickListener;

  /**
   * Compared with equals in diff binding, equals and hashCode, so ItemViewData's equals decides
   * whether a row rebinds.
   */
  private CityViewModel.ItemViewData viewData;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo so the base class can record the model's state at add time for the
    // later state checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Before binding, the model must still match what was added to the controller, or the base
    // class reports the message at this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
    // The bound listener runs after the layout variables are set. The check below then catches a
    // listener that mutated this model during bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ onBind(
      OnModelBoundListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingHolder> listener) {
    // onMutation runs the base class's guard against changing a model after it has been added to a
    // controller. Every setter here calls it first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // Base unbind runs first, so the unbound listener sees an already-unbound holder.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ onUnbind(
      OnModelUnboundListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
    // The listener is told before the base class handles the visibility state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder dataBindingHolder) {
    // The listener gets the same percentages and pixel sizes that are passed on to the base class
    // afterwards.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ clickListener(
      OnModelClickListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingHolder> clickListener) {
    onMutation();
    // Passing null clears the listener. Otherwise the model listener is wrapped in a
    // View.OnClickListener so the layout's click variable can call it with this model and its
    // holder.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<ListItemSettingsNotificationForecastCityBindingModel_, DataBindingHolder>(clickListener);
    }
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ clickListener(
      View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ viewData(
      CityViewModel.ItemViewData viewData) {
    onMutation();
    this.viewData = viewData;
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used unless layout(int) sets another resource.
    return R.layout.list_item_settings_notification_forecast_city;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that BR id. That is turned
    // into an exception, so a layout missing either variable fails on first bind.
    if (!binding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.viewData, viewData)) {
      throw new IllegalStateException("The attribute viewData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this same class there is nothing to diff against, so both
    // variables are set in full.
    if (!(previousModel instanceof ListItemSettingsNotificationForecastCityBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSettingsNotificationForecastCityBindingModel_ that = (ListItemSettingsNotificationForecastCityBindingModel_) previousModel;
    // Only a switch between set and unset rebinds the listener. Replacing one non-null listener
    // with another leaves the old one bound, which matches how equals compares listeners.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(BR.clickListener, clickListener);
    }
    // Null-safe comparison. Both null means no rebind, and one null means rebind. Otherwise
    // ItemViewData.equals decides.
    if (viewData != null ? !viewData.equals(that.viewData) : that.viewData != null) {
      binding.setVariable(BR.viewData, viewData);
    }
  }

  @Override
  public ListItemSettingsNotificationForecastCityBindingModel_ reset() {
    // Clears every field here before the base reset, so a reused model carries no listener or data
    // over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    clickListener = null;
    viewData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ListItemSettingsNotificationForecastCityBindingModel_)) {
      return false;
    }
    // The base class compares its own fields first. Only then are this class's fields checked.
    if (!super.equals(o)) {
      return false;
    }
    ListItemSettingsNotificationForecastCityBindingModel_ that = (ListItemSettingsNotificationForecastCityBindingModel_) o;
    // Each of the four lifecycle listeners is compared only by presence, never by identity.
    if ((onModelBoundListener_epoxyGeneratedModel == null)
        != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null)
        != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
        != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (viewData != null ? !viewData.equals(that.viewData) : that.viewData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, consistent with equals. For example, with base
    // hash h, only clickListener set and viewData null, the steps give h·31⁴, then ·31+1, then
    // ·31+0, so h·31⁶+31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (viewData != null ? viewData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only clickListener and viewData, then appends the base class's text.
    return "ListItemSettingsNotificationForecastCityBindingModel_{"
        + "clickListener=" + clickListener
        + ", viewData=" + viewData
        + "}"
        + super.toString();
  }

  /**
   * Returns the stored listener, which is the wrapper if it was set through the model-listener
   * overload.
   */
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  public CityViewModel.ItemViewData viewData() {
    return viewData;
  }
}
