/*
 * Shows the warnings and advisories for one point whose PointData arrives as JSON in the
 * "PointData" intent extra. The extra is decoded when the view model is first read and handed to
 * WarnViewModel through a private factory. onCreate binds the view model, enables the up button,
 * feeds warnDataLive into a WarnEpoxyController, and shows network error text in a snackbar. Each
 * onResume asks the view model to update and sets the title from the point's jisName; Home and
 * Back both finish the activity.
 */
package jwa.or.jp.valnoria.contents.warn

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.ActivityWarnBinding
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.data.WarnData
import timber.log.Timber

class WarnActivity : AppCompatActivity(R.layout.activity_warn) {
    /**
     * This lambda runs on the first read of viewModel, during onCreate via setupViewModel, and
     * decodes the extra with Gson.
     */
    private val viewModel: WarnViewModel by viewModels {
        // PointDataをIntentから取り出す
        val gsonPointData = this.intent.extras?.getString("PointData")
        if (gsonPointData == null) {
            finish()
        }
        val pointData = Gson().fromJson(gsonPointData, PointData::class.java)
        Timber.d("setupViewModel(): ${pointData.jisName}")
        WarnViewModelFactory(pointData)
    }

    private val binding: ActivityWarnBinding by dataBinding()

    private fun setup() {
        setupViewModel()
        setupActionBar()
        setupRecyclerView()
        setupSnackbar()
    }

    /**
     * create runs only when no WarnViewModel is stored yet, so after a configuration change the
     * existing view model keeps its first PointData.
     */
    private class WarnViewModelFactory(private val pointData: PointData) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return WarnViewModel(pointData) as T
        }
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView() {
        // Epoxyコントローラーをセット
        val warnEpoxyController = WarnEpoxyController()
        // Each non-null warnDataLive value is passed to setData, which rebuilds the Epoxy models
        // for the list.
        binding.recyclerView.adapter = warnEpoxyController.adapter

        viewModel.warnDataLive.observe(
            this,
            Observer<WarnData> { warnData: WarnData? ->
                if (warnData == null) return@Observer
                warnEpoxyController.setData(warnData)
            }
        )
    }

    private fun setupSnackbar() {
        // SnackBarに表示するエラーメッセージのObserve
        viewModel.networkErrorSnackBarTextLive.observe(
            this,
            Observer<String> { errorText: String? ->
                if (errorText!!.isEmpty()) return@Observer
                // Empty text is skipped; after showing, the text is cleared through the view model
                // so a redelivered value does not repeat the message.
                Snackbar.make(binding.root, errorText, Snackbar.LENGTH_LONG).show()
                viewModel.clearNetworkErrorSnackBarTextLive()
            }
        )
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    override fun onResume() {
        super.onResume()

        viewModel.update()
        // For example, a jisName of A gives the title 警報・注意報(A).
        title = "警報・注意報(" + viewModel.pointData.jisName + ")"
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar up button closes this screen rather than navigating to a parent.
        if (id == android.R.id.home) {
            this.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // The Back key finishes directly; other keys go to default handling.
            KeyEvent.KEYCODE_BACK -> {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
