package jwa.or.jp.valnoria.others.model.repository.information

/**
 * Whether there are unread app notices.
 */
interface InformationStateRepository {
    suspend fun read(): Result<InformationState>

    suspend fun update(): Result<Unit>
}
