/*
 * Shows a weather chart image picked by one of four selector tabs, a text body read from a JSON
 * endpoint, and a list of in-house ads. onCreateView builds the data binding and wires all
 * listeners. Each onResume then loads the text (10-minute cache, network, or stale cache), loads
 * the image for the current tab, and asks ApiManager2 for ads. The ads come back as an EventBus
 * event that this fragment only receives between onStart and onStop. The field mSelectedItem is
 * shared by the selector listeners, loadImage and the chart-image click handler, so the tab, the
 * image and the opened link always agree.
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
import java.util.Locale;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.WebActivity;
import jwa.or.jp.valnoria.customview.customlistview.inhouseads.BindData;
import jwa.or.jp.valnoria.customview.customlistview.inhouseads.InHouseAdsListViewAdapter;
import jwa.or.jp.valnoria.data.bind.chart.InternalChart;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.databinding.FragmentChartChartBinding;
import jwa.or.jp.valnoria.mvvm.model.api.ApiManager2;
import jwa.or.jp.valnoria.mvvm.model.eventbus.UpdatingInHouseAdsMessageEvent;
import jwa.or.jp.valnoria.mvvm.viewmodel.ChartChartFragmentViewModel;
import jwa.or.jp.valnoria.util.ListViewUtils;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.network.httprequest.VolleyRetryPolicy;
import jwa.or.jp.valnoria.util.string.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ChartChartFragment extends Fragment {

    /**
     * Serves both as the log tag and as the Volley request tag set in fetchData, so requests from
     * this fragment can be found or cancelled by tag.
     */
    String TAG = ChartChartFragment.class.getSimpleName();

    /**
     * Chart JSON endpoint plus one image URL per selector tab; loadImage appends an hourly query
     * string to the image URLs before loading them.
     */
    private static final String API_URL = "http://cdn.weather-app.example/component/static_api/app/chart.json";
    private static final String CHART_FORECAST_24HOUR_IMAGE_URL = "http://cdn.weather-app.example/static-images/chart/forecast_24/large.jpg";
    private static final String CHART_FORECAST_48HOUR_IMAGE_URL = "http://cdn.weather-app.example/static-images/chart/forecast_48/large.jpg";
    private static final String CHART_FORECAST_72HOUR_IMAGE_URL = "http://cdn.weather-app.example/static-images/chart/forecast_72/large.jpg";
    private static final String CHART_RECENT_ENTRY_IMAGE_URL = "http://cdn.weather-app.example/static-images/chart/recent_entry/large.jpg";
    private static final String TENKIJP_LITE_CHART_FORECAST_PERMALINK = "http://www.weather-app.example/lite/guide/chart/forecast.html?is_from_iphone_app=1";
    private static final String TENKIJP_LITE_CHART_PERMALINK = "http://www.weather-app.example/lite/guide/chart/?is_from_iphone_app=1";


    /**
     * Expiry handed to DataModelContentCache.setCache for the "chart" entry: 60 * 10 = 600.
     */
    private static final int CACHE_EXP = 60 * 10;
    /**
     * Current tab; one of "recent_entry", "forecast_24", "forecast_48" or "forecast_72", and
     * loadImage falls back to the recent-entry image for any other value.
     */
    private String mSelectedItem = "recent_entry";

    /**
     * Request code passed to startActivityForResult when the chart image opens WebActivity.
     */
    private static final int ACTIVITY_WEB_VIEW_REQUEST_CODE = 8000;

    private ChartChartFragmentViewModel viewModel;
    private FragmentChartChartBinding binding;


    /**
     * Must run before every other setup method, since they all read the binding created here; the
     * view model is attached so layout expressions can bind to it.
     */
    private void setupInViewModel(LayoutInflater inflater, ViewGroup container) {
        viewModel = new ChartChartFragmentViewModel();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chart_chart, container, false);
        binding.setViewModel(viewModel);
    }

    /**
     * Starts the ads list with an empty adapter, which fillInHouseAds fills later when the
     * EventBus event arrives.
     */
    private void setupInHouseAdsListView() {

        InHouseAdsListViewAdapter readingListViewAdapter = new InHouseAdsListViewAdapter(getActivity(), new ArrayList<BindData>());

        binding.inHouseAdsListview.setFocusable(false);
        binding.inHouseAdsListview.setAdapter(readingListViewAdapter);
        // First observer only logs each data change; the second observer registered below does the
        // layout work.
        binding.inHouseAdsListview.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                Logger.d(TAG, "inHouseAdsListView\u306e\u30c7\u30fc\u30bf\u66f4\u65b0\u5b8c\u4e86");
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
            }
        });
        // The tapped row is read back from the adapter as a BindData, and its title and URL go to
        // WebActivity through StringUtil with an empty-string fallback argument.
        binding.inHouseAdsListview.setOnItemClickListener((adapterView, view, position, id) -> {
            BindData bindData = (BindData) binding.inHouseAdsListview.getAdapter().getItem(position);

            MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "\u5929\u6c17\u56f3/\u5929\u6c17\u56f3/\u81ea\u793e\u5e83\u544a \u30bf\u30c3\u30d7");

            Intent intent = new Intent(getActivity().getApplicationContext(), WebActivity.class);
            intent.putExtra("title", StringUtil.getStringWhenNullAndEmpty(bindData.getTitle(), ""));
            intent.putExtra("permalink", StringUtil.getStringWhenNullAndEmpty(bindData.getUrl(), ""));

            startActivity(intent);
        });

        // After every adapter change the list height is recomputed through
        // ListViewUtils.makeFixedListView, with an extra of 16dp converted to pixels plus 50.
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
     * Each of the four selector setups follows the same pattern: set mSelectedItem, reload the
     * image, highlight the tapped tab (black text on white) and grey out the other three (white
     * text on grey), then send an analytics event.
     */
    private void setupChartSelectorRecentEntry() {
        if (binding.chartSelectorRecentEntry != null) {
            binding.chartSelectorRecentEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the tab that is already selected does nothing: no reload, no restyle
                    // and no analytics event.
                    if (!mSelectedItem.equals("recent_entry")) {

                        // mSelectedItem must be set before loadImage, because loadImage picks its
                        // URL from this field.
                        mSelectedItem = "recent_entry";

                        loadImage();

                        // Each binding view is null-checked before styling, so a layout without
                        // one of the tabs still handles the other tabs.
                        if (binding.chartSelectorRecentEntry != null) {
                            binding.chartSelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_black));
                            binding.chartSelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                        }
                        if (binding.chartSelectorForecast24 != null) {
                            binding.chartSelectorForecast24.setTextColor(Utils.getColorResource(R.color.text_color_white));
                            binding.chartSelectorForecast24.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                        }
                        if (binding.chartSelectorForecast48 != null) {
                            binding.chartSelectorForecast48.setTextColor(Utils.getColorResource(R.color.text_color_white));
                            binding.chartSelectorForecast48.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                        }
                        if (binding.chartSelectorForecast72 != null) {
                            binding.chartSelectorForecast72.setTextColor(Utils.getColorResource(R.color.text_color_white));
                            binding.chartSelectorForecast72.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                        }

                        // All four tabs send the same event label, so the analytics do not say
                        // which tab was chosen.
                        MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "\u5929\u6c17\u56f3 \u30b9\u30e9\u30a4\u30c0\u30fc \u5929\u6c17\u56f3");
                    }
                }
            });
        }
    }

    /**
     * Same flow as the recent-entry tab, for "forecast_24".
     */
    private void setupChartSelectorForecast24() {
        if (binding.chartSelectorForecast24 != null) {
            binding.chartSelectorForecast24.setOnClickListener(view -> {
                if (!mSelectedItem.equals("forecast_24")) {

                    mSelectedItem = "forecast_24";

                    loadImage();

                    if (binding.chartSelectorRecentEntry != null) {
                        binding.chartSelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.chartSelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.chartSelectorForecast24 != null) {
                        binding.chartSelectorForecast24.setTextColor(Utils.getColorResource(R.color.text_color_black));
                        binding.chartSelectorForecast24.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                    }
                    if (binding.chartSelectorForecast48 != null) {
                        binding.chartSelectorForecast48.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.chartSelectorForecast48.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.chartSelectorForecast72 != null) {
                        binding.chartSelectorForecast72.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.chartSelectorForecast72.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "\u5929\u6c17\u56f3 \u30b9\u30e9\u30a4\u30c0\u30fc \u5929\u6c17\u56f3");
                }
            });
        }
    }

    /**
     * Same flow as the recent-entry tab, for "forecast_48".
     */
    private void setupChartSelectorForecast48() {
        if (binding.chartSelectorForecast48 != null) {
            binding.chartSelectorForecast48.setOnClickListener(view -> {
                if (!mSelectedItem.equals("forecast_48")) {

                    mSelectedItem = "forecast_48";
                    loadImage();

                    if (binding.chartSelectorRecentEntry != null) {
                        binding.chartSelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.chartSelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.chartSelectorForecast24 != null) {
                        binding.chartSelectorForecast24.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.chartSelectorForecast24.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.chartSelectorForecast48 != null) {
                        binding.chartSelectorForecast48.setTextColor(Utils.getColorResource(R.color.text_color_black));
                        binding.chartSelectorForecast48.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                    }
                    if (binding.chartSelectorForecast72 != null) {
                        binding.chartSelectorForecast72.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.chartSelectorForecast72.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }

                    MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "\u5929\u6c17\u56f3 \u30b9\u30e9\u30a4\u30c0\u30fc \u5929\u6c17\u56f3");
                }
            });
        }
    }

    /**
     * Same flow as the recent-entry tab, for "forecast_72".
     */
    private void setupChartSelectorForecast72() {
        if (binding.chartSelectorForecast72 != null) {
            binding.chartSelectorForecast72.setOnClickListener(view -> {
                if (!mSelectedItem.equals("forecast_72")) {

                    mSelectedItem = "forecast_72";
                    loadImage();

                    if (binding.chartSelectorRecentEntry != null) {
                        binding.chartSelectorRecentEntry.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.chartSelectorRecentEntry.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.chartSelectorForecast24 != null) {
                        binding.chartSelectorForecast24.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.chartSelectorForecast24.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.chartSelectorForecast48 != null) {
                        binding.chartSelectorForecast48.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        binding.chartSelectorForecast48.setBackgroundColor(Utils.getColorResource(R.color.background_color_grey_2));
                    }
                    if (binding.chartSelectorForecast72 != null) {
                        binding.chartSelectorForecast72.setTextColor(Utils.getColorResource(R.color.text_color_black));
                        binding.chartSelectorForecast72.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                    }
                    MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "\u5929\u6c17\u56f3 \u30b9\u30e9\u30a4\u30c0\u30fc \u5929\u6c17\u56f3");
                }
            });
        }
    }

    /**
     * Tapping the chart opens WebActivity on one of two permalinks, chosen from the current tab.
     */
    private void setupChartImage() {
        if (binding.chartImage != null) {
            binding.chartImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "\u5929\u6c17\u56f3 \u30bf\u30c3\u30d7 \u30ea\u30f3\u30af");

                    Intent intent = new Intent(getActivity().getApplicationContext(), WebActivity.class);

                    // Any of the three forecast tabs opens the forecast permalink; "recent_entry",
                    // or any other value, opens the general chart permalink with a different
                    // title.
                    if (mSelectedItem.equals("forecast_24") || mSelectedItem.equals("forecast_48") || mSelectedItem.equals("forecast_72")) {
                        intent.putExtra("title", "\u4e88\u60f3\u5929\u6c17\u56f3");
                        intent.putExtra("permalink", TENKIJP_LITE_CHART_FORECAST_PERMALINK);
                    } else {
                        intent.putExtra("title", "\u5b9f\u6cc1\u5929\u6c17\u56f3");
                        intent.putExtra("permalink", TENKIJP_LITE_CHART_PERMALINK);
                    }

                    // Launched for a result with request code 8000 rather than with plain
                    // startActivity.
                    startActivityForResult(intent, ACTIVITY_WEB_VIEW_REQUEST_CODE);
                }
            });
        }

    }


    /**
     * Registration is paired with the unregister in onStop; EventBus rejects registering the same
     * subscriber twice, so the pairing must stay balanced. Because onStart runs before onResume,
     * the subscriber is already in place when onResume asks for ads.
     */
    @Override
    public void onStart() {
        super.onStart();

        // In-house ad results arrive via EventBus
        EventBus.getDefault().register(this);

        viewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // After this, ad events posted while the fragment is stopped are not delivered to it; the
        // next onResume asks for ads again.
        EventBus.getDefault().unregister(this);

        viewModel.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a fragment destroyed before onCreateView ever created the view
        // model.
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }


    /**
     * The setup calls run in order: binding first, then the ads list, the four tabs and the chart
     * image, all of which use the binding. The bound root view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setupInViewModel(inflater, container);

        setupInHouseAdsListView();

        setupChartSelectorRecentEntry();
        setupChartSelectorForecast24();
        setupChartSelectorForecast48();
        setupChartSelectorForecast72();

        setupChartImage();

        return binding.getRoot();
    }

    /**
     * Every resume refreshes all three areas: the text through fetchData, the image for the
     * current tab through loadImage, and the ads through ApiManager2, whose result arrives in
     * receiveUpdatingInHouseAds4EventBus.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The hosting activity's intent is forwarded to the view model.
        viewModel.onResume(getActivity().getIntent());

        fetchData();

        loadImage();

        // Load in-house ads
        ApiManager2.requestInHouseAds();

        MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "\u5929\u6c17\u56f3 \u30dc\u30bf\u30f3 \u5929\u6c17\u56f3");
    }


    /**
     * Builds the image URL for mSelectedItem and loads it through the app-wide Volley ImageLoader.
     */
    private void loadImage() {

        // Starts from the recent-entry URL, so it is used whenever mSelectedItem matches none of
        // the forecast values.
        String imageURL = CHART_RECENT_ENTRY_IMAGE_URL;
        if (mSelectedItem.equals("forecast_24")) {
            imageURL = CHART_FORECAST_24HOUR_IMAGE_URL;
        } else if (mSelectedItem.equals("forecast_48")) {
            imageURL = CHART_FORECAST_48HOUR_IMAGE_URL;
        } else if (mSelectedItem.equals("forecast_72")) {
            imageURL = CHART_FORECAST_72HOUR_IMAGE_URL;
        }

        // Hourly query string so the cached image refreshes each hour
        Date date = new Date();
        // Digits are literals in SimpleDateFormat patterns, so only the hour varies within a day.
        // Calls at 14:05 and 14:58 on the same day both produce a suffix ending in "140000" and
        // share one cached URL, and at 15:00 the URL changes. The hour comes from the device's
        // default time zone.
        DateFormat df = new SimpleDateFormat("yyyyMMddHH0000", Locale.JAPAN);
        imageURL = imageURL + "?" + df.format(date);

        ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();

        // Volley scales the decoded bitmap to fit within 640 x 480.
        imageLoader.get(imageURL, new ImageLoader.ImageListener() {

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley may call back at once with no bitmap while the load is still running;
                // that call is skipped, and a later call carries the bitmap.
                if (response.getBitmap() == null) {
                    return;
                }

                // The response can arrive after the fragment has left its activity or lost its
                // view; these checks keep such a late result from touching the views.
                if (!isAdded()) {
                    return;
                }

                if (getResources() == null) {
                    return;
                }

                if (getView() == null) {
                    return;
                }

                if (binding.chartImage != null) {
                    binding.chartImage.setImageBitmap(response.getBitmap());
                }
            }

            // On failure nothing changes, so the previously shown bitmap, if any, stays.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, 640, 480);
    }


    /**
     * Tries the cache first, then the network, and on a network error falls back to cache data
     * even if it has expired; every path ends in fillChartData.
     */
    public void fetchData() {

        // Returns early unless the fragment is attached and has resources, an activity and an
        // application context.
        if (!isAdded()) {
            return;
        }

        Resources resources = getResources();

        if (resources == null) {
            return;
        }

        Context activity = getActivity();

        if (activity == null) {
            return;
        }

        Context context = activity.getApplicationContext();

        if (context == null) {
            return;
        }

        DataModelContentCache cache = DataModelContentCache.getInstance();
        // A non-null string means the cache returned the "chart" entry; in that case it is parsed
        // directly and no request is made.
        String jsonStr = cache.getCache("chart");

        if (jsonStr != null) {

            Gson gson = new Gson();
            InternalChart internalChart = gson.fromJson(jsonStr, InternalChart.class);

            fillChartData(internalChart);

        } else {
            try {
                String requestURL = API_URL;

                // Passing null as the body makes this a GET request for the chart JSON.
                JsonObjectRequest jsonReq = new JsonObjectRequest(requestURL, null, new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The raw response is cached for CACHE_EXP, so onResume calls within that
                        // window skip the network.
                        cache.setCache("chart", response.toString(), CACHE_EXP);

                        String jsonStr = response.toString();

                        Gson gson = new Gson();
                        InternalChart internalChart = gson.fromJson(jsonStr, InternalChart.class);

                        fillChartData(internalChart);
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // If no cached copy exists at all, the error is only logged and the body
                        // text is left as it was.
                        VolleyLog.d(TAG, "Error: " + error.getMessage());

                        // Fall back to the cached data even if it has expired
                        String jsonStr = cache.getForceCache("chart");

                        if (jsonStr != null) {
                            Gson gson = new Gson();
                            InternalChart internalChart = gson.fromJson(jsonStr, InternalChart.class);

                            fillChartData(internalChart);
                        }
                    }
                });

                // Sets the request tag and the app's VolleyRetryPolicy, then queues the request on
                // the shared RequestQueue; the callbacks run later.
                jsonReq.setTag(TAG);
                jsonReq.setRetryPolicy(new VolleyRetryPolicy());
                MyApplication.getInstance().getRequestQueue().add(jsonReq);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Can be reached from a network callback long after fetchData returned, so it checks for null
     * data and for a detached fragment before writing the body text.
     */
    public void fillChartData(InternalChart internalChart) {

        if (internalChart == null) {
            return;
        }

        if (!isAdded()) {
            return;
        }

        // Only generalcondition.body of the parsed chart is shown; the rest of InternalChart is
        // not used here.
        if (binding.body != null) {
            binding.body.setText(internalChart.generalcondition.body);
        }
    }


    // Shows the in-house ad data in the list view
    private void fillInHouseAds(List<BindData> dataList) {

        // The update is posted to the list view's message queue, so the adapter is changed on the
        // UI thread after any pending layout pass.
        binding.inHouseAdsListview.post(() -> {
            // The old entries are cleared first, so the list holds only the newest data rather
            // than adding to it.
            if (binding.inHouseAdsListview.getAdapter().getCount() != 0) {
                ((InHouseAdsListViewAdapter) binding.inHouseAdsListview.getAdapter()).clear();
            }
            ((InHouseAdsListViewAdapter) binding.inHouseAdsListview.getAdapter()).addAll(dataList);
            // Requests a redraw after the adapter contents change.
            binding.inHouseAdsListview.invalidate();
        });

    }

    /**
     * Runs on the main thread, so fillInHouseAds and the adapter observers touch views on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUpdatingInHouseAds4EventBus(UpdatingInHouseAdsMessageEvent event) {
        // An event without data is ignored, and the ads already in the list stay.
        if (event.data != null) {
            List<BindData> dataEntries = new ArrayList<>();
            // Each event becomes a single BindData built from the event's title, body, image URL
            // and URL, so the list shows at most one ad after each update.
            BindData data = new BindData(event.data.getTitle(), event.data.getBody(), event.data.getImageUrl(), event.data.getUrl());

            Logger.d(TAG, "data.getTitle() = " + data.getTitle());
            Logger.d(TAG, "data.getBody() = " + data.getBody());

            dataEntries.add(data);
            fillInHouseAds(dataEntries);
        }
    }
}
