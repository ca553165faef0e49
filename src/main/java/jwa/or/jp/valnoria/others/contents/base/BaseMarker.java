package jwa.or.jp.valnoria.others.contents.base;

import kotlin.Metadata;

/**
 * A screen's view model: it reports its screen view when the screen shows.
 */
@Metadata
public interface BaseMarker {
    void trackScreen();
}
