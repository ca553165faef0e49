/*
 * Shows the weather stations near a given station and returns the one the user picks to the
 * caller. The station code comes in through the intent extra "amedasCode". A Volley request
 * fetches a JSON list, Gson maps it into InternalEntry, and the list shows a grey header row at
 * index 0 followed by one row per station. Tapping a station row puts its code, name and
 * prefecture into the result with RESULT_OK and finishes. Pending requests share TAG, so onDestroy
 * can cancel them.
 */
package jwa.or.jp.valnoria.main.subactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.network.httprequest.VolleyRetryPolicy;

import org.json.JSONObject;

/**
 * 周辺のアメダス地点を一覧表示し、選択された地点を呼び出し元に返すアクティビティ
 */
public class LiveNearActivity
        extends AppCompatActivity {

    /**
     * Used both as the log tag and as the Volley request tag, which lets onDestroy cancel this
     * screen's requests by the same value.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Stays null until a response arrives; the click listener reads rows back through it.
     */
    private MyAdapter adapter;
    /**
     * Sent under "key.RESPONSE_CODE" in the result so the caller can tell which screen produced
     * it.
     */
    private static final int CURRENT_PAGE_CODE = 1120;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels every queued request tagged with TAG before teardown, so Volley does not deliver
        // a response that would touch this destroyed activity's views.
        MyApplication.getInstance().getRequestQueue().cancelAll(TAG);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_live_near);

        getApplicationContext();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            Logger.e(TAG, "actionBarがNullです");
            finish();
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // 前画面から受け継ぐ
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // A missing extras bundle and a missing key both give 0, and any value below 1 ends the
        // screen before any request is made, e.g. 0 leads to finish and return.
        int amedasCode = extras != null ? extras.getInt("amedasCode", 0) : 0;
        if (amedasCode < 1) {
            finish();
            return;
        }
        try {
            // The file name is built from the station code, e.g. 47662 gives
            // amedas_near_entries_47662.json.
            final String URL_API =
                    "http://static.example/component/static_api/app/amedas_near_entries_" +
                            Integer.toString(amedasCode) + ".json";
            // A null body makes this JsonObjectRequest a GET.
            JsonObjectRequest request = new JsonObjectRequest(URL_API, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The JSONObject is turned back into a string so Gson can map it; the
                            // JSON keys must match the InternalEntry and InternalEntryEntries
                            // field names exactly.
                            String responseString = response.toString();
                            InternalEntry entry = new Gson().fromJson(responseString,
                                    InternalEntry.class);

                            // listviewのheader部分に書き込むデータをまずセット
                            BindData bindData = new BindData(0, null, null,
                                    0, null, false);
                            // The header row has amedascode 0 and isSection false; both the
                            // adapter and the click handler rely on that to tell it apart from
                            // station rows.
                            List<BindData> dataEntries = new ArrayList<>();
                            dataEntries.add(0, bindData);

                            // listview本体に表示するデータをセットしてゆく
                            for (int i = 0; i < entry.entries.size(); i++) {
                                // Null entries are skipped, so list positions count the header
                                // plus the non-null entries only.
                                InternalEntryEntries internal = entry.entries.get(i);
                                if (internal != null) {
                                    // The constructor takes the address before the code, which is
                                    // a different order from the field declarations.
                                    bindData = new BindData(internal.map_pref_id,
                                            internal.map_pref_name,
                                            internal.amedasaddress, internal.amedascode,
                                            internal.amedasname, true);
                                    dataEntries.add(bindData);
                                }
                            }
                            ListView listView = (ListView) findViewById(R.id.amedas_near_entries);
                            // The adapter is rebuilt from the full list each time a response
                            // arrives.
                            adapter = new MyAdapter(getApplicationContext(),
                                    R.layout.listview_item_live_near, dataEntries);
                            listView.setAdapter(adapter);

                            // listviewのcell部分がクリックされたときの動作処理をセット
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {
                                    // クリックされたセルのデータを取り出す
                                    BindData bindData = (BindData) adapter.getItem(position);

                                    // amedascodeが0の場合はheader部分のセルなのでスルーする
                                    if (bindData.amedascode > 0) {
                                        // Only station rows get here, because the header's code of
                                        // 0 fails the check above.
                                        Logger.d(TAG,
                                                " click---- amedasname:" + bindData.amedasname +
                                                        "amedascode:" + Integer.toString(bindData.amedascode));
                                        // setResult must come before finish so the caller receives
                                        // RESULT_OK with these extras; the keys must match what
                                        // the caller reads.
                                        Intent i = new Intent();
                                        Bundle b = new Bundle();
                                        b.putString("key.FROM", "LiveNearActivity");
                                        b.putInt("key.RESPONSE_CODE", CURRENT_PAGE_CODE);
                                        b.putInt("key.AMEDAS_CODE", bindData.amedascode);
                                        b.putString("key.AMEDAS_NAME", bindData.amedasname);
                                        b.putInt("key.MAP_PREF_ID", bindData.map_pref_id);
                                        b.putString("key.MAP_PREF_NAME", bindData.map_pref_name);
                                        i.putExtras(b);
                                        setResult(RESULT_OK, i);
                                        finish();
                                    }
                                }
                            });
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            );
            // This tag is what links the request to the cancelAll call in onDestroy.
            request.setTag(TAG);
            request.setRetryPolicy(new VolleyRetryPolicy());
            // Volley runs the request on the application-wide queue and delivers the response
            // later on the main thread.
            MyApplication.getInstance().getRequestQueue().add(request);
        } catch (Exception e) {
            // This catch covers only building and queuing the request; failures inside the
            // response callback happen later and are not caught here.
            e.printStackTrace();
            Logger.e(TAG, e.getMessage());
        }
        // The screen view is reported once a code of 1 or more has been accepted, whether or not
        // the request later succeeds.
        MyApplication.getInstance().sendGAScreen("AndroidAPP 周辺の地点");
    }

    /**
     * ActionBarのメニュー項目がクリックされたとき
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up button closes the screen without setting a result, so the caller gets the
            // default RESULT_CANCELED.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * いずれかのキーが押されたとき画面を閉じる
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen, and returning true consumes the event. Other keys keep
        // their normal handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Like Up, Back finishes without a result.
        finish();
        return true;
    }

    /**
     * listviewのcell毎のviewを定義するクラス
     */
    static class ViewHolder {
        /**
         * Both views are looked up once per inflated row and then reused when the row is recycled.
         */
        TextView amedasname;
        TextView amedasaddress;
    }

    /**
     * 保持しておくデータ本体
     */
    class BindData {
        /**
         * isSection is true for station rows and false for the header; the adapter treats it as
         * the row's enabled flag.
         */
        int map_pref_id;
        String map_pref_name;
        int amedascode;
        String amedasname;
        String amedasaddress;
        boolean isSection;

        public BindData(int map_pref_id, String map_pref_name, String amedasaddress,
                        int amedascode, String amedasname, boolean isSection) {
            this.map_pref_id = map_pref_id;
            this.map_pref_name = map_pref_name;
            this.amedascode = amedascode;
            this.amedasname = amedasname;
            this.amedasaddress = amedasaddress;
            this.isSection = isSection;
        }
    }

    /**
     * ArrayAdapterの代わりに拡張したAdapter
     */
    public class MyAdapter
            extends ArrayAdapter<BindData> {
        private LayoutInflater inflater;
        private int layoutId;

        public MyAdapter(Context context, int layoutId, List<BindData> snippets) {
            // The resource id 0 is passed because getView inflates layoutId itself instead of
            // relying on ArrayAdapter's default view.
            super(context, 0, snippets);

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.layoutId = layoutId;
        }

        /**
         * listviewのcell毎にviewをセットする
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // The child views are found by their tag strings "amedasname" and "amedasaddress"
                // in the item layout, not by id.
                convertView = inflater.inflate(layoutId, parent, false);
                holder = new ViewHolder();
                holder.amedasname = (TextView) convertView.findViewWithTag("amedasname");
                holder.amedasaddress = (TextView) convertView.findViewWithTag("amedasaddress");
                // The holder is stored in the row's tag so that a recycled convertView can skip
                // the lookups.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (isEnabled(position)) {
                BindData data = getItem(position);
                // The background is reset because a recycled view may previously have been the
                // grey header row.
                convertView.setBackgroundResource(0);
                holder.amedasname.setText(data.amedasname);
                holder.amedasname.setVisibility(View.VISIBLE);
                holder.amedasaddress.setText(data.amedasaddress);
                holder.amedasaddress.setVisibility(View.VISIBLE);
            } else {
                // For the header, the name view is hidden and the address view is reused to show
                // the fixed notice text.
                convertView.setBackgroundColor(Color.LTGRAY);
                holder.amedasname.setText("");
                holder.amedasname.setVisibility(View.GONE);
                holder.amedasaddress.setText("現在地に最も近いアメダス地点から、さらに\n周辺のアメダス地点を10件表示しています。");
                holder.amedasaddress.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            // Returning isSection disables the header row, and ListView does not fire item clicks
            // for disabled rows.
            BindData data = getItem(position);
            return data.isSection;
        }

    }

    /**
     * 周辺地点API取得後のGSONマッピング用クラス
     */
    public class InternalEntry {
        /**
         * Mapped from the JSON but not read anywhere in this class.
         */
        public String type;
        public List<InternalEntryEntries> entries;
    }

    /**
     * Gson target for one station object in the "entries" array.
     */
    public class InternalEntryEntries {
        public int map_pref_id;
        public String map_pref_name;
        public int amedascode;
        public String amedasname;
        public String amedasaddress;
    }

}
