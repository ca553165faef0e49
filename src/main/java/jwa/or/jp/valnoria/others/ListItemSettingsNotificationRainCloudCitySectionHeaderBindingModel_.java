/*
 * An Epoxy list row model that puts one string, titleText, into a data-binding header layout. Each
 * setter calls onMutation before it changes a field and returns this, so calls can be chained.
 * After the model is added to an EpoxyController, checks before and after binding make sure its
 * state has not changed since it was added, and optional listeners run around the base class's
 * bind, unbind and visibility handling. equals and hashCode use titleText and whether each
 * listener is set. The partial-bind path writes titleText to the layout only when it differs from
 * the previous model's value.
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

public class ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModelBuilder {
    /**
     * Optional callbacks, where null means none. equals and hashCode look only at whether each one
     * is set, so replacing one non-null listener with another does not count as a change.
     */
    private OnModelBoundListener<ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * The only data value sent to the layout. It may be null, and every comparison of it handles
     * null on either side.
     */
    private String titleText;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After super.addTo, this lets the base class keep the state it needs for the later
        // validateStateHasNotChangedSinceAdded checks to work.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBindingHolder,
            final int position) {
        // Runs before binding. It fails with this message and the adapter position if the model
        // was changed after it was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final DataBindingHolder holder, int position) {
        // The bound listener runs before the post-bind check, so a listener that changes this
        // model during binding is caught by the check right after it.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ onBind(
            OnModelBoundListener<ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_, DataBindingHolder> listener) {
        // onMutation comes before the assignment so the base class can act on the change before
        // the field is overwritten. The same order is used in every setter below.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The base class unbinds first, and only then is the listener told, with the same holder.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ onUnbind(
            OnModelUnboundListener<ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_, DataBindingHolder> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, final DataBindingHolder holder) {
        // The listener hears the new state before the base class handles it.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, final DataBindingHolder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ titleText(String titleText) {
        // Goes through onMutation like the listener setters, because titleText affects equals,
        // hashCode and what is bound.
        onMutation();
        this.titleText = titleText;
        return this;
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ id(long id) {
        // This and the other id, layout, show and hide overloads hand their work to the base class
        // and only narrow the return type so chaining keeps this class's type.
        super.id(id);
        return this;
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ id(CharSequence key,
            CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ id(CharSequence key,
            long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ layout(
            int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // The layout used when layout(int) has not been called.
        return R.layout.list_item_settings_notification_rain_cloud_city_section_header;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with this id. Throwing
        // here brings a layout and model mismatch to light on the first full bind instead of
        // leaving the header blank.
        if (!binding.setVariable(BR.titleText, titleText)) {
            throw new IllegalStateException("The attribute titleText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model that is null or of another type gives nothing to compare against, so
        // every variable is bound in full.
        if (!(previousModel instanceof ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_)) {
            setDataBindingVariables(binding);
            return;
        }
        ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ that = (ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_) previousModel;
        // The comparison handles null on both sides. For example, "A" against "A" skips the write,
        // null against "B" writes "B", and "A" against null writes null. Unlike the full bind,
        // this path does not check setVariable's result.
        if ((titleText != null ? !titleText.equals(that.titleText) : that.titleText != null)) {
            binding.setVariable(BR.titleText, titleText);
        }
    }

    @Override
    public ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ reset() {
        // Every field of this class is cleared before super.reset, which lets the model instance
        // be set up again from a blank state.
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
        if (!(o instanceof ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_)) return false;
        // super.equals compares the base-class state, such as id and layout, before this class's
        // own fields.
        if (!super.equals(o)) return false;
        ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_ that = (ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_) o;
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
        // Each listener adds only 1 or 0, which matches equals comparing only whether a listener
        // is present. The factor 31 keeps each field's contribution in its own place in the hash.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (titleText != null ? titleText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The base class's toString is appended after this class's own titleText.
        return "ListItemSettingsNotificationRainCloudCitySectionHeaderBindingModel_{" +
                "titleText=" + titleText +
                "}" + super.toString();
    }

    /**
     * A read-only getter, so it does not call onMutation and can be used at any time.
     */
    public String titleText() {
        return titleText;
    }
}
