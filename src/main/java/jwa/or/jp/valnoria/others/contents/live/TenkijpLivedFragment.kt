/*
 * Shows a pull-to-refresh list of live items for one point as a Compose screen, and routes taps to
 * a nearby-point screen or a radar screen. The point comes in through navigation arguments and is
 * handed to LivedViewModelFactory, which builds TenkijpLivedViewModel with URL and label strings
 * and a repository. onCreateView resolves colour resources into the view model, and it registers a
 * listener whose results replace the selected point. It then returns a ComposeView. ScreenContent
 * collects the view model's items, selected point and refreshing flows, and it draws one
 * composable per LiveItem subtype. Analytics events are sent on resume, on close and before each
 * navigation.
 */
package jwa.or.jp.valnoria.others.contents.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppBar
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.data.AmedasPointData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.TenkijpLivedDataRepositoryImpl
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.isCurrentDestination
import resources.ResourceUtils

class TenkijpLivedFragment : Fragment() {

    /**
     * The arguments are read lazily. The view model factory below reads navArgs.pointData, so the
     * arguments must be present when viewModel is first accessed.
     */
    private val navArgs: LivedFragmentArgs by navArgs()

    /**
     * The factoryProducer runs only when the fragment-scoped view model is first created. It
     * passes the argument point twice: as PointData, and as an AmedasPointData copied field by
     * field from the same prefId, prefName, amedasCode and amedasName.
     */
    private val viewModel: TenkijpLivedViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            LivedViewModelFactory(this, navArgs.pointData, navArgs.pointData.let { AmedasPointData(it.prefId, it.prefName, it.amedasCode, it.amedasName) })
        }
    )

    /**
     * This is assigned in onCreateView. onCloseClicked, navigateToNear and navigateToRadar all use
     * it, so they must not run before the view is created.
     */
    private lateinit var navController: NavController

    companion object

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        navController = findNavController()
        // Colours are resolved through requireContext on every onCreateView. This is six level
        // colours, one transparent colour and five sub colours, twelve in all.
        val colorLevel1 = ResourceUtils.getColor(R.color.live_level_1, requireContext())
        val colorLevel2 = ResourceUtils.getColor(R.color.live_level_2, requireContext())
        val colorLevel3 = ResourceUtils.getColor(R.color.live_level_3, requireContext())
        val colorLevel4 = ResourceUtils.getColor(R.color.live_level_4, requireContext())
        val colorLevel5 = ResourceUtils.getColor(R.color.live_level_5, requireContext())
        val colorLevel6 = ResourceUtils.getColor(R.color.live_level_6, requireContext())
        val colorTransparent = ResourceUtils.getColor(android.R.color.transparent, requireContext())
        val subColorLevel1 = ResourceUtils.getColor(R.color.live_level_1_sub, requireContext())
        val subColorLevel2 = ResourceUtils.getColor(R.color.live_level_2_sub, requireContext())
        val subColorLevel3 = ResourceUtils.getColor(R.color.live_level_3_sub, requireContext())
        val subColorLevel4 = ResourceUtils.getColor(R.color.live_level_4_sub, requireContext())
        val subColorLevel5 = ResourceUtils.getColor(R.color.live_level_5_sub, requireContext())

        // setColors takes its arguments by position, so this order of level 1 to 6, transparent,
        // then sub 1 to 5 must match its parameter list. A recreated view pushes the colours
        // again.
        viewModel.setColors(
            colorLevel1,
            colorLevel2,
            colorLevel3,
            colorLevel4,
            colorLevel5,
            colorLevel6,
            colorTransparent,
            subColorLevel1,
            subColorLevel2,
            subColorLevel3,
            subColorLevel4,
            subColorLevel5,
        )

        // A result posted under this key is passed to handleResult. Registering again on a later
        // onCreateView replaces the earlier listener for the same key.
        setFragmentResultListener("result_key.live_near_fragment") { _, bundle ->
            handleResult(bundle)
        }

        // The fragment's whole view is this ComposeView. ScreenContent is wrapped in AppTheme so
        // the MaterialTheme colours used below come from it.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ScreenContent()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This is sent on every resume, so it also fires when returning from the near or radar
        // screens.
        FirebaseManager.getInstance().sendEvent(FirebaseEvents.OPEN_LIVE)
    }

    /** 閉じるボタン押下 */
    private fun onCloseClicked() {
        FirebaseManager.getInstance()
            .sendSelectContentsEvent(SelectContentParams.LIVE_CLOSE_BUTTON)

        navController.navigateUp()
    }

    /** 周辺画面_地点選択結果 */
    private fun handleResult(bundle: Bundle) {
        // getInt gives 0 for a missing key and the string defaults are empty. A bundle without
        // these keys therefore sets a point with code 0 and blank names, unchecked.
        val amedasCode = bundle.getInt("key.AMEDAS_CODE")
        val amedasName = bundle.getString("key.AMEDAS_NAME", "")
        val prefId = bundle.getInt("key.MAP_PREF_ID")
        val prefName = bundle.getString("key.MAP_PREF_NAME", "")
        viewModel.setPoint(AmedasPointData(prefId, prefName, amedasCode, amedasName))
    }

    /** 周辺画面へ遷移 */
    private fun navigateToNear(item: TenkijpLivedViewModel.PointState) {
        // The event is sent before the destination check, so it is recorded even when no
        // navigation follows.
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_NEAR_BUTTON)
        val pointData = item.amedasPointData
        if (navController.isCurrentDestination(R.id.tenkijp_live_fragment)) {
            // Only the AMeDAS code of the selected point is passed to the near screen.
            val action = LivedFragmentDirections.actionNear(pointData.amedasCode)
            navController.navigate(action)
        }
    }

    /** レーダー画像クリック時 */
    private fun navigateToRadar(
        item: TenkijpLivedViewModel.PointState,
        type: TenkijpLivedViewModel.eRadarImageType
    ) {

        // A non-positive area or prefecture code ends the call before any event or navigation. For
        // example, areaCode 0 with prefCode 13 does nothing.
        if (item.areaCode <= 0 || item.prefCode <= 0) {
            return
        }

        // Each of the three handled types sends its own thumbnail event. Any other value sends
        // nothing but still goes on to navigation.
        when (type) {
            TenkijpLivedViewModel.eRadarImageType.Japan -> {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.LIVE_THUMBNAIL_JAPAN)
            }

            TenkijpLivedViewModel.eRadarImageType.Area -> {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.LIVE_THUMBNAIL_AREA)
            }

            TenkijpLivedViewModel.eRadarImageType.Pref -> {
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.LIVE_THUMBNAIL_PREF)
            }

            else -> {
            }
        }

        // The action carries both names, the image type and both codes. It is built before the
        // check, but it is used only if this fragment is still the current destination.
        val action =
            LivedFragmentDirections.actionRadar(item.areaName, item.prefName, type, item.areaCode, item.prefCode)
        if (navController.isCurrentDestination(R.id.tenkijp_live_fragment)) {
            navController.navigate(action)
        }
    }

    /** コンテンツ部分 */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun ScreenContent() {
        // items is collected with an explicit empty initial value, while selected and refreshing
        // are read from their current state values.
        val items by viewModel.items.collectAsState(initial = emptyList())
        val selected by viewModel.selected.collectAsState()
        val refreshing by viewModel.refreshing.collectAsState()

        // A pull calls viewModel.onRefresh, and the collected refreshing flag drives both this
        // state and the indicator below.
        val pullRefreshState = rememberPullRefreshState(refreshing, { viewModel.onRefresh() })

        Scaffold(
            topBar = { TopBarContent(selected) }
        ) {
            Box(modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
            ) {

                // The spinner is shown whenever the list is empty. An empty load result therefore
                // keeps the spinner on screen, drawn above the empty LazyColumn.
                if(items.isEmpty()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }

                LazyColumn(
                    modifier = Modifier.padding(it)
                ) {
                    // With key null, rows are identified by position only, so inserting or
                    // removing items shifts state between rows.
                    items(
                        count = items.size,
                        key = null
                    ) { index ->
                        when (val item = items[index]) {
                            is LiveItem.Radar -> {
                                // The click uses the selected point captured at composition, and
                                // navigateToRadar applies its code checks to it.
                                RadarItem(
                                    item.japanImageUrl,
                                    item.areaImageUrl,
                                    item.prefImageUrl,
                                    onClick = { radarImageType ->
                                        navigateToRadar(selected, radarImageType)
                                    }
                                )
                            }

                            is LiveItem.Section -> {
                                SectionItem(item.title)
                            }

                            is LiveItem.Recent -> {
                                RecentItem(
                                    item.data.recentData,
                                    item.data.extreme
                                )
                            }

                            is LiveItem.Header -> {
                                HeaderItem(item.data)
                            }

                            is LiveItem.Banner -> {
                                BannerItem(item.data)
                            }

                            is LiveItem.Divider -> {
                                // DividerItem receives the whole item rather than a data field.
                                DividerItem(item)
                            }

                            else -> {

                            }
                        }
                    }
                }

                // The indicator is drawn after the list so it sits on top of it at the top centre.
                PullRefreshIndicator(
                    refreshing = refreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    }

    /** 上部バー */
    @Composable
    private fun TopBarContent(selected: TenkijpLivedViewModel.PointState) {
        // This remembered flag removes the app bar once close is tapped, so the close action
        // cannot be fired twice while navigateUp is in progress.
        var isClosed by remember {
            mutableStateOf(false)
        }

        if (!isClosed) {
            val amedasPointData = selected.amedasPointData
            // For an amedasName of "A", the title is "実況(A)".
            val title = "実況(${amedasPointData.amedasName})"
            AppBarContent(
                title = title,
                onClose = {
                    isClosed = true
                    onCloseClicked()
                }
            )
        }
    }


    /** アプリバー部分 */
    @Composable
    private fun AppBarContent(title: String, onClose: () -> Unit) {
        AppBar(
            title = title,
            actions = {
                IconButton(
                    onClick = {
                        navigateToNear(viewModel.selected.value)
                    }
                ) {
                    Icon(imageVector = Icons.Filled.Place, contentDescription = null)
                }
            },
            closeIconClick = onClose
        )
    }

    /**
     * This factory builds the screen's view model from the argument point (data) and its
     * AmedasPointData copy (data1), plus strings and a repository resolved from the fragment.
     */
    class LivedViewModelFactory(
        private val fragment: Fragment,
        private val data: PointData,
        private val data1: AmedasPointData
    ): ViewModelProvider.Factory{
        /**
         * modelClass is ignored: a TenkijpLivedViewModel is always built and cast to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // requireActivity and getString need the fragment to be attached. This holds because
            // the factory runs on first viewModel access inside onCreateView.
            val application = fragment.requireActivity().application
            val japanImageUrl = fragment.getString(R.string.image_url_live_japan_detail)
            val areaImageUrl = fragment.getString(R.string.image_url_live_area)
            val prefImageUrl = fragment.getString(R.string.image_url_live_pref)
            val tenMinutesHeader = fragment.getString(R.string.label_live_section_header_ten_minutes)
            val oneHourHeader = fragment.getString(R.string.label_live_section_header_one_hour)
            // A new repository is created for each view model instance, using the activity's
            // application.
            val dataSource =
                TenkijpLivedDataRepositoryImpl(fragment.requireActivity().application)
            return TenkijpLivedViewModel(
                application,
                data,
                data1,
                japanImageUrl,
                areaImageUrl,
                prefImageUrl,
                tenMinutesHeader,
                oneHourHeader,
                dataSource
            ) as T
        }
    }
}
