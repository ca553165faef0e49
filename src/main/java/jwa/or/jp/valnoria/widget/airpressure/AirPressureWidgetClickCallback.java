/*
 * Handles a tap on the air pressure widget. It reads a JIS code and a current-location flag from
 * the action parameters, and if both are present it launches a forecast deep link carrying them as
 * a nested extras bundle. It returns the Unit result without suspending.
 */
package jwa.or.jp.valnoria.widget.airpressure;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.glance.GlanceId;
import androidx.glance.action.ActionParameters;
import androidx.glance.appwidget.action.ActionCallback;

import unnamed.AirPressureWidgetActionParams;
import unnamed.CoroutineContinuation;
import unnamed.KeyValuePair;
import unnamed.UnitResult;

public final class AirPressureWidgetClickCallback implements ActionCallback {

    /** 気圧ウィジェットタップ時の処理。
     * 対応する地点の天気予報画面へディープリンクで遷移する。
     */
    @Override
    public final Object onAction(Context context, GlanceId glanceId, ActionParameters parameters, CoroutineContinuation continuation) {
        // Both parameters must be present. If either is missing, params stays null and the tap
        // does nothing.
        Integer jisCode = (Integer) parameters.get(AirPressureWidgetActionParams.KEY_JIS_CODE);
        AirPressureWidgetActionParams params = null;
        if (jisCode != null) {
            Boolean isCurrentLocation = (Boolean) parameters.get(AirPressureWidgetActionParams.KEY_IS_CURRENT_LOCATION);
            if (isCurrentLocation != null) {
                params = new AirPressureWidgetActionParams(jisCode, isCurrentLocation);
            }
        }
        UnitResult res = UnitResult.INSTANCE;
        if (params == null) {
            return res;
        }

        // ディープリンク
        Uri exampleUri = Uri.parse("tenkijp://app/forecast");
        Intent intent = new Intent(Intent.ACTION_VIEW, exampleUri);
        // The launch source, JIS code and current-location flag are packed into one Bundle, which
        // is then stored under a single extra key rather than as separate top-level extras.
        Bundle extras = BundleKt.bundleOf(
                new KeyValuePair("launchFrom", new Integer(7)),
                new KeyValuePair("key_jis_code", new Integer(params.jisCode)),
                new KeyValuePair("key_is_current_location", params.isCurrentLocation)
        );
        intent.putExtra("key_deep_link_extras", extras);
        // 新しいタスクで起動し、既存のタスクはクリアする
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
        );
        // Starting an activity from a non-activity context like this one requires the
        // FLAG_ACTIVITY_NEW_TASK flag set above.
        context.startActivity(intent);
        return res;
    }

}
