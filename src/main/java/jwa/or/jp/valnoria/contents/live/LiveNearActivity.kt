/*
 * Shows the list of observation points near one amedasCode taken from the launching intent, and
 * hands the chosen point back to the caller as an activity result. onCreate binds a
 * LiveNearViewModel built by a factory from that code, sets up the action bar and attaches an
 * Epoxy controller to the RecyclerView. A property-changed callback copies each non-null value of
 * the view model's liveNearDataObs into the controller, and onDestroy removes that callback.
 * onResume asks the view model to reload. Tapping a row sends an analytics event, puts the point's
 * code, name and prefecture into extras and finishes with RESULT_OK.
 */
package jwa.or.jp.valnoria.contents.live

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.ActivityLiveNearBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import timber.log.Timber

/**
 * [ライブ] - [周辺の地点一覧]を表示します。
 */
class LiveNearActivity : AppCompatActivity(R.layout.activity_live_near) {
    private val binding by dataBinding<ActivityLiveNearBinding>()

    /**
     * Kept so onDestroy can unregister it, because the view model can outlive this activity across
     * configuration changes.
     */
    private var liveNearDataCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Created lazily on first access, which happens in setupViewModel during onCreate. A missing
     * or below-1 amedasCode (the default is 0) calls finish() but still returns the factory, so
     * setup runs before the screen closes.
     */
    private val viewModel : LiveNearViewModel by viewModels {
        val extras = intent.extras!!
        val amedasCode = extras.getInt("amedasCode", 0)
        if (amedasCode < 1) {
            finish()
        }
        LiveNearViewModelFactory(amedasCode)
    }

    /**
     * Lets viewModels pass amedasCode to the view model's constructor. It returns a
     * LiveNearViewModel whatever class is requested, hence the unchecked cast.
     */
    class LiveNearViewModelFactory(private val amedasCode: Int) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LiveNearViewModel(amedasCode = amedasCode) as T
        }
    }

    private fun setup() {
        setupViewModel()
        setupActionBar()
        setupEpoxy()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    /**
     * Without an action bar there is no home button to handle, so the error is logged and the
     * screen is closed.
     */
    private fun setupActionBar() {
        val actionBar = supportActionBar
        if (actionBar == null) {
            Timber.e("actionBarがNullです")
            finish()
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setupEpoxy() {
        // The controller calls this lambda once per row while it builds models, so each listener
        // is bound to that row's data.
        val epoxyController = LiveNearEpoxyController { data ->
            View.OnClickListener {
                // 使いたいイベントのタイミングで送信
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_NEAR_CELL)
                // Points whose amedasCode is 0 or below only record the analytics event; the
                // screen stays open.
                if (null != data && data!!.amedasCode > 0) {
                    val intent = Intent()
                    val extras = Bundle()

                    // The result extras name this screen as the source, with CURRENT_PAGE_CODE
                    // (1120) under key.RESPONSE_CODE, and carry the tapped point's code, name and
                    // prefecture.
                    extras.putString("key.FROM", "LiveNearActivity")
                    extras.putInt("key.RESPONSE_CODE", CURRENT_PAGE_CODE)
                    extras.putInt("key.AMEDAS_CODE", data!!.amedasCode)
                    extras.putString("key.AMEDAS_NAME", data!!.amedasName)
                    extras.putInt("key.MAP_PREF_ID", data!!.prefId)
                    extras.putString("key.MAP_PREF_NAME", data!!.prefName)

                    intent.putExtras(extras)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        binding.epoxyRecyclerView.layoutManager = StickyHeaderLinearLayoutManager(this)
        binding.epoxyRecyclerView.setController(epoxyController)
        val callback = object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Null values are skipped, so setting the field to null leaves the last list on
                // screen.
                if (null != viewModel.liveNearDataObs.get()) {
                    val data = viewModel.liveNearDataObs.get()
                    epoxyController.setData(data)
                }
            }
        }
        liveNearDataCallback = callback
        viewModel.liveNearDataObs.addOnPropertyChangedCallback(callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the view model no longer calls into this activity's
        // controller after it is gone.
        liveNearDataCallback?.let { viewModel.liveNearDataObs.removeOnPropertyChangedCallback(it) }
        liveNearDataCallback = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean{
        // ActionBarのホームアイコンをサポートする
        if (item.itemId == android.R.id.home) {
            // 使いたいイベントのタイミングで送信
            FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.LIVE_NEAR_BACK_BUTTON)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The back key closes the screen; other keys keep their default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val CURRENT_PAGE_CODE = 1120
    }

}
