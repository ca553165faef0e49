/*
 * Declares Kotlin suspend operations on UsefulInformationEntity as Java sees them: each takes a
 * Continuation and returns Object, either the result or a suspension marker. It covers upserts,
 * deletes by record, id, forecastPointID or all rows, and reads of one forecast point's list, once
 * or as a Flow.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Metadata
public interface UsefulInformationDao {

    Object upsert(UsefulInformationEntity record, Continuation<? super Unit> $completion);

    Object upsert(List<UsefulInformationEntity> records, Continuation<? super Unit> $completion);

    Object delete(UsefulInformationEntity record, Continuation<? super Integer> $completion);

    Object delete(String id, Continuation<? super Integer> $completion);

    Object deleteAssociatedWithParent(String forecastPointID, Continuation<? super Integer> $completion);

    Object deleteAll(Continuation<? super Integer> $completion);

    Object find(String forecastPointID, Continuation<? super List<UsefulInformationEntity>> $completion);

    Flow<List<UsefulInformationEntity>> findAsFlow(String forecastPointID);
}
