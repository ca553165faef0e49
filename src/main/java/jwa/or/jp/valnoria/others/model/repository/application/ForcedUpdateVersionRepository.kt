package jwa.or.jp.valnoria.others.model.repository.application

/**
 * Whether the running app is older than the version the server forces.
 */
interface ForcedUpdateVersionRepository {
    suspend fun read(): Result<ForcedUpdateLevel>
}
