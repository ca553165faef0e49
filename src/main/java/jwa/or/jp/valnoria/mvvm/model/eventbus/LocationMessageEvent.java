/*
 * Pairs a MyLocation reference with an isCache flag, both stored as given in public, reassignable
 * fields.
 */
package jwa.or.jp.valnoria.mvvm.model.eventbus;

import jwa.or.jp.valnoria.mvvm.model.MyLocation;

public class LocationMessageEvent {
    public MyLocation location;
    public boolean isCache = false;
    public LocationMessageEvent(final MyLocation location, final boolean isCache) {
        this.location = location;
        this.isCache = isCache;
    }
}
