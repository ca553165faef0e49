/*
 * Event payload carrying four independent delivery-time flags for morning, afternoon, evening and
 * night. The fields are private and set only by the constructor, so the values are fixed once it
 * is created and are read through the matching boolean getters. Any combination is accepted,
 * including all four false.
 */
package jwa.or.jp.valnoria.model.eventbus;

/**
 * FCM、天気予報設定情報、プッシュ送信時間のメッセージイベント
 */
public class FCMForecastSettingsTimeDataMessageEvent {
    private static final String TAG = FCMForecastSettingsTimeDataMessageEvent.class.getSimpleName();

    private boolean isDeliverMorning = false;
    private boolean isDeliverAfternoon = false;
    private boolean isDeliverEvening = false;
    private boolean isDeliverNight = false;

    /**
     * All four parameters are booleans, so argument order alone decides which slot each value
     * fills: morning, afternoon, evening, night.
     */
    public FCMForecastSettingsTimeDataMessageEvent(boolean isDeliverMorning,
                                                   boolean isDeliverAfternoon,
                                                   boolean isDeliverEvening,
                                                   boolean isDeliverNight) {
        this.isDeliverMorning = isDeliverMorning;
        this.isDeliverAfternoon = isDeliverAfternoon;
        this.isDeliverEvening = isDeliverEvening;
        this.isDeliverNight = isDeliverNight;
    }

    public boolean isDeliverMorning() {
        return isDeliverMorning;
    }

    public boolean isDeliverAfternoon() {
        return isDeliverAfternoon;
    }

    public boolean isDeliverEvening() {
        return isDeliverEvening;
    }

    public boolean isDeliverNight() {
        return isDeliverNight;
    }
}
