/*
 * Lets the user pick a city for a forecast-days home screen widget, saves that choice and closes
 * the configuration screen. A city list from the fragment-scoped view model is collected into an
 * Epoxy controller shown with sticky headers. The click path ends in itemClickListener, which
 * writes a ForecastDaysWidgetEntity through the view model's repository on the IO dispatcher. It
 * then answers the widget host with an update intent and refreshes the widget. The widget type
 * always comes from the host activity, which must be a ForecastDaysWidgetConfigBaseActivity.
 */
package jwa.or.jp.valnoria.widget.forecastdays.settings

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import binding.dataBinding
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentWidgetForecastDaysCityBinding
import jwa.or.jp.valnoria.others.customview.dialog.MessageDialog
import jwa.or.jp.valnoria.others.customview.dialog.MessageDialog.MessageDialogType
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetEntity
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetTheme
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.widget.ResourceIds
import jwa.or.jp.valnoria.widget.forecastdays.ForecastDaysWidgetUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ForecastDaysWidgetConfigCityFragment :
    Fragment(ResourceIds.layout.fragment_widget_forecast_days_city) {

    private val binding: FragmentWidgetForecastDaysCityBinding by dataBinding()

    /**
     * Scoped to this fragment and built by a factory that receives the fragment; settingsViewModel
     * below is shared with the host activity instead.
     */
    private val cityViewModel: CitySelectionData by viewModels {
        ForecastDaysWidgetConfigCityViewModelFactory(this)
    }

    private val settingsViewModel: ForecastDaysSettingsViewModel by activityViewModels()

    private val navArgs: ForecastDaysWidgetConfigCityArgs by navArgs()

    /**
     * Lazy, so requireActivity is only called when the dialog is first used, inside the click
     * handler after the fragment is attached.
     */
    private val progressDialog by lazy {
        MessageDialog().createBuilder(
            requireActivity(),
            type = MessageDialogType.DEFAULT)
            .G("Widgetの設定中").B(false).a()

    }

    private val itemClickListener by lazy {
        ForecastDaysWidgetConfigCityItemClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * アクティビティが再開されたときに呼ばれる
     */
    override fun onResume() {
        super.onResume()
        Timber.a("onResume() ")

        activity?.run {
            // The fragment's simple class name is passed as both the screen name and the screen
            // class.
            FirebaseManager.getInstance().setCurrentScreenName(
                requireActivity().application, TAG, TAG)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar.make(binding.root, "市区町村を選択して下さい", -1)
            .X()
    }

    private fun setupViews() {
        setupEpoxy()
    }

    private fun setupEpoxy() {
        val controller = CitySelectionEpoxyController { itemClickListener }

        binding.epoxyRecyclerView
            .apply {
                // The layout manager is set before the controller so that sticky headers apply
                // from the first render.
                layoutManager = StickyHeaderLinearLayoutManager(requireActivity())
            }.run{
                setController(controller)
            }

        lifecycleScope.b {
            // Each state the flow emits replaces the controller's data as a whole.
            cityViewModel.cityListFlow.collect { state ->
                controller.setData(state)
            }
        }
    }

    // 選択された市区町村でWidgetを保存・更新して設定画面を閉じる
    internal fun itemClickListener(widgetId: Int, intent: Intent, cityId: Int, label: String) {
        lifecycleScope.launch {
            // Any exception from saving, lookup or update skips the dismiss and finish below and
            // is only logged.
            runCatching {
                // The entity is saved before the widget is notified, so the update reads the new
                // city.
                withContext(Dispatchers.IO) {
                    saveWidget(widgetId, cityId, label)
                }

                val appWidgetInfo = AppWidgetManager.getInstance(requireContext().applicationContext)
                    .getAppWidgetInfo(widgetId)

                // getAppWidgetInfo can return null, for example when the id is no longer bound;
                // the result is then left unset, but the activity still finishes.
                val componentName = appWidgetInfo?.provider

                progressDialog.show()

                if (null == componentName) {
                    Timber.c("itemClickListener componentName == null")
                } else {
                    // Targets the widget's own provider class so that the host receives an
                    // ACTION_APPWIDGET_UPDATE for exactly this one id.
                    intent.setClassName(requireContext().applicationContext.packageName,
                        componentName.className)
                    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
                    requireActivity().setResult(Activity.RESULT_OK, intent)

                    withContext(Dispatchers.IO) {
                        notifyWidgetUpdate(widgetId)
                    }
                }

                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }

                requireActivity().finish()
            }.getOrElse {
                Timber.e(it, "onItemClick() ")
            }
        }
    }

    /**
     * New widgets always start with the LIGHT theme; cityId and label come straight from the
     * clicked row.
     */
    private suspend fun saveWidget(widgetId: Int, cityId: Int, label: String) {
        // Room データベースにWidgetの設定を保存する
        cityViewModel.repository.save(ForecastDaysWidgetEntity(
            widgetId,
            ForecastDaysWidgetTheme.LIGHT,
            (requireActivity() as ForecastDaysWidgetConfigBaseActivity).widgetType,
            cityId,
            label
        ))
    }

    /**
     * The TAG-based string identifies this caller to the updater.
     */
    private suspend fun notifyWidgetUpdate(widgetId: Int) {
        ForecastDaysWidgetUpdater.updateWidget(
            requireContext().applicationContext,
            "$TAG: itemClickListener",
            widgetId,
            (requireActivity() as ForecastDaysWidgetConfigBaseActivity).widgetType)
    }

    companion object {
        private val TAG = ForecastDaysWidgetConfigCityFragment::class.java.simpleName
    }
}
