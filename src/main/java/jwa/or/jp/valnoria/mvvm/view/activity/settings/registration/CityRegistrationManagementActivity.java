/*
 * Shows the registered forecast cities as a reorderable, deletable list at the top and a fixed
 * two-row menu at the bottom, whose "地点を追加する" row opens PrefSelectionActivity for a result.
 * onCreate builds both lists, and onResume reloads the top list from RegisteredCityModel and sets
 * its height. Confirmed deletes and finished drags both reach the database through the top list's
 * one item click listener: the adapter and the drag listener call performItemClick with a sentinel
 * id, and the listener picks its branch by that id. Drag state is shared through
 * mDraggingPosition, which getView reads to hide the grabbed row, and touchPoint, whose
 * coordinates the grip passes to startDrag.
 */
package jwa.or.jp.valnoria.mvvm.view.activity.settings.registration;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.customview.MeasuredListView;
import jwa.or.jp.valnoria.customview.SortableListView;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.BindData;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.CustomListViewAdapter;
import jwa.or.jp.valnoria.data.database.entity.RegisteredCityEntity;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.data.database.model.RegisteredCityModel;
import jwa.or.jp.valnoria.main.settings.forecastpoint.PrefSelectionActivity;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * 予報地点追加設定Activity
 */
public class CityRegistrationManagementActivity extends AppCompatActivity {
    public static final String TAG = CityRegistrationManagementActivity.class.getSimpleName();

    /**
     * Sentinel ids passed as the id argument of performItemClick, so the top list's single item
     * click listener can tell a confirmed delete from a finished drag.
     */
    private static final long IS_FROM_DELETE_DIALOG = 10000L;       // 削除ボタン経由のid
    private static final long IS_FROM_STOP_DRAG_EVENT = 20000L;     // D&D経由のid

    private SortableListView mListView;
    /**
     * Its backing list is the same list that list() returns, so drag reordering changes the
     * adapter's rows directly.
     */
    private SortableListViewAdapter mAdapter;
    /**
     * Last touch coordinates on the top list, written by its touch listener and read by the grip's
     * touch listener when a drag starts.
     */
    private Point touchPoint;

    private final int ACTIVITY_MENU_FORECAST_PREF_REQUEST_CODE = 9110;       // 地点選択画面へ進むためのリクエストコード
    private static final int CURRENT_PAGE_CODE = 9100;                       // このページのリクエストコード
    /**
     * getView hides the row at this position; -1 means no drag is in progress and no row is
     * hidden.
     */
    private int mDraggingPosition = -1;                                      // ドラッグ中のポジション(先頭は0とする)


    /**
     * アクションバー設定
     */
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // 戻るボタン有効化
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * 遷移元へ返す値のセット(処理なし)
     */
    private void setupResult() {
    }

    /**
     * 登録済み地点リスト(上部)の出力
     */
    private void setupRegisteredCityListView() {
        // アダプタセット
        mAdapter = new SortableListViewAdapter(getApplicationContext(), R.layout.listview_item_sortable_city, new ArrayList<>());
        // The list starts with an empty adapter; its rows are filled in by onResume.
        mListView = (SortableListView) findViewById(R.id.activity_menu_forecast_listview_1);
        mListView.setDragListener(new DragListener());
        mListView.setSortable(true);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(
                (parent, view, position, id) -> {
                    // Delete branch: looks up the entity by the row's jiscode and deletes it if
                    // found, then removes the row from the adapter even when no entity was found.
                    if (id == IS_FROM_DELETE_DIALOG) {
                        RegisteredCityModel       registeredCityModel = new RegisteredCityModel(getApplicationContext());
                        SortableListViewAdapter   adapter             = (SortableListViewAdapter) parent.getAdapter();
                        SortableBindData          bindData            = adapter.getItem(position);

                        if (bindData != null) {
                            // DB削除実処理
                            RegisteredCityEntity entityForecastEntry = registeredCityModel.find(bindData.jiscode);
                            if (entityForecastEntry != null) {
                                registeredCityModel.delete(entityForecastEntry);
                            }
                        }

                        // ビュー出力内容を削除
                        adapter.remove(bindData);
                        adapter.notifyDataSetChanged();


                    } else if (id == IS_FROM_STOP_DRAG_EVENT) {
                        RegisteredCityModel       registeredCityModel = new RegisteredCityModel(getApplicationContext());
                        SortableListViewAdapter   adapter             = (SortableListViewAdapter) parent.getAdapter();
                        List<SortableBindData> sortBindData        = adapter.list();

                        // 並び順をDBへ保存
                        for (int i = 0; i < sortBindData.size(); i++) {
                            SortableBindData e = sortBindData.get(i);
                            RegisteredCityEntity entityForecastEntry = registeredCityModel.find(e.jiscode);
                            entityForecastEntry.setSortOrder(i + 1);
                            registeredCityModel.save(entityForecastEntry);
                            Logger.d(TAG + ":setupRegisteredCityListView()", "保存 " + e.text + ":"  + (i + 1));
                        }
                        Logger.d(TAG + ":setupRegisteredCityListView()", "--並び替え終わり--");

                    }
                }
        );
        // Returns false so the touch still reaches the list's own handling; only the coordinates
        // are kept.
        mListView.setOnTouchListener(
                (v, event) -> {
                    touchPoint.set((int)event.getX(), (int)event.getY());
                    return false;
                }
        );
    }

    /**
     * リスト(下部)の出力
     */
    MeasuredListView      lv;
    /**
     * Two fixed rows; only the tapped row's name is checked, so the label row does nothing when
     * tapped.
     */
    private void setupUnderListView() {

        List<BindData> bdList = new ArrayList<>();

        bdList.add(new BindData("新しい地点を追加", BindData.eItemStyle.LabelItem      ));
        bdList.add(new BindData("地点を追加する"  , BindData.eItemStyle.NextPageItem   ));

        CustomListViewAdapter adapter = new CustomListViewAdapter(getApplicationContext(), bdList, null);
        lv = (MeasuredListView) findViewById(R.id.activity_menu_forecast_listview_2);

        //アダプタセットしてリストを表示する
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(

                (parent, view, position, id) -> {
                    // Branches on the row text, so the case label must match the string added
                    // above exactly.
                    String name = bdList.get(position).getName();
                    switch (name) {
                        case "地点を追加する": {
                            // 地点選択画面へ移動
                            Intent intent = new Intent(getApplicationContext(), PrefSelectionActivity.class);
                            intent.putExtra("FROM"        , "PrefSelectionActivity"            );
                            intent.putExtra("REQUEST_CODE", ACTIVITY_MENU_FORECAST_PREF_REQUEST_CODE);
                            // onActivityResult only calls super; the top list shows any change
                            // when onResume reloads it after this screen returns.
                            startActivityForResult(
                                    intent,
                                    ACTIVITY_MENU_FORECAST_PREF_REQUEST_CODE
                            );
                            break;
                        }
                        default: {
                            // 何もしない
                            break;
                        }
                    }
                }
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_forecast);

        // Must exist before the top list receives touches, because its listener writes into this
        // object instead of creating one.
        touchPoint = new Point(0, 0);

        setupActionBar();
        setupResult();
        setupRegisteredCityListView();
        setupUnderListView();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // リスト(上部)の表示内容更新
        RegisteredCityModel modelForecastEntry = new RegisteredCityModel(getApplicationContext());
        List<RegisteredCityEntity> entityForecastEntries = modelForecastEntry.findAll();
        List<SortableBindData> mapPointEntries = new ArrayList<>();
        for (int i = 0; i < entityForecastEntries.size(); i++) {
            RegisteredCityEntity e = entityForecastEntries.get(i);
            mapPointEntries.add(new SortableBindData(e.getName(), e.getJiscode()));
        }

        // containsAll in both directions compares with SortableBindData.equals (text and jiscode)
        // and ignores order and repeats. For example, database [A,B] against adapter [B,A] counts
        // as equal, so the adapter keeps its current order and is not redrawn.
        if (mAdapter != null) {
            if (!(mapPointEntries.containsAll(mAdapter.list()) &&
                    mAdapter.list().containsAll(mapPointEntries))) {
                mAdapter.clear();
                mAdapter.addAll(mapPointEntries);
                mAdapter.notifyDataSetChanged();
            }
        } else {
                // アダプタセット
                mAdapter = new SortableListViewAdapter(getApplicationContext(), R.layout.listview_item_sortable_city, mapPointEntries);
                mListView.setAdapter(mAdapter);
        }

        // リスト上下の領域をいい感じに設定
        int itemMinHeight_dp = 45 ;                             // リスト上部の最小行高(dp)
        // Row height used both as the list's minimum, three rows, and as the unit for the list
        // height below.
        int itemMinHeight_px = Utils.convertDpToPixel(itemMinHeight_dp);
        Point displaySize = new Point();
        getWindowManager().getDefaultDisplay().getSize(displaySize);
        float windowLimit       = 0.5f;                          // 上下ListViewに設定できる画面表示に対する割合
        int   upperListLimit    = 500;                           // リスト表示上限 (px)
        int   listDividerHeigth = Utils.convertDpToPixel(25);
        // Cap used for long lists: half the display height plus the divider height, e.g. a 1920 px
        // display with a 50 px divider gives 960 + 50 = 1010 px.
        int   mListViewMaxHeight = (int)(displaySize.y * windowLimit) + listDividerHeigth;
        mListView.setMinimumHeight(itemMinHeight_px * 3);
        // Short lists are sized to fit their rows exactly. For example, if 45 dp converts to 90
        // px, five rows give 450 px, which is under 500, so the height is 450 px. Six rows give
        // 540 px, so the height falls back to the cap.
        if (itemMinHeight_px * mListView.getCount() < upperListLimit) {
            Logger.d(TAG, "height * mListView.getCount() = " + itemMinHeight_px * mListView.getCount());
            mListView.getLayoutParams().height = itemMinHeight_px * mListView.getCount();
        } else {
            Logger.d(TAG, "maxHeight = " + mListViewMaxHeight);
            mListView.getLayoutParams().height = mListViewMaxHeight;
        }

    }

    /**
     * 他画面からの戻り。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * アクションバー（戻るボタン）が押されたらActivityを消す。
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;

        // The action bar's up button closes this screen; any other item goes to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home: {
                // Activityを消す（onDestroyメソッドが呼ばれる）
                finish();
                ret = true;
                break; }
            default: {
                ret = super.onOptionsItemSelected(item);
                break; }
        }
        return ret;
    }

    /**
     * キーが押されたらActivityを消す。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen, and the key is reported as handled. Other keys keep their
        // normal handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return true;
    }


    /**
     * ドラッグ設定
     */
    class DragListener extends SortableListView.SimpleDragListener {

        @Override
        public int onStartDrag(int itemPosition) {
            // Records the grabbed row so getView hides it, then redraws the visible rows.
            mDraggingPosition = itemPosition;
            mListView.invalidateViews();
            return itemPosition;
        }

        @Override
        public int onDuringDrag(int positionFrom, int positionTo) {

            // 並び替え処理
            SortableListViewAdapter adapter = (SortableListViewAdapter) mListView.getAdapter();
            // Negative positions or no change in position leave the list untouched.
            if (    0 <= positionFrom && 0 <= positionTo
                 && positionFrom != positionTo           ) {

                // リスト下に移動させる場合
                if (positionFrom < positionTo) {

                    // 差し替える要素を保存
                    SortableBindData minBindData = adapter.getItem(positionFrom);

                    // Moves the grabbed item down by swapping neighbours one step at a time. For
                    // example, [A,B,C,D] from 0 to 2 becomes [B,A,C,D], then [B,C,A,D], so A lands
                    // at 2 and B and C each move up one. The set after the loop writes the saved
                    // item into the slot it already holds.
                    for (int i = positionFrom; i < positionTo; i++) {

                        // 位置交換
                        SortableBindData iBindData  = adapter.getItem(i    );
                        SortableBindData iiBindData = adapter.getItem(i + 1);
                        adapter.list().set(i    , iiBindData);
                        adapter.list().set(i + 1, iBindData );
                    }

                    // 差し替え
                    adapter.list().set(positionTo, minBindData);

                // リスト上に移動させる場合
                } else if (positionFrom > positionTo) {

                    // 差し替える要素を保存
                    SortableBindData maxBindData = adapter.getItem(positionFrom);

                    // Mirror of the downward move. For example, [A,B,C,D] from 3 to 1 becomes
                    // [A,B,D,C], then [A,D,B,C].
                    for (int i = positionFrom; i > positionTo; i--) {

                        // 位置交換
                        SortableBindData iBindData  = adapter.getItem(i    );
                        SortableBindData iiBindData = adapter.getItem(i - 1);
                        adapter.list().set(i    , iiBindData);
                        adapter.list().set(i - 1, iBindData );
                    }

                    // 差し替え
                    adapter.list().set(positionTo, maxBindData);
                }

                // The hidden row follows the item to its new slot.
                mDraggingPosition = positionTo;

                adapter.notifyDataSetChanged();
                mListView.invalidateViews();
            } else {
                // 移動なしの場合は元の位置を返す
                positionTo = positionFrom;
            }
            // Returns the slot the item now occupies, or positionFrom when nothing moved.
            return positionTo;
        }

        @Override
        public boolean onStopDrag(int positionFrom, int positionTo) {

            // Clears the hidden row before redrawing so the dropped item becomes visible again.
            mDraggingPosition = -1;
            mListView.invalidateViews();

            // 並び替え終了時処理
            View targetView = mListView.getChildAt(positionTo);
            // Sends the event to the drag-end branch of the item click listener, which saves the
            // order from the adapter list rather than from this view.
            mListView      .performItemClick(targetView, positionTo, IS_FROM_STOP_DRAG_EVENT);
            return super.onStopDrag(positionFrom, positionTo);
        }
    }

    /**
     * リスト(上部)のViewHolder
     */
    class SortableViewHolder {

        TextView  textView;
        ImageView deleteImageView;
        ImageView sortableImageView;
    }

    /**
     * リスト(上部)のBindData
     */
    class SortableBindData {
        String text;
        int    jiscode;

        public SortableBindData(String text, int jiscode) {
            this.text    = text;
            this.jiscode = jiscode;
        }

        /**
         * Delegates to the private overload; the cast makes the call choose that overload instead
         * of calling itself.
         */
        @Override
        public boolean equals(Object o) {
            return
                        null      != o
                && o instanceof SortableBindData
                && equals((SortableBindData)o);
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, so equal items always get equal
            // hash codes.
            return jiscode * 31 + text.hashCode();
        }

        private boolean equals(SortableBindData sbd) {
            return     null    != sbd
                    && text    .equals(sbd.text   )
                    && jiscode == sbd.jiscode;
        }
    }
    /**
     * リスト（上部）のアダプタ
     */
    class SortableListViewAdapter extends ArrayAdapter<SortableBindData> {
        private LayoutInflater inflater;
        private int layoutId;
        /**
         * The same list handed to ArrayAdapter, which keeps and edits it; list() exposes it so the
         * drag code can reorder rows in place.
         */
        private List<SortableBindData> objects;

        public SortableListViewAdapter(Context context, int layoutId, List<SortableBindData> objects) {
            super(context, 0, objects);
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.layoutId = layoutId;
            this.objects = objects;
        }

        public List<SortableBindData> list() {
            return objects;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {

            final SortableViewHolder holder;

            // A new row is inflated and its three child views are found by tag once; a recycled
            // row reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = inflater.inflate(layoutId, parent, false);

                holder = new SortableViewHolder();

                holder.textView           = (TextView ) convertView.findViewWithTag("title"   );
                holder.deleteImageView    = (ImageView) convertView.findViewWithTag("delete"  );
                holder.sortableImageView  = (ImageView) convertView.findViewWithTag("sortable");

                convertView.setTag(holder);
            } else {
                holder = (SortableViewHolder)convertView.getTag();
            }

            final SortableBindData bindData = getItem(position);
            final String           text     = bindData.text          ;

            // D&Dオプション
            holder.sortableImageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    boolean ret = false;

                    // Only a press on the grip starts a drag, at the stored touchPoint; returning
                    // true marks the press as handled.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ret = true;
                        ((SortableListView)parent).startDrag(position, touchPoint.x, touchPoint.y);
                    }

                return ret;
                }
            });

            holder.textView.setText(text);

            //ドラッグ中はレイアウトを隠す
            convertView.setVisibility(position == mDraggingPosition ? View.INVISIBLE : View.VISIBLE);


            // 削除オプション
            holder.deleteImageView.setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(CityRegistrationManagementActivity.this);

                            //ダイアログの設定
                            alertDialog.setTitle("削除の確認");                        //タイトル
                            alertDialog.setMessage("対象の地点から" + text + "を削除します、よろしいですか？");      //内容

                            //ボタンを追加
                            alertDialog.setPositiveButton("はい", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((ListView) parent).performItemClick(view, position, IS_FROM_DELETE_DIALOG);
                                    Utils.showToast(CityRegistrationManagementActivity.this, text + "を削除しました", Toast.LENGTH_SHORT);
                                }
                            });
                            alertDialog.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            //ダイアログの作成・表示
                            alertDialog.show();

                            // Runs as soon as the dialog is shown, before the user answers, so the
                            // cache is cleared whether or not the delete goes ahead.
                            DataModelContentCache.getInstance().removeAllCache();
                        }
                    }
            );

            return convertView;
        }
    }
}
