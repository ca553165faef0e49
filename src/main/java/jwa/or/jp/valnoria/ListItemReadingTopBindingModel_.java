/*
 * An Epoxy data-binding model for the list_item_reading_top layout: it holds one
 * DaysReadingViewData and pushes it into the layout's binding variable. Every setter calls
 * onMutation before changing its field and returns this for chaining. addTo registers the model
 * with debug validation, and the pre- and post-bind hooks then check that the model was not
 * changed after being added or during binding. Optional bound, unbound and visibility listeners
 * are kept in fields and called from the matching lifecycle callbacks. equals and hashCode, which
 * Epoxy uses when diffing, compare viewData by value but compare listeners only by presence.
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

import jwa.or.jp.valnoria.model.data.DaysReadingViewData;

/**
 * Generated file. Do not modify!
 */
public class ListItemReadingTopBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemReadingTopBindingModelBuilder {
  /**
   * Each listener field is null until its setter is called; every callback checks for null before
   * calling it, and reset sets it back to null.
   */
  private OnModelBoundListener<ListItemReadingTopBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListItemReadingTopBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListItemReadingTopBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListItemReadingTopBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The only data field that reaches the layout; it may be null, and both bind paths pass it
   * through unchanged.
   */
  private DaysReadingViewData viewData;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so that the validate calls in handlePreBind and handlePostBind have
    // a recorded state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBinding, final int position) {
    // This check runs before any binding, so a model changed after it was added fails here instead
    // of showing stale data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the user listener, so a bound listener that changes this model is also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemReadingTopBindingModel_ onBind(
      OnModelBoundListener<ListItemReadingTopBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the field changes, so the base class sees the change while the old
    // state is still in place; every setter here follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The base unbind runs first and the user listener last, which is the reverse of the order
    // used in the visibility callbacks below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ListItemReadingTopBindingModel_ onUnbind(
      OnModelUnboundListener<ListItemReadingTopBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingHolder object) {
    // The user listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ListItemReadingTopBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemReadingTopBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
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
  public ListItemReadingTopBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemReadingTopBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemReadingTopBindingModel_ viewData(DaysReadingViewData viewData) {
    onMutation();
    this.viewData = viewData;
    return this;
  }

  /**
   * A plain getter; reading does not count as a mutation, so it calls no onMutation.
   */
  public DaysReadingViewData viewData() {
    return this.viewData;
  }

  @Override
  public ListItemReadingTopBindingModel_ id(long id) {
    // These overrides only narrow the return type to this class, so chained calls keep access to
    // viewData and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public ListItemReadingTopBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemReadingTopBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemReadingTopBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemReadingTopBindingModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ListItemReadingTopBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemReadingTopBindingModel_ layout(int layoutRes) {
    // A layout set here takes the place of the one returned by getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemReadingTopBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemReadingTopBindingModel_ show() {
    // show and hide likewise delegate to the base class and return this to keep the chain typed.
    super.show();
    return this;
  }

  @Override
  public ListItemReadingTopBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemReadingTopBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // 59 is the data binding variable id of viewData
    if (!binding.setVariable(59, viewData)) {
      // setVariable returns false when the layout's binding has no variable with that id, so a
      // full bind against such a layout fails loudly instead of leaving the view blank.
      throw new IllegalStateException("The attribute viewData was defined in your data binding "
          + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was "
          + "not found in the layout.");
        }
    }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // When the previous model is of another type, nothing can be diffed and a full bind runs.
    // Otherwise only a changed viewData is set again. For example, null to null skips the call, A
    // to an equal A' skips it, and A to B calls setVariable.
    if (!(previousModel instanceof ListItemReadingTopBindingModel_)) {
        setDataBindingVariables(binding);
        return;
    }
    ListItemReadingTopBindingModel_ that = (ListItemReadingTopBindingModel_) previousModel;
    // Any change in viewData rebinds it. The variable id must match the full bind.
    if ((viewData != null ? !viewData.equals(that.viewData) : that.viewData != null)) {
      binding.setVariable(59, viewData);
    }
  }

  @Override
  public ListItemReadingTopBindingModel_ reset() {
    // All fields return to their defaults before the base reset, so the reused model carries
    // neither data nor listeners.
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
    if (o == this) return true;
    if (!(o instanceof ListItemReadingTopBindingModel_)) return false;
    // Listeners are compared only by whether they are null; viewData is compared by value.
    if (!super.equals(o)) return false;
    ListItemReadingTopBindingModel_ that = (ListItemReadingTopBindingModel_) o;
    // Replacing one non-null listener with another therefore leaves two models equal, and that
    // change alone does not make them differ.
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
    int _result = super.hashCode();
    // Only presence goes into the hash, not the listener's or viewData's own hash, which keeps it
    // consistent with equals. With base hash h, no listeners and viewData set, the result is h·31⁵
    // + 1, wrapping on int overflow.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (viewData == null ? 0 : 1);
    return _result;
  }

  @Override
  public String toString() {
    // The model's own field comes first, followed by the base class's description.
    return "ListItemReadingTopBindingModel_{"
        + "viewData=" + viewData
        + "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not been called.
    return R.layout.list_item_reading_top;
  }
}
