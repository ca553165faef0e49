/*
 * Persists an ID string and the time its status was last checked, both under one preference file
 * name. The ID goes through EncryptedSharedPreferences, with keys encrypted by AES256-SIV and
 * values by AES256-GCM under a master key, while the check time goes through plain
 * getSharedPreferences. Every method builds its key and preference handle anew, so the methods
 * need no setup or call order.
 */
package jwa.or.jp.valnoria.others.util.sharedpreference.sugotoku

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * 連携IDを保存するクラス
 */
object SugotokuIdManager {
    private const val PARAM_NAME_CONTENT_SELECTION_ID = "content_selection_id"
    private const val PARAM_NAME_CONTRACT_STATUS_CHECK_TIME = "last_contract_status_check_time"
    /**
     * Shared by the encrypted and plain accessors, so both kinds of entries live in one file.
     */
    private const val PREF_FILE_NAME = "sugotoku"

    /**
     * 保存されたすごとく連携IDの取得
     *
     * @param context [Context]タイプのインスタンス
     * @return 連携ID。保存されてなかったらnull
     */
    fun getId(context: Context): String? {
        // Building the AES256_GCM master key creates it on first use and reuses it later, so the
        // same key reads back what saveId wrote.
        val masterKey =
            MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        // The key and value schemes must match those in saveId and resetId, or stored entries
        // can't be decrypted.
        val sharedPreference = EncryptedSharedPreferences.create(
            context,
            PREF_FILE_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
        // Returns null when no ID has been saved or after resetId.
        return sharedPreference.getString(PARAM_NAME_CONTENT_SELECTION_ID, null)
    }

    /**
     * すごとく連携IDの保存
     *
     * @param context [Context]タイプのインスタンス
     * @param contentSelectionId 保存するID
     */
    fun saveId(context: Context, contentSelectionId: String) {
        val masterKey =
            MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        val sharedPreference = EncryptedSharedPreferences.create(
            context,
            PREF_FILE_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // apply() returns at once and writes to disk asynchronously without reporting failure.
        sharedPreference.edit().putString(PARAM_NAME_CONTENT_SELECTION_ID, contentSelectionId)
            .apply()
    }

    /**
     * すごとく連携IDの削除。要は保存された連携IDの初期化
     *
     * @param context [Context]タイプのインスタンス。
     */
    fun resetId(context: Context) {
        val masterKey =
            MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

        val sharedPreference = EncryptedSharedPreferences.create(
            context,
            PREF_FILE_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // Writing null clears the ID, so getId returns null afterwards.
        sharedPreference.edit().putString(PARAM_NAME_CONTENT_SELECTION_ID, null).apply()
    }

    /**
     * 最後に連携IDの状態を確認した時間を返す
     *
     * @param context [Context]タイプのインスタンス。
     * @return 最後に連携IDの状態を確認した時間。時間はUnix時間([System.currentTimeMillis]で取得できるようなやつ)
     */
    fun getLastIdCheckTime(context: Context): Long {
        // Opens the same file name through the plain API, so this key and its value are stored
        // unencrypted beside the encrypted entries.
        val sharedPreference = context.getSharedPreferences(
            PREF_FILE_NAME,
            Context.MODE_PRIVATE
        )
        // Returns 0 when no check time has ever been saved.
        return sharedPreference.getLong(PARAM_NAME_CONTRACT_STATUS_CHECK_TIME, 0)
    }

    /**
     * 現在の時刻を保存。
     *
     * @param context [Context]タイプのインスタンス
     */
    fun saveCurrentTime(context: Context) {
        val sharedPreference = context.getSharedPreferences(
            PREF_FILE_NAME,
            Context.MODE_PRIVATE
        )
        // Stores milliseconds since the epoch, the unit getLastIdCheckTime returns.
        sharedPreference.edit().putLong(
            PARAM_NAME_CONTRACT_STATUS_CHECK_TIME,
            System.currentTimeMillis()
        ).apply()
    }
}
