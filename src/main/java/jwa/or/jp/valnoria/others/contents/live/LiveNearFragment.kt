/*
 * Shows observation points near the amedas code given in the navigation arguments, and returns the
 * chosen point to the previous destination. The view model is built lazily by
 * LiveNearViewModelFactory. The Compose screen reports taps to onItemClicked, which stores the
 * point as a fragment result and then navigates up.
 */
package jwa.or.jp.valnoria.others.contents.live

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.LiveNearData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.LiveNearDataRepositoryImpl

/**
 * 近くのアメダス地点を表示し、選択した地点を遷移元に返すフラグメント
 */
class LiveNearFragment : Fragment() {

    companion object

    // Navigation引数
    private val args: LiveNearArgs by navArgs()

    /**
     * This runs on first access to viewModel, during composition. A code below 1, such as 0, pops
     * this fragment, but the factory is still built with that code.
     */
    private val viewModel by viewModels<LiveNearViewModel> {
        // 引数チェック
        val amedasCode = args.amedasCode
        if (amedasCode < 1) {
            findNavController().popBackStack()
        }
        LiveNearViewModelFactory(requireActivity().application, amedasCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The screen gets this fragment and the view model, and its click callback is
                    // the only route into onItemClicked.
                    LiveNearScreen(this@LiveNearFragment, viewModel = viewModel) { data ->
                        onItemClicked(data)
                    }
                }
            }
        }
    }

    /**
     * 遷移元に選択した地点のデータを返す
     */
    private fun onItemClicked(data: LiveNearData.NearAmedasPointData) {
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.LIVE_NEAR_CELL)

        // The analytics event above is sent on every tap, but a point whose code is 0 or below
        // returns nothing and leaves this screen open.
        if (data.amedasCode > 0) {
            val result = Bundle().apply {
                putString("key.FROM", "LiveNearActivity")
                putInt("key.RESPONSE_CODE", 1120)
                putInt("key.AMEDAS_CODE", data.amedasCode)
                putString("key.AMEDAS_NAME", data.amedasName)
                putInt("key.MAP_PREF_ID", data.prefId)
                putString("key.MAP_PREF_NAME", data.prefName)
            }
            // The receiver must listen under this same request key and read the key.* entries set
            // above.
            setFragmentResult("result_key.live_near_fragment", result)

            // The result is stored before navigating up, so the previous destination gets it when
            // it starts again.
            findNavController().navigateUp()
        }
    }

    /**
     * LiveNear用生成処理
     */
    class LiveNearViewModelFactory(
        private val application: Application,
        private val amedasCode: Int
    ): ViewModelProvider.Factory {
        /**
         * This ignores modelClass and always builds a LiveNearViewModel. Because the cast is
         * unchecked, a request for any other class is not caught here.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LiveNearViewModel(amedasCode, LiveNearDataRepositoryImpl(application)) as T
        }
    }

}
