/*
 * Shows the terms-of-use web page as a full-screen dialog, with buttons to agree or disagree.
 * onCreateView inflates the data-bound layout, and onViewCreated then runs setup, which wires the
 * view model, window, web view and both buttons. Two alert dialogs are built on first use, one for
 * load errors and one to confirm refusal. Each reports through the view model's boolean subject
 * whether an inner dialog is still open, and the back-key handler finishes the activity only while
 * that flag is false. Agreeing saves the flag and dismisses, while refusing or a load failure can
 * finish the activity.
 */
package jwa.or.jp.valnoria.contents.termofuse

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.databinding.FragmentTermOfUseBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.util.Utils

import timber.log.Timber

class TermOfUseDialogFragment: DialogFragment() {
    private val viewModel: TermOfUseViewModel by viewModels()

    /**
     * Runs from onViewCreated, so binding is already inflated; every step below reads binding or
     * the fragment's dialog.
     */
    private fun setup() {
        setupViewModel()
        setupDialogWindow()
        setupWebView()
        setupAgreeButton()
        setupNotAgreeButton()
    }

    private lateinit var binding: FragmentTermOfUseBinding

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupDialogWindow() {
        // The safe calls skip styling when there is no dialog window; a transparent background
        // plus MATCH_PARENT lets the layout fill the screen.
        dialog?.window?.run  {
            setBackgroundDrawableResource(android.R.color.transparent);
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog?.setCanceledOnTouchOutside(true)
        // A released back key finishes the whole activity, not only this fragment, but only while
        // no error or refusal dialog is open.
        dialog?.setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                Timber.d("setupDialogWindow() setOnKeyListener:::::::: event.action == KeyEvent.ACTION_UP ::::::::::::::::  keyCode == KeyEvent.KEYCODE_BACK")
                // The subject is created with a default value, so let normally runs; it only
                // guards the nullable type.
                viewModel.isShowingInFragmentDialogSubject.value?.let {
                    // 他にダイアログがひらいていなければ閉じる
                    if (!it) {
                        requireActivity().finish()
                    }
                }
            }
            // Returning false leaves the key unconsumed, so the dialog's own back handling still
            // runs.
            false
        }
    }

    private fun setupWebView() {
        binding.webView.webViewClient = object :WebViewClient() {
            // Every link tapped in the page opens in a custom tab, and returning true keeps the
            // web view on the terms page.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url.toString()
                Timber.d("shouldOverrideUrlLoading() url = $url")
                MyChromeCustomTab.getInstance().launch(requireActivity(), url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 画面下部のボタンに隠れる領域分、ページ下部にPaddingを取っておく
                binding.webView.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '" + Utils.convertDpToPixel(56) + "px'})();")
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // ダイアログがまだ開かれていなければ開く
                if (htmlLoadErrorDialog.isShowing) {
                    return
                }
                htmlLoadErrorDialog.show()
                // With the flag true, the back-key handler stops finishing the activity.
                viewModel.isShowingInFragmentDialogSubject.onNext(true)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // The base method forwards main-frame errors to the older overload above, which
                // then shows the dialog, so the isShowing test below skips a second show for the
                // same failure.
                super.onReceivedError(view, request, error)
                if (request == null) return
                if (error == null) return
                // Errors on subresources such as images are ignored, and only a failed main page
                // raises the dialog.
                if (request.isForMainFrame && !htmlLoadErrorDialog.isShowing) {
                    htmlLoadErrorDialog.show()
                    viewModel.isShowingInFragmentDialogSubject.onNext(true)
                }
            }
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(getString(R.string.web_url_help_term))
    }

    private fun setupAgreeButton() {
        // Two analytics events are sent and the save is started in the view model; the fragment
        // dismisses at once, without waiting for the save.
        binding.agreeButton.setOnClickListener {
            FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TERM_OF_USE_AGREE_BUTTON)
            FirebaseManager.getInstance().sendEvent(FirebaseEvents.COMPLETE_TERM_OF_USE)
            viewModel.onAgreeButtonClickUseCase()
            dismiss()
        }
    }

    private fun setupNotAgreeButton() {
        binding.notAgreeButton.setOnClickListener {
            FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TERM_OF_USE_DISAGREE_BUTTON)
            // すでに開かれていれば開かない
            if (notAgreeDialog.isShowing) {
                return@setOnClickListener
            }
            notAgreeDialog.show()
            viewModel.isShowingInFragmentDialogSubject.onNext(true)
        }
    }

    /**
     * Adds nothing beyond the base call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    // 通信エラー時のダイアログ
    private val htmlLoadErrorDialog: AlertDialog by lazy {
        // Building it calls requireActivity, so first access must come after attach. It is not
        // cancelable, so its button, which finishes the activity, is the only way out. On close it
        // writes the other dialog's isShowing, so the flag stays true while the refusal dialog is
        // open; reading it also builds that dialog.
        val dialog = DialogFactory().create(requireActivity(), DialogFactory.DialogType.DEFAULT)
            .setMessage(R.string.term_of_use_html_load_error_dialog_message_text)
            .setPositiveButton(R.string.term_of_use_html_load_error_dialog_positive_button_text) { _, _ ->
                // アプリ終了させる
                requireActivity().finish()
            }
            .setOnDismissListener {
                // ダイアログが消えたら表示有無を状態保存しておく
                viewModel.isShowingInFragmentDialogSubject.onNext(notAgreeDialog.isShowing)
            }
            .setOnCancelListener {
                // キャンセルされた時も表示有無を状態保存しておく
                viewModel.isShowingInFragmentDialogSubject.onNext(notAgreeDialog.isShowing)
            }
            .setCancelable(false)
            .create()
        return@lazy dialog
    }

    private val notAgreeDialog: AlertDialog by lazy {
        // This dialog is cancelable, so back or an outside touch cancels it and logs the same
        // "show again" event as the negative button. On close, the flag takes the error dialog's
        // state.
        val dialog = DialogFactory().create(requireActivity(), DialogFactory.DialogType.DEFAULT)
            .setMessage(R.string.term_of_use_really_ok_dialog_message_text)
            .setPositiveButton(R.string.term_of_use_really_ok_dialog_positive_button_text) { _, _ ->
                // 条文画面を閉じるためアプリ終了
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TERM_OF_USE_DISAGREE_APP_FINISH_BUTTON)
                requireActivity().finish()
            }
            .setNegativeButton(R.string.term_of_use_really_ok_dialog_negative_button_text) { dialog: DialogInterface, which: Int ->
                // 同ダイアログを閉じるのみ
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TERM_OF_USE_DISAGREE_SHOW_AGAIN_BUTTON)
                // Dismissing runs the dismiss listener below, which resets the flag.
                dialog.dismiss()
            }
            .setOnDismissListener {
                // ダイアログが消えたら表示有無を状態保存しておく
                viewModel.isShowingInFragmentDialogSubject.onNext(htmlLoadErrorDialog.isShowing)
            }
            .setOnCancelListener {
                // キャンセルされた時も表示有無を状態保存しておく
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TERM_OF_USE_DISAGREE_SHOW_AGAIN_BUTTON)
                viewModel.isShowingInFragmentDialogSubject.onNext(htmlLoadErrorDialog.isShowing)
            }
            .create()
        return@lazy dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned here, because setup in onViewCreated reads the lateinit binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_term_of_use, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The class's simple name is passed as both the screen name and the class name.
        FirebaseManager.getInstance().setCurrentScreenName(this::class.java.simpleName, this::class.java.simpleName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        Timber.d("onDismiss() ")
        // Sent on every dismissal, so on the agree path CLOSE_TERM_OF_USE follows
        // COMPLETE_TERM_OF_USE.
        FirebaseManager.getInstance().sendEvent(FirebaseEvents.CLOSE_TERM_OF_USE)
        super.onDismiss(dialog)
    }
}
