/*
 * Has no fields of its own, so receivers can tell it apart only by its type.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

public class MsgEventStartingCurrentLocationIconAnimation {
    private final static String TAG = MsgEventStartingCurrentLocationIconAnimation.class.getSimpleName();
    public MsgEventStartingCurrentLocationIconAnimation() {
        // Empty
    }
}
