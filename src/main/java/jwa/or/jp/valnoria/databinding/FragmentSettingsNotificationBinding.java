/*
 * Abstract binding for the notification settings layout. It holds bindings for two included
 * sections, forecast push settings and rain cloud notification settings, plus the view model slot.
 * All inflate and bind overloads resolve through the data binding library with this layout's
 * resource id, and the ones without a component use DataBindingUtil's default. The concrete
 * subclass implements setViewModel.
 */
package jwa.or.jp.valnoria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel;

public abstract class FragmentSettingsNotificationBinding extends ViewDataBinding {

    /**
     * These are child bindings, not views; their own views and variables are reached through them.
     */
    public final CustomSettingsNotificationForecastBinding forecastPushSettings;

    public final CustomSettingsNotificationRainCloudBinding rainCloudNotificationSettings;

    @Bindable
    protected NotificationSettingsViewModel mViewModel;

    /**
     * Both included bindings arrive already built through the constructor and stay fixed for the
     * life of this binding.
     */
    protected FragmentSettingsNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomSettingsNotificationForecastBinding forecastPushSettings, CustomSettingsNotificationRainCloudBinding rainCloudNotificationSettings) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forecastPushSettings = forecastPushSettings;
        this.rainCloudNotificationSettings = rainCloudNotificationSettings;
    }

    public abstract void setViewModel(@Nullable NotificationSettingsViewModel viewModel);

    @Nullable
    public NotificationSettingsViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // not added to it.
        return ViewDataBinding.<FragmentSettingsNotificationBinding>inflateInternal(inflater, R.layout.fragment_settings_notification, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach the resulting root view itself.
        return ViewDataBinding.<FragmentSettingsNotificationBinding>inflateInternal(inflater, R.layout.fragment_settings_notification, null, false, component);
    }

    public static FragmentSettingsNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (FragmentSettingsNotificationBinding)bind(component, view, R.layout.fragment_settings_notification);
    }
}
