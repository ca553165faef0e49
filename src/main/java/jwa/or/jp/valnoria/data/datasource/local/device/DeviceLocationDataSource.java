package jwa.or.jp.valnoria.data.datasource.local.device;

import android.location.Location;

import unnamed.wj1;

public interface DeviceLocationDataSource {
    /**
     * The continuation is typed to receive an android.location.Location.
     */
    Object read(wj1<? super Location> continuation);
}
