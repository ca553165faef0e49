/*
 * Binds one NoticeData.NoticeItem into the list_item_notice data-binding layout as an Epoxy list
 * model. It offers chainable setters for the item, the ids, the layout, visibility and four
 * optional lifecycle listeners. Each setter that changes model state calls onMutation first, and
 * addTo, handlePreBind and handlePostBind check that the state stays unchanged from adding through
 * binding. equals and hashCode let Epoxy's diffing spot changed models, and the two-argument
 * setDataBindingVariables then resets viewData only when it differs from the previous model's.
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

import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.NoticeData;

/**
 * Data binding Epoxy model that binds a notice item to the list_item_notice layout.
 */
public class ListItemNoticeBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemNoticeBindingModelBuilder {
  /**
   * Each of the four listener fields stays null until its setter runs, and a null field means that
   * callback is skipped; equals and hashCode look only at whether each one is null.
   */
  private OnModelBoundListener<ListItemNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListItemNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListItemNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListItemNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * This item is passed into the layout's viewData variable, and it may be null, which is passed
   * to the binding as is.
   */
  private NoticeData.NoticeItem viewData;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base class adds the model first; addWithDebugValidation then ties the model to this
    // controller so the later validateStateHasNotChangedSinceAdded checks have a state to compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // This runs before the layout is bound, so a change made between adding and binding fails here
    // with this message and the position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      int position) {
    // The listener runs before the validation, so any change the listener makes to this model is
    // caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemNoticeBindingModel_ onBind(OnModelBoundListener<ListItemNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation comes before the assignment, so a model that is already added can be rejected
    // before its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The base unbind runs first, and then the unbound listener, if any, gets this model and the
    // holder.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ListItemNoticeBindingModel_ onUnbind(OnModelUnboundListener<ListItemNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The listener is told about the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ListItemNoticeBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ListItemNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The order is the same as above: the listener gets the visible percentages and pixel sizes
    // before super does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ListItemNoticeBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ListItemNoticeBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemNoticeBindingModel_ viewData(NoticeData.NoticeItem viewData) {
    // Because equals compares viewData by value, setting a different item makes Epoxy treat the
    // model as changed.
    onMutation();
    this.viewData = viewData;
    return this;
  }

  @Override
  public ListItemNoticeBindingModel_ id(long id) {
    // Each id overload defers to the base class and only narrows the return type, so chained calls
    // keep this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public ListItemNoticeBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemNoticeBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemNoticeBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemNoticeBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemNoticeBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemNoticeBindingModel_ layout(int layoutRes) {
    // Lets a caller choose a layout other than the one from getDefaultLayout; that layout must
    // still declare a viewData variable, or setDataBindingVariables throws.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemNoticeBindingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemNoticeBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemNoticeBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemNoticeBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_item_notice;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the bound layout has no viewData variable, and that is turned
    // into an exception instead of a row left unset.
    if (!binding.setVariable(BR.viewData, viewData)) {
      throw new IllegalStateException("The attribute viewData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type, or a null one, has no fields to compare, so the full
    // variable set runs.
    if (!(previousModel instanceof ListItemNoticeBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemNoticeBindingModel_ that = (ListItemNoticeBindingModel_) previousModel;
    // Any change in viewData sets the variable again.
    if ((viewData != null ? !viewData.equals(that.viewData) : that.viewData != null)) {
      // Example: a previous item A and a new item equal to A skip this call, while a previous A
      // and a new null reach it and set the variable to null.
      binding.setVariable(BR.viewData, viewData);
    }
  }

  @Override
  public ListItemNoticeBindingModel_ reset() {
    // All four listeners and viewData are cleared before super.reset, so the model returns to its
    // unset state.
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
    if (this == o) return true;
    if (!(o instanceof ListItemNoticeBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListItemNoticeBindingModel_ that = (ListItemNoticeBindingModel_) o;
    // Listeners are compared only by presence, so two models with different listener objects are
    // equal, and swapping a listener alone does not mark the row as changed.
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
    // viewData is compared by value.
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
    // viewData adds only 1 or 0, which stays consistent with equals. Example: with a super hash of
    // h, no listeners and a non-null viewData, the result is 31^5·h + 1 = 28629151h + 1, wrapping
    // on int overflow.
    result = 31 * result + (viewData != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // viewData is printed with its own toString, followed by the base class's text.
    return "ListItemNoticeBindingModel_{"
        + "viewData=" + viewData
        + "}"
        + super.toString();
  }

  /**
   * Returns the item last set, or null if none was set or after reset.
   */
  public NoticeData.NoticeItem viewData() {
    return viewData;
  }
}
