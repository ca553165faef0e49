/*
 * Handles taps on one cell of the forecast index list. A visible index cell with a type and a
 * non-empty URL sends an analytics event matched to its index type, then opens the URL through
 * MyChromeCustomTab. An add-button cell sends the add event and runs the caller's callback. Any
 * other cell only writes its flags to the debug log.
 */
package jwa.or.jp.valnoria.contents.forecast

import android.view.View
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.model.data.IndexViewData
import jwa.or.jp.valnoria.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import timber.log.Timber

/**
 * 指数 ＆追加 クリックリスナー.
 *
 * 指数のタップ/ 追加ボタンのタップ処理を行う。
 */
class IndexOnClickListener(
    /**タップ対象の指数データ
     * */
    private val viewData: IndexViewData,
    /** 追加ボタンのタップリスナー
     * */
    private val onClickIndexesAddButton : () -> Unit,
) : View.OnClickListener {
    /**
     * Branches are tried in order, so a cell flagged as add button never takes the index path even
     * with a type and URL, and a hidden add button still runs the callback, since visibility is
     * tested only in the first branch.
     */
    override fun onClick(v: View) {
        if (viewData.isVisible && !viewData.isAddButtonFlag
            && viewData.indexType != null && viewData.url.isNotEmpty()) {
            // ↑追加ボタンの場合は処理いらない
            // 指数種別ごとの送信イベントを選ぶ
            val indexFirebaseSendEventParams = when (viewData.indexType!!) {
                IndexesType.pollen -> SelectContentParams.TOP_INDEXES_POLLEN_BUTTON
                IndexesType.particulate_matter -> SelectContentParams.TOP_INDEXES_PM25_BUTTON
                IndexesType.heatstroke -> SelectContentParams.TOP_INDEXES_HEATSTROKE_BUTTON
                IndexesType.heat_shock -> SelectContentParams.TOP_INDEXES_HEATSHOCK_BUTTON
                IndexesType.uv_index_ranking -> SelectContentParams.TOP_INDEXES_UV_BUTTON
                IndexesType.leisure -> SelectContentParams.TOP_INDEXES_LEISURE_BUTTON
                IndexesType.self_temp -> SelectContentParams.TOP_INDEXES_SELF_TEMP_BUTTON
                IndexesType.cloth_dried -> SelectContentParams.TOP_INDEXES_CLOTH_DRIED_BUTTON
                IndexesType.throat_lozenge -> SelectContentParams.TOP_INDEXES_THROAT_LOZENGE_BUTTON
                IndexesType.starry_sky -> SelectContentParams.TOP_INDEXES_STARRY_SKY_BUTTON
                IndexesType.umbrella -> SelectContentParams.TOP_INDEXES_UMBRELLA_BUTTON
                IndexesType.odekake -> SelectContentParams.TOP_INDEXES_ODEKAKE_BUTTON
                IndexesType.carwashing -> SelectContentParams.TOP_INDEXES_CARWASHING_BUTTON
                IndexesType.dress -> SelectContentParams.TOP_INDEXES_DRESS_BUTTON
                IndexesType.sleep -> SelectContentParams.TOP_INDEXES_SLEEP_BUTTON
                IndexesType.skin_spot -> SelectContentParams.TOP_INDEXES_SKIN_SPOT_BUTTON
                IndexesType.beer -> SelectContentParams.TOP_INDEXES_BEER_BUTTON
                IndexesType.sweat -> SelectContentParams.TOP_INDEXES_SWEAT_BUTTON
                IndexesType.ice_cream -> SelectContentParams.TOP_INDEXES_ICE_CREAM_BUTTON
                IndexesType.reibo -> SelectContentParams.TOP_INDEXES_REIBO_BUTTON
                IndexesType.disinfect -> SelectContentParams.TOP_INDEXES_DISINFECT_BUTTON
                IndexesType.discomfort -> SelectContentParams.TOP_INDEXES_DISCOMFORT_INDEX_BUTTON
                IndexesType.mosquito -> SelectContentParams.TOP_INDEXES_MOSQUITO
                IndexesType.frost -> SelectContentParams.TOP_INDEXES_FROST_BUTTON
                IndexesType.cough -> SelectContentParams.TOP_INDEXES_COUGH_BUTTON
                IndexesType.quilt -> SelectContentParams.TOP_INDEXES_QUILT_BUTTON
                IndexesType.danbo -> SelectContentParams.TOP_INDEXES_DANBO_BUTTON
                IndexesType.hot_pot -> SelectContentParams.TOP_INDEXES_HOT_POT_BUTTON
                IndexesType.freezing_water -> SelectContentParams.TOP_INDEXES_FREEZING_WATER_BUTTON
                IndexesType.skin_dried -> SelectContentParams.TOP_INDEXES_SKIN_DRIED_BUTTON
                // どれにも当てはまらない場合はイベント送信しない
                IndexesType.none -> null
            }
            // Only IndexesType.none yields null, so for that type the URL still opens but no event
            // is sent.
            if (indexFirebaseSendEventParams != null) {
                FirebaseManager.instance
                    .sendSelectContentsEvent(indexFirebaseSendEventParams)
            }
            MyChromeCustomTab.instance
                .launch(v.context, viewData.url)
        } else if (viewData.isAddButtonFlag) {
            // ★ここからは「追加ボタンの場合」の処理
            FirebaseManager.instance
                .sendSelectContentsEvent(SelectContentParams.TOP_INDEXES_ADD_BUTTON)
            // What adding means is left to the caller; the callback runs only after the add event
            // is sent.
            onClickIndexesAddButton()
        } else {
            // The four values logged are exactly the conditions of the first branch, showing which
            // one failed.
            Timber.d("onClick() どれにも該当しない。")
            Timber.d("onClick() viewData.isVisible = " + viewData.isVisible)
            Timber.d("onClick() viewData.isAddButtonFlag = " + viewData.isAddButtonFlag)
            Timber.d("onClick() viewData.indexType!=null = " + (viewData.indexType != null))
            Timber.d("onClick() viewData.url.isNotEmpty() = " + viewData.url.isNotEmpty())
        }
    }
}
