/*
 * Shows the user's forecast points as a drag-sortable list and handles the switch that turns the
 * current-location tab on or off. The view model's dataListLive feeds the Epoxy controller. Drag
 * moves reorder a working copy through viewModel.swapPosition, and that copy is saved on the IO
 * dispatcher when the drag ends. Turning the switch on first checks the device location setting
 * through MyLocationManager. On Android 12 or later without coarse permission, an explanatory
 * dialog comes before the PermissionsDispatcher check. The grant, denial, rationale and
 * never-ask-again callbacks each report their result to the view model.
 */
package jwa.or.jp.valnoria.contents.settings.point

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.airbnb.epoxy.EpoxyTouchHelper
import com.google.android.material.snackbar.Snackbar
import com.wada811.databinding.dataBinding

import io.reactivex.disposables.CompositeDisposable

import jwa.or.jp.valnoria.ListItemSortableForeastPointBindingModel_
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.guides.PointRegistrationGuide
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.databinding.ActivitySettingsPointRegistrationBinding
import jwa.or.jp.valnoria.model.MyLocationManager
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions

import timber.log.Timber

/**
 * With this annotation, PermissionsDispatcher generates the WithPermissionCheck functions and the
 * two-argument onRequestPermissionsResult overload that this class calls.
 */
@RuntimePermissions
class ForecastPointRegistrationActivity :
    AppCompatActivity(R.layout.activity_settings_point_registration) {

    // region fields

    val compositeDisposable = CompositeDisposable()

    val binding: ActivitySettingsPointRegistrationBinding by dataBinding()

    /**
     * Scoped to this activity, so the same view model instance survives configuration changes.
     */
    val viewModel: ForecastPointRegistrationViewModel by viewModels()

    /**
     * Receives each emission of dataListLive through setData, and its adapter is attached to the
     * RecyclerView in setupEpoxy.
     */
    private val epoxyController = ForecastPointEpoxyController()

    /**
     * Kept in a field so that a rationale dialog from an earlier request can be dismissed before a
     * new one is shown.
     */
    private var appLocationPermissionDialog: AlertDialog? = null

    // endregion

    private fun setup() {
      // Binding the view model comes first so that the data-bound switch state exists before the
      // click listener reads it.
      setupViewModel()
      setupActionBar()
      setupLocationPermissionSwitch()
      setupEpoxy()
    }

    private fun setupViewModel() {
      binding.viewModel = viewModel
    }

    private fun setupActionBar() {
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupLocationPermissionSwitch() {

      // Captured by the click listener's closure, so it outlives a single click and lets an
      // earlier device-location dialog be dismissed before another opens.
      var deviceLocationPermissionDialog: AlertDialog? = null

      binding.showCurrentLocationTabSwitchButton.setOnClickListener {
        // Reads the state before the change, so true means the user is turning the tab off; if the
        // value is null, the click is ignored and no analytics event is sent.
        val isChecked = viewModel.isShowCurrentLocationTabLive.value ?: return@setOnClickListener

        Timber.d("setupLocationPermissionSwitch() setOnClickListener isChecked = $isChecked")

        FirebaseManager.getInstance().sendSelectContentsEvent(
          SelectContentParams.MENU_SETTING_POINT_CURRENT_TAB_SWITCH,
          bundleOf(
            SelectContentParams.MENU_SETTING_POINT_CURRENT_TAB_SWITCH.param2Key to if (isChecked) "true -> false" else "false -> true"
          )
        )

        // Only turning the tab on needs the location checks; turning it off goes straight to
        // onCurrentLocationSwitchOff.
        if (!isChecked) {

          // The location status check runs only while the activity is resumed, and it suspends
          // until then.
          lifecycleScope.launchWhenResumed {

            val status = MyLocationManager.isEnableLocation(
              this@ForecastPointRegistrationActivity,
              "${this@ForecastPointRegistrationActivity.javaClass.simpleName}#setupLocationPermissionSwitch"
            )

            // isEnableLocation is a nullable Boolean, so true, false and null each take a separate
            // branch.
            when (status.isEnableLocation) {

              true -> { // 端末の位置情報権限が許可されている
                Timber.d("setupLocationPermissionRequestButton() it.isEnableLocation = ${status.isEnableLocation}")

                // permissions dispatcherを実行する
                if (isAndroid12OrHigher() &&
                    ActivityCompat.checkSelfPermission(
                      this@ForecastPointRegistrationActivity,
                      android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                  // The permission check runs only when the positive button is pressed, so the
                  // user sees the approximate-location explanation before the system prompt.
                  DialogFactory().create(this@ForecastPointRegistrationActivity, DialogFactory.DialogType.DEFAULT)
                    .setPositiveButton(R.string.settings_point_current_location_permission_request_approximate_location_information_positive_button_text) { _, _ ->
                      onLocationPermissionSwitchCheckedWithPermissionCheck()
                    }
                    .setMessage(R.string.settings_point_current_location_permission_request_approximate_location_information_dialog_message_text)
                    .show()
                } else {
                  // Below Android 12, or when coarse permission is already granted, the generated
                  // check for fine and coarse location runs at once.
                  onLocationPermissionSwitchCheckedWithPermissionCheck()
                }
              }

              false -> { // 端末の位置情報権限が許可されていない
                Timber.d("setupLocationPermissionRequestButton() it.isEnableLocation = ${status.isEnableLocation}")

                deviceLocationPermissionDialog?.let {
                  if (it.isShowing) {
                    it.dismiss()
                  }
                  // Clearing the reference also keeps the next click from dismissing a dialog that
                  // has already closed.
                  deviceLocationPermissionDialog = null
                }

                // 端末の位置情報権限リクエストダイアログを表示する
                deviceLocationPermissionDialog = DialogFactory().create(
                  this@ForecastPointRegistrationActivity,
                  type = DialogFactory.DialogType.REQUEST_DEVICE_LOCATION_PERMISSION,
                  onNegativeButtonClickListener = {
                    viewModel.onCurrentLocationSwitchOff()
                  }).show()
              }

              null -> { // 不明で取得できない
                Timber.d("setupLocationPermissionRequestButton() it.isEnableLocation == null")

                // The action's lambda is empty, so the button only closes the snackbar; the switch
                // is then turned off.
                Snackbar.make(binding.root, "位置情報権限設定の取得に失敗しました.", Snackbar.LENGTH_LONG)
                  .setAction("はい") {}
                  .show()

                viewModel.onCurrentLocationSwitchOff()
              }
            }
          }

        } else {
          viewModel.onCurrentLocationSwitchOff()
        }
      }
    }

    private fun setupEpoxy() {

      // The observer is tied to this activity's lifecycle; each new list replaces the controller's
      // data in full.
      viewModel.dataListLive.observe(this) {
        Timber.d("setupEpoxy() データが更新されました --------------------------------")
        it.forEach { data ->
          Timber.d("setupEpoxy() viewModel.dataListLive.observe ${data.data.name}")
        }
        Timber.d("setupEpoxy() データが更新されました --------------------------------")

        epoxyController.setData(it)
      }

      binding.recyclerView.adapter = epoxyController.adapter

      // Dragging is limited to vertical moves of ListItemSortableForeastPointBindingModel_ rows;
      // other model types cannot be picked up.
      EpoxyTouchHelper
        .initDragging(epoxyController)
        .withRecyclerView(binding.recyclerView)
        .forVerticalList()
        .withTarget(ListItemSortableForeastPointBindingModel_::class.java)
        .andCallbacks(object :
          EpoxyTouchHelper.DragCallbacks<ListItemSortableForeastPointBindingModel_>() {

          // Holds a working copy of the list for one drag gesture. It is seeded on the first move,
          // reordered on every move, then saved and replaced when the drag ends.
          var tmpList = mutableListOf<ForecastPointRegistrationViewModel.ForecastPointViewData>()

          override fun onModelMoved(
            fromPosition: Int,
            toPosition: Int,
            modelBeingMoved: ListItemSortableForeastPointBindingModel_?,
            itemView: View?
          ) {
            // Seeds only on the first move of a gesture, wrapping each item's data in a new
            // ForecastPointViewData. For example, live data [A, B, C] becomes a working list of
            // fresh wrappers for A, B and C.
            if (tmpList.size == 0) {
              viewModel.dataListLive.value?.let {
                tmpList.addAll(it.map { viewData -> viewData.data }
                  .map { data -> ForecastPointRegistrationViewModel.ForecastPointViewData(data) }
                )
              }
            }

            // Called for each move reported during the drag, so the working list follows the
            // on-screen order step by step.
            viewModel.swapPosition(tmpList, fromPosition, toPosition)
          }

          override fun clearView(
            model: ListItemSortableForeastPointBindingModel_?,
            itemView: View?
          ) {
            super.clearView(model, itemView)

            // The working list is handed over on the main thread and replaced, not cleared: the
            // live data holds this instance, and the next drag reseeds from it.
            val sortedList = tmpList
            tmpList = mutableListOf()

            // The save waits until the activity is resumed, then runs on the IO dispatcher to keep
            // storage work off the main thread.
            lifecycleScope.launchWhenResumed {
              withContext(Dispatchers.IO) {
                viewModel.saveSortOrder(sortedList)
              }
            }
          }
        })
    }

    override fun onStart() {
      super.onStart()
    }

    override fun onStop() {
      super.onStop()
    }

    override fun onDestroy() {
      // Disposes pending subscriptions before the activity is torn down; clear keeps the container
      // usable.
      compositeDisposable.clear()
      super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // setup needs the layout already inflated by the constructor's layout argument, so it runs
      // after super.onCreate.
      setup()
    }

    override fun onResume() {
      super.onResume()
      // Runs on every resume, so the view model refresh and the list-open analytics event repeat
      // each time the screen returns.
      viewModel.onResume()
      FirebaseManager.getInstance().sendEvent(FirebaseEvents.OPEN_POINT_LIST)

      lifecycleScope.launchWhenResumed {
        try {
          // Any throwable from the guide is logged and swallowed, so a guide failure cannot crash
          // the resume.
          PointRegistrationGuide.startStep4IfConditionsWasMet(this@ForecastPointRegistrationActivity, binding, 800L)
        } catch (t: Throwable) {
          Timber.e(t, "onResume(): Point Guide Step4")
        }
      }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)

      when (requestCode) {
        // resultCode is ignored, and the device location status is read again. Unlike the switch
        // path, false reports a permission denial instead of showing a dialog, and null turns the
        // switch off.
        1 -> {
          lifecycleScope.launchWhenResumed {
            val status = MyLocationManager.isEnableLocation(
              this@ForecastPointRegistrationActivity,
              "${this@ForecastPointRegistrationActivity.javaClass.simpleName}#onActivityResult"
            )

            when (status.isEnableLocation) {

              true -> {
                // permissions dispatcherを実行する
                if (isAndroid12OrHigher() &&
                    ActivityCompat.checkSelfPermission(
                      this@ForecastPointRegistrationActivity,
                      android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                  DialogFactory().create(this@ForecastPointRegistrationActivity, DialogFactory.DialogType.DEFAULT)
                    .setPositiveButton(R.string.settings_point_current_location_permission_request_approximate_location_information_positive_button_text) { _, _ ->
                      onLocationPermissionSwitchCheckedWithPermissionCheck()
                    }
                    .setMessage(R.string.settings_point_current_location_permission_request_approximate_location_information_dialog_message_text)
                    .show()
                } else {
                  onLocationPermissionSwitchCheckedWithPermissionCheck()
                }
              }

              false -> {
                viewModel.onLocationPermissionDenied()
              }

              else -> {
                viewModel.onCurrentLocationSwitchOff()
              }
            }
          }
        }
      }
    }

    /**
     * Regaining focus, such as after a dialog or another screen closes, refreshes the switch from
     * the current location status.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
      super.onWindowFocusChanged(hasFocus)

      Timber.d("onWindowFocusChanged() hasFocus = $hasFocus")

      if (hasFocus) {
        lifecycleScope.launchWhenResumed {
          viewModel.updateCurrentLocationSwitchStatus(this@ForecastPointRegistrationActivity)
        }
      }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
      // The toolbar up arrow sends its analytics event, then closes the screen and consumes the
      // selection.
      if (item.itemId == android.R.id.home) {
        FirebaseManager.getInstance()
          .sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_BACK_BUTTON)
        this.finish()
        return true
      }
      return super.onOptionsItemSelected(item)
    }

    /**
     * The back key closes the screen. Returning true consumes the event; other keys keep their
     * normal handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        this.finish()
        return true
      }
      return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
      requestCode: Int,
      permissions: Array<out String>,
      grantResults: IntArray
    ) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
      // Hands the result to the generated dispatcher, which calls the matching annotated method
      // below.
      onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * Runs only when both fine and coarse location are granted, either right away or after the
     * system prompt.
     */
    fun onLocationPermissionSwitchChecked() {
      viewModel.onArrowShowingCurrentLocationTab()
    }

    /**
     * Used as a fallback when only approximate location is granted on Android 12 or later, which
     * is still enough to show the current-location tab.
     */
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onCoarseLocationPermissionSwitchChecked() {
      viewModel.onArrowShowingCurrentLocationTab()
    }

    @OnPermissionDenied(
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * If the user granted only approximate location, the coarse-only check runs; that permission
     * is already held, so the tab is enabled without a new prompt.
     */
    fun onLocationPermissionDenied() {

      if (isAccessCoarseLocationGranted()) {
        onCoarseLocationPermissionSwitchCheckedWithPermissionCheck()
        return
      }

      viewModel.onLocationPermissionDenied()
    }

    @OnShowRationale(
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * The dialog cannot be cancelled, so the request ends only through proceed or cancel; any
     * earlier rationale dialog is closed first.
     */
    fun onShowRationale4Location(request: PermissionRequest) {

      appLocationPermissionDialog?.let {
        if (it.isShowing) {
          it.dismiss()
        }
        appLocationPermissionDialog = null
      }

      appLocationPermissionDialog =
        DialogFactory()
          .create(this@ForecastPointRegistrationActivity, DialogFactory.DialogType.DEFAULT)
          .setMessage(R.string.settings_point_current_location_switch_dialog_message)
          .setCancelable(false)
          .setPositiveButton(R.string.settings_point_current_location_switch_dialog_positive_text) { _, _ ->
            request.proceed()
          }
          .setNegativeButton(R.string.settings_point_current_location_switch_dialog_negative_text) { _, _ ->
            request.cancel()
          }
          .show()
    }

    @OnNeverAskAgain(
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * Unless approximate location is held, the denial is reported and a dialog opens that leads to
     * the app's system settings, since the system will not prompt again.
     */
    fun onNeverAskAgainLocationPermission() {

      if (isAccessCoarseLocationGranted()) {
        onCoarseLocationPermissionSwitchCheckedWithPermissionCheck()
        return
      }

      viewModel.onLocationPermissionDenied()
      DialogFactory().create(this, DialogFactory.DialogType.OPEN_OS_APP_SETTINGS)
        .setMessage(R.string.settings_point_current_location_permission_request_never_ask_again_dialog_message_text)
        .show()
    }

    private fun isAccessCoarseLocationGranted(): Boolean {
      // Below Android 12 this always returns false, so a denial or never-ask-again result there
      // always falls through to the denied handling.
      if (!isAndroid12OrHigher()) return false

      return PermissionUtils.hasSelfPermissions(
        this,
        android.Manifest.permission.ACCESS_COARSE_LOCATION
      )
    }

    private fun isAndroid12OrHigher(): Boolean {
      // VERSION_CODES.S is API level 31, which is Android 12.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }
  }
