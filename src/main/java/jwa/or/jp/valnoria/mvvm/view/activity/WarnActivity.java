/*
 * Shows the warnings, advisories and advisory alerts for one point passed in through the intent.
 * onCreate runs setup, which binds the layout to a new WarnViewModel, deserializes the PointData
 * JSON extra into it, enables the up button and installs the list adapter. Whenever the view
 * model's warnDataObs changes to a non-null value, the adapter is refilled and the body text is
 * set. Lifecycle callbacks are forwarded to the view model, and onResume builds the title from the
 * point's name. Each row has fixed label slots, and those beyond the data are hidden.
 */
package jwa.or.jp.valnoria.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.databinding.ActivityWarnBinding;
import jwa.or.jp.valnoria.mvvm.model.data.WarnData;
import jwa.or.jp.valnoria.mvvm.viewmodel.WarnViewModel;
import jwa.or.jp.valnoria.util.GsonUtil;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * 警報・注意報・注意報アラート一覧表示
 */
public class WarnActivity extends AppCompatActivity {
    /** TAG */
    private static final String TAG = WarnActivity.class.getSimpleName();

    /** DataBinding */
    private         ActivityWarnBinding binding;

    /** ViewModel */
    private         WarnViewModel          viewModel;

    /**
     * セットアップ
     */
    private void setup() {
        // ViewModelセットアップ（DataBinding）
        setupViewModel();
        // ポイントデータのセットアップ
        setupPointData();
        // アクションバーセットアップ
        setupActionBar();
        // ListViewのセットアップ
        setupListView();
    }

    /**
     *   ViewModelのセットアップ（DataBinding）
     */
    private void setupViewModel(){
        // データバインディング
        binding = DataBindingUtil.setContentView(this, R.layout.activity_warn);
        // setupPointData and setupListView both use viewModel or binding, so this must run first
        // in setup().
        viewModel = new WarnViewModel();
        binding.setViewModel(viewModel);
    }

    /**
     * ActionBarのセットアップ
     */
    private void setupActionBar(){
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // enabled only when a bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * PointDataのセットアップ
     */
    private void setupPointData(){
        final Intent intent = getIntent();
        // The extra is keyed by the simple class name "PointData", so callers must store the JSON
        // under exactly that key.
        String json = intent.getExtras().getString(PointData.class.getSimpleName());

        // ポイントデータデシリアライズ
        if(json == null){
            finish();
        }else {
            try {
                // Any failure while parsing or applying the JSON is caught below, logged, and
                // followed by finish().
                PointData pointData = new GsonUtil<PointData>(PointData.class).deserializeMutableString(json);
                viewModel.setPointData(pointData);
            }catch (Exception e){
                Logger.e(TAG + ":setupPointData()", "エラー", e);
                finish();
            }
        }
    }

    /**
     * ListViewのセットアップ
     */
    private void setupListView(){
        final ListViewAdapter4Warn adapter = new ListViewAdapter4Warn(this);
        binding.listView.setAdapter(adapter);

        // On each change the callback re-reads the field and skips null, so setting it to null
        // leaves the previous rows and body text on screen.
        viewModel.warnDataObs.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(viewModel.warnDataObs.get() != null){
                    fillWarnData(viewModel.warnDataObs.get());
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // ViewModelOnStart
        viewModel.onStart();
    }

    @Override
    protected void onStop() {
        // ViewModelOnStop
        viewModel.onStop();
        // onStop and onDestroy notify the view model before calling super, the reverse of onStart,
        // which calls super first.
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // ViewModelOnDestroy
        viewModel.onDestroy();
        super.onDestroy();
    }

    /**
     * onCreate
     * @param savedInstanceState savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warn);

        // セットアップ
        this.setup();

        // Sends a screen-view hit with a fixed screen name through the application object.
        MyApplication.getInstance().sendGAScreen("AndroidAPP 警報・注意報");
    }

    /**
     * onResume
     */
    @Override
    protected void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume()");

        viewModel.onResume();
        // The title becomes 警報・注意報(<name>), using getsJisName from the PointData stored by
        // setupPointData.
        setTitle("警報・注意報(" + viewModel.getPointData().getsJisName() + ")");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * onOptionsItemSelected
     * @param item MenuItem
     * @return ture/false
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean ret;
        switch (item.getItemId())
        {
            // home is the up arrow enabled in setupActionBar; like the back key, it closes this
            // screen.
            case android.R.id.home:
                finish();
                ret = true;
                break;

            default :
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    /**
     * onKeyDown
     * @param keyCode keyCode
     * @param event   event
     * @return ture/false
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        switch (keyCode) {
            // Back is consumed here: the activity finishes and returning true stops the default
            // key handling.
            case KeyEvent.KEYCODE_BACK: // バックキー
                finish();
                ret = true;
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * 警報データをリストと本文に反映
     * @param warnData WarnData
     */
    private void fillWarnData(WarnData warnData) {
        if (warnData != null) {
            // This is the adapter installed in setupListView; clear followed by addAll replaces
            // the rows instead of appending to them.
            final ListViewAdapter4Warn adapter = (ListViewAdapter4Warn) binding.listView.getAdapter();
            adapter.clear();
            adapter.addAll(warnData.getWarnPointEntryList());
            binding.warnBody.setText(warnData.getBody());
        }
    }

    /**
     * ListViewAdapter4Warn
     */
    class ListViewAdapter4Warn extends ArrayAdapter<WarnData.WarnPointEntry> {
        // inflater
        private LayoutInflater inflater;
        // Itemの表示定義
        private int   layoutId = R.layout.listview_item_warn;

        /**
         * コンストラクタ
         */
        public ListViewAdapter4Warn(Context context) {
            // The resource id is 0 because getView inflates listview_item_warn itself and never
            // uses ArrayAdapter's own layout.
            super(context, 0);
            this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * getView
         * @param position    position
         * @param convertView convertView
         * @param parent      parent
         * @return View
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            final WarnData.WarnPointEntry wbd = getItem(position);
            final ItemViewHolder item;

            // The view holder pattern: id lookups happen only when a row is first inflated, and
            // recycled rows reuse the holder stored as the tag.
            if (convertView == null) {
                convertView = inflater.inflate(layoutId, parent, false);
                item = new ItemViewHolder();

                // TextView
                item.warnName = (TextView) convertView.findViewById(R.id.warn_name);
                item.warnPublicDatetime  = (TextView) convertView.findViewById(R.id.warn_public_datetime);

                // 特別警報ラベル、警報ラベル、注意報ラベル
                item.warnSpecialWarnLabel = (TextView) convertView.findViewById(R.id.warn_special_warn_label);
                item.warnLabel = (TextView) convertView.findViewById(R.id.warn_warn_label);
                item.warnAlertLabel = (TextView) convertView.findViewById(R.id.warn_alert_label);
                int spID;
                int warnID;

                // 特別警報・注意報
                for(int i = 0; i <= 6; i++){
                    if(i==0) {
                        spID = getResources().getIdentifier("warn_special_warn_none", "id",
                                getPackageName());
                        warnID = getResources().getIdentifier("warn_warn_none", "id",
                                getPackageName());
                    }else{
                        spID = getResources().getIdentifier("warn_special_warn_" + i, "id",
                                getPackageName());
                        warnID = getResources().getIdentifier("warn_warn_" + i, "id",
                                getPackageName());
                    }
                    // The lists are filled by position, so the layout must define every one of
                    // these ids for warnSetup's indexes to line up.
                    item.warnSpecialList.add((TextView) convertView.findViewById(spID));
                    item.warnList.add((TextView) convertView.findViewById(warnID));
                }

                // 注意報アラート
                int alertID;
                // 17 alert slots: warn_alert_none at index 0, then warn_alert_1 to warn_alert_16.
                for(int i = 0; i <= 16; i++){
                    if(i==0) {
                        alertID = getResources().getIdentifier("warn_alert_none", "id",
                                getPackageName());
                    }else {
                        alertID = getResources().getIdentifier("warn_alert_" + i, "id",
                                getPackageName());
                    }
                    item.warnAlertList.add((TextView) convertView.findViewById(alertID));
                }
                // Stores the holder so that later calls with this recycled view take the else
                // branch.
                convertView.setTag(item);
            }
            else
            {
                item = (ItemViewHolder) convertView.getTag();
            }

            // Every bind, fresh or recycled, rewrites all texts and visibilities, so no state
            // carries over from the row's previous item.
            createItem(isEnabled(position), convertView, item, wbd, position);
            return convertView;
        }

        /**
         * createItem
         * @param isEnable    isEnable
         * @param convertView convertView
         * @param item        ItemViewHolder
         * @param data        WarnData.WarnPointEntry
         * @param pos         position
         */
        private void createItem(boolean isEnable,
                                View convertView,
                                ItemViewHolder item,
                                WarnData.WarnPointEntry data,
                                int     pos) {
            // 地点名
            item.warnName.setText(data.name);
            // 発表日時
            item.warnPublicDatetime.setText(data.getPublicDatetime());

            // 特別警報・注意報
            warnSetup(item.warnSpecialList, data.getSpecialWarnList());
            warnSetup(item.warnList, data.getWarnList());

            // アラート
            warnSetup(item.warnAlertList, data.getAlertList());
        }

        /**
         * warnSetup
         * @param warnList TextView List
         * @param dataList String List
         */
        private void warnSetup(List<TextView> warnList, List<String> dataList){
            // Slot 0 is the "none" label and data item k goes into slot k+1. For example, 2
            // entries in a 7-slot list hide slot 0, show slots 1 and 2 with entries 0 and 1, and
            // hide slots 3 to 6. Entries past the last slot (more than 6, or more than 16 for
            // alerts) are not shown.
            int dataSize = dataList.size();
            // 「なし」の処理
            if(dataSize == 0){
                // With empty data, only the "none" label stays visible.
                warnList.get(0).setVisibility(View.VISIBLE);
                for(int i = 1; i < warnList.size(); i++){
                    warnList.get(i).setVisibility(View.GONE);
                }
            }else{
                warnList.get(0).setVisibility(View.GONE);

                for(int i = 1; i < warnList.size(); i++){
                    // i-1 maps the slot back to its data index, because slot 0 belongs to the
                    // "none" label.
                    if(i-1 < dataSize){
                        warnList.get(i).setVisibility(View.VISIBLE);
                        // Text is set only on visible slots; hidden slots may keep text from a
                        // recycled row, but it is not shown.
                        warnList.get(i).setText(dataList.get(i-1));
                    }else{
                        warnList.get(i).setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * ItemViewHolder
     */
    class ItemViewHolder {
        // 地名名
        TextView warnName;
        // 発表日時
        TextView warnPublicDatetime;

        // Warn Label
        TextView warnSpecialWarnLabel;
        TextView warnLabel;
        TextView warnAlertLabel;

        // Warnデータリスト
        List<TextView> warnSpecialList = new ArrayList<>(7);
        /**
         * These capacities match the loop counts in getView: 7 for each warning list and 17 for
         * alerts.
         */
        List<TextView> warnList = new ArrayList<>(7);
        List<TextView> warnAlertList = new ArrayList<>(17);
    }
}
