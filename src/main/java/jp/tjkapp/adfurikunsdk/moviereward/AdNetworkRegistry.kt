/*
 * Keeps per-app lists of network keys and a list of accepted hashes, both cleared in init; the
 * registry answers lookups on them. isEnabled reports false while initState is 1, whatever the
 * enabled flag holds.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.util.Log
import java.security.NoSuchAlgorithmException

object AdNetworkRegistry {
    private var enabled: Boolean = false

    private val validHashes = ArrayList<String>()
    private var adNetworksByAppId = HashMap<String, List<String>>()

    init {
        enabled = false
        if (!MovieRewardManager.initialized) {
            Log.w("adfurikun", "Please initialize Adfurikun SDK")
        }

        validHashes.clear()
        adNetworksByAppId.clear()
    }

    private val hashSalt = "YOUR_HASH_SALT"

    fun getAdNetworks(appId: String?): List<String> {
        // An unknown or null appId returns a new empty list.
        return adNetworksByAppId[appId] ?: ArrayList()
    }

    fun getSdkVersion(): String? {
        return MovieRewardManager.sdkVersion
    }

    private var initState = 0

    fun isEnabled(): Boolean {
        if (initState == 1) {
            return false
        }

        return enabled
    }

    fun isNetworkEnabled(appId: String, adNetworkKey: String): Boolean {
        if (appId.isEmpty() || adNetworkKey.isEmpty()) return false

        // An appId with no stored list permits every key, so any non-empty key for an unregistered
        // app returns true.
        return adNetworksByAppId[appId]?.contains(adNetworkKey) ?: true
    }

    @Throws(NoSuchAlgorithmException::class)
    fun isHashValid(): Boolean {
        // Without an SDK version there is nothing to hash, so the check fails.
        val sdkVersion = getSdkVersion() ?: return false
        val hash = Sha256Hasher.sha256(sdkVersion + hashSalt)
        return validHashes.contains(hash)
    }

    fun updateInitState(state: Int) {
        initState = state
    }
}
