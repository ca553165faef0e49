/*
 * Shows the prefectures from the map assets as a list, and opens the city screen for the
 * prefecture the user taps. A header pinned above the list shows the area name of the topmost
 * visible row. On create the screen first sets an OK result that names itself, then compares the
 * number of registered places with the configured limit. When the limit is reached it shows a
 * dialog that closes the screen and builds no list. When the city screen comes back cancelled with
 * the return flag set, this screen closes as well, so control goes back further.
 */
package jwa.or.jp.valnoria.main.settings.forecastpoint;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import jwa.or.jp.tenkijp3.R;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.BindData;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.CustomListViewAdapter;
import jwa.or.jp.valnoria.data.database.model.RegisteredCityModel;
import jwa.or.jp.valnoria.mvvm.model.assets.map.MapAssetsManager;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

public class PrefSelectionActivity extends AppCompatActivity     {
    /**
     * Log tag, taken from the class name.
     */
    private final String Tag = PrefSelectionActivity.class.getSimpleName();
    private TextView alwaysSectionHeader;
    private ListView lv;
    /**
     * Sent back to the caller under "key.RESPONSE_CODE" so the caller can tell which screen
     * returned.
     */
    private final static int CURRENT_PAGE_CODE = 9110;
    /**
     * Request code for the city screen; onActivityResult reacts only to results carrying this
     * code.
     */
    private final static int ACTIVITY_MENU_FORECAST_POINT_REQUEST_CODE = 9111;

    /**
     * Looks views up by id, so it must run after setContentView; onCreate keeps that order.
     */
    private void init() {
        lv = (ListView)findViewById(R.id.settings_forecast_pref_listview);

        alwaysSectionHeader
                = (TextView) findViewById(R.id.settings_forecast_pref_section_header_text_view);
        // Keeps the header drawn above the list rows it overlaps.
        alwaysSectionHeader.bringToFront();
        alwaysSectionHeader.setPadding(Utils.convertDpToPixel(10), 0, 0, 0);
        alwaysSectionHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX
                , getResources().getDimensionPixelSize(R.dimen.small_text));
        alwaysSectionHeader.setBackgroundColor(Utils.getColorResource(R.color.listview_section_background_lite_gray));
        alwaysSectionHeader.setSingleLine(true);
        alwaysSectionHeader.setTextColor(Utils.getColorResource(R.color.primary_dark_material_dark));
        alwaysSectionHeader.setGravity(Gravity.CENTER_VERTICAL);
        // The height is written into the view's existing params object rather than into a new one.
        ViewGroup.LayoutParams lparam = (ViewGroup.LayoutParams) alwaysSectionHeader.getLayoutParams();
        lparam.height = (int)getResources().getDimensionPixelSize(R.dimen.activity_menu_listview_always_section_label_height);
        alwaysSectionHeader.setTranslationY(lv.getHeight());
        ActionBar actionBar = getSupportActionBar();
        if( actionBar != null ) {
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
        this.setContentView(R.layout.activity_menu_forecast_pref);
        init();

        // 登録地点数が上限に達しているかチェック
        // 上限に達していたら、そのことを警告ダイアログで知らせて
        // 当画面終了。
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("key.FROM","PrefSelectionActivity");
        bundle.putInt("key.RESPONSE_CODE",CURRENT_PAGE_CODE);
        data.putExtras(bundle);
        this.setResult(Activity.RESULT_OK,data);
        RegisteredCityModel modelForecastEntry = new RegisteredCityModel(getApplicationContext());
        // With a limit of 10, ten or more registered places take the dialog branch, and nine build
        // the list.
        if(modelForecastEntry.countAll() >= getResources().getInteger(R.integer.forecast_entries_limit)) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("登録地点数が上限に達しています。");
            alertDialog.setMessage("最大登録数は" + Integer.toString(getResources().getInteger(R.integer.forecast_entries_limit))
                                        + "件です。\n"
                                        + "新規に登録する場合は、現在の登録地点の一部を削除してから登録して下さい。"
                                 );

            // The dialog is the only way out in this branch: pressing OK closes the screen.
            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alertDialog.show();
        } else {
            // If loading assets or building the adapter throws, only the message is logged and the
            // screen stays open with an empty list.
            try {
                final List<BindData> entries = MapAssetsManager.getMapPrefEntryAssetsDataBindData();
                final CustomListViewAdapter adapter
                        = new CustomListViewAdapter(this, entries, null);
                lv.setAdapter(adapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 選択された都道府県の地点選択画面へ遷移する。
                        BindData bd = (BindData) adapter.getItem(position);

                        Intent intent = new Intent(getApplicationContext(), CitySelectionActivity.class);
                        // The city screen receives the prefecture id and name from the row's point
                        // data under these keys.
                        intent.putExtra("mapPrefId", bd.getPointDataStore().getiMapPrefId());
                        intent.putExtra("mapPrefName", bd.getPointDataStore().getsMapPrefName());
                        // Started for a result so that onActivityResult can close this screen when
                        // the city screen asks for it.
                        startActivityForResult(intent, ACTIVITY_MENU_FORECAST_POINT_REQUEST_CODE);
                    }
                });
                lv.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        Logger.d(Tag, "firstVisibleItem = " + firstVisibleItem );
                        // Reads the row at the first visible position. For example, if rows 0–4
                        // belong to area A and row 5 to area B, scrolling until row 5 is at the
                        // top switches the header from A to B.
                        final BindData bd = (BindData)absListView.getItemAtPosition(firstVisibleItem);
                        // The text is replaced only when the area changes, which avoids a setText
                        // on every scroll callback.
                        if (!alwaysSectionHeader.getText().equals(bd.getPointDataStore().getsMapAreaName())) {
                            alwaysSectionHeader.setText(bd.getPointDataStore().getsMapAreaName());
                        }
                    }
                });

            } catch( Exception e ) {
                Logger.e(Tag, e.getMessage());
            }
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extras are read before the request code is checked.
        Bundle bundle = data.getExtras();
        if( requestCode == ACTIVITY_MENU_FORECAST_POINT_REQUEST_CODE ) {
            if( resultCode == Activity.RESULT_CANCELED ) {
                // getBoolean returns false when the key is absent, so a plain cancel leaves this
                // screen open.
                boolean bReturned = bundle.getBoolean("key.GOTO_ACTIVITY_MENU_FORECAST");
                if( bReturned ) {
                    // 当画面を終了する。
                    finish();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bRet = false;
        switch (item.getItemId()) {
            // Handles the up arrow enabled in init by closing the screen.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen, and the event is reported as handled. Other keys keep their
        // normal handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return true;
    }
}
