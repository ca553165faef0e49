/*
 * Describes one list row whose layout, list_item_settings_indexes_target_point, is filled through
 * Android data binding with three variables: viewData, onClickListener and animVisibility. Every
 * setter calls onMutation before storing its value and returns this, so calls can be chained, and
 * Epoxy can notice edits made after the model was added to a controller. handlePreBind and
 * handlePostBind then check that the state has not changed since addTo. setDataBindingVariables
 * pushes all three variables, or, given a previous model of this class, only those that differ.
 * equals and hashCode use the same per-field rules, and the four lifecycle listeners are forwarded
 * from the bind, unbind and visibility callbacks.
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

import jwa.or.jp.valnoria.others.contents.settings.indexes.IndexesSettingsViewModel;

public class ListItemSettingsIndexesTargetPointBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemSettingsIndexesTargetPointBindingModelBuilder {
  /**
   * Set by onBind and cleared by reset; when non-null it is called in handlePostBind after each
   * bind.
   */
  private OnModelBoundListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private IndexesSettingsViewModel.ItemViewData viewData;

  /**
   * Shared by both onClickListener overloads, so whichever was called last wins; it holds either a
   * plain listener or a wrapped model-aware one.
   */
  private View.OnClickListener onClickListener;

  /**
   * Nullable and passed to the layout unchanged; a null value is a valid state.
   */
  private Integer animVisibility;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so validateStateHasNotChangedSinceAdded can compare
    // against it during binding.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, final int position) {
    // Throws if any setter changed the model after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
      int position) {
    // The listener runs before the post-bind check, so a listener that mutates this model makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ onBind(
      OnModelBoundListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation must come before the assignment so that a change made after adding is reported,
    // not silently applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The base unbind runs first; the listener is called afterwards with the same holder.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ onUnbind(
      OnModelUnboundListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The listener is notified before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Variable for field {@code viewData} used by data binding.
   */
  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ viewData(
      IndexesSettingsViewModel.ItemViewData viewData) {
    onMutation();
    this.viewData = viewData;
    return this;
  }

  /**
   * Variable for field {@code onClickListener} used by data binding.
   */
  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ onClickListener(
      OnModelClickListener<ListItemSettingsIndexesTargetPointBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // Passing null clears the field; otherwise the model-aware listener is adapted into a
    // View.OnClickListener the layout variable can accept.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  /**
   * Variable for field {@code onClickListener} used by data binding.
   */
  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ onClickListener(
      View.OnClickListener onClickListener) {
    onMutation();
    // Replaces any wrapped listener stored by the other overload.
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * Variable for field {@code animVisibility} used by data binding.
   */
  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ animVisibility(Integer animVisibility) {
    // Null is accepted and is also what reset restores.
    onMutation();
    this.animVisibility = animVisibility;
    return this;
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ id(long id) {
    // Each id overload only delegates to the base class and narrows the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ id(CharSequence key1,
      CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) has not set a different resource.
    return R.layout.list_item_settings_indexes_target_point;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no such variable; the checks run in
    // order, so if viewData is missing the other two are never set.
    if (!dataBinding.setVariable(BR.viewData, viewData)) {
      throw new IllegalStateException("The attribute viewData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.onClickListener, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(BR.animVisibility, animVisibility)) {
      throw new IllegalStateException("The attribute animVisibility was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A null or differently typed previous model fails instanceof and gets a full bind.
    if (!(previousModel instanceof ListItemSettingsIndexesTargetPointBindingModel_)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ListItemSettingsIndexesTargetPointBindingModel_ that = (ListItemSettingsIndexesTargetPointBindingModel_) previousModel;
    // onClickListener is set again only when one model has null and the other does not.
    // viewData and animVisibility are compared with equals.
    if ((viewData != null ? !viewData.equals(that.viewData) : that.viewData != null)) {
      dataBinding.setVariable(BR.viewData, viewData);
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      dataBinding.setVariable(BR.onClickListener, onClickListener);
    }
    // Example: previous 1, new 2 gives equals false, so the variable is set; previous null and new
    // null sets nothing.
    if (animVisibility != null ? !animVisibility.equals(that.animVisibility) : that.animVisibility != null) {
      dataBinding.setVariable(BR.animVisibility, animVisibility);
    }
  }

  @Override
  public ListItemSettingsIndexesTargetPointBindingModel_ reset() {
    // Clears all seven fields, then lets the base class reset its own state, leaving the model as
    // if newly made.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    viewData = null;
    onClickListener = null;
    animVisibility = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Also returns false for null, since instanceof is false for null.
    if (!(o instanceof ListItemSettingsIndexesTargetPointBindingModel_)) {
      return false;
    }
    // Base-class state must match before this class's fields are compared.
    if (!super.equals(o)) {
      return false;
    }

    ListItemSettingsIndexesTargetPointBindingModel_ that = (ListItemSettingsIndexesTargetPointBindingModel_) o;

    // Listeners and onClickListener count only by whether they are null; viewData and
    // animVisibility are compared with equals. This agrees with the partial rebind above.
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
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if (animVisibility != null ? !animVisibility.equals(that.animVisibility) : that.animVisibility != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so equal models always hash equally: listeners and viewData add only 1 or 0
    // for presence. With base hash h and every field null, the result is h*31^7, wrapping on int
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (viewData != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (animVisibility != null ? animVisibility.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this model's three binding fields, then appends the base description.
    return "ListItemSettingsIndexesTargetPointBindingModel_{"
        + "viewData=" + viewData
        + ", onClickListener=" + onClickListener
        + ", animVisibility=" + animVisibility
        + "}"
        + super.toString();
  }

  /**
   * Plain read accessors; they neither call onMutation nor alter state.
   */
  public Integer animVisibility() {
    return animVisibility;
  }

  public View.OnClickListener onClickListener() {
    return onClickListener;
  }

  public IndexesSettingsViewModel.ItemViewData viewData() {
    return viewData;
  }
}
