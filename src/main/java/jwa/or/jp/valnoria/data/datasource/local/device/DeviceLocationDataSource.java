/*
 * One suspending read whose continuation receives an android.location.Location.
 */
package jwa.or.jp.valnoria.data.datasource.local.device;

import android.location.Location;

import kotlin.coroutines.Continuation;

public interface DeviceLocationDataSource {
    Object read(Continuation<? super Location> continuation);
}
