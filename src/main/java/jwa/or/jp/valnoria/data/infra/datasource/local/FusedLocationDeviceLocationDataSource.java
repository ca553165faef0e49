/*
 * Reads the device's current location as a Kotlin suspend function by bridging a Play services
 * location Task into a cancellable continuation. Without location permission the continuation
 * resumes at once with a failure carrying IllegalStateException. Otherwise a balanced-power
 * current-location request is issued, and its success or failure listener resumes the
 * continuation. Cancelling the calling coroutine cancels the token source, which stops the pending
 * request.
 */
package jwa.or.jp.valnoria.data.infra.datasource.local;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

import jwa.or.jp.valnoria.data.datasource.local.device.DeviceLocationDataSource;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.coroutines.Continuation;
import unnamed.Failure;
import unnamed.MediationExtrasUtil;
import unnamed.PermissionUtils;
import unnamed.SuspendAction;
import kotlin.Unit;

public final class FusedLocationDeviceLocationDataSource implements DeviceLocationDataSource {
    private final Context context;
    /**
     * Created once in the constructor from the Context and reused for every read.
     */
    private final FusedLocationProviderClient fusedLocationClient;

    public FusedLocationDeviceLocationDataSource(Context context) {
        this.context = context;
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    public Object read(Continuation<? super Location> $completion) {
        final CancellableContinuationImpl<Location> cancellable =
                new CancellableContinuationImpl<Location>(
                        MediationExtrasUtil.intercepted($completion),
                        1);
        // Links the continuation to the caller's job so that cancellation reaches it; this runs
        // before either branch can resume it.
        cancellable.initCancellability();
        if (PermissionUtils.hasLocationPermission(context)) {
            final CancellationTokenSource source = new CancellationTokenSource();
            final Task<Location> currentLocation = fusedLocationClient.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                    source.getToken());
            // On success the Location itself becomes the resume value; on failure the exception is
            // wrapped in Failure, the same form the no-permission branch uses.
            currentLocation.addOnSuccessListener(cancellable::resumeWith)
                    .addOnFailureListener(e -> cancellable.resumeWith(new Failure(e)));
            // Stop the pending location request when the coroutine is cancelled
            cancellable.invokeOnCancellation(new SuspendAction() {
                @Override
                public Object invoke(Object throwable) {
                    source.cancel();
                    return Unit.INSTANCE;
                }
            });
        } else
            cancellable.resumeWith(new Failure(new IllegalStateException("No permission")));
        // Returns the suspension marker while the request is pending; when a branch has already
        // resumed the continuation, its outcome is taken from here instead.
        return cancellable.getResult();
    }
}
