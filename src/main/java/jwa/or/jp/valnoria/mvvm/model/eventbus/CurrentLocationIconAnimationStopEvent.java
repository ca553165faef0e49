/*
 * Carries no instance data, so only the object's type tells a receiver anything.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

public class CurrentLocationIconAnimationStopEvent {
    private final static String TAG = CurrentLocationIconAnimationStopEvent.class.getSimpleName();
    public CurrentLocationIconAnimationStopEvent() {
        // Empty
    }
}
