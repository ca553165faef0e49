package jwa.or.jp.valnoria.id

import com.microsoft.identity.common.java.providers.microsoft.azureactivedirectory.AzureActiveDirectory
import com.microsoft.identity.common.java.providers.microsoft.azureactivedirectory.AzureActiveDirectoryCloud
import org.json.JSONObject
import java.net.URL

/**
 * MSAL asks its fixed cloud host (login.microsoftonline.com) for the instance discovery before any sign-in, and the
 * tests have no network. MSAL installs its own HTTP response cache when it starts, so the JDK's response cache can't
 * redirect that GET: this helper asks the identity server stand-in on this machine (stubs/server Identity) the same
 * question and hands its answer to MSAL's cloud list, as MSAL does with the answer of its own discovery.
 */
internal object MicrosoftCloudOnThisMachine {
    private const val DISCOVERY = "/common/discovery/instance?api-version=1.1" +
        "&authorization_endpoint=https://login.microsoftonline.com/common/oauth2/v2.0/authorize"

    fun install(standIn: String = "http://127.0.0.1:8089") {
        val metadata = JSONObject(URL(standIn + DISCOVERY).readText()).getJSONArray("metadata")
        for (i in 0 until metadata.length()) {
            val cloud = metadata.getJSONObject(i)
            val aliases = cloud.getJSONArray("aliases").let { a -> List(a.length()) { a.getString(it) } }
            val entry = AzureActiveDirectoryCloud(cloud.getString("preferred_network"), cloud.getString("preferred_cache"), aliases)
            aliases.forEach { AzureActiveDirectory.putCloud(it.lowercase(), entry) }
        }
        initialized(true)
    }

    fun uninstall() = initialized(false)

    private fun initialized(value: Boolean) = AzureActiveDirectory::class.java.getDeclaredField("sIsInitialized")
        .apply { isAccessible = true }.setBoolean(null, value)
}
