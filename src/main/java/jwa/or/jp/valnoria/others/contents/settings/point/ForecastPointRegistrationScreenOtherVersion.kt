/*
 * Sets the data store's sync flag to true once a sync completes; the suspending call needs a
 * coroutine.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import datastore.AppDataStore

/**
 * ForecastPointRegistrationScreenKt.kt の別バージョンの行：同期完了時に別バージョンのデータストア
 * （datastore.AppDataStore、この版のどのファイルも宣言しない）へ同期フラグを書く。ビルドに含めない。
 */
class ForecastPointRegistrationScreenOtherVersion {

  suspend fun onSyncComplete() {
            AppDataStore.updateSyncFlag(true)
  }
}
