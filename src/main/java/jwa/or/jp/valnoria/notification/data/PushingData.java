/*
 * Lazily created singleton meant to hold push-notification state in static fields.
 */
package jwa.or.jp.valnoria.notification.data;

/**
 * プッシュ通知の為のデータを格納する
 *
 */

public class PushingData {

    private static PushingData instance = null;

    private static String sCurrentToken = null;
    private static String sOldToken = null;
    private static String sJisCode = null;
    private static Boolean isMorning = false;
    private static Boolean isAfternoon = false;
    private static Boolean isEvening = false;
    private static Boolean isMidnight = false;

    private PushingData() {
    }

    public static PushingData getInstance() {
        if (null == instance) {
            instance = new PushingData();
        }
        return instance;
    }

    /**
     * reload swaps in a new instance, but the fields are static, so reload does not reset their
     * values.
     */
    public static void reload() {
        instance = null;
        instance = new PushingData();
    }
}
