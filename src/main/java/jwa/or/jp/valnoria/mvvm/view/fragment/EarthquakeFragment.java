/*
 * Shows earthquake reports as a list that can be refreshed by pulling down, and opens a report's
 * permalink in WebActivity when a row is tapped. onCreateView creates the EarthquakeViewModel and
 * the data binding, and the lifecycle callbacks pass through to that view model. When the view
 * model publishes new EarthquakeData, the display entry and the entry list are flattened into
 * adapter rows, with an ad row inserted at index 1. MyAdapter picks the layout by position alone:
 * index 0 is the large top item, index 1 is the ad banner, and every later index is a normal
 * report row.
 */
package jwa.or.jp.valnoria.mvvm.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.WebActivity;
import jwa.or.jp.valnoria.ads.dfp.MyAdListener;
import jwa.or.jp.valnoria.ads.dfp.MyPublisherAdRequestBuilder;
import jwa.or.jp.valnoria.ads.dfp.eDfpPlacementLocation;
import jwa.or.jp.valnoria.databinding.FragmentEarthquakeBinding;
import jwa.or.jp.valnoria.databinding.ListviewItemEarthquakeAdDfpBinding;
import jwa.or.jp.valnoria.databinding.ListviewItemEarthquakeBinding;
import jwa.or.jp.valnoria.databinding.ListviewItemEarthquakeTopBinding;
import jwa.or.jp.valnoria.mvvm.model.data.EarthquakeData;
import jwa.or.jp.valnoria.mvvm.viewmodel.EarthquakeViewModel;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.string.StringUtil;

public class EarthquakeFragment extends Fragment {
    /**
     * Log tag built from the simple class name; onCreateView appends the method name to it.
     */
    private final String Tag = EarthquakeFragment.class.getSimpleName();

    // 画面部品用
    FragmentEarthquakeBinding binding;
    /**
     * Created in setupListView and cleared on every data update and in onDestroy.
     */
    MyAdapter adapter;

    /**
     * Created in setupViewModel during onCreateView; onStart, onResume, onStop and onDestroy
     * dereference it, so they rely on onCreateView having run first.
     */
    EarthquakeViewModel viewModel;

    /**
     * Request code passed to startActivityForResult when a row opens WebActivity.
     */
    private static final int ACTIVITY_WEB_VIEW_REQUEST_CODE = 8000;
    /**
     * Loop indices in createContent start at 0, so this index never matches and every data row
     * gets adFlag false; the ad row comes from the separate i == 1 branch.
     */
    private static final int AD_INDEX = -1;

    /**
     * Attaches an empty arguments Bundle; the fragment reads no arguments in this code.
     */
    public static EarthquakeFragment newInstance() {
        EarthquakeFragment fragment = new EarthquakeFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * 画面部品の紐づけなどセットアップ
     */
    private void setup(LayoutInflater inflater, ViewGroup container){
        // ViewModel 生成・紐付け
        setupViewModel(inflater, container);

        // SwipeRefreshLayout
        setupSwipeRefreshLayout();

        // ListView
        setupListView();
    }

    /**
     * Must run before setupSwipeRefreshLayout and setupListView, because both use the binding and
     * the view model created here.
     */
    private void setupViewModel(LayoutInflater inflater, ViewGroup container){
        // ViewModel生成
        viewModel = new EarthquakeViewModel();

        // バインディング、紐付け
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_earthquake, container, false);
        // Hands the view model to the layout's binding expressions.
        binding.setViewModel(viewModel);
    }

    private void setupListView(){
        adapter = new MyAdapter(getActivity());
        binding.earthquakeListView.setAdapter(adapter);
        // The clicked position indexes straight into the adapter, so the ad row at index 1 is also
        // handled by this listener.
        binding.earthquakeListView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            ListView lv = (ListView) parent;
            ListViewData bd = (ListViewData) lv.getAdapter().getItem(position);
            MyApplication.getInstance().sendGAEvent(
                    "AndroidAPP",
                    "UI",
                    "地震 タップ リンク"
            );
            // Builds the intent from the application context and the entry's permalink, with a
            // fixed title.
            Intent intent_menu = new Intent(getActivity().getApplicationContext(), WebActivity.class);
            intent_menu.putExtra("title", "地震情報");
            intent_menu.putExtra("permalink", bd.earthquakeEntry.getPermalink());
            startActivityForResult(intent_menu, ACTIVITY_WEB_VIEW_REQUEST_CODE);
        });

        // スクロール時、ＤＦＰの広告枠が画面外かを判定してログ出力
        binding.earthquakeListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // ListView counts are never negative, so this outer test always passes.
                if (binding.earthquakeListView.getCount() > -1) {
                    // The second clause never holds, because getLastVisiblePosition is at least
                    // -1. The log line therefore fires whenever the first visible row is index 1
                    // or later; for example, firstVisibleItem 2 gives 2 - 1 = 1 > -1.
                    if (-1 < (firstVisibleItem - 1) || ((binding.earthquakeListView.getLastVisiblePosition() + 1) < -1)) {
                        Logger.d(Tag, "広告画面外");
                    }
                }
            }
        });

        // データ取得後の処理
        viewModel.earthquakeDataObs.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Skips notifications that set the observable to null, so the list is only rebuilt
                // when real data is present.
                if (viewModel.earthquakeDataObs.get() != null) {
                    // 戻り値データの中身を取得
                    EarthquakeData earthquakeData = viewModel.earthquakeDataObs.get();

                    // ListView用に再構成
                    List<EarthquakeData.Entry> dataList = new ArrayList<>();
                    // The display entry goes first, so it lands at adapter position 0 and is drawn
                    // with the top layout.
                    dataList.add(earthquakeData.getDisplayEntry());
                    dataList.addAll(earthquakeData.getEntryList());

                    createContent(dataList);
                    // Stops the refresh spinner as soon as data arrives, which can be earlier than
                    // the 3-second timer in setupSwipeRefreshLayout.
                    binding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void setupSwipeRefreshLayout(){
        // Passes the same colour four times, so the spinner never changes colour.
        binding.swipeRefreshLayout.setColorSchemeResources(
                R.color.activity_main_header_color_2,
                R.color.activity_main_header_color_2,
                R.color.activity_main_header_color_2,
                R.color.activity_main_header_color_2);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // Asks the view model to reload even if it already holds data; the new list comes back
            // through earthquakeDataObs.
            viewModel.updateForce();
            // Stops the spinner after 3000 ms whether or not data has arrived, so a failed load
            // does not leave it spinning.
            new Handler().postDelayed(() -> {
                binding.swipeRefreshLayout.setRefreshing(false);
            }, 3000L);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view model starts after the fragment's own start.
        viewModel.onStart();
    }

    @Override
    public void onStop() {
        // The view model is stopped before the superclass, which is the reverse of the order used
        // in onStart.
        viewModel.onStop();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The null check guards against destruction when onCreateView never ran and the adapter
        // was never created.
        if (adapter != null) {
            adapter.clear();
        }
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // ViewModelに通知
        viewModel.onResume(getActivity().getIntent());
        MyApplication.getInstance().sendGAEvent(
                "AndroidAPP",
                "UI",
                "トップ スクロール 地震"
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        Logger.d(Tag+".onCreateView()", "type = earthquake");

        // 画面部品セットアップ
        setup(inflater, container);
        // The root comes from the binding inflated in setupViewModel.
        return binding.getRoot();
    }

    /**
     * リスト表示
     */
    public void createContent(List<EarthquakeData.Entry> dataEntries){
        // Clears the old rows, so each update replaces the whole list.
        adapter.clear();

        for (int i = 0; i < dataEntries.size(); i++) {
            // The ad row is inserted just before the second entry. For example, [D, E1, E2]
            // becomes [D, ad, E1, E2]. A one-entry list gets no ad row, and an empty list leaves
            // the adapter empty.
            if(i == 1) {
                // TOP画面の下に広告枠を作る
                ListViewData bindData = new ListViewData(true,
                        new EarthquakeData.Entry(
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null
                                ));
                // The placeholder entry has all seventeen fields null; its row is drawn by the ad
                // branch of getView, which never reads that entry.
                adapter.add(bindData);
            }

            boolean isAd;
            if(i == AD_INDEX){
                isAd = true;
            } else {
                isAd = false;
            }

            EarthquakeData.Entry entry = dataEntries.get(i);
            ListViewData bindData = new ListViewData(isAd, entry);

            adapter.add(bindData);
        }
        // ArrayAdapter's notify flag starts as true, so each add and clear above has already
        // refreshed the list; this keeps the flag on.
        adapter.setNotifyOnChange(true);
    }

    /*
     * ListViewのアダプタ
     */
    private class MyAdapter extends ArrayAdapter<ListViewData> {
        private LayoutInflater inflater;

        public MyAdapter(Context context) {
            // Resource id 0 is never inflated, because getView builds every row itself through
            // data binding.
            super(context, 0);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Point p = new Point();
            WindowManager wm = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getSize(p);
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the top type, 1 the ad type and anything later the normal type. The
            // ListView only hands back a recycled convertView of the same type, so each branch's
            // getBinding call finds the matching layout.
            return position == 0 ? 0 : position == 1 ? 1 : 2;
        }

        @Override
        public int getViewTypeCount() {
            // Must equal the number of distinct values getItemViewType returns, which is three.
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            boolean isEnable = isEnabled(position);

            ListViewData data = getItem(position);

            // The branch is chosen by position, not by the item's adFlag, so rows that shift
            // position change layout.
            if(position == 0){
                // TOP画面の地震ダイアグラム
                ListviewItemEarthquakeTopBinding topItemEarthquakeBinding;
                if (convertView == null) {
                    topItemEarthquakeBinding = DataBindingUtil.inflate(inflater, R.layout.listview_item_earthquake_top, parent, false);
                } else {
                    topItemEarthquakeBinding = DataBindingUtil.getBinding(convertView);
                }
                createTopItem(isEnable, topItemEarthquakeBinding, data, position);
                convertView = topItemEarthquakeBinding.getRoot();
            }
            else if (position == 1) {
                eDfpPlacementLocation dfpPlacementLocation = eDfpPlacementLocation.earthquake;

                // 広告枠
                ListviewItemEarthquakeAdDfpBinding dfpBinding;
                if(convertView == null){
                    dfpBinding = DataBindingUtil.inflate(inflater, R.layout.listview_item_earthquake_ad_dfp, parent, false);
                } else {
                    dfpBinding = DataBindingUtil.getBinding(convertView);
                }


                // The builder is also handed to MyAdListener, along with the ad unit id and
                // placement.
                PublisherAdRequest.Builder adRequestBuilder = MyPublisherAdRequestBuilder.getPublisherAdRequestBuilder(dfpPlacementLocation);
                PublisherAdRequest adRequest = adRequestBuilder.build();

                // Keeps the ad's child views from taking focus inside the list row.
                dfpBinding.adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                dfpBinding.adView.setAdSizes(
                        AdSize.BANNER,
                        AdSize.LARGE_BANNER
                );
                dfpBinding.adView.setAdListener(new MyAdListener(dfpBinding.adView, adRequestBuilder, dfpBinding.adView.getAdUnitId(), dfpPlacementLocation));
                // A new ad request runs every time position 1 is bound, including when the row
                // scrolls back into view.
                dfpBinding.adView.loadAd(adRequest);

                convertView = dfpBinding.getRoot();
            } else {
                // 通常枠
                ListviewItemEarthquakeBinding earthquakeBinding;
                if (convertView == null) {
                    earthquakeBinding = DataBindingUtil.inflate(inflater, R.layout.listview_item_earthquake, parent, false);
                } else {
                    earthquakeBinding = DataBindingUtil.getBinding(convertView);
                }
                createItem(isEnable, earthquakeBinding, data, position);
                convertView = earthquakeBinding.getRoot();
            }

            return convertView;
        }

        /**
         * リストの先頭を作る
         */
        private void createTopItem(boolean isEnable, ListviewItemEarthquakeTopBinding topBinding, ListViewData data, int pos) {
            // The forecast comment shows only when its existence flag equals the string "1"; a
            // null or any other value hides it.
            if(data.earthquakeEntry.getForecastCommentExist() != null && data.earthquakeEntry.getForecastCommentExist().equals("1")){
                // 地震ダイアグラムの地震概要の表示
                topBinding.forecastComment.setVisibility(View.VISIBLE);
                topBinding.forecastComment.setText(data.earthquakeEntry.getForecastComment());
            } else {
                topBinding.forecastComment.setVisibility(View.GONE);
            }

            if(data.earthquakeEntry.getHeadlineTextExist() != null && data.earthquakeEntry.getHeadlineTextExist().equals("1")){
                // 見出し
                topBinding.headlineText.setVisibility(View.VISIBLE);
                // Full-width spaces become ASCII spaces before trim, because String.trim only
                // removes characters up to U+0020. The text is then converted from full-width to
                // half-width.
                String text = data.earthquakeEntry.getHeadlineText().replace("　", " ");
                text = text.trim();
                topBinding.headlineText.setText(StringUtil.zenkakuToHankaku(text));
            } else {
                topBinding.headlineText.setVisibility(View.GONE);
            }

            topBinding.centerName.setText(data.earthquakeEntry.getCenterName());
            topBinding.magnitude.setText(data.earthquakeEntry.getMagnitude());

            // 観測点震度 をセット
            topBinding.maxLevelIcon.setImageResource(R.drawable.icon_reading_diary);

            if (data.max_level_icon() != null) {
                // Looks up a drawable by name at runtime, so level_5_minus becomes
                // R.drawable.icon_earthquake_level_5_minus. A name without a matching drawable
                // yields id 0, which clears the image.
                int imgResId = getResources().getIdentifier(data.max_level_icon(), "drawable", getActivity().getPackageName());
                topBinding.maxLevelIcon.setImageResource(imgResId);
            } else {
                int imgResId = R.drawable.icon_earthquake_level_none;
                topBinding.maxLevelIcon.setImageResource(imgResId);
            }

            // 地図画像ロード
            loadImage(topBinding.image, data.earthquakeEntry.getImage(), pos);
        }

        /**
         * リストを作る
         */
        private void createItem(boolean isEnable, ListviewItemEarthquakeBinding earthquakeBinding, ListViewData data, int pos) {
            earthquakeBinding.outbreakDatetime.setText(data.earthquakeEntry.getOutbreakDatetime());
            // Unlike the top row, the comment here is always shown, whatever its existence flag
            // says.
            earthquakeBinding.forecastComment.setVisibility(View.VISIBLE);
            earthquakeBinding.forecastComment.setText(data.earthquakeEntry.getForecastComment());
            earthquakeBinding.centerName.setText(data.earthquakeEntry.getCenterName());
            earthquakeBinding.magnitude.setText(data.earthquakeEntry.getMagnitude());

            // 観測点震度 をセット
            earthquakeBinding.maxLevelIcon.setImageResource(R.drawable.icon_reading_diary);

            // Resolves the icon the same way as createTopItem.
            if (data.max_level_icon() != null) {
                int imgResId = getResources().getIdentifier(data.max_level_icon(), "drawable", getActivity().getPackageName());
                earthquakeBinding.maxLevelIcon.setImageResource(imgResId);
            } else {
                // 震度なしのアイコンで表示する
                int imgResId = R.drawable.icon_earthquake_level_none;
                earthquakeBinding.maxLevelIcon.setImageResource(imgResId);
            }

            // 地図画像ロード
            loadImage(earthquakeBinding.image, data.earthquakeEntry.getImage(), pos);
        }

        /**
         * 画像ロード
         */
        private void loadImage(final ImageView imageView, String imageURL, int pos) {
            // Resource 0 clears any image left on a recycled view. A null URL returns early, and
            // an empty URL is cleared in the next branch.
            if (imageURL == null) {
                imageView.setImageResource(0);
                return;
            }
            if (imageURL.isEmpty()) {
                imageView.setImageResource(0);
            } else {
                // Only the top row swaps the first "-small.jpg" for "-large.jpg". Because the
                // pattern is a regex, the dot matches any character; for example, map-small.jpg
                // becomes map-large.jpg.
                if (pos == 0) {// 0なら大きい画像を表示
                    Pattern p = Pattern.compile("-small.jpg");
                    imageURL = p.matcher(imageURL).replaceFirst("-large.jpg");
                }
                ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();

                // Volley is asked to scale the image to at most 640x480 for the top row and
                // 320x240 for the other rows.
                imageLoader.get(imageURL, new ImageLoader.ImageListener() {

                    @Override
                    public void onResponse(
                            final ImageLoader.ImageContainer response,
                            boolean isImmediate) {
                        // Volley can call back with a null bitmap before the download finishes, so
                        // only a real bitmap is applied, and it is applied through the view's
                        // message queue.
                        if (null != response.getBitmap()) {
                            imageView.post(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageBitmap(response.getBitmap());
                                }
                            });
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // エラーはムシ
                    }
                }, pos == 0 ? 640 : 320, pos == 0 ? 480 : 240);
            }
        }
    }

    /**
     * リスト表示項目
     */
    private class ListViewData {
        /**
         * Set true only for the row inserted at index 1.
         */
        boolean adFlag; // 広告枠ならtrue
        /**
         * Supplies every field shown for this row; for the ad row, all of its fields are null.
         */
        EarthquakeData.Entry earthquakeEntry; // 地震情報

        public ListViewData(boolean adFlag, EarthquakeData.Entry earthquakeEntry) {
            this.adFlag = adFlag;
            this.earthquakeEntry = earthquakeEntry;
        }

        /**
         * 表示項目ごとのアイコン
         */
        public String max_level_icon() {
            // Returns a drawable name only for the nine listed level strings; any other value
            // returns null, and callers then show the no-level icon.
            String icon = null;
            if (!earthquakeEntry.getMaxLevel().equals("level_1")
                    && !earthquakeEntry.getMaxLevel().equals("level_2")
                    && !earthquakeEntry.getMaxLevel().equals("level_3")
                    && !earthquakeEntry.getMaxLevel().equals("level_4")
                    && !earthquakeEntry.getMaxLevel().equals("level_5_minus")
                    && !earthquakeEntry.getMaxLevel().equals("level_5_plus")
                    && !earthquakeEntry.getMaxLevel().equals("level_6_minus")
                    && !earthquakeEntry.getMaxLevel().equals("level_6_plus")
                    && !earthquakeEntry.getMaxLevel().equals("level_7")) {
                // マッチするものが無ければなにもしない
            } else {
                // For example, level_6_plus gives icon_earthquake_level_6_plus, which the adapter
                // resolves with getIdentifier.
                icon = "icon_earthquake_" + earthquakeEntry.getMaxLevel();
            }
            return icon;
        }
    }
}
