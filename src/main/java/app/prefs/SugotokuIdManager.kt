/*
 * Keeps a content selection ID in EncryptedSharedPreferences and the last contract-status check
 * time in plain SharedPreferences, both under the file name "sugotoku". Every ID access builds the
 * master key and opens the encrypted preferences again, with nothing cached. Each method catches
 * any Exception, logs it with Timber and falls back to null, 0L or no write.
 */
package app.prefs

import android.content.Context

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import timber.log.Timber

object SugotokuIdManager {
    /**
     * 保存されたContentSelectionId を取得する
     * @return Content_Selection ID
     */
    fun getId(context: Context): String? = try {
        // Keys are encrypted with AES256_SIV and values with AES256_GCM, matching resetId and
        // saveId.
        val key =
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        EncryptedSharedPreferences.create(
            context,
            "sugotoku",
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ).getString("content_selection_id", null)
    } catch (e: Exception) {
        // A failed key build, file open or decrypt looks the same to callers as an ID never saved.
        Timber.e(e, "SugotokuIdManager getId MasterKey生成失敗")
        null
    }

    /**
     * 最後に契約状態を確認した時間を取得する
     */
    fun getLastIdCheckTime(context: Context): Long = try {
        // 0L comes back both when no time was saved and when the read throws.
        context.getSharedPreferences("sugotoku", Context.MODE_PRIVATE)
            .getLong("last_contract_status_check_time", 0L)
    } catch (e: Exception) {
        Timber.e(e, "SugotokuIdManager getLastIdCheckTime MasterKey生成失敗")
        0L
    }

    /**
     * contentSelectionIdを削除する
     */
    fun resetId(context: Context) {
        // Clears the ID by writing null under the key getId reads; on failure the old ID stays and
        // the error is only logged.
        try {
            val key =
                MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
            EncryptedSharedPreferences.create(
                context,
                "sugotoku",
                key,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            ).edit().putString("content_selection_id", null).apply()
        } catch (e: Exception) {
            Timber.e(e, "SugotokuIdManager resetId MasterKey生成失敗")
        }
    }

    /**
     * 現在時刻を契約状態の確認時間として保存する
     */
    fun saveCurrentTime(context: Context) {
        try {
            context.getSharedPreferences("sugotoku", Context.MODE_PRIVATE)
                .edit().putLong("last_contract_status_check_time", System.currentTimeMillis())
                .apply()
        } catch (e: Exception) {
            Timber.e(e, "SugotokuIdManager saveCurrentTime MasterKey生成失敗")
        }
    }

    /**
     * ContentSelectionIdを保存する
     * @param contentSelectionId 保存する「Content_Selection ID」
     */
    fun saveId(context: Context, contentSelectionId: String) {
        try {
            // Overwrites any earlier ID; apply() gives no result, so a later disk write failure is
            // not reported.
            val key =
                MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
            EncryptedSharedPreferences.create(
                context,
                "sugotoku",
                key,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            ).edit().putString("content_selection_id", contentSelectionId).apply()
        } catch (e: Exception) {
            Timber.e(e, "SugotokuIdManager saveId MasterKey生成失敗")
        }
    }
}
