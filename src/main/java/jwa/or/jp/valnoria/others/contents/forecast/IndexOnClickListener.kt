/*
 * Handles taps on one forecast index tile and picks one of three outcomes from the IndexViewData
 * it was built with. A visible, non-add tile that has a type and a URL first logs a type-specific
 * select-content event through FirebaseManager. It then opens the URL: through Navigation to an
 * in-app web view fragment when PlatformManager.isSugotoku is set, and in MyChromeCustomTab
 * otherwise. An add-button tile logs its own event and runs the supplied callback, and any other
 * tile is only logged.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import android.view.View
import androidx.navigation.findNavController
import jwa.or.jp.valnoria.appshared.platform.PlatformManager
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.others.model.data.IndexViewData
import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.util.url.UrlUtils
import timber.log.Timber

/**
 * viewData is fixed at construction and only read on each click, so each tile needs its own
 * listener; onClickIndexesAddButton defaults to a no-op lambda.
 */
class IndexOnClickListener(
    private val viewData: IndexViewData,
    private val onClickIndexesAddButton:()->Unit={}
) : View.OnClickListener {
    override fun onClick(v: View) {
        Timber.d("onClick() viewData = $viewData")
        // All four checks must pass to open a page. A tile with isAddButtonFlag true always falls
        // to the add branch, whatever its visibility. A visible, non-add tile with an empty URL
        // ends in the logging branch.
        if (viewData.isVisible && !viewData.isAddButtonFlag
            && viewData.indexType != null && viewData.url.isNotEmpty()
        ) {
            /**
             * 指数の種類に応じてトップのイベントを送信する。
             */
            when (viewData.indexType) {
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
                // none maps to null, so ?.let sends no analytics event, yet the page below still
                // opens.
                IndexesType.none -> null
            }?.let {
                FirebaseManager.getInstance().sendSelectContentsEvent(
                    it
                )
            }

            // タブを開く。
            if (PlatformManager.isSugotoku) {
                val url = viewData.url
                // The stored URL is not opened as is: it is passed to UrlUtils.replaceDomainInUrl
                // together with the web_domain string resource, and the result is handed to the
                // web view fragment.
                val domain = v.context.getString(R.string.web_domain)
                val modifiedUrl = UrlUtils.replaceDomainInUrl(url, domain)

                val action =
                    ForecastFragmentDirections.actionAnywhereToSugotokuWebViewFragment(modifiedUrl)
                // findNavController looks up from the clicked view, so the view must sit inside a
                // NavHost whose graph defines this action, or the call throws.
                v.findNavController().navigate(action)
            } else {
                MyChromeCustomTab.getInstance().launch(v.context, viewData.url)
            }
        } else if (viewData.isAddButtonFlag) {
            FirebaseManager.getInstance().sendSelectContentsEvent(
                SelectContentParams.TOP_INDEXES_ADD_BUTTON
            )
            // The add event is sent before the callback runs, so it is logged even when the caller
            // supplied no callback.
            onClickIndexesAddButton()
        } else {
            // Each condition is logged separately so the failing check can be read from the log,
            // for example an invisible tile that is not an add button.
            Timber.d("onClick() どれにも該当しない。")
            Timber.d("onClick() viewData.isVisible = ${viewData.isVisible}")
            Timber.d("onClick() viewData.isAddButtonFlag = ${viewData.isAddButtonFlag}")
            Timber.d("onClick() viewData.indexType!=null = ${viewData.indexType != null}")
            Timber.d("onClick() viewData.url.isNotEmpty() = ${viewData.url.isNotEmpty()}")
        }
    }
}
