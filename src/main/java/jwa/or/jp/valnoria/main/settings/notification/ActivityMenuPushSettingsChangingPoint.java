/*
 * Lets the user pick one point inside a prefecture and registers it on the server as the
 * push-notification point. onCreate reads the prefecture id and name from the intent and fills a
 * CustomListViewAdapter with that prefecture's points from MapAssetsManager. It marks as checked
 * the point held in the static ActivityMenuPushSettings.currentPushSettingsData. Tapping a row
 * asks for confirmation; on "はい", uploadPushSetting queues a Volley request whose success callback
 * replaces that static field with the parsed reply and moves the single check to the chosen row. A
 * header above the list follows the district of the first visible row, and the screen finishes
 * whenever it is paused.
 */
package jwa.or.jp.valnoria.main.settings.notification;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.BindData;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.CustomListViewAdapter;
import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.data.store.singleton.TokenStore;
import jwa.or.jp.valnoria.mvvm.model.assets.map.MapAssetsManager;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.network.httprequest.VolleyRetryPolicy;

import org.json.JSONObject;

/**
 * 地図の地点選択画面のactivity
 *
 */
public class ActivityMenuPushSettingsChangingPoint extends AppCompatActivity {

    /** タグ */
    private final String Tag = this.getClass().getSimpleName();

    /** リストビュー*/
    private ListView lv = null;

    /** 常時表示用セクション名表示 */
    private TextView alwaysSectionHeader = null;

    /**
     * Shared by onCreate, the row click listener and the Volley success callback, which clears and
     * re-sets its checks after the server accepts a point.
     */
    private CustomListViewAdapter adapter = null;

    /**
     * フィールドの初期化
     */
    private void init() throws Exception {
        // init must run after setContentView, because every view here comes from findViewById and
        // would be null before the layout is set.
        lv = (ListView) findViewById(R.id.activity_menu_push_changing_point_listview);

        // リストビューの常時表示用セクション名を設定
        alwaysSectionHeader = (TextView) findViewById(R.id.push_point_section_header_text_view);
        alwaysSectionHeader.bringToFront();//リストビューのセクションの前面に
        alwaysSectionHeader.setPadding(Utils.convertDpToPixel(10), 0, 0, 0);// テキストの始点
        alwaysSectionHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.small_text));
        alwaysSectionHeader.setBackgroundColor(Utils.getColorResource(R.color.listview_section_background_lite_gray));// 背景色をリストビューとかえる
        alwaysSectionHeader.setSingleLine(true);// テキスト1行だけにする
        alwaysSectionHeader.setTextColor(Utils.getColorResource(R.color.primary_dark_material_dark));// 文字色の変更
        alwaysSectionHeader.setGravity(Gravity.CENTER_VERTICAL);
        // サイズが変化しないようにLayoutParamsを取得し、高さを指定するようにする
        ViewGroup.LayoutParams lparam = alwaysSectionHeader.getLayoutParams();
        lparam.height = this.getResources().getDimensionPixelSize(R.dimen.activity_menu_listview_always_section_label_height);
        // Moves the header down by the list's current height. Inside onCreate the list has not
        // been laid out yet, so this height is normally 0 and the header keeps its layout
        // position.
        alwaysSectionHeader.setTranslationY(lv.getHeight());

        ActionBar actionBar = getSupportActionBar();
        // Throwing sends control to the catch in onCreate, which logs the message and calls
        // finish.
        if(actionBar == null) throw new Exception("actionBarがnullです");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the offset with whatever height the list has now and shows the loading text
        // until the first onScroll call replaces it with a district name.
        alwaysSectionHeader.setTranslationY(lv.getHeight());
        alwaysSectionHeader.setText(this.getString(R.string.now_loading));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_push_settings_changing_point);

        try {
            this.init();
        } catch (Exception ex) {
            Logger.e(Tag, ex.getMessage());
            finish();
        }

        // （インテントからの）データ渡し
        Intent intent = getIntent();
        Bundle bundleArgs = intent.getExtras();

        // 都道府県毎のはずなので、その情報を取得する
        int mapPrefId = bundleArgs.getInt("mapPrefId");
        String mapPrefName = bundleArgs.getString("mapPrefName");
        // Bundle.getInt returns 0 and getString returns null when a key is absent, so an id of 0
        // or a missing name both mean no prefecture was passed, and the screen closes before
        // loading any points.
        if(mapPrefId == 0 || mapPrefName == null) { finish(); return; }//データがなければactivityを終了する

        //mapPrefIdの該当するレコードのエントリデータ（List<BindData>）を取得する
        List<BindData> bdList = MapAssetsManager.getMapPrefPointEntryAssetsDataBindData("" + mapPrefId);

        //アダブタークラスのインスタンスを作る
        adapter = new CustomListViewAdapter(this,
                bdList,
                null);
        //現在の通知のデータ（ログインユーザーの通知の設定データ）からjiscodeを取り出してBindDataのインスタンスにチェック状態にセットする
        BindData checkBD = new BindData(ActivityMenuPushSettings.currentPushSettingsData.name,BindData.eItemStyle.CheckBoxItem, new PointData(-1,"",-1,"",-1,"","",Integer.parseInt(ActivityMenuPushSettings.currentPushSettingsData.jiscode.trim()), ActivityMenuPushSettings.currentPushSettingsData.name));
        // Adds the row built from the saved setting as checked before the adapter is attached, so
        // the current point is checked on first draw. Only its name and jiscode come from the
        // saved data; the other PointData arguments are -1 or empty strings. The jiscode is
        // trimmed because Integer.parseInt rejects surrounding spaces: " 123 " would throw, while
        // "123" gives 123.
        adapter.addCheck(checkBD);
        //アダブタークラスをセットする
        lv.setAdapter(adapter);
        //リスナーをセットする
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {
                //選択された地点の情報を得る
                final BindData bdItem = (BindData) adapter.getItem(position);

                //ダイアログで選択されているか確認する
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivityMenuPushSettingsChangingPoint.this);
                alertDialog.setTitle(R.string.activity_menu_push_settings_point_label);
                // Builds the question from the tapped row's name, for example 「X」を通知の地点として設定しますか？
                // for a row named X.
                alertDialog.setMessage("「"+bdItem.getName()+"」を通知の地点として設定しますか？");
                alertDialog.setPositiveButton("はい", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // This catch only covers exceptions raised while building and queuing the
                        // request, such as the token lookup; network and server failures arrive
                        // later in the error listener and show the same toast there.
                        try{
                            //設定された地点データをユーザー登録する
                            uploadPushSetting(bdItem);
                        }catch(Exception ex){
                            Logger.e(Tag,ex.getMessage());
                            Utils.showToast(getApplicationContext(),"地点の設定に失敗しました。",Toast.LENGTH_SHORT);
                        }
                    }
                });
                // Empty handler: the dialog closes on its own and nothing is sent.
                alertDialog.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();
            }
        });

        // スクロールの監視
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                BindData bdData;
                bdData = (BindData)view.getItemAtPosition(firstVisibleItem);
                // Rewrites the header only when the district of the first visible row differs from
                // the shown text, so scrolling within one district leaves it untouched.
                if (! alwaysSectionHeader.getText().equals(bdData.getPointDataStore().getsPrimarySubdivisionDistrictId())) {
                    alwaysSectionHeader.setText(bdData.getPointDataStore().getsPrimarySubdivisionDistrictId());
                }
            }
        });

    }

    /**
     * アクティビティがポーズ状態になると終了する
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause means that leaving this screen for any reason drops it from the
        // back stack.
        finish();
    }


    /**
     * AppBarのイベントをハンドリングする
     * @param item　操作されたメニューアイテム
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so the home case reports the event as handled; other items take the
        // superclass result.
        boolean b = true;
        switch (item.getItemId()) {
            case android.R.id.home://ツールバー左上の戻るボタンが押された場合
                this.finish();//このアクティビティを終了する
                break;
            default:
                b = super.onOptionsItemSelected(item);
                break;
        }
        return b;
    }


    /**
     * 選択された地点を通知の地点としてサーバーに登録し、返されたJsonObjectから現在の通知のデータ（ログインユーザーの通知の設定データ）を取得する
     * @param bdItem　設定する地点データ
     */
    private void uploadPushSetting(final BindData bdItem) throws Exception {
        // Builds a query URL with the current token, the chosen point's jiscode and the previous
        // token. The jiscode is sent as its number, and the server reply is the new settings
        // object.
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.upload_push_settings_jis_data_request_url))
                .append("?token=").append(TokenStore.getInstance(getApplicationContext()).getToken())
                .append("&jiscode=").append(bdItem.getPointDataStore().getiJiscode())
                .append("&old_token=").append(TokenStore.getInstance(getApplicationContext()).getOldToken());
        String requestURL = sb.toString();
        // トークンはログに出さない
        Logger.d(Tag, "requestURL = " + getString(R.string.upload_push_settings_jis_data_request_url));
        // With a null body, this Volley constructor sends a GET request.
        JsonObjectRequest request = new JsonObjectRequest(requestURL,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonRoot) {
                        Gson gson = new Gson();
                        // The whole reply replaces the shared static settings object that the
                        // onCreate check row reads from. If the JSON lacks a field, Gson leaves it
                        // at its Java default.
                        ActivityMenuPushSettings.currentPushSettingsData = gson.fromJson(jsonRoot.toString(), ActivityMenuPushSettings.PushSettingsData.class);
                        Logger.d(Tag, "currentPushSettingsData = " + ActivityMenuPushSettings.currentPushSettingsData.toString());
                        //すべてのチェックをクリアしてからチェック地点からひとつだけチェックする
                        adapter.removeCheckAll();
                        adapter.addCheck(bdItem);
                        adapter.notifyDataSetChanged();

                        //地点名
                        String name = bdItem.getName();

                        Utils.showToast(getApplicationContext(),"「"+name+"」を通知の地点として登録しました", Toast.LENGTH_SHORT);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // networkResponse is null when no HTTP reply came back, for example with
                        // no connection. Otherwise, only the status code is logged.
                        if (error.networkResponse != null) {
                            Logger.d(Tag, "statusCode" + error.networkResponse.statusCode);
                        } else {
                            Logger.d(Tag, "通信ができない状態です");
                        }
                        Utils.showToast(getApplicationContext(),"地点の設定に失敗しました。",Toast.LENGTH_SHORT);
                    }
                }
        ) {
            // Every request carries a JSON content type and a fixed user agent; no body is sent
            // with the GET.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("User-agent", "valnoria");
                return headers;
            }
        };

        // Set the tag on the request.
        request.setTag(Tag);
        // Set retry policy
        request.setRetryPolicy(new VolleyRetryPolicy());
        // Access the RequestQueue through singleton class.
        MyApplication.getInstance().getRequestQueue().add(request);
    }

}
