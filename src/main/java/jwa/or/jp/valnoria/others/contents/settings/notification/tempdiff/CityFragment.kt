/*
 * Shows a Compose city list for the temperature-difference notification setting and sends the
 * chosen city back to the settings screen. Navigation arguments give the area and JIS codes to the
 * view model factory. A tap logs an analytics event, posts the city's JIS code as a fragment
 * result, then navigates back.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.tempdiff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

/**
 * 気温差通知・地点指定・Fragment
 */
class CityFragment:Fragment() {
    private val navArgs by navArgs<CityArgs>()
    private val viewModel by viewModels<CityViewModel> {
        // The factory lambda runs only on first access of viewModel, so navArgs must already be
        // present by then.
        CityViewModel.Factory(navArgs.areaCode, navArgs.jisCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent{
                AppTheme {
                    CityScreen(viewModel = viewModel, onCityClicked = ::onItemCityClicked)
                }
            }
        }
    }

    private fun onItemCityClicked(item: CityViewModel.ItemViewData) {
        // アナリティクスを送信する
        FirebaseManager.getInstance().sendSelectContentsEvent(
            SelectContentParams.MENU_SETTING_TEMPERATURE_DIFFERENCE_PUSH_CHANGE_CITY_CELL
        )

        // 選択されたら値を設定して前の画面に戻る
        parentFragmentManager.setFragmentResult("tempdiff/point", bundleOf("selectedJisCode" to item.city.jisCode))
        // Because inclusive is false, tempDiffSettingFragment stays on the back stack and becomes
        // current, so it can read the "tempdiff/point" result posted just above.
        findNavController().popBackStack(R.id.tempDiffSettingFragment, false)
    }
}
