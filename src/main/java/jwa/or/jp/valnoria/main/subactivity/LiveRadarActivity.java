/*
 * Shows a rain-radar image for all of Japan, for one region or for one prefecture, and lets the
 * user step through six timed frames with a slider. onCreate reads the region and prefecture from
 * the launching intent, wires the three mode buttons, the slider and the image tap, then calls
 * loadAPI. loadAPI gets one JSON document, either from the content cache under the key
 * "live_radar" or from the network, and parses it with Gson into the inner model classes.
 * fillLiveRadarData turns that document's six entry URLs into path segments held in entries.
 * loadImage then builds an image URL from mSelectedName, the area or prefecture id and
 * entries[mImagePosition], and shows the result in radar_image.
 */
package jwa.or.jp.valnoria.main.subactivity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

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
import jwa.or.jp.valnoria.WebActivity;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.network.httprequest.VolleyRetryPolicy;

import org.json.JSONObject;

/**
 * Expects the extras selectedName, mapPrefName, mapPrefId, mapAreaName and mapAreaId; the mode and
 * ids they carry are read again by every listener and by loadImage.
 */
public class LiveRadarActivity extends AppCompatActivity {
    private static final String TAG = LiveRadarActivity.class.getSimpleName();
    /**
     * Passed as the expiry argument to setCache when the radar JSON is stored under "live_radar",
     * so it bounds how long loadAPI reuses the cached document before fetching again.
     */
    private static final int CACHE_EXP = 180;

    /**
     * Sent back to the caller as RESPONSE_CODE in the result intent set during onCreate.
     */
    private final int CURRENT_PAGE_CODE = 1110;

    /**
     * The only JSON fetched. loadAPI requests it for every mode, and area or prefecture images are
     * derived from its entry URLs.
     */
    private static String JAPAN_DETAIL_API_URL = "http://cdn.radar-images.example/component/static_api/app/radar/japan_detail.json";
    private static String AREA_API_URL         = "http://cdn.radar-images.example/component/static_api/app/radar/area_";
    private static String PREF_API_URL         = "http://cdn.radar-images.example/component/static_api/app/radar/pref_";

    /**
     * Fallback image used while the entry segment at the current position is empty. The area and
     * prefecture constants below are prefixes that loadImage completes with the id plus
     * "/large.jpg".
     */
    private static String JAPAN_DETAIL_RECENT_ENTRY_IMAGE_BASE_URL = "http://cdn.radar-images.example/static-images/rader/recent_entry/japan_detail/large.jpg";
    private static String AREA_RECENT_ENTRY_IMAGE_BASE_URL         = "http://cdn.radar-images.example/static-images/rader/recent_entry/area_";
    private static String PREF_RECENT_ENTRY_BASE_IMAGE_URL         = "http://cdn.radar-images.example/static-images/rader/recent_entry/pref_";

    /**
     * Holds "japan_detail", "area" or "pref". loadImage and the image-tap handler treat any other
     * non-null value like "japan_detail".
     */
    private String mSelectedName = null;
    private int mMapAreaId = 0;
    private String mMapAreaName = null;
    private int mMapPrefId = 0;
    private String mMapPrefName = null;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private InternalLiveRadar mInternalLiveRadar;
    /**
     * Six path segments, one per slider position. Index i is the segment taken from the JSON entry
     * i, and mImagePosition selects which one loadImage uses.
     */
    private List<String> entries = new ArrayList<>();
    /**
     * Ranges from 0 to 5. It is set only by the slider and is not reset when the mode changes, so
     * switching modes keeps the same frame.
     */
    private int mImagePosition = 5; // 0: 最過去, 5:最新
    private int mOldImagePosition = 5;


    public LiveRadarActivity() {
        super();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_live_radar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        // A missing selectedName falls back to the whole-Japan view.
        mSelectedName = extras.getString("selectedName", "japan_detail");
        mMapPrefName = extras.getString("mapPrefName", null);
        mMapPrefId= extras.getInt("mapPrefId", 0);
        mMapAreaName = extras.getString("mapAreaName", null);
        mMapAreaId = extras.getInt("mapAreaId", 0);

        // The prefecture name and a non-zero prefecture id are required; the area values are not
        // checked. Because finish runs before setResult, the caller receives the default canceled
        // result in this case.
        if (mMapPrefName == null || mMapPrefId == 0) {
            finish();
            return;
        }

        // The OK result is set up front so that every later exit, whether by the back key or by
        // the up button, returns FROM and RESPONSE_CODE to the caller.
        Intent returnIntent = new Intent();
        Bundle returnExtras = new Bundle();
        returnExtras.putString("FROM","LiveActivity");
        returnExtras.putInt("RESPONSE_CODE", CURRENT_PAGE_CODE);
        returnIntent.putExtras(returnExtras);
        setResult(RESULT_OK, returnIntent);

        /**
         * 画像情報を初期化する
         */
        entries.add(0, "");
        // Six slots must exist before anything else runs. loadImage calls get(mImagePosition) and
        // fillLiveRadarData calls set(i), and both would throw on a shorter list. An empty slot
        // makes loadImage use the recent-entry URL.
        entries.add(1, "");
        entries.add(2, "");
        entries.add(3, "");
        entries.add(4, "");
        entries.add(5, "");

        /**
         * 選択されている表示対象に応じて、ボタンの選択色を色分けする
         */
        if (mSelectedName != null && mSelectedName.equals("area")) {

            // The selected mode's button gets white text on the header color and the other two get
            // black text on white. The same scheme is repeated in each branch and in each click
            // handler.
            TextView recentEntryJapanDetailSelector = (TextView) findViewById(R.id.live_radar_japan_detail);

            if (recentEntryJapanDetailSelector != null) {
                recentEntryJapanDetailSelector.setTextColor(Utils.getColorResource(R.color.text_color_black));
                recentEntryJapanDetailSelector.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
            }

            TextView recentEntryAreaSelector = (TextView) findViewById(R.id.live_radar_area);

            if (recentEntryAreaSelector != null) {
                recentEntryAreaSelector.setTextColor(Utils.getColorResource(R.color.text_color_white));
                recentEntryAreaSelector.setBackgroundColor(Utils.getColorResource(R.color.activity_main_header_color));
            }

            TextView recentEntryPrefSelector = (TextView) findViewById(R.id.live_radar_pref);

            if (recentEntryPrefSelector != null) {
                recentEntryPrefSelector.setTextColor(Utils.getColorResource(R.color.text_color_black));
                recentEntryPrefSelector.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
            }

        } else if (mSelectedName != null && mSelectedName.equals("pref")) {

            TextView recentEntryJapanDetailSelector = (TextView) findViewById(R.id.live_radar_japan_detail);

            if (recentEntryJapanDetailSelector != null) {
                recentEntryJapanDetailSelector.setTextColor(Utils.getColorResource(R.color.text_color_black));
                recentEntryJapanDetailSelector.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
            }

            TextView recentEntryAreaSelector = (TextView) findViewById(R.id.live_radar_area);

            if (recentEntryAreaSelector != null) {
                recentEntryAreaSelector.setTextColor(Utils.getColorResource(R.color.text_color_black));
                recentEntryAreaSelector.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
            }

            TextView recentEntryPrefSelector = (TextView) findViewById(R.id.live_radar_pref);

            if (recentEntryPrefSelector != null) {
                recentEntryPrefSelector.setTextColor(Utils.getColorResource(R.color.text_color_white));
                recentEntryPrefSelector.setBackgroundColor(Utils.getColorResource(R.color.activity_main_header_color));
            }

        } else {
            // Reached for "japan_detail" and for any other value, so the whole-Japan button is
            // highlighted by default.
            TextView recentEntryJapanDetailSelector = (TextView) findViewById(R.id.live_radar_japan_detail);

            if (recentEntryJapanDetailSelector != null) {
                recentEntryJapanDetailSelector.setTextColor(Utils.getColorResource(R.color.text_color_white));
                recentEntryJapanDetailSelector.setBackgroundColor(Utils.getColorResource(R.color.activity_main_header_color));
            }

            TextView recentEntryAreaSelector = (TextView)findViewById(R.id.live_radar_area);

            if (recentEntryAreaSelector != null) {
                recentEntryAreaSelector.setTextColor(Utils.getColorResource(R.color.text_color_black));
                recentEntryAreaSelector.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
            }

            TextView recentEntryPrefSelector = (TextView)findViewById(R.id.live_radar_pref);

            if (recentEntryPrefSelector != null) {
                recentEntryPrefSelector.setTextColor(Utils.getColorResource(R.color.text_color_black));
                recentEntryPrefSelector.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
            }

        }

        /**
         * 地方名、都道府県名を表示するボタンを初期化する
         */
        TextView recentEntryAreaName = (TextView)findViewById(R.id.live_radar_area);

        // The mode buttons double as labels, showing the region and prefecture names passed in.
        if (recentEntryAreaName != null) {
            recentEntryAreaName.setText(mMapAreaName);
        }

        TextView recentEntryPrefName = (TextView)findViewById(R.id.live_radar_pref);

        if (recentEntryPrefName != null) {
            recentEntryPrefName.setText(mMapPrefName);
        }

        /**
         * スライダーの位置に応じて表示する画像を切り替えるイベントを登録する
         */
        SeekBar seekBar =(SeekBar)findViewById(R.id.seekbar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Splits the slider progress into six bands. For example, progress 50 gives
                // position 2, 81 to 94 give 4, 95 and above give 5, and 0 to 20 give 0.
                if(progress>=95){
                    mImagePosition = 5;
                } else if(progress > 80){
                    mImagePosition = 4;
                } else if(progress > 60){
                    mImagePosition = 3;
                } else if(progress > 40){
                    mImagePosition = 2;
                } else if(progress > 20){
                    mImagePosition = 1;
                } else {
                    mImagePosition = 0;
                }

                // Reloads on every progress change, even when the band and so the position are
                // unchanged.
                loadImage();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Reports which mode the slider was used in. A null mode sends no event.
                if (mSelectedName != null && mSelectedName.equals("pref")) {
                    // GA: 都道府県表示中のスライダー操作イベント
                    MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "雨雲の動き スライダー 都道府県");
                } else if (mSelectedName != null && mSelectedName.equals("area")) {
                    // GA: 地方表示中のスライダー操作イベント
                    MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "雨雲の動き スライダー 地方");
                } else if (mSelectedName != null) {
                    MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "雨雲の動き スライダー 日本全域");
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        /**
         * リアルタイム雨雲の動きを表示したい対象のエリア選択ボタンを登録する
         */
        TextView recentEntryJapanDetailSelector = (TextView) findViewById(R.id.live_radar_japan_detail);

        if (recentEntryJapanDetailSelector != null) {
            recentEntryJapanDetailSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedName.equals("japan_detail")) {}

                    // Switches the mode and calls loadAPI, which normally finds the cached JSON
                    // and goes straight to loadImage with the new mode. The button colors are then
                    // updated to match.
                    mSelectedName = "japan_detail";

                    loadAPI();

                    TextView recentEntryJapanDetailSelector = (TextView) findViewById(R.id.live_radar_japan_detail);

                    if (recentEntryJapanDetailSelector != null) {
                        recentEntryJapanDetailSelector.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        recentEntryJapanDetailSelector.setBackgroundColor(Utils.getColorResource(R.color.activity_main_header_color));
                    }

                    TextView recentEntryAreaSelector = (TextView)findViewById(R.id.live_radar_area);

                    if (recentEntryAreaSelector != null) {
                        recentEntryAreaSelector.setTextColor(Utils.getColorResource(R.color.text_color_black));
                        recentEntryAreaSelector.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                    }

                    TextView recentEntryPrefSelector = (TextView)findViewById(R.id.live_radar_pref);

                    if (recentEntryPrefSelector != null) {
                        recentEntryPrefSelector.setTextColor(Utils.getColorResource(R.color.text_color_black));
                        recentEntryPrefSelector.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                    }

                    // GA: 日本全体への遷移イベント
                    MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "雨雲の動き ボタン 日本全体");
                }
            });
        }

        TextView recentEntryAreaSelector = (TextView) findViewById(R.id.live_radar_area);

        if (recentEntryAreaSelector != null) {
            recentEntryAreaSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedName.equals("area")) {}

                    // Region mode, where loadImage and the permalink use mMapAreaId.
                    mSelectedName = "area";

                    loadAPI();

                    TextView recentEntryJapanDetailSelector = (TextView) findViewById(R.id.live_radar_japan_detail);

                    if (recentEntryJapanDetailSelector != null) {

                        recentEntryJapanDetailSelector.setTextColor(Utils.getColorResource(R.color.text_color_black));
                        recentEntryJapanDetailSelector.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                    }

                    TextView recentEntryAreaSelector = (TextView)findViewById(R.id.live_radar_area);

                    if (recentEntryAreaSelector != null) {
                        recentEntryAreaSelector.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        recentEntryAreaSelector.setBackgroundColor(Utils.getColorResource(R.color.activity_main_header_color));

                    }

                    TextView recentEntryPrefSelector = (TextView)findViewById(R.id.live_radar_pref);

                    if (recentEntryPrefSelector != null) {
                        recentEntryPrefSelector.setTextColor(Utils.getColorResource(R.color.text_color_black));
                        recentEntryPrefSelector.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));

                    }

                    // GA: 地方への遷移イベント
                    MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "雨雲の動き ボタン 地方");

                }
            });
        }

        TextView recentEntryPrefSelector = (TextView) findViewById(R.id.live_radar_pref);

        if (recentEntryPrefSelector != null) {
            recentEntryPrefSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedName.equals("pref")) {}

                    // Prefecture mode, where loadImage uses mMapPrefId and the permalink uses both
                    // ids.
                    mSelectedName = "pref";

                    loadAPI();

                    TextView recentEntryJapanDetailSelector = (TextView) findViewById(R.id.live_radar_japan_detail);

                    if (recentEntryJapanDetailSelector != null) {
                        recentEntryJapanDetailSelector.setTextColor(Utils.getColorResource(R.color.text_color_black));
                        recentEntryJapanDetailSelector.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                    }

                    TextView recentEntryAreaSelector = (TextView)findViewById(R.id.live_radar_area);

                    if (recentEntryAreaSelector != null) {
                        recentEntryAreaSelector.setTextColor(Utils.getColorResource(R.color.text_color_black));
                        recentEntryAreaSelector.setBackgroundColor(Utils.getColorResource(R.color.background_color_white));
                    }

                    TextView recentEntryPrefSelector = (TextView)findViewById(R.id.live_radar_pref);

                    if (recentEntryPrefSelector != null) {
                        recentEntryPrefSelector.setTextColor(Utils.getColorResource(R.color.text_color_white));
                        recentEntryPrefSelector.setBackgroundColor(Utils.getColorResource(R.color.activity_main_header_color));
                    }

                    // GA: 都道府県への遷移イベント
                    MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "雨雲の動き ボタン 都道府県");
                }
            });
        }

        /**
         * 雨雲の画像をタップしたときにイベントを発生させるようにする
         */
        ImageView liveRadarImageView = (ImageView) findViewById(R.id.radar_image);

        if (liveRadarImageView != null) {
            liveRadarImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // GA: リアルタイム雨雲の動きをタップしたイベント
                    MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "雨雲の動き タップ リンク");

                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);

                    intent.putExtra("title", "雨雲の動き");

                    String permalink = "";

                    // The web page depth follows the mode. For example, prefecture mode with area
                    // id 3 and prefecture id 12 gives ".../lite/radar/3/12/?is_from_iphone_app=1",
                    // while region mode drops the prefecture part.
                    if (mSelectedName.equals("pref")) {
                        permalink = "http://www.weather-portal.example/lite/radar/" + Integer.toString(mMapAreaId) +
                                "/" + Integer.toString(mMapPrefId) +
                                "/?is_from_iphone_app=1";
                    } else if (mSelectedName.equals("area")) {
                        permalink = "http://www.weather-portal.example/lite/radar/" +
                                Integer.toString(mMapAreaId) + "/?is_from_iphone_app=1";
                    } else {
                        permalink = "http://www.weather-portal.example/lite/radar/?is_from_iphone_app=1";
                    }

                    intent.putExtra("permalink", permalink);

                    // The result comes back through onActivityResult with
                    // ACTIVITY_WEB_VIEW_REQUEST_CODE.
                    startActivityForResult(intent, ACTIVITY_WEB_VIEW_REQUEST_CODE);
                }
            });
        }

        loadAPI();

        // GA: リアルタイム雨雲の動き表示遷移イベント
        MyApplication.getInstance().sendGAScreen("AndroidAPP 雨雲の動き");
    }

    /**
     * The action-bar up arrow, enabled in onCreate, closes this screen and returns the result set
     * in onCreate. Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;

        switch (item.getItemId()) {

            case android.R.id.home:

                ret = true;

                finish();

                break;
            default:
                ret = super.onOptionsItemSelected(item);

                break;
        }

        return ret;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;

        switch (keyCode) {
            // Returning true consumes the back key, so only this finish call handles it.
            case KeyEvent.KEYCODE_BACK:
                // 端末に戻るボタンを押したときの処理
                ret = true;

                finish();

                break;
            default:
                ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }


    /**
     * Receives the result of the WebActivity opened by tapping the radar image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Bundle bundle = data.getExtras();


    }

    /**
     * Builds the URL for the current mode and slider position and asks the shared Volley
     * ImageLoader to fetch it.
     */
    private void loadImage() {
        // Starts from the latest-image URL for the mode, which is used whenever no time segment is
        // known yet.
        String entryURL = JAPAN_DETAIL_RECENT_ENTRY_IMAGE_BASE_URL;

        if (mSelectedName != null && mSelectedName.equals("area")) {
            entryURL = AREA_RECENT_ENTRY_IMAGE_BASE_URL + Integer.toString(mMapAreaId) + "/large.jpg";
        } else if (mSelectedName != null && mSelectedName.equals("pref")) {
            entryURL = PREF_RECENT_ENTRY_BASE_IMAGE_URL + Integer.toString(mMapPrefId) + "/large.jpg";
        }

        // With the slider at 50, this reads entries.get(2). Until fillLiveRadarData has run, every
        // slot is "", so the fallback URL stays.
        String entry = entries.get(mImagePosition);

        if (entry != null && !entry.isEmpty()) {
            if (mSelectedName != null && mSelectedName.equals("area")) {
                // The segment keeps its own leading and trailing slashes, so none are added around
                // it. For example, the segment "/SEG/" with area 4 gives
                // ".../rader/SEG/area_4/large.jpg".
                entryURL = "http://cdn.radar-images.example/static-images/rader"+entry+"area_" + Integer.toString(mMapAreaId) + "/" + "large.jpg";
            } else if (mSelectedName != null && mSelectedName.equals("pref")) {
                entryURL = "http://cdn.radar-images.example/static-images/rader"+entry+"pref_" + Integer.toString(mMapPrefId) + "/" + "large.jpg";
            } else {
                entryURL = "http://cdn.radar-images.example/static-images/rader"+entry+"japan_detail/large.jpg";
            }
        }

        ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();

        // The bitmap is requested scaled to at most 640 by 480.
        imageLoader.get(
                entryURL,
                new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        // ImageLoader may call back first with no bitmap while the download is
                        // pending, so only a non-null bitmap replaces the image.
                        if (response.getBitmap() != null) {
                            if (getResources() != null) {

                                ImageView imageView = (ImageView) findViewById(R.id.radar_image);

                                if (imageView != null) {
                                    imageView.setImageBitmap(response.getBitmap());
                                }
                            }
                        }
                    }

                    // A failed load leaves whatever radar_image currently shows.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                },
                640,
                480
        );
    }

    // JSON の個々の参照を記録するためクラス
    private class InternalProperty {
        /**
         * Gson fills these by field name, so each name has to match its JSON key exactly.
         */
        public String            recent_entry_date;
        public String            recent_entry_url;
        public String            area_name;
        public String            name;
        public String            recent_entry_public_datetime;
    }

    /**
     * One timed frame. fillLiveRadarData reads only url.
     */
    private class InternalEntry {
        public String            public_datetime;
        public String            date;
        public String            url;
    }

    // JSON の個々の小カテゴリーを記録するためクラス
    private class InternalIPhoneRadar {
        /**
         * Holds the list of timed frames. fillLiveRadarData reads the first six, so the JSON must
         * supply at least six.
         */
        public List<InternalEntry> entries;
    }

    // JSON の大カテゴリーを記録するためクラス
    private class InternalLiveRadar {
        public String            type;
        public String            timestamp;
        public InternalProperty  property;
        /**
         * The field name matches the JSON key "iphone_rader", which Gson needs in order to fill
         * it.
         */
        public InternalIPhoneRadar iphone_rader;
    }

    /**
     * Request code used when opening the web page from the image tap.
     */
    private static final int ACTIVITY_WEB_VIEW_REQUEST_CODE = 8000;

    /**
     * Loads the radar JSON, from the cache when possible and from the network otherwise. Each
     * successful path parses it, refreshes entries and then calls loadImage, in that order, so the
     * image always uses the new segments.
     */
    public void loadAPI() {
        Resources r = getResources();

        if (r != null) {

            final DataModelContentCache cache = DataModelContentCache.getInstance();

            if (cache != null) {

                // 最初にキャッシュコンテンツがあるかチェックする
                String jsonStr = cache.getCache("live_radar");


                // A cached document skips the network entirely. It is the same document for all
                // modes, because the cache key does not depend on mSelectedName.
                if (jsonStr != null) {

                    mInternalLiveRadar = new Gson().fromJson(jsonStr, InternalLiveRadar.class);
                    fillLiveRadarData();

                    loadImage();
                } else {
                    try {
                        // The whole-Japan document is requested in every mode; the area and
                        // prefecture images are derived from its entry paths.
                        String url = JAPAN_DETAIL_API_URL;

                        JsonObjectRequest jsonObjReq = new JsonObjectRequest(
                                url,
                                null,
                                new Response.Listener<JSONObject>() {
                                    // The raw response is cached before it is parsed, so the next
                                    // loadAPI call within the expiry skips the network.
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        // キャッシュする
                                        cache.setCache("live_radar", response.toString(), CACHE_EXP);

                                        Logger.d(TAG, response.toString());
                                        String jsonStr = response.toString();

                                        mInternalLiveRadar = new Gson().fromJson(jsonStr, InternalLiveRadar.class);
                                        fillLiveRadarData();

                                        loadImage();
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        VolleyLog.d(TAG, "Error: " + error.getMessage());

                                        // 強制的にキャッシュから読み込み
                                        String jsonStr = cache.getForceCache("live_radar");

                                        if (jsonStr != null) {
                                            jsonStr.toString();

                                            mInternalLiveRadar = new Gson().fromJson(jsonStr, InternalLiveRadar.class);

                                            fillLiveRadarData();

                                            loadImage();
                                        }
                                    }
                                }
                        );

                        // The request is tagged with TAG so that Volley can find it in the shared
                        // queue by tag.
                        jsonObjReq.setTag(TAG);

                        // Retry and timeout behavior come from the app's VolleyRetryPolicy.
                        jsonObjReq.setRetryPolicy(new VolleyRetryPolicy());

                        // The request is sent on the application-wide queue, and its listeners
                        // fire later when the response arrives.
                        MyApplication.getInstance().getRequestQueue().add(jsonObjReq);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Expects mInternalLiveRadar to be parsed with iphone_rader.entries holding at least six items
     * that have URLs. Otherwise it throws.
     */
    public void fillLiveRadarData() {
        String entryJSON;
        String entry;

        // 画像 URL から日時部分のパスを取り出す
        for (int i = 0; i < 6; i++) {
            entryJSON = mInternalLiveRadar.iphone_rader.entries.get(i).url;
            // Takes the text between the first "rader" and the first "japan_detail" that follows.
            // For example, ".../static-images/rader/SEG/japan_detail/large.jpg" gives "/SEG/". A
            // URL without "rader" yields a one-element array, and index 1 then throws.
            entry = entryJSON.split("rader", -1)[1].split("japan_detail", -1)[0];

            // Overwrites the slot in place, which relies on the six slots added in onCreate.
            entries.set(i, entry);
        }
    }
}
