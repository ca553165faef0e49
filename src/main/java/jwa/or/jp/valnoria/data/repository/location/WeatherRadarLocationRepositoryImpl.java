/*
 * Converts a JIS code string into a LatLon, using the point table held by the MapAssets singleton.
 * read_gIAlu_s parses the code to an integer, looks it up in pointsByJisCode and checks that the
 * point and both of its coordinates are present. Each failure is caught and returned wrapped in a
 * t96 instead of thrown, whether the singleton is missing, the code is not numeric or a value is
 * absent.
 */
package jwa.or.jp.valnoria.data.repository.location;

import java.util.concurrent.ConcurrentHashMap;

import jwa.or.jp.valnoria.domain.model.location.PointData;

import unnamed.LatLon;
import unnamed.MapAssets;
import unnamed.NotInitializedException;
import unnamed.WeatherRadarLocationRepository;
import unnamed.t96;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public final class WeatherRadarLocationRepositoryImpl implements WeatherRadarLocationRepository {

    @Override
    public Object read_gIAlu_s(
            String jisCode,
            Continuation<? super Result> continuation
    ) {
        try {
            MapAssets mapAssets = MapAssets.instance;
            if (mapAssets == null) {
                throw new NotInitializedException("MapAssets not initialized.");
            }

            ConcurrentHashMap pointsByJisCode = (ConcurrentHashMap) mapAssets.pointsByJisCode;
            // Integer.parseInt throws NumberFormatException for input such as "13a" or an empty
            // string. The key is boxed to Integer to match the map's keys, so "013101" and "13101"
            // find the same entry.
            PointData pointData = (PointData) pointsByJisCode.get(Integer.valueOf(Integer.parseInt(jisCode)));

            // A ConcurrentHashMap holds no null values, so null here means no point is stored for
            // that code.
            if (pointData == null) {
                throw new IllegalArgumentException("Invalid JIS code: " + jisCode);
            }

            Double lat = pointData.getLat();
            Double lon = pointData.getLon();
            // Latitude is checked before longitude, so a point missing both reports the latitude
            // message.
            if (lat == null) {
                throw new IllegalArgumentException("Latitude is null for JIS code: " + jisCode);
            }

            if (lon == null) {
                throw new IllegalArgumentException("Longitude is null for JIS code: " + jisCode);
            }

            return new LatLon(lat, lon);
        } catch (Throwable e) {
            return new t96(e);
        }
    }
}
