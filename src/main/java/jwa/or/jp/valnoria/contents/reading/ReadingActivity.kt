/*
 * Shows a reading list screen: an Epoxy-fed RecyclerView, a navigation drawer with a notification
 * dot, pull-to-refresh and snackbar messages, all driven by ReadingViewModel. onCreate calls setup
 * once, which connects each view to the view model through LiveData, RxJava subjects and coroutine
 * Flows. The drawer's open state goes both ways through isOpenDrawerSubject, which the drawer menu
 * also receives. Rx subscriptions are collected in one CompositeDisposable that onDestroy
 * disposes. Data is reloaded in onResume only once the term-of-use flag emits true.
 */
package jwa.or.jp.valnoria.contents.reading

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.wada811.databinding.dataBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.databinding.ActivityReadingBinding
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import timber.log.Timber

class ReadingActivity : AppCompatActivity(R.layout.activity_reading) {

    private val binding: ActivityReadingBinding by dataBinding()
    private val viewModel: ReadingViewModel by viewModels()
    /**
     * Holds every Rx subscription made during setup, so that one dispose call in onDestroy ends
     * them all and no callback touches the binding after the activity is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Order matters: setupNavigationDrawer installs the level-list navigation icon, and
     * setupNotificationDots later changes that icon's level, relying on the !! in both places.
     */
    private fun setup() {
        setupViewModel()
        setupNavigationDrawer()
        setupNotificationDots()
        setupSwipeRefreshLayout()
        setupRecyclerView()
        setupSnackBar()
    }


    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupNavigationDrawer() {
        val toggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolBar,
            R.string.main_drawer_open,
            R.string.main_drawer_close
        )
        toggle.setToolbarNavigationClickListener {
            if (!binding.drawerLayout.isDrawerOpen(binding.drawerMenu)) {
                binding.drawerLayout.openDrawer(binding.drawerMenu)
            }
        }

        // With the indicator off, the toolbar shows the custom icon set below, and taps reach the
        // navigation click listener above, which opens the drawer only when it is closed.
        toggle.setDrawerIndicatorEnabled(false)

        // ▽▽▽ 右上ハンバーガーマークに通知ドットを表示/非表示 ▽▽▽
        binding.toolBar
            .setNavigationIcon(R.drawable.level_list_notification_dot_for_navigation)
        // Level 0 selects the icon without a dot, and level 1 selects it with a dot; the !! holds
        // because the icon was set on the line above.
        binding.toolBar.navigationIcon!!.level = 0


        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // drawerLayout 引き出しの開閉判定を行うリスナ
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                viewModel.onMenuNavigationClicked()
                // Emitting here as well as from the view model means a swipe by the user also
                // updates the shared subject, so it tracks the real drawer state.
                viewModel.isOpenDrawerSubject().onNext(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                viewModel.isOpenDrawerSubject().onNext(false)
            }
        })
        // drawerLayout ViewModel の状態に応じて開閉する
        viewModel.isOpenDrawerSubject()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Boolean>() {
                // Last value seen. openDrawer or closeDrawer runs only on a change, so echoes do
                // not repeat calls. Example: old is false, the view model emits true, and the
                // drawer opens; onDrawerOpened then emits true, old is already true, and nothing
                // is called.
                var old = false

                override fun onNext(isOpenDrawer: Boolean) {
                    if (old != isOpenDrawer) {
                        if (isOpenDrawer)
                            binding.drawerLayout.openDrawer(binding.drawerMenu)
                        else
                            binding.drawerLayout.closeDrawer(binding.drawerMenu)
                    }
                    old = isOpenDrawer
                }

                override fun onError(e: Throwable) {
                    Timber.e(e,"onError(): エラー: ")
                }

                override fun onComplete() {
                    // 何もしない
                }
            }).addTo(compositeDisposable)

        // イベント通知
        binding.drawerMenu.setIsOpenSubject(viewModel.isOpenDrawerSubject())
    }

    private fun setupNotificationDots() {
        // launchWhenResumed suspends collection while the activity is not resumed. Any error ends
        // the collection after it is logged.
        lifecycleScope.launchWhenResumed {
            try {
                viewModel.notificationDotFlagRepository
                    .flagAsFlow
                    .collect { flag ->
                        Timber.d("notificationDotFlagRepository:collect flag = $flag")
                        // A null flag counts as no dot.
                        val hasDot = flag == true
                        binding.toolBar.navigationIcon!!.level = if (hasDot) 1 else 0
                    }
            } catch (e: Throwable) {
                Timber.e(e,"notificationDotFlagRepository:onError(): エラー: ")
            }
        }

    }


    /**
     * Pull-to-refresh deletes the READING JSON cache rows on an io thread, then on the main thread
     * calls viewModel.update so the data is fetched again; if the delete fails, it only logs and
     * no reload is started. The spinner follows isSwipeRefreshLive, not the listener.
     */
    private fun setupSwipeRefreshLayout() {
        // SwipeRefreshLayout
        binding.refresh.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.colorAccent,
            R.color.colorPrimary,
            R.color.colorAccent
        )
        // 引っ張って更新した時
        binding.refresh.setOnRefreshListener {
            // キャッシュを削除
            MyRoomDatabase.instance.jsonCacheDao
                .delete(JsonCacheType.READING)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Timber.e(
                            it,
                            "MyRoomDatabase.instance.jsonCacheDao.delete(JsonCacheType.READING): エラー: "
                        )
                    },
                    onSuccess = {
                        // データを取り直して表示
                        viewModel.update()
                    })
                .addTo(compositeDisposable)
        }

        // SwipeRefreshLayout のスワイプリフレッシュ開始終了を ViewModel で設定した値に基づいて変更する。
        viewModel.isSwipeRefreshLive().observe(this, Observer { isSwipeRefresh ->
            binding.refresh.isRefreshing = isSwipeRefresh
        })
    }

    /**
     * Each emission of the view data is passed to setData, which replaces what the controller
     * shows; the divider separates rows vertically.
     */
    private fun setupRecyclerView() {
        // Epoxy ---
        val readingEpoxyController = ReadingEpoxyController()
        binding.recyclerView.adapter = readingEpoxyController.adapter
        val divider = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        binding.recyclerView.addItemDecoration(divider)

        // ReadingRecyclerViewViewDataのデータ更新
        viewModel.getReadingRecyclerViewViewDataLive()
            .observe(this, Observer { readingRecyclerViewViewData ->
                readingEpoxyController.setData(readingRecyclerViewViewData)
            })
    }

    /**
     * Each text from snackTextSubject is shown as a long snackbar on the root view on the main
     * thread; errors are only logged.
     */
    private fun setupSnackBar() {
        val disposable = viewModel.snackTextSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, "snackTextSubject:setupSnackBar(): エラー: ")
                },
                onComplete = {

                },
                onNext = {
                    val snackbar = Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                    snackbar.show()
                }
            )
        compositeDisposable.add(disposable)
    }

    public override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Subscriptions are disposed first, so no Rx callback runs while the view model is being
        // torn down.
        compositeDisposable.dispose()
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    override fun onResume() {
        super.onResume()

        // 利用規約に同意済みの時のみ、データを更新する。
        lifecycleScope.launchWhenResumed {
            // Runs on each resume: it suspends until the term-of-use flag is first true, then
            // first() stops collecting and update runs once. If the flag is already true, update
            // runs at once; if it never becomes true, nothing loads.
            try {
                viewModel.termOfUseFlagRepository
                    .flagAsFlow
                    .filter { it == true }
                    .first()

                viewModel.update()
            } catch (e: Throwable) {
                // Any failure, including the coroutine being cancelled, is logged here and not
                // rethrown.
                Timber.e(e, "onResume() ")
            }
        }
    }

}
