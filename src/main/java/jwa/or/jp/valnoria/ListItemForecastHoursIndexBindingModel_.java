/*
 * Wraps one HoursIndexViewData value as an Epoxy list item and binds it into the
 * list_item_forecast_hours_index layout through Android data binding. Callers set the value and
 * the optional bind, unbind and visibility listeners through chained setters, which call
 * onMutation first, and then add the model to an EpoxyController. At bind time,
 * setDataBindingVariables passes viewData to the binding, or skips it when an earlier model of the
 * same class held an equal value. handlePreBind and handlePostBind check that nothing changed the
 * model after it was added. equals and hashCode compare viewData by value but the listeners only
 * by whether each is set.
 */
package jwa.or.jp.valnoria;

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

import jwa.or.jp.valnoria.model.data.HoursIndexViewData;

public class ListItemForecastHoursIndexBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemForecastHoursIndexBindingModelBuilder {
  private OnModelBoundListener<ListItemForecastHoursIndexBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListItemForecastHoursIndexBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListItemForecastHoursIndexBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListItemForecastHoursIndexBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The one data value passed to the layout; null is allowed and is passed to the binding as it
   * is.
   */
  private HoursIndexViewData viewData;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Registers the model for Epoxy's debug checks, which compare its state when it was added with
    // its state in handlePreBind and handlePostBind.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    // Runs before binding and fails with this message if a setter changed the model after it was
    // added, because the controller's diff would no longer match what is on screen.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the bound listener, so it also reports a listener that changes this
    // model during the bind call.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ onBind(
      OnModelBoundListener<ListItemForecastHoursIndexBindingModel_, DataBindingHolder> onModelBoundListener) {
    // onMutation comes before the assignment so Epoxy can reject changes to a model that is
    // already added to a controller; every listener setter and viewData setter below follows this
    // order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The superclass unbinds first, and only then is the listener told; if no listener is set,
    // nothing else happens.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ onUnbind(
      OnModelUnboundListener<ListItemForecastHoursIndexBindingModel_, DataBindingHolder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
    // The listener hears of the visibility state change before the superclass handles it; the same
    // order holds in onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemForecastHoursIndexBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemForecastHoursIndexBindingModel_, DataBindingHolder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ viewData(HoursIndexViewData viewData) {
    // A new value changes equals and hashCode, so the controller's diff sees this model as changed
    // and binds it again.
    onMutation();
    this.viewData = viewData;
    return this;
  }

  public HoursIndexViewData viewData() {
    return this.viewData;
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ id(long id) {
    // Each id overload and the layout, span and visibility setters only forward to the superclass
    // and then return this as the concrete type, so a chain can still reach viewData and the
    // listener setters.
    super.id(id);
    return this;
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ id(CharSequence key1, CharSequence... key2Array) {
    super.id(key1, key2Array);
    return this;
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with this id, and that mismatch
    // between model and layout is raised at bind time instead of leaving the item empty.
    if (!binding.setVariable(59, viewData)) {
      throw new IllegalStateException("The attribute viewData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding,
      final EpoxyModel previousModel) {
    // When the earlier model is of another class, nothing can be compared, so every variable is
    // set as on a first bind.
    if (!(previousModel instanceof ListItemForecastHoursIndexBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemForecastHoursIndexBindingModel_ that = (ListItemForecastHoursIndexBindingModel_) previousModel;
    // Null-aware comparison: an old null and a new non-null, or two unequal values, lead to
    // setVariable, while two nulls or two equal values leave the binding untouched. Unlike the
    // full bind, this path does not check the return value of setVariable.
    if ((viewData != null ? !viewData.equals(that.viewData) : that.viewData != null)) {
      binding.setVariable(59, viewData);
    }
  }

  @Override
  public ListItemForecastHoursIndexBindingModel_ reset() {
    // Clears every listener and the data value before the superclass reset, so the model returns
    // to its unset state before it is reused.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ListItemForecastHoursIndexBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListItemForecastHoursIndexBindingModel_ that = (ListItemForecastHoursIndexBindingModel_) o;
    // Listeners are compared only by whether each one is set, not by identity, so swapping one
    // lambda for another on a rebuild does not count as a change and does not cause a rebind.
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
    if (viewData != null ? !viewData.equals(that.viewData) : that.viewData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds 1 or 0 rather than its own hash, so models that are equal
    // get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewData != null ? viewData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewData is printed; the listeners are left out, and the superclass text comes after
    // the closing brace.
    return "ListItemForecastHoursIndexBindingModel_{"
        + "viewData=" + viewData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout when no layout was set through layout(int).
    return R.layout.list_item_forecast_hours_index;
  }
}
