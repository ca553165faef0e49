/*
 * Builds the rows of the nearby-point list from a LiveNearData. It always adds one header row with
 * id 0, then one row for each entry of nearAmedasPointDataList, each with a click listener
 * produced by the lambda the activity supplies.
 */
package jwa.or.jp.valnoria.contents.live

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.ListItemLiveNearBindingModel_
import jwa.or.jp.valnoria.ListItemSectionHeaderBindingModel_
import jwa.or.jp.valnoria.model.data.LiveNearData

/**
 * [ライブ] - [周辺の地点一覧]のRecyclerview内容を定義するControllerです。
 */
class LiveNearEpoxyController(private val itemClickListener: (LiveNearData.NearAmedasPointData) -> View.OnClickListener) : TypedEpoxyController<LiveNearData>() {

    override fun buildModels(data: LiveNearData?) {
        // ListItemSectionHeaderBindingModel_ のコードはEpoxyにより自動生成されます。
        ListItemSectionHeaderBindingModel_()
            .id(0)
            .titleText("周辺のアメダス地点を10件表示しています。")
            .addTo(this)

        // Ids combine prefId with the list index, so two points in the same prefecture still get
        // distinct ids. Null data or a null list yields only the header.
        data?.nearAmedasPointDataList?.forEachIndexed { index, it ->
            ListItemLiveNearBindingModel_()
                .id("near${it.prefId}", index.toLong())
                .viewData(it)
                .clickListener(itemClickListener(it))
                .addTo(this)
        }
    }
}
