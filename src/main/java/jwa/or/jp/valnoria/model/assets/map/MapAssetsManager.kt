/*
 * Loads map JSON from the app's assets with Gson and serves it through one lazily created shared
 * instance. Creating that instance reads a JIS-code-to-PointData table into a concurrent map once,
 * and getAreaData later filters that in-memory map by prefecture id. The other two loaders read
 * their asset again on every call and return fresh lists. On failure one of them rethrows and the
 * other returns null.
 */
package jwa.or.jp.valnoria.model.assets.map

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader

import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.model.data.PointData

import timber.log.Timber

class MapAssetsManager private constructor() {
    companion object {
        /**
         * by lazy initializes under synchronization, so init's asset read runs once even when
         * several threads ask first.
         */
        val instance : MapAssetsManager by lazy { MapAssetsManager() }
    }

    private val _jisCodePointDataMap = ConcurrentHashMap<Int, PointData>()
    /**
     * Read-only view of the same concurrent map, not a copy; it stays empty if the initial load
     * failed.
     */
    val jisCodePointDataMap : Map<Int, PointData> = _jisCodePointDataMap

    init {
        loadJisCodeAndPointData2KeyValue()

        Timber.d("init _jisCodePointDataMap.size = ${_jisCodePointDataMap.size}")
    }

    /*
     アセットの中のJSONファイルからJisCodeをキーにPointDataデータを保持させる
     */
    private fun loadJisCodeAndPointData2KeyValue() {

        // 空の場合のみ処理を行う
        if (_jisCodePointDataMap.isNotEmpty()) {
            return
        }

        try {
            val inputStream = MyApp.instance.assets.open("map/build/JisCodeAndPointData2KeyValue.json")

            // use closes the reader and with it the asset stream, also when parsing throws.
            JsonReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->

                val jisCodePointDataMapType =
                    object : TypeToken<ConcurrentHashMap<Int, PointData>>() {}.type

                // JisCodeAndPointData2KeyValue
                val jisCodeAndPointData2KeyValue = Gson().fromJson<Map<Int, PointData>>(
                    reader,
                    jisCodePointDataMapType
                )

                // JisCodeAndPointData2KeyValueデータを_jisCodePointDataMapに登録する
                _jisCodePointDataMap.putAll(jisCodeAndPointData2KeyValue)
            }
        } catch (ex: Exception) {
            // A missing asset or malformed JSON is only logged, leaving the map empty so
            // getAreaData returns empty sets.
            Timber.e(ex, "loadJisCodeAndPointData2KeyValue() ")
        }
    }

    /*
     アセットの中のmap_pref_entries.jsonからMapPrefEntryAssetsDataデータを読み込む
     */
    fun loadMapPrefEntryAssetsData(): List<MapPrefEntryAssetsData> {
        try {
            val inputStream = MyApp.instance.assets.open("map/map_pref_entries.json")

            // asJsonArray throws unless the top level is a JSON array, which lands in the catch
            // below.
            return JsonReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->

                val jsonArray =
                    JsonParser.parseReader(reader).asJsonArray

                // json to MapPrefEntryAssetsData
                val arrayOfMapPrefEntryAssetsData = Gson().fromJson(
                    jsonArray,
                    Array<MapPrefEntryAssetsData>::class.java
                )

                arrayOfMapPrefEntryAssetsData.toList()
            }

        } catch (ex: Exception) {
            Timber.e(ex, "loadMapPrefEntryAssetsData() ")
            // Rethrown wrapped in a plain Throwable, so a caller catching only Exception will not
            // stop it.
            throw Throwable(ex)
        }
    }

    /*
     アセットの中のmap_pref_{X}_point_entries.jsonから地点データを読み込む
     */
    fun loadMapPrefPointEntryAssetsData(mapPrefId: String): List<CityByPriSubAssetsData>? {

        try {
            // mapPrefId goes into the file name verbatim: "01" opens
            // map/map_pref/map_pref_01_point_entries.json, while "1" names a different file.
            val inputStream =
                MyApp.instance.assets.open("map/map_pref/map_pref_${mapPrefId}_point_entries.json")

            return JsonReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->

                val jsonArray =
                    JsonParser.parseReader(reader).asJsonArray // jsonArray is [{"property":{"id":"01"...},{"property":{"id":"18"...}]

                // json to CityByPriSubAssetsData
                val arrayOfCityByPriSubData = Gson().fromJson(
                    jsonArray,
                    Array<CityByPriSubAssetsData>::class.java
                )

                arrayOfCityByPriSubData.toList()
            }

        } catch (ex: Exception) {
            Timber.e(ex, "loadMapPrefPointEntryAssetsData() ")
        }

        // Reached only after a caught failure; callers must treat null as a missing or unreadable
        // file.
        return null
    }

    /*
     arg prefIdから該当するPointDataセットを取得する
     */
    fun getAreaData(prefId: Int): Set<PointData> {
        val resultPointDataList = mutableSetOf<PointData>()

        Timber.d("findPointData() request prefId = $prefId")

        // Scans every loaded point on each call and logs each one at debug level; an empty set
        // comes back when nothing matches.
        _jisCodePointDataMap.values.forEach { pointData ->

            Timber.d("findPointData() ${pointData.getPrefName()}(${pointData.prefId})")

            if (pointData.prefId == prefId) {
                resultPointDataList.add(pointData)
            }
        }

        return resultPointDataList
    }

}
