/*
 * Holds the ad unit IDs for the Criteo SDK, initializes the SDK with five of them, and maps an ad
 * unit ID back to its enum entry. initCriteo must run first: it fills the lateinit IDs that every
 * enum getter reads, registers the target units with Criteo, then sets the shared initialized flow
 * to true, which gates getAdUnit.
 */
package jwa.or.jp.valnoria.ads.criteo

import android.app.Application

import com.criteo.publisher.Criteo
import com.criteo.publisher.model.AdSize
import com.criteo.publisher.model.AdUnit
import com.criteo.publisher.model.BannerAdUnit
import com.criteo.publisher.model.NativeAdUnit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

object MyCriteo {
    /**
     * Set only by initCriteo; reading any of these, directly or through an ECriteoAdUnit getter,
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var daysFluidAboveIndexesAdUnitId: String
    private lateinit var daysFluidOnReadingAdUnitId: String
    private lateinit var daysPdAdUnitId: String
    private lateinit var hoursPdAdUnitId: String
    private lateinit var mapAdUnitId: String

    private val _isInitializedFlow = MutableStateFlow(false)
    private val isInitializedFlow: StateFlow<Boolean> = _isInitializedFlow.asStateFlow()

    /**
     * Units registered with Criteo and searched by getAdUnit; FORECAST_DAYS_INFEED1_FLUID and
     * FORECAST_DAYS_INFEED2_BANNER_320X100 are left out, so getAdUnit never returns them.
     */
    private val targetAdUnitList = listOf(
        ECriteoAdUnit.FORECAST_DAYS_INFEED1_BANNER_320X100,
        ECriteoAdUnit.FORECAST_DAYS_INFEED2_FLUID,
        ECriteoAdUnit.FORECAST_DAYS_PD_RECTANGLE_300X250,
        ECriteoAdUnit.FORECAST_HOURS_PD_RECTANGLE_300X250,
        ECriteoAdUnit.GOUU_FOOTER_BANNER_320X50,
    )

    fun isInitializedFlow(): StateFlow<Boolean> {
        return isInitializedFlow
    }

    fun initCriteo(
        app: Application,
        criteoPublisherId: String,
        fluidAboveIndexesAdUnitId: String,
        daysFluidOnReadingAdUnitId: String,
        daysPdAdUnitId: String,
        hoursPdAdUnitId: String,
        mapAdUnitId: String,
    ) {
        // Stored before the map below because each adUnit getter reads these fields; swapping the
        // order would throw.
        this.daysFluidAboveIndexesAdUnitId = fluidAboveIndexesAdUnitId
        this.daysFluidOnReadingAdUnitId = daysFluidOnReadingAdUnitId
        this.daysPdAdUnitId = daysPdAdUnitId
        this.hoursPdAdUnitId = hoursPdAdUnitId
        this.mapAdUnitId = mapAdUnitId


        // 想定しているフローの中で利用できるAdUnitIDを宣言
        val list = targetAdUnitList.map { it.adUnit }

        Criteo.Builder(
            app,
            criteoPublisherId
        ).adUnits(list)
            .debugLogsEnabled(true)
            .init()

        // tryEmit on a MutableStateFlow always succeeds; a second initCriteo call sets true again,
        // which collectors see as no change.
        _isInitializedFlow.tryEmit(true)
    }

    fun getAdUnit(adUnitId: String): ECriteoAdUnit? {
        // Returns null until initCriteo has run, the same result as an ID that is not a Criteo
        // target.
        if (!isInitializedFlow.value) {
            Timber.d("getAdUnit() 初期化がまだ")
            return null
        }

        // Matches by string against the stored IDs; when two entries share an ID the later one
        // wins, e.g. if daysPdAdUnitId and hoursPdAdUnitId are both "X", looking up "X" yields
        // FORECAST_HOURS_PD_RECTANGLE_300X250.
        val target = targetAdUnitList.findLast { it.adUnitId == adUnitId }

        if (target != null) {
            Timber.d("getAdUnit() criteo対象です: ${target.name} $adUnitId")
        } else {
            Timber.d("getAdUnit() criteo対象ではありません。: $adUnitId")
        }

        return target
    }

    /**
     * Each entry pairs an outer ID field with an ad format and size; both getters are computed on
     * every access, so adUnit builds a new AdUnit each time.
     */
    enum class ECriteoAdUnit {
        FORECAST_DAYS_INFEED1_FLUID  {
            override val adUnit: AdUnit
                get() = NativeAdUnit(adUnitId)
            override val adUnitId: String
                get() = daysFluidAboveIndexesAdUnitId
        },
        FORECAST_DAYS_INFEED1_BANNER_320X100  {
            override val adUnit: AdUnit
                get() = BannerAdUnit(adUnitId, AdSize(320, 100))
            override val adUnitId: String
                get() = daysFluidAboveIndexesAdUnitId
        },
        FORECAST_DAYS_INFEED2_FLUID  {
            override val adUnit: AdUnit
                get() = NativeAdUnit(adUnitId)
            override val adUnitId: String
                get() = daysFluidOnReadingAdUnitId
        },
        FORECAST_DAYS_INFEED2_BANNER_320X100  {
            override val adUnit: AdUnit
                get() = BannerAdUnit(adUnitId, AdSize(320, 100))
            override val adUnitId: String
                get() = daysFluidOnReadingAdUnitId
        },
        FORECAST_DAYS_PD_RECTANGLE_300X250  {
            override val adUnit: AdUnit
                get() = BannerAdUnit(adUnitId, AdSize(300, 250))
            override val adUnitId: String
                get() = daysPdAdUnitId
        },
        FORECAST_HOURS_PD_RECTANGLE_300X250 {
            override val adUnit: AdUnit
                get() = BannerAdUnit(
                    adUnitId, AdSize(
                        300, 250
                    )
                )
            override val adUnitId: String
                get() = hoursPdAdUnitId
        },
        GOUU_FOOTER_BANNER_320X50 {
            override val adUnit: AdUnit
                get() = BannerAdUnit(adUnitId, AdSize(320, 50))
            override val adUnitId: String
                get() = mapAdUnitId
        },
        ;

        abstract val adUnit: AdUnit
        abstract val adUnitId: String
    }
}
