/*
 * Shows the latest observations for one weather station, chosen by a code and name passed in the
 * launching Intent, along with three radar images for Japan, the area and the prefecture. onCreate
 * checks the extras, records a result for the caller and wires up tap and swipe handlers.
 * onResume, swipe-to-refresh and a result from the nearby-stations screen each call fetchData and
 * fetchImage. fetchData loads station JSON from a shared cache or over the network with Volley,
 * parses it with Gson into mAmedasEntry, and then calls inflateLiveContent. That method fills the
 * fixed text views and rebuilds the ten-minute and one-hour lists through CustomListViewAdapter.
 */
package jwa.or.jp.valnoria.main.subactivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.customview.MeasuredListView;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.network.httprequest.VolleyRetryPolicy;

import org.json.JSONObject;

public class LiveActivity extends AppCompatActivity {


    // ログのタグ
    private static final String TAG = LiveActivity.class.getSimpleName();

    /**
     * Prefix of the station data URL; fetchData appends the station code and ".json", so code 123
     * requests amedas_123.json under this path.
     */
    private static final String AMEDAS_API_BASE_URL = "http://cdn.example/component/static_api/app/amedas_";

    // キャッシュの有効期間
    private static final int CACHE_EXP = 300;


    /**
     * Sent back to the caller as RESPONSE_CODE in the result bundle that onCreate prepares, so the
     * caller's onActivityResult can tell that this screen was closed.
     */
    private final int CURRENT_PAGE_CODE = 1100;

    /**
     * Request codes for the screens this activity starts; onActivityResult acts only on the
     * nearby-stations code, and results for the radar code fall through with no action.
     */
    private final int ACTIVITY_MAIN_LIVE_RADAR_REQUEST_CODE = 1110;
    private final int ACTIVITY_MAIN_LIVE_NEAR_REQUEST_CODE = 1120;

    /**
     * Set from the launching Intent in onCreate; onActivityResult replaces the prefecture values,
     * and all of them are copied into the extras of every radar screen launch and used to build
     * the image URLs.
     */
    private int mapAreaId = 0;
    private String mapAreaName = null;
    private int mapPrefId = 0;
    private String mapPrefName = null;

    /**
     * Station code and name from the Intent. A code of 0 or a null name makes onCreate finish, and
     * fetchData does nothing unless the code is positive.
     */
    private int amedasCode = 0;
    private String amedasName = null;

    private MeasuredListView tenMinuteListView; // 10分間隔リストビュー
    private MeasuredListView oneHourListView; // 1時間間隔リストビュー
    private CustomListViewAdapter tenMinuteAdapter; // 10分間隔アダプタ
    private CustomListViewAdapter oneHourAdapter; // 1時間間隔アダプタ

    /**
     * Last parsed station data. It is replaced on each successful fetch or cache hit and read only
     * by inflateLiveContent and the two fill methods.
     */
    private AmedasEntry mAmedasEntry = null;

    //---- スワイプリフレッシュ
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * SwipeRefreshLayout.OnRefreshListener
     * 下にドラッグされると CircleProgressBar が画面上部に表示される。
     * CircleProgressBar が消えると onRefresh() が呼び出される
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // Starts a new data and image fetch, then hides the spinner after a fixed 3000 ms delay
        // whether or not the requests have finished, because neither fetch reports back when it
        // completes.
        @Override
        public void onRefresh() {
            fetchData(amedasCode); // 最新データをとってくるルーチン
            fetchImage();
            // The Handler is created on the UI thread where onRefresh runs, so the delayed
            // Runnable also runs there and may touch the SwipeRefreshLayout.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(false);   // 最新データをとってきたら、CircleProgressBar を消す
                }
            }, 3000);
        }
    };


    /**
     * Gson target for the whole station JSON. Field names match the JSON keys, so renaming a field
     * stops that key from being filled. inflateLiveContent reads the fields directly and does not
     * go through these getters.
     */
    private class AmedasEntry {

        private RecentEntry recent_entry;
        private ArrayList<TenEntries> ten_entries;
        private ArrayList<SixtyEntries> sixty_entries;
        private Extreme extreme;
        private Property property;
        private String type;
        private String timestamp;

        public AmedasEntry() {

        }


        public RecentEntry getRecentEntry() {
            return recent_entry;
        }

        public ArrayList<TenEntries> getTenEntries() {
            return ten_entries;
        }

        public ArrayList<SixtyEntries> getSixtyEntries() {
            return sixty_entries;
        }

        public Extreme getExtreme() {
            return extreme;
        }

        public Property getProperty() {
            return property;
        }

        public String getType() {
            return type;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }

    // "recent_entry"
    private class RecentEntry {

        /**
         * Latest single reading. inflateLiveContent calls equals("---") on t, s, w_d_s, w_s and p,
         * so each of these must be present in the JSON whenever recent_entry is.
         */
        public String t;
        public String s;
        public String p;
        public String w_s;
        public String w_r;
        public String w_d;
        public String w_d_s;
        public String p_r;
        public String d;
        public String h;

        public RecentEntry() {
        }
    }


    // "ten_entries"
    private class TenEntries {

        /**
         * One ten-minute row. h is compared with "24:00" to start a new date label, d is the label
         * text, and the rest go into LocalBindData unchanged.
         */
        public String t;
        public String s;
        public String p;
        public String w_s;
        public String w_r;
        public String w_d;
        public String p_r;
        public String d;
        public String h;

        public TenEntries() {
        }
    }

    // "sixty_entries"
    private class SixtyEntries {

        /**
         * One hourly row, with the same shape and handling as TenEntries but read by
         * fillAmedasSixtyEntries.
         */
        public String t;
        public String s;
        public String p;
        public String w_s;
        public String w_r;
        public String w_d;
        public String p_r;
        public String d;
        public String h;

        public SixtyEntries() {
        }
    }


    // "extreme"
    private class Extreme {

        /**
         * Daily maximum and minimum values. inflateLiveContent calls equals on max_t, max_t_t,
         * min_t and min_t_t, so these must be non-null when this block is shown.
         */
        public String max_t;
        public String min_t;
        public String w_s;
        public String w_d;
        public String w_s_t;
        public String w_d_s;
        public String max_t_t;
        public String min_t_t;

        public Extreme() {
        }
    }


    // "property"
    private class Property {

        /**
         * Station metadata. fetchData finishes the activity when map_pref_name is null, and ten_dt
         * is shown as the timestamp above the readings.
         */
        public String code;
        public String ten_dt;
        public int map_area_id;
        public String map_area_name;
        public int map_pref_id;
        public String map_pref_name;
        public String ten_dt_public_datetime;
        public String sixty_dt_public_datetime;

        public Property() {
        }
    }

    /**
     * Must run after setContentView, because it looks up the two list views in the inflated
     * layout. Each adapter starts with an empty list that inflateLiveContent later clears and
     * refills.
     */
    private void init() {
        //--------------
        // Layoutの初期化
        //--------------

        // 10分間隔・1時間間隔のListView
        tenMinuteListView = (MeasuredListView) findViewById(R.id.live_ten_minute_amedas_listview);
        oneHourListView = (MeasuredListView) findViewById(R.id.live_one_hour_amedas_listview);
        // Both adapters take the application context, and each adapter gets a list of its own, so
        // refilling one list leaves the other alone.
        tenMinuteAdapter = new CustomListViewAdapter(getApplicationContext(), new ArrayList<LocalBindData>());
        oneHourAdapter = new CustomListViewAdapter(getApplicationContext(), new ArrayList<LocalBindData>());
        tenMinuteListView.setAdapter(tenMinuteAdapter);
        oneHourListView.setAdapter(oneHourAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init runs before the extras are checked, so the list views and adapters exist even on
        // the path that finishes at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_live);

        // 初期化
        init();

        //----------------
        // Intentの取得
        //----------------
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();


        // Missing string keys default to null and missing int keys to 0, and those defaults are
        // exactly what the following guard rejects.
        amedasName = extras.getString("amedasName", null);
        amedasCode = extras.getInt("amedasCode", 0);

        mapPrefName = extras.getString("mapPrefName", null);
        mapPrefId = extras.getInt("mapPrefId", 0);

        mapAreaName = extras.getString("mapAreaName", null);
        mapAreaId = extras.getInt("mapAreaId", 0);

        // Only a non-null name and a non-zero code set up the screen; any other combination
        // finishes the activity at once, and onResume still runs before it closes.
        if (amedasName != null && amedasCode != 0) {

            //----------------
            // 上部バーの表示
            //----------------
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            } else {
                // do nothing
            }

            // 前画面に結果を渡す
            // 呼び出し元で、onActivityResult内で受け取る
            Intent result = new Intent();
            // 画面から画面に遷移する際に、bundleにパラメータを詰めて渡す
            Bundle book = new Bundle();

            // The result is set here, before anything else can close the screen, so both the Up
            // and Back paths return RESULT_OK with FROM and RESPONSE_CODE to the caller.
            book.putString("FROM", "LiveActivity");
            // 定義したコードを詰める
            book.putInt("RESPONSE_CODE", CURRENT_PAGE_CODE);

            // 戻るボタン押下用のBundleをセットする
            result.putExtras(book);
            // setResult only stores the result; the caller receives it when finish is later called
            // from the menu, the back key or a failed fetch.
            setResult(RESULT_OK, result);


            // 気象画像を表示するイメージビュー
            // 日本詳細画像ImageView
            ImageView liveRadarJapanDetail = (ImageView) findViewById(R.id.live_radar_japan_detail);
            // The tap handler is attached only when both prefecture and area ids are positive, so
            // a launch without them leaves the Japan image with no click action until fetchImage
            // runs.
            if (liveRadarJapanDetail != null && mapPrefId > 0 && mapAreaId > 0) {
                // 日本詳細画像タップ時動作
                liveRadarJapanDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
    /**
     * 遷移先：LiveRadarActivity
     * タイトル：実況(雨雲の動き)
     * 地域：日本
     */
                    public void onClick(View v) {
                        // LiveRadarActivityへ飛ぶ
                        Intent intent = new Intent(getApplicationContext(), LiveRadarActivity.class);

                        // selectedName tells the radar screen which of the three images was
                        // tapped; here it is "japan_detail", and the area and prefecture handlers
                        // below pass "area" and "pref".
                        intent.putExtra("title", "実況(雨雲の動き)");
                        intent.putExtra("selectedName", "japan_detail");

                        intent.putExtra("mapPrefId", mapPrefId);
                        intent.putExtra("mapAreaId", mapAreaId);
                        intent.putExtra("mapPrefName", mapPrefName);
                        intent.putExtra("mapAreaName", mapAreaName);

                        startActivityForResult(intent, ACTIVITY_MAIN_LIVE_RADAR_REQUEST_CODE);
                    }
                });
            } else {
                // do nothing
            }


            // 地域画像ImageView
            ImageView liveRadarArea = (ImageView) findViewById(R.id.live_radar_area);
            // Same guard and extras as the Japan image, but opening the radar screen on the area
            // view.
            if (liveRadarArea != null && mapPrefId > 0 && mapAreaId > 0) {
                // 地域画像タップ時動作
                liveRadarArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    /**
                     * 遷移先：LiveRadarActivity
                     * タイトル：実況(雨雲の動き)
                     * 地域：地域 XXXX
                     */
                    public void onClick(View v) {
                        // LiveRadarActivityへ飛ぶ
                        Intent intent = new Intent(getApplicationContext(), LiveRadarActivity.class);

                        intent.putExtra("title", "実況(雨雲の動き)");
                        // Marks the area image as the one chosen on the radar screen.
                        intent.putExtra("selectedName", "area");

                        intent.putExtra("mapPrefId", mapPrefId);
                        intent.putExtra("mapAreaId", mapAreaId);
                        intent.putExtra("mapPrefName", mapPrefName);
                        intent.putExtra("mapAreaName", mapAreaName);
                        // 画面遷移
                        startActivityForResult(intent, ACTIVITY_MAIN_LIVE_RADAR_REQUEST_CODE);
                    }
                });
            } else {
                // do nothing
            }

            // 府県画像ImageView
            ImageView liveRadarPref = (ImageView) findViewById(R.id.live_radar_pref);
            // Same guard and extras again, this time for the prefecture image.
            if (liveRadarPref != null && mapPrefId > 0 && mapAreaId > 0) {
                // 府県画像タップ時動作
                liveRadarPref.setOnClickListener(new View.OnClickListener() {
                    @Override
                    /**
                     * 遷移先：LiveRadarActivity
                     * タイトル：実況(雨雲の動き)
                     * 地域：府県 XXXX
                     */
                    public void onClick(View v) {
                        // LiveRadarActivityへ飛ぶ
                        Intent intent = new Intent(getApplicationContext(), LiveRadarActivity.class);

                        intent.putExtra("title", "実況(雨雲の動き)");
                        // Marks the prefecture image as the one chosen on the radar screen.
                        intent.putExtra("selectedName", "pref");

                        intent.putExtra("mapPrefId", mapPrefId);
                        intent.putExtra("mapAreaId", mapAreaId);
                        intent.putExtra("mapPrefName", mapPrefName);
                        intent.putExtra("mapAreaName", mapAreaName);
                        // 画面遷移
                        startActivityForResult(intent, ACTIVITY_MAIN_LIVE_RADAR_REQUEST_CODE);
                    }
                });
            } else {
                // do nothing
            }


            // 最新データの取得
            mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
            // All four entries use the same color resource, so the refresh spinner shows a single
            // color.
            mSwipeRefreshLayout.setColorSchemeResources(
                    R.color.activity_main_header_color,
                    // do not change activity color
                    R.color.activity_main_header_color,
                    R.color.activity_main_header_color,
                    R.color.activity_main_header_color);
            // Swipe refresh is enabled only on the valid-extras path; the listener re-runs both
            // fetches using the current amedasCode.
            mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);



            // Google Analytics を投げる
            MyApplication myApplication = MyApplication.getInstance();
            // Screen view analytics are sent once per onCreate, not on each resume.
            myApplication.sendGAScreen("AndroidAPP 実況");

        } else {
            // Closing here also returns the default result to the caller, since setResult was
            // never called on this path.
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Title and data are reloaded on every resume, so coming back from the radar or nearby
        // screens always refreshes the view, from cache when fetchData has a cached entry.
        setTitle("実況(" + amedasName + ")");
        fetchData(amedasCode);
        fetchImage();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }



    // メニューの表示
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.live_menu, menu);
        return true;
    }

    /**
     * onOptionsItemSelected
     * メニュー選択
     *
     * @param item [MenuItem] メニューITEM
     * @return [boolean] 処理済みの場合は true
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        boolean handled = true;
        // Up, the nearby-stations item and every other item each take a separate branch; unknown
        // ids go to the superclass so its result becomes the return value.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Went-Backボタン或いはHomeボタンが押された場合の処理
                finish();
                break;
            // Opens the list of stations near the current one. The picked station comes back in
            // onActivityResult under ACTIVITY_MAIN_LIVE_NEAR_REQUEST_CODE.
            case R.id.menu_activity_main_live_near:
                // Google Analytics に投げる
                MyApplication myApplication = MyApplication.getInstance();
                myApplication.sendGAEvent("AndroidAPP", "UI", "実況 タップ 周辺の地点");


                // LiveNearActivityへ飛ぶ
                Intent intent = new Intent(getApplicationContext(), LiveNearActivity.class);
                intent.putExtra("title", "周辺の地点");
                // Only the current station code is sent; the nearby screen is expected to return
                // the chosen station's code, name and prefecture.
                intent.putExtra("amedasCode", amedasCode);

                startActivityForResult(intent, ACTIVITY_MAIN_LIVE_NEAR_REQUEST_CODE);

                break;
            default:
                // Not handle action, pass up the stock.
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * 当アクテビティが持つ onKeyDown
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by calling finish directly and returning true, which consumes the key
        // event; other keys keep their default handling.
        boolean result = false;
        // Back Buttonを押下した場合
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both null checks are needed because a screen closed without a result returns null data,
        // and data with no extras returns a null bundle.
        if (data != null) {
            if (data.getExtras() != null) {
                Bundle bundle = data.getExtras();

                // Switches this screen to the station chosen on the nearby screen. Area fields are
                // left as they were, so the area image keeps using the previous mapAreaId.
                if (requestCode == ACTIVITY_MAIN_LIVE_NEAR_REQUEST_CODE) {
                    // IntentにLiveNearActivityのBundleとして戻される
                    // 表示画面の変更
                    amedasCode = bundle.getInt("key.AMEDAS_CODE");
                    amedasName = bundle.getString("key.AMEDAS_NAME");
                    mapPrefId = bundle.getInt("key.MAP_PREF_ID");
                    mapPrefName = bundle.getString("key.MAP_PREF_NAME");


                    // onResume also runs after this result is delivered, so the new station is
                    // fetched twice; the second call normally hits the cache the first one filled.
                    fetchData(amedasCode);
                    fetchImage();
                }
            }
        }
    }


    //--------------------------------------
    // リクエストを投げて
    // アメダスの10分と60分の情報を取得する
    //--------------------------------------
    private void fetchData(int amedasCode) {
        // リソースの取得
        Resources resources;

        // リソースエラーの場合何もしない
        if (amedasCode > 0 &&
                (resources = getResources()) != null) {

            // キャッシュのキーを作る
            final DataModelContentCache cache = DataModelContentCache.getInstance();
            // Per-station cache key, such as "forecast_live_123" for code 123, shared through the
            // DataModelContentCache singleton and held for CACHE_EXP.
            final String cacheKey = "forecast_live_" + Integer.toString(amedasCode);

            String jsonStr = cache.getCache(cacheKey);
            // A cache hit is parsed and drawn straight away without the null and prefecture
            // checks, since only responses that passed those checks are ever stored.
            if (jsonStr != null) {
                Gson gson = new Gson();
                mAmedasEntry = gson.fromJson(jsonStr, AmedasEntry.class);
                inflateLiveContent();
            } else {

                // キャッシュがない場合はネットワークからとってくる
                try {
                    // URLを作成する
                    final String requestURL = AMEDAS_API_BASE_URL + Integer.toString(amedasCode) + ".json";

                    // A null request body makes Volley send this as a GET; the listeners run
                    // later, after fetchData has already returned.
                    JsonObjectRequest jsObjectRequest = new JsonObjectRequest(
                            requestURL,
                            null,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {


                                    // Any exception while parsing or drawing, including a
                                    // NullPointerException from a missing JSON field, is logged
                                    // and closes the screen.
                                    try {

                                        // 受け取ったJSONをエンティティクラスに詰める(Gsonを用いる)
                                        String jsonStr = response.toString();

                                        Gson gson = new Gson();
                                        // Overwrites mAmedasEntry before validation, so a rejected
                                        // response still replaces the previous data before the
                                        // screen closes.
                                        mAmedasEntry = gson.fromJson(jsonStr, AmedasEntry.class);

                                        // JSON展開がnull(これは起きないとは思うが)もしくは
                                        // 府県名が未定義の場合、画面を閉じる
                                        if (mAmedasEntry == null) {
                                            // A null parse result closes the screen. The next
                                            // branch closes it when property is present but
                                            // map_pref_name is missing, and a missing property
                                            // throws into the catch below, which also closes it.
                                            // Only when both checks pass is the raw JSON cached
                                            // and the screen drawn.
                                            finish();

                                        } else if (mAmedasEntry.getProperty().map_pref_name == null) {
                                            finish();
                                        } else {
                                            // キャッシュに記憶
                                            cache.setCache(cacheKey, response.toString(), CACHE_EXP);
                                            // 作成
                                            inflateLiveContent();
                                        }
                                    } catch (Exception e) {
                                        // Logged with a method-qualified tag and then closed, so a
                                        // bad payload never leaves a half-filled screen open.
                                        Logger.e(TAG + ":onResponse()", "エラー", e);
                                        finish();
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Any network or HTTP error shows a short toast and closes the
                                    // screen, and the result prepared in onCreate goes back to the
                                    // caller.
                                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                                    Utils.showToast(getApplicationContext(), "アメダスの情報を取得できませんでした。", Toast.LENGTH_SHORT);
                                    finish();
                                }
                            }
                    );
                    // Adding request to request queue
                    jsObjectRequest.setTag(TAG);
                    // Retry and timeout behavior comes from the app's VolleyRetryPolicy; the TAG
                    // set just above lets requests from this screen be cancelled as a group by
                    // tag.
                    jsObjectRequest.setRetryPolicy(new VolleyRetryPolicy());
                    // Uses the queue shared by the whole app. The request starts asynchronously,
                    // and the outer catch only covers building and queueing it.
                    MyApplication.getInstance().getRequestQueue().add(jsObjectRequest);

                } catch (Exception e) {
                    // Exceptions from building the request are only printed; the screen stays open
                    // with whatever it showed before.
                    e.printStackTrace();
                }
            }
        } else {
            // do nothing
        }
    }

    /**
     * Requests three radar thumbnails at fixed URLs, the last two built from mapAreaId and
     * mapPrefId, and re-wires the Japan image tap. Each image is set only when its bitmap arrives,
     * and load errors are ignored, leaving the previous image in place.
     */
    private void fetchImage() {

        // 日本詳細画像のリクエストを投げる
        String imageURL = "http://cdn.example/static-images/rader/recent_entry/japan_detail/small.jpg";
        ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();
        // Volley's ImageLoader scales the decoded bitmap to fit within 240 by 180 pixels and
        // shares its cache across calls, so a refresh may be served from memory.
        imageLoader.get(imageURL, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // ImageLoader can call onResponse at once with a null bitmap while the download is
                // still pending and call it again later with the image, so a null bitmap is
                // skipped.
                if (response.getBitmap() != null) {
                    ImageView image = (ImageView) findViewById(R.id.live_radar_japan_detail);
                    if (image != null) {
                        image.setImageBitmap(response.getBitmap());
                    } else {
                        // do nothing
                    }
                } else {
                    // do nothing
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, 240, 180);


        // タッチイベントの追加
        ImageView image = (ImageView) findViewById(R.id.live_radar_japan_detail);
        // Because onResume runs after onCreate, this listener replaces the one onCreate set on the
        // same image. It needs only a positive mapPrefId and sends the prefecture name in the
        // title and the key "selected" instead of "selectedName".
        if (image != null && mapPrefId > 0) {

            // タッチイベントの解除２
            image.setOnClickListener(null);
            // タッチイベントの追加２
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // LiveRadarActivityに飛ぶ
                    Intent intent = new Intent(getApplicationContext(), LiveRadarActivity.class);

                    // Title is built from the prefecture name, so for mapPrefName "X" it reads
                    // "Xの雨雲の動き"; a null name becomes the text "null" at the front.
                    intent.putExtra("title", mapPrefName + "の雨雲の動き");
                    intent.putExtra("selected", "japan_detail");

                    intent.putExtra("mapAreaId", mapAreaId);
                    intent.putExtra("mapAreaName", mapAreaName);
                    intent.putExtra("mapPrefId", mapPrefId);
                    intent.putExtra("mapPrefName", mapPrefName);

                    startActivityForResult(intent, ACTIVITY_MAIN_LIVE_RADAR_REQUEST_CODE);
                }
            });

        } else {
            // do nothing
        }


        // 地域詳細画像のリクエストを投げる
        imageURL = "http://cdn.example/static-images/rader/recent_entry/area_" + Integer.toString(mapAreaId) + "/small.jpg";
        // Area thumbnail URL is built from mapAreaId, so id 5 requests area_5/small.jpg;
        // onActivityResult does not change the area id, so this keeps the original area.
        imageLoader = MyApplication.getInstance().getImageLoader();
        imageLoader.get(imageURL, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    ImageView image = (ImageView) findViewById(R.id.live_radar_area);
                    if (image != null) {
                        image.setImageBitmap(response.getBitmap());
                    } else {
                        // do nothing
                    }
                } else {
                    // do nothing
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, 240, 180);

        // 府県画像のリクエストを投げる
        imageURL = "http://cdn.example/static-images/rader/recent_entry/pref_" + Integer.toString(mapPrefId) + "/small.jpg";
        // Prefecture thumbnail URL uses mapPrefId, which onActivityResult does update, so after
        // picking a nearby station this image follows the new prefecture.
        imageLoader = MyApplication.getInstance().getImageLoader();
        imageLoader.get(imageURL, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    ImageView image = (ImageView) findViewById(R.id.live_radar_pref);
                    if (image != null) {
                        image.setImageBitmap(response.getBitmap());
                    } else {
                        // do nothing
                    }
                } else {
                    // do nothing
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, 240, 180);
    }

    /**
     * Draws mAmedasEntry into the screen: timestamp, latest readings, daily extremes, then both
     * lists. A field equal to "---" is shown as "---" with no unit; other values get their unit
     * added. One StringBuilder is reused and cleared with setLength(0) before each value.
     */
    private void inflateLiveContent() {
        // リソースの取得
        Resources resources;
        StringBuilder sb = new StringBuilder();

        // リソースエラーの場合何もしない
        if ((resources = getResources()) != null) {
            //------------------------
            // アメダスデータの取得
            //------------------------
            if (mAmedasEntry != null) {
                //------------
                // Time Stamp
                //------------
                TextView v = (TextView) findViewById(R.id.live_amedas_public_datetime);
                if (v != null && mAmedasEntry != null) {
                    // Reads property without a null check, so property must be present; the fetch
                    // path ensures this before drawing.
                    v.setText(mAmedasEntry.property.ten_dt);

                }

                //--------------
                // Recent Entry
                //--------------
                if (mAmedasEntry.recent_entry != null) {
                    View rootView = findViewById(R.id.live_recent_entry);
                    if (rootView != null) {
                        // 気温
                        TextView t = (TextView) rootView.findViewById(R.id.live_recent_entry_t);
                        // Temperature gets a degree sign, so "12.3" shows as "12.3°".
                        if (mAmedasEntry.recent_entry.t.equals("---")) {
                            t.setText("---");
                        } else {
                            sb.setLength(0);
                            sb.append(mAmedasEntry.recent_entry.t).append("°");
                            t.setText(sb.toString());
                        }

                        // 日照時間
                        TextView s = (TextView) rootView.findViewById(R.id.live_recent_entry_s);
                        // Sunshine keeps its unit in a separate view, which is hidden for "---"
                        // and shown again otherwise, so a recycled screen never keeps a stale
                        // hidden state.
                        if (mAmedasEntry.recent_entry.s.equals("---")) {
                            s.setText("---");
                            TextView s_unit = (TextView) rootView.findViewById(R.id.live_recent_entry_s_unit);
                            if (s_unit != null) {
                                s_unit.setVisibility(View.GONE);
                            }

                        } else {
                            s.setText(mAmedasEntry.recent_entry.s);
                            TextView s_unit = (TextView) rootView.findViewById(R.id.live_recent_entry_s_unit);
                            if (s_unit != null) {
                                s_unit.setVisibility(View.VISIBLE);
                            }
                        }

                        // 風向
                        TextView w_d_s = (TextView) rootView.findViewById(R.id.live_recent_entry_w_d_s);
                        // Wind direction text is shown as given, with no unit added.
                        if (mAmedasEntry.recent_entry.w_d_s.equals("---")) {
                            w_d_s.setText("---");
                        } else {
                            // 風向き
                            w_d_s.setText(mAmedasEntry.recent_entry.w_d_s);
                        }

                        // 風速
                        TextView w_s = (TextView) rootView.findViewById(R.id.live_recent_entry_w_s);
                        // Wind speed gets "m/s", so "4" shows as "4m/s".
                        if (mAmedasEntry.recent_entry.w_s.equals("---")) {
                            w_s.setText("---");
                        } else {
                            sb.setLength(0);
                            sb.append(mAmedasEntry.recent_entry.w_s).append("m/s");
                            w_s.setText(sb.toString());
                        }

                        // 降水量
                        TextView p = (TextView) rootView.findViewById(R.id.live_recent_entry_p);
                        // Precipitation gets "mm", so "0.5" shows as "0.5mm".
                        if (mAmedasEntry.recent_entry.p.equals("---")) {
                            p.setText("---");
                        } else {
                            sb.setLength(0);
                            sb.append(mAmedasEntry.recent_entry.p).append("mm");
                            p.setText(sb.toString());
                        }

                    } else {
                        // do nothing
                    }
                } else {
                    // do nothing
                }


                //---------------
                // Extreme
                //--------------
                if (mAmedasEntry.recent_entry != null) {
                    // This block is guarded by the recent_entry check, yet it reads extreme, so
                    // extreme and its four fields must be present whenever recent_entry is.
                    View rootView = findViewById(R.id.live_extreme);
                    if (rootView != null) {
                        // 最高気温
                        TextView max_t = (TextView) rootView.findViewById(R.id.live_extreme_max_t);
                        // Maximum and minimum temperatures get "°"; their times are wrapped in
                        // parentheses, so "14:20" shows as "(14:20)".
                        if (mAmedasEntry.extreme.max_t.equals("---")) {
                            max_t.setText("---");
                        } else {
                            sb.setLength(0);
                            sb.append(mAmedasEntry.extreme.max_t).append("°");
                            max_t.setText(sb.toString());
                        }

                        // 最高気温時刻
                        TextView max_t_t = (TextView) rootView.findViewById(R.id.live_extreme_max_t_t);
                        if (mAmedasEntry.extreme.max_t_t.equals("---")) {
                            max_t_t.setText("---");
                        } else {
                            sb.setLength(0);
                            // Time of the daily maximum, wrapped in parentheses unless it is the
                            // "---" placeholder.
                            sb.append("(").append(mAmedasEntry.extreme.max_t_t).append(")");
                            max_t_t.setText(sb.toString());
                        }

                        // 最低気温
                        TextView min_t = (TextView) rootView.findViewById(R.id.live_extreme_min_t);
                        if (mAmedasEntry.extreme.min_t.equals("---")) {
                            min_t.setText("---");
                        } else {
                            sb.setLength(0);
                            sb.append(mAmedasEntry.extreme.min_t).append("°");
                            min_t.setText(sb.toString());
                        }

                        // 最低気温時刻
                        TextView min_t_t = (TextView) rootView.findViewById(R.id.live_extreme_min_t_t);
                        if (mAmedasEntry.extreme.min_t_t.equals("---")) {
                            min_t_t.setText("---");
                        } else {
                            sb.setLength(0);
                            sb.append("(").append(mAmedasEntry.extreme.min_t_t).append(")");
                            min_t_t.setText(sb.toString());
                        }
                    } else {
                        // do nothing
                    }
                } else {
                    // do nothing
                }

                //--------------
                // ten_entries
                //--------------
                List<LocalBindData> tenMinutesLocalBindDataList = fillAmedasTenEntries();
                // The adapter's list is cleared and refilled in place, and notifyDataSetChanged
                // makes the list view redraw its rows from the new items.
                tenMinuteAdapter.clear();
                tenMinuteAdapter.addAll(tenMinutesLocalBindDataList);
                tenMinuteAdapter.notifyDataSetChanged();

                //--------------
                // 1時間データ
                //--------------
                List<LocalBindData> oneHourLocalBindDataList = fillAmedasSixtyEntries();
                // Same refill for the hourly list; both lists are rebuilt on each call, even when
                // only one set of data changed.
                oneHourAdapter.clear();
                oneHourAdapter.addAll(oneHourLocalBindDataList);
                oneHourAdapter.notifyDataSetChanged();

            } else {
                // do nothing
            }
        } else {
            // do nothing
        }
    }

    /**
     * Turns the first six ten-minute entries into list rows, adding a date label row before the
     * first entry and before any entry whose h is "24:00". For example, if the third entry is at
     * "24:00" the rows are label, e1, e2, label, e3, e4, e5, e6, which makes eight. A null list
     * gives an empty result; the list must hold at least six entries, or get throws.
     */
    private List<LocalBindData> fillAmedasTenEntries() {

        // 10分間隔アメダスデータ
        // ListView 作成
        List<LocalBindData> tenMinutesLocalBindDataList;

        if (mAmedasEntry != null && mAmedasEntry.getTenEntries() != null) {
            tenMinutesLocalBindDataList =
                    new ArrayList<LocalBindData>();

            TenEntries e;
            // 6件分繰り返すnullの場合もあり
            for (int i = 1; i <= 6; i++) {
                // 予測を取り出す
                e = mAmedasEntry.getTenEntries().get(i - 1);
                // 日付の表示
                if (i == 1 || e.h.equals("24:00")) {
                    // Label rows carry only the date in sDayOrTime; the other fields are empty
                    // strings because createLabelItem reads only that field.
                    tenMinutesLocalBindDataList.add(new LocalBindData(eItemStyle.LabelItem, e.d, "", "", "", "", "", ""));
                }

                // Argument order must match the LocalBindData constructor: time, temperature,
                // precipitation, rank, wind vector, speed, sunshine. Note that w_r is passed as
                // the wind vector here.
                tenMinutesLocalBindDataList.add(new LocalBindData(
                        eItemStyle.NormalItem,
                        e.h, // 時刻
                        e.t, // 気温
                        e.p, // 降水量
                        e.p_r, // 降水量ランク
                        e.w_r, // 風向きベクター
                        e.w_s, // 風速
                        e.s  // 日照時間
                ));
            }
        } else {
            tenMinutesLocalBindDataList =
                    new ArrayList<LocalBindData>();
        }
        return tenMinutesLocalBindDataList;
    }


    /**
     * Same row building as fillAmedasTenEntries, but over the first 24 hourly entries, so the list
     * must hold at least 24 of them. A null list gives an empty result.
     */
    private List<LocalBindData> fillAmedasSixtyEntries() {
        // 60分間隔アメダスデータ
        // ListView 作成
        List<LocalBindData> oneHourLocalBindDataList;

        if (mAmedasEntry != null && mAmedasEntry.getSixtyEntries() != null) {
            oneHourLocalBindDataList =
                    new ArrayList<LocalBindData>();

            SixtyEntries e;
            // 24件分繰り返す
            for (int i = 1; i <= 24; i++) {
                // 予測を取り出す
                e = mAmedasEntry.getSixtyEntries().get(i - 1);

                // 日付の表示
                if (i == 1 || e.h.equals("24:00")) {
                    // Adds a date label row before the first hour and before every "24:00" entry,
                    // the same way as the ten-minute list.
                    oneHourLocalBindDataList.add(new LocalBindData(eItemStyle.LabelItem, e.d, "", "", "", "", "", ""));
                }

                oneHourLocalBindDataList.add(new LocalBindData(
                        eItemStyle.NormalItem,
                        e.h, // 時刻
                        e.t, // 気温
                        e.p, // 降水量
                        e.p_r, // 降水量ランク
                        e.w_r, // 風向きベクター
                        e.w_s, // 風速
                        e.s  // 日照時間
                ));
            }
        } else {
            oneHourLocalBindDataList =
                    new ArrayList<LocalBindData>();
        }
        return oneHourLocalBindDataList;
    }

    //------------------------
    // 予測Bean
    //------------------------
    private class LocalBindData {
        /**
         * Row model shared by both lists. sDayOrTime holds a date on label rows and a time on
         * normal rows; sPrecipRank picks the precipitation colors and sWindVector picks the wind
         * icon.
         */
        String sDayOrTime;
        String sTemp;
        String sPrecip;
        String sPrecipRank;
        String sWindVector;
        String sWindSpeed;
        String sHourOfSunlight;
        /**
         * Decides both the row layout and the view type; getItemViewType switches on it, so a row
         * must never have a null style.
         */
        private eItemStyle itemStyle = null;

        // コンストラクタ
        public LocalBindData(
                eItemStyle itemStyle,
                String sDayOrTime,
                String sTemp,
                String sPrecip,
                String sPrecipRank,
                String sWindVector,
                String sWindSpeed,
                String sHourOfSunlight
        ) {
            this.sDayOrTime = sDayOrTime;
            this.sTemp = sTemp;
            this.sPrecip = sPrecip;
            this.sPrecipRank = sPrecipRank;
            this.sWindVector = sWindVector;
            this.sWindSpeed = sWindSpeed;
            this.sHourOfSunlight = sHourOfSunlight;
            this.itemStyle = itemStyle;
        }

        /**
         * getItemStyle
         *
         * @return
         */
        public eItemStyle getItemStyle() {
            return this.itemStyle;
        }
    }

    /**
     * eItemStyle
     * enum
     */
    private enum eItemStyle {
        /**
         * LabelItem maps to view type 0 and NormalItem to view type 1 in getItemViewType.
         */
        LabelItem,
        NormalItem
    }


    /**
     * CustomListViewAdapter
     */
    class CustomListViewAdapter extends ArrayAdapter<LocalBindData> {

        /**
         * Class-name tag for this adapter; no method of the adapter reads it.
         */
        private final String Tag = this.getClass().getSimpleName();

        //---------------
        private Context context = null;
        private LayoutInflater inflater;
        private int headerlayoutId;
        private int itemlayoutId;

        /**
         * コンストラクタ
         *
         * @param context
         * @param weatherList
         */
        public CustomListViewAdapter(Context context, List<LocalBindData> weatherList) {
            // Resource id 0 is passed because getView is overridden and never falls back to
            // ArrayAdapter's own view creation. The given list becomes the adapter's backing list,
            // which clear and addAll change in place.
            super(context, 0, weatherList);

            this.context = context;
            // The inflater comes from the context passed in, which init supplies as the
            // application context.
            inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            //-----------
            headerlayoutId = R.layout.listview_item_live_amedas_section_header;
            itemlayoutId = R.layout.listview_item_live_amedas_section;
        }

        @Override
        public int getItemViewType(int position) {
            // Labels return 0 and normal rows 1. Together with getViewTypeCount returning 2,
            // ListView hands getView only a convertView of the same type, so the view holder cast
            // and the layout always match the row.
            LocalBindData lbd = getItem(position);
            int returnVal = 1;

            switch (lbd.itemStyle) {
                case LabelItem:
                    returnVal = 0;
                    break;
                case NormalItem:
                    break;
                default:
                    break;
            }
            return returnVal;
        }

        /**
         * Must equal the number of distinct values getItemViewType can return; two, for the header
         * and item layouts.
         */
        @Override
        public int getViewTypeCount() {
            // Count of different layouts
            return 2;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row's style picks the layout. A convertView passed in is reused together with
            // the holder stored in its tag, so findViewById runs only when a row view is first
            // created.
            LocalBindData data = getItem(position);
            // isEnabled is read and passed to both create methods, but neither of them uses it.
            boolean isEnable = isEnabled(position);

            //----------------------
            // ViewHolderの取得
            // Viewを取得する
            //----------------------
            switch (data.getItemStyle()) {
                //-----------------------------
                // ラベル項目の場合
                //-----------------------------
                case LabelItem: {
                    // Label holders fill only hourTextView from R.id.date, and the other holder
                    // fields stay null, which is why label views must never reach
                    // createNormalItem.
                    ItemViewHolder holder;
                    // ビューホルダーがnullの場合
                    if (convertView == null) {
                        //--------------------------------------
                        // まず、行レイアウトのviewを新規作成
                        //--------------------------------------

                        convertView = inflater.inflate(headerlayoutId, parent, false);

                        //--------------------------------------
                        // 対応するViewHolderを新規作成
                        //--------------------------------------
                        holder = new ItemViewHolder();

                        // Amedas
                        // 日付
                        holder.hourTextView = (TextView) convertView.findViewById(R.id.date);

                        // ビューにタグでviewHolderを格納
                        convertView.setTag(holder);
                    } else {
                        //------------------------------------------
                        // 既存のViewHolderを再利用
                        //------------------------------------------
                        holder = (ItemViewHolder) convertView.getTag();
                    }

                    //------------------------------------------
                    // ラベル項目を作成する
                    //------------------------------------------
                    createLabelItem(isEnable, convertView, holder, data);
                    break;
                }
                //-----------------------------
                // ノーマル項目の場合
                //-----------------------------
                case NormalItem: {
                    // Normal holders bind all six views from the item layout; createNormalItem
                    // uses every one of them.
                    ItemViewHolder holder;
                    // ビューホルダーがnullの場合
                    if (convertView == null) {
                        //--------------------------------------
                        // まず、行レイアウトのviewを新規作成
                        //--------------------------------------

                        convertView = inflater.inflate(itemlayoutId, parent, false);
                        //--------------------------------------
                        // 対応するViewHolderを新規作成
                        //--------------------------------------
                        holder = new ItemViewHolder();

                        // アメダス関係
                        // 時刻
                        holder.hourTextView = (TextView) convertView.findViewById(R.id.hour);

                        // 気温
                        holder.tempTextView = (TextView) convertView.findViewById(R.id.temp);

                        // 降水量
                        holder.precipTextView = (TextView) convertView.findViewById(R.id.precip);

                        // 風ベクター
                        holder.windVectorImageView = (ImageView) convertView.findViewById(R.id.wind_direction);

                        // 風速
                        holder.windSpeedTextView = (TextView) convertView.findViewById(R.id.wind_speed);

                        //　日照
                        holder.hourOfSunlight = (TextView) convertView.findViewById(R.id.sunshine);


                        // ビューにタグでviewHolderを格納
                        convertView.setTag(holder);
                    } else {
                        //------------------------------------------
                        // 既存のViewHolderを再利用
                        //------------------------------------------
                        holder = (ItemViewHolder) convertView.getTag();
                    }
                    //------------------------------------------
                    // ノーマル項目を作成する
                    //------------------------------------------
                    createNormalItem(isEnable, convertView, holder, data);
                    break;
                }
                default:
                    break;
            }
            // Returns the reused or newly inflated view; with only two enum values, the default
            // case is never reached.
            return convertView;
        }

        /**
         * Shows the date text on a section header row.
         */
        private void createLabelItem(boolean isEnable, View convertView, ItemViewHolder holder, LocalBindData data) {
            //--------------
            // アメダス
            //--------------
            // 時刻
            holder.hourTextView.setText(data.sDayOrTime);
        }

        /**
         * Fills every field of a normal row. Each call resets text, colors and the icon, so a
         * recycled view does not keep values from the row it showed before.
         */
        private void createNormalItem(boolean isEnable, View convertView, ItemViewHolder holder, LocalBindData data) {
            //--------------
            // アメダス
            //--------------
            // 時刻
            holder.hourTextView.setText(data.sDayOrTime);

            // 気温
            holder.tempTextView.setText(data.sTemp);

            // 降水量
            holder.precipTextView.setText(data.sPrecip);

            // 降水量ランク
            setColorId4PrecipRank(holder, data);

            // 風速ベクター
            StringBuilder sb = new StringBuilder();
            // Builds the mipmap name "wind_" plus the vector value. getIdentifier returns 0 when
            // no resource has that name, and the row then falls back to R.mipmap.wind_00.
            sb.append("wind_").append(data.sWindVector);
            int iImageRes = getResources().getIdentifier(sb.toString(), "mipmap", getPackageName());
            if (iImageRes != 0) {
                holder.windVectorImageView.setImageResource(iImageRes);
            } else {
                holder.windVectorImageView.setImageResource(R.mipmap.wind_00);
            }

            // 風速
            holder.windSpeedTextView.setText(data.sWindSpeed);


            // 日照
            holder.hourOfSunlight.setText(data.sHourOfSunlight);

        }


        // 降水量ランクに応じて降水量の背景色と文字色を設定する
        private void setColorId4PrecipRank(ItemViewHolder holder, LocalBindData data) {

            // Ranks "1" to "5" each get a background color, with black text for rank 1 and white
            // for 2 to 5. Any other value, including an empty string, takes the final branch, and
            // a null rank throws.
            if (data.sPrecipRank.equals("1")) {
                holder.precipTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank1_background_color));
                holder.precipTextView.setTextColor(Utils.getColorResource(R.color.text_color_black));
            } else if (data.sPrecipRank.equals("2")) {
                holder.precipTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank2_background_color));
                holder.precipTextView.setTextColor(Utils.getColorResource(R.color.text_color_white));
            } else if (data.sPrecipRank.equals("3")) {
                holder.precipTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank3_background_color));
                holder.precipTextView.setTextColor(Utils.getColorResource(R.color.text_color_white));
            } else if (data.sPrecipRank.equals("4")) {
                holder.precipTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank4_background_color));
                holder.precipTextView.setTextColor(Utils.getColorResource(R.color.text_color_white));
            } else if (data.sPrecipRank.equals("5")) {
                holder.precipTextView.setBackgroundColor(Utils.getColorResource(R.color.amedas_precip_rank5_background_color));
                holder.precipTextView.setTextColor(Utils.getColorResource(R.color.text_color_white));
            } else {
                // A background of 0 is fully transparent. The reset is needed because recycled
                // views would otherwise keep the colors of an earlier ranked row.
                holder.precipTextView.setBackgroundColor(0); // transparent color
                holder.precipTextView.setTextColor(Utils.getColorResource(R.color.text_color_black));
            }
        }
    }


    /**
     * ViewHolder のクラス
     */
    private class ItemViewHolder {
        // 時刻
        TextView hourTextView;
        // 気温
        TextView tempTextView;
        // 降水量
        TextView precipTextView;
        // 風ベクター
        ImageView windVectorImageView;
        // 風速
        TextView windSpeedTextView;
        // 日照
        TextView hourOfSunlight;
    }
}
