/*
 * An Epoxy list model that shows one image row by binding a nullable Integer, imageRes, into the
 * data-binding layout list_item_hide_ads_sample_image. Callers configure it through chained
 * setters, each returning this, and the model is added to a controller through addTo. The bind
 * hooks then check that its state has not changed since it was added or while it was being bound.
 * When it binds, it writes imageRes into the layout's imageRes variable, either in full or, given
 * a previous model of the same class, only when the value differs. Optional bind, unbind and
 * visibility listeners are kept in fields and called from the matching lifecycle callbacks.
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

public class ListItemHideAdsSampleImageBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemHideAdsSampleImageBindingModelBuilder {
  private OnModelBoundListener<ListItemHideAdsSampleImageBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ListItemHideAdsSampleImageBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ListItemHideAdsSampleImageBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ListItemHideAdsSampleImageBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Stays null until imageRes(Integer) is called, and reset() sets it back to null; a null value
   * is still bound into the layout.
   */
  private Integer imageRes;

  public ListItemHideAdsSampleImageBindingModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after super.addTo so that the state at the moment of adding is what the bind hooks
    // later check against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Runs before the view is bound and fails with this message if a setter changed the model
    // after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // The bound listener runs before the check below, so a listener that changes the model makes
    // that check fail with the "during the bind call" message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ onBind(OnModelBoundListener<ListItemHideAdsSampleImageBindingModel_, DataBindingHolder> listener) {
    // onMutation comes before the assignment, so that Epoxy can reject the change if this model
    // has already been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    // The superclass unbinds first, so the listener sees a holder that is already unbound.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ onUnbind(OnModelUnboundListener<ListItemHideAdsSampleImageBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingHolder dataBindingHolder) {
    // The listener is told before the superclass handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemHideAdsSampleImageBindingModel_, DataBindingHolder> listener) {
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
  public ListItemHideAdsSampleImageBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemHideAdsSampleImageBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ imageRes(Integer imageRes) {
    onMutation();
    this.imageRes = imageRes;
    return this;
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  public Integer imageRes() {
    return imageRes;
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) was not called on this model.
    return R.layout.list_item_hide_ads_sample_image;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id, and a full bind
    // treats that as a fatal mismatch between the model and the layout.
    if (!binding.setVariable(BR.imageRes, imageRes)) {
      throw new IllegalStateException("The attribute imageRes was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model, or one of another class, fails instanceof, so the model falls back to
    // a full bind.
    if (!(previousModel instanceof ListItemHideAdsSampleImageBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemHideAdsSampleImageBindingModel_ that = (ListItemHideAdsSampleImageBindingModel_) previousModel;
    // The variable is rewritten only when the value changed. For example, a previous value of 5
    // with a new value of 5 skips the call, and null to 5 or 5 to null sets it. Unlike the full
    // bind, this path ignores the result of setVariable.
    if ((imageRes != null ? !imageRes.equals(that.imageRes) : that.imageRes != null)) {
      binding.setVariable(BR.imageRes, imageRes);
    }
  }

  @Override
  public ListItemHideAdsSampleImageBindingModel_ reset() {
    // Every field of this class is cleared before the superclass resets its own state, which
    // leaves the model as if it were newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    imageRes = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListItemHideAdsSampleImageBindingModel_) || !super.equals(o)) return false;
    ListItemHideAdsSampleImageBindingModel_ that = (ListItemHideAdsSampleImageBindingModel_) o;
    // Only whether each listener is set is compared, not which instance it is. Two models that
    // each hold a different bound listener are therefore still equal.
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
    // Null-safe comparison of imageRes, the same as the one used for the partial rebind.
    if ((imageRes != null ? !imageRes.equals(that.imageRes) : that.imageRes != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, and imageRes adds its hash. For
    // example, with a super hash h, no listeners and imageRes null, the result is h*31^5.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (imageRes != null ? imageRes.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only imageRes, followed by the superclass's own string.
    return "ListItemHideAdsSampleImageBindingModel_{"
        + "imageRes=" + imageRes
        + "}"
        + super.toString();
  }
}
