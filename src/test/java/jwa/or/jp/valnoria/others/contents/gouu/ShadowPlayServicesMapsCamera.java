package jwa.or.jp.valnoria.others.contents.gouu;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test stand-in for the camera updates of the device's Google Play services maps (which Robolectric has not; on a device
 * MapsInitializer hands CameraUpdateFactory Play services' own factory): an update to a position and zoom carries that
 * camera position, and the last one the app asked for is kept.
 */
@Implements(CameraUpdateFactory.class)
public class ShadowPlayServicesMapsCamera {
    /** The camera position of the app's last camera update: where it asked the camera to move. */
    public static volatile CameraPosition moveTo;

    @Implementation
    protected static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        moveTo = CameraPosition.fromLatLngZoom(latLng, zoom);
        return ReflectionHelpers.callConstructor(CameraUpdate.class,
                ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(moveTo)));
    }
}
