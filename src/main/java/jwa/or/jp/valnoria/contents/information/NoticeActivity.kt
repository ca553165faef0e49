/*
 * Shows the notice list screen. onCreate wires it once: the binding gets the view model, the
 * action bar shows Up, swipe-to-refresh calls the view model, and the Epoxy controller receives
 * each new notice list. Every onResume asks the view model to reload, and Up logs an analytics
 * event before closing.
 */
package jwa.or.jp.valnoria.contents.information

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels

import com.wada811.databinding.dataBinding

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.ActivityNoticeBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.util.kotlin.toplevelfunc.observeOnChanged

class NoticeActivity : AppCompatActivity(R.layout.activity_notice) {

    private val binding: ActivityNoticeBinding by dataBinding()

    private val viewModel: NoticeViewModel by viewModels()

    private fun setup() {
        // viewModel への設定
        setupViewModel()
        // ActionBar
        setupActionBar()
        // swipeRefresh
        setupSwipeRefreshLayout()
        // recyclerView
        setupRecyclerView()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupActionBar() {
        // Show the Up button in the action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupSwipeRefreshLayout() {
        // The refresh only delegates to the view model, which raises its refreshing flag and
        // starts a fetch.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }
    }

    /**
     * The controller exists only inside this method and is kept alive by the observer closure;
     * each emitted list goes to setData, which rebuilds the rows through buildModels.
     */
    private fun setupRecyclerView() {
        val epoxyController = InfoEpoxyController()
        binding.recyclerView.adapter = epoxyController.adapter
        // live data 監視開始
        viewModel.noticeDataListLive.observeOnChanged(this) { dataList ->
            epoxyController.setData(dataList)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setup
        setup()
    }

    /**
     * Because this runs on every resume, not only after creation, data is fetched again each time
     * the user comes back to the screen.
     */
    override fun onResume() {
        super.onResume()
        // データ更新を行う
        viewModel.update()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up sends the back-button content event, then finishes the activity rather than
            // navigating to a parent; returning true marks the item as handled.
            android.R.id.home -> {
                // ContentsEvent送信
                FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MENU_INFORMATION_BACK_BUTTON)
                // Respond to the action bar's Up/Home button.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
