/*
 * Describes one drawer list row for an Epoxy RecyclerView built on Android data binding. Callers
 * chain the setters, each of which returns this, to fill the label, icon, dot flag and click
 * handler. The controller then adds the model through addTo, and at bind time
 * setDataBindingVariables pushes those fields into the layout's binding. Every setter calls
 * onMutation first, equals and hashCode cover the same fields, and the pre-bind and post-bind
 * hooks compare state against what was added, so a model must not be edited once added. reset
 * returns every field to null.
 */
package jwa.or.jp.valnoria;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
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

public class ListItemMainDrawerNoTintBindingModel_ extends DataBindingEpoxyModel implements
    GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemMainDrawerNoTintBindingModelBuilder {
  /**
   * Optional lifecycle callbacks set by onBind, onUnbind and the two onVisibility setters; while
   * one is null, its event is not forwarded.
   */
  private OnModelBoundListener<ListItemMainDrawerNoTintBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ListItemMainDrawerNoTintBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ListItemMainDrawerNoTintBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ListItemMainDrawerNoTintBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Row data for the layout; all four are passed to the binding unchanged, null included.
   */
  @Nullable
  private String label;

  @Nullable
  private Drawable iconDrawable;

  @Nullable
  private Boolean isVisibleDot;

  @Nullable
  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base adds the model, addWithDebugValidation ties it to the controller for the
    // checks made in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Runs before the binding variables are set and fails with this message if the model's state
    // differs from when it was added, reporting the adapter position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder dataBindingHolder, int position) {
    // The bound listener runs before the check, so a listener that edits this model triggers the
    // "during the bind call" failure.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, dataBindingHolder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ onBind(
      OnModelBoundListener<ListItemMainDrawerNoTintBindingModel_, DataBindingHolder> onModelBoundListener)
      {
    // onMutation comes before the assignment, as in every setter here, so the base model sees each
    // change as it is made.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    // The base unbind runs before the listener is told.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ onUnbind(
      OnModelUnboundListener<ListItemMainDrawerNoTintBindingModel_, DataBindingHolder> onModelUnboundListener)
      {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
    // The listener is told before the base class handles the state change; the same order holds
    // for onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemMainDrawerNoTintBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener)
      {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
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
  public ListItemMainDrawerNoTintBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemMainDrawerNoTintBindingModel_, DataBindingHolder> onModelVisibilityChangedListener)
      {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Nullable
  public String label() {
    return label;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ label(@Nullable String label) {
    onMutation();
    this.label = label;
    return this;
  }

  @Nullable
  public Drawable iconDrawable() {
    return iconDrawable;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ iconDrawable(@Nullable Drawable iconDrawable) {
    onMutation();
    this.iconDrawable = iconDrawable;
    return this;
  }

  @Nullable
  public Boolean isVisibleDot() {
    return isVisibleDot;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ isVisibleDot(@Nullable Boolean isVisibleDot) {
    onMutation();
    this.isVisibleDot = isVisibleDot;
    return this;
  }

  @Nullable
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ clickListener(
      @Nullable OnModelClickListener<ListItemMainDrawerNoTintBindingModel_, DataBindingHolder> clickListener) {
    onMutation();
    // A null argument clears the field. Otherwise the model-aware listener is wrapped so it fits
    // the same View.OnClickListener field that the binding receives.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ clickListener(
      @Nullable View.OnClickListener clickListener) {
    onMutation();
    // Stores a plain view listener directly, replacing any wrapped one.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ id(long id) {
    // These id, layout, span and show or hide overloads only forward to the base and return this,
    // so a chain keeps this concrete type.
    super.id(id);
    return this;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // Full bind: setVariable returns false when the layout declares no variable with that id, and
    // this is turned into an exception naming the attribute, so the layout must declare all four.
    if(!dataBinding.setVariable(36, label)) {
      throw new IllegalStateException("The attribute label was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!dataBinding.setVariable(19, iconDrawable)) {
      throw new IllegalStateException("The attribute iconDrawable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!dataBinding.setVariable(34, isVisibleDot)) {
      throw new IllegalStateException("The attribute isVisibleDot was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!dataBinding.setVariable(8, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Partial rebind; with no previous model of this type there is nothing to diff against, so
    // every variable is set.
    if (!(previousModel instanceof ListItemMainDrawerNoTintBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemMainDrawerNoTintBindingModel_ that = (ListItemMainDrawerNoTintBindingModel_) previousModel;
    // Only changed values are pushed. label and isVisibleDot compare by equals, so a previous
    // label "A" and a new label "B" rebinds the label.
    if (label != null ? !label.equals(that.label) : that.label != null) {
      binding.setVariable(36, label);
    }
    // The drawable and the click listener compare by null-ness only. Going from icon A to a
    // different non-null icon B leaves A in the binding, while a change from null to non-null, or
    // back, does rebind.
    if ((iconDrawable == null) != (that.iconDrawable == null)) {
      binding.setVariable(19, iconDrawable);
    }
    if (isVisibleDot != null ? !isVisibleDot.equals(that.isVisibleDot) : that.isVisibleDot != null) {
      binding.setVariable(34, isVisibleDot);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(8, clickListener);
    }
  }

  @Override
  public ListItemMainDrawerNoTintBindingModel_ reset() {
    // Clears every listener and row field, then the base state, and returns this for reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    label = null;
    iconDrawable = null;
    isVisibleDot = null;
    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListItemMainDrawerNoTintBindingModel_)) {
      return false;
    }
    // The base model must match first. Each field is then checked the same way the partial rebind
    // compares it, so two models that differ only in their non-null drawables or listeners count
    // as equal.
    if (!super.equals(o)) {
      return false;
    }
    ListItemMainDrawerNoTintBindingModel_ that = (ListItemMainDrawerNoTintBindingModel_) o;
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
    if ((iconDrawable == null) != (that.iconDrawable == null)) {
      return false;
    }
    if (isVisibleDot != null ? !isVisibleDot.equals(that.isVisibleDot) : that.isVisibleDot != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener, the drawable and the click listener add 1 if set and 0 if null, matching
    // equals. For example, with only the bound listener set this step gives 31 * super.hashCode()
    // + 1, which the later steps multiply further. Overflow simply wraps.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (iconDrawable != null ? 1 : 0);
    result = 31 * result + (isVisibleDot != null ? isVisibleDot.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the four row fields but not the lifecycle listeners, followed by the base description.
    return "ListItemMainDrawerNoTintBindingModel_{" +
        "label=" + label +
        ", iconDrawable=" + iconDrawable +
        ", isVisibleDot=" + isVisibleDot +
        ", clickListener=" + clickListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout() is never called on this model.
    return R.layout.list_item_main_drawer_no_tint;
  }
}
