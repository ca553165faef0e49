/*
 * Tutorial page that asks the user for location access and then moves the parent tutorial pager to
 * its next page. A button tap first asks MyLocationManager whether location is enabled. Depending
 * on the answer, it explains approximate location on Android 12 and up, starts the
 * ACCESS_FINE_LOCATION check, shows the device-location dialog, or reports that the check failed.
 * Permission outcomes come back through onRequestPermissionsResult to the annotated handlers. A
 * grant, or a fine-location refusal while coarse access is held on Android 12+, records success in
 * the view model and advances the page; other refusals record denial or point to the OS app
 * settings.
 */
package jwa.or.jp.valnoria.contents.tutorial

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.wada811.databinding.dataBinding

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.databinding.FragmentTutorialAboutCurrentLocationBinding
import jwa.or.jp.valnoria.model.MyLocationManager
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions

import timber.log.Timber

@RuntimePermissions
class AboutCurrentLocationTutorialPageFragment : Fragment(R.layout.fragment_tutorial_about_current_location) {
    companion object {
        //region Static Methods
        fun newInstance(): AboutCurrentLocationTutorialPageFragment {
            return AboutCurrentLocationTutorialPageFragment()
        }
        //endregion
    }

    /**
     * Bound to the layout passed to the Fragment constructor, so it is only read once the view
     * exists, which is why setup runs from onViewCreated.
     */
    private val binding: FragmentTutorialAboutCurrentLocationBinding by dataBinding()
    /**
     * Scoped to this fragment; it receives onLocationPermissionArrowed or
     * onLocationPermissionDenied as the outcome of the request.
     */
    private val viewModel: AboutCurrentLocationTutorialPageViewModel by viewModels()

    //region Initialize
    private fun setup() {
        setupViewModel()
        setupLocationPermissionRequestButton()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupLocationPermissionRequestButton() {
        binding.locationPermissionRequestButton.setOnClickListener {
            Timber.d("setupLocationPermissionRequestButton() clicked locationPermissionRequestButton")
            // Sent on every tap, before the location check, so the event is counted even when the
            // coroutine below never gets to run.
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TUTORIAL_LOCATION_PERMISSION_REQUEST_BUTTON)

            // launchWhenResumed runs the block only while the fragment is at least resumed, so
            // requireContext and requireActivity below have a live host, and the job is dropped
            // when the lifecycle is destroyed.
            this@AboutCurrentLocationTutorialPageFragment.lifecycleScope.launchWhenResumed {
                val isEnableLocationResult =
                    MyLocationManager.isEnableLocation(requireContext(), "${this@AboutCurrentLocationTutorialPageFragment::class.java.simpleName}.setupLocationPermissionRequestButton() locationPermissionRequestButton.setOnClickListener")
                // Three outcomes: true goes on to the permission request, false shows the
                // REQUEST_DEVICE_LOCATION_PERMISSION dialog, and null means the check itself
                // failed and shows a Snackbar.
                isEnableLocationResult.isEnableLocation?.let {
                    Timber.d("setupLocationPermissionRequestButton() it.isEnableLocation = $it")
                    if (it) {
                        // On API 31 or higher without coarse permission, an explanatory dialog
                        // about approximate location comes first, and the request starts only from
                        // its positive button. On API 30, or when coarse access is already
                        // granted, the request starts at once.
                        if (isAndroid12OrHigher() &&
                            ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        ) {
                            DialogFactory().create(requireActivity(), DialogFactory.DialogType.DEFAULT)
                                .setPositiveButton(R.string.tutorial_location_permission_request_approximate_location_information_positive_button_text) { _, _ ->
                                    this@AboutCurrentLocationTutorialPageFragment.onLocationPermissionButtonClickedWithPermissionCheck()
                                }.setMessage(R.string.tutorial_location_permission_request_approximate_location_information_dialog_message_text)
                                .show()
                        } else {
                            // Checks ACCESS_FINE_LOCATION: if it is held,
                            // onLocationPermissionButtonClicked runs directly; otherwise the
                            // rationale is shown or the system is asked.
                            this@AboutCurrentLocationTutorialPageFragment.onLocationPermissionButtonClickedWithPermissionCheck()
                        }
                    } else {
                        // The negative button skips this tutorial step by advancing the pager; the
                        // cast requires the parent to be a TutorialDialogFragment, and any other
                        // parent, or none, throws.
                        DialogFactory().create(requireActivity(), DialogFactory.DialogType.REQUEST_DEVICE_LOCATION_PERMISSION)
                            .setNegativeButton("しない") { _, _ ->
                                (parentFragment as TutorialDialogFragment).changeNextViewPagerPage()
                            }.show()
                    }
                } ?: run {
                    Timber.d("setupLocationPermissionRequestButton() it.isEnableLocation == null")
                    // LENGTH_INDEFINITE keeps the bar on screen until its action is tapped or it
                    // is dismissed, so here the page advances only from the action.
                    Snackbar.make(binding.root, "位置情報権限設定の取得に失敗しました.", BaseTransientBottomBar.LENGTH_INDEFINITE)
                        .setAction("はい") {
                            (parentFragment as TutorialDialogFragment).changeNextViewPagerPage()
                        }.show()
                }
            }
        }
    }
    //endregion

    //region Override Methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate because both setup steps touch the binding, which
        // needs the view.
        setup()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("onActivityResult() requestCode = $requestCode resultCode = $resultCode")
        // Only request code 1 with RESULT_OK continues into the permission flow; other results for
        // code 1 only log, and other codes are ignored after the first log.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Same branching as the button path: the approximate-location dialog on Android
                // 12+ without coarse access, otherwise the fine-location check directly.
                if (isAndroid12OrHigher() &&
                    ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    DialogFactory().create(requireActivity(), DialogFactory.DialogType.DEFAULT)
                        .setPositiveButton(R.string.tutorial_location_permission_request_approximate_location_information_positive_button_text) { _, _ ->
                            this@AboutCurrentLocationTutorialPageFragment.onLocationPermissionButtonClickedWithPermissionCheck()
                        }.setMessage(R.string.tutorial_location_permission_request_approximate_location_information_dialog_message_text)
                        .show()
                } else {
                    this@AboutCurrentLocationTutorialPageFragment.onLocationPermissionButtonClickedWithPermissionCheck()
                }
            }
            Timber.d("onActivityResult() data = ${data?.extras.toString()}")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to PermissionsDispatcher, which picks the grant, denial or never-ask
        // handler; without this call none of them would run.
        this@AboutCurrentLocationTutorialPageFragment.onRequestPermissionsResult(requestCode, grantResults)
    }
    //endregion

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onLocationPermissionButtonClicked() {
        // snack bar shows.
        Snackbar.make(binding.root, R.string.tutorial_location_permission_request_arrowed_snackbar_text, BaseTransientBottomBar.LENGTH_LONG).show()

        // send events of analytics.
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_ALLOW)

        // ViewModel call
        viewModel.onLocationPermissionArrowed()

        // change view pager item
        (parentFragment as TutorialDialogFragment).changeNextViewPagerPage()
    }

    /**
     * Same steps as onLocationPermissionButtonClicked. It is reached from the two fine-location
     * refusal handlers only after isAccessCoarseLocationGranted returned true, so the check passes
     * and the page still advances on approximate access.
     */
    @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onCoarseLocationPermissionButtonClicked() {
        // snack bar shows.
        Snackbar.make(binding.root, R.string.tutorial_location_permission_request_arrowed_snackbar_text, BaseTransientBottomBar.LENGTH_LONG).show()

        // send events of analytics.
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_ALLOW)

        // ViewModel call
        viewModel.onLocationPermissionArrowed()

        // change view pager item
        (parentFragment as TutorialDialogFragment).changeNextViewPagerPage()
    }

    /**
     * Runs when the user refuses fine location, and also from the request object's cancel.
     * Example: on Android 12+ where the user chose approximate location, coarse is granted, so the
     * flow finishes as a grant; on Android 11 the helper returns false, and the denial is recorded
     * without advancing the page.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onLocationPermissionDenied() {
        if (isAccessCoarseLocationGranted()) {
            this.onCoarseLocationPermissionButtonClickedWithPermissionCheck()
        } else {
            // send events of analytics.
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_DENY)

            // ViewModel call
            viewModel.onLocationPermissionDenied()
        }
    }

    /**
     * setCancelable(false) forces a choice: the positive button's proceed requests the permission,
     * and the negative button's cancel falls into onLocationPermissionDenied. When the fragment
     * has no context, no dialog is shown and the request is left unanswered.
     */
    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun onShowRationale4Location(request: PermissionRequest) {
        context?.let {
            DialogFactory().create(requireActivity(), DialogFactory.DialogType.DEFAULT)
                .setPositiveButton(R.string.tutorial_location_permission_request_positive_button_text) { _: DialogInterface, _: Int ->
                    request.proceed()
                }.setNegativeButton(R.string.tutorial_location_permission_request_negative_button_text) { _: DialogInterface, _: Int ->
                    request.cancel()
                }.setCancelable(false)
                .setMessage(R.string.tutorial_location_permission_request_arrowed_dialog_message_text)
                .show()
        } ?: return
    }

    /**
     * With coarse access held on Android 12+, the flow still ends as a grant; otherwise the
     * OPEN_OS_APP_SETTINGS dialog is shown and the page is not advanced.
     */
    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    fun onNeverAskAgainLocationPermission() {
        if (isAccessCoarseLocationGranted()) {
            this.onCoarseLocationPermissionButtonClickedWithPermissionCheck()
        } else {
            // send events of analytics.
            FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_NEVER_ASKED)

            // OSの設定画面を表示する
            // create dialog to show setting of application on OS.
            context?.let {
                DialogFactory().create(requireActivity(), DialogFactory.DialogType.OPEN_OS_APP_SETTINGS)
                    .setMessage(R.string.tutorial_location_permission_request_never_ask_again_dialog_message_text)
                    .show()
            } ?: return
        }
    }

    //region Private Methods

    private fun isAccessCoarseLocationGranted(): Boolean {
        // Below Android 12 this returns false without checking, so on older versions the refusal
        // handlers never take the coarse path.
        if (isAndroid12OrHigher()) {
            return PermissionUtils.hasSelfPermissions(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        return false
    }

    private fun isAndroid12OrHigher(): Boolean {
        // VERSION_CODES.S is API 31, Android 12.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    //endregion
}
