/*
 * An Epoxy data-binding model for one list row that shows a section header, carrying a single
 * titleText string into the layout's data binding variable. Each setter calls onMutation before it
 * changes a field, so the base class can react to changes made after the model was added to a
 * controller. The pre-bind and post-bind hooks then check that the state has not changed since it
 * was added. On bind, setDataBindingVariables pushes titleText into the binding; when it is given
 * a previous model of the same type, it pushes only a changed title. equals and hashCode compare
 * titleText and whether each listener is set.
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

public class ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemSettingsNotificationForecastCitySectionHeaderBindingModelBuilder {
  /**
   * The four listener fields count in equals and hashCode only by whether they are null, so
   * replacing one non-null listener with another does not make the model differ.
   */
  private OnModelBoundListener<ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Value bound to the layout's titleText variable; null is accepted, and reset sets it back to
   * null.
   */
  private String titleText;

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model first; the debug-validation registration follows, so the later
    // state checks have a reference point.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
      final int position) {
    // Runs before the data is bound and fails with this message if the model's state differs from
    // when it was added.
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
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ onBind(OnModelBoundListener<ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the field is assigned, so the base class sees the change while the
    // old value is still in place; the same order is kept in every setter here.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder dataBindingHolder) {
    // Base-class unbinding happens first, and only then is the unbound listener told.
    super.unbind(dataBindingHolder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ onUnbind(OnModelUnboundListener<ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder dataBindingHolder) {
    // The listener hears about the state change before the base class handles it; the same order
    // is used for onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_, DataBindingHolder> listener) {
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
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ titleText(String titleText) {
    onMutation();
    this.titleText = titleText;
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ id(CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ layout(
      int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when no other layout was set through layout(int).
    return R.layout.list_item_settings_notification_forecast_city_section_header;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no titleText variable, so a layout and model
    // that do not match fail loudly instead of showing an empty header.
    if (!binding.setVariable(BR.titleText, titleText)) {
      throw new IllegalStateException("The attribute titleText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type, or null, fails the instanceof test and triggers a full
    // bind.
    if (!(previousModel instanceof ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ that = (ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_) previousModel;
    // Null-safe change test: previous "A" and current "A" skips setVariable; previous null and
    // current "B" sets it. Unlike the full bind, this path ignores setVariable's return value.
    if ((titleText == null) ? (that.titleText != null) : !titleText.equals(that.titleText)) {
      binding.setVariable(BR.titleText, titleText);
    }
  }

  @Override
  public ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    titleText = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_)) {
      return false;
    }
    // Base-class state must also match before the fields of this class are compared.
    if (!super.equals(o)) {
      return false;
    }
    ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_ that = (ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_) o;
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
    if ((titleText == null) ? (that.titleText != null) : !titleText.equals(that.titleText)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching equals, which compares only presence.
    // For example, with just the bound listener set and a null title, the steps give
    // ((((h*31+1)*31)*31)*31)*31, where h is the base hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (titleText != null ? titleText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the title and then appends the base-class text.
    return "ListItemSettingsNotificationForecastCitySectionHeaderBindingModel_{"
        + "titleText=" + titleText
        + "}"
        + super.toString();
  }

  public String titleText() {
    return titleText;
  }
}
