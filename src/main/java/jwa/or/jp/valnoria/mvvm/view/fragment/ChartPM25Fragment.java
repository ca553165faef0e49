/*
 * Shows a PM2.5 chart screen with three parts: a selectable chart image, a general-condition text,
 * and a list of in-house ads. onCreateView inflates the data-bound layout and wires the four
 * time-slot buttons, the image tap and the ad list. Each onResume resets the selection to the
 * latest entry, loads the chart JSON, loads the image and requests ads from ApiManager2. The chart
 * JSON comes from DataModelContentCache or over the network through Volley, and Gson parses it
 * into mInternalChart, which both loadImage and fillChartData read. Ads arrive as EventBus events
 * while the fragment is started and are posted into the list adapter.
 */
package jwa.or.jp.valnoria.mvvm.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.WebActivity;
import jwa.or.jp.valnoria.customview.customlistview.inhouseads.BindData;
import jwa.or.jp.valnoria.customview.customlistview.inhouseads.InHouseAdsListViewAdapter;
import jwa.or.jp.valnoria.data.bind.chart.InternalChart;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.databinding.FragmentChartPm25Binding;
import jwa.or.jp.valnoria.mvvm.model.api.ApiManager2;
import jwa.or.jp.valnoria.mvvm.model.eventbus.UpdatingInHouseAdsMessageEvent;
import jwa.or.jp.valnoria.mvvm.viewmodel.ChartPM25FragmentViewModel;
import jwa.or.jp.valnoria.util.ListViewUtils;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.network.httprequest.VolleyRetryPolicy;
import jwa.or.jp.valnoria.util.string.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ChartPM25Fragment extends Fragment {
    String TAG = ChartPM25Fragment.class.getSimpleName();
    /**
     * Page that WebActivity opens when the chart image is tapped.
     */
    private static final String TENKIJP_LITE_PM25_PERMALINK = "http://www.weather-app.example/lite/particulate_matter/?is_from_iphone_app=1";
    /**
     * Request code passed to startActivityForResult when that page is opened.
     */
    private static final int ACTIVITY_WEB_VIEW_REQUEST_CODE = 8000;
    /**
     * Chart JSON source, requested only when DataModelContentCache has no "chart" entry.
     */
    private static final String API_URL = "http://cdn.weather-app.example/component/static_api/app/chart.json";
    /**
     * Evaluates to 600 and is passed as the expiry argument of DataModelContentCache.setCache when
     * a network response is stored.
     */
    private static final int CACHE_EXP = 60 * 10; // キャッシュの有効期限
    /**
     * Image URL used when mInternalChart is still null, so some image can be shown before any
     * chart data has been parsed.
     */
    private static final String PM25_RECENT_ENTRY_IMAGE_URL = "http://cdn.weather-app.example/static-images/particulate_matter/recent_entry/recent_entry_japan_detail_large.jpg";
    /**
     * Current time slot, one of "recent_entry", "3hours_ago", "12hours_ago" or "24hours_ago". The
     * button handlers write it and loadImage reads it, treating any other value as the latest
     * entry.
     */
    private String mSelectedItem = "recent_entry";
    /**
     * Parsed chart data; stays null until fetchData gets JSON from the cache, the network or the
     * forced cache.
     */
    private InternalChart mInternalChart = null;

    private ChartPM25FragmentViewModel viewModel;
    private FragmentChartPm25Binding binding;

    /**
     * Must run before every other setup method, because all of them dereference binding. Passing
     * false leaves attaching the inflated root to the fragment machinery, which adds the view
     * returned by onCreateView.
     */
    private void setupInViewModel(LayoutInflater inflater, ViewGroup container) {
        viewModel = new ChartPM25FragmentViewModel();
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_chart_pm25,
                container,
                false);
        binding.setViewModel(viewModel);
    }

    private void setupInHouseAdsListView() {
        // 1. リストビューに連結するアダプタ生成
        ArrayList<BindData> data = new ArrayList<>();
        // The adapter starts empty; fillInHouseAds replaces its contents when an ad event arrives.
        InHouseAdsListViewAdapter adapter = new InHouseAdsListViewAdapter(getActivity(), data);
        // 2. リストビューに 1. を設定
        binding.inHouseAdsListview.setFocusable(false);
        binding.inHouseAdsListview.setAdapter(adapter);
        // The first observer only logs each data change. The resize happens in the second observer
        // registered below.
        binding.inHouseAdsListview.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                Logger.d(TAG, "inHouseAdsListViewのデータ更新完了");
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
            }
        });

        binding.inHouseAdsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // The item at the tapped position is one of the BindData objects that
                // fillInHouseAds added.
                BindData bindData = (BindData) binding.inHouseAdsListview.getAdapter().getItem(position);
                MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "天気図/PM2.5/自社広告 タップ");
                Intent intent = new Intent(getActivity().getApplicationContext(), WebActivity.class);
                // Title and URL go through StringUtil.getStringWhenNullAndEmpty with an empty
                // default before becoming the "title" and "permalink" extras that WebActivity
                // receives.
                intent.putExtra("title", StringUtil.getStringWhenNullAndEmpty(bindData.getTitle(), ""));
                intent.putExtra("permalink", StringUtil.getStringWhenNullAndEmpty(bindData.getUrl(), ""));
                startActivity(intent);
            }
        });
        // After each adapter change, ListViewUtils.makeFixedListView sizes the list for its
        // current rows. The extra argument is 16 dp converted by Utils.convertDpToPixel plus 50;
        // for example, if the conversion returns 32, the argument is 82.
        binding.inHouseAdsListview.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                ListViewUtils.makeFixedListView(binding.inHouseAdsListview, Utils.convertDpToPixel(16) + 50);
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
            }
        });
    }

    /**
     * Handles the latest-entry button: stores the selection, reloads the image, then paints this
     * button black on white and the other three white on grey. It is the only selector that also
     * reports the tap through sendGAEvent.
     */
    private void setupPm25SelectorRecentEntry() {
        if (binding.pm25SelectorRecentEntry != null) {
            binding.pm25SelectorRecentEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedItem.equals("recent_entry")) {
                    }
                    // Assigned before loadImage, because loadImage reads mSelectedItem to choose
                    // which URL to fetch.
                    mSelectedItem = "recent_entry";
                    // 画像の貼り替え
                    loadImage();
                    // 表示に変化をつける
                    // 各ボタンの表示状態を変化させる
                    if (binding.pm25SelectorRecentEntry != null) {
                        binding.pm25SelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_black));
                        binding.pm25SelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                    }
                    if (binding.pm25Selector3hoursAgo != null) {
                        binding.pm25Selector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.pm25Selector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.pm25Selector12hoursAgo != null) {
                        binding.pm25Selector12hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.pm25Selector12hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.pm25Selector24hoursAgo != null) {
                        binding.pm25Selector24hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.pm25Selector24hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "天気図 スライダー PM2.5");
                }
            });
        }
    }

    /**
     * Same pattern for "3hours_ago", which loadImage maps to index 1 of the chart entries; only
     * this button is drawn as selected.
     */
    private void setupPm25Selector3hoursAgo() {
        if (binding.pm25Selector3hoursAgo != null) {
            binding.pm25Selector3hoursAgo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedItem.equals("3hours_ago")) {
                    }
                    mSelectedItem = "3hours_ago";
                    // 画像の貼り替え
                    loadImage();
                    // 表示に変化をつける
                    // 各ボタンの表示状態を変化させる
                    if (binding.pm25SelectorRecentEntry != null) {
                        binding.pm25SelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.pm25SelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.pm25Selector3hoursAgo != null) {
                        binding.pm25Selector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_black));
                        binding.pm25Selector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                    }
                    if (binding.pm25Selector12hoursAgo != null) {
                        binding.pm25Selector12hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.pm25Selector12hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.pm25Selector24hoursAgo != null) {
                        binding.pm25Selector24hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.pm25Selector24hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                }
            });
        }
    }

    /**
     * Same pattern for "12hours_ago", which loadImage maps to index 4 of the chart entries.
     */
    private void setupPm25Selector12hoursAgo() {
        if (binding.pm25Selector12hoursAgo != null) {
            binding.pm25Selector12hoursAgo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedItem.equals("12hours_ago")) {
                    }
                    mSelectedItem = "12hours_ago";
                    // 画像の貼り替え
                    loadImage();
                    // 表示に変化をつける
                    // 各ボタンの表示状態を変化させる
                    if (binding.pm25SelectorRecentEntry != null) {
                        binding.pm25SelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.pm25SelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.pm25Selector3hoursAgo != null) {
                        binding.pm25Selector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.pm25Selector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.pm25Selector12hoursAgo != null) {
                        binding.pm25Selector12hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_black));
                        binding.pm25Selector12hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                    }
                    if (binding.pm25Selector24hoursAgo != null) {
                        binding.pm25Selector24hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.pm25Selector24hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                }
            });
        }
    }

    /**
     * Same pattern for "24hours_ago", which loadImage maps to index 8 of the chart entries.
     */
    private void setupPm25Selector24hoursAgo() {
        if (binding.pm25Selector24hoursAgo != null) {
            binding.pm25Selector24hoursAgo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedItem.equals("24hours_ago")) {
                    }
                    mSelectedItem = "24hours_ago";
                    // 画像の貼り替え
                    loadImage();
                    // 表示に変化をつける
                    // 各ボタンの表示状態を変化させる
                    if (binding.pm25SelectorRecentEntry != null) {
                        binding.pm25SelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.pm25SelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.pm25Selector3hoursAgo != null) {
                        binding.pm25Selector3hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.pm25Selector3hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.pm25Selector12hoursAgo != null) {
                        binding.pm25Selector12hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.pm25Selector12hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.pm25Selector24hoursAgo != null) {
                        binding.pm25Selector24hoursAgo.setTextColor(Utils.getColorResource(R.color.text_color_black));
                        binding.pm25Selector24hoursAgo.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                    }
                }
            });
        }
    }

    /**
     * Tapping the chart image reports the tap and opens the PM2.5 page in WebActivity with the
     * fixed title "PM2.5".
     */
    private void setupPm25Image() {
        if (binding.pm25Image != null) {
            binding.pm25Image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "PM2.5 タップ リンク");
                    Intent intent = new Intent(getActivity().getApplicationContext(), WebActivity.class);
                    intent.putExtra("title", "PM2.5");
                    intent.putExtra("permalink", TENKIJP_LITE_PM25_PERMALINK);
                    startActivityForResult(intent, ACTIVITY_WEB_VIEW_REQUEST_CODE);
                }
            });
        }
    }

    /**
     * Registering here and unregistering in onStop means ad events are delivered only while the
     * fragment is started. viewModel already exists at this point because onCreateView runs before
     * onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        viewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        viewModel.onStop();
    }

    /**
     * viewModel is created only in onCreateView, so it can be null if the view was never created;
     * hence the check before forwarding.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    /**
     * The order matters: setupInViewModel creates binding and viewModel, which every following
     * setup call and onStart depend on. The buttons are wired once here, but their colours are set
     * only when a button is clicked.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupInViewModel(inflater, container);
        setupInHouseAdsListView();
        // 各ボタンのクリック処理を設定する。
        setupPm25SelectorRecentEntry();
        setupPm25Selector3hoursAgo();
        setupPm25Selector12hoursAgo();
        setupPm25Selector24hoursAgo();
        setupPm25Image();
        return binding.getRoot();
    }

    /**
     * Runs after onStart, so the EventBus subscription is already active when the ad request goes
     * out and its reply can reach receiveUpdatingInHouseAds4EventBus.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 最新の画像に切り替え
        mSelectedItem = "recent_entry";
        // On a cache hit, fetchData sets mInternalChart synchronously, so the loadImage call that
        // follows uses the chart's entry 0. On a miss the request completes later, so this
        // loadImage uses whatever chart was parsed before, or the fixed fallback URL if none was.
        fetchData();
        loadImage();
        ApiManager2.requestInHouseAds();
        MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "天気図 ボタン PM2.5");
    }

    /**
     * Picks the URL from mInternalChart.particulate_matter.entries by the selection: "3hours_ago"
     * uses index 1, "12hours_ago" index 4, "24hours_ago" index 8, and anything else index 0.
     * Without chart data every selection falls back to PM25_RECENT_ENTRY_IMAGE_URL.
     */
    private void loadImage() {
        // 選択されている項目に応じてURLを変更する
        // 選択されていない場合は、最新の画像を表示する。
        String imageURL = PM25_RECENT_ENTRY_IMAGE_URL;
        if (mSelectedItem.equals("3hours_ago")) {
            if (mInternalChart != null) {
                imageURL = mInternalChart.particulate_matter.entries.get(1);
            }
        } else if (mSelectedItem.equals("12hours_ago")) {
            if (mInternalChart != null) {
                imageURL = mInternalChart.particulate_matter.entries.get(4);
            }
        } else if (mSelectedItem.equals("24hours_ago")) {
            if (mInternalChart != null) {
                imageURL = mInternalChart.particulate_matter.entries.get(8);
            }
        } else {
            if (mInternalChart != null) {
                imageURL = mInternalChart.particulate_matter.entries.get(0);
            }
        }

        // The query string changes only once an hour, because minutes and seconds are written as
        // literal zeros. At 14:37 the stamp ends in "140000" and keeps that value until 15:00, so
        // within an hour ImageLoader can answer from its URL-keyed cache, and a new hour forces a
        // new request. SimpleDateFormat uses the device's default time zone.
        Date date = new Date();
        DateFormat df = new SimpleDateFormat("yyyyMMddHH0000");
        imageURL = imageURL + "?" + df.format(date);
        Logger.d(TAG + ":loadImage", "URL = " + imageURL);
        ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();
        // 640 and 480 are the maximum width and height that Volley's ImageLoader uses when it
        // decodes the bitmap.
        imageLoader.get(imageURL,
                new com.android.volley.toolbox.ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
                        // Volley calls onResponse immediately with a null bitmap when the image is
                        // not cached, so the null check skips that call. The remaining checks drop
                        // responses that arrive after the fragment was detached or its view was
                        // destroyed.
                        if (response.getBitmap() != null &&
                                isAdded() &&
                                getResources() != null &&
                                getView() != null) {
                            // Looks the image view up on the current root view at response time
                            // instead of holding a reference captured earlier.
                            ImageView imageView = (ImageView) getView().findViewById(R.id.pm25_image);
                            if (imageView != null) {
                                imageView.setImageBitmap(response.getBitmap());
                            }
                        }
                    }

                    // A failed load leaves the image view showing its previous bitmap.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
                , 640, 480);
    }

    /**
     * Loads chart data in three stages: the cache first, then the network, then the forced cache
     * if the request fails. Every successful path assigns mInternalChart before calling
     * fillChartData.
     */
    public void fetchData() {
        // 既に表示されていない場合もあるのでチェックを入れる。
        if (!isAdded()) {
            return;
        }
        Resources resources = getResources();
        if (resources == null) {
            return;
        }
        // If there is no activity, the method does nothing and mInternalChart is left unchanged.
        Context context = null;
        Context activity = getActivity();
        if (activity != null) {
            context = activity.getApplicationContext();
            if (context == null) {
                return;
            }
            // キャッシュが利用できる場合は利用する
            final DataModelContentCache cache = DataModelContentCache.getInstance();
            // The same key "chart" is used by getCache, setCache and getForceCache, so all three
            // see the same entry.
            String jsonStr = cache.getCache("chart");
            if (jsonStr != null) {
                // The cache path parses and fills synchronously on the calling thread.
                mInternalChart = new Gson().fromJson(jsonStr.toString(), InternalChart.class);
                fillChartData();
            } else {
                try {
                    // キャッシュがない場合はネットワークから取得する
                    // データの取得
                    String url = API_URL;
                    JsonObjectRequest jsObjRequest =
                            new JsonObjectRequest(url,
                                    null,
                                    new Response.Listener<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            // キャッシュがなくても取得できた場合はレスポンスを利用してビューにデータを反映させる
                                            // キャッシュを保存しておく
                                            cache.setCache("chart", response.toString(), CACHE_EXP);
                                            Logger.d(TAG, response.toString());
                                            String jsonStr = response.toString();
                                            mInternalChart = new Gson().fromJson(jsonStr.toString(), InternalChart.class);
                                            fillChartData();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                                    // On a network error, the stored JSON from getForceCache is
                                    // used if it returns any. Otherwise mInternalChart and the
                                    // text stay as they were.
                                    String jsonStr = cache.getForceCache("chart");
                                    if (jsonStr != null) {
                                        mInternalChart = new Gson().fromJson(jsonStr.toString(), InternalChart.class);
                                        fillChartData();
                                    }
                                }
                            });
                    // Set the tag on the request.
                    jsObjRequest.setTag(TAG);
                    // Set retry policy
                    jsObjRequest.setRetryPolicy(new VolleyRetryPolicy());
                    // Access the RequestQueue through your singleton class.
                    MyApplication.getInstance().getRequestQueue().add(jsObjRequest);
                } catch (Exception e) {
                    // An exception while building or queuing the request is only printed, and
                    // nothing is rendered.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes mInternalChart.generalcondition.body into the R.id.body text view; the callers in
     * fetchData assign mInternalChart before calling it. The guards are needed because the network
     * callbacks can fire after the fragment has left its activity or its view is gone.
     */
    public void fillChartData() {
        // レスポンスを受け取ったときに既に表示されていない場合もあるのでチェックを入れる。
        if (!isAdded()) {
            return;
        }
        Resources resources = getResources();
        if (resources == null) {
            return;
        }
        View rootView = getView();
        if (rootView != null) {
            // 全体概況コメントの表示
            TextView generalConditionBody = (TextView) rootView.findViewById(R.id.body);
            if (generalConditionBody != null) {
                generalConditionBody.setText(mInternalChart.generalcondition.body);
            }
        }
    }

    /**
     * Runs the adapter update through the list's post queue, so it happens on the list's UI thread
     * after any pending layout. Clearing before addAll means the list shows only the latest
     * event's ads; change notifications from the adapter reach the logging observer and the
     * resizing observer.
     */
    private void fillInHouseAds(final List<BindData> dataList) {
        binding.inHouseAdsListview.post(new Runnable() {
            @Override
            public void run() {
                // clear is skipped when the adapter is already empty.
                if (binding.inHouseAdsListview.getAdapter().getCount() != 0) {
                    ((InHouseAdsListViewAdapter) binding.inHouseAdsListview.getAdapter()).clear();
                }
                ((InHouseAdsListViewAdapter) binding.inHouseAdsListview.getAdapter()).addAll(dataList);
                binding.inHouseAdsListview.invalidate();
            }
        });
    }

    /**
     * Delivered on the main thread while the fragment is registered between onStart and onStop.
     * Builds a one-item list from event.data; an event with null data is ignored and the current
     * ads stay on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUpdatingInHouseAds4EventBus(UpdatingInHouseAdsMessageEvent event) {
        // 該当データが無ければ無視する
        if (event.data == null) {
            return;
        }
        List<BindData> dataEntries = new ArrayList<>();
        BindData data = new BindData(
                event.data.getTitle(),
                event.data.getBody(),
                event.data.getImageUrl(),
                event.data.getUrl()
        );
        // Only the title and body are logged; the image URL and link go to the adapter without
        // being logged.
        Logger.d(TAG, "data.getTitle() = " + data.getTitle());
        Logger.d(TAG, "data.getBody() = " + data.getBody());
        dataEntries.add(data);
        fillInHouseAds(dataEntries);
    }
}
