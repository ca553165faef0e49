package jwa.or.jp.valnoria.contents.relationapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.wada811.databinding.dataBinding

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.ActivityRelationAppBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams

/**
 * 関連アプリの案内画面.
 */
class RelationAppActivity : AppCompatActivity(R.layout.activity_relation_app) {

    /**
     * The binding uses the layout passed to the superclass constructor, and viewModels keeps the
     * same view model across configuration changes.
     */
    val binding by dataBinding<ActivityRelationAppBinding>()
    val viewModel by viewModels<RelationAppViewModel>()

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

        setup()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only the action bar's up arrow (android.R.id.home) is handled here, and other items fall
     * through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // 戻るボタン
                FirebaseManager.getInstance()
                    .sendSelectContentsEvent(SelectContentParams.MENU_RELATED_APP_BACK_BUTTON)
                // After the activity is finished, returning true marks the up press as consumed.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back is consumed here with a plain finish(), so unlike the up arrow it sends no analytics
     * event. Other keys go to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                finish()
                return true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * 画面セットアップ
     */
    private fun setup() {
        setupViewModel()
        setupActionBar()
        setupOnClickListener()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupActionBar() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Builds the four listeners and stores them in the view model's fields, where the layout reads
     * them through binding.viewModel.
     */
    private fun setupOnClickListener() {
        // The package names are read once and captured by the listeners below. The view model's
        // installed checks use the same resource ids.
        val yamaPackageName = MyApp.instance.getString(R.string.yama_package)
        val gouPackageName = MyApp.instance.getString(R.string.gou_package)

        viewModel.yamaLaunchOnClickListener = View.OnClickListener {
            // アナリティクス
            FirebaseManager.getInstance()
                .sendSelectContentsEvent(SelectContentParams.MENU_RELATED_APP_YAMA_LAUNCH_BUTTON)
            // The installed flag was computed when the view model was created, so an install made
            // afterwards is not seen until a new view model is built.
            if (viewModel.isInstalledYamaObs.get()) {
                val launcherIntent =
                    MyApp.instance.packageManager.getLaunchIntentForPackage(yamaPackageName)
                startActivity(launcherIntent)
            }
        }
        viewModel.yamaLaunchGooglePlayOnClickListener = View.OnClickListener {
            // アナリティクス
            FirebaseManager.getInstance()
                .sendSelectContentsEvent(SelectContentParams.MENU_RELATED_APP_YAMA_STORE_BUTTON)
            val launcherIntent = Intent(Intent.ACTION_VIEW)
            launcherIntent.data = Uri.parse(
                "market://details?id=" + yamaPackageName
            )
            try {
                startActivity(launcherIntent)
            } catch (e: ActivityNotFoundException) {
                // No app can open the store link, so the tap does nothing.
            }
        }
        viewModel.gouLaunchOnClickListener = View.OnClickListener {
            // アナリティクス
            FirebaseManager.getInstance()
                .sendSelectContentsEvent(SelectContentParams.MENU_RELATED_APP_GOU_LAUNCH_BUTTON )
            if (viewModel.isInstalledGouObs.get()) {
                val launcherIntent =
                    MyApp.instance.packageManager.getLaunchIntentForPackage(gouPackageName)
                startActivity(launcherIntent)
            }
        }
        // Works like the Yama store listener, but is built from the Gou package name.
        viewModel.gouLaunchGooglePlayOnClickListener = View.OnClickListener {
            // アナリティクス
            FirebaseManager.getInstance()
                .sendSelectContentsEvent(SelectContentParams.MENU_RELATED_APP_GOU_STORE_BUTTON)
            val launcherIntent = Intent(Intent.ACTION_VIEW)
            launcherIntent.data = Uri.parse(
                "market://details?id=" + gouPackageName
            )
            try {
                startActivity(launcherIntent)
            } catch (e: ActivityNotFoundException) {
                // No app can open the store link, so the tap does nothing.
            }
        }
    }

}
