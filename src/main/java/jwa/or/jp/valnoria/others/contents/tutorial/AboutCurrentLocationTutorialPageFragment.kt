/*
 * Runs the location-permission page of a tutorial shown inside a TutorialDialogFragment. A button
 * click first checks whether device location is on, then asks for fine location through
 * PermissionsDispatcher's generated WithPermissionCheck calls. On Android 12 and higher it first
 * explains approximate location when coarse access is missing. The annotated callbacks report the
 * outcome to analytics and the view model, and on success tell the parent to turn to the next
 * pager page. Every such parent call casts parentFragment, so the fragment must be hosted by a
 * TutorialDialogFragment.
 */
package jwa.or.jp.valnoria.others.contents.tutorial

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE
import com.google.android.material.snackbar.Snackbar.LENGTH_LONG
import com.wada811.databinding.dataBinding

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.others.databinding.FragmentTutorialAboutCurrentLocationBinding
import jwa.or.jp.valnoria.others.model.MyLocationManager
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions

import timber.log.Timber

/**
 * The annotation makes PermissionsDispatcher generate the WithPermissionCheck functions and the
 * two-argument onRequestPermissionsResult used below, all routed to the annotated methods.
 */
@RuntimePermissions
class AboutCurrentLocationTutorialPageFragment :
    Fragment(R.layout.fragment_tutorial_about_current_location) {

    /**
     * Bound to the view through the layout passed to the Fragment constructor, so it is only
     * usable between onViewCreated and onDestroyView.
     */
    internal val binding: FragmentTutorialAboutCurrentLocationBinding by dataBinding()
    private val viewModel: AboutCurrentLocationTutorialPageViewModel by viewModels()

    companion object {
        fun newInstance(): AboutCurrentLocationTutorialPageFragment {
            return AboutCurrentLocationTutorialPageFragment()
        }
    }

    /**
     * Called once per view creation from onViewCreated; the view model is bound before the click
     * listener is set.
     */
    private fun setup() {
        setupViewModel()
        setupLocationPermissionRequestButton()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupLocationPermissionRequestButton() {
        binding.locationPermissionRequestButton.setOnClickListener {
            Timber.d(
                "setupLocationPermissionRequestButton() " +
                        "clicked locationPermissionRequestButton"
            )
            FirebaseManager
                .getInstance()
                .sendSelectContentsEvent(SelectContentParams.TUTORIAL_LOCATION_PERMISSION_REQUEST_BUTTON)

            // The block runs only while the fragment is at least resumed, so the check and any
            // dialog or snackbar never start against a stopped view. A null result means the
            // location setting could not be read, true means location is on, and false means it is
            // off.
            lifecycleScope.launchWhenResumed {
                MyLocationManager.isEnableLocation(
                    requireContext(),
                    "AboutCurrentLocationTutorialPageFragment.setupLocationPermissionRequestButton() locationPermissionRequestButton.setOnClickListener"
                )?.let {
                    Timber.d("setupLocationPermissionRequestButton() it.isEnableLocation = $it")
                    if (it) {
                        // Below Android 12, or when coarse access is already held, the
                        // fine-location request goes straight out. Otherwise an explanatory dialog
                        // comes first, and its positive button starts the same request.
                        if (isAndroid12OrHigher() &&
                            ActivityCompat.checkSelfPermission(
                                requireActivity(),
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED) {
                            val factory = DialogFactory()
                            factory.create(requireActivity(), DialogFactory.DialogType.DEFAULT)
                                .setPositiveButton(R.string.tutorial_location_permission_request_approximate_location_information_positive_button_text) { _, _ ->
                                    onLocationPermissionButtonClickedWithPermissionCheck()
                                }
                                .setMessage(R.string.tutorial_location_permission_request_approximate_location_information_dialog_message_text)
                                .show()
                        } else {
                            onLocationPermissionButtonClickedWithPermissionCheck()
                        }
                    } else {
                        // With location off, this dialog type is shown, and its negative button
                        // skips the page without asking for permission.
                        val factory = DialogFactory()
                        factory.create(
                            requireActivity(),
                            DialogFactory.DialogType.REQUEST_DEVICE_LOCATION_PERMISSION
                        )
                            .setNegativeButton("しない") { _, _ ->
                                (parentFragment as TutorialDialogFragment).changeNextViewPagerPage()
                            }
                            .show()
                    }
                } ?: run {
                    Timber.d("setupLocationPermissionRequestButton() it.isEnableLocation == null")
                    // The snackbar stays until dismissed, and its action advances the pager so the
                    // tutorial can still go on when the state is unknown.
                    Snackbar.make(binding.root, "位置情報権限設定の取得に失敗しました.", LENGTH_INDEFINITE)
                        .setAction("はい") {
                            (parentFragment as TutorialDialogFragment)
                                .changeNextViewPagerPage()
                        }
                        .show()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only request code 1 with RESULT_OK repeats the click path's permission branch. Any other
     * result is logged and ignored, so the page stays as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("onActivityResult() requestCode = $requestCode resultCode = $resultCode")
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (isAndroid12OrHigher() &&
                        ActivityCompat.checkSelfPermission(
                            requireActivity(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED) {
                        val factory = DialogFactory()
                        factory.create(requireActivity(), DialogFactory.DialogType.DEFAULT)
                            .setPositiveButton(R.string.tutorial_location_permission_request_approximate_location_information_positive_button_text) { _, _ ->
                                onLocationPermissionButtonClickedWithPermissionCheck()
                            }
                            .setMessage(R.string.tutorial_location_permission_request_approximate_location_information_dialog_message_text)
                            .show()
                    } else {
                        onLocationPermissionButtonClickedWithPermissionCheck()
                    }
                }
                // Logs the extras whatever the result code was, as long as the request code is 1.
                Timber.d("onActivityResult() data = ${data?.extras}")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the generated extension, which calls the granted, denied or
        // never-ask-again method for the matching request code.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    @NeedsPermission(
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * Reached through the coarse-permission check only after fine access was refused while coarse
     * access is held. Its effects match those of the fine-location success path.
     */
    fun onCoarseLocationPermissionButtonClicked() {
        Snackbar
            .make(binding.root, R.string.tutorial_location_permission_request_arrowed_snackbar_text, LENGTH_LONG)
            .show()

        FirebaseManager
            .getInstance()
            .sendSelectContentsEvent(SelectContentParams.TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_ALLOW)

        // The view model is told about the grant before the page changes. The name is used as it
        // stands.
        viewModel.onLocationPermissionArrowed()
        (parentFragment as TutorialDialogFragment).changeNextViewPagerPage()
    }

    @NeedsPermission(
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Runs when fine location is granted, either already or after the system prompt. It shows a
     * snackbar, logs the allow event and then moves the tutorial on.
     */
    fun onLocationPermissionButtonClicked() {
        Snackbar
            .make(binding.root, R.string.tutorial_location_permission_request_arrowed_snackbar_text, LENGTH_LONG)
            .show()

        FirebaseManager
            .getInstance()
            .sendSelectContentsEvent(SelectContentParams.TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_ALLOW)

        viewModel.onLocationPermissionArrowed()
        (parentFragment as TutorialDialogFragment).changeNextViewPagerPage()
    }

    @OnPermissionDenied(
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * A refused fine request can still count as success. On Android 12 or higher with coarse
     * access granted, the coarse check finds the permission held and runs the coarse success path,
     * which advances the page. Otherwise the page stays put and only the deny event and view model
     * are updated.
     */
    fun onLocationPermissionDenied() {
        if (isAccessCoarseLocationGranted()) {
            // クリックイベントを発火させる
            onCoarseLocationPermissionButtonClickedWithPermissionCheck()
        } else {
            FirebaseManager
                .getInstance()
                .sendSelectContentsEvent(SelectContentParams.TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_DENY)
            viewModel.onLocationPermissionDenied()
        }
    }

    @OnShowRationale(
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * The dialog cannot be dismissed without a choice, so the request always ends in proceed or
     * cancel. If the fragment has no context, it returns early and the pending request is left
     * unanswered.
     */
    fun onShowRationale4Location(request: PermissionRequest) {
        context ?: return

        val factory = DialogFactory()
        factory.create(requireActivity(), DialogFactory.DialogType.DEFAULT)
            .setPositiveButton(R.string.tutorial_location_permission_request_positive_button_text) { _, _ ->
                request.proceed()
            }
            .setNegativeButton(R.string.tutorial_location_permission_request_negative_button_text) { _, _ ->
                request.cancel()
            }
            .setCancelable(false)
            .setMessage(R.string.tutorial_location_permission_request_arrowed_dialog_message_text)
            .show()
    }

    @OnNeverAskAgain(
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Uses the same coarse-location fallback as the denied case. Without coarse access, the only
     * way forward is the system app settings, so it offers a dialog of that type instead of
     * advancing.
     */
    fun onNeverAskAgainLocationPermission() {
        if (isAccessCoarseLocationGranted()) {
            onCoarseLocationPermissionButtonClickedWithPermissionCheck()
        } else {
            FirebaseManager
                .getInstance()
                .sendSelectContentsEvent(SelectContentParams.TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_NEVER_ASKED)

            // The analytics event above is still sent even when the fragment is detached and no
            // dialog can be shown.
            context ?: return

            val factory = DialogFactory()
            factory.create(requireActivity(), DialogFactory.DialogType.OPEN_OS_APP_SETTINGS)
                .setMessage(R.string.tutorial_location_permission_request_never_ask_again_dialog_message_text)
                .show()
        }
    }

    private fun isAccessCoarseLocationGranted(): Boolean {
        // Always false below Android 12, so on older versions the denied and never-ask-again paths
        // never take the coarse fallback.
        if (!isAndroid12OrHigher()) return false
        return PermissionUtils.hasSelfPermissions(
            requireActivity(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * Android 12 is API level S (31). Any device at or above it can grant approximate location
     * separately from precise location.
     */
    internal fun isAndroid12OrHigher(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }
}
