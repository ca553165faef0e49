/*
 * Shows the device's push notification settings, with list entries to change the place, change the
 * delivery time and send a test notification. Each resume requests the settings from the server
 * with the stored token. Gson parses the JSON reply into PushSettingsData, which is kept in the
 * static currentPushSettingsData, shown in two text views and passed to the edit screens as an
 * Intent extra. The list stays disabled until that reply arrives. On a failed request the screen
 * shows an error and closes after five seconds. Requests are tagged with the class name so that
 * onDestroy can cancel the pending ones together with the delayed close.
 */
package jwa.or.jp.valnoria.main.settings.notification;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.tenkijp3.R;
import jwa.or.jp.valnoria.customview.customlistview.checkandnextandbutton.BindData;
import jwa.or.jp.valnoria.customview.customlistview.checkandnextandbutton.CustomListViewAdapter;
import jwa.or.jp.valnoria.data.store.singleton.TokenStore;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.tenkijp3.util.json.JsonBooleanDeserializer;
import jwa.or.jp.tenkijp3.util.json.JsonBooleanSerializer;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.network.httprequest.VolleyRetryPolicy;
import jwa.or.jp.valnoria.util.string.StringUtil;

import org.json.JSONObject;

public class ActivityMenuPushSettings extends AppCompatActivity {
    // サーバーのJSONデータ構造に合わせたデータ。
    public static class PushSettingsData implements Serializable {
        /**
         * Picks which character getDeliverString returns for each delivery slot.
         */
        enum eDeliveryTime { Morning, Afternoon, Evening, Night };
        /**
         * Gson fills these fields by matching their names to JSON keys. The class has no
         * no-argument constructor, so Gson may create the object without running these
         * initializers, and a key missing from the reply can then leave a String field null
         * instead of "".
         */
        String token = "";
        String jiscode = "";
        String name = "";
        String lastupdate = "";
        boolean is_deliver = false;
        boolean is_deliver_morning = false;
        boolean is_deliver_afternoon = false;
        boolean is_deliver_evening = false;
        boolean is_deliver_night = false;

        /**
         * Sets only the token and the five flags; jiscode, name and lastupdate keep their initial
         * empty values.
         */
        public PushSettingsData (
                String  sToken
                ,boolean isDeliver
                ,boolean isDeliverMorning
                ,boolean isDeliverAfternoon
                ,boolean isDeliverEvening
                ,boolean isDeliverNight) {
            token = sToken;
            is_deliver = isDeliver;
            is_deliver_morning = isDeliverMorning;
            is_deliver_afternoon = isDeliverAfternoon;
            is_deliver_evening = isDeliverEvening;
            is_deliver_night = isDeliverNight;
        }

        /**
         * Builds one character per slot in the fixed order morning, afternoon, evening, night. For
         * example, morning and evening on with the others off gives "朝＿夕＿".
         */
        public String getPushingTime() {
            StringBuilder sb = new StringBuilder(5);

            sb.append(getDeliverString(eDeliveryTime.Morning, is_deliver_morning));
            sb.append(getDeliverString(eDeliveryTime.Afternoon, is_deliver_afternoon));
            sb.append(getDeliverString(eDeliveryTime.Evening, is_deliver_evening));
            sb.append(getDeliverString(eDeliveryTime.Night, is_deliver_night));

            return sb.toString();
        }

        /**
         * Any slot whose flag is off gives the full-width underscore, whatever the slot; an
         * enabled slot gives its own character.
         */
        private String getDeliverString(eDeliveryTime eDT, boolean flag ) {
            String rtnString = "";

            if( flag ) {
                switch (eDT) {
                    case Morning:
                        rtnString = "朝";
                        break;
                    case Afternoon:
                        rtnString = "昼";
                        break;
                    case Evening:
                        rtnString = "夕";
                        break;
                    case Night:
                        rtnString = "晩";
                        break;
                }
            } else {
                rtnString = "＿";
            }

            return rtnString;
        }

        /**
         * Used in the debug log lines. The output includes the token.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(7);

            sb.append("PushSettingsData{")
                    .append("token='").append(token)
                    .append("', jiscode='").append(jiscode)
                    .append("', name='").append(name)
                    .append("', lastupdate='").append(lastupdate)
                    .append("', is_deliver=").append(is_deliver)
                    .append(", is_deliver_morning=").append(is_deliver_morning)
                    .append(", is_deliver_afternoon=").append(is_deliver_afternoon)
                    .append(", is_deliver_evening=").append(is_deliver_evening)
                    .append(", is_deliver_night=").append(is_deliver_night)
                    .append('}');

            return sb.toString();
        }
    }
    /**
     * Static, so the edit screens and later instances see the last value downloaded. It is set
     * only by a successful download and stays null until one arrives, which is why the list stays
     * disabled until then.
     */
    public static PushSettingsData currentPushSettingsData = null;

    private final String Tag = this.getClass().getSimpleName();
    private ListView lv;
    private LinearLayout posLinearLayout;
    List<BindData> bindDataList;
    private Context context;
    private TextView jisNameTextView;
    private TextView pushTimeTextView;
    private CustomListViewAdapter adapter = null;
    /**
     * A single handler for the delayed close, so onDestroy can remove any pending close.
     */
    private final Handler finishHandler = new Handler();

    private void init() {
        context = getApplicationContext();

        lv = (ListView)findViewById(R.id.select_push_point_listview);
        posLinearLayout = (LinearLayout) findViewById(R.id.push_pos_linear_layout);
        jisNameTextView = (TextView) findViewById(R.id.settings_push_jisname_textview);
        pushTimeTextView = (TextView) findViewById(R.id.settings_push_time_textview);

        ActionBar actionBar = getSupportActionBar();
        if( actionBar != null ) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The settings are fetched on every resume, so coming back from an edit screen shows fresh
     * values. An exception here, such as a missing token, closes the screen at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            downloadPushSetting();
        } catch( Exception ex ) {
            Logger.e(Tag, ex.getMessage());
            ActivityMenuPushSettings.this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_menu_push);
        init();

        // Rows in order: settings label, change place, change time, test label, test button.
        bindDataList = new ArrayList<>();
        // 配信場所設定
        BindData bd = new BindData(getString(R.string.activity_menu_push_settings_settings_section)
                , BindData.eItemStyle.LabelItem);
        bindDataList.add(bd);
        BindData bd1 = new BindData(getString(R.string.activity_menu_push_settings_change_point)
                                        , BindData.eItemStyle.NextPageItem);
        bindDataList.add(bd1);
        BindData bd2 = new BindData(getString(R.string.activity_menu_push_settings_change_time)
                                        , BindData.eItemStyle.NextPageItem);
        bindDataList.add(bd2);

        // テスト
        BindData bd3 = new BindData(getString(R.string.activity_menu_push_settings_test_section)
                , BindData.eItemStyle.LabelItem);
        bindDataList.add(bd3);
        BindData bd4 = new BindData(getString(R.string.activity_menu_push_settings_test_confirmation)
                , BindData.eItemStyle.ButtonItem
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The "delivered" toast appears as soon as the request is queued,
                            // before the server answers. The failure toast covers only exceptions
                            // thrown while building the request.
                            pushNotificationTest();
                            Utils.showToast(getApplicationContext(), "通知を配信しました", Toast.LENGTH_SHORT);
                        } catch(Exception e ) {
                            Utils.showToast(getApplicationContext(), "通知の配信に失敗しました", Toast.LENGTH_SHORT);
                        }
                    }
                });
        bindDataList.add(bd4);

        adapter = new CustomListViewAdapter(this, bindDataList, null);
        lv.setAdapter(adapter);
        // Disabled until downloadPushSetting's success callback enables it.
        lv.setEnabled(false);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BindData bd = (BindData)adapter.getItem(position);

                // The tapped row is identified by comparing its text with the same string
                // resources used to build it, so the text and the action stay in step.
                if( bd.getName().equals(getString(R.string.activity_menu_push_settings_change_point)) ) {
                    Intent intent = new Intent(getApplicationContext(), ActivityMenuPushSettingsChangingPref.class);
                    Logger.d(Tag, "currentPushSettingsData = " + currentPushSettingsData.toString() );
                    // Passed as a Serializable extra; both edit screens receive the same object
                    // under the key "PushSettingsData".
                    intent.putExtra("PushSettingsData", currentPushSettingsData);
                    startActivity(intent);
                } else if( bd.getName().equals(getString(R.string.activity_menu_push_settings_change_time)) ) {
                    Intent intent = new Intent(getApplicationContext(), ActivityMenuPushSettingsChangingPushTime.class);
                    intent.putExtra("PushSettingsData", currentPushSettingsData);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bRet = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                bRet = true;
                break;
            default:
                bRet = super.onOptionsItemSelected(item);
        }

        return bRet;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests still queued under this screen's tag, so their callbacks do not
        // update views of a destroyed screen. The next line drops any pending delayed close.
        MyApplication.getInstance().getRequestQueue().cancelAll(Tag);
        finishHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void downloadPushSetting() throws Exception {
        String uri = getString(R.string.download_push_settings_data_request_url);
        StringBuilder sb = new StringBuilder(uri.length());
        // A null token is turned into "" so that one equality check rejects both null and empty.
        String sTaken = StringUtil.getStringWhenNullAndEmpty( TokenStore.getInstance(getApplicationContext()).getToken(), "");

        // The list is disabled before the request, so no edit screen opens with the values from an
        // earlier download.
        lv.setEnabled(false);
        if( sTaken.equals("") ) {
            throw new Exception("Tokenが空です");
        }
        // The token and the old token are appended as query parameters without URL encoding.
        sb
                .append(uri)
                .append("?token=")
                .append(sTaken)
                .append("&old_token=")
                .append(TokenStore.getInstance(getApplicationContext()).getOldToken());

        String requestURL = sb.toString();

        // Only the base URI is logged, not the full URL with the token.
        Logger.d(Tag, "requestURL = " + uri );
        JsonObjectRequest request = new JsonObjectRequest(
                requestURL, null,
                // Response.Listener
                new Response.Listener<JSONObject>(){
                    @Override
                    public void onResponse(JSONObject jsonRoot) {
                        // Flashes the place panel to show that fresh settings arrived.
                        startPosLinearLayoutColorAnimation();

                        // 設定変更画面に渡すデータと同じであるため、ここで渡すデータも作る。
                        GsonBuilder b = new GsonBuilder();
                        JsonBooleanSerializer serializer = new JsonBooleanSerializer();
                        JsonBooleanDeserializer deseri = new JsonBooleanDeserializer();
                        // Custom boolean adapters are registered for both the boxed and the
                        // primitive type, because the is_deliver* fields are primitive boolean and
                        // need to be covered too.
                        b.registerTypeAdapter(Boolean.class, serializer);
                        b.registerTypeAdapter(boolean.class, serializer);
                        b.registerTypeAdapter(Boolean.class, deseri);
                        b.registerTypeAdapter(boolean.class, deseri);
                        Gson gson = b.create();

                        // Replaces the shared static object with the one parsed from the reply.
                        currentPushSettingsData = gson.fromJson(jsonRoot.toString(), PushSettingsData.class);

                        Logger.d(Tag, "jsonRoot.toString() = " + jsonRoot.toString());
                        Logger.d(Tag, "currentPushSettingsData = " + currentPushSettingsData.toString() );

                        // 配信場所名を表示する。
                        jisNameTextView.setText(currentPushSettingsData.name);

                        // 配信時刻を表示する。
                        pushTimeTextView.setText(currentPushSettingsData.getPushingTime());

                        // 設定変更、配信場所変更を行うため、
                        // リストを有効にする。
                        lv.setEnabled(true);
                    }
                },
                // ErrorListener
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Keeps the edit entries unusable, because no current settings arrived on
                        // this attempt.
                        lv.setEnabled(false);

                        // A null networkResponse means no HTTP reply was received at all;
                        // otherwise the status code is logged.
                        if( error.networkResponse != null ) {
                            Logger.d(Tag, "statusCode" + error.networkResponse.statusCode);
                        } else {
                            Logger.d(Tag, "通信ができない状態です");
                        }

                        jisNameTextView.setText("設定の取得に失敗しました");
                        pushTimeTextView.setText("－－－－");

                        // 5秒後にこのActivityを終了する
                        Utils.showToast(getApplicationContext(), "設定の取得に失敗しました.\n5秒後にTOPへ戻ります.", Toast.LENGTH_SHORT);

                        // Posted through the shared finishHandler so that onDestroy can remove it;
                        // 5000 ms matches the five seconds named in the toast.
                        Handler handler = finishHandler;
                        handler.postDelayed( new Runnable() {
                            @Override
                            public void run() {
                                ActivityMenuPushSettings.this.finish();
                            }
                        }, 5000);
                    }
                })
        { // Headerに情報追加
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("User-agent", "valnoria");

                return headers;
            }


        };
        request.setTag(Tag);
        // Retries are handled by VolleyRetryPolicy, and the request is added to the
        // application-wide queue under this screen's tag.
        request.setRetryPolicy(new VolleyRetryPolicy());
        MyApplication.getInstance().getRequestQueue().add(request);
    }

    /**
     * Sends a GET to the test endpoint with the current token and a fixed old_token value. The
     * result is logged only; the caller's toast does not wait for it.
     */
    private void pushNotificationTest() throws Exception {
        String uri = getString(R.string.test_push_notification_url);
        StringBuilder sb = new StringBuilder(uri.length());
        sb.append(uri)
                .append("?token=")
                .append(TokenStore.getInstance(getApplicationContext()).getToken())
                .append("&old_token=")
                .append("OLD_TOKEN");

        String requestUrl = sb.toString();
        // Disabled while the test request is in flight. It is re-enabled on both success and
        // error once the settings have arrived.
        lv.setEnabled(false);
        StringRequest request = new StringRequest(
                Request.Method.GET,
                requestUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Re-enables the list only if settings have already been loaded. Otherwise
                        // it stays disabled until downloadPushSetting succeeds.
                        lv.setEnabled(currentPushSettingsData != null);
                        Logger.d(Tag, "RESPONSE=" + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        lv.setEnabled(currentPushSettingsData != null);
                    }
                }
        ) { // Headerに情報追加
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("User-agent", "valnoria");

                return headers;
            }
        };

        request.setTag(Tag);
        request.setRetryPolicy(new VolleyRetryPolicy());
        MyApplication.getInstance().getRequestQueue().add(request);
    }

    /**
     * Fades the panel background from the section color to blue and back over 1000 ms. Each
     * animation frame sets the interpolated ARGB value on posLinearLayout.
     */
    private void startPosLinearLayoutColorAnimation() {
        Integer colorFrom = (Integer)Utils.getColorResource(R.color.listview_section_background_color);
        Integer colorTo1 = (Integer)Utils.getColorResource(R.color.settings_push_animation_blue);
        Integer colorTo2 = (Integer)Utils.getColorResource(R.color.listview_section_background_color);

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo1, colorTo2);
        colorAnimation.setDuration(1000);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                posLinearLayout.setBackgroundColor((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();
    }
}
