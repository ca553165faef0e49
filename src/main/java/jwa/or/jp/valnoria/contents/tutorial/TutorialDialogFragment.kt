/*
 * Shows a full-screen tutorial dialog that steps through five image pages in a ViewPager, which
 * only its buttons can move because every touch on the pager is consumed. When the view is
 * created, and each time a page is selected, setButtonsClickListener rebuilds the previous and
 * next button listeners. It picks the next button's role (skip, next or close) from the current
 * index. Next and skip only advance the pager and log an analytics event. Close logs finish
 * events, saves the seen flag in the ViewModel's coroutine scope and then dismisses the dialog.
 * Registered DismissListeners are notified in onDismiss before the base class handles the
 * dismissal.
 */
package jwa.or.jp.valnoria.contents.tutorial

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.forecast.MainActivity
import jwa.or.jp.valnoria.databinding.FragmentTutorialBinding
import jwa.or.jp.valnoria.model.firebase.AdjustEvents
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.model.repository.flag.SawSlideTutorialFlagRepository
import jwa.or.jp.valnoria.util.Utils
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Tutorialダイアログ
 */
class TutorialDialogFragment : DialogFragment(R.layout.fragment_tutorial) {

    /**
     * Page images in display order: each entry's position is its pager index, and
     * setButtonsClickListener treats index 1 as the location permission page.
     */
    companion object {
        private val TUTORIAL_IMAGE_RES_ID_LIST: List<Int> by lazy {
            listOf(
                    R.mipmap.img_tutorial_1,
                    R.mipmap.img_tutorial_2,
                    R.mipmap.img_tutorial_3,
                    R.mipmap.img_tutorial_4,
                    R.mipmap.img_tutorial_5
            )
        }
    }

    /**
     * Called from onDismiss, so it runs on every path that dismisses the dialog, not only the
     * close button.
     */
    interface DismissListener {
        fun onDismiss()
    }

    private val binding by dataBinding<FragmentTutorialBinding>()
    private val viewModel: TutorialDialogViewModel by viewModels()
    /**
     * This is a plain field, so listeners are not saved across recreation and a recreated fragment
     * starts with none; duplicates are kept and each is called.
     */
    private val dismissListenerList = arrayListOf<DismissListener>()

    init {
        // Gives the fragment a non-null, empty arguments Bundle from construction onward.
        arguments = Bundle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pagePagerAdapter = PagePagerAdapter(childFragmentManager, TUTORIAL_IMAGE_RES_ID_LIST)

        // ViewModel
        binding.viewModel = viewModel

        // Returning true consumes every touch, so pages change only through setCurrentItem calls
        // from the buttons or changeNextViewPagerPage.
        binding.viewPager.setOnTouchListener { _, _ ->
            true    // 手動でのスクロールを無効化する
        }
        binding.viewPager.adapter = pagePagerAdapter
        binding.viewPager.adapter!!.notifyDataSetChanged()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                /* do nothing */
            }

            // Rebinding here keeps the page index each listener captures in step with the page now
            // shown.
            override fun onPageSelected(position: Int) {
                Timber.d("position = $position")
                setButtonsClickListener()   // スライドする度にボタンのClickListenerとTextColor、Text変更
            }

            override fun onPageScrollStateChanged(state: Int) {
                /* do nothing */
            }
        })

        binding.pageIndicator.setViewPager(binding.viewPager) // ViewPagerを通知
        binding.pageIndicator.setPosition(binding.viewPager.currentItem)
        // Binds the buttons for the initial page, because onPageSelected fires only on a later
        // page change.
        setButtonsClickListener()    // ボタンのClickListenerとTextColor、Textを設定

        // The transparent background and full-screen window size leave only the layout's own
        // content visible.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    /**
     * Listeners run before super.onDismiss, in the order they were added.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissListenerList.forEach {
            it.onDismiss()
        }
        super.onDismiss(dialog)
    }

    /**
     * viewPagerのLayoutParamsを変更
     */
    private fun changeViewPagerLayoutParams() {
        (lifecycleActivity as? MainActivity)?.run {
            val contentWidthDp = Utils.convertPixelToDp(binding.root.width)
            val contentHeightDp = Utils.convertPixelToDp(binding.root.height)
            Timber.d("contentWidthDp = $contentWidthDp")
            Timber.d("contentHeightDp = $contentHeightDp")

            //　現在のLayoutParams取得
            val lp = this@TutorialDialogFragment.binding.viewPager.layoutParams
            // 画面サイズに応じてLayoutParamsを変化させる
            if (contentWidthDp < 360) {
                lp.width = MATCH_PARENT
                Timber.d("x = MATCH_PARENT")
            } else {
                lp.width = WRAP_CONTENT
                Timber.d("x = WRAP_CONTENT")
            }
            if (contentHeightDp < 640) {
                lp.height = MATCH_PARENT
                Timber.d("y = MATCH_PARENT")
            } else {
                lp.height = WRAP_CONTENT
                Timber.d("y = WRAP_CONTENT")
            }
            // LayoutParams更新
            this@TutorialDialogFragment.binding.viewPager.layoutParams = lp
        }
    }

    /**
     * 前へボタンのClickListener生成
     *
     * @return 前へボタンのClickListener
     */
    private fun createPrevButtonClickListener(): View.OnClickListener {
        return View.OnClickListener {
            Timber.d("createPrevButtonClickListener()")

            // 前へ
            val page = binding.viewPager.currentItem - 1
            // On the first page the computed index is -1, so the click does nothing.
            if (page >= 0) {
                binding.viewPager.setCurrentItem(page, true)
            }
        }
    }

    /**
     * 次へまたはスキップボタンのClickListener生成
     *
     * @param currentIndex               現在のviewPagerのページ Index
     * @param pageCount                  ViewPagerのページ数
     * @param isLocationPermissionPage   位置情報の許可を求めるページか
     * @return　次へまたはスキップボタンのClickListener
     */
    private fun createNextButtonClickListener(currentIndex: Int, pageCount: Int, isLocationPermissionPage: Boolean): View.OnClickListener {

        // 押下時に無効化したボタンを再度有効化しておく
        binding.nextButton.isEnabled = true

        // currentIndex and isLocationPermissionPage are fixed when setButtonsClickListener builds
        // this listener. The button disabled on click is enabled again when the next page's
        // listener is built.
        return View.OnClickListener {
            Timber.d("createNextButtonClickListener()")

            it.isEnabled = false    // 多押し防止

            // Logs the page index and the permission-page flag before advancing; for example, a
            // click on index 1 sends true.
            FirebaseManager.getInstance().sendSelectContentsEvent(
                    SelectContentParams.TUTORIAL_NEXT_BUTTON,
                    Bundle().apply {
                        putInt(SelectContentParams.TUTORIAL_NEXT_BUTTON.param2Key, currentIndex)
                        putBoolean(SelectContentParams.TUTORIAL_NEXT_BUTTON.param3Key, isLocationPermissionPage)
                    }
            )

            if (currentIndex + 1 <= pageCount) {
                binding.viewPager.setCurrentItem(currentIndex + 1, true)
            }
        }
    }

    /**
     * 閉じるボタンのClickListener生成
     *
     * @param currentIndex  現在のviewPagerのページ Index
     * @return 閉じるボタンのClickListener
     */
    private fun createCloseButtonClickListener(currentIndex: Int): View.OnClickListener {

        // 押下時に無効化したボタンを再度有効化しておく
        binding.nextButton.isEnabled = true

        // Built only for the last page; Adjust and Firebase receive the finish events before the
        // flag save is launched.
        return View.OnClickListener {
            Timber.d("createCloseButtonClickListener()")

            it.isEnabled = false   // 多押し防止

            Adjust.trackEvent(AdjustEvent(AdjustEvents.FINISH_TUTORIAL.adjustEventToken))
            FirebaseManager.getInstance().sendEvent(FirebaseEvents.FINISH_TUTORIAL)
            FirebaseManager.getInstance().sendSelectContentsEvent(
                    SelectContentParams.TUTORIAL_FINISH_BUTTON,
                    Bundle().apply {
                        putInt(SelectContentParams.TUTORIAL_FINISH_BUTTON.param2Key, currentIndex)
                    }
            )
            // フラグ保存
            viewModel.viewModelScope.launch {
                // The dialog is dismissed whether the save succeeds or throws, so a failed save is
                // only logged.
                runCatching { SawSlideTutorialFlagRepository.save(true) }
                        .onSuccess { dialog?.dismiss() }
                        .onFailure {
                            Timber.e(it, "TutorialDialog閉じる際にエラー")
                            dialog?.dismiss()
                        }
            }
        }
    }

    /**
     * ボタンのClickListener、TextColorを設定
     */
    private fun setButtonsClickListener() {
        // The previous button is rebound on every page change with the same behavior and color.
        binding.prevButton.run {
            setOnClickListener(createPrevButtonClickListener())
            setTextColor(Utils.getColorResource(R.color.tutorial_prev_button_text_color))
        }

        when {
            // Index 1 is checked first, so with five pages indexes 0, 2 and 3 get next, 1 gets
            // skip and 4 gets close. Skip still advances one page and differs only in text, color
            // and the logged flag.
            binding.viewPager.currentItem == 1 -> {
                // 位置情報権限のページ　→　スキップボタン
                binding.nextButton.run {
                    setOnClickListener(createNextButtonClickListener(binding.viewPager.currentItem, binding.viewPager.adapter!!.count, true))
                    text = resources.getText(R.string.tutorial_location_permission_skip_button_text)
                    setTextColor(Utils.getColorResource(R.color.tutorial_skip_button_text_color))
                }
            }
            binding.viewPager.currentItem != binding.viewPager.adapter!!.count - 1 -> {
                // 最後のページ以外 →　次ボタン
                binding.nextButton.run {
                    setOnClickListener(createNextButtonClickListener(binding.viewPager.currentItem, binding.viewPager.adapter!!.count, false))
                    text = resources.getText(R.string.tutorial_next_button_text)
                    setTextColor(Utils.getColorResource(R.color.tutorial_next_button_text_color))
                }
            }
            else -> {
                // 最後のページ →　閉じるボタン
                binding.nextButton.run {
                    setOnClickListener(createCloseButtonClickListener(binding.viewPager.currentItem))
                    text = resources.getText(R.string.tutorial_close_button_text)
                    setTextColor(Utils.getColorResource(R.color.tutorial_close_button_text_color))
                }
            }
        }
    }

    /**
     * 次のViewPagerのページへ変更
     */
    fun changeNextViewPagerPage() {
        // Advances the pager for callers outside the dialog without logging analytics;
        // onPageSelected still rebinds the buttons afterwards.
        if (binding.viewPager.currentItem + 1 <= binding.viewPager.adapter!!.count) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    /**
     * DismissListenerの追加
     *
     * @param listener DismissListener
     */
    fun addDismissListener(listener: DismissListener) {
        // This class has no way to remove a listener, so one added twice is called twice.
        dismissListenerList.add(listener)
    }
}
