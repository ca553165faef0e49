package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import unnamed.w58;
import unnamed.wj1;

/**
 * delete(usefulInformationID) matches that column rather than the row id, so it can remove rows
 * from several forecast points; delete(record) matches the id only.
 */
public interface UsefulInformationDaoV2 {

    Object upsert(UsefulInformationEntityV2 record, wj1<? super w58> $completion);

    Object upsert(List<UsefulInformationEntityV2> records, wj1<? super w58> $completion);

    Object delete(UsefulInformationEntityV2 record, wj1<? super Integer> $completion);

    Object delete(String usefulInformationID, wj1<? super Integer> $completion);

    Object deleteAssociatedWithParent(String forecastPointID, wj1<? super Integer> $completion);

    Object deleteAll(wj1<? super Integer> $completion);

    Object find(String forecastPointID, wj1<? super List<UsefulInformationEntityV2>> $completion);

    Flow<List<UsefulInformationEntityV2>> findAsFlow(String forecastPointID);
}
