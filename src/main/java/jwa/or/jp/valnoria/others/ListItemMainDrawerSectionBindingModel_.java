/*
 * Models one drawer section row whose only data is a label string, shown through a data-binding
 * layout in an Epoxy list. Each setter tells the base model of the change through onMutation
 * before storing the value, and returns the model so calls can chain. Once the model is added to a
 * controller, its state is checked before and after each bind to ensure it has not changed since
 * it was added. Binding writes the label into the layout's label variable, and rewrites it only
 * when it differs from a previous model of the same class. The four optional listeners are called
 * from the bind, unbind and visibility callbacks.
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

public class ListItemMainDrawerSectionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemMainDrawerSectionBindingModelBuilder {
  /**
   * Listener fields stay null until set through the matching method, and reset() clears them;
   * equals and hashCode look only at whether each is null, not at which listener it is.
   */
  private OnModelBoundListener<ListItemMainDrawerSectionBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListItemMainDrawerSectionBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListItemMainDrawerSectionBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListItemMainDrawerSectionBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * May be null; reset() sets it back to null, and the null-safe comparisons below treat two null
   * labels as equal.
   */
  private String label;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the controller already holds this model when its state is
    // recorded for the later bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataHolder,
      final int position) {
    // Compares against the state recorded in addTo, so any change made after adding but before
    // binding is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataHolder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataHolder, position);
    }
    // The check runs after the bound listener, so a change made by the bind or by that listener is
    // reported too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ onBind(
      OnModelBoundListener<ListItemMainDrawerSectionBindingModel_, DataBindingHolder> listener) {
    // The same order is used by every listener setter: notify first, then assign, then return this
    // for chaining.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataHolder) {
    // The base unbind runs first, so the listener sees the holder after the base class has
    // finished its own unbind work.
    super.unbind(dataHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataHolder);
    }
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ onUnbind(
      OnModelUnboundListener<ListItemMainDrawerSectionBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataHolder) {
    // The listener is called before the base class handles the new visibility state; the same
    // order is used for the percentage callback below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataHolder);
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemMainDrawerSectionBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, final int visibleWidth, final DataBindingHolder dataHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataHolder);
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemMainDrawerSectionBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ label(String label) {
    onMutation();
    this.label = label;
    return this;
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ id(long id) {
    // Each id overload only forwards to the base class and narrows the return type so chained
    // calls keep this model's type.
    super.id(id);
    return this;
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when no layout(int) value was set.
    return R.layout.list_item_main_drawer_section;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with this id, which is turned into
    // an exception instead of binding silently without the label.
    if (!binding.setVariable(BR.label, label)) {
      throw new IllegalStateException("The attribute label was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so every
    // variable is bound in full.
    if (!(previousModel instanceof ListItemMainDrawerSectionBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemMainDrawerSectionBindingModel_ that = (ListItemMainDrawerSectionBindingModel_) previousModel;
    // Null-safe difference test: previous "News" and new "News" skips the write, null and null
    // skips it, "News" after null writes it; unlike the full bind, a false result from setVariable
    // is not checked here.
    if (label != null ? !label.equals(that.label) : that.label != null) {
      binding.setVariable(BR.label, label);
    }
  }

  @Override
  public ListItemMainDrawerSectionBindingModel_ reset() {
    // Clears this class's fields before the base reset, bringing the model back to its unset
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    label = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListItemMainDrawerSectionBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListItemMainDrawerSectionBindingModel_ that = (ListItemMainDrawerSectionBindingModel_) o;
    // Two models with different but non-null listeners of the same kind still compare equal here;
    // only a set versus unset mismatch makes them unequal.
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
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals by hashing only listener presence as 1 or 0; with base hash h, no listeners
    // and a null label the result is h * 31^5.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the label, followed by the base class's own description.
    return "ListItemMainDrawerSectionBindingModel_{"
        + "label=" + label
        + "}"
        + super.toString();
  }

  /**
   * Plain getter with no mutation notice, so reading the label never counts as a change.
   */
  public String label() {
    return label;
  }
}
