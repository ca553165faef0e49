/*
 * Handles a tap on a subscription-only widget element by opening the forecast screen through a
 * view deep link. The widget type string in the action parameters is matched to a WidgetType entry
 * and turned into a launch source. That source goes into an extras bundle together with a flag
 * that asks for the additional-content appeal.
 */
package jwa.or.jp.valnoria.widget.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.os.BundleKt;
import androidx.glance.GlanceId;
import androidx.glance.action.ActionParameters;
import androidx.glance.appwidget.action.ActionCallback;

import jwa.or.jp.valnoria.domain_model.widget.WidgetType;

import unnamed.JisCodeUtils;
import unnamed.LaunchSource;
import unnamed.Logger;
import unnamed.WidgetTypeArg;
import unnamed.bc5;
import unnamed.w58;
import unnamed.wj1;

public final class SubscriptionRequiredClickCallback implements ActionCallback {
    @Override
    public final Object onAction(Context context, GlanceId glanceId, ActionParameters parameters, wj1 continuation) {
        WidgetTypeArg widgetTypeArg = null;
        // With no widget type parameter, widgetTypeArg stays null and the method returns w58.a
        // without starting anything.
        String rawValue = parameters.get(WidgetTypeArg.WIDGET_TYPE_KEY);
        if (rawValue != null) {
            WidgetType widgetType = WidgetType.getEntries().stream().filter(it ->
                JisCodeUtils.matches(it.getRawValue(), rawValue)
            ).findFirst().orElse(null);
            // An unrecognised type string is logged and ends the callback with null rather than
            // w58.a.
            if (widgetType == null) {
                Logger.error("Unknown widget type: " + rawValue);
                return null;
            }
            widgetTypeArg = new WidgetTypeArg(widgetType);
        }
        if (widgetTypeArg == null) {
            return w58.a;
        }
        Intent intent = new Intent(
            "android.intent.action.VIEW",
            Uri.parse("tenkijp://app/forecast")
        );
        WidgetType widgetType2 = widgetTypeArg.widgetType;
        // For example, HOURLY_TEMPERATURE_GRAPH gives 5, and any type not listed falls back to
        // LaunchSource.UNKNOWN, so launchFrom holds either an Integer or that value.
        Object launchFrom = switch (widgetType2) {
            case SIX_HOURS_AIR_PRESSURE -> Integer.valueOf(7);
            case HOURLY_TEMPERATURE_GRAPH -> Integer.valueOf(5);
            case ARTICLE_LIST -> Integer.valueOf(4);
            default -> LaunchSource.UNKNOWN;
        };
        intent.putExtra("key_deep_link_extras", BundleKt.bundleOf(
            new bc5("launchFrom", launchFrom),
            new bc5("key_is_open_additional_content_appeal", Boolean.TRUE)
        ));
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(0x1000_8000);
        // The new-task flag added above is what lets startActivity run from the non-activity
        // context this callback receives.
        context.startActivity(intent);
        return w58.a;
    }
}
