/*
 * Keeps the agreed privacy policy version as an Int in the private "sugotoku" preferences,
 * returning 0 when none is stored. Reads and writes are synchronized on the store instance.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class AgreedPolicyVersionStore(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("sugotoku", Context.MODE_PRIVATE)

    /**
     * 保存されている「同意したプライバシーポリシーのバージョン」を取得する
     * @return 「同意したプライバシーポリシーのバージョン」
     */
    @Synchronized
    fun getAgreedPolicyVersion(): Int =
        preferences.getInt("agreedSugotokuPrivacyPolicyVersion", 0)

    /**
     * 「同意したプライバシーポリシーのバージョン」を保存する
     */
    @Synchronized
    fun setAgreedPolicyVersion(version: Int) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putInt("agreedSugotokuPrivacyPolicyVersion", version).apply()
    }

    companion object
}
