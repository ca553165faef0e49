package jwa.or.jp.valnoria.others.model.repository.application

/**
 * The installed app's name and version.
 */
interface ApplicationInfoRepository {
    suspend fun read(): Result<ApplicationInfo>
}
