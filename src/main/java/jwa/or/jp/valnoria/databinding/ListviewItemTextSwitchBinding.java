/*
 * Declares the binding for a text row with a switch. It exposes the root constraint layout, the
 * switch and the title view, and keeps four bindable values: enable, switch state, switch enabled
 * and title. It also offers static factories that inflate the text-switch layout or bind an
 * existing view. A subclass implements the setters and writes the values to the views.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;

public abstract class ListviewItemTextSwitchBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final TextView titleTextView;
    /**
     * These are boxed Booleans that stay null until a value is set; the getters return them as
     * stored, so callers must handle null.
     */
    @Bindable
    protected Boolean mEnable;
    @Bindable
    protected Boolean mSwitchParam;
    @Bindable
    protected Boolean mSwitchEnabled;
    @Bindable
    protected String mTitleText;
    protected ListviewItemTextSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout
        , SwitchCompat switchView
        , TextView titleTextView
    ) {
        // The view references are assigned once here and do not change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.switchView = switchView;
        this.titleTextView = titleTextView;
    }
    /**
     * The setters are abstract, so the subclass can mark dirty state and request a rebind as well
     * as store the value.
     */
    public abstract void setEnable(@Nullable Boolean Enable);
    public abstract void setSwitchEnabled(@Nullable Boolean SwitchEnabled);
    public abstract void setSwitchParam(@Nullable Boolean SwitchParam);
    public abstract void setTitleText(@Nullable String TitleText);
    @Nullable
    public Boolean getEnable() {
        return mEnable;
    }
    @Nullable
    public Boolean getSwitchParam() {
        return mSwitchParam;
    }
    @Nullable
    public Boolean getSwitchEnabled() {
        return mSwitchEnabled;
    }
    @Nullable
    public String getTitleText() {
        return mTitleText;
    }
    @NonNull
    public static ListviewItemTextSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the DataBindingUtil default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListviewItemTextSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the text-switch layout into root, attaching it only when attachToRoot is true,
        // and returns its binding.
        return ViewDataBinding.<ListviewItemTextSwitchBinding>inflateInternal(inflater, R.layout.listview_item_text_switch, root, attachToRoot, component);
    }
    @NonNull
    public static ListviewItemTextSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListviewItemTextSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller adds the returned root view to a
        // container.
        return ViewDataBinding.<ListviewItemTextSwitchBinding>inflateInternal(inflater, R.layout.listview_item_text_switch, null, false, component);
    }
    @NonNull
    public static ListviewItemTextSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListviewItemTextSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from the text-switch layout and casts the result to this
        // type.
        return (ListviewItemTextSwitchBinding)bind(component, view, R.layout.listview_item_text_switch);
    }
}
