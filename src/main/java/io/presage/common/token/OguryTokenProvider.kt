/*
 * Builds a bidder token string from app, device, privacy, targeting and ad-sync values. The public
 * overload assembles an i1_2 from the context and hands it, with the shared k9_2.b, to the
 * internal overload. The internal overload returns null unless profigResponse.d.a holds. Otherwise
 * it fills each field through permissionsHandler.a with a numeric key, so most fields may be null.
 * It then renders the result through t9.a().toString() and Base64-encodes that string.
 */
package io.presage.common.token

import android.content.Context
import android.util.Base64
import com.iab.omid.library.ogury.Omid
import com.ogury.core.internal.InternalCore
import com.ogury.ed.internal.a3_2
import com.ogury.ed.internal.aa
import com.ogury.ed.internal.ba
import com.ogury.ed.internal.ca
import com.ogury.ed.internal.da
import com.ogury.ed.internal.e2_2
import com.ogury.ed.internal.g7_2
import com.ogury.ed.internal.h9_2
import com.ogury.ed.internal.i1_2
import com.ogury.ed.internal.i2_2
import com.ogury.ed.internal.j9_2
import com.ogury.ed.internal.k0_2
import com.ogury.ed.internal.k9_2
import com.ogury.ed.internal.ka
import com.ogury.ed.internal.la
import com.ogury.ed.internal.m0_2
import com.ogury.ed.internal.m_2
import com.ogury.ed.internal.mb
import com.ogury.ed.internal.n8_2
import com.ogury.ed.internal.na
import com.ogury.ed.internal.nb
import com.ogury.ed.internal.o0_2
import com.ogury.ed.internal.o2_2
import com.ogury.ed.internal.p_2
import com.ogury.ed.internal.pb
import com.ogury.ed.internal.q9
import com.ogury.ed.internal.sa
import com.ogury.ed.internal.t9
import com.ogury.ed.internal.v9
import com.ogury.ed.internal.va
import com.ogury.ed.internal.x9
import com.ogury.ed.internal.xa
import com.ogury.ed.internal.y9
import com.ogury.ed.internal.z9

object OguryTokenProvider {

  /**
   * Lets Java callers use OguryTokenProvider.getBidderToken(context) as a static call.
   */
  @JvmStatic
  fun getBidderToken(context: Context): String? {
    val profigResponse = k9_2.b
    val bidderTokenBodyBuilder = i1_2(
      e2_2(context),
      m0_2(context, j9_2.a_2.a(context)),
      k0_2(context, pb()),
      na(context, n8_2.AD_SYNC)
    )
    // Campaign, creative and DSP values stay at their empty-string defaults on this path.
    return getBidderToken(profigResponse, bidderTokenBodyBuilder)
  }

  /**
   * Takes profigResponse and the builder as parameters rather than reading them itself. The four
   * trailing strings only reach adRequest.
   */
  internal fun getBidderToken(
    profigResponse: q9,
    bidderTokenBodyBuilder: i1_2,
    campaignId: String = "",
    creativeId: String = "",
    dspCreativeId: String = "",
    dspAwsRegion: String = ""
  ): String? {
    // Gate: while profigResponse.d.a is false, no body is built and the caller gets null.
    if (!profigResponse.d.a) {
      return null
    }
    val app = bidderTokenBodyBuilder.b
    val permissionsHandler = bidderTokenBodyBuilder.d
    val appId = app.b.b()
    val packageName = app.a.packageName
    // Any exception from the package lookup yields an empty version name instead of aborting the
    // token.
    val versionName: String = try {
      val packageInfo = app.a.packageManager.getPackageInfo(app.a.packageName, 0)
      packageInfo.versionName
    } catch (e: Exception) {
      ""
    }
    val appInfo = o0_2(
      appId,
      "android",
      packageName,
      versionName,
      permissionsHandler.a(3, ca(permissionsHandler)) as String?
    )
    val sdk = va("4.7.0")
    val screen = sa(
      null, null, null,
      permissionsHandler.a(6, aa(permissionsHandler)) as String?,
      permissionsHandler.a(7, da(permissionsHandler)) as String?,
      permissionsHandler.a(8, la(permissionsHandler)) as String?
    )
    val settings = xa(
      permissionsHandler.a(9, ka(permissionsHandler)) as String?,
      null,
      permissionsHandler.a(1, x9(permissionsHandler)) as String?,
      null
    )
    val system = mb(
      permissionsHandler.a(15, v9(permissionsHandler)) as String?,
      permissionsHandler.a(16, ba(permissionsHandler)) as Boolean?
    )
    val device = i2_2(
      null, null,
      permissionsHandler.a(4, y9(permissionsHandler)) as String?,
      permissionsHandler.a(4, z9(permissionsHandler)) as String?,
      screen,
      settings,
      null,
      null,
      system
    )
    val targeting = nb(a3_2.a())
    val adRequest = m_2(null, campaignId, creativeId, null, o2_2(dspCreativeId, dspAwsRegion))
    // True only when k9_2.b.f.a is set and reading Omid.a does not throw. Any exception from that
    // read turns OMID off instead of failing the token.
    val omidEnabled = if (k9_2.b.f.a) {
      try {
        // Fails when the OMID SDK cannot be used
        Omid.a
        true
      } catch (e: Exception) {
        false
      }
    } else {
      false
    }
    val omidRequest = g7_2(omidEnabled, 3)
    val adSyncBuilder = p_2.a_2()
    // Only c is set on the builder. The other three fields keep whatever the builder holds, and
    // omidRequest is supplied separately as the fifth argument.
    adSyncBuilder.c = adRequest
    val adSync = p_2(adSyncBuilder.a, adSyncBuilder.b, adSyncBuilder.c, adSyncBuilder.d, omidRequest)
    val privacy = h9_2(
      InternalCore.getToken(bidderTokenBodyBuilder.a.a, "consent_token"),
      a3_2.a("IS_CHILD_UNDER_COPPA"),
      a3_2.a("IS_UNDER_AGE_OF_GDPR_CONSENT")
    )
    val body = t9(
      null, null,
      appInfo,
      sdk,
      device,
      privacy,
      targeting,
      adSync,
      null
    ).a().toString()
    // UTF-8 bytes are encoded with NO_WRAP, so the token has no line breaks.
    return Base64.encodeToString(body.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
  }
}
