package jwa.or.jp.valnoria.others.model.repository.application

import applicationmodel.ApplicationInfo

/**
 * The installed app's name and version.
 */
interface ApplicationInfoRepository {
    suspend fun read(): Result<ApplicationInfo>
}
