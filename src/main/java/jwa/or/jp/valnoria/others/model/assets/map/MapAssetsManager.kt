/*
 * Process-wide holder that reads bundled JSON map assets, created once by initialize and fetched
 * afterwards by getInstance, which throws until then. Construction fills a concurrent map from JIS
 * code to PointData, exposed read-only through jisCodePointDataMap and filtered by prefecture in
 * getAreaData. The other two loaders parse a file on every call: the prefecture list rethrows on
 * failure, while a prefecture's city entries come back as null instead.
 */
package jwa.or.jp.valnoria.others.model.assets.map

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import jwa.or.jp.valnoria.others.model.data.PointData
import timber.log.Timber

class MapAssetsManager private constructor(val app: Application) {

    /**
     * Points at the same map instance as the backing field, typed as Map so callers cannot write
     * through this reference.
     */
    val jisCodePointDataMap: Map<Int, PointData>
    private val _jisCodePointDataMap: ConcurrentHashMap<Int, PointData>

    init {
        // Must exist before the load call, which writes into it.
        _jisCodePointDataMap = ConcurrentHashMap()
        // Any load failure is only logged, so construction still succeeds and the map stays empty.
        loadJisCodeAndPointData2KeyValue(app)
        jisCodePointDataMap = _jisCodePointDataMap
        Timber.d("init _jisCodePointDataMap.size = ${jisCodePointDataMap.size}")
    }

    private fun loadJisCodeAndPointData2KeyValue(app: Application) {
        if (_jisCodePointDataMap.isEmpty()) {
            try {
                app.assets.open("map/build/JisCodeAndPointData2KeyValue.json").also { inputS ->
                    JsonReader(InputStreamReader(inputS, Charsets.UTF_8)).use { reader ->
                        val type = object : TypeToken<ConcurrentHashMap<Int, PointData>>() {}.type
                        val tmpMap: ConcurrentHashMap<Int, PointData> = Gson().fromJson(reader, type)
                        // Entries are copied into the existing map because the public view already
                        // refers to it.
                        _jisCodePointDataMap.putAll(tmpMap)
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex, "loadJisCodeAndPointData2KeyValue() ")
            }
        }
    }

    // Collects all point data belonging to the given prefecture id
    fun getAreaData(prefId: Int): Set<PointData> {
        val result = mutableSetOf<PointData>()
        Timber.d("findPointData() request prefId = $prefId")
        _jisCodePointDataMap.values.forEach { item ->
            Timber.d("findPointData() ${item.prefName}(${item.prefId})")
            if (item.prefId == prefId) {
                result += item
            }
        }
        return result
    }

    /**
     * Parses the whole file into a JSON array first; a root that is not an array throws and goes
     * through the catch below.
     */
    fun loadMapPrefEntryAssetsData(): List<MapPrefEntryAssetsData> {
        try {
            app.assets.open("map/map_pref_entries.json").also { inputS ->
                val jsonArray = JsonReader(InputStreamReader(inputS, Charsets.UTF_8)).use { reader ->
                    JsonParser.parseReader(reader).asJsonArray
                }
                // The reader, and with it the asset stream, is already closed by use; the return
                // inside also exits the function.
                return Gson().fromJson(jsonArray, Array<MapPrefEntryAssetsData>::class.java).asList()
            }
        } catch (ex: Exception) {
            Timber.e(ex, "loadMapPrefEntryAssetsData() ")
            // Rethrown as a plain Throwable, so a caller catching only Exception will not stop it.
            throw Throwable(ex)
        }
    }

    /**
     * The id is put into the path as given, e.g. "13" opens
     * map/map_pref/map_pref_13_point_entries.json.
     */
    fun loadMapPrefPointEntryAssetsData(mapPrefId: String): List<CityByPriSubAssetsData>? {
        try {
            app.assets.open("map/map_pref/map_pref_${mapPrefId}_point_entries.json").also { inputS ->
                val jsonArray = JsonReader(InputStreamReader(inputS, Charsets.UTF_8)).use { reader ->
                    JsonParser.parseReader(reader).asJsonArray
                }
                return Gson().fromJson(jsonArray, Array<CityByPriSubAssetsData>::class.java).asList()
            }
        } catch (ex: Exception) {
            Timber.e(ex, "loadMapPrefPointEntryAssetsData() ")
            // Null covers every failure, such as a missing file for that id or malformed JSON.
            return null
        }
    }

    companion object {
        private var instance: MapAssetsManager? = null

        fun getInstance(): MapAssetsManager {
            return instance ?: throw MapAssetsNotInitializedException()
        }

        /**
         * Only the first call builds the instance; later calls return it and ignore the
         * Application passed in.
         */
        fun initialize(app: Application): MapAssetsManager {
            if (instance == null) {
                instance = MapAssetsManager(app)
            }
            return instance!!
        }
    }

    class MapAssetsNotInitializedException : Exception("MapAssets not initialized.")
}
