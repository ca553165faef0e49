/*
 * Shows the facilities of one type for the user to pick, narrowed by a prefecture spinner, inside
 * an activity whose shared view model holds the screen title. The fragment's view model is built
 * by a custom factory from the navigation argument facilityType and an integer resource. Its
 * LiveData feed the spinner adapter, the Epoxy controller, a loading snackbar and an error dialog.
 * All of these are observed with the view lifecycle owner, so they are wired again on each
 * onViewCreated. Two dialogs are created lazily: the error dialog pops back, and the limit dialog
 * finishes the activity.
 */
package jwa.or.jp.valnoria.contents.settings.point.facility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.databinding.FragmentFacilitySelectionBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import timber.log.Timber

class FacilitySelectionFragment :
    Fragment(R.layout.fragment_facility_selection) {

    private val binding by dataBinding<FragmentFacilitySelectionBinding>()
    /**
     * The factory runs on first access of viewModel, in setupViewModel, so args must already be
     * readable from the fragment's arguments by then.
     */
    private val viewModel by viewModels<FacilitySelectionViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                // Read once when the view model is created and passed as its second constructor
                // argument.
                val entriesLimit =
                    MyApp.getInstance().resources.getInteger(R.integer.forecast_entries_limit)
                return FacilitySelectionViewModel(
                    args.facilityType,
                    entriesLimit
                ) as T
            }
        }
    }
    private val activityViewModel by activityViewModels<FacilityRegistrationViewModel>()
    internal val args by navArgs<FacilitySelectionFragmentArgs>()

    /**
     * setupViewModel runs first so the binding holds the view model before other setup steps start
     * observing it.
     */
    private fun setup() {
        setupViewModel()
        setupSpinner()
        setupEpoxy()
        setupLoadingSnackBar()
        setupErrorDialog()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupSpinner() {
        val context = requireContext()
        val adapter = PrefSpinnerAdapter(context)
        binding.spinner.adapter = adapter

        // Each emission replaces the whole list; clearing first keeps entries from piling up
        // across emissions.
        viewModel.spinnerPrefListLive.observe(viewLifecycleOwner, {
            adapter.clear()
            adapter.addAll(it)
        })
    }

    private fun setupEpoxy() {
        // Reading limitAlertDialog here forces its lazy creation, so the limit dialog is built
        // during view setup, not when the limit is first hit.
        val controller = FacilitySelectionEpoxyController(limitAlertDialog, viewModel.registerLimit)
        viewModel.filteredFacilityDataListLive.observe(viewLifecycleOwner, {
            Timber.d("setupEpoxy() $it")
            controller.setData(it)
        })

        binding.recyclerView.layoutManager =
            StickyHeaderLinearLayoutManager(requireContext())
        binding.recyclerView.setController(controller)
    }

    /**
     * Built for each view and reused while that view exists.
     */
    private lateinit var loadingSnackBar: Snackbar

    /**
     * The snackbar is LENGTH_SHORT, so it can hide itself while loading continues; each true
     * emission shows it again.
     */
    private fun setupLoadingSnackBar() {
        loadingSnackBar =
            Snackbar.make(binding.root, "施設情報を取得中・・・", Snackbar.LENGTH_SHORT)
        viewModel.isLoadingLive.observe(viewLifecycleOwner, {
            if (it) {
                loadingSnackBar.show()
            } else {
                // Dismissing only when shown avoids touching a snackbar that already timed out or
                // never appeared.
                if (loadingSnackBar.isShown) {
                    loadingSnackBar.dismiss()
                }
            }
        })
    }

    /**
     * The lazy value lives on the fragment, not the view, so one dialog instance survives view
     * recreation. It is non-cancelable, so leaving it requires the button, which pops this
     * fragment.
     */
    private val errorAlertDialog by lazy {
        DialogFactory().create(requireActivity(), DialogFactory.DialogType.DEFAULT)
            .setTitle("通信エラー")
            .setMessage("データの取得に失敗しました。\n１つ前の画面に戻ります")
            .setCancelable(false)
            .setPositiveButton("はい") { _, _ ->
                findNavController().popBackStack()
            }
            .create()
    }

    private fun setupErrorDialog() {
        viewModel.isErrorLive.observe(viewLifecycleOwner, {
            // LiveData redelivers its last value to a new observer after view recreation; the
            // isShowing check keeps the same dialog from being shown twice.
            if (it && !errorAlertDialog.isShowing) {
                errorAlertDialog.show()
            }
        })
    }

    private val limitAlertDialog by lazy {
        // The limit is captured once, when the dialog is first built.
        val limit = viewModel.registerLimit
        DialogFactory().create(
            requireActivity(), DialogFactory.DialogType.DEFAULT
        )
            .setTitle("登録地点数が上限に達しています。")
            .setMessage(
                "最大登録数は${limit}件です。\n" +
                        "新規に登録する場合は、現在の登録地点の一部を削除してから登録して下さい。"
            )
            .setPositiveButton("OK") { _, _ ->
                Intent().run {
                    // The caller receives RESULT_CANCELED with this boolean extra set, and then
                    // the activity finishes.
                    putExtra("GOTO_PointRegistrationManagementActivity", true)
                    requireActivity().setResult(Activity.RESULT_CANCELED, this)
                }
                requireActivity().finish()
            }
            .create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onResume() {
        super.onResume()
        FirebaseManager.instance.setCurrentScreenName(
            "FacilitySelectionFragment",
            "FacilitySelectionFragment"
        )
        // postValue updates the title asynchronously on the main thread rather than immediately.
        activityViewModel.titleLive.postValue("${args.facilityType.facilityName}の選択")

        viewModel.onResume()
    }

    private inner class PrefSpinnerAdapter(context: Context) :
        ArrayAdapter<FacilitySelectionViewModel.ItemCountPerPref>(context, android.R.layout.simple_spinner_item) {

        init {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            return createCustomView(position, convertView, parent)
        }

        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            return createCustomView(position, convertView, parent)
        }

        /**
         * Both the closed spinner and its dropdown use this, so both render with the dropdown
         * layout set in init, at 14dp.
         */
        private fun createCustomView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {

            val item = getItem(position)
            val view = super.getDropDownView(position, convertView, parent) as TextView
            view.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                14f
            )
            if (item != null) {
                // The entry named 都道府県 shows its name alone; every other entry appends its count,
                // for example a name A with count 3 reads A(3).
                if (item.prefName == "都道府県") {
                    view.text = item.prefName
                } else {
                    view.text = "${item.prefName}(${item.itemCount})"
                }
            }

            return view
        }
    }
}
