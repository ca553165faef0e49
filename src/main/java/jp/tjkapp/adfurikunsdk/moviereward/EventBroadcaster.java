/*
 * Sends notification broadcasts, restricted to the host app's package, when enabled. The enabled
 * flag is read once at class load from the manifest meta-data key "adfurikun_event_notification"
 * and defaults to false. If no app context exists at that moment, the flag stays false for the
 * life of the process. sendEvent puts the fields as separate extras using the app context, while
 * sendValidateError uses the current activity and a JSON string extra.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class EventBroadcaster {
   public static final EventBroadcaster INSTANCE;
   /**
    * Written only in the static initializer, so changing the meta-data needs a new process to take
    * effect.
    */
   private static boolean enabled;

   private EventBroadcaster() {
   }

   public final void sendEvent(String appId, String eventName, String eventBody) {
      if(enabled) {
         Context context = MovieRewardManager.coreInstance.getAppContext();
         if(context != null) {
            Intent intent = new Intent("jp.tjkapp.adfurikunsdk.moviereward.ADFURIKUN_EVENT_NOTIFICATION");
            // Intent.setPackage limits delivery to receivers in the host app's own package.
            intent.setPackage(context.getPackageName());
            intent.putExtra("adfurikun_appid", appId);
            intent.putExtra("adfurikun_event_name", eventName);
            intent.putExtra("adfurikun_event_body", eventBody);
            context.sendBroadcast(intent);
         }
      }
   }

   public final void sendValidateError(String appId, int useAdType, int getInfoAdType) {
      if(enabled) {
         // Uses the current activity, not the app context, so nothing is sent while no activity is
         // current.
         Context context = MovieRewardManager.coreInstance.getCurrentActivity();
         if(context != null) {
            try {
               Intent intent = new Intent("jp.tjkapp.adfurikunsdk.moviereward.ADFURIKUN_EVENT_NOTIFICATION");
               intent.setPackage(context.getApplicationContext().getPackageName());
               // With appId "x", useAdType 1 and getInfoAdType 2, the extra is
               // {"app_id":"x","use_ad_type":1,"get_info_ad_type":2}.
               JSONObject json = new JSONObject();
               json.put("app_id", appId);
               json.put("use_ad_type", useAdType);
               json.put("get_info_ad_type", getInfoAdType);
               intent.putExtra("adfurikun_validate_appid_error", json.toString());
               context.sendBroadcast(intent);
            } catch (Exception e) {
               // the notification is optional, failures are ignored
            }
         }
      }
   }

   static {
      // INSTANCE is created before the flag is read; if no context is available, sends are
      // silently skipped.
      INSTANCE = new EventBroadcaster();
      Context context = MovieRewardManager.coreInstance.getAppContext();
      if(context != null) {
         BaseBundle metaData = AdUtils.utils.getMetaData(context);
         if(metaData != null) {
            enabled = metaData.getBoolean("adfurikun_event_notification", false);
         }
      }
   }
}
