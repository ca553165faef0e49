package jwa.or.jp.valnoria.others.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the device's Google Play services location (which Robolectric has not): location is
 * switched on in the settings, the fused provider answers with the device's position, and the geofencing
 * client keeps the fence and the PendingIntent it fires, as Play services would.
 */
@Implements(LocationServices.class)
public class ShadowPlayServicesLocation {
    /** Where the device is. */
    public static volatile Location device;
    /** The fence the app registered last, and its PendingIntent; null once removed. */
    public static volatile GeofencingRequest fence;
    public static volatile PendingIntent fenceIntent;

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(FusedLocationProviderClient.class);
    }

    @Implementation
    protected static GeofencingClient getGeofencingClient(Context context) {
        return client(GeofencingClient.class);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return client(SettingsClient.class);
    }

    private static <T> T client(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "checkLocationSettings":
                    return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(
                            Status.RESULT_SUCCESS, new LocationSettingsStates(true, true, true, true, true, true))));
                case "getCurrentLocation":
                    return Tasks.forResult(device);
                case "addGeofences":
                    fence = (GeofencingRequest) args[0];
                    fenceIntent = (PendingIntent) args[1];
                    return Tasks.forResult(null);
                case "removeGeofences":
                    fence = null;
                    fenceIntent = null;
                    return Tasks.forResult(null);
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        }));
    }
}
