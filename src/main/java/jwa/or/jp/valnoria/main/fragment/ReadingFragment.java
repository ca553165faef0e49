/*
 * Shows a list of reading articles in a swipe-to-refresh list and opens the tapped article in
 * WebActivity. fetchData first looks up the "reading" entry in DataModelContentCache; on a hit it
 * parses the cached JSON at once, and on a miss it sends a Volley request built from the
 * registered cities' prefecture IDs and stores the reply in the cache. Both paths key the latest
 * entry at 0 and the other entries from 1, then hand them to createContent. createContent rebuilds
 * the adapter's rows and inserts ad placeholder rows before the second article.
 */
package jwa.or.jp.valnoria.main.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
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
import jwa.or.jp.valnoria.customview.customlistview.reading.AdType4Reading;
import jwa.or.jp.valnoria.customview.customlistview.reading.BindData4Reading;
import jwa.or.jp.valnoria.customview.customlistview.reading.ListViewAdapter4Reading;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.data.database.model.RegisteredCityModel;
import jwa.or.jp.valnoria.mvvm.model.data.ReadingData;
import jwa.or.jp.valnoria.mvvm.model.data.ReadingEntryData;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.network.httprequest.VolleyRetryPolicy;
import jwa.or.jp.valnoria.util.string.StringUtil;

import org.json.JSONObject;

public class ReadingFragment extends Fragment {

    private final static String TAG = ReadingFragment.class.getSimpleName();
    private View rootView;
    private static ProgressDialog waitDialog = null;
    private ListViewAdapter4Reading adapter;
    private ListView lv;

    /**
     * Position in the entry sequence whose row is built with the ANY_AD type and a true flag. With
     * 0 this is the recent_entry row.
     */
    private static final int AD_INDEX = 0;
    /**
     * Identifies the WebActivity launch made from a row tap.
     */
    private static final int ACTIVITY_WEB_VIEW_REQUEST_CODE = 8000;

    /**
     * Attaches an empty arguments Bundle, so the fragment carries no parameters.
     */
    public static ReadingFragment newInstance() {
        ReadingFragment fragment = new ReadingFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Logger.d(TAG + ".onCreateView()", "type = reading");

        // The application context is captured once, and the refresh listener below reuses it for
        // fetching and toasts.
        final Context appContext = getActivity().getApplicationContext();
        rootView = inflater.inflate(R.layout.fragment_reading, container, false);

        adapter = new ListViewAdapter4Reading(this.getActivity());
        lv = (ListView) rootView.findViewById(R.id.content_fragment_reading_listview);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's rows include the ad placeholder rows from createContent, and those
                // carry null title and permalink. Both values go through StringUtil with an
                // empty-string default before they become extras.
                BindData4Reading bindData = (BindData4Reading) lv.getAdapter().getItem(position);
                MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "読み物 タップ リンク");
                Intent intent = new Intent(
                        ReadingFragment.this.getActivity().getApplicationContext(),
                        WebActivity.class);
                intent.putExtra("title", StringUtil.getStringWhenNullAndEmpty(bindData.getTitle(), ""));
                intent.putExtra("permalink", StringUtil.getStringWhenNullAndEmpty(bindData.getPermalink(), ""));
                startActivityForResult(intent, ACTIVITY_WEB_VIEW_REQUEST_CODE);
            }
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView rootView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (lv.getCount() > 0) {
                    if (firstVisibleItem - 1 <= AD_INDEX && lv.getLastVisiblePosition() + 1 < AD_INDEX) {

                    }
                }
            }
        });

        final SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.activity_main_header_color_2,
                R.color.activity_main_header_color_2,
                R.color.activity_main_header_color_2,
                R.color.activity_main_header_color_2);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Dropping the cached JSON makes the fetchData call below take the network path
                // instead of re-reading the cache.
                DataModelContentCache.getInstance().removeCache("reading");
                fetchData(appContext);
                // The toast and the spinner reset run right after the request is queued, before
                // any response has arrived.
                Utils.showToast(appContext, "データを更新しました", 0);
                Logger.d(TAG, "データを更新しました");
                mSwipeRefreshLayout.setRefreshing(false);

                // Clears the refreshing indicator again after 3000 ms, on a Handler bound to the
                // thread that handles the refresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }, 3000);
            }
        });

        // Loads the list when the view is created; onResume also calls fetchData.
        fetchData(appContext);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display onCreateView has already called fetchData, so this second call hits the
        // cache only if the first response has already been stored.
        Context context = getActivity().getApplicationContext();
        fetchData(context);
        MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "トップ スクロール 読み物");
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    public void fetchData(final Context context) {

        // A null result means no usable cached copy, which sends control to the request branch.
        String cachedJsonStr = DataModelContentCache.getInstance().getCache("reading");
        if (cachedJsonStr != null) {
            Logger.d("CACHE-------HIT", cachedJsonStr);
            ReadingData internalEntry = (new Gson()).fromJson(cachedJsonStr, ReadingData.class);
            SparseArrayCompat<ReadingEntryData> dataEntries = new SparseArrayCompat<>();
            // Keys run 0..entries.size() with no gaps, which lets createContent read by key using
            // a plain index loop.
            dataEntries.append(0, internalEntry.recent_entry);
            for (int i = 0; i < internalEntry.entries.size(); i++) {
                dataEntries.append(1 + i, internalEntry.entries.get(i));
            }
            createContent(dataEntries);
        } else {
            // 登録している地点の都道府県IDを取得
            RegisteredCityModel mRegisteredCityModel = new RegisteredCityModel(context);
            List<Integer> mapPrefIdEntries = mRegisteredCityModel.getMapPrefIdEntries();

            StringBuilder sbReqUrl = new StringBuilder();

            sbReqUrl.append("https://c.api.tenki.jp/api/app/reading/");
            // With no registered cities, a single fixed prefecture ID is requested instead.
            if (mapPrefIdEntries.size() < 1) {
                sbReqUrl.append("?map_pref_id=16");
            } else {
                // Each ID becomes a repeated parameter. For example, IDs [13, 27] give
                // "?map_pref_id=13&map_pref_id=27".
                for (int i = 0; i < mapPrefIdEntries.size(); i++) {
                    if (i == 0) {
                        sbReqUrl.append('?');
                    } else {
                        sbReqUrl.append('&');
                    }
                    sbReqUrl.append("map_pref_id=").append(mapPrefIdEntries.get(i));
                }
            }
            Logger.d(TAG + ":fetchData()", "URL = " + sbReqUrl);

            Date date = new Date();
            // The minutes and seconds are the literal text "0000", so every request within the
            // same hour gets an identical suffix. Any time in the 14:00 hour gives the date digits
            // followed by "140000".
            DateFormat df = new SimpleDateFormat("yyyyMMddHH0000", Locale.JAPAN);
            // A '?' has always been appended above, so joining with '&' keeps the query valid.
            sbReqUrl.append('&').append(df.format(date));
            try {
                JsonObjectRequest jsObjRequest = new JsonObjectRequest(sbReqUrl.toString(), null,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject jsonRoot) {

                                if (waitDialog != null) {
                                    waitDialog.dismiss();
                                    waitDialog = null;
                                }

                                String jsonStr = jsonRoot.toString();
                                // The raw JSON is stored under the same key that fetchData reads,
                                // with the value 120 passed as the cache's lifetime argument.
                                DataModelContentCache.getInstance().setCache("reading", jsonStr, 120);
                                // Same parsing and keying as the cache-hit branch, so both paths
                                // feed createContent with identical shapes.
                                ReadingData internalEntry = (new Gson()).fromJson(jsonStr, ReadingData.class);
                                SparseArrayCompat<ReadingEntryData> dataEntries = new SparseArrayCompat<ReadingEntryData>();
                                dataEntries.append(0, internalEntry.recent_entry);
                                for (int i = 0; i < internalEntry.entries.size(); i++) {
                                    dataEntries.append(1 + i, internalEntry.entries.get(i));
                                }
                                createContent(dataEntries);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                        if (waitDialog != null) {
                            waitDialog.dismiss();
                            waitDialog = null;
                        }
                    }
                });

                // Tagging with the class name lets queued requests from this fragment be found by
                // tag in the shared RequestQueue.
                jsObjRequest.setTag(TAG);
                jsObjRequest.setRetryPolicy(new VolleyRetryPolicy());
                // Add the request to the RequestQueue.
                MyApplication.getInstance().getRequestQueue().add(jsObjRequest);
            } catch (Exception e) {
                // Failures while building or queueing the request are only printed, and the list
                // keeps its current rows.
                e.printStackTrace();
            }
        }
    }

    private void createContent(SparseArrayCompat<ReadingEntryData> dataEntries) {

        ArrayList<BindData4Reading> dataList = new ArrayList<BindData4Reading>();
        // Existing rows are removed first, so each fetch replaces the list rather than appending
        // to it.
        adapter.clear();
        for (int i = 0; i < dataEntries.size(); i++) {
            // Keys were appended as 0..n-1, so get(i) returns the i-th entry.
            ReadingEntryData entry = dataEntries.get(i);
            // Before the second entry, a DFP_BANNER placeholder row is added, plus a DFP_FLUID row
            // on API 19 and above. Example: recent_entry plus 3 entries on API 21 gives entry0,
            // banner, fluid, entry1, entry2, entry3, six rows in all. If entries is empty, no
            // placeholders are added.
            if(i==1){
                BindData4Reading dummy4Dfp = new BindData4Reading(
                        AdType4Reading.eAdType.DFP_BANNER,
                        false,
                        null, null, null,
                        null, null, null, null,
                        null, null, null, null,
                        null, null, null, null, null);
                dataList.add(dummy4Dfp);
                if (android.os.Build.VERSION.SDK_INT >= 19) {
                    BindData4Reading dummy4DfpFluit = new BindData4Reading(
                            AdType4Reading.eAdType.DFP_FLUID,
                            false,
                            null, null, null,
                            null, null, null, null,
                            null, null, null, null,
                            null, null, null, null, null);
                    dataList.add(dummy4DfpFluit);
                }
            }
            // Only the row at AD_INDEX gets ANY_AD and true; every other article row gets NONE and
            // false.
            BindData4Reading bindData = new BindData4Reading(
                    (i == AD_INDEX) ? AdType4Reading.eAdType.ANY_AD : AdType4Reading.eAdType.NONE,
                    (i == AD_INDEX) ? true : false,
                    entry.title,
                    entry.type,
                    entry.permalink,
                    entry.body_lead,
                    entry.image,
                    entry.large_image,
                    entry.image_width,
                    entry.image_height,
                    entry.large_image_width,
                    entry.large_image_height,
                    entry.public_datetime,
                    entry.title_exist,
                    entry.body_lead_exist,
                    entry.image_exist,
                    entry.public_datetime_exist,
                    entry.timestamp
            );
            dataList.add(bindData);
        }

        // The logged count includes the placeholder rows, not just articles.
        Logger.d(TAG, "元記事数 = " + dataList.size());

        adapter.addAll(dataList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }
}
