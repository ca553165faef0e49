/*
 * Shows one point's hourly forecast as a pinned-section list of day header rows, past and future
 * hour rows and one trailing ad row, next to a narrow index list with one entry per day. Forecast
 * JSON arrives through an EventBus event and is parsed with Gson into ForecastData4Hours.
 * createData4ListView flattens it into rows and index entries, and fillForecastTenDaysPinPointData
 * swaps those into both adapters. Scrolling the main list moves the single checked index entry,
 * tapping an index entry scrolls the main list, and the view model's index focus flag keeps the
 * two from fighting. onCreateView must run setup before onStart and onResume touch viewModel and
 * binding.
 */
package jwa.or.jp.valnoria.mvvm.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.gson.Gson;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.ads.dfp.MyAdListener;
import jwa.or.jp.valnoria.ads.dfp.MyPublisherAdRequestBuilder;
import jwa.or.jp.valnoria.ads.dfp.eDfpPlacementLocation;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.databinding.FragmentForecastPointBinding;
import jwa.or.jp.valnoria.databinding.ListviewItemForecastPointAdBinding;
import jwa.or.jp.valnoria.databinding.ListviewItemForecastPointFutureBinding;
import jwa.or.jp.valnoria.databinding.ListviewItemForecastPointIndexBinding;
import jwa.or.jp.valnoria.databinding.ListviewItemForecastPointPastBinding;
import jwa.or.jp.valnoria.databinding.ListviewItemForecastPointSectionHeaderBinding;
import jwa.or.jp.valnoria.mvvm.model.MyLocation;
import jwa.or.jp.valnoria.mvvm.model.data.ForecastData4Hours;
import jwa.or.jp.valnoria.mvvm.model.data.PointForecastData;
import jwa.or.jp.valnoria.mvvm.model.data.PointIndexData;
import jwa.or.jp.valnoria.mvvm.model.eventbus.DaysHoursTabReselectEvent;
import jwa.or.jp.valnoria.mvvm.model.eventbus.UpdatingPointForecastViewMessageEvent;
import jwa.or.jp.valnoria.mvvm.viewmodel.ForecastPointViewModel;
import jwa.or.jp.valnoria.util.GsonUtil;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each instance is tied to the PointData its parent ForecastFragment holds at view creation. It
 * listens on the default EventBus only between onStart and onStop, so events posted while it is
 * stopped are not seen.
 */
public class ForecastPointFragment extends Fragment {
    private final static String TAG = ForecastPointFragment.class.getSimpleName();
    /**
     * Both fields are assigned in setupViewModel during onCreateView; the lifecycle callbacks
     * other than onDestroy use them without a null check.
     */
    ForecastPointViewModel viewModel;
    FragmentForecastPointBinding binding;
    /**
     * Written by createData4ListView as the position of the row just before the current-hour row,
     * then copied into the forecast adapter. When a data set has no hour matching current_hour, it
     * keeps its previous value.
     */
    private int current = 0;

    /**
     * Order matters: setupViewModel creates the binding that the other three steps read.
     */
    private void setup(LayoutInflater inflater, ViewGroup container) {
        setupViewModel(inflater, container);
        setupSwipeRefresh();
        setupIndexListView();
        setupListView();
    }

    private void setupViewModel(LayoutInflater inflater, ViewGroup container) {
        // The cast requires the parent to be a ForecastFragment, otherwise ClassCastException is
        // thrown. The point shown is the one the parent's view model holds at this moment.
        PointData pointData = ((ForecastFragment) getParentFragment()).viewModel.pointDataObs.get();
        viewModel = new ForecastPointViewModel(pointData);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forecast_point, container, false);
        binding.setViewModel(viewModel);
    }

    private void setupIndexListView() {
        // インデックスリストと上下の矢印画像を前面に表示
        binding.forecastPointIndexListView.bringToFront();
        binding.indexUpImage.bringToFront();
        binding.indexDownImage.bringToFront();

        // Both adapters start empty; fillForecastTenDaysPinPointData replaces their contents when
        // data arrives.
        List<PointIndexData> pointIndexDataList = new ArrayList<>();
        IndexArrayAdapter indexAdapter = new IndexArrayAdapter(getContext(), pointIndexDataList);
        binding.forecastPointIndexListView.setAdapter(indexAdapter);

        // Tapping a day checks it in the index and scrolls the main list to the matching place.
        binding.forecastPointIndexListView.setOnItemClickListener((parent, view, position, id) -> {
            PointIndexData ibd = indexAdapter.getItem(position);
            if (ibd != null) {
                // 移動先の位置
                int iIndexPosition;
                int offset;

                // The first entry is handled apart: if the adapter's current is 0 to 3 the list
                // goes to the very top, otherwise it goes to current with a 10dp gap, so that
                // tapping today shows the present hour rather than the day header.
                if (position == 0) {
                    ForecastArrayAdapter fieldAdapter = (ForecastArrayAdapter) binding.forecastPointListview.getAdapter();
                    if(fieldAdapter.current <= 3) {
                        iIndexPosition  = 0;
                        offset = 0;
                    } else {
                        iIndexPosition  = fieldAdapter.getCurrent();
                        // 現在の位置をわかりやすくするため、オフセットを10dpとする
                        offset = Utils.convertDpToPixel(10);
                    }
                }
                else {
                    // For any other day the target is the tapped entry's getIndexPosition(), with
                    // no offset so the header lands at the top.
                    iIndexPosition  = ibd.getIndexPosition();
                    // 見出しを表示するためのオフセット値
                    offset = 0;
                }

                final int finalIndex = iIndexPosition;
                final int finalOffset = offset;

                // 選択アイテム処理
                checkSingleItemForIndexListView(ibd, position);

                // Clearing the flag stops the main list's scroll listener from re-checking index
                // entries during this programmatic scroll. Without that, each day passed during
                // the scroll would pull the check away from the tapped entry.
                viewModel.setIndexFocusMoveFlag(false);

                int currentPos = binding.forecastPointListview.getFirstVisiblePosition();
                // The smooth scroll is started first so the move is visible; the exact placement
                // follows below when the distance is large.
                setLVSmoothSelection(binding.forecastPointListview, finalIndex, finalOffset);

                // The square root of the square is the absolute row distance. For example, going
                // from first visible row 10 to target 30 gives 20, which is more than 1, so an
                // exact setSelectionFromTop follows after 400 ms.
                double p = Math.pow(currentPos - finalIndex, 2);
                if (Math.sqrt(p) > 1) {
                    // ちょっと待つ
                    new Handler()
                            .postDelayed(() -> {
                                        // Runs on the main thread after the delay. It also turns
                                        // the index focus flag back on, and this delayed path is
                                        // the only place in this handler that does so.
                                        setLVSelection(binding.forecastPointListview, finalIndex, finalOffset);
                                        viewModel.setIndexFocusMoveFlag(true);
                                    },
                                    400
                            );
                }
            }
        });
        // Shows the up and down arrows only when more index entries lie beyond that edge.
        binding.forecastPointIndexListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean isTop = false;
                boolean isBottom = false;
                // With no child views there is nothing to scroll, so both arrows are hidden.
                if (view.getChildCount() == 0) {
                    isTop = true;
                    isBottom = true;
                } else {
                    if (view.getFirstVisiblePosition() == 0) {
                        // The top counts as reached only when entry 0 is visible and its top sits
                        // exactly at the padding edge; a partly scrolled first entry still shows
                        // the up arrow.
                        isTop = view.getChildAt(0).getTop() == view.getPaddingTop();
                    }
                    // Likewise, the bottom counts as reached only when the last entry is visible
                    // and ends within the bottom padding.
                    if (view.getLastVisiblePosition() == totalItemCount - 1) {
                        isBottom = (view.getChildAt(
                                view.getChildCount() - 1)).getBottom() <= view.getBottom() - view.getPaddingBottom();
                    }
                }

                if (isTop) {
                    binding.indexUpImage.setVisibility(View.INVISIBLE);
                } else {
                    binding.indexUpImage.setVisibility(View.VISIBLE);
                }
                if (isBottom) {
                    binding.indexDownImage.setVisibility(View.INVISIBLE);
                } else {
                    binding.indexDownImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sets up the main forecast list, whose scroll position decides which day is checked in the
     * index list.
     */
    private void setupListView() {
        binding.forecastPointListview.setFastScrollEnabled(true);
        binding.forecastPointListview.setShadowVisible(false);

        List<PointForecastData> pointForecastDataList = new ArrayList<>();
        ForecastArrayAdapter adapter = new ForecastArrayAdapter(getContext(), pointForecastDataList);
        binding.forecastPointListview.setAdapter(adapter);
        binding.forecastPointListview.setClickable(false);
        binding.forecastPointListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 先頭から3行下のアイテムを基準にする
                if (view.getCount() > 0) {
                    int index;
                    // The reference row is three below the first visible one, so the check follows
                    // the rows being read rather than the pinned header. For example, first
                    // visible 5 in a 40-row list uses row 8. Near the end, when first + 3 is not
                    // below the count, the first visible row is used.
                    if (firstVisibleItem + 3 < view.getCount()) {
                        index = firstVisibleItem + 3;
                    } else {
                        index = firstVisibleItem;
                    }
                    // The cast holds because this adapter only ever holds PointForecastData rows.
                    PointForecastData fbd4Index = ((PointForecastData) view.getItemAtPosition(index));

                    // UIスレッドで処理すること
                    new Handler().post(() -> {
                        // Runs as a posted task on the main thread, after the scroll callback has
                        // returned.
                        IndexArrayAdapter indexAdapter = ((IndexArrayAdapter) binding.forecastPointIndexListView.getAdapter());
                        // Nothing happens until a day has been checked, which
                        // fillForecastTenDaysPinPointData does on each load. The ad row has an
                        // empty section name, which every date starts with, so scrolling onto it
                        // never moves the check.
                        if (indexAdapter != null && indexAdapter.getCheckItem() != null) {
                            // 先頭 Index リストビューのアイテムと現在位置のアイテムが異なる場合のみ処理
                            if (!indexAdapter.getCheckItem().getsDate().startsWith(fbd4Index.getsSectionName())) {
                                // 現在、Index リストビューからタップを検知している場合はスクロールさせない
                                if (viewModel.isIndexFocusMoveFlag()) {
                                    // リストビューの更新が完了した後に実行されるようにひつようあり
                                    binding.forecastPointIndexListView.post(() -> {
                                        // The row's stored index-list index picks the entry to
                                        // check, and checkSingleItemForIndexListView also scrolls
                                        // the index list so that entry stays visible.
                                        checkSingleItemForIndexListView(indexAdapter.getItem(fbd4Index.getIndexListViewIndex()), fbd4Index.getIndexListViewIndex());
                                    });
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    private void setupSwipeRefresh() {
        // Set the color scheme of the SwipeRefreshLayout by providing 4 color resource ids
        binding.swipeRefreshLayout.setColorSchemeResources(
                R.color.activity_main_header_color,
                R.color.blue,
                R.color.activity_main_header_color,
                R.color.blue);
        // Set the on refresh listener for the SwipeRefreshLayout
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Setting the counter to 1 makes the next fillForecastTenDaysPinPointData jump to the
            // current hour and step the counter to 2.
            viewModel.setiBootActivityNum(1);
            binding.swipeRefreshLayout.setRefreshing(true);
            // The result comes back as an UpdatingPointForecastViewMessageEvent, whose handler
            // stops the spinner; the 20-second timer below covers the case where no matching event
            // arrives.
            viewModel.update();
            new Handler().postDelayed(() -> {
                // リロード開始20秒後に強制的に更新を終了する
                binding.swipeRefreshLayout.setRefreshing(false);
            }, 20000);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
        // This registration is paired with the unregister in onStop, so it is active only while
        // the fragment is started; EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // viewModel can still be null if the fragment is destroyed without its view ever being
        // created.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned only inside setup, so setup has to finish before the root view is
        // returned.
        setup(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume increments the counter; when that brings it to exactly 1, the next data fill
        // jumps to the current hour.
        viewModel.onResume(getActivity().getIntent());

        int iBootActivityNum = viewModel.getiBootActivityNum();
        viewModel.setiBootActivityNum(iBootActivityNum + 1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * 選択とスクロールを一度に行う為、一拍待つ必要がある
     */
    private void setLVSelection(ListView tmpLV, final int index, final int child0_Y) {
        // 選択とスクロールを一度に行う為、一拍待つ
        tmpLV.post(() -> tmpLV.setSelectionFromTop(index, child0_Y));
    }

    /**
     * 選択とスクロールを一度に行う為、一拍待つ必要がある
     */
    private void setLVSmoothSelection(ListView tmpLV, final int index, final int child0_Y) {
        // 選択とスクロールを一度に行う為、一拍待つ
        tmpLV.post(() -> tmpLV.smoothScrollToPositionFromTop(index, child0_Y));
    }

    /**
     * ListViewのアイテムを単一選択チェックする
     */
    final void checkSingleItemForIndexListView(PointIndexData data, int index) {
        // Makes data the only checked index entry, then scrolls the index list just far enough to
        // keep that entry on screen.
        IndexArrayAdapter indexAdapter = (IndexArrayAdapter) binding.forecastPointIndexListView.getAdapter();
        int last = binding.forecastPointIndexListView.getLastVisiblePosition();
        int first = binding.forecastPointIndexListView.getFirstVisiblePosition();

        // Clearing first keeps at most one checked entry, which getCheckItem relies on;
        // clearCheckMap does not redraw, but addCheckItem does.
        indexAdapter.clearCheckMap();
        indexAdapter.addCheckItem(data);
        // 表示位置が確定していない場合はスクロールしない
        if (last != 0) {
            // A last visible position of 0 means the list has not laid out more than its first
            // row, so no scroll is tried. An entry at or above the first visible one is brought to
            // the top with a 1dp gap.
            if (index <= first) {
                // 選択位置を見やすくするため1dp空けて表示させる
                setLVSmoothSelection(binding.forecastPointIndexListView, index, Utils.convertDpToPixel(1));
            } else if (last <= index) {
                // Below the view, the list is shifted by the overflow: with first 2, last 6 and
                // index 8, iMove is 2 + (8 - 6 + 1) = 5, so row 5 goes to the top and row 8 comes
                // into view. Entries strictly between first and last cause no scroll.
                int iMove = binding.forecastPointIndexListView.getFirstVisiblePosition() + (index - binding.forecastPointIndexListView.getLastVisiblePosition() + 1);
                setLVSmoothSelection(binding.forecastPointIndexListView, iMove, 0);
            }
        }
    }

    /**
     * リストビューのデータを作成する
     */
    private void createData4ListView(List<PointForecastData> pointForecastDataList, @NonNull List<PointIndexData> pointIndexDataList, ForecastData4Hours internalEntry) {
        // Without a tenweek_point section nothing is added, and both lists stay empty for the
        // caller.
        if (internalEntry == null || internalEntry.tenweek_point == null) {
            return;
        }

        List<ForecastData4Hours.InternalTenweekPoint.InternalDailyEntries> dailyData = internalEntry.tenweek_point.daily_entries;
        // forcount_full counts the rows added so far. Header rows are counted by the extra
        // increment after each day, so when a day's index entry is made the count equals that
        // day's header position. For example, a first day with 24 hours fills rows 0 to 24, and
        // the second header is row 25.
        int forcount_full = 0;
        // isFuture flips once, at the first entry whose hh equals current_hour; every later entry
        // in this and the following days becomes a FutureItem.
        boolean isFuture = false;

        for (ForecastData4Hours.InternalTenweekPoint.InternalDailyEntries day : dailyData) {
            String sDate = day.dt + "(" + day.dy + ")";
            // The header's index-list index is the list size before its index entry is added,
            // which is exactly the position that entry takes.
            pointForecastDataList.add(new PointForecastData(sDate, PointForecastData.eType.LabelItem, day.dt, pointIndexDataList.size(), day, null));

            // The index entry gets forcount_full, which at this point equals the position of the
            // header row just added.
            pointIndexDataList.add(new PointIndexData(day.dt, forcount_full, day.wh, day.dy));

            for (ForecastData4Hours.InternalTenweekPoint.InternalDailyEntries.InternalPointEntries ipe : day.point_entries) {
                if (! isFuture && internalEntry.tenweek_point.current_hour.equals(ipe.hh)) {
                    // The matching hour itself is rendered as a PastItem; only the entries after
                    // it are FutureItems.
                    pointForecastDataList.add(new PointForecastData(ipe.hh, PointForecastData.eType.PastItem, day.dt, pointIndexDataList.size() - 1, day, ipe));

                    // 現在時刻の位置を記録
                    Logger.d(TAG, "this.current = " + this.current + "");
                    // forcount_full is one less than this row's position. With the header at row 0
                    // and the match as the third entry (row 3), current becomes 2.
                    this.current = forcount_full;
                    isFuture = true;
                } else if (isFuture) {
                    // Hour rows carry size() - 1, the index of the day entry added just above.
                    pointForecastDataList.add(new PointForecastData(ipe.hh, PointForecastData.eType.FutureItem, day.dt, pointIndexDataList.size() - 1, day, ipe));
                } else {
                    pointForecastDataList.add(new PointForecastData(ipe.hh, PointForecastData.eType.PastItem, day.dt, pointIndexDataList.size() - 1, day, ipe));
                }
                forcount_full += 1;
            }

            forcount_full += 1;
        }
    }

    /**
     * １０日間天気のリストビュー更新処理。
     * 引数internalEntryの中身をリストビューのデータに適用する
     */
    private void fillForecastTenDaysPinPointData(ForecastData4Hours internalEntry) {
        // Builds fresh lists and swaps them into the adapters instead of editing rows in place.
        final ForecastArrayAdapter adapter = (ForecastArrayAdapter) binding.forecastPointListview.getAdapter();
        final IndexArrayAdapter indexAdapter = (IndexArrayAdapter) binding.forecastPointIndexListView.getAdapter();
        List<PointForecastData> pointForecastDataList = new ArrayList<>();
        List<PointIndexData> pointIndexDataList = new ArrayList<>();

        Logger.d(TAG, "internalEntry.toString() = " + internalEntry.toString());

        createData4ListView(pointForecastDataList, pointIndexDataList, internalEntry);

        // The ad row is always appended last. It has an empty name, index-list index 0 and no day
        // or hour data.
        PointForecastData adData = new PointForecastData("", PointForecastData.eType.AdItem, "",0,null, null);
        pointForecastDataList.add(adData);

        // データが１件もない場合は何もしない
        if (pointForecastDataList.size() != 0 && pointIndexDataList.size() != 0) {

            // Because the ad row is always present, the row list is never empty here, so the check
            // in effect needs at least one day. With no days, both adapters keep the rows they
            // already had.
            indexAdapter.clearCheckMap();

            indexAdapter.clear();
            indexAdapter.addAll(pointIndexDataList);
            // The first day is checked by default; the scroll listener then moves the check as the
            // list scrolls.
            checkSingleItemForIndexListView(pointIndexDataList.get(0), 0);

            adapter.clear();
            adapter.addAll(pointForecastDataList);
            // current is set before notifyDataSetChanged, so getView highlights the right row on
            // the redraw.
            adapter.setCurrent(this.current);
            adapter.notifyDataSetChanged();
        }

        int iBootActivityNum = viewModel.getiBootActivityNum();
        // A counter of exactly 1 marks a fill that should jump to the current hour; stepping it to
        // 2 makes the jump happen only once.
        if (iBootActivityNum == 1) {
            viewModel.setiBootActivityNum(++iBootActivityNum);
            this.jumpCurrent(adapter.getCurrent());
        }

        // The spinner is stopped whether or not any rows were loaded.
        binding.swipeRefreshLayout.setRefreshing(false);

    }

    private void jumpCurrent(int current_index) {
        ForecastArrayAdapter adapter = ((ForecastArrayAdapter) binding.forecastPointListview.getAdapter());
        // The jump is skipped when the position is at or past the end of the list, for example
        // when only the ad row is present.
        if ((adapter.getCount() > 0) && (adapter.getCount() > current_index)) {
            Logger.d(TAG, "jumpCurrent(int current_index) ::" + current_index);
            // Places the row before the current-hour row 10dp below the list top, which keeps the
            // current hour just under it.
            setLVSelection(binding.forecastPointListview, current_index, Utils.convertDpToPixel(10));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUpdatingPointForecastView4EventBus(UpdatingPointForecastViewMessageEvent event) {
        // Every started instance receives every such event, so only events whose PointData equals
        // this fragment's point are handled.
        if (event.pointForecastMessageEvent.pointData.equals(viewModel.getPointData())) {
            binding.swipeRefreshLayout.setRefreshing(false);
            // An event with no location set is only logged. Cached JSON is shown without an error
            // check. Fresh JSON is shown only when isError is false. A null sJson outside the
            // cache case leaves the list unchanged.
            if (event.pointForecastMessageEvent.isLocationEmpty) {
                // 地点未設定の場合は返値は空
                Logger.d(TAG, "jisCodeが空です");
            } else if (event.pointForecastMessageEvent.isCache) {
                // Gson builds the ForecastData4Hours tree directly from the event's JSON string.
                ForecastData4Hours internalEntry = new Gson().fromJson(event.pointForecastMessageEvent.sJson, ForecastData4Hours.class);
                fillForecastTenDaysPinPointData(internalEntry);

            } else if (event.pointForecastMessageEvent.sJson != null) {
                // 通信成功時
                if (event.pointForecastMessageEvent.isError) {
                    // 更新失敗
                    Utils.showToast(
                            MyApplication.getInstance(),
                            viewModel.getPointData().getsJisName() + "のデータの更新に失敗しました",
                            Toast.LENGTH_SHORT);
                    // On failure the rows already shown stay, and only a toast naming the point is
                    // added.
                    binding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    // 更新成功
                    ForecastData4Hours internalEntry = new Gson().fromJson(event.pointForecastMessageEvent.sJson, ForecastData4Hours.class);
                    fillForecastTenDaysPinPointData(internalEntry);

                    Logger.d(TAG, "データを更新しました");
                }
            } else {
                Logger.d(TAG, "ネットワークが使用できないようです");
            }
            Logger.d(TAG, "10日間天気ロード処理完了");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTabReselectEvent(DaysHoursTabReselectEvent event) {
        // Reselecting the tab returns to the current-hour area with the same smooth-then-exact
        // scroll used for the first index entry, but it leaves the index focus flag alone.
        ForecastArrayAdapter adapter = (ForecastArrayAdapter) binding.forecastPointListview.getAdapter();

        final int finalIndex = adapter.getCurrent();
        // 現在の位置をわかりやすくするため、オフセットを10dpとする
        final int finalOffset = Utils.convertDpToPixel(10);

        int currentPos = binding.forecastPointListview.getFirstVisiblePosition();
        setLVSmoothSelection(binding.forecastPointListview, finalIndex, finalOffset);

        // As in the index click handler, the exact placement after 400 ms is used only when the
        // list moves more than one row.
        double p = Math.pow(currentPos - finalIndex, 2);
        if (Math.sqrt(p) > 1) {
            // ちょっと待つ
            new Handler()
                    .postDelayed(
                            () -> setLVSelection(binding.forecastPointListview, finalIndex, finalOffset),
                            400
                    );
        }
    }

    /**
     * Adapter for the main list. Separate view types for header, future, past and ad rows ensure
     * that a recycled view always carries the binding class getView expects for that row.
     */
    public class ForecastArrayAdapter extends ArrayAdapter<PointForecastData> implements PinnedSectionListView.PinnedSectionListAdapter {

        /**
         * Used for the future-row highlight at current + 2 and for jumps; the fragment sets it
         * after each fill.
         */
        private int current = 0;
        private Context context = null;
        /**
         * Filled only from the list handed to the constructor; later clear and addAll calls leave
         * it unchanged.
         */
        private LinkedHashMap<Integer, PointForecastData> labelMap = null;
        /**
         * Built on the first ad bind and reused for every later ad request from this adapter.
         */
        PublisherAdRequest.Builder adRequestBuilder = null;

        private LayoutInflater inflater;

        private int sectionHeaderLayoutId;
        private int sectionFutureLayoutId;
        private int sectionPastLayoutId;
        private int adLayoutId;

        ForecastArrayAdapter(Context context, List<PointForecastData> objects) {
            super(context, 0, objects);
            this.context = context;
            // The inflater comes from the passed context and is used for every row type.
            this.inflater = (LayoutInflater) this.context.getSystemService(android.app.Activity.LAYOUT_INFLATER_SERVICE);

            /*------------------------------------------------------------------------
            リストアイテムのレイアウトID
            --------------------------------------------------------------------------*/
            this.sectionHeaderLayoutId = R.layout.listview_item_forecast_point_section_header;
            this.sectionFutureLayoutId = R.layout.listview_item_forecast_point_future;
            this.sectionPastLayoutId = R.layout.listview_item_forecast_point_past;
            this.adLayoutId = R.layout.listview_item_forecast_point_ad;

            labelMap = new LinkedHashMap<>();
            // In setupListView the initial list is empty, so the map starts empty there.
            setLabelMap(objects);
        }

        private void setLabelMap(List<PointForecastData> objects) {
            for (int pos = 0; pos < objects.size(); pos++) {
                // Keys are the positions of header rows in that list.
                if (objects.get(pos).getType().equals(PointForecastData.eType.LabelItem)) {
                    labelMap.put(pos, objects.get(pos));
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Header rows map to 0, past rows to 2 and ad rows to 3, while FutureItem and null
            // items fall to 1. getViewTypeCount has to stay above the largest value returned here.
            int retint = 1; // 1 を通常アイテム にする

            PointForecastData fbd = getItem(position);
            if (fbd != null) {
                switch (fbd.getType()) {
                    case LabelItem:
                        retint = 0;
                        break;
                    case PastItem:
                        retint = 2;
                        break;
                    case AdItem:
                        retint = 3;
                        break;
                    default:
                        break;
                }
            }
            return retint;
        }

        @Override
        public int getViewTypeCount() {
            return 4;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Only header rows stay pinned at the top while scrolling.
            return viewType == 0;
        }


        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // BaseAdapter's isEnabled returns true for every position and this adapter does not
            // override it, so the isEnable branches in the create methods run for every row.
            boolean isEnable = isEnabled(position);
            PointForecastData data = getItem(position);

            // データがない場合の処理
            if (data == null) {
                return convertView;
            }

            // 見出し行の場合
            if (data.getType() == PointForecastData.eType.LabelItem) {
                ListviewItemForecastPointSectionHeaderBinding sectionHeaderBinding;
                // 新しくインスタンスを作成
                if (convertView == null) {
                    sectionHeaderBinding = DataBindingUtil.inflate(inflater, sectionHeaderLayoutId, parent, false);
                } else {
                    // ListView hands back only views of the same view type, so a recycled view
                    // here always holds a header binding; the same holds in the branches below.
                    sectionHeaderBinding = DataBindingUtil.getBinding(convertView);
                }
                createLabelItem(isEnable, sectionHeaderBinding, data);
                convertView = sectionHeaderBinding.getRoot();
            } else if (data.getType() == PointForecastData.eType.FutureItem) {
                ListviewItemForecastPointFutureBinding futureBinding;
                if (convertView == null) {
                    futureBinding = DataBindingUtil.inflate(inflater, sectionFutureLayoutId, parent, false);
                } else {
                    futureBinding = DataBindingUtil.getBinding(convertView);
                }
                createFutureItem(isEnable, futureBinding, data);

                // Highlights the row two after current. With current 2, that is row 4, the first
                // row after the current-hour row at 3. Every other future row is set to white,
                // which also clears a highlight left on a recycled view.
                if ((getCurrent() + 2) == position) {
                    futureBinding.getRoot().setBackground(Utils.getDrawableResource(R.drawable.forecast_point_listview_focus_item_stroke));
                } else {
                    futureBinding.getRoot().setBackgroundColor(Color.WHITE);
                }
                convertView = futureBinding.getRoot();
            } else if (data.getType() == PointForecastData.eType.PastItem) {
                ListviewItemForecastPointPastBinding pastBinding;
                if (convertView == null) {
                    pastBinding = DataBindingUtil.inflate(inflater, sectionPastLayoutId, parent, false);
                } else {
                    pastBinding = DataBindingUtil.getBinding(convertView);
                }
                createPastItem(isEnable, pastBinding, data);
                convertView = pastBinding.getRoot();
            } else if (data.getType() == PointForecastData.eType.AdItem) {
                ListviewItemForecastPointAdBinding adBinding;
                if (convertView == null) {
                    adBinding = DataBindingUtil.inflate(inflater, adLayoutId, parent, false);
                } else {
                    adBinding = DataBindingUtil.getBinding(convertView);
                }
                createAdItem(isEnable, adBinding);
                convertView = adBinding.getRoot();
            }

            return convertView;
        }

        private void createFutureItem(boolean isEnable, ListviewItemForecastPointFutureBinding futureBinding, @NonNull PointForecastData data) {
            Boolean isPast = false;
            // Entries whose wh contains _past use the muted rank colors below.
            if (data.getIpe().wh != null && data.getIpe().wh.contains("_past")) {
                isPast = true;
            }

            if (isEnable) {
                futureBinding.dayOrTimeTextView.setVisibility(View.VISIBLE);
                futureBinding.dayOrTimeTextView.setGravity(Gravity.CENTER);
                futureBinding.forecastImageView.setVisibility(View.VISIBLE);
                futureBinding.temperatureTextView.setVisibility(View.VISIBLE);
                futureBinding.probPrecipitationTextView.setVisibility(View.VISIBLE);
                futureBinding.humidityTextView.setVisibility(View.VISIBLE);
                futureBinding.precipitationTextView.setVisibility(View.VISIBLE);
                futureBinding.windVelocityTextView.setVisibility(View.VISIBLE);
                futureBinding.windVectorImageView.setVisibility(View.VISIBLE);

                futureBinding.dayOrTimeTextView.setText(data.getsName());
                // The icon is found by name among the drawable resources; getIdentifier returns 0
                // when no such resource exists.
                futureBinding.forecastImageView.setImageResource(
                        getResources().getIdentifier(data.getsImageName(), "drawable", context.getPackageName()));
                futureBinding.temperatureTextView.setText(data.getIpe().tp);
                futureBinding.probPrecipitationTextView.setText(data.getIpe().pp);
                futureBinding.humidityTextView.setText(data.getIpe().hm);
                futureBinding.precipitationTextView.setText(data.getIpe().pc);

                int iColGrey = Utils.getColorResource(R.color.text_color_grey);
                int iColWhite = Utils.getColorResource(R.color.text_color_white);

                // pr picks one of five rank backgrounds, and any other value gives a transparent
                // background; pr must be non-null since equals is called on it. In the muted
                // palette, rank 1 and unranked text is grey, while in the normal palette it is
                // black; ranks 2 to 5 use white text in both.
                if (isPast) {
                    if (data.getIpe().pr.equals("1")) {
                        futureBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank1_background_past_color));
                        futureBinding.precipitationTextView.setTextColor(iColGrey);
                    } else if (data.getIpe().pr.equals("2")) {
                        futureBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank2_background_past_color));
                        futureBinding.precipitationTextView.setTextColor(iColWhite);
                    } else if (data.getIpe().pr.equals("3")) {
                        futureBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank3_background_past_color));
                        futureBinding.precipitationTextView.setTextColor(iColWhite);
                    } else if (data.getIpe().pr.equals("4")) {
                        futureBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank4_background_past_color));
                        futureBinding.precipitationTextView.setTextColor(iColWhite);
                    } else if (data.getIpe().pr.equals("5")) {
                        futureBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank5_background_past_color));
                        futureBinding.precipitationTextView.setTextColor(iColWhite);
                    } else {
                        futureBinding.precipitationTextView.setBackgroundColor(Color.TRANSPARENT);
                        futureBinding.precipitationTextView.setTextColor(iColGrey);
                    }
                } else {
                    if (data.getIpe().pr.equals("1")) {
                        futureBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank1_background_color));
                        futureBinding.precipitationTextView.setTextColor(Utils.getColorResource(R.color.text_color_black));
                    } else if (data.getIpe().pr.equals("2")) {
                        futureBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank2_background_color));
                        futureBinding.precipitationTextView.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    } else if (data.getIpe().pr.equals("3")) {
                        futureBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank3_background_color));
                        futureBinding.precipitationTextView.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    } else if (data.getIpe().pr.equals("4")) {
                        futureBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank4_background_color));
                        futureBinding.precipitationTextView.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    } else if (data.getIpe().pr.equals("5")) {
                        futureBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank5_background_color));
                        futureBinding.precipitationTextView.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    } else {
                        futureBinding.precipitationTextView.setBackgroundColor(Color.TRANSPARENT);
                        futureBinding.precipitationTextView.setTextColor(Utils.getColorResource(R.color.text_color_black));
                    }
                }

                futureBinding.windVelocityTextView.setText(data.getIpe().ws);
                // The wind icon is found the same way, by the name in wd among the mipmap
                // resources.
                futureBinding.windVectorImageView.setImageResource(
                        getResources().getIdentifier(data.getIpe().wd, "mipmap", context.getPackageName()));
            }
        }

        private void createPastItem(boolean isEnable, ListviewItemForecastPointPastBinding pastBinding, PointForecastData data) {
            // Past rows reset to white on every bind, because a recycled view may still carry a
            // background from an earlier bind.
            pastBinding.getRoot().setBackgroundColor(Color.WHITE);
            Boolean isPast = false;
            // Same muted-palette rule as for future rows; the color choice below repeats
            // createFutureItem's.
            if (data != null && data.getIpe().wh != null && data.getIpe().wh.contains("_past")) {
                isPast = true;
            }

            if (isEnable) {
                pastBinding.dayOrTimeTextView.setVisibility(View.VISIBLE);
                pastBinding.dayOrTimeTextView.setGravity(Gravity.CENTER);
                pastBinding.forecastImageView.setVisibility(View.VISIBLE);
                pastBinding.temperatureTextView.setVisibility(View.VISIBLE);
                pastBinding.probPrecipitationTextView.setVisibility(View.VISIBLE);
                pastBinding.humidityTextView.setVisibility(View.VISIBLE);
                pastBinding.precipitationTextView.setVisibility(View.VISIBLE);
                pastBinding.windVelocityTextView.setVisibility(View.VISIBLE);
                pastBinding.windVectorImageView.setVisibility(View.VISIBLE);

                pastBinding.dayOrTimeTextView.setText(data.getsName());
                pastBinding.forecastImageView.setImageResource(
                        getResources().getIdentifier(data.getsImageName(), "drawable", context.getPackageName()));
                pastBinding.temperatureTextView.setText(data.getIpe().tp);
                pastBinding.probPrecipitationTextView.setText(data.getIpe().pp);
                pastBinding.humidityTextView.setText(data.getIpe().hm);
                pastBinding.precipitationTextView.setText(data.getIpe().pc);

                int iColBlack = Utils.getColorResource(R.color.text_color_black);
                int iColGrey = Utils.getColorResource(R.color.text_color_grey);
                int iColWhite = Utils.getColorResource(R.color.text_color_white);

                if (isPast) {
                    if (data.getIpe().pr.equals("1")) {
                        pastBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank1_background_past_color));
                        pastBinding.precipitationTextView.setTextColor(iColGrey);
                    } else if (data.getIpe().pr.equals("2")) {
                        pastBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank2_background_past_color));
                        pastBinding.precipitationTextView.setTextColor(iColWhite);
                    } else if (data.getIpe().pr.equals("3")) {
                        pastBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank3_background_past_color));
                        pastBinding.precipitationTextView.setTextColor(iColWhite);
                    } else if (data.getIpe().pr.equals("4")) {
                        pastBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank4_background_past_color));
                        pastBinding.precipitationTextView.setTextColor(iColWhite);
                    } else if (data.getIpe().pr.equals("5")) {
                        pastBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank5_background_past_color));
                        pastBinding.precipitationTextView.setTextColor(iColWhite);
                    } else {
                        pastBinding.precipitationTextView.setBackgroundColor(Color.TRANSPARENT);
                        pastBinding.precipitationTextView.setTextColor(iColGrey);
                    }
                } else {
                    if (data.getIpe().pr.equals("1")) {
                        pastBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank1_background_color));
                        pastBinding.precipitationTextView.setTextColor(Utils.getColorResource(R.color.text_color_black));
                    } else if (data.getIpe().pr.equals("2")) {
                        pastBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank2_background_color));
                        pastBinding.precipitationTextView.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    } else if (data.getIpe().pr.equals("3")) {
                        pastBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank3_background_color));
                        pastBinding.precipitationTextView.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    } else if (data.getIpe().pr.equals("4")) {
                        pastBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank4_background_color));
                        pastBinding.precipitationTextView.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    } else if (data.getIpe().pr.equals("5")) {
                        pastBinding.precipitationTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank5_background_color));
                        pastBinding.precipitationTextView.setTextColor(Utils.getColorResource(R.color.text_color_white));
                    } else {
                        pastBinding.precipitationTextView.setBackgroundColor(Color.TRANSPARENT);
                        pastBinding.precipitationTextView.setTextColor(iColBlack);
                    }
                }

                pastBinding.windVelocityTextView.setText(data.getIpe().ws);
                pastBinding.windVectorImageView.setImageResource(
                        getResources().getIdentifier(data.getIpe().wd, "mipmap", context.getPackageName()));
            }
        }

        /**
         * Header rows get a grey background and show dt and dy from getIde(). A day of 土
         * (Saturday) uses the min-temperature color resource, 日 (Sunday) the max-temperature one,
         * and any other day black; dy must be non-null.
         */
        private void createLabelItem(boolean isEnable, ListviewItemForecastPointSectionHeaderBinding binding, PointForecastData data) {
            if (isEnable) {
                binding.headerDayOrTimeTextView.setVisibility(View.VISIBLE);
                binding.headerDowTextView.setVisibility(View.VISIBLE);
                binding.headerKionTextView.setVisibility(View.VISIBLE);
                binding.headerProbPrecipTextView.setVisibility(View.VISIBLE);
                binding.headerHumidityTextView.setVisibility(View.VISIBLE);
                binding.headerPrecipTextView.setVisibility(View.VISIBLE);
                binding.headerWindTextView.setVisibility(View.VISIBLE);
                binding.headerWindVectorTextView.setVisibility(View.VISIBLE);

                binding.getRoot().setBackgroundColor(Utils.getColorResource(R.color.background_color_grey));
                binding.headerDayOrTimeTextView.setText(data.getIde().dt);
                binding.headerDowTextView.setText(data.getIde().dy);
                if (data.getIde().dy.equals("土")) {
                    binding.headerDowTextView.setTextColor(Utils.getColorResource(R.color.text_color_min_temp));
                } else if (data.getIde().dy.equals("日")) {
                    binding.headerDowTextView.setTextColor(Utils.getColorResource(R.color.text_color_max_temp));
                } else  {
                    binding.headerDowTextView.setTextColor(Utils.getColorResource(R.color.text_color_black));
                }
            }
        }

        private void createAdItem(boolean isEnable, ListviewItemForecastPointAdBinding adBinding) {
            if (isEnable) {
                adBinding.getRoot().setBackgroundColor(Color.WHITE);

                //広告の掲載位置
                eDfpPlacementLocation dfpPlacementLocation = eDfpPlacementLocation.point;

                //PublisherAdRequest.Builderは初回のみ生成して使い回す
                if (adRequestBuilder == null) {
                    // The builder is made once per adapter, and location and targeting are added
                    // only at that time. They therefore reflect the cached location and the point
                    // as they were at the first ad bind.
                    adRequestBuilder = MyPublisherAdRequestBuilder.getPublisherAdRequestBuilder(dfpPlacementLocation);
                    //緯度，経度を設定
                    DataModelContentCache cache = DataModelContentCache.getInstance();

                    // The location is read as JSON from the content cache. When it is missing, or
                    // parsing throws, the request goes out without a location and the exception is
                    // logged.
                    String json = cache.getCache(DataModelContentCache.eCacheType.LOCATION.name());
                    if (json != null) {
                        try {
                            GsonUtil<MyLocation> gsonUtil = new GsonUtil<>(MyLocation.class);
                            MyLocation myLocation = gsonUtil.deserializeMutableString(json);

                            double dLat, dLon;
                            dLat = myLocation.getLat();
                            dLon = myLocation.getLon();

                            // Only latitude and longitude are filled in before the Location is
                            // attached to the builder.
                            Location location = new Location(LocationManager.NETWORK_PROVIDER);
                            location.setLatitude(dLat);
                            location.setLongitude(dLon);
                            adRequestBuilder.setLocation(location);

                        } catch (Exception e) {
                            Logger.e(TAG + ":loadDfpBanner()", "エラー", e);
                        }
                    }


                    // DFP　カスタムターゲティング
                    PointData pointData = viewModel.getPointData();

                    // Real targeting values are sent only when all three ids are positive;
                    // otherwise the same three keys are sent with empty values.
                    if (pointData.getiJiscode() > 0 && pointData.getiMapAreaId() > 0 && pointData.getiMapPrefId() > 0) {
                        adRequestBuilder.addCustomTargeting("pref", "" + pointData.getiMapPrefId());
                        adRequestBuilder.addCustomTargeting("area", "" + pointData.getiMapAreaId());
                        adRequestBuilder.addCustomTargeting("jiscode", "" + pointData.getiJiscode());
                        Logger.d(TAG + ":DFP", "タブ：" + pointData.getsJisName());
                        Logger.d(TAG + ":DFP", "(key, value) = (pref, " + pointData.getiMapPrefId() + ")");
                        Logger.d(TAG + ":DFP", "(key, value) = (area, " + pointData.getiMapAreaId() + ")");
                        Logger.d(TAG + ":DFP", "(key, value) = (jiscode, " + pointData.getiJiscode() + ")");

                    } else {
                        // 地点データが不正な場合は空のKVを設定する
                        adRequestBuilder.addCustomTargeting("pref", "");
                        adRequestBuilder.addCustomTargeting("area", "");
                        adRequestBuilder.addCustomTargeting("jiscode", "");
                        Logger.d(TAG + ":DFP", "タブ：" + pointData.getsJisName());
                        Logger.d(TAG + ":DFP", "(key, value) = (pref, " + pointData.getiMapPrefId() + ")");
                        Logger.d(TAG + ":DFP", "(key, value) = (area, " + pointData.getiMapAreaId() + ")");
                        Logger.d(TAG + ":DFP", "(key, value) = (jiscode, " + pointData.getiJiscode() + ")");
                    }
                }
                // A new request is built and loaded every time an ad row is bound, including when
                // a recycled ad view is rebound.
                PublisherAdRequest adRequest = adRequestBuilder.build();

                // Ad のフォーカス移動禁止
                adBinding.adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                //Activity(Fragmentを持っているActivity)ではなく広告枠側を指定
                adBinding.adView.setAdListener(new MyAdListener(adBinding.adView, adRequestBuilder, adBinding.adView.getAdUnitId(), dfpPlacementLocation));

                // The listener receives the shared builder and the placement, so later ad events
                // work with the same targeting.
                adBinding.adView.loadAd(adRequest);
            }
        }

        public LinkedHashMap<Integer, PointForecastData> getLabelMap() {
            return labelMap;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }
    }

    /**
     * Adapter for the day index. checkMap holds the entries drawn with the focus frame. Being
     * static, it reaches nothing in the fragment.
     */
    static class IndexArrayAdapter extends ArrayAdapter<PointIndexData> {

        /**
         * Keyed by getsDate(), so entries with the same date string share one check.
         */
        private Map<String, PointIndexData> checkMap = null;
        private Context context = null;

        private LayoutInflater inflater;

        IndexArrayAdapter(Context contxt, List<PointIndexData> objects) {
            super(contxt, 0, objects);

            this.context = contxt;
            this.inflater = (LayoutInflater) context.getSystemService(android.app.Activity.LAYOUT_INFLATER_SERVICE);

            // Starts empty, so no entry is framed until checkSingleItemForIndexListView first
            // runs.
            checkMap = new HashMap<>();
        }

        @Override
        @NonNull
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // isEnabled comes from BaseAdapter and is true for every position, so createIndexItem
            // always fills the row.
            boolean isEnable = isEnabled(position);

            PointIndexData data = getItem(position);
            ListviewItemForecastPointIndexBinding binding;

            // 新しくインスタンスを作成
            if (convertView == null) {
                int layoutId = R.layout.listview_item_forecast_point_index;
                binding = DataBindingUtil.inflate(this.inflater, layoutId, parent, false);
            } else {
                // There is only one view type, so a recycled view always holds this binding.
                binding = DataBindingUtil.getBinding(convertView);
            }
            createIndexItem(isEnable, binding, data);

            return binding.getRoot();
        }

        private void createIndexItem(boolean isEnable, ListviewItemForecastPointIndexBinding binding, PointIndexData data) {
            boolean checkFlag = false;

            // Each bind sets icon, date, color and frame, so a recycled view carries nothing over
            // from its previous entry.
            if (isEnable) {
                binding.forecastImageView.setImageResource(
                        MyApplication.getInstance().getResources().getIdentifier(data.getsImageName(), "drawable", context.getPackageName()));
                binding.dateTextView.setText(data.getsDate());

                // フォーカス処理
                for (Map.Entry<String, PointIndexData> e : checkMap.entrySet()) {
                    // 該当アイテムをチェック
                    if (data.getsDate().equals(e.getKey())) {
                        checkFlag = true;
                        break;
                    }
                }
                // The day-of-week colors follow the same 土 and 日 rule as the header rows;
                // getDayOfWeek must be non-null.
                if (data.getDayOfWeek().equals("土")) {
                    binding.dateTextView.setTextColor(Utils.getColorResource(R.color.text_color_min_temp));
                } else if (data.getDayOfWeek().equals("日")) {
                    binding.dateTextView.setTextColor(Utils.getColorResource(R.color.text_color_max_temp));
                } else  {
                    binding.dateTextView.setTextColor(Utils.getColorResource(R.color.text_color_black));
                }

                // チェック済みのアイテムを強調表示
                if (checkFlag) {
                    binding.focusImageView.setVisibility(View.VISIBLE);
                    binding.getRoot().setBackground(Utils.getDrawableResource(R.drawable.forecast_point_index_listview_focus_item_stroke));
                } else {
                    binding.focusImageView.setVisibility(View.INVISIBLE);
                    // Unchecked entries are reset to white, which clears a frame left on a
                    // recycled view.
                    binding.getRoot().setBackgroundColor(Color.WHITE);
                }
            }
        }

        /**
         * チェックアイテムのリストにチェックアイテムを追加する
         */
        int addCheckItem(PointIndexData checkItem) {
            // The redraw here moves the frame on screen. The return value is the number of checked
            // entries.
            checkMap.put(checkItem.getsDate(), checkItem);
            notifyDataSetChanged();
            return checkMap.size();
        }

        /**
         * チェックアイテムのリスト全体をクリアする
         */
        int clearCheckMap() {
            // Does not redraw; callers follow it with addCheckItem, which does.
            checkMap.clear();
            return checkMap.size();
        }


        /**
         * Returns the last value in iteration order. Under the single-entry rule kept by
         * checkSingleItemForIndexListView, that is the one checked entry, and it is null when
         * nothing is checked.
         */
        PointIndexData getCheckItem() {
            PointIndexData rtnItem = null;
            for (Map.Entry<String, PointIndexData> e : checkMap.entrySet()) {
                rtnItem = e.getValue();
            }
            return rtnItem;
        }
    }

}
