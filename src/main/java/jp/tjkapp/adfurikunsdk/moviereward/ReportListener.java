/*
 * Callbacks for named events with bodies, error reports with a key and message, plain errors and
 * completion; the event and report callbacks also take an app id.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public interface ReportListener {
   void onEvent(String appId, String eventName, String eventBody);

   void onEventReport(String appId, String eventName, String eventBody);

   void onErrorReport(String appId, AdError error, String key, String message);

   void onError(AdError error);

   void onComplete();
}
