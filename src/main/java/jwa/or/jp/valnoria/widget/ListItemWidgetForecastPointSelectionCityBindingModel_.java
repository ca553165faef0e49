/*
 * Epoxy data-binding list model that carries a click listener and an item view-data object into
 * the list_item_widget_forecast_point_selection_city layout's binding variables. Every setter
 * calls onMutation, stores the value and returns this, so calls can be chained through the builder
 * interface. On bind, the model is first checked against the state it had when it was added, then
 * the bound listener runs, then the check is repeated. When a previous model of the same class is
 * given, only variables that differ are pushed to the binding. Listeners are compared by whether
 * they are set at all, and viewData is compared with its own equals.
 */
package jwa.or.jp.valnoria.widget;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jwa.or.jp.valnoria.others.model.data.viewdata.ListViewItemTextCheckOnClickListener;
import jwa.or.jp.valnoria.widget.forecastdays.settings.ForecastDaysWidgetConfigCityViewModel;

public class ListItemWidgetForecastPointSelectionCityBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemWidgetForecastPointSelectionCityBindingModelBuilder {
  /**
   * Optional lifecycle callbacks, where null means none is set; equals and hashCode only look at
   * whether each one is set, not at which instance it is.
   */
  private OnModelBoundListener<ListItemWidgetForecastPointSelectionCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListItemWidgetForecastPointSelectionCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListItemWidgetForecastPointSelectionCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListItemWidgetForecastPointSelectionCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Written to the layout's clickListener variable; like the callbacks above, it is compared only
   * by being null or not.
   */
  private ListViewItemTextCheckOnClickListener clickListener;
  /**
   * Written to the layout's viewData variable; its equals decides both model equality and whether
   * a diff bind rewrites this variable.
   */
  private ForecastDaysWidgetConfigCityViewModel.ItemViewData viewData;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first; addWithDebugValidation then records it so that the
    // later validateStateHasNotChangedSinceAdded calls can detect changes made after adding.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Throws if any field that counts in hashCode changed after addTo; position is only used in
    // the error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      int position) {
    // The bound callback runs before the second check, so a callback that mutates the model is
    // caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ onBind(
      OnModelBoundListener<ListItemWidgetForecastPointSelectionCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation lets the base class refuse changes to a model that has already been added; it
    // runs before the write, so if it throws, the old listener stays in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The base unbind runs before the unbound callback, so the callback sees the holder after the
    // base class has handled it.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ onUnbind(
      OnModelUnboundListener<ListItemWidgetForecastPointSelectionCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The user callback is told about the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemWidgetForecastPointSelectionCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The percent and pixel values are forwarded unchanged to the callback and then to the base
    // class.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemWidgetForecastPointSelectionCityBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ clickListener(
      ListViewItemTextCheckOnClickListener clickListener) {
    // Goes through onMutation like every other setter, so the same add-time rules apply to the
    // click listener.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public ListViewItemTextCheckOnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ viewData(
      ForecastDaysWidgetConfigCityViewModel.ItemViewData viewData) {
    // Changing viewData changes hashCode, so doing it after the model is added is caught by the
    // bind-time checks.
    onMutation();
    this.viewData = viewData;
    return this;
  }

  public ForecastDaysWidgetConfigCityViewModel.ItemViewData viewData() {
    return this.viewData;
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ id(long id) {
    // Each id overload delegates to the base class and returns this typed as the subclass, so
    // chained builder calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ id(CharSequence key,
      CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ layout(int layoutRes) {
    // Replaces the default layout returned by getDefaultLayout; the chosen layout must declare
    // both clickListener and viewData, or setDataBindingVariables throws.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) has not been called.
    return R.layout.list_item_widget_forecast_point_selection_city;
  }

  /**
   * This is called by generated code to bind the data in the data binding class. You probably won't
   * need to call it elsewhere.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id, so a missing
    // variable fails fast instead of leaving the view unbound.
    if (!binding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.viewData, viewData)) {
      throw new IllegalStateException("The attribute viewData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * This is called by generated code to bind the data in the data binding class. You probably won't
   * need to call it elsewhere.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model, or one of another class, gets a full bind because there is nothing
    // comparable to diff against.
    if (!(previousModel instanceof ListItemWidgetForecastPointSelectionCityBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemWidgetForecastPointSelectionCityBindingModel_ that = (ListItemWidgetForecastPointSelectionCityBindingModel_) previousModel;
    // Only a switch between null and non-null rebinds the listener; two different non-null
    // listeners count as the same here, matching equals.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(BR.clickListener, clickListener);
    }
    // This is a null-safe comparison. If both are null, nothing is set; if the new value is null
    // and the old one is not, null is written to the binding.
    if (this.viewData != null ? !this.viewData.equals(that.viewData) : that.viewData != null) {
      binding.setVariable(BR.viewData, viewData);
    }
  }

  @Override
  public ListItemWidgetForecastPointSelectionCityBindingModel_ reset() {
    // Every field is cleared before super.reset, so a reused model carries over no callbacks or
    // data.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.clickListener = null;
    this.viewData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Models of other classes never compare equal, even when they bind the same layout.
    if (!(o instanceof ListItemWidgetForecastPointSelectionCityBindingModel_)) return false;
    // Base-class state such as id and layout must match before the fields here are compared.
    if (!super.equals(o)) return false;
    ListItemWidgetForecastPointSelectionCityBindingModel_ that = (ListItemWidgetForecastPointSelectionCityBindingModel_) o;
    // The callback checks only compare presence; two models with different non-null bound
    // listeners are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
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
    // Each callback and the click listener add 0 or 1 to the hash, mirroring the null-only checks
    // in equals so that equal models hash alike. For example, with only clickListener set and
    // everything else null, the result is ((((super*31)*31)*31)*31*31+1)*31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener == null ? 0 : 1);
    result = 31 * result + (viewData != null ? viewData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the two binding values before the base-class text; the callbacks are left out.
    return "ListItemWidgetForecastPointSelectionCityBindingModel_{"
        + "clickListener=" + clickListener
        + ", viewData=" + viewData
        + "}"
        + super.toString();
  }
}
