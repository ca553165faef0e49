/*
 * Declares the same suspend contract for UsefulInformationEntityV2; UsefulInformationDaoV2_Impl
 * implements it over the table useful_information_v2.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UsefulInformationDaoV2 {

    Object upsert(UsefulInformationEntityV2 record, Continuation<? super Unit> $completion);

    Object upsert(List<UsefulInformationEntityV2> records, Continuation<? super Unit> $completion);

    Object delete(UsefulInformationEntityV2 record, Continuation<? super Integer> $completion);

    /**
     * The implementation matches the usefulInformationID column, so one call can remove rows under
     * several forecast points, unlike delete(record), which matches id.
     */
    Object delete(String usefulInformationID, Continuation<? super Integer> $completion);

    Object deleteAssociatedWithParent(String forecastPointID, Continuation<? super Integer> $completion);

    Object deleteAll(Continuation<? super Integer> $completion);

    Object find(String forecastPointID, Continuation<? super List<UsefulInformationEntityV2>> $completion);

    /**
     * Emits a new list after every change to the table, in orderNumber order, as find does once.
     */
    Flow<List<UsefulInformationEntityV2>> findAsFlow(String forecastPointID);
}
