/*
 * Shows a list of prefecture entries for configuring a home-screen widget, with a header pinned
 * over the list that names the area of the first visible row. onCreateView reads the widget id,
 * builds the views through init, loads the entries from MapAssetsManager and attaches an adapter.
 * A tap passes the chosen prefecture's id and name to the hosting WidgetConfigActivity. A scroll
 * listener keeps the header text in step with the top row, and any failure during list setup is
 * logged while the view is still returned.
 */
package jwa.or.jp.valnoria.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.BindData;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.CustomListViewAdapter;
import jwa.or.jp.valnoria.mvvm.model.assets.map.MapAssetsManager;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

public class WidgetConfigPrefFragment extends Fragment {

    /**
     * Log tag, joined with the method name when an error is logged.
     */
    private final static String TAG = WidgetConfigPrefFragment.class.getSimpleName();

    /**
     * Stays null until onCreateView builds it; the click listener reads the tapped entry from it
     * by position.
     */
    private CustomListViewAdapter adapter = null;
    /**
     * Holds the application context rather than the activity, so the adapter and the toast are not
     * tied to the activity's lifetime.
     */
    Context context;
    private View rootView;
    private ListView lv;
    /**
     * Header drawn on top of the list; its text is replaced from onScroll.
     */
    private TextView alwaysSectionHeader;
    /**
     * Read from the arguments in onCreateView.
     */
    private int appWidgetId;

    /**
     * WidgetConfigPrefFragment を生成して返します。
     */
    public static WidgetConfigPrefFragment newInstance() {
        // The arguments bundle is left empty here, so a caller that needs a widget id must put
        // EXTRA_APPWIDGET_ID into it before the fragment is created.
        WidgetConfigPrefFragment fragment = new WidgetConfigPrefFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初期化
     */
    private void init(LayoutInflater inflater, ViewGroup container) {
        // アプリケーションコンテキストを取得
        context = getActivity().getApplicationContext();

        // レイアウトのXMLを取得
        rootView = inflater.inflate(R.layout.fragment_widget_config_pref, container, false);

        // CustomListView を レイアウトから取得
        lv = (ListView) rootView.findViewById(R.id.content_fragment_widget_config_pref_listview);

        // Always セクションヘッダーをレイアウトから取得
        alwaysSectionHeader = (TextView) rootView.findViewById(R.id.widget_config_pref_always_section_header);
        // ヘッダー部分を表示する
        alwaysSectionHeader.bringToFront();
        // TextView padding 設定
        alwaysSectionHeader.setPadding(Utils.convertDpToPixel(10), 0, 0, 0);
        // テキストサイズ
        alwaysSectionHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.small_text));
        // 背景色設定
        alwaysSectionHeader.setBackgroundColor(Utils.getColorResource(R.color.listview_section_background_lite_gray));
        // Single Line
        alwaysSectionHeader.setSingleLine(true);
        // テキストカラー
        alwaysSectionHeader.setTextColor(Utils.getColorResource(R.color.primary_dark_material_dark));
        // 縦方向中央寄せ
        alwaysSectionHeader.setGravity(Gravity.CENTER_VERTICAL);
        // Always セクションヘッダーの縦幅を変更する
        ViewGroup.LayoutParams lparam = alwaysSectionHeader.getLayoutParams();
        // The existing layout params object is changed in place, so the new height applies when
        // the header is next laid out.
        lparam.height = getResources().getDimensionPixelSize(R.dimen.activity_menu_listview_always_section_label_height);
        // リストの高さ分だけ下にずらす
        alwaysSectionHeader.setTranslationY(lv.getHeight());
    }

    /**
     * 初期処理。
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bundle.getInt returns 0 when the key is absent, as with the empty bundle from
        // newInstance.
        appWidgetId = getArguments().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID);

        // 初期化
        init(inflater, container);

        // 初期メッセージを表示
        Utils.showToast(context.getApplicationContext(), "都道府県を選択して下さい", Toast.LENGTH_SHORT);

        // Any exception here, including a failed cast, leaves the list without an adapter or
        // listeners, but the view is still shown.
        try {
            // The cast fails if the fragment is hosted by any other activity.
            final WidgetConfigActivity activity = (WidgetConfigActivity) getActivity();


            // 都道府県リスト データ取得
            List<BindData> entries = MapAssetsManager.getMapPrefEntryAssetsDataBindData();

            //アダプター生成
            adapter = new CustomListViewAdapter(context, entries, null);

            // アダプターをセット
            lv.setAdapter(adapter);

            //　クリック リスナーを登録
            lv.setOnItemClickListener((parent, view1, position, id) -> {

                // 選択された項目を取得
                BindData item = (BindData) adapter.getItem(position);

                // 都道府県が選択されたのを伝える
                activity.setNextFragment(item.getPointDataStore().getiMapPrefId(), item.getPointDataStore().getsMapPrefName());
            });

            // スクロール リスナーを登録
            lv.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                }

                // This runs on every scroll step, not only when a section boundary is crossed.
                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // スクロール毎に発火するので、セクションが変わったら、ヘッダーのテキストを変更する
                    BindData bd = (BindData) absListView.getItemAtPosition(firstVisibleItem);

                    // The text is replaced only when the area name differs, so scrolling within
                    // one area changes nothing.
                    if (!alwaysSectionHeader.getText().equals(bd.getPointDataStore().getsMapAreaName())) {
                        // セクションが変わっているはずなのでテキスト変更
                        alwaysSectionHeader.setText(bd.getPointDataStore().getsMapAreaName());
                    }
                }
            });
        } catch (Exception e) {
            Logger.e(TAG + ":onCreateView()", "エラー", e);
        }
        // Returned even when list setup failed, so the screen still shows the header and an empty
        // list.
        return rootView;
    }
}
