/*
 * Decides whether the running app must be updated by fetching the Android forced-update version
 * from the version API, parsing it, and comparing it with the app's current version from the info
 * repository. read drives the whole flow and turns every exception from fetching, parsing or
 * reading into a failed Result. The private comparator orders versions by major, then minor, then
 * patch.
 */
package jwa.or.jp.valnoria.data.repository.application

import jwa.or.jp.valnoria.data.api.each.ApplicationVersionDataApi
import jwa.or.jp.tenkijp3.domain.application.ApplicationInfoRepository
import jwa.or.jp.tenkijp3.domain.application.ForcedUpdateVersionRepository
import jwa.or.jp.tenkijp3.domain.application.UpdateRequirement
import jwa.or.jp.tenkijp3.domain.application.VersionInfo
import jwa.or.jp.tenkijp3.domain.application.VersionRequestParams
import jwa.or.jp.tenkijp3.domain.application.parseVersion

import timber.log.Timber

class ForcedUpdateVersionRepositoryImpl(
  private val applicationVersionDataApi: ApplicationVersionDataApi,
  private val applicationInfoRepository: ApplicationInfoRepository
) :
  ForcedUpdateVersionRepository {

  override suspend fun read(): Result<UpdateRequirement> {
    try {
      // 強制アップデートバージョン取得
      val versionData = applicationVersionDataApi.request(VersionRequestParams)
      val forcedUpdateVersionString = versionData.android.forcedUpdateVersion
      val forcedUpdateVersion = forcedUpdateVersionString.parseVersion()

      // A version string that parseVersion cannot read yields null; checkNotNull then throws
      // IllegalStateException, which the catch below returns as a failure.
      checkNotNull(forcedUpdateVersion) {
        "Invalid forced update version string: $forcedUpdateVersionString"
      }

      // 現在のバージョン取得
      val currentInfo = applicationInfoRepository.read().getOrThrow()
      val currentVersion = currentInfo.version

      Timber.d("Current App Version: $currentVersion, Forced Update Version: $forcedUpdateVersion")

      val isUpdateRequired = isVersionUpdateRequired(currentVersion, forcedUpdateVersion)

      return Result.success(
        if (isUpdateRequired) {
          UpdateRequirement.REQUIRED
        } else {
          UpdateRequirement.NOT_REQUIRED
        }
      )
    } catch (e: Throwable) {
      return Result.failure(e)
    }
  }

  /**
   * バージョンが強制アップデートバージョンよりも古いか
   */
  private fun isVersionUpdateRequired(
    currentVersion: VersionInfo,
    forcedUpdateVersion: VersionInfo
  ): Boolean {
    // Example: current 2.3.9 against forced 2.4.0 gives equal majors and minor 3 < 4, so true.
    // Equal versions fall through to patch and give false.
    return when {
      currentVersion.major < forcedUpdateVersion.major -> true
      currentVersion.major > forcedUpdateVersion.major -> false
      currentVersion.minor < forcedUpdateVersion.minor -> true
      currentVersion.minor > forcedUpdateVersion.minor -> false
      else -> currentVersion.patch < forcedUpdateVersion.patch
    }
  }
}
