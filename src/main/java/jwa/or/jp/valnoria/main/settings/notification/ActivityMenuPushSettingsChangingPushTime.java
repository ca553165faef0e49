/*
 * Lets the user choose the times of day at which push notifications are delivered, and sends that
 * choice to the server. onCreate reads the current settings from an intent extra and copies them
 * into deliverTimeMap, keyed by the localized row labels. It then builds a list with a section
 * label and four checkbox rows; the map's true entries decide which rows start checked. Each tap
 * on a row flips one flag in the map and rebuilds the adapter's checked set from the map. The save
 * button turns the map into a GET request; a successful reply is parsed back into the settings
 * object, and the screen closes shortly after.
 */
package jwa.or.jp.valnoria.main.settings.notification;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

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

import org.json.JSONObject;

public class ActivityMenuPushSettingsChangingPushTime extends AppCompatActivity {
    /**
     * Used as both the log tag and the Volley request tag.
     */
    private final String Tag = this.getClass().getSimpleName();

    private ListView lv;
    private CustomListViewAdapter adapter = null;
    List<BindData> bindDataList;


    /**
     * Starts as the settings passed in through the intent extra; a successful save replaces it
     * with the parsed server reply.
     */
    private ActivityMenuPushSettings.PushSettingsData currentPushSettingsData = null;

    /**
     * Holds the five delivery flags, keyed by the label strings set in init, so rows are matched
     * to flags by their text. onCreate puts every key before any lookup, so the unboxing get calls
     * below always find a value.
     */
    private Map<String, Boolean> deliverTimeMap;
    private Button saveButton;

    /**
     * Must run after setContentView, because it looks up views. It must also run before the map is
     * filled, because it creates the map and sets the label strings used as its keys.
     */
    private void init() {
        sDoPush = getString(R.string.activity_menu_push_settings_time_all);
        sDoPushMorning = getString(R.string.activity_menu_push_settings_time_change_morning);
        sDoPushAfternoon = getString(R.string.activity_menu_push_settings_time_change_afternoon);
        sDoPushEvening = getString(R.string.activity_menu_push_settings_time_change_evening);
        sDoPushNight = getString(R.string.activity_menu_push_settings_time_change_night);
        this.deliverTimeMap = new HashMap<>();

        lv = (ListView) this.findViewById(R.id.activity_menu_push_changing_time_listview);
        saveButton = (Button) this.findViewById(R.id.push_time_save_button);
        android.support.v7.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_menu_push_settings_changing_time);
        init();

        // The extra is required: the next lines read its fields directly.
        this.currentPushSettingsData = (ActivityMenuPushSettings.PushSettingsData) this.getIntent().getSerializableExtra("PushSettingsData");

        //setting default time values.
        deliverTimeMap.put(sDoPushMorning, this.currentPushSettingsData.is_deliver_morning);
        deliverTimeMap.put(sDoPushAfternoon, this.currentPushSettingsData.is_deliver_afternoon);
        deliverTimeMap.put(sDoPushEvening, this.currentPushSettingsData.is_deliver_evening);
        deliverTimeMap.put(sDoPushNight, this.currentPushSettingsData.is_deliver_night);
        // The master flag is on if the stored master flag or any single time is on. For example,
        // is_deliver false with only is_deliver_morning true gives true here.
        deliverTimeMap.put(sDoPush, this.currentPushSettingsData.is_deliver | this.currentPushSettingsData.is_deliver_morning | this.currentPushSettingsData.is_deliver_afternoon | this.currentPushSettingsData.is_deliver_evening | this.currentPushSettingsData.is_deliver_night);

        // Rows whose flag is true form the adapter's initial checked set. Its entries carry only
        // the label and no style, and their order follows HashMap iteration, not the row order.
        List<BindData> bdCheckItemList = new ArrayList<>();
        for(Map.Entry<String, Boolean> e : deliverTimeMap.entrySet()) {
            if (e.getValue()) {
                BindData bdData = new BindData(e.getKey(), null);
                bdCheckItemList.add(bdData);
            }
        }
        bindDataList = new ArrayList<BindData>();

        // Only the section label and the four time rows are listed; the master flag lives in the
        // map but has no row of its own.
        BindData bd = new BindData(getString(R.string.activity_menu_push_settings_time_change_section), BindData.eItemStyle.LabelItem);
        bindDataList.add(bd);

        BindData bd1 = new BindData(sDoPushMorning,BindData.eItemStyle.CheckBoxItem);
        bindDataList.add(bd1);

        BindData bd2 = new BindData(sDoPushAfternoon, BindData.eItemStyle.CheckBoxItem);
        bindDataList.add(bd2);

        BindData bd3 = new BindData(sDoPushEvening, BindData.eItemStyle.CheckBoxItem);
        bindDataList.add(bd3);

        BindData bd4 = new BindData(sDoPushNight, BindData.eItemStyle.CheckBoxItem);
        bindDataList.add(bd4);

        adapter = new CustomListViewAdapter(this, bindDataList, bdCheckItemList);
        lv.setAdapter(adapter);



        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the flag whose label matches the tapped row; the section label matches
                // none, so only the rebuild below runs.
                BindData bdItem = (BindData)adapter.getItem(position);
                if (bdItem.getName().equals(sDoPush)) {
                    boolean b = deliverTimeMap.get(sDoPush);
                    deliverTimeMap.put(sDoPush, !b);

                    // Turning the master flag off also clears all four time flags, so no time
                    // stays on while delivery is off.
                    if (!deliverTimeMap.get(sDoPush)) {
                        deliverTimeMap.put(sDoPushMorning, false);
                        deliverTimeMap.put(sDoPushAfternoon, false);
                        deliverTimeMap.put(sDoPushEvening, false);
                        deliverTimeMap.put(sDoPushNight, false);
                    }

                } else if (bdItem.getName().equals(sDoPushMorning)) {
                    boolean b = deliverTimeMap.get(sDoPushMorning);
                    deliverTimeMap.put(sDoPushMorning, b ? false : true);

                    // Any tap on a time row sets the master flag on, whether that time was
                    // switched on or off. For example, switching off the only active time still
                    // sends is_deliver=1.
                    deliverTimeMap.put(sDoPush, true);

                } else if(bdItem.getName().equals(sDoPushAfternoon)) {
                    boolean b = deliverTimeMap.get(sDoPushAfternoon);
                    deliverTimeMap.put(sDoPushAfternoon, b ? false : true);

                    deliverTimeMap.put(sDoPush, true);
                } else if(bdItem.getName().equals(sDoPushEvening)) {
                    boolean b = deliverTimeMap.get(sDoPushEvening);
                    deliverTimeMap.put(sDoPushEvening, b ? false : true);

                    deliverTimeMap.put(sDoPush, true);
                } else if(bdItem.getName().equals(sDoPushNight)) {
                    boolean b = deliverTimeMap.get(sDoPushNight);
                    deliverTimeMap.put(sDoPushNight, b ? false : true);

                    deliverTimeMap.put(sDoPush, true);
                }

                // The checked set is rebuilt from the whole map rather than patched, so after each
                // tap the adapter reflects every true flag.
                List<BindData> tmpCheckItemList = new ArrayList<>();

                for(Map.Entry<String, Boolean> e : deliverTimeMap.entrySet()) {
                    if (e.getValue()) {
                        BindData bdData = new BindData(e.getKey(), null);
                        tmpCheckItemList.add(bdData);
                    }
                }

                // The adapter must be cleared before adding, or rows just switched off would stay
                // checked; notifyDataSetChanged then redraws the rows.
                adapter.removeCheckAll();
                adapter.addCheckList(tmpCheckItemList);

                adapter.notifyDataSetChanged();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // This only catches failures while building or queueing the request. Network
                    // and server errors arrive in the error listener, which logs them and shows a
                    // toast.
                    uploadPushDeliverSetting();
                } catch (Exception e) {
                    Utils.showToast(getApplicationContext(), "データの保存に失敗しました", Toast.LENGTH_LONG);
                }
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means the screen does not survive going to the background, and any
        // unsaved toggles are dropped.
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: // 戻るボタンの処理
                // The up arrow closes the screen without sending the map.
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Label strings loaded from resources by init; they stay empty until init runs.
     */
    String sDoPush = "";
    String sDoPushMorning = "";
    String sDoPushAfternoon = "";
    String sDoPushEvening = "";
    String sDoPushNight = "";
    /**
     * Sends all five flags as 1 or 0 query parameters, along with the current and old tokens.
     * Because the request body is null, this JsonObjectRequest constructor issues a GET.
     */
    private void uploadPushDeliverSetting() throws Exception {
        StringBuilder sbRequestUrl = new StringBuilder();
        sbRequestUrl.append(this.getString(R.string.upload_push_settings_deliver_data_request_url))
                .append("?")
                .append("token=")
                .append(TokenStore.getInstance(this.getApplicationContext()).getToken())
                .append("&")
                .append("is_deliver=")
                .append(deliverTimeMap.get(sDoPush) ? 1 : 0)
                .append("&")
                .append("is_deliver_morning=")
                .append(deliverTimeMap.get(sDoPushMorning) ? 1 : 0)
                .append("&")
                .append("is_deliver_afternoon=")
                .append(deliverTimeMap.get(sDoPushAfternoon) ? 1 : 0)
                .append("&")
                .append("is_deliver_evening=")
                .append(deliverTimeMap.get(sDoPushEvening) ? 1 : 0)
                .append("&")
                .append("is_deliver_night=")
                .append(deliverTimeMap.get(sDoPushNight) ? 1 : 0)
                .append("&")
                .append("old_token=")
                .append(TokenStore.getInstance(this.getApplicationContext()).getOldToken());
        String requestURL = sbRequestUrl.toString();
        // The full URL carries the push tokens, so only the base URL is logged.
        Logger.d(Tag, "requestURL = " + this.getString(R.string.upload_push_settings_deliver_data_request_url));

        // Disabled while the request is in flight so repeated taps cannot queue duplicate saves;
        // both the success and error listeners enable it again.
        saveButton.setEnabled(false);

        JsonObjectRequest request = new JsonObjectRequest(requestURL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonRoot) {
                        saveButton.setEnabled(true);

                        // The reply is parsed into the same settings class. The project's boolean
                        // adapters are registered for both Boolean and boolean, so fields of
                        // either kind go through them.
                        GsonBuilder b = new GsonBuilder();
                        JsonBooleanSerializer serializer = new JsonBooleanSerializer();
                        JsonBooleanDeserializer deseri = new JsonBooleanDeserializer();
                        b.registerTypeAdapter(Boolean.class, serializer);
                        b.registerTypeAdapter(boolean.class, serializer);
                        b.registerTypeAdapter(Boolean.class, deseri);
                        b.registerTypeAdapter(boolean.class, deseri);

                        Gson gson = b.create();
                        currentPushSettingsData = gson.fromJson(jsonRoot.toString(), ActivityMenuPushSettings.PushSettingsData.class);
                        Logger.d(Tag, "currentPushSettingsData = " + currentPushSettingsData.toString());

                        Utils.showToast(getApplicationContext(), "設定完了しました", Toast.LENGTH_SHORT);

                        // The Handler binds to the thread that delivers Volley responses, the main
                        // thread, and closes the screen 400 ms after the toast is shown.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 400);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                saveButton.setEnabled(true);

                // networkResponse is null when no HTTP response arrived at all, for example with
                // no connection, so in that case there is no status code to log.
                if (error.networkResponse != null) {
                    Logger.d(Tag, "statusCode" + error.networkResponse.statusCode);
                } else {
                    Logger.d(Tag, "通信ができない状態です");
                }
                Utils.showToast(getApplicationContext(), "データの保存に失敗しました", Toast.LENGTH_LONG);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("User-agent", "valnoria");
                return headers;
            }
        };
        request.setTag(Tag);
        // Retry and timeout behaviour come from the project's VolleyRetryPolicy instead of
        // Volley's default.
        request.setRetryPolicy(new VolleyRetryPolicy());
        // The request goes on the application-wide queue and the reply arrives later, so this
        // method returns before the save completes.
        MyApplication.getInstance().getRequestQueue().add(request);
    }

}
