/*
 * DiffUtil callback that compares two lists of forecast tab pairs, each a tab type with its point
 * data. Item identity is decided by the tab type, and content equality by the point's managedId,
 * so a RecyclerView adapter can dispatch moves, inserts, removals and changes. Each comparison is
 * logged through Timber with a readable form of both pairs.
 */
package jwa.or.jp.valnoria.contents.forecast

import androidx.recyclerview.widget.DiffUtil
import jwa.or.jp.valnoria.model.data.PointData
import kotlin.Pair
import timber.log.Timber

internal class TabDataDiffCallback(
    private val oldTabDataList: ArrayList<Pair<ForecastTabType, PointData>>,
    private val newTabDataList: ArrayList<Pair<ForecastTabType, PointData>>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldTabDataList.size
    }

    override fun getNewListSize(): Int {
        return newTabDataList.size
    }

    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldPair = oldTabDataList[oldItemPosition]
        val newPair = newTabDataList[newItemPosition]
        // Only the tab type decides identity, so a tab keeps its place in the diff even when its
        // point changes.
        val same = (oldPair.first == newPair.first)
        Timber.d("changeDataSet():areItemsTheSame() oldPair = ${convertPairToText(oldPair)}  newPair = ${convertPairToText(newPair)}  ::::::: $same")
        return same
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        val oldPair = oldTabDataList[oldItemPosition]
        val newPair = newTabDataList[newItemPosition]
        // Example: old (A, managedId 5) and new (A, managedId 7) match as items here but differ in
        // content, so DiffUtil reports a change for that position.
        val same = (oldPair.second?.managedId == newPair.second?.managedId)
        Timber.d("changeDataSet():areContentsTheSame() oldPair = ${convertPairToText(oldPair)}  newPair = ${convertPairToText(newPair)}  ::::::: $same")
        return same
    }

    private fun convertPairToText(pair: Pair<ForecastTabType, PointData>): String {
        // Produces log text only, showing the tab type, the point's jisName and its managedId.
        return "( ${pair.first}, ${pair.second?.jisName}(id: ${pair.second?.managedId}) )"
    }
}
