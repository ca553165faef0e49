/*
 * Wraps Firebase Analytics and Remote Config behind static calls that all use the application
 * object as context. setup() creates the analytics instance and loads Remote Config defaults
 * through initRemoteConfig(). It then starts a fetch; when the fetch completes, the fetched values
 * are activated if it succeeded, and the live footer design value is logged. The event helpers use
 * an enum constant's name both as the suffix of the event name and as the content-type parameter,
 * so names reach analytics exactly as the enums spell them.
 */
package jwa.or.jp.valnoria.mvvm.model.firebase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * Firebase動作マネージャー
 */
public class FirebaseManager {

    private static final String TAG = FirebaseManager.class.getSimpleName();

    /**
     * Each constant must override the abstract getKeyString with its own body, or the enum will
     * not compile.
     */
    public enum eRemoteConfigKey {
        LIVE_FOOTER_DRAWABLE {
            public String getKeyString() {
                return "live_footer_design";
            }
        },
        ;
        public abstract String getKeyString();
    }

    /**
     * LIVE_FOOTER_DRAWABLE reports under the same string that the Remote Config enum uses as its
     * key.
     */
    public enum eCustomUserProp {
        LIVE_FOOTER_DRAWABLE {
            public String getUserPropName() {
                return "live_footer_design";
            }
        },
        ;
        public abstract String getUserPropName();
    }

    /**
     * Constant names are sent verbatim as event suffixes, so renaming a constant changes the
     * analytics event name.
     */
    public enum eViewName {
        btn_days_live_footer,
    }

    /**
     * Each name becomes part of an event name; for example sc_forecast_days yields
     * view_item_sc_forecast_days.
     */
    public enum eScreenName {
        sc_current,
        sc_forecast,
        sc_forecast_days,
        sc_forecast_point,
        sc_earthquake,
        sc_reading,
        sc_chart,

    }

    /**
     * Cache expiration in seconds: 60*60*24*30 = 2,592,000, which is 30 days; fetch() reuses
     * cached values younger than this instead of asking the server.
     */
    public static final int REMOTE_CONFIG_CACHE = 60 * 60 * 24 * 30;

    /**
     * 基本動作の設定
     */
    public static void setup() {
        // The result is discarded; the call only makes sure the analytics instance exists before
        // any event is sent.
        FirebaseAnalytics.getInstance(MyApplication.getInstance());

        // Getting the instance or setting different defaults can be done in a single call.
        initRemoteConfig();

        // Get RemoteConfig latest settings from Firebase Server.
        FirebaseRemoteConfig.getInstance()
                .fetch(REMOTE_CONFIG_CACHE)
                .addOnCompleteListener(task1 -> {
                    // Once the config is successfully fetched it must be activated before newly fetched
                    // values are returned.
                    if (task1.isSuccessful()) {
                        FirebaseRemoteConfig.getInstance().activateFetched();
                    }
                    // This runs even when the fetch failed, so the logged value then comes from
                    // earlier activated values or from the XML defaults set in initRemoteConfig.
                    String result = FirebaseRemoteConfig.getInstance().getString(eRemoteConfigKey.LIVE_FOOTER_DRAWABLE.getKeyString());
                    Logger.d(TAG + ":setup()", "Remote Config で '" + result + "'が選ばれました");
                });
    }

    /**
     * viewEventの発生処理 汎用メソッド
     *
     * @param viewName ViewName
     */
    private static void sendViewEvent(String viewName) {
        final Bundle      bundle    = new Bundle();
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MyApplication.getInstance());

        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, viewName);
        // The library's view_item constant is joined to the name with an underscore; for example
        // sc_chart gives the event view_item_sc_chart with content type sc_chart.
        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM + "_" + viewName, bundle);
    }

    /**
     * viewEventの発生処理 ScreenName版
     *
     * @param screenName eScreenName
     */
    public static void sendViewEvent(eScreenName screenName) {
        sendViewEvent(screenName.name());
    }

    /**
     * viewEventの発生処理 ViewName版
     *
     * @param viewName ViewName
     */
    public static void sendViewEvent(eViewName viewName) {
        sendViewEvent(viewName.name());
    }

    /**
     * selectEventの発生処理
     *
     * @param contentsName ViewName
     */
    private static void sendSelectEvent(String contentsName) {
        final Bundle      bundle    = new Bundle();
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MyApplication.getInstance());

        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentsName);
        // Same pattern as sendViewEvent with the select-content constant; for example
        // btn_days_live_footer gives select_content_btn_days_live_footer.
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT + "_" + contentsName, bundle);
    }

    /**
     * selectEventの発生処理 ViewName版
     *
     * @param viewName ViewName
     */
    public static void sendSelectEvent(eViewName viewName) {
        sendSelectEvent(viewName.name());
    }

    /**
     * Custom UserProp のセット
     *
     * @param key key
     * @param val val
     */
    public static void setUserProp(eCustomUserProp key, String val) {
        final FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MyApplication.getInstance());
        // The property name comes from the enum constant, so callers can only set properties
        // listed in eCustomUserProp.
        analytics.setUserProperty(key.getUserPropName(), val);
    }


    /**
     * Remote Config の初期化
     */
    public static void initRemoteConfig() {
        // アプリ開始時に Remote Config にアクセスできるようにするため、
        // フェッチ操作の完了を必ずしも待たずに Remote Config を初期化できます
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // The builder is left unchanged, so the library's default settings are applied.
        FirebaseRemoteConfigSettings.Builder settingBuilder = new FirebaseRemoteConfigSettings.Builder();
        firebaseRemoteConfig.setConfigSettings(settingBuilder.build());

        // デフォルト値をロード
        firebaseRemoteConfig.setDefaults(R.xml.firebase_remote_config_defaults);
    }
}
