/*
 * Has no fields of its own, so a receiver can only react to its type.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

public class DaysHoursTabReselectEvent {
    private final static String TAG = DaysHoursTabReselectEvent.class.getSimpleName();
    public DaysHoursTabReselectEvent() {
        // Empty
    }
}
