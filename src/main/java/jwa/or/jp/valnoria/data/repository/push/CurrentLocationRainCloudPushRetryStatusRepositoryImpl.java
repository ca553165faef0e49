/*
 * Saves and restores which step of the rain-cloud push setup for the current location still needs
 * a retry, using the preferences object held by the injected RetryStatusManager. update stores a
 * retry type, plus coordinates or a municipality id depending on the status kind. read turns the
 * stored type back into a status, reloading those extra values and resolving the id through
 * MapAssets. delete clears the store. Every direct preferences access holds the manager's monitor,
 * and each public method catches any Throwable and returns it as a Failure.
 */
package jwa.or.jp.valnoria.data.repository.push;

import java.util.concurrent.ConcurrentHashMap;

import jwa.or.jp.valnoria.domain.model.location.PointData;

import kotlin.coroutines.Continuation;
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository;
import unnamed.Equality;
import unnamed.Failure;
import unnamed.IllegalStateHandler;
import unnamed.IntParser;
import unnamed.LocationErrorStatus;
import unnamed.LocationFailure;
import unnamed.LocationUnavailableStatus;
import unnamed.Logx;
import unnamed.MapAssets;
import unnamed.MapAssetsNotInitializedException;
import unnamed.NoLocationStatus;
import kotlin.NoWhenBranchMatchedException;
import unnamed.PointSubscription;
import kotlin.Result;
import unnamed.RetryStatus;
import jwa.or.jp.valnoria.others.model.repository.raincloud.RetryStatusManager;
import unnamed.RetryType;
import unnamed.SubscriptionErrorStatus;
import kotlin.Unit;

public final class CurrentLocationRainCloudPushRetryStatusRepositoryImpl implements CurrentLocationRainCloudPushRetryStatusRepository {

    /**
     * Besides owning the preferences, the manager is the lock for every access below, so these
     * reads and writes take turns with any other code that synchronizes on it.
     */
    private final RetryStatusManager retryStatusManager;

    public CurrentLocationRainCloudPushRetryStatusRepositoryImpl(RetryStatusManager retryStatusManager) {
        this.retryStatusManager = retryStatusManager;
    }

    // Errors are returned wrapped in Failure instead of being thrown.
    @Override
    public Object delete_IoAF18A(Continuation<? super Result> continuation) {
        try {
            synchronized (retryStatusManager) {
                // clear() drops every entry of this preferences object at once, including the
                // type, the coordinates and the id.
                retryStatusManager.preferences.edit().clear().apply();
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            return new Failure(e);
        }
    }

    @Override
    public Object read_IoAF18A(Continuation<? super Result> continuation) {
        try {
            String retryTypeValue;
            synchronized (retryStatusManager) {
                retryTypeValue = retryStatusManager.preferences.getString("KEY_RETRY_TYPE", null);
            }
            RetryType retryType = null;
            // A linear scan for the first RetryType whose value equals the stored string, so a
            // read succeeds only when the saved string matches one entry's value exactly.
            for (Object entry : RetryType.entries) {
                if (Equality.areEqual(((RetryType) entry).value, retryTypeValue)) {
                    retryType = (RetryType) entry;
                    break;
                }
            }
            // When no entry matches, this exception goes to the catch below and comes back as a
            // Failure, not as a status.
            if (retryType == null) {
                throw new IllegalStateException("Unknown retry type");
            }
            return toRetryStatus(retryType);
        } catch (Throwable e) {
            return new Failure(e);
        }
    }

    /**
     * Maps a retry type to its status and reloads the extra values stored for that type. It
     * returns null when the registration case has no usable id, or when the default branch's
     * handler returns normally.
     */
    private RetryStatus toRetryStatus(RetryType retryType) throws MapAssetsNotInitializedException {
        switch (retryType) {
            case NO_NEED_RETRY:
                return NoLocationStatus.INSTANCE;
            case NEED_TO_GET_CURRENT_LOCATION:
                return LocationUnavailableStatus.INSTANCE;
            case NEED_TO_REVERSE_GEOCODING:
                double latitude;
                synchronized (retryStatusManager) {
                    // Coordinates are stored as floats, so only about seven significant digits
                    // survive. For example, a longitude saved as 139.7671248 reads back only
                    // within about 0.00002 of that value. A missing key reads as 0.0.
                    latitude = retryStatusManager.preferences.getFloat("KEY_LATITUDE", 0.0F);
                }
                double longitude;
                synchronized (retryStatusManager) {
                    longitude = retryStatusManager.preferences.getFloat("KEY_LONGITUDE", 0.0F);
                }
                return new LocationErrorStatus(new LocationFailure(
                        latitude,
                        longitude
                ));
            case NEED_TO_REGISTER_RAIN_CLOUD_PUSH:
                String municipalityIdString;
                synchronized (retryStatusManager) {
                    municipalityIdString = retryStatusManager.preferences.getString("KEY_MUNICIPALITY_ID", null);
                }
                // Both the stored string and its base-10 parse must be non-null. Otherwise the
                // case logs and returns null instead of a Failure.
                if (municipalityIdString != null) {
                    Integer municipalityId = IntParser.parseOrNull(10, municipalityIdString);
                    if (municipalityId != null) {
                        PointSubscription subscription = getMunicipality(municipalityId);
                        return new SubscriptionErrorStatus(subscription);
                    }
                }
                Logx.log("Municipality ID is null");
                return null;
            default:
                IllegalStateHandler.handle();
                break;
        }
        return null;
    }

    private PointSubscription getMunicipality(int municipalityId) throws MapAssetsNotInitializedException {
        // MapAssets.instance must be set before a registration retry is read. Otherwise the
        // exception below propagates to read's catch.
        MapAssets mapAssets = MapAssets.instance;
        if (mapAssets == null) {
            throw new MapAssetsNotInitializedException("MapAssets not initialized.");
        }
        // The int is boxed to an Integer key. On a miss, the method logs and returns null, and the
        // caller then builds SubscriptionErrorStatus around that null.
        PointData pointData = (PointData) ((ConcurrentHashMap) mapAssets.pointDataMap).get(municipalityId);
        if (pointData != null) {
            return new PointSubscription(
                    String.valueOf(pointData.getJisCode()),
                    pointData.getJisName()
            );
        } else {
            Logx.log("Municipality not found for jisCode: " + municipalityId);
            return null;
        }
    }

    @Override
    public Object update_gIAlu_s(RetryStatus retryStatus, Continuation<? super Result> continuation) {
        // A null status or any other subtype fails every instanceof check and ends at
        // NoWhenBranchMatchedException, which is returned as a Failure.
        try {
            if (retryStatus instanceof NoLocationStatus) {
                // Coordinates or an id saved by an earlier update are not removed here.
                retryStatusManager.setRetryType(null);
            } else if (retryStatus instanceof LocationUnavailableStatus) {
                retryStatusManager.setRetryType("needToGetCurrentLocation");
            } else if (retryStatus instanceof LocationErrorStatus) {
                // The type is written first, then latitude and longitude, each in its own edit and
                // lock. Both are narrowed from double to float.
                retryStatusManager.setRetryType("needToReverseGeocoding");
                LocationErrorStatus status = (LocationErrorStatus) retryStatus;
                double latitude = status.failure.latitude;
                synchronized (retryStatusManager) {
                    retryStatusManager.preferences.edit().putFloat("KEY_LATITUDE", (float) latitude).apply();
                }
                double longitude = status.failure.longitude;
                synchronized (retryStatusManager) {
                    retryStatusManager.preferences.edit().putFloat("KEY_LONGITUDE", (float) longitude).apply();
                }
            }
            else if (retryStatus instanceof SubscriptionErrorStatus) {
                retryStatusManager.setRetryType("needToRegisterRainCloudPush");
                SubscriptionErrorStatus status = (SubscriptionErrorStatus) retryStatus;
                String municipalityId = status.subscription.id;
                synchronized (retryStatusManager) {
                    // Stored as the raw string. A later read needs it to parse as a base-10 int,
                    // otherwise that read returns null.
                    retryStatusManager.preferences.edit().putString("KEY_MUNICIPALITY_ID", municipalityId).apply();
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            return new Failure(e);
        }
    }
}
