/*
 * Stores the user's ordered list of useful-information items as Room rows, converting between
 * UsefulInformation and CommonUsefulInformationEntityV2, whose third field holds the position.
 * create appends one item, update replaces the whole list, read maps rows back, and delete removes
 * one row by its id. Every call catches DAO exceptions and returns them in a Result.
 */
package jwa.or.jp.valnoria.data.repository.usefulinformation

import java.util.UUID

import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDaoV2
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationEntityV2

/**
 * 有効気象・生活情報
 */
internal class UsefulInformationRepositoryImpl(
    private val commonUsefulInformationDaoV2: CommonUsefulInformationDaoV2
) : UsefulInformationRepository {
    override suspend fun create(usefulInformationId: UsefulInformationId): Result<Unit> = runCatching {
        // The new row's position is the current row count, so with rows at 0, 1 and 2 it is stored
        // at 3.
        val list = commonUsefulInformationDaoV2.findAll()
        commonUsefulInformationDaoV2.upsert(
            CommonUsefulInformationEntityV2(
                UUID.randomUUID().toString(),
                usefulInformationId.id,
                list.size
            )
        )
    }

    override suspend fun delete(usefulInformation: UsefulInformation): Result<Unit> = runCatching {
        commonUsefulInformationDaoV2.delete(usefulInformation.id)
    }

    override suspend fun update(usefulInformation: List<UsefulInformation>): Result<Unit> = runCatching {
        // Clearing the table first means items left out of the list are removed, and an empty list
        // leaves no rows.
        commonUsefulInformationDaoV2.deleteAll()
        commonUsefulInformationDaoV2.upsert(
            usefulInformation.mapIndexed { index, usefulInformation ->
                toEntity(
                    usefulInformation,
                    index
                )
            }
        )
    }

    override suspend fun read(): Result<List<UsefulInformation>> = runCatching {
        val usefulInformationEntity = commonUsefulInformationDaoV2.findAll()
        // The result keeps the order of findAll, and the position is not carried into
        // UsefulInformation.
        usefulInformationEntity.map {
            toDomain(it)
        }
    }

    private fun toDomain(commonUsefulInformationEntityV2: CommonUsefulInformationEntityV2): UsefulInformation {
        return UsefulInformation(id = commonUsefulInformationEntityV2.getId(), usefulInformationId = UsefulInformationId.fromId(commonUsefulInformationEntityV2.getUsefulInformationID()))
    }

    /**
     * The existing id is reused, so update keeps each item's row id.
     */
    private fun toEntity(usefulInformation: UsefulInformation, index: Int): CommonUsefulInformationEntityV2 {
        return CommonUsefulInformationEntityV2(
            usefulInformation.id,
            usefulInformation.usefulInformationId.id,
            index
        )
    }
}
