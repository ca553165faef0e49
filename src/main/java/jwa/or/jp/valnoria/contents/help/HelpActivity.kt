/*
 * Shows the help menu as a list. On creation it binds the view model, adds an up button to the
 * action bar and hands a fixed list of help items to an Epoxy controller that feeds the
 * RecyclerView. Each item logs its own analytics event, then opens another activity, a Chrome
 * custom tab or the licence screen. Pressing the up button logs a back event and closes the
 * activity.
 */
package jwa.or.jp.valnoria.contents.help

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.help.about.AboutActivity
import jwa.or.jp.valnoria.contents.settings.SettingsActivity
import jwa.or.jp.valnoria.contents.web.MyChromeCustomTab
import jwa.or.jp.valnoria.databinding.ActivityHelpBinding
import jwa.or.jp.valnoria.model.data.HelpItemViewData
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams

/**
 * ヘルプ画面のActivity
 */
class HelpActivity : AppCompatActivity(R.layout.activity_help) {
    /* フィールド *********************************************************************************/
    // ViewModel
    private val viewModel : HelpViewModel by viewModels()

    // DataBinding
    private val binding by dataBinding<ActivityHelpBinding>()

    /* 初期化 **********************************************************************************/
    private fun setup() {
        // MvvM 関連
        setupViewModel()
        
        // ActionBar
        setupActionBar()

        // リストの初期化
        setupRecyclerView()
    }
    /**
     * Lets layout expressions in the help layout refer to the view model.
     */
    private fun setupViewModel() {
        binding.viewModel = viewModel
    }
    /**
     * The up arrow shown here reports presses as android.R.id.home, which onOptionsItemSelected
     * handles.
     */
    private fun setupActionBar() {
        // ActionBarにBackボタンを追加
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
    }
    /**
     * Items appear in the order they are added, and each click lambda sends its analytics event
     * before navigating. The list is built once and never changed.
     */
    private fun setupRecyclerView() {
        // データセットを用意
        val data = arrayListOf<HelpItemViewData>().apply {
            // The intent takes only its package from the application context, while startActivity
            // is the activity's own, so no new-task flag is needed.
            add(HelpItemViewData(text = getString(R.string.help_about), onClick = {
                FirebaseManager.getInstance().sendSelectContentsEvent(event= SelectContentParams.MENU_HELP_ABOUT_CELL)
                applicationContext.also {
                    startActivity(Intent(it, AboutActivity::class.java))
                }
            }))
            // Web pages open in a custom tab tied to this activity, with their addresses taken
            // from string resources.
            add(HelpItemViewData(text = getString(R.string.help_howto), onClick = {
                FirebaseManager.getInstance().sendSelectContentsEvent(event= SelectContentParams.MENU_HELP_HOWTO_CELL)
                MyChromeCustomTab.getInstance().launch(context = this@HelpActivity,
                                                           url = getString(R.string.web_url_help_howto))
            }))
            add(HelpItemViewData(text = getString(R.string.help_hide_ads_sample), onClick = {
                FirebaseManager.getInstance().sendSelectContentsEvent(event= SelectContentParams.MENU_HELP_HIDE_ADS_SAMPLE_CELL)
                    val intent = Intent(MyApp.getInstance(), SettingsActivity::class.java).apply {
                        putExtra("FROM", "HelpActivity")
                        // The key of this extra is the simple class name of TransitionType, so the
                        // receiving side must read it under that same key.
                        putExtra(SettingsActivity.TransitionType::class.java.simpleName, SettingsActivity.TransitionType.TO_HIDE_ADS_SAMPLE)
                    }
                    startActivity(intent)
            }))
            add(HelpItemViewData(text = getString(R.string.help_faq), onClick = {
                FirebaseManager.getInstance().sendSelectContentsEvent(event= SelectContentParams.MENU_HELP_HELP_CELL)
                MyChromeCustomTab.getInstance().launch(context = this@HelpActivity,
                                                           url = getString(R.string.web_url_help_faq))
            }))
            add(HelpItemViewData(text = getString(R.string.help_term), onClick = {
                FirebaseManager.getInstance().sendSelectContentsEvent(event= SelectContentParams.MENU_HELP_RULE_CELL)
                MyChromeCustomTab.getInstance().launch(context = this@HelpActivity,
                                                           url = getString(R.string.web_url_help_term))
            }))
            add(HelpItemViewData(text = getString(R.string.help_privacy_policy), onClick = {
                FirebaseManager.getInstance().sendSelectContentsEvent(event= SelectContentParams.MENU_HELP_PRIVACY_CELL)
                MyChromeCustomTab.getInstance().launch(context = this@HelpActivity,
                                                           url = getString(R.string.web_url_help_privacy_policy))
            }))
            // The review item opens a store URI through the same custom tab helper, not through a
            // string resource.
            add(HelpItemViewData(text = getString(R.string.help_review), onClick = {
                FirebaseManager.getInstance().sendSelectContentsEvent(event= SelectContentParams.MENU_HELP_REVIEW_CELL)
                MyChromeCustomTab.getInstance().launch(context = this@HelpActivity,
                                                           url = "market://details?id=jwa.or.jp.valnoria")
            }))
            // A fixed suffix is appended to the inquiry address taken from resources.
            add(HelpItemViewData(text = getString(R.string.help_inquiry), onClick = {
                FirebaseManager.getInstance().sendSelectContentsEvent(event= SelectContentParams.MENU_HELP_INQUIRY_CELL)
                MyChromeCustomTab.getInstance().launch(context = this@HelpActivity,
                                                           url = getString(R.string.web_url_help_inquiry)+"2.12.0")
            }))
            // The licence list is the screen supplied by the OSS licenses library.
            add(HelpItemViewData(text = getString(R.string.help_oss_licence), onClick = {
                FirebaseManager.getInstance().sendSelectContentsEvent(event= SelectContentParams.MENU_HELP_LICENCE_CELL)
                startActivity(Intent(this@HelpActivity, OssLicensesMenuActivity::class.java))
            }))
        }
        // setData is called once, which builds the models, and the controller's adapter is then
        // attached to the RecyclerView.
        HelpEpoxyController().apply { setData(data) }.also {
            binding.recyclerView.adapter = it.adapter
        }
    }

    /* ライフサイクル **************************************************************************/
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

    /**
     * The layout passed to the constructor is inflated in super.onCreate, so setup must follow it
     * for the binding's views to exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up button is handled here: it logs its event, closes the screen and returns
        // true. Any other item goes to the default handling.
        when (item.itemId) {
            android.R.id.home -> {
                FirebaseManager.getInstance().sendSelectContentsEvent(event= SelectContentParams.MENU_HELP_BACK_BUTTON)
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
