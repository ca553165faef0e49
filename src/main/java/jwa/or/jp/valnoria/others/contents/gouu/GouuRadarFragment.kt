/*
 * Shows a rain radar screen as a Compose view, backed by a radar view model scoped to this
 * fragment and a settings view model shared across the activity. When the view is built,
 * navigation arguments set the map center and may log a push-open analytics event. Pausing turns
 * off auto refresh and stops updates. Resuming waits until the shared state marks the radar
 * visible, then logs the radar-open event and loads radar data.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.maps.model.LatLng
import jwa.or.jp.valnoria.others.SettingsViewModel
import jwa.or.jp.valnoria.others.StateHolder
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.repository.data.AmagumoRadarDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.jsoncache.JsonCacheRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.maptype.MapTypeRepositoryImpl
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class GouuRadarFragment : Fragment() {

    private val radarViewModel : RadarViewModel by viewModels {
        // The factory ignores modelClass and always builds a RadarViewModel, so the unchecked cast
        // holds only while this delegate asks for that type.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val app = requireActivity().application
                // Radar data is read through a JSON cache kept in the Room database's
                // jsonCacheDao.
                val repository = AmagumoRadarDataRepositoryImpl(
                    app,
                    JsonCacheRepositoryImpl(MyRoomDatabase.getInstance().jsonCacheDao)
                )
                return RadarViewModel(requireActivity().application, repository, MapTypeRepositoryImpl()) as T
            }
        }
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance.
     */
    private val sharedViewModel : SettingsViewModel by activityViewModels()

    private val navArgs: RadarNavArgs by navArgs()

    /**
     * <p>通知からの起動</p>
     */
    private fun sendOpenPushEvent(){
        navArgs.also { args ->
            val location = args.location?.let { LatLng(it.lat, it.lon) }
            radarViewModel.setCenter(location)
            val type = args.type
            val jiscode = args.jiscode
            val sentDatetime = args.sentDatetime
            // The event needs all three values; for example, jiscode 0, or a null type or
            // sentDatetime, sends nothing, while the map center is still set.
            if (type != null && jiscode > 0 && sentDatetime != null) {
                val params = bundleOf(
                    "type" to type,
                    "jiscode" to jiscode,
                    "sent_datetime" to sentDatetime
                )
                FirebaseManager.getInstance().sendEvent(FirebaseEvents.OPEN_PUSH, params)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, so each rebuild of the view repeats the centering and the
        // event check.
        sendOpenPushEvent()
        return ComposeView(requireContext()).also {
            it.setContent {
                AppTheme( useDarkTheme = false ) {
                    RadarScreen( sharedViewModel, radarViewModel, findNavController())
                }
            }
        }
    }

    override fun onPause() {
        // Updates are stopped inside a coroutine, and super.onPause runs after them or after a
        // logged failure.
        lifecycleScope.launch {
            kotlin.runCatching {
                radarViewModel.setAutoRefresh(false)
                radarViewModel.stopUpdates()
                super.onPause()
            }.getOrElse {
                Timber.e(it, "onPause() ")
                super.onPause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume()")
        lifecycleScope.launch {
            kotlin.runCatching {
                // Suspends until radarVisibleFlow emits true, so the analytics event and data load
                // wait while the radar is hidden.
                StateHolder.radarVisibleFlow().filter { it }.first()
                FirebaseManager.getInstance().sendEvent(FirebaseEvents.OPEN_RADAR)
                radarViewModel.loadRadarData()
            }.getOrElse {
                Timber.e(it, "onResume() ")
            }
        }
    }


}
