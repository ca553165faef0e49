/*
 * Lists every prefecture from MapAssetsManager, grouped by area, as the first step of choosing a
 * push-notification point. The settings object received in the intent is kept and forwarded
 * unchanged when a row is tapped. Tapping opens ActivityMenuPushSettingsChangingPoint with that
 * prefecture's id and name. A header above the list follows the area name of the first visible
 * row, and the screen finishes whenever it is paused.
 */
package jwa.or.jp.valnoria.main.settings.notification;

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

import java.util.List;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.BindData;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.CustomListViewAdapter;
import jwa.or.jp.valnoria.mvvm.model.assets.map.MapAssetsManager;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * 地図の都道府県選択画面のactivity
 *
 */
public class ActivityMenuPushSettingsChangingPref extends AppCompatActivity {

    /** タグ */
    private static final String TAG = ActivityMenuPushSettingsChangingPref.class.getSimpleName();

    /** リストビュー*/
    private ListView lv = null;

    /** 常時表示用セクション名表示 */
    private TextView alwaysSectionHeader = null;

    private CustomListViewAdapter adapter = null;

    /**
     * Filled from the "PushSettingsData" extra in onCreate and passed on under the same key to the
     * point screen.
     */
    ActivityMenuPushSettings.PushSettingsData currentPushSettingsData = null;

    /**
     * フィールドの初期化
     */
    private void init() {
        lv = (ListView) findViewById(R.id.activity_menu_push_changing_pref_point_listview);

        // リストビューの常時表示用セクション名を設定
        alwaysSectionHeader = (TextView) findViewById(R.id.push_pref_point_section_header_text_view);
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
        alwaysSectionHeader.setTranslationY(lv.getHeight());

        ActionBar actionBar = getSupportActionBar();
        // Unlike the point screen, a missing action bar is tolerated here; the screen just has no
        // up arrow.
        if(actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        alwaysSectionHeader.setTranslationY(lv.getHeight());
        alwaysSectionHeader.setText(this.getString(R.string.now_loading));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_push_settings_changing_pref);

        this.init();

        // Read after init, so the views already exist if this line or the list setup below fails.
        currentPushSettingsData = (ActivityMenuPushSettings.PushSettingsData) getIntent().getSerializableExtra("PushSettingsData");
        Logger.d(ActivityMenuPushSettingsChangingPref.TAG, "currentPushSettingsData = " + currentPushSettingsData.toString());
        // Any failure while loading the prefecture entries or wiring the list is logged, and the
        // screen stays open, possibly with no adapter and an empty list.
        try{
            //全都道府県のエントリデータ（List<BindData>）を取得する
            List<BindData> entries = MapAssetsManager.getMapPrefEntryAssetsDataBindData();

            //アダブタークラスのインスタンスを作る
            adapter = new CustomListViewAdapter(this,
                    entries,
                    null);
            //アダブタークラスをセットする
            lv.setAdapter(adapter);
            //リスナーをセットする
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, final long id) {
                    //選択された都道府県の情報を得る
                    BindData bdItem = (BindData) adapter.getItem(position);

                    // The point screen reads mapPrefId and mapPrefName and closes itself if the id
                    // is 0 or the name is missing. It takes the checked point from the static
                    // settings field, not from the extra.
                    Intent intent = new Intent(getApplicationContext(), ActivityMenuPushSettingsChangingPoint.class);
                    intent.putExtra("mapPrefId", bdItem.getPointDataStore().getiMapPrefId());
                    intent.putExtra("mapPrefName", bdItem.getName());
                    intent.putExtra("PushSettingsData", currentPushSettingsData);
                    startActivity(intent);
                }
            });

            // スクロールの監視
            lv.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Uses the row at the top of the visible range. The header text changes only
                    // when that row's area name differs from the text already shown.
                    BindData bd = (BindData) view.getItemAtPosition(firstVisibleItem);
                    if (! alwaysSectionHeader.getText().equals(bd.getPointDataStore().getsMapAreaName())) {
                        alwaysSectionHeader.setText(bd.getPointDataStore().getsMapAreaName());
                    }
                }
            });

        } catch (Exception e) {
            Logger.e(ActivityMenuPushSettingsChangingPref.TAG + ":onCreate()", "エラー", e);
        }
    }

    /**
     * アクティビティがポーズ状態になると終了する
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Because startActivity pauses this screen, it finishes as soon as the point screen opens,
        // so backing out of the point screen does not return here.
        finish();
    }


    /**
     * AppBarのイベントをハンドリングする
     * @param item　操作されたメニューアイテム
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen and is reported as handled; any other item is left to
        // the superclass.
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
}
