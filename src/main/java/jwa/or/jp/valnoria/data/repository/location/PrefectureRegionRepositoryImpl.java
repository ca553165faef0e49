/*
 * Reads the region lists for one prefecture from the shared MapAssets singleton. It turns each
 * PrefectureRegion into a PrefectureRegionModel that holds the header name and one
 * PointSubscription per area. read_gIAlu_s does the lookup and the mapping and does not throw: any
 * Throwable, including the not-initialized case, is wrapped in a t96 and returned.
 * MapAssets.instance must be set before the call.
 */
package jwa.or.jp.valnoria.data.repository.location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jwa.or.jp.valnoria.domain_model.location.PrefectureType;

import unnamed.AreaEntry;
import unnamed.MapAssets;
import unnamed.NotInitializedException;
import unnamed.PointSubscription;
import unnamed.PrefectureRegion;
import app.weather.model.PrefectureRegionModel;
import unnamed.PrefectureRegionRepository;
import kotlin.collections.EmptyList;
import unnamed.t96;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

public final class PrefectureRegionRepositoryImpl implements PrefectureRegionRepository {

    /**
     * Maps each AreaEntry to a PointSubscription whose id is the area code as a string, so code 42
     * becomes "42", and keeps the area order. The model's name comes from the region header.
     */
    private final PrefectureRegionModel toPrefectureRegionModel(PrefectureRegion prefectureRegion) {
        ArrayList areas = prefectureRegion.areas;
        ArrayList<PointSubscription> points = new ArrayList<>(CollectionsKt.S(areas, 10));
        int size = areas.size();
        for (int i = 0; i < size; i++) {
            AreaEntry areaEntry = (AreaEntry) areas.get(i);
            points.add(new PointSubscription(String.valueOf(areaEntry.code), areaEntry.name));
        }
        return new PrefectureRegionModel(prefectureRegion.header.name, points);
    }


    @Override
    public Object read_gIAlu_s(PrefectureType type, Continuation<? super Result> continuation) {
        try {
            MapAssets mapAssets = MapAssets.instance;
            // Throwing here lets the catch below return the missing singleton as the same wrapped
            // failure as any other error.
            if (mapAssets == null) {
                throw new NotInitializedException("MapAssets not initialized.");
            }

            // The lookup key is type.getId(). The mapped list keeps the order of the regions
            // returned.
            List<PrefectureRegion> regionsByPrefecture = mapAssets.getRegionsByPrefecture(type.getId());
            List<PrefectureRegionModel> list = null;
            if (regionsByPrefecture != null) {
                List<PrefectureRegion> regions = regionsByPrefecture;
                Collection<PrefectureRegionModel> collection = new ArrayList(CollectionsKt.S((Iterable) regions, 10));
                Iterator<PrefectureRegion> iterator = regions.iterator();
                while (iterator.hasNext()) {
                    collection.add(toPrefectureRegionModel(iterator.next()));
                }
                list = (List) collection;
            }
            // A null region list for the prefecture yields EmptyList.a instead of null.
            return list == null ? EmptyList.a : list;
        } catch (Throwable throwable) {
            // The catch covers Throwable, so errors as well as exceptions come back to the caller
            // as a returned value instead of propagating.
            return new t96(throwable);
        }
    }
}
