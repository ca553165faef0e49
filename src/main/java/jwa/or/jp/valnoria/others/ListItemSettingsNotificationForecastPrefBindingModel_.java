/*
 * Describes one row of an Epoxy list that shows a PrefViewModel.ViewData.Item through a
 * data-binding layout, with an optional click listener. Callers set it up through chained setters
 * that call onMutation and return the model, then add it to an EpoxyController. On bind,
 * setDataBindingVariables pushes clickListener and viewData into the layout's BR.clickListener and
 * BR.viewData variables. The four lifecycle listener fields are called from handlePostBind, unbind
 * and the two visibility callbacks. equals and hashCode compare viewData by value but listeners
 * only by presence, and that hash is what the pre- and post-bind checks use to detect a model
 * changed after it was added.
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

import jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city.PrefViewModel;

public class ListItemSettingsNotificationForecastPrefBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemSettingsNotificationForecastPrefBindingModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; set by onBind and
   * cleared by reset.
   */
  private OnModelBoundListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called at the end of unbind, after the superclass has released the holder.
   */
  private OnModelUnboundListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives visibility state changes before the superclass handles them.
   */
  private OnModelVisibilityStateChangedListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives visible height and width in pixels and as percentages before the superclass handles
   * them.
   */
  private OnModelVisibilityChangedListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Holds either a plain View.OnClickListener or a wrapped OnModelClickListener; equals, hashCode
   * and the diff bind look only at whether it is null.
   */
  private View.OnClickListener clickListener;

  /**
   * The row's content; its own equals and hashCode decide whether two models match and whether the
   * layout is rebound.
   */
  private PrefViewModel.ViewData.Item viewData;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records this model's state at the moment it is added, so the pre- and post-bind checks have
    // a hash to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    // Throws with this message if the model's hash no longer matches the one recorded by addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @SuppressWarnings({"unchecked", "SourceLockedOnBoxedPrimitive"})
  public void handlePostBind(final DataBindingHolder holder, int position) {
    // The bound listener runs before the second check, so a listener that mutates the model is
    // caught at the next line.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ onBind(
      OnModelBoundListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingHolder> listener) {
    // Each listener and data setter calls onMutation before writing, so changes after the model is
    // added to a controller are rejected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The superclass unbinds first; the listener then gets the holder after that step.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ onUnbind(
      OnModelUnboundListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final DataBindingHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ clickListener(
      OnModelClickListener<ListItemSettingsNotificationForecastPrefBindingModel_, DataBindingHolder> clickListener) {
    onMutation();
    // Passing null clears the listener; a non-null one is wrapped into a View.OnClickListener so
    // both setter forms share the same field.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    // Stored as given, replacing any wrapped listener set through the other overload.
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ viewData(PrefViewModel.ViewData.Item viewData) {
    onMutation();
    this.viewData = viewData;
    return this;
  }

  public PrefViewModel.ViewData.Item viewData() {
    return viewData;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was given through layout(int).
    return R.layout.list_item_settings_notification_forecast_pref;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id, so both
    // variables must exist in the layout or binding fails with IllegalStateException.
    if (!binding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.viewData, viewData)) {
      throw new IllegalStateException("The attribute viewData was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model, or one of another type, every variable is set in full.
    if (!(previousModel instanceof ListItemSettingsNotificationForecastPrefBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSettingsNotificationForecastPrefBindingModel_ that = (ListItemSettingsNotificationForecastPrefBindingModel_) previousModel;
    // The listener is set again only when it goes from null to non-null or back; for example,
    // replacing listener A with a different non-null listener B leaves A in the binding.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(BR.clickListener, clickListener);
    }
    // viewData is set again whenever equals reports a difference, including a change between null
    // and non-null in either direction.
    if (viewData != null ? !viewData.equals(that.viewData) : that.viewData != null) {
      binding.setVariable(BR.viewData, viewData);
    }
  }

  @Override
  public ListItemSettingsNotificationForecastPrefBindingModel_ reset() {
    // Every field is cleared before super.reset, so a reused model starts with no listeners and no
    // data.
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
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListItemSettingsNotificationForecastPrefBindingModel_)) {
      return false;
    }
    // The superclass compares its own fields first; a mismatch there ends the check.
    if (!super.equals(o)) {
      return false;
    }

    ListItemSettingsNotificationForecastPrefBindingModel_ that = (ListItemSettingsNotificationForecastPrefBindingModel_) o;
    // Listeners count only by presence, so two models holding different listener objects still
    // compare equal.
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
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    // viewData decides equality by value; null matches only null.
    if (viewData != null ? !viewData.equals(that.viewData) : that.viewData != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one field; for example, with only clickListener set, the
    // result is h*31^6 + 31, where h is the superclass hash, since the four listener terms add 0,
    // clickListener adds 1 and null viewData adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Unlike the lines above, this term adds 1 for present and 0 for absent, mirroring the
    // null-only comparison in equals.
    result = 31 * result + (clickListener == null ? 0 : 1);
    result = 31 * result + (viewData != null ? viewData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints clickListener and viewData, then appends the superclass's own string.
    return "ListItemSettingsNotificationForecastPrefBindingModel_{"
        + "clickListener=" + clickListener
        + ", viewData=" + viewData
        + "}"
        + super.toString();
  }
}
