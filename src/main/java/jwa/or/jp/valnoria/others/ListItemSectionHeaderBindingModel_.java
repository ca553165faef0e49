/*
 * Epoxy model that shows a section-header row by binding one titleText string into the
 * list_item_section_header data-binding layout. Every fluent setter returns this for chaining, and
 * the listener and title setters first call onMutation so the base model can catch edits made
 * after the model was added to a controller. Binding runs handlePreBind, setDataBindingVariables,
 * then handlePostBind, which calls the bound listener. equals and hashCode cover titleText and
 * whether each listener is set, and the validation checks compare this state with what it was when
 * the model was added.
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

public class ListItemSectionHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemSectionHeaderBindingModelBuilder {
  /**
   * Called from handlePostBind after the binding variables are set; it is only counted as present
   * or absent in equals and hashCode.
   */
  private OnModelBoundListener<ListItemSectionHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ListItemSectionHeaderBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ListItemSectionHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ListItemSectionHeaderBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The only data passed to the layout; it may be null, and a null title is bound as null.
   */
  private String titleText;

  @Override
  public void addTo(final EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which the two validateStateHasNotChangedSinceAdded
    // checks below compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    // Fails if titleText or a listener's presence changed between addTo and binding, because these
    // values feed hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a listener that edits this model during bind is
    // caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemSectionHeaderBindingModel_ onBind(
      OnModelBoundListener<ListItemSectionHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    // The base class unbinds first, so the listener is notified only after the holder has been
    // released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ListItemSectionHeaderBindingModel_ onUnbind(
      OnModelUnboundListener<ListItemSectionHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
    // The listener is notified before the base class handles the same visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ListItemSectionHeaderBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemSectionHeaderBindingModel_, DataBindingHolder> listener) {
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
  public ListItemSectionHeaderBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemSectionHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemSectionHeaderBindingModel_ titleText(String titleText) {
    onMutation();
    this.titleText = titleText;
    return this;
  }

  @Override
  public ListItemSectionHeaderBindingModel_ id(long id) {
    // Each id overload only delegates to the base class and narrows the return type so calls can
    // be chained on this model.
    super.id(id);
    return this;
  }

  @Override
  public ListItemSectionHeaderBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemSectionHeaderBindingModel_ 
     id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemSectionHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemSectionHeaderBindingModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemSectionHeaderBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemSectionHeaderBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemSectionHeaderBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemSectionHeaderBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemSectionHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemSectionHeaderBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) has not set another layout resource.
    return R.layout.list_item_section_header;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no titleText variable, which turns a
    // layout that does not match this model into an immediate failure.
    if (!binding.setVariable(BR.titleText, titleText)) {
      throw new IllegalStateException("The attribute titleText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type has no titleText to compare with, so everything is bound in
    // full.
    if (!(previousModel instanceof ListItemSectionHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSectionHeaderBindingModel_ that = (ListItemSectionHeaderBindingModel_) previousModel;
    // Only a changed title is rebound: previous "A" and new "A" makes no call, while previous "A"
    // and new null calls setVariable with null.
    if ((titleText != null ? !titleText.equals(that.titleText) : that.titleText != null)) {
      binding.setVariable(BR.titleText, titleText);
    }
  }

  @Override
  public ListItemSectionHeaderBindingModel_ reset() {
    // Clears every field this class adds before the base class resets its own state, so the model
    // can be filled again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.titleText = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListItemSectionHeaderBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListItemSectionHeaderBindingModel_ that = (ListItemSectionHeaderBindingModel_) o;
    // Listeners are compared only by whether they are set, so two models with different, non-null
    // bound listeners still count as equal.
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
    if ((titleText != null ? !titleText.equals(that.titleText) : that.titleText != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals; with every listener unset and a
    // null title, the result is super.hashCode() times 31 five times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (titleText != null ? titleText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ListItemSectionHeaderBindingModel_{"
        + "titleText=" + titleText
        + "}"
        + super.toString();
  }

  /**
   * Plain getter; unlike the setter it does not call onMutation.
   */
  public String titleText() {
    return titleText;
  }
}
