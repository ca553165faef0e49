/*
 * Keeps the current member ID in an EncryptedSharedPreferences file protected by an AES256-GCM
 * MasterKey, and derives the logged-in check from it. Reads and saves open the file through
 * openPrefs, which deletes and recreates it when decryption fails, and they catch exceptions so
 * callers get null or a logged no-op rather than a crash.
 */
package auth.storage

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * 会員IDを暗号化ストレージに保存するためのヘルパー。
 */
object SecureAccountStorage {

    private const val PREFS_FILE_NAME = "tenkijp_id"
    private const val KEY_CURRENT_ACCOUNT_IDENTIFIER = "currentAccountIdentifier"
    private const val KEY_HAS_MEMBERSHIP_LOGIN_HISTORY = "hasMembershipLoginHistory"

    private val accountIdFlow = MutableStateFlow<String?>(null)
    private val accountId: StateFlow<String?> = accountIdFlow

    suspend fun setAccountId(accountId: String?) {
        accountIdFlow.emit(accountId)
    }

    /**
     * ログイン済み（保存済みの会員IDがある）かを返します。
     */
    fun isLoggedIn(
        app: Application,
        phoneId: String?,
        appVersionCode: String?
    ): Boolean {
        // True only when phoneId, appVersionCode and the stored ID are all non-null and non-empty;
        // the chain short-circuits, so with phoneId "" it returns false without opening storage.
        return phoneId.isNullOrEmpty()
                .not() && appVersionCode.isNullOrEmpty()
            .not() && getCurrentAccountIdentifier(app).isNullOrEmpty().not()
    }

    /**
     * EncryptedSharedPreferencesを開く。
     * 復号に失敗した（AEADBadTagException）場合は、
     * SharedPreferencesファイルを削除して再生成する。
     */
    private fun openPrefs(context: Context): android.content.SharedPreferences {
        return try {
            createEncryptedPrefs(context)
        } catch (e: javax.crypto.AEADBadTagException) {
            // SP ファイルを削除して新しい Key で再作成する。
            Timber.e(e, "createEncryptedPrefs: EncryptedSharedPreferences detected. Deleting and recreating.")
            // The tag failure means the current key cannot decrypt the file; deleting it drops the
            // saved ID, and the retry below is not wrapped, so a second failure reaches the
            // caller's catch.
            context.deleteSharedPreferences(PREFS_FILE_NAME)
            createEncryptedPrefs(context)
        }
    }

    private fun createEncryptedPrefs(context: Context): android.content.SharedPreferences {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            context,
            PREFS_FILE_NAME,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * 保存済みの会員IDを取得します。取得できない場合は null を返します。
     */
    fun getCurrentAccountIdentifier(context: Context): String? {
        return try {
            // A missing ID and a failed open or decrypt both give null, so callers cannot tell the
            // two apart.
            openPrefs(context).getString(KEY_CURRENT_ACCOUNT_IDENTIFIER, null)
        } catch (e: java.security.GeneralSecurityException) {
            // MasterKey 作成または復号の失敗
            Timber.e(e, "getCurrentAccountIdentifier: Failed to create MasterKey or decrypt data.")
            null
        } catch (e: Exception) {
            Timber.e(e, "getCurrentAccountIdentifier: Failed to generate encryption key.")
            null
        }
    }

    /**
     * 保存済みの会員IDを削除します。
     */
    fun removeCurrentAccountIdentifier(context: Context) {
        try {
            // Opens the file without the recreate step in openPrefs, so any failure, decryption
            // included, is only logged and leaves the stored ID in place.
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            EncryptedSharedPreferences.create(
                context,
                PREFS_FILE_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            ).edit { remove(KEY_CURRENT_ACCOUNT_IDENTIFIER) }
        } catch (e: Exception) {
            Timber.e(e, "removeCurrentAccountIdentifier MasterKey生成失敗")
        }
    }


    /**
     * 会員ログイン履歴をクリアします。
     */
    fun clearMembershipLoginHistory(context: Context) {
        // Goes through plain Context.getSharedPreferences rather than openPrefs, and stores false
        // instead of removing the key.
        context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            .edit {
                putBoolean(KEY_HAS_MEMBERSHIP_LOGIN_HISTORY, false)
            }
    }


    /**
     * 会員IDを保存します。
     */
    fun saveCurrentAccountIdentifier(
        context: Context,
        currentAccountIdentifier: String
    ) {
        try {
            // The core-ktx edit block applies asynchronously by default, so the value may not be
            // on disk yet when this returns; open failures are only logged and keep the previous
            // ID.
            openPrefs(context).edit {
                putString(KEY_CURRENT_ACCOUNT_IDENTIFIER, currentAccountIdentifier)
            }
        } catch (e: java.security.GeneralSecurityException) {
            Timber.e(e, "saveCurrentAccountIdentifier: Failed to create MasterKey or decrypt data.")
        } catch (e: Exception) {
            Timber.e(e, "saveCurrentAccountIdentifier: Failed to generate encryption key.")
        }
    }
}
