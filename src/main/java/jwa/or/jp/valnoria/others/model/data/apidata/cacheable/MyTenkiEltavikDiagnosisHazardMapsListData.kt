/*
 * Gson maps the area and center JSON arrays onto lists of AreaData and CenterData, kept as
 * CacheableData.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.cacheable

import com.google.gson.annotations.SerializedName

import jwa.or.jp.valnoria.others.model.data.AreaData
import jwa.or.jp.valnoria.others.model.data.CenterData

data class MyTenkiEltavikDiagnosisHazardMapsListData(
    @SerializedName("area") val areaList: List<AreaData>,
    @SerializedName("center") val centerList: List<CenterData>,
) : CacheableData()
