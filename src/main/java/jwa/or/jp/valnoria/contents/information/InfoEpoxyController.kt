/*
 * Turns a list of notice items into Epoxy models for a recycler view, one bound model per item,
 * each given the whole item as its view data.
 */
package jwa.or.jp.valnoria.contents.information

import com.airbnb.epoxy.TypedEpoxyController

import jwa.or.jp.valnoria.ListItemNoticeBindingModel_
import jwa.or.jp.valnoria.model.data.NoticeData

/**
 * A null list adds no models, so no rows show; each model's id is the title followed by the public
 * date.
 */
class InfoEpoxyController : TypedEpoxyController<List<NoticeData.NoticeItem>>() {

    // recyclerView に表示するデータを設定する
    override fun buildModels(dataList: List<NoticeData.NoticeItem>?) {
        // null だったらなにもしない
        if (dataList != null) {
            // お知らせ分繰り返す
            for (data in dataList) {
                // お知らせを渡し、タイトルと公開日を id にして設定
                ListItemNoticeBindingModel_()
                        .viewData(data)
                        .id(data.title + data.publicDate)
                        .addTo(this)
            }
        }
    }
}
