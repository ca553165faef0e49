/*
 * Collects locale, advertising id, device and SIM carrier details, merges them with the location,
 * device and index data in UserTracks, and posts them as a UserTracksRequest. update builds every
 * field before making one API call, and the two private mappers turn the network type and each
 * index into the codes the request expects. Any thrown error, including a non-OK response, ends as
 * a Result failure.
 */
package jwa.or.jp.valnoria.data.repository.tenkiads

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.util.Locale

import jwa.or.jp.valnoria.data.api.each.post.PropDataPostingApi
import jwa.or.jp.valnoria.data.apidata.UserTracksRequest

import timber.log.Timber

import unnamed.CarrierKind
import unnamed.IndexType
import unnamed.NetworkCarrier
import unnamed.NetworkCellular
import unnamed.NetworkOffline
import unnamed.NetworkType
import unnamed.NetworkWifi
import unnamed.TenkiBconPropertyRepository
import unnamed.UserTracks

class TenkiBconPropertyRepositoryImpl(
    private val context: Context,
    private val propDataPostingApi: PropDataPostingApi,
) : TenkiBconPropertyRepository {

    override suspend fun update(userTracks: UserTracks): Result<Unit> = try {
        val locale: Locale = Locale.getDefault()
        val language: String = locale.language
        val country: String = locale.country
        // Play services forbids this call on the main thread, and nothing here switches
        // dispatcher, so callers must already be on a background one.
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        val androidId: String = adInfo.id ?: ""
        val adEnabled: Int = if (adInfo.isLimitAdTrackingEnabled) 1 else 0
        val limitTracking: Int = if (adInfo.isLimitAdTrackingEnabled) 1 else 0
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        val version: String = Build.VERSION.RELEASE
        // simOperator is the SIM's MCC+MNC and can be empty when no SIM is ready.
        val carrier: String = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator
        val networkType: String = userTracks.network.toApiString()
        val lat: String = userTracks.location.lati.toString()
        val lon: String = userTracks.location.longi.toString()
        val area: String = userTracks.location.areaCode.toString()
        val prf: String = userTracks.location.prefCode.toString()
        val city: String = userTracks.location.cityCode.toString()
        val jis5: String = userTracks.device.id.value
        // Only the first five indices reach inFld5 to inFld9, and getOrNull leaves missing slots
        // null. For example, three indices fill inFld5 to inFld7 and leave inFld8 and inFld9 null.
        val indexes: List<String> = userTracks.indices.map { it.toIndexValue() }

        val request = UserTracksRequest(
            lng = language,
            ct = country,
            adid = androidId,
            mk = manufacturer,
            model = model,
            os = "Android",
            osv = version,
            carr = carrier,
            nt = networkType,
            lati = lat,
            lng2 = lon,
            inFld1 = area,
            inFld2 = prf,
            inFld3 = city,
            inFld4 = jis5,
            inFld5 = indexes.getOrNull(0),
            inFld6 = indexes.getOrNull(1),
            inFld7 = indexes.getOrNull(2),
            inFld8 = indexes.getOrNull(3),
            inFld9 = indexes.getOrNull(4),
            bndl = context.packageName,
            ad = adEnabled,
            lt = limitTracking
        )

        val response = propDataPostingApi.request(request)
        // Only a cause of exactly "OK" counts as success; the thrown message carries both the
        // response and the request.
        if (response.cause != "OK") {
            throw Exception("TenkiBconPropertyRepositoryImpl update failed: $response, request: $request")
        } else {
            Timber.d("TenkiBconPropertyRepositoryImpl update success")
            Result.success(Unit)
        }
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * The when has no else, so any new NetworkType subtype or CarrierKind needs its own branch;
     * for example, a SOFTBANK carrier gives "5".
     */
    private fun NetworkType.toApiString(): String {
        return when (this) {
            is NetworkWifi -> "0"
            is NetworkCellular -> "1"
            is NetworkOffline -> "2"
            is NetworkCarrier -> when (this.kind) {
                CarrierKind.DOCOMO -> "3"
                CarrierKind.AU -> "4"
                CarrierKind.SOFTBANK -> "5"
                CarrierKind.RAKUTEN -> "6"
                CarrierKind.OTHER -> "7"
            }
        }
    }

    /**
     * Particulate matter is sent as "pm25", and every other index sends its own value.
     */
    private fun IndexType.toIndexValue(): String {
        return when (this) {
            IndexType.PARTICULATE_MATTER -> "pm25"
            else -> this.value
        }
    }
}
