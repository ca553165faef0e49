/*
 * Describes one drawer header row for an Epoxy list: a version string and a click listener that
 * are handed to a data-binding layout as two variables. Every chained setter calls onMutation
 * before storing its value and returns this, so calls can be chained off one instance. After
 * addTo, the pre-bind and post-bind hooks check that the state seen when the model was added has
 * not changed. Binding sets both variables in full, or only the changed ones when a previous model
 * of this class is given. equals and hashCode use the same fields to decide when a row must be
 * rebound.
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

public class ListItemMainDrawerHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemMainDrawerHeaderBindingModelBuilder {
  /**
   * Each of the four lifecycle listener fields stays null until its setter runs, and every
   * callback below checks for null before calling it.
   */
  private OnModelBoundListener<ListItemMainDrawerHeaderBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListItemMainDrawerHeaderBindingModel_, DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListItemMainDrawerHeaderBindingModel_, DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListItemMainDrawerHeaderBindingModel_, DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Handed to the layout's versionText variable; null is allowed and is handled by the null-aware
   * comparisons in diffing and equality.
   */
  private String versionText;

  /**
   * Holds either a plain listener or a WrappedEpoxyModelClickListener; only whether it is null
   * counts in equals, hashCode and partial rebinds.
   */
  private View.OnClickListener noticeClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base add runs first; addWithDebugValidation then gives the checks at bind time a state
    // to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder object,
      final int position) {
    // Throws if a field used by hashCode was changed after the model was added, before any binding
    // work is done.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder object, int position) {
    // The listener runs before the second check, so a listener that edits this model is caught by
    // it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ onBind(
      OnModelBoundListener<ListItemMainDrawerHeaderBindingModel_, DataBindingHolder> listener) {
    // onMutation runs before the field changes, so Epoxy can flag edits to a model that is already
    // added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
    // The base unbind runs first, so the listener receives a holder that has already been unbound.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ onUnbind(
      OnModelUnboundListener<ListItemMainDrawerHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder object) {
    // The listener is called before the base handling of the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemMainDrawerHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final DataBindingHolder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemMainDrawerHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ versionText(String versionText) {
    // Changing the text changes equals and hashCode, so a new value makes Epoxy rebind the row.
    onMutation();
    this.versionText = versionText;
    return this;
  }

  public String versionText() {
    return versionText;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ noticeClickListener(final OnModelClickListener<ListItemMainDrawerHeaderBindingModel_, DataBindingHolder> listener) {
    onMutation();
    // A null listener clears the field rather than wrapping null; any other listener is wrapped so
    // it can be stored as a View.OnClickListener.
    if (listener == null) {
      this.noticeClickListener = null;
    } else {
      this.noticeClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ noticeClickListener(
      View.OnClickListener noticeClickListener) {
    onMutation();
    this.noticeClickListener = noticeClickListener;
    return this;
  }

  public View.OnClickListener noticeClickListener() {
    return noticeClickListener;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ id(long id) {
    // Each id overload only forwards to the base method and returns this, so the chain keeps this
    // class's type.
    super.id(id);
    return this;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout is never called; layout(int) replaces it.
    return R.layout.list_item_main_drawer_header;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no such variable, and that is turned into
    // an IllegalStateException.
    if (!binding.setVariable(BR.versionText, versionText)) {
      throw new IllegalStateException("The attribute versionText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.noticeClickListener, noticeClickListener)) {
      throw new IllegalStateException("The attribute noticeClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to compare, so every variable is set.
    if (!(previousModel instanceof ListItemMainDrawerHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListItemMainDrawerHeaderBindingModel_ that = (ListItemMainDrawerHeaderBindingModel_) previousModel;
    // Rebinds the text only when it differs: "a" then "a" is skipped, while null then "a" or "a"
    // then null sets it.
    if ((versionText != null ? !versionText.equals(that.versionText) : that.versionText != null)) {
      binding.setVariable(BR.versionText, versionText);
    }
    // The listener is rebound only when it goes from null to set or back, so replacing one
    // non-null listener with another leaves the bound variable as it was.
    if ((noticeClickListener == null) != (that.noticeClickListener == null)) {
      binding.setVariable(BR.noticeClickListener, noticeClickListener);
    }
  }

  @Override
  public ListItemMainDrawerHeaderBindingModel_ reset() {
    // Clears all six fields before the base reset, which leaves the model as if newly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    versionText = null;
    noticeClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Instances of other classes are never equal, even when their fields match.
    if (!(o instanceof ListItemMainDrawerHeaderBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListItemMainDrawerHeaderBindingModel_ that = (ListItemMainDrawerHeaderBindingModel_) o;
    // The four lifecycle listeners compare by null or not only, matching how hashCode counts them.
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
    if ((versionText != null ? !versionText.equals(that.versionText) : that.versionText != null)) {
      return false;
    }
    if ((noticeClickListener == null) != (that.noticeClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, with a base hash h, no lifecycle listeners, null text and a click listener set,
    // the result is 31^6·h + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (versionText != null ? versionText.hashCode() : 0);
    result = 31 * result + (noticeClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // The base toString is appended after the closing brace.
    return "ListItemMainDrawerHeaderBindingModel_{" +
        "versionText=" + versionText +
        ", noticeClickListener=" + noticeClickListener +
        "}" + super.toString();
  }
}
