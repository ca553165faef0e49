/*
 * Epoxy list model that binds one ListItemSortableForecastPointViewData into the
 * list_item_sortable_foreast_point data-binding layout. Callers configure it through chained
 * setters, each of which calls onMutation before storing a value, and then addTo registers it with
 * a controller. On binding, Epoxy calls handlePreBind, then setDataBindingVariables, then
 * handlePostBind, and both handle methods check that the model has not changed since it was added.
 * Four optional listeners receive bind, unbind and visibility callbacks. The equals and hashCode
 * methods let Epoxy tell whether a row needs to be bound again.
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

import jwa.or.jp.valnoria.model.data.viewdata.ListItemSortableForecastPointViewData;

/**
 * The setters return this concrete type rather than the base model, so a chain of builder calls
 * keeps access to viewData and the listener setters.
 */
public class ListItemSortableForeastPointBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemSortableForeastPointBindingModelBuilder {
  /**
   * Each listener field stays null until its setter is called, and every callback site checks for
   * null before calling it.
   */
  private OnModelBoundListener<ListItemSortableForeastPointBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ListItemSortableForeastPointBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ListItemSortableForeastPointBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ListItemSortableForeastPointBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The value passed to the layout's viewData variable; it may be null, and a null value is bound
   * as null.
   */
  private ListItemSortableForecastPointViewData viewData;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after super.addTo, so the debug check records the model in the state it had when
    // it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // The message names this phase, so a failure here points at changes made between addTo and
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the second check, so a listener that mutates this model is
      // reported as a change during bind.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ onBind(
      OnModelBoundListener<ListItemSortableForeastPointBindingModel_, DataBindingHolder> listener)
       {
    // onMutation is called before the field is assigned, so a setter called on a model that is
    // already added is rejected before any state changes; the other setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    // The base unbind runs first and the listener is called last.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ onUnbind(
      OnModelUnboundListener<ListItemSortableForeastPointBindingModel_, DataBindingHolder> listener)
       {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the base class handles the new state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemSortableForeastPointBindingModel_, DataBindingHolder> listener)
       {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemSortableForeastPointBindingModel_, DataBindingHolder> listener)
       {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ viewData(
      ListItemSortableForecastPointViewData viewData) {
    // Passing null clears the value, and the layout variable is then bound to null.
    onMutation();
    this.viewData = viewData;
    return this;
  }

  /**
   * This getter only reads the field, so it has no onMutation call.
   */
  public ListItemSortableForecastPointViewData viewData() {
    return viewData;
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ id(long id) {
    // Each id overload delegates to the base class and returns this, so chained calls keep the
    // concrete type.
    super.id(id);
    return this;
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * This overrides the layout returned by getDefaultLayout for this one model.
   */
  @Override
  public ListItemSortableForeastPointBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
protected void setDataBindingVariables(ViewDataBinding binding) {
    // 59 is the data binding variable id of viewData
    if(!binding.setVariable(59, viewData)) {
      throw new IllegalStateException("The attribute viewData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the method falls back
    // to the full bind.
    if(!(previousModel instanceof ListItemSortableForeastPointBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSortableForeastPointBindingModel_ that = (ListItemSortableForeastPointBindingModel_) previousModel;
    // Like equals, this compares viewData by value, so any change sets it again.
    if((viewData != null ? !viewData.equals(that.viewData) : that.viewData != null)) {
      // When both values are null or equal, the variable is not set again and the earlier binding
      // stays. Unlike the full bind, the return value of setVariable is not checked here.
      binding.setVariable(59, viewData);
    }
  }

  @Override
  public ListItemSortableForeastPointBindingModel_ reset() {
    // All four listeners and viewData are cleared before super.reset, so a reused model keeps none
    // of its earlier configuration.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.viewData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListItemSortableForeastPointBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListItemSortableForeastPointBindingModel_ that = (ListItemSortableForeastPointBindingModel_) o;
    // Listeners are compared only by whether they are present. Two models with different non-null
    // listeners are therefore equal, and swapping one listener for another does not change
    // equality.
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
    if ((viewData != null ? !viewData.equals(that.viewData) : that.viewData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // viewData adds only 1 or 0 to the hash, which stays consistent with equals because equal
    // models have the same nullness. For example, with all four listeners null and viewData set,
    // the result is h·31⁵ + 1, where h is super.hashCode(), whatever the viewData holds.
    result = 31 * result + (viewData == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // viewData is printed first, followed by the base class's own description.
    return "ListItemSortableForeastPointBindingModel_{"
        + "viewData=" + viewData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) has set another one.
    return R.layout.list_item_sortable_foreast_point;
  }
}
