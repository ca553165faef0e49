package jwa.or.jp.valnoria.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.BindData;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.CustomListViewAdapter;
import jwa.or.jp.valnoria.mvvm.model.assets.map.MapAssetsManager;
import jwa.or.jp.valnoria.util.Utils;

/**
 * Shows the points of one chosen prefecture in a list for configuring a widget. Tapping a point
 * passes its jiscode and name to the hosting WidgetConfigActivity. A section header pinned over
 * the list shows the district of the first visible row. The prefecture comes from the fragment
 * arguments.
 */
public class WidgetConfigPointFragment extends Fragment{

    //　地点リスト関連
    ListView lv;
    /**
     * Kept in a field so the click listener can map a position back to its BindData.
     */
    private CustomListViewAdapter adapter = null;
    private int appWidgetId;
    private View rootView;
    /**
     * The application context, set in init and used for the toast and the adapter.
     */
    private Context context;

    //　表のセクションヘッダー
    private TextView alwaysSectionHeader;

    /**
     * The arguments start empty; the "mapPrefId" and "mapPrefName" values read in onCreateView
     * must be added by the caller, or the activity is finished.
     */
    public static WidgetConfigPointFragment newInstance(){
        WidgetConfigPointFragment fragment = new WidgetConfigPointFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Fragmentの画面を設定をする
     */
    private void init(LayoutInflater inflater, ViewGroup container){
        // The application context does not hold a reference to the activity after it is destroyed.
        context = getActivity().getApplicationContext();
        rootView = inflater.inflate(R.layout.fragment_widget_config_pref_point, container, false);
        //　リストの設定
        lv = (ListView) rootView.findViewById(R.id.widget_config_point_listview);

        //　表のセクションヘッダーを設定
        alwaysSectionHeader = (TextView)rootView.findViewById(R.id.widget_config_point_section_header);
        // Raises the header above its siblings, so it is drawn over the list it labels.
        alwaysSectionHeader.bringToFront();
        // 10 dp of left padding, converted to pixels for the current screen.
        alwaysSectionHeader.setPadding(Utils.convertDpToPixel(10), 0, 0, 0);
        alwaysSectionHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.small_text));
        alwaysSectionHeader.setBackgroundColor(Utils.getColorResource(R.color.listview_section_background_lite_gray));
        alwaysSectionHeader.setSingleLine(true);

        alwaysSectionHeader.setTextColor(Utils.getColorResource(R.color.primary_dark_material_dark));
        alwaysSectionHeader.setGravity(Gravity.CENTER_VERTICAL);
        final ViewGroup.LayoutParams lparam = alwaysSectionHeader.getLayoutParams();
        lparam.height = getResources().getDimensionPixelSize(R.dimen.activity_menu_listview_always_section_label_height);

        //　表のセクションヘッダーの初期表示位置（リストビューの高さのぶんだけ下にずらす）
        alwaysSectionHeader.setTranslationY(lv.getHeight());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        final Bundle bundle = getArguments();
        final Activity activity = getActivity();
        // getInt returns 0 when the key is missing.
        appWidgetId = bundle.getInt("appWidgetId");

        // Must run before the toast below, because it sets context.
        init(inflater, container);
        Utils.showToast(context.getApplicationContext(), "市区町村を選択して下さい", Toast.LENGTH_SHORT);

        final int mapPrefId = bundle.getInt("mapPrefId");
        final String mapPrefName= bundle.getString("mapPrefName");

        // Missing arguments give 0 and null, which this check treats as no prefecture chosen.
        if((mapPrefId == 0) || (mapPrefName == null)){
            // 都道府県が選択されていない場合は画面を閉じる
            activity.finish();
        }

        // The prefecture id is passed as a string, for example 13 becomes "13".
        final List<BindData> bdList = MapAssetsManager.getMapPrefPointEntryAssetsDataBindData("" + mapPrefId);
        // The list is built once from the asset data of the chosen prefecture.
        this.adapter = new CustomListViewAdapter(context, bdList, null); //リストビュービューのカスタムアダプター
        lv.setAdapter(this.adapter);

        // クリックしたときのリスナ
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // ListViewに表示されたデータのうち、どのデータがクリックされたかを求める
            final BindData item = (BindData) adapter.getItem(position);
            // The point's name and jiscode are read from the tapped row's data store and passed on
            // to the activity.
            final String item_name = item.getPointDataStore().getsJisName();
            final int item_jiscode = item.getPointDataStore().getiJiscode();
            ((WidgetConfigActivity)getActivity()).setWidget(item_jiscode, 1, item_name);
            }
        });

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
            }

            @Override
            public void onScroll(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                // Called on every scroll, so the header text is replaced only when the first
                // visible row's district differs.
                final BindData bdData = (BindData)absListView.getItemAtPosition(firstVisibleItem);

                // 先頭に表示された項目の区分がヘッダーと異なればヘッダーを更新する
                if(! alwaysSectionHeader.getText().equals(bdData.getPointDataStore().getsPrimarySubdivisionDistrictId())){
                    alwaysSectionHeader.setText(bdData.getPointDataStore().getsPrimarySubdivisionDistrictId());
                }
            }
        });

        return rootView;
    }

}
