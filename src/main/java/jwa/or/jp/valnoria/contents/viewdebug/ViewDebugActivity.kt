/*
 * Shows a debug screen bound to ViewDebugViewModel, with a toolbar and a navigation drawer.
 * onCreate binds the view model and makes toolbar menu clicks no-ops. It also builds a drawer
 * toggle whose navigation click sends a select-content analytics event and opens the drawer.
 * onResume forwards to the view model, and a back press closes an open drawer first unless the
 * point-registration guide reports step 2.
 */
package jwa.or.jp.valnoria.contents.viewdebug

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.CompositeDisposable
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.guides.PointRegistrationGuide
import jwa.or.jp.valnoria.databinding.ActivityViewDebugBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import timber.log.Timber

class ViewDebugActivity : AppCompatActivity() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Returns a ViewDebugViewModel for any requested class; the unchecked cast holds because the
     * viewModels delegate below is its only user and asks for that type.
     */
    private val viewModelFactory = object : ViewModelProvider.AndroidViewModelFactory(application) {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ViewDebugViewModel(application) as T
        }
    }

    /**
     * First access calls setContentView, so reading binding in setupViewModel is what inflates and
     * shows the layout; the cast narrows the generic ViewDataBinding.
     */
    val binding: ActivityViewDebugBinding by lazy {
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_view_debug
        ) as ActivityViewDebugBinding
    }

    val viewModel: ViewDebugViewModel by viewModels { viewModelFactory }

    private fun setup() {
        setupViewModel()
        setupToolBar()
        setupNavigationDrawer()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
        // With a lifecycle owner set, LiveData used in the layout's binding expressions refreshes
        // the views.
        binding.lifecycleOwner = this
    }

    /**
     * The listener returns true, so every menu item click counts as handled and does nothing else.
     */
    private fun setupToolBar() {
        // メニューボタンのリスナーを登録
        binding.toolBar.setOnMenuItemClickListener { true }
    }

    private fun setupNavigationDrawer() {
        // ActionBarDrawerToggleを作成(actionBarはAndroidX対応版を利用)
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolBar,
            R.string.main_drawer_open,
            R.string.main_drawer_close
        )

        // toggleの内容をセット
        toggle.apply {
            // With the drawer indicator disabled, the toggle sends toolbar navigation clicks here
            // instead of toggling; this only opens the drawer, never closes it.
            this.toolbarNavigationClickListener =
                View.OnClickListener {
                    FirebaseManager.getInstance()
                        .sendSelectContentsEvent(SelectContentParams.TOP_HDFT_MENU_BUTTON)
                    if (!binding.drawerLayout.isDrawerOpen(binding.drawerMenu)) {
                        binding.drawerLayout.openDrawer(binding.drawerMenu)
                    }
                }
        }

        toggle.isDrawerIndicatorEnabled = false

        // ご注進表示の設定
        binding.toolBar.run {
            // Setting the level-list icon here makes navigationIcon non-null for the !! on the
            // next line.
            this.setNavigationIcon(R.drawable.level_list_notification_dot_for_navigation)
            // 非表示(0)に変更
            this.navigationIcon!!.level = 0
        }

        // binding.drawerLayoutのdrawerListenerにtoggleを追加
        binding.drawerLayout.addDrawerListener(toggle)

        toggle.syncState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * An open drawer is closed and back stops there, except while guide step 2 is current, when
     * default back runs with the drawer open; any exception is logged and default back runs.
     */
    override fun onBackPressed() {
        try {
            if (binding.drawerLayout.isDrawerOpen(binding.drawerMenu)) {
                if (!PointRegistrationGuide.isCurrentStep2.get()) {
                    binding.drawerLayout.closeDrawer(binding.drawerMenu)
                    return
                }
            }
            super.onBackPressed()
        } catch (e: Exception) {
            Timber.e(e, "onBackPressed(): エラー: ")
            super.onBackPressed()
        }
    }
}
