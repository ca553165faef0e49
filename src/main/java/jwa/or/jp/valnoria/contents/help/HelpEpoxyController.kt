/*
 * Turns the help items into one bound row each, in list order. Null builds nothing, and each
 * item's text is its row id, so texts must differ.
 */
package jwa.or.jp.valnoria.contents.help

import com.airbnb.epoxy.TypedEpoxyController
import jwa.or.jp.valnoria.ListItemHelpBindingModel_
import jwa.or.jp.valnoria.model.data.HelpItemViewData

/**
 * ヘルプ画面のListに関するEpoxyController
 */
class HelpEpoxyController : TypedEpoxyController<List<HelpItemViewData>>(){
    override fun buildModels(dataList: List<HelpItemViewData>?) {
        dataList?.forEach { data ->
            ListItemHelpBindingModel_()
                .viewData(data)
                .id(data.text)
                .addTo(this)
        }
    }

}
