/*
 * Shows an hourly forecast as a horizontal list next to a vertical index list of days, and keeps
 * the two lists in step. The constructors build both Epoxy controllers and wire the recycler
 * views, and the first assignment of viewModel subscribes to the view model's streams. Scrolling
 * the main list pushes the day index of its first visible item into mainToIndexSubject, whose
 * observer highlights that day and scrolls the index list to it. indexToMainSubject works the
 * other way and scrolls the main list to the chosen day. Forecast data goes from the repository
 * subject through the view model into both controllers on the main thread, and the context must be
 * an AppCompatActivity.
 */
package jwa.or.jp.valnoria.contents.forecast.hours

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jwa.or.jp.tenkijp3.R
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.databinding.CustomForecastHoursBinding
import jwa.or.jp.valnoria.model.data.HoursIndexViewData
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.eventbus.MsgEventSendingToastToMainActivity
import jwa.or.jp.valnoria.util.Utils
import jwa.or.jp.tenkijp3.viewutils.RecyclerViewPositionHelper
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.concurrent.TimeUnit

class HoursView : ConstraintLayout {

    /**
     * Inflated and attached to this view on first access, which happens in setupBinding during
     * setup(), so every later use finds the layout already in place.
     */
    val binding: CustomForecastHoursBinding by lazy {
        val inflater = LayoutInflater.from(context)
        DataBindingUtil.inflate<CustomForecastHoursBinding>(inflater, R.layout.custom_forecast_hours, this, true)
    }

    /**
     * The setter only acts while the field is still null, so a later non-null value is ignored and
     * the subscriptions in setupViewModel are made at most once; assigning null leaves the field
     * empty and setupViewModel does nothing.
     */
    var viewModel: HoursForecastViewModel? = null
        set(value) {
            if (field == null) {
                field = value
                setupViewModel()
            }
        }

    // Evaluated on each access.
    val isInitializedViewModel: Boolean
        get() = viewModel != null

    /**
     * Feeds mainRecyclerView; its currentData maps each main list position to the index entry that
     * item belongs to.
     */
    private val hoursListEpoxyController: HoursListEpoxyController
    private val indexListEpoxyController: IndexListEpoxyController
    val compositeDisposable = CompositeDisposable()

    /**
     * The controllers must be assigned before setup() runs, because setup() hands them to the
     * recycler views. The help callback casts context to Activity only when clicked. With no
     * attribute set, this constructor skips setupAttr.
     */
    constructor(context: Context) : super(context, null) {
        val app = context.applicationContext as Application
        val callback = View.OnClickListener {
            val factory = DialogFactory()
            factory.create(context as Activity, DialogFactory.DialogType.HELP_ACC).show()
        }
        hoursListEpoxyController = HoursListEpoxyController(app, callback)
        indexListEpoxyController = IndexListEpoxyController()
        setup()
    }

    /**
     * Same wiring as the code-built constructor, followed by reading the XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val app = context.applicationContext as Application
        val callback = View.OnClickListener {
            val factory = DialogFactory()
            factory.create(context as Activity, DialogFactory.DialogType.HELP_ACC).show()
        }
        hoursListEpoxyController = HoursListEpoxyController(app, callback)
        indexListEpoxyController = IndexListEpoxyController()
        setup()
        setupAttr(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val app = context.applicationContext as Application
        val callback = View.OnClickListener {
            val factory = DialogFactory()
            factory.create(context as Activity, DialogFactory.DialogType.HELP_ACC).show()
        }
        hoursListEpoxyController = HoursListEpoxyController(app, callback)
        indexListEpoxyController = IndexListEpoxyController()
        setup()
        setupAttr(context, attrs)
    }

    private fun setup() {
        Timber.d("setup() ")
        setupBinding()
        setupMainRecyclerView()
        setupIndexRecyclerVIew()
    }

    /**
     * The TypedArray is recycled in finally, so it is returned even if reading it throws.
     */
    @SuppressLint("ResourceType")
    private fun setupAttr(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.HoursView, 0, 0)
        try {
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The layout's LiveData bindings only update once a lifecycle owner is set, and the cast
     * throws if the view was not created from an AppCompatActivity.
     */
    private fun setupBinding() {
        (context as AppCompatActivity).let {
            binding.lifecycleOwner = it
        }
    }

    private fun setupMainRecyclerView() {

        binding.mainRecyclerView.let { v ->
            v.addItemDecoration(DividerItemDecoration(v.context, DividerItemDecoration.VERTICAL).apply {
                // The divider drawable must resolve, because the !! throws during construction if
                // it does not.
                Utils.getDrawableResource(R.drawable.vertical_divider)!!.let {
                    this.setDrawable(it)
                }
            })
            // scrollToPosition casts the layout manager to LinearLayoutManager, so any replacement
            // here must stay a LinearLayoutManager.
            val layoutManager = StickyHeaderLinearLayoutManager(v.context, RecyclerView.HORIZONTAL, false)
            v.layoutManager = layoutManager
            v.setController(hoursListEpoxyController)

            val onScrolllistener = (object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            Timber.d("onScrollStateChanged() SCROLL_STATE_IDLE")
                            // -1 means no item is fully visible. When the list comes to rest with
                            // nothing fully visible, or with item 0 fully visible, it is pinned
                            // back to position 0 at the offset given by
                            // Utils.convertDpToPixel(-1).
                            if (RecyclerViewPositionHelper.createHelper(recyclerView).findFirstCompletelyVisibleItemPosition().let {
                                        it == -1 || it == 0
                                    }) {
                                scrollToPosition(recyclerView, 0, Utils.convertDpToPixel(-1))
                            }
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            Timber.d("onScrollStateChanged() SCROLL_STATE_DRAGGING")
                        }
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            Timber.d("onScrollStateChanged() SCROLL_STATE_SETTLING")
                        }
                    }
                    // Reports true while dragging or settling and false once idle, on every state
                    // change and before the index sync below.
                    binding.viewModel?.setIsScrollingSubject(newState != RecyclerView.SCROLL_STATE_IDLE)
                    updateMainToIndexIfNeeded()
                }


                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }


                // Stays silent until mainToIndexSubject has a first value, which the indexToMain
                // observer seeds, and it skips positions -1 and 0. Example: the first visible item
                // is 12, its indexListViewIndex is 1 and the subject holds 0, so 1 is emitted; the
                // next idle state at the same place emits nothing because the value has not
                // changed.
                fun updateMainToIndexIfNeeded() {
                    binding.viewModel.let { viewModel ->
                        binding.mainRecyclerView.let { recyclerView ->
                            RecyclerViewPositionHelper.createHelper(recyclerView).findFirstVisibleItemPosition().let { firstVisibleItemPos ->
                                if (firstVisibleItemPos != -1 && firstVisibleItemPos != 0) {
                                    viewModel?.let { viewModel ->
                                        val hasValue = viewModel.mainToIndexSubject.hasValue()
                                        Timber.d("firstVisibleItemPos = ${firstVisibleItemPos} hasValue = ${hasValue} ")
                                        if (hasValue) {
                                            val current: Int? = hoursListEpoxyController.currentData?.get(firstVisibleItemPos)?.indexListViewIndex
                                            val oldCurrent = viewModel.mainToIndexSubject.value
                                            if (current != null && current != oldCurrent) {
                                                Timber.d("mainRecyclerView:onScrolled() mainToIndexSubject.onNext(${current}) nowCurrent=${current} oldCurrent=${oldCurrent}")
                                                viewModel.mainToIndexSubject.onNext(current)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
            v.addOnScrollListener(onScrolllistener)
        }
    }

    private fun setupIndexRecyclerVIew() {
        // Decorations and the controller are attached once here, during construction.
        val itemDecoration = DividerItemDecoration(binding.root.context, DividerItemDecoration.VERTICAL)

        binding.indexRecyclerView.setController(indexListEpoxyController)
        binding.indexRecyclerView.addItemDecoration(itemDecoration)
        // With no item animator, each setData on the index list redraws at once instead of
        // animating its changes.
        binding.indexRecyclerView.itemAnimator = null

        // This is a position helper over the index list, not its layout manager; every query below
        // reads the list's current scroll state.
        val indexLayoutManager =
                RecyclerViewPositionHelper.createHelper(binding.indexRecyclerView)
        binding.indexRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only accumulated for logging.
            var totalY = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Timber.d("onScrollStateChanged() ")
                processIfNeededIsTopOrIsBottom(recyclerView)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                totalY += dy
                Timber.d("onScrolled() totalY = ${totalY}")

                processIfNeededIsTopOrIsBottom(recyclerView)
            }

            // Runs on every scroll step and state change. The up arrow hides only when item 0 is
            // fully visible, and the down arrow hides only when the last item is fully visible.
            // Example: with three entries that all fit, both arrows hide and no nudge happens.
            // When only one end is reached and the list is idle, it is moved by 5dp: at the top
            // through scrollToPosition(0, -5dp), and at the bottom by scrolling 5dp back toward
            // the start. That scroll fires onScrolled, which runs this check again.
            private fun processIfNeededIsTopOrIsBottom(recyclerView: RecyclerView) {
                Timber.d("processIfNeededIsTopOrIsBottom() ")
                val isTop: Boolean = indexLayoutManager.findFirstCompletelyVisibleItemPosition() == 0
                val isBottom: Boolean = indexLayoutManager.findLastCompletelyVisibleItemPosition() == indexLayoutManager.itemCount - 1

                if (isTop) {
                    binding.indexUpImage.visibility = View.INVISIBLE
                } else {
                    binding.indexUpImage.visibility = View.VISIBLE
                }
                if (isBottom) {
                    binding.indexDownImage.visibility = View.INVISIBLE
                } else {
                    binding.indexDownImage.visibility = View.VISIBLE
                }

                val px = Utils.convertDpToPixel(5)

                if ((isTop && isBottom).not()) {
                    if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        Timber.d("isTop = ${isTop} isBottom = ${isBottom}")
                        if (isTop) {
                            scrollToPosition(recyclerView, 0, -px)
                        }
                        if (isBottom) {
                            recyclerView.scrollBy(0, -px)
                        }
                    }
                }
            }
        })
    }

    /**
     * The caller's listener runs first, then the view model is told the panel closed; any listener
     * set earlier is replaced.
     */
    fun setCloseButtonClickListener(listener: View.OnClickListener) {
        binding.closeButton.setOnClickListener {
            listener.onClick(it)
            onClosedThis()
        }
    }

    /**
     * binding.viewModel is set first because both Rx observers and jumpCurrent's caller read the
     * view model through the binding.
     */
    private fun setupViewModel() {
        Timber.d("setupViewModel() ${viewModel}")
        viewModel?.let { viewModel ->
            Timber.d("setupViewModel() ")
            binding.viewModel = viewModel

            val currentLive = viewModel.currentLive
            val context = context as AppCompatActivity
            // A null current hour is ignored, so the main list keeps its previous highlight.
            val observer: Observer<Int?> = Observer { current ->
                // update UI
                current ?: return@Observer
                hoursListEpoxyController.setCurrent(current)
            }
            currentLive.observe(context, observer)

            // These subscriptions are added to the view model's CompositeDisposable, so disposing
            // the view model's disposables ends them.
            viewModel.mainToIndexSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(createMainToIndexObserver())
                    .addTo(viewModel.compositeDisposable)

            viewModel.indexToMainSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(createIndexToMainObserver())
                    .addTo(viewModel.compositeDisposable)

            // For each repository emission: clear the updating flag and build view data on the
            // emitting thread, load both controllers on the main thread, wait 100ms on the
            // computation scheduler, then go back to the main thread. In onNext, the jump to the
            // clicked day is requested. An error, including one thrown inside either map, reaches
            // onError, which clears the flag, posts a toast event naming the point, and ends this
            // subscription.
            val disposableAfter1sec: Disposable = viewModel.forecastHoursDataRepository.dataSubject.map {
                        viewModel.isUpdatingObs.set(false)
                        viewModel.createViewData(it)
                        it
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        // createViewData must have filled hoursForecastViewDataListLive by now. A
                        // null value throws here, and that exception goes to onError.
                        viewModel.hoursForecastViewDataListLive.value!!.let {
                            hoursListEpoxyController.setData(it)
                            indexListEpoxyController.setData(viewModel.hoursIndexViewDataListLive.value)
                        }
                        it
                    }
                    .observeOn(Schedulers.computation())
                    .delay(    100L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = {
                                Timber.e(it, "setupObs(): エラー: ")  // 通信エラー、内部エラー
                                viewModel.isUpdatingObs.set(false)

                                val pointData = viewModel.pointDataSubject.value
                                EventBus.getDefault().post(
                                    MsgEventSendingToastToMainActivity(
                                        "通信エラー。${pointData?.jisName} の時間ごとの天気予報の取得に失敗しました。"
                                    )
                                )
                            },
                            onNext = {
                                binding.mainRecyclerView.post {
                                    // -1 means no day was clicked. Posting queues the jump behind
                                    // main-thread work already waiting, such as layout of the data
                                    // loaded just before.
                                    if (viewModel.clickedDay != -1) {
                                        viewModel.indexToMainSubject.onNext(viewModel.clickedDay)
                                    }
                                }
                            }
                    )
            disposableAfter1sec.addTo(viewModel.compositeDisposable)

            // Every change to the index view data reloads the index controller. The list of
            // checked dates is built only for the log line.
            val hourlyList = viewModel.hoursIndexViewDataListLive
            val context2 = context as AppCompatActivity
            val observer2: Observer<List<HoursIndexViewData>> = Observer { vdata ->
                val days = vdata.filter { data -> data.isChecked }.map { data -> data.date }
                Timber.d("setupViewModel() hoursIndexViewDataListLive $days")
                indexListEpoxyController.setData(vdata)
            }
            hourlyList.observe(context2, observer2)
        }
    }

    /**
     * Records the day in indexIndexLive with postValue, so observers see it on a later main-thread
     * pass, then scrolls the index list so that day is in view. Errors are only logged, and this
     * observer stops after one.
     */
    private fun createMainToIndexObserver(): DisposableObserver<Int> = object : DisposableObserver<Int>() {
        override fun onNext(current: Int) {
            Timber.d("mainToIndexSubject.onNext index = ${current}")
            binding.viewModel?.let {
                it.indexIndexLive?.postValue(current)
            }
            scrollToFocusItem4Index(current)
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "onError(): ")
        }

        override fun onComplete() {}
    }


    /**
     * Handles a day chosen for the main list. It records the index and scrolls the index list to
     * it. If mainToIndexSubject is still empty, it seeds it with this index, which also fires the
     * observer above and lets scroll syncing begin. Index 0 jumps to the controller's current
     * hour. Any other index scrolls to that entry's indexToMainPosition at a -1dp offset, but only
     * when the entry list is non-empty and index < size; otherwise it only logs an error. Example:
     * index 2 with three entries scrolls to entry 2's position.
     */
    private fun createIndexToMainObserver(): DisposableObserver<Int> = object : DisposableObserver<Int>() {
        override fun onNext(index: Int) {
            Timber.d("indexToMainSubject.onNext index = ${index}")
            binding.viewModel?.let {
                it.indexIndexLive?.postValue(index)
            }
            scrollToFocusItem4Index(index)
            // Safe to assert, because this observer is only subscribed after setupViewModel has
            // set binding.viewModel.
            binding.viewModel!!.let { viewModel ->
                viewModel.mainToIndexSubject.let {
                    if (it.hasValue().not()) {
                        Timber.d("indexToMainSubject.onNext mainToIndexSubject.onNext(${index})")
                        viewModel.mainToIndexSubject.onNext(index)
                    }
                }

                when (index) {
                    0 -> jumpCurrent(hoursListEpoxyController.current)
                    else -> {
                        val isEmpty = viewModel.hoursIndexViewDataListLive.value?.isEmpty()
                        val size = viewModel.hoursIndexViewDataListLive.value?.size
                        if ((isEmpty != null && isEmpty.not()) && (size != null && index < size) && viewModel != null) {
                            scrollToPosition(binding.mainRecyclerView, viewModel.hoursIndexViewDataListLive.value!!.get(index).indexToMainPosition, -Utils.convertDpToPixel(1))
                        } else {
                            Timber.e("　\n" +
                                    "isEmpty() = ${isEmpty} \n" +
                                    "index(${index}) < size(${size})\n")
                        }
                    }
                }
            }
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "onError(): ")
        }

        override fun onComplete() {}
    }


    /**
     * Scrolls only when the position exists: with 24 items, an index of 30 does nothing. The
     * target lands 10dp from the start edge.
     */
    private fun jumpCurrent(current_index: Int) {
        hoursListEpoxyController.adapter.let {
            if (it.itemCount > 0 && it.itemCount > current_index) {
                Timber.d("jumpCurrent: current_index = $current_index")
                scrollToPosition(binding.mainRecyclerView, current_index, Utils.convertDpToPixel(10))
            }
        }
    }

    /**
     * Posted so the scroll runs after work already queued for the view. The offset is the pixel
     * distance from the list's start edge to the item's start edge.
     */
    internal fun scrollToPosition(recyclerView: RecyclerView, index: Int, child0_Y: Int) {
        recyclerView.post {
            Timber.d("scrollToPosition() index= %d child0_Y= %d", index, child0_Y)

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(index, child0_Y)
        }
    }

    /**
     * SNAP_TO_START only applies to vertical scrolling, so it aligns the target with the top of
     * the vertical index list.
     */
    private fun scrollToPositionSmooth(recyclerView: RecyclerView, index: Int) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        smoothScroller.targetPosition = index
        recyclerView.post {
            val layoutManager = recyclerView.layoutManager!!
            layoutManager.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Brings index into view in the index list. If it is at or above the first visible row, that
     * row becomes the top. If it is at or past the last visible row, the list is shifted just far
     * enough. Example: rows 3..7 visible and index 9, so the target is 3 + (9 - 7 + 1) = 6, which
     * snaps to the top and shows rows 6 onward.
     */
    private fun scrollToFocusItem4Index(index: Int) {
        Timber.d("scrollToFocusItem4Index() index = ${index}")
        binding.indexRecyclerView.let { rv ->
            val layoutManager = RecyclerViewPositionHelper.createHelper(rv)
            val pos2 = layoutManager.findLastVisibleItemPosition()
            val pos1 = layoutManager.findFirstVisibleItemPosition()
            if (pos2 == 0) {
                // no scrolling while the last visible position is 0
            } else {
                when {
                    index <= pos1 -> {
                        scrollToPositionSmooth(rv, index)

                    }
                    pos2 <= index -> {
                        scrollToPositionSmooth(rv, pos1 + (index - pos2 + 1))
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Forwards only while no update is in progress, and does nothing before a view model is bound.
     */
    fun onOpenThis() {
        Timber.d("onOpenThis() ")
        Timber.d("onOpenThis() viewModel = ${binding.viewModel?.clickedDay}")
        binding.viewModel?.run {
            Timber.d("onOpenThis() viewModel.mainToIndexSubject.hasObservers() = ${mainToIndexSubject.hasObservers()}")
            if (isUpdatingObs.get().not()) {
                this.onOpenThis()
            }
        }
    }

    fun onClosedThis() {
        Timber.d("onClosedThis() ")
        binding.viewModel?.onCloseThis()
    }


    /**
     * Reads the view model through the binding, so calls made before viewModel is assigned are
     * dropped.
     */
    fun setClickedDay(nDay: Int) {
        binding.viewModel?.let { viewModel ->
            Timber.d("setClickedDay() viewModel = ${viewModel}")
            viewModel.setClickedDay(nDay)
        }
    }

    /**
     * Each point pushed here goes to the view model's subject; it does nothing until viewModel is
     * assigned.
     */
    fun setPointData(pointData: PointData) {
        viewModel?.pointDataSubject?.onNext(pointData)
    }
}
