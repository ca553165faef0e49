/*
 * A list-row model for an Epoxy RecyclerView that carries a click listener and a
 * PrefViewModel.ViewData.Item into the list_item_settings_notification_rain_cloud_pref
 * data-binding layout. Each setter calls onMutation before storing its value and returns the model
 * itself, so calls can be chained while the row is built. At bind time setDataBindingVariables
 * pushes both values into the binding; when the previous model in that row is of the same class,
 * only values that differ are pushed again. equals and hashCode, which Epoxy uses to spot changed
 * rows, compare listeners only by whether they are set and compare viewData with its own equals.
 * The stored bound, unbound and visibility listeners are called from the matching lifecycle hooks.
 */
package jwa.or.jp.valnoria;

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

import jwa.or.jp.valnoria.contents.settings.notification.raincloud.PrefViewModel;

public class ListItemSettingsNotificationRainCloudPrefBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemSettingsNotificationRainCloudPrefBindingModelBuilder {
  private OnModelBoundListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  private View.OnClickListener clickListener;

  /**
   * Rows are compared and rebound through this value's equals and hashCode, so those methods
   * decide whether a changed item redraws.
   */
  private PrefViewModel.ViewData.Item viewData;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model so that the later validateStateHasNotChangedSinceAdded checks can
    // compare against its state at the moment it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Fails, with the message shown, if a setter altered the model between its addition to the
    // controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The check runs after the bound listener, so a listener that edits the model during binding
    // is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ onBind(
      OnModelBoundListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingHolder> listener) {
    // Every setter calls onMutation before changing a field, so the base class sees the change
    // before it happens.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    // The base class unbinds first, and only then is the listener told that the row is unbound.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ onUnbind(
      OnModelUnboundListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    // The listener hears about the new state before the base class handles it.
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingHolder> listener) {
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
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ clickListener(
      OnModelClickListener<ListItemSettingsNotificationRainCloudPrefBindingModel_, DataBindingHolder> clickListener) {
    onMutation();
    // Passing null clears the listener. Any other model-aware listener is wrapped as a plain
    // View.OnClickListener, so a single field holds either kind of listener.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ clickListener(
      View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  /**
   * Returns the stored listener, which may be the wrapper built by the overload above rather than
   * the object passed in.
   */
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ viewData(
      PrefViewModel.ViewData.Item viewData) {
    onMutation();
    this.viewData = viewData;
    return this;
  }

  public PrefViewModel.ViewData.Item viewData() {
    return viewData;
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ id(long id) {
    // Each id overload passes its key form to the base class and returns this class's type, so a
    // chain keeps access to clickListener and viewData.
    super.id(id);
    return this;
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides the layout from getDefaultLayout for this model only.
   */
  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with the given id. That turns
    // a layout missing either variable into an exception naming the attribute.
    if (!binding.setVariable(8, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(59, viewData)) {
      throw new IllegalStateException("The attribute viewData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // instanceof is false for null and for any other model class, so in those cases both variables
    // are set in full.
    if (!(previousModel instanceof ListItemSettingsNotificationRainCloudPrefBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSettingsNotificationRainCloudPrefBindingModel_ that = (ListItemSettingsNotificationRainCloudPrefBindingModel_) previousModel;
    // Only a switch between null and non-null rebinds the listener. This matches equals, which
    // treats any two non-null listeners as the same.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(8, clickListener);
    }
    // Null-safe comparison: a previous null with a new item rebinds, and two null items or two
    // equal items skip the call.
    if (viewData != null ? !viewData.equals(that.viewData) : that.viewData != null) {
      binding.setVariable(59, viewData);
    }
  }

  @Override
  public ListItemSettingsNotificationRainCloudPrefBindingModel_ reset() {
    // Clears every field set here before the base class resets its own state, returning the model
    // to a blank state for reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    clickListener = null;
    viewData = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListItemSettingsNotificationRainCloudPrefBindingModel_)) return false;
    // The fields held by the base class must match before this class's own fields are checked.
    if (!super.equals(o)) return false;
    ListItemSettingsNotificationRainCloudPrefBindingModel_ that = (ListItemSettingsNotificationRainCloudPrefBindingModel_) o;
    // Listeners count as equal when both are set or both are null; their identity is ignored.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    if (viewData != null ? !viewData.equals(that.viewData) : that.viewData != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds a 1 or a 0 so that the hash agrees with equals. For example, a base hash
    // of h with only clickListener set gives 31*(31*(31*(31*(31*h)))+1) before viewData is added.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (viewData != null ? viewData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only clickListener and viewData are printed here; the base class's own string is appended
    // after the closing brace.
    return "ListItemSettingsNotificationRainCloudPrefBindingModel_{"
        + "clickListener=" + clickListener
        + ", viewData=" + viewData
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // This is the layout used when layout(int) has not been called.
    return R.layout.list_item_settings_notification_rain_cloud_pref;
  }
}
