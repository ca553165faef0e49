/*
 * Runs the earthquake screen, binding a view model to the data-binding layout and wiring the
 * toolbar, navigation drawer, notification dot, swipe refresh, list and snackbar once from
 * onCreate. Drawer state moves both ways through the view model's subject: drawer callbacks push
 * true or false into it, and an observer opens or closes the drawer when the value changes. Rx
 * subscriptions go into one CompositeDisposable that is cleared in onDestroy. Coroutine collectors
 * run under lifecycleScope.launchWhenResumed, so they are suspended while the activity is not
 * resumed.
 */
package jwa.or.jp.valnoria.contents.earthquake

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.snackbar.Snackbar
import com.wada811.databinding.dataBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.ActivityEarthquakeBinding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import timber.log.Timber

class EarthquakeActivity : AppCompatActivity(R.layout.activity_earthquake) {

    private val binding: ActivityEarthquakeBinding by dataBinding()

    private val viewModel: EarthquakeViewModel by viewModels()

    private val compositeDisposable = CompositeDisposable()

    private fun setup() {

        // The view model is assigned to the binding before the other setup steps run.
        setupViewModel()

        setupToolBar()

        setupNavigationDrawer()

        setupNotificationDots()

        setupSwipeRefreshLayout()

        setupRecyclerView()

        setupSnackBar()
    }


    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupToolBar() {
        binding.toolBar.inflateMenu(R.menu.earthquake_menu)

        binding.toolBar.setOnMenuItemClickListener {
            createOptionItemSelected(it)
        }
    }

    private fun setupNavigationDrawer() {
        // With the drawer indicator disabled, the toolbar shows the navigation icon set below, and
        // clicks on it go to toolbarNavigationClickListener. That listener only opens the drawer,
        // so clicking while the drawer is open does nothing.
        val actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolBar,
            R.string.main_drawer_open,
            R.string.main_drawer_close
        ).apply {
            toolbarNavigationClickListener = View.OnClickListener {
                if (!binding.drawerLayout.isDrawerOpen(binding.drawerMenu))
                    binding.drawerLayout.openDrawer(binding.drawerMenu)
            }
            isDrawerIndicatorEnabled = false
        }

        // ドロワーをトグルで開くためのボタン
        binding.toolBar.setNavigationIcon(R.drawable.level_list_notification_dot_for_navigation)
        // Level 0 and level 1 pick between the level-list drawable's entries;
        // setupNotificationDots switches to 1 while the flag is true.
        binding.toolBar.navigationIcon!!.level = 0
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()

        // drawerのstateとemitterをむすびつける
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                // Both callbacks report the drawer's real state back into the subject, so a swipe
                // open or close is recorded the same way as a programmatic one.
                viewModel.onMenuNavigationClicked()
                viewModel.isOpenDrawerSubject().onNext(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                viewModel.isOpenDrawerSubject().onNext(false)
            }
        })
        viewModel.isOpenDrawerSubject()
            // 開く意図が変化した時だけドロワーの開閉に反映する
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Boolean>() {
                // old starts false, which matches a closed drawer. For the values true, true,
                // false, the drawer opens once, the repeated true is skipped, and then it closes.
                var old: Boolean = false
                override fun onNext(aBoolean: Boolean) {
                    if (old != aBoolean) {
                        if (aBoolean)
                            binding.drawerLayout.openDrawer(binding.drawerMenu)
                        else
                            binding.drawerLayout.closeDrawer(binding.drawerMenu)
                    }
                    old = aBoolean
                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "onError() ")
                }

                override fun onComplete() {}
            }).addTo(compositeDisposable)

        // The drawer menu view is given the same subject instance the observer above listens to.
        binding.drawerMenu.setIsOpenSubject(viewModel.isOpenDrawerSubject())
    }

    private fun setupNotificationDots() {
        // Each flag value sets the icon level, true to 1 and false to 0. Any exception, including
        // a null navigationIcon, is logged and ends collection for this activity.
        lifecycleScope.launchWhenResumed {
            try {
                viewModel.notificationDotFlagRepository.getFlagAsFlow().collect { flag ->
                    Timber.d("setupNotificationDots() viewModel.notificationDotFlagRepository collect : flag = $flag")
                    binding.toolBar.navigationIcon!!.level =
                        if (flag) {
                            1
                        } else {
                            0
                        }
                }
            } catch (e: Throwable) {
                Timber.e(e, "setupNotificationDots() viewModel.notificationDotFlagRepository onError")
            }
        }
    }

    private fun setupSwipeRefreshLayout() {
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.activity_main_header_color_2,
            R.color.activity_main_header_color_2,
            R.color.activity_main_header_color_2,
            R.color.activity_main_header_color_2
        )

        // A swipe and the toolbar reload item both call updateForce. The spinner stops only when
        // isSwipeRefreshLive emits false, and null values leave it unchanged.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.updateForce() }

        viewModel.isSwipeRefreshLive().observe(this, {
            if (it != null) {
                binding.swipeRefreshLayout.isRefreshing = it
            }
        })
    }

    private fun setupRecyclerView() {
        val controller = EarthquakeEpoxyController(application)
        binding.recyclerView.adapter = controller.adapter
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // Each LiveData emission hands the whole list to the Epoxy controller, which rebuilds its
        // models for the adapter.
        viewModel.earthquakeRecyclerViewViewDataLive.observe(this, {
            controller.setData(it)
        })
    }

    private fun setupSnackBar() {
        // Texts are shown on the main thread. After an error the subscription ends, and later
        // texts are not shown.
        viewModel.snackTextSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
                },
                onError = { e ->
                    Timber.e(e, "setupSnackBar(): エラー: ")
                }
            ).addTo(compositeDisposable)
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
        // clear disposes every Rx subscription added above, so no observer touches the binding
        // after destruction.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setup()
    }

    override fun onResume() {
        super.onResume()

        // Each resume launches a coroutine that suspends until the terms-of-use flag first emits
        // true. If the flag is already true, viewModel.onResume runs at once.
        lifecycleScope.launchWhenResumed {
            try {
                viewModel.termOfUseFlagRepository.getFlagAsFlow()
                    .filter { flag -> flag }
                    .first()
                viewModel.onResume()
            } catch (e: Throwable) {
                Timber.e(e, "onResume() ")
            }
        }
    }

    private fun createOptionItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.reload -> {
                viewModel.updateForce()
            }
        }
        // Returning true marks every menu click as handled, including ids other than reload.
        return true
    }
}
