package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import unnamed.f92;
import unnamed.w58;
import unnamed.wj1;

/**
 * Writes report through the completion parameter; the delete variants yield the number of rows
 * removed. find returns one snapshot, while findAsFlow keeps emitting.
 */
@f92
public interface UsefulInformationDao {

    Object upsert(UsefulInformationEntity record, wj1<? super w58> $completion);

    Object upsert(List<UsefulInformationEntity> records, wj1<? super w58> $completion);

    Object delete(UsefulInformationEntity record, wj1<? super Integer> $completion);

    Object delete(String id, wj1<? super Integer> $completion);

    Object deleteAssociatedWithParent(String forecastPointID, wj1<? super Integer> $completion);

    Object deleteAll(wj1<? super Integer> $completion);

    Object find(String forecastPointID, wj1<? super List<UsefulInformationEntity>> $completion);

    Flow<List<UsefulInformationEntity>> findAsFlow(String forecastPointID);
}
