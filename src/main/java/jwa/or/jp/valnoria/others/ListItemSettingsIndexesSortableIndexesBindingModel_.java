/*
 * Describes one list row that binds a RegisteredIndexesListViewModel.ItemViewData into the
 * list_item_settings_indexes_sortable_indexes layout through Android data binding. The setters
 * call onMutation before storing a value and return the same instance, so calls can be chained. At
 * bind time, setDataBindingVariables pushes viewData into the layout's viewData variable. When
 * Epoxy rebinds over a previous model of this class, the variable is pushed only if viewData
 * differs. Optional bind, unbind and visibility listeners live in fields and are invoked from the
 * matching Epoxy callbacks. equals and hashCode cover viewData and only whether each listener is
 * set, and Epoxy's diffing uses them to decide whether a row changed.
 */
package jwa.or.jp.valnoria.others;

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

import jwa.or.jp.valnoria.others.contents.settings.indexes.register.RegisteredIndexesListViewModel;

/**
 * The methods that return this class repeat the builder interface's methods with a concrete return
 * type, so chained calls keep access to the whole model.
 */
public class ListItemSettingsIndexesSortableIndexesBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemSettingsIndexesSortableIndexesBindingModelBuilder {
  private OnModelBoundListener<ListItemSettingsIndexesSortableIndexesBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ListItemSettingsIndexesSortableIndexesBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ListItemSettingsIndexesSortableIndexesBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ListItemSettingsIndexesSortableIndexesBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The only data the layout receives. It decides equality together with the listener presence
   * flags.
   */
  private RegisteredIndexesListViewModel.ItemViewData viewData;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds the model and, when the controller's debug validation is enabled, records its state so
    // that handlePreBind and handlePostBind can detect later mutation.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Fails with this message if the model was mutated between being added and being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
    // The bound listener runs before the second state check, so a listener that mutates the model
    // is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ onBind(
      OnModelBoundListener<ListItemSettingsIndexesSortableIndexesBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the field is written, so Epoxy rejects the change if the model has
    // already been added to a controller. The other setters follow the same rule.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    // The superclass unbinds first, so the listener runs after the holder has been released.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ onUnbind(
      OnModelUnboundListener<ListItemSettingsIndexesSortableIndexesBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
    // The listener sees the new state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemSettingsIndexesSortableIndexesBindingModel_, DataBindingHolder> listener) {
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
  public ListItemSettingsIndexesSortableIndexesBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemSettingsIndexesSortableIndexesBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ viewData(
      RegisteredIndexesListViewModel.ItemViewData viewData) {
    onMutation();
    this.viewData = viewData;
    return this;
  }

  /**
   * The id, layout, span, show and hide overrides only delegate to the superclass and narrow the
   * return type for chaining.
   */
  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) is never called.
    return R.layout.list_item_settings_indexes_sortable_indexes;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the inflated layout declares no variable with this id. That
    // mismatch is treated as a fatal setup error instead of a silently empty row.
    if (!binding.setVariable(BR.viewData, viewData)) {
      throw new IllegalStateException("The attribute viewData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of the same class to diff against, every variable is bound in full.
    if (!(previousModel instanceof ListItemSettingsIndexesSortableIndexesBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSettingsIndexesSortableIndexesBindingModel_ that = (ListItemSettingsIndexesSortableIndexesBindingModel_) previousModel;
    // Null-safe change check. If both values are null, nothing is rebound. If only one is null, or
    // equals reports a difference, the new value is pushed.
    if (viewData != null ? !viewData.equals(that.viewData) : that.viewData != null) {
      binding.setVariable(BR.viewData, viewData);
    }
  }

  @Override
  public ListItemSettingsIndexesSortableIndexesBindingModel_ reset() {
    // All listeners and viewData are cleared before the superclass reset, which returns the model
    // to its unconfigured state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListItemSettingsIndexesSortableIndexesBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListItemSettingsIndexesSortableIndexesBindingModel_ that = (ListItemSettingsIndexesSortableIndexesBindingModel_) o;
    // Listeners are compared only by presence. Swapping one non-null listener for another does not
    // count as a change, but adding or removing one does.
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
    // viewData equality relies on ItemViewData.equals, so its definition controls whether
    // rebinding happens.
    if (viewData != null ? !viewData.equals(that.viewData) : that.viewData != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 for each listener that is set. For example, with no listeners and
    // a null viewData, the result is super.hashCode() multiplied by 31 five times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewData != null ? viewData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only viewData is listed, followed by the superclass's own string.
    return "ListItemSettingsIndexesSortableIndexesBindingModel_{"
        + "viewData=" + viewData
        + "}"
        + super.toString();
  }

  /**
   * Read-only accessor, so it skips onMutation and may be called after the model has been added.
   */
  public RegisteredIndexesListViewModel.ItemViewData viewData() {
    return viewData;
  }
}
