/*
 * Gathers device, app, advertising-ID, location and chosen-index data into one Gson-serializable
 * singleton and posts it to the server once every required piece is present. Setting aaid or
 * indexesList, or calling setLocation, calls postPropDataIfNeeded, which launches a coroutine and,
 * under a mutex, checks the terms-of-use flag, data completeness and the sent flag before calling
 * PropDataPostingApi. The init block starts background coroutines that fill indexesList once the
 * Room database reports initialization, and fill aaid, dnt and lmt once migration state turns
 * true. After one post attempt, isSendAtomic blocks further posts until setSend(false) clears the
 * location and allows sending again.
 */
package jwa.or.jp.valnoria.others.model.userinfo.prop

import android.app.Application
import auth.platform.PlatformHolder
import kotlinx.coroutines.DelicateCoroutinesApi
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import jwa.or.jp.valnoria.others.DataMigrationState
import jwa.or.jp.valnoria.others.model.api.each.post.PropDataPostingApi
import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import jwa.or.jp.valnoria.others.model.userinfo.AppInfo
import jwa.or.jp.valnoria.others.model.userinfo.DeviceInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class PropData private constructor(private val app: Application,
                                   private val myAppModel: DataMigrationState,
                                   private val deviceInfo: DeviceInfo,
                                   private val appInfo: AppInfo) {
    companion object {
        private var _PropData: PropData? = null

        /**
         * Synchronized so concurrent first callers share one object; once it exists, later calls
         * ignore their arguments and return it.
         */
        @Synchronized
        fun initialize(app: Application, myAppModel: DataMigrationState, deviceInfo: DeviceInfo, appInfo: AppInfo): PropData {
            var _PropData = _PropData
            if (_PropData == null) {
                _PropData = PropData(app, myAppModel, deviceInfo, appInfo)
                PropData._PropData = _PropData
            }
            return _PropData
        }

        /**
         * Throws if initialize has not yet run, so initialize must be called first.
         */
        val instance: PropData
            get() {
                return _PropData ?: throw Exception("Please call after initialization")
            }
    }

    /**
     * The five slots are filled only by the indexesList setter, in list order.
     */
    @Expose var indexes1: String? = null
    @Expose var indexes2: String? = null
    @Expose var indexes3: String? = null
    @Expose var indexes4: String? = null
    @Expose var indexes5: String? = null
    /**
     * Kept out of JSON in both directions; its setter writes the first five entries into
     * indexes1..5. A list of [pollen, umbrella] sets indexes1 = "pollen" and indexes2 = "umbrella"
     * and leaves indexes3..5 as they were. Entries past the fifth are ignored, and assigning null
     * stores null without touching the slots.
     */
    @Expose(deserialize = false, serialize = false) var indexesList: List<IndexesType>? = null
        set(indexesList) {
            field = indexesList
            indexesList?.forEachIndexed { index, indexesType ->
                val typeString: String? = when (indexesType) {
                    IndexesType.none -> null
                    IndexesType.frost -> "frost"
                    IndexesType.cough -> "cough"
                    IndexesType.danbo -> "danbo"
                    IndexesType.hot_pot -> "hot_pot"
                    IndexesType.freezing_water -> "freezing_water"
                    IndexesType.skin_dried -> "skin_dried"
                    IndexesType.uv_index_ranking -> "uv_index_ranking"
                    IndexesType.disinfect -> null
                    IndexesType.self_temp -> "self_temp"
                    IndexesType.particulate_matter -> "pm25"
                    IndexesType.pollen -> "pollen"
                    IndexesType.throat_lozenge -> null
                    IndexesType.heat_shock -> "heatshock"
                    IndexesType.heatstroke -> "heatstroke"
                    IndexesType.skin_spot -> null
                    IndexesType.quilt -> null
                    IndexesType.cloth_dried -> "cloth_dried"
                    IndexesType.starry_sky -> "starry_sky"
                    IndexesType.umbrella -> "umbrella"
                    IndexesType.odekake -> "odekake"
                    IndexesType.carwashing -> "carwashing"
                    IndexesType.leisure -> null
                    IndexesType.dress -> "dress"
                    IndexesType.sleep -> "sleep"
                    IndexesType.beer -> "beer"
                    IndexesType.sweat -> "sweat"
                    IndexesType.ice_cream -> "ice_cream"
                    IndexesType.reibo -> "reibo"
                    IndexesType.discomfort -> "discomfort"
                    IndexesType.mosquito -> "mosquito"
                }
                when (index) {
                    0 -> indexes1 = typeString
                    1 -> indexes2 = typeString
                    2 -> indexes3 = typeString
                    3 -> indexes4 = typeString
                    4 -> indexes5 = typeString
                }
            }
            // Runs on every assignment, including null; a null list fails isCompleteAllData, so
            // nothing is sent.
            postPropDataIfNeeded()
        }
    /**
     * Updated by the collectors started in init; unlike aaid, changing them does not trigger a
     * post.
     */
    @Expose var dnt: Int = 0
    @Expose var lmt: Int = 0
    /**
     * Sentinels meaning no location yet; isCompleteAllData compares hacc against DEFAULT_ACCURACY.
     */
    @Expose(deserialize = false, serialize = false) private val DEFAULT_ACCURACY = -100f
    @Expose(deserialize = false, serialize = false) private val DEFAULT_ALT = -1000.0
    /**
     * Set to true before the request is made, so it stays true even when the request fails.
     */
    @Expose(deserialize = false, serialize = false) private val isSendAtomic = AtomicBoolean(false)
    /**
     * Serializes check-then-send so that two concurrent launches cannot both see isSendAtomic
     * false and both post.
     */
    private val mutex = Mutex()
    /**
     * Read once at construction; connType is a snapshot and is not refreshed when the connection
     * changes.
     */
    @Expose val maker = deviceInfo.maker
    @Expose val model = deviceInfo.model
    @Expose val os = deviceInfo.os
    @Expose @SerializedName("ver") val osVersion = deviceInfo.osVersion
    @Expose val carrier = deviceInfo.carrier
    @Expose val connType = deviceInfo.getCurrentConnType(app)
    @Expose val lang = deviceInfo.lang
    @Expose val country = deviceInfo.country
    @Expose @SerializedName("appver") val appVersionName = appInfo.appVersionName
    @Expose val bundle = appInfo.packageName

    /**
     * Serialized as "idfa"; each assignment attempts a post.
     */
    @Expose @SerializedName("idfa") var aaid : String = ""
        set(value) {
            field = value
            postPropDataIfNeeded()
        }
    /**
     * Empty strings mean no location; setLocation fills them.
     */
    @Expose var lat = ""
    @Expose var lon = ""
    @Expose var alt = DEFAULT_ALT
    @Expose var hacc = DEFAULT_ACCURACY
    @Expose var vacc = DEFAULT_ACCURACY


    init {
        Timber.d("init PropData")

        GlobalScope.launch {
            try {
                // Suspends until isInitialized emits true, so the repository is not queried before
                // the database is ready.
                MyRoomDatabase.isInitialized.filter { it }.first()
                val repository = UsefulInformationRepository(app)
                val entities = repository.find4CurrentLocation()
                // Assigns through the setter, so the index slots are filled and a post is
                // attempted.
                indexesList = entities.map { IndexesType.fromName(it.usefulInformationID) }
                Timber.d("current location indexesList = $indexesList ")
            } catch (t: Throwable) {
                Timber.e(t, "init GlobalScope.launch ")
            }
        }

        GlobalScope.launch {
            try {
                // Waits for the first true migration state; the lambda parameter shadows
                // myAppModel with that Boolean.
                myAppModel.migratingState.filter { it }.first().let { myAppModel ->
                    deviceInfo.aaidSharedFlow.filter { it.isNotEmpty() }.first().let {
                        aaid = it
                    }
                    // Child coroutines keep collecting for as long as the flows emit, independent
                    // of the aaid step that ran before them.
                    launch {
                        try {
                            deviceInfo.dntSharedFlow.collect {
                                dnt = it
                            }
                        } catch (t: Throwable) {
                            Timber.e(t, "init dntSharedFlow.collect ")
                        }
                    }
                    launch {
                        try {
                            deviceInfo.lmtSharedFlow.collect {
                                lmt = it
                            }
                        } catch (t: Throwable) {
                            Timber.e(t, "init lmtSharedFlow.collect ")
                        }
                    }
                }
            } catch (t: Throwable) {
                Timber.e(t, "init:MyApp.instance.isAnalyticsInitStateFlow.collect エラー")
            }
        }
    }

    /**
     * Returning to the sentinels makes isCompleteAllData false until setLocation runs again.
     */
    private fun clearLocationInfo() {
        lat = ""
        lon = ""
        alt = DEFAULT_ALT
        hacc = DEFAULT_ACCURACY
        vacc = DEFAULT_ACCURACY
    }

    /**
     * Only hacc is checked among the numeric location fields; alt and vacc may keep their
     * defaults.
     */
    private fun isCompleteAllData(): Boolean {
        return aaid.isNotEmpty() &&
                lat.isNotEmpty() &&
                lon.isNotEmpty() &&
                hacc != DEFAULT_ACCURACY &&
                // indexesListにnull,1つのみ,複数が来ても送る。indexesList自体がnullの場合のみ送らない
                indexesList != null
    }

    /**
     * Incremented on each pass that takes the lock, whether or not it sends; used only in log
     * output.
     */
    @Expose(deserialize = false, serialize = false) private var requestCount = 0

    @OptIn(DelicateCoroutinesApi::class)
    private fun postPropDataIfNeeded() {
        // On that platform nothing is posted, and no coroutine is started.
        if (PlatformHolder.isSugotoku())
            return

        GlobalScope.launch {
            try {
                mutex.withLock {
                    requestCount++
                    val termOfUseFlag = TermOfUseFlagRepository.getFlag()
                    if (!termOfUseFlag ||
                        !isCompleteAllData() ||
                        isSendAtomic.get()
                    ) {
                        // Builds a log-only list of the conditions that failed; it does not change
                        // the outcome.
                        var message = ""
                        if (!termOfUseFlag) {
                            message += "\n利用規約: ${termOfUseFlag}\n"
                        } else {
                            message += "\n"
                        }
                        if (isSendAtomic.get())
                            message += "!isSendAtomic: ${!isSendAtomic.get()}\n"
                        if (aaid.isEmpty())
                            message += "aaid.isNotEmpty(): ${aaid.isNotEmpty()}\n"
                        if (lat.isEmpty())
                            message += "lat.isNotEmpty(): ${lat.isNotEmpty()}\n"
                        if (lon.isEmpty())
                            message += "lon.isNotEmpty(): ${lon.isNotEmpty()}\n"
                        if (hacc == DEFAULT_ACCURACY)
                            message += "hacc != DEFAULT_ACCURACY: ${hacc != DEFAULT_ACCURACY}\n"
                        if (indexesList == null) {
                            message += "indexesList != null: ${indexesList != null}\n"
                        }
                        Timber.d("postPropDataIfNeeded() reqCount=$requestCount 送信条件が揃ってないので送信しません $message")
                    } else {
                        Timber.d(
                            "postPropDataIfNeeded() reqCount=$requestCount 送信条件が揃っているので送信します\n" +
                                    GsonBuilder()
                                        .excludeFieldsWithoutExposeAnnotation()
                                        .setPrettyPrinting()
                                        .create()
                                        .toJson(this@PropData)
                        )

                        // Marked as sent before the request, so any call that takes the lock later
                        // sees the flag and skips.
                        setSend(true)

                        runCatching {
                            PropDataPostingApi(app).request(this@PropData)
                        }.onSuccess {
                            // A result other than 1 is logged as an error, but the sent flag is
                            // not reset.
                            if (it.result == 1) {
                                Timber.d("postPropDataIfNeeded() onSuccess PropDataPostingApi result = $it")
                            } else {
                                Timber.e("postPropDataIfNeeded() onSuccess. But result is 0. PropDataPostingApi result = $it")
                            }
                        }.onFailure {
                            // Request exceptions are caught here and only logged, so the outer
                            // catch is not reached for them.
                            Timber.e(it, "postPropDataIfNeeded() onFailure PropDataPostingApi")
                        }
                    }
                }
            } catch (t: Throwable) {
                Timber.e(t, "postPropDataIfNeeded() ")
            }
        }
    }

    /**
     * All five values are assigned before a single post attempt, so completeness is judged on the
     * full new location.
     */
    fun setLocation(lat: String, lon: String, alt: Double, vacc: Float, hacc: Float) {
        Timber.d("setLocation() ")
        this.lat = lat
        this.lon = lon
        this.alt = alt
        this.vacc = vacc
        this.hacc = hacc
        postPropDataIfNeeded()
    }

    /**
     * Passing false clears the location as well, so the next post also needs a fresh setLocation
     * call.
     */
    fun setSend(send: Boolean) {
        if (!send) {
            clearLocationInfo()
        }
        this.isSendAtomic.set(send)
    }
}
