/*
 * Builds the app's ApplicationInfo from a fixed version string and the label Android reports for
 * the installed package, returning any failure as a failed Result.
 */
package jwa.or.jp.valnoria.others.data.repository.application

import android.content.Context
import jwa.or.jp.valnoria.others.model.repository.application.ApplicationInfo
import jwa.or.jp.valnoria.others.model.repository.application.Version
import jwa.or.jp.valnoria.others.model.repository.application.ApplicationInfoRepository

/**
 * アプリケーション情報を取得するリポジトリ実装
 */
class ApplicationInfoRepositoryImpl(
    private val context: Context,
) : ApplicationInfoRepository {
    override suspend fun read(): Result<ApplicationInfo> {
        return runCatching {
            // The version is a literal, not read from the package; if parse returns null,
            // checkNotNull throws and runCatching turns that into a failure.
            val version = checkNotNull(Version.parse("2.35.0")) { "Invalid version string: 2.35.0" }
            val name = context.applicationInfo.loadLabel(context.packageManager).toString()
            ApplicationInfo(name, version)
        }
    }
}
