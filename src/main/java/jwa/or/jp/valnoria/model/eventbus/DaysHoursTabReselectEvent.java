/*
 * Marker event with no fields; only its type tells subscribers something happened.
 */
package jwa.or.jp.valnoria.model.eventbus;

/**
 * 今日明日タブ、週間天気予報タブが再選択されたときのイベント
 */
public class DaysHoursTabReselectEvent {
    private static final String TAG = DaysHoursTabReselectEvent.class.getSimpleName();

}
