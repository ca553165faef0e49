/*
 * Passes a list of forecast tab types paired with point data straight to changeDataSet.
 */
package jwa.or.jp.valnoria.contents.forecast

import java.util.ArrayList

import jwa.or.jp.valnoria.model.data.PointData

fun MainViewModel.applyTabDataList(tmpTabDataList: ArrayList<Pair<ForecastTabType, PointData>>) {
    changeDataSet(tmpTabDataList)
}
