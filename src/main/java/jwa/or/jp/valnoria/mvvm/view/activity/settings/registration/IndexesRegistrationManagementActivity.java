/*
 * Settings screen that chooses whether the useful-information index types are managed once for all
 * locations or separately for each registered location. onCreate builds the binding and wires the
 * switch, the batch row and the city list, and onResume redraws the screen from the saved batch
 * flag and refills the list. When a cached current-location point deserializes, it is placed first
 * in the list, and the hasCurrentLocationData flag tells both the click listener and the adapter
 * to treat position 0 as that current location. Turning batch mode on, once confirmed, copies the
 * current-location index types to every location. Tapping the batch row or a list row opens
 * IndexesSortingActivity with extras that describe the target.
 */
package jwa.or.jp.valnoria.mvvm.view.activity.settings.registration;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.data.database.entity.RegisteredCityEntity;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.data.database.model.RegisteredCityModel;
import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.databinding.ActivitySettingsIndexesBinding;
import jwa.or.jp.valnoria.mvvm.model.db.entity.DaysIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.db.entity.RegisteredIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.db.model.DaysIndexesModel;
import jwa.or.jp.valnoria.mvvm.model.db.model.RegisteredIndexesModel;
import jwa.or.jp.valnoria.mvvm.viewmodel.IndexesRegistrationManagementViewModel;
import jwa.or.jp.valnoria.util.GsonUtil;
import jwa.or.jp.valnoria.util.IndexesBatchManager;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * お役立ち情報（Indexes）の登録・管理をするActivity。
 */
public class IndexesRegistrationManagementActivity extends AppCompatActivity {
    private static final String TAG = IndexesRegistrationManagementActivity.class.getSimpleName();

    ActivitySettingsIndexesBinding binding;
    IndexesRegistrationManagementViewModel viewModel;

    /**
     * Set on every onResume. True means list position 0 holds the current-location entry, so it
     * must stay in step with the adapter contents.
     */
    boolean hasCurrentLocationData = false;

    private void setupViewModel() {
        // Must run first, because every other setup step and lifecycle method reads binding or
        // viewModel.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_indexes);
        viewModel = new IndexesRegistrationManagementViewModel();
        binding.setViewModel(viewModel);
    }

    /**
     * 戻るボタンをセットアップ。
     */
    private void setupReturnButton() {
        ActionBar actionBar = this.getSupportActionBar();
        // Without an action bar the activity finishes, but the remaining setup calls in onCreate
        // still run.
        if (actionBar == null) {
            Logger.e(TAG, "actionBarがNullです");
            this.finish();
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupSwitchView() {
        // setChecked here fires no dialog, because the listener below reacts only to clicks.
        boolean isChecked = IndexesBatchManager.get();
        binding.batchSwitch.setChecked(isChecked);
        binding.batchSwitch.setText(isChecked ? "一括で管理する [ON]" : "一括で管理する [OFF]");
        binding.batchSwitch.setOnClickListener(v -> {
            // A click has already toggled the switch, so checked here means the user has just
            // turned batch mode on.
            if (binding.batchSwitch.isChecked()) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("お役立ち情報を一括で管理する");
                alertDialog.setMessage("全ての地点のお役立ち情報が\n「現在地」のお役立ち情報で上書きされます。\nよろしいですか？");
                alertDialog.setPositiveButton("はい", (dialog, which) -> {
                    binding.batchSwitch.setText("一括で管理する [ON]");
                    IndexesBatchManager.save(true);
                    switchRegistrationView(true);

                    // 設定処理。
                    // 現在保存してあるIndexタイプを退避させる。
                    DaysIndexesEntity currentTabEntry = DaysIndexesModel.find4Batch();
                    List<RegisteredIndexesEntity> updateList = new ArrayList<>();
                    for (RegisteredIndexesEntity indexesEntity : currentTabEntry.getIndexes()) {
                        updateList.add(new RegisteredIndexesEntity(
                                null,
                                indexesEntity.getIndexesType(),
                                indexesEntity.getSortOrder()
                        ));
                    }

                    // 全てのDaysIndexesに関連するIndexタイプを削除する。
                    for (DaysIndexesEntity parent : DaysIndexesModel.findAll()) {
                        RegisteredIndexesModel.delete(parent);
                    }

                    // 新しく退避したIndexタイプで保存する。
                    for (RegisteredIndexesEntity indexesEntity : updateList) {
                        RegisteredIndexesModel.save4Batch(indexesEntity.getIndexesType(), indexesEntity.getSortOrder());
                    }
                });
                // Choosing "No" unchecks the switch that the click had already turned on and saves
                // false.
                alertDialog.setNegativeButton("いいえ", (dialog, which) -> {
                    binding.batchSwitch.setText("一括で管理する [OFF]");
                    binding.batchSwitch.setChecked(false);
                    IndexesBatchManager.save(false);
                    switchRegistrationView(false);
                });
                alertDialog.show();
            } else {
                // Turning batch mode off needs no confirmation and leaves the stored index data as
                // it is.
                binding.batchSwitch.setText("一括で管理する [OFF]");
                binding.batchSwitch.setChecked(false);
                IndexesBatchManager.save(false);
                switchRegistrationView(false);
            }
        });
    }

    private void setupBatchRegistrationView() {
        binding.batchRegistration.titleTextview.setText("一括で設定");
        binding.batchRegistration.titleTextview.setTextColor(Utils.getColorResource(R.color.text_color_black));
        // Reads the theme's selectableItemBackground for the row's touch feedback. The TypedArray
        // must be recycled after the drawable is taken.
        int attr = R.attr.selectableItemBackground;
        TypedArray typedArray = obtainStyledAttributes(new int[]{attr});
        binding.batchRegistration.rightArrowRoot.setBackground(typedArray.getDrawable(0));
        typedArray.recycle();

        binding.batchRegistration.rightArrowRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 一括設定でIndexes並び替えActivityに遷移。
                Intent intent = new Intent(getApplicationContext(), IndexesSortingActivity.class);
                // Batch mode sends only isBatch and no jiscode or tabType, unlike the per-city
                // launch below.
                intent.putExtra("isBatch", true);
                IndexesRegistrationManagementActivity.this.startActivity(intent);
            }
        });
    }

    private void setupListView() {
        // リストビューのアダプターをセットアップする。
        binding.registeredCityListview.setAdapter(new RegisteredCityListViewAdapter(this, new ArrayList<>()));
        binding.registeredCityListview.setOnItemClickListener((parent, view, position, id) -> {
            // タップした要素を取得。
            RegisteredCityEntity data = ((RegisteredCityListViewAdapter) binding.registeredCityListview.getAdapter()).getItem(position);
            Intent intent = new Intent(getApplicationContext(), IndexesSortingActivity.class);
            intent.putExtra("isBatch", false);
            intent.putExtra("jiscode", data.getJiscode());
            // Position 0 is the current location only when the flag is set. Otherwise it is the
            // first registered city and gets REGISTERED_CITY.
            if (position == 0 && hasCurrentLocationData) {
                // リストビュー要素の1番目 ＆ 現在地のデータが存在する場合
                intent.putExtra("tabType", DaysIndexesEntity.ForecastTabType.CURRENT_LOCATION.toString());
            } else {
                intent.putExtra("tabType", DaysIndexesEntity.ForecastTabType.REGISTERED_CITY.toString());
            }
            startActivity(intent);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check kept, so teardown also works if setup did not finish.
        if (viewModel != null) viewModel.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before the other setup calls, which all reference it.
        setupViewModel();
        setupReturnButton();
        setupSwitchView();
        setupBatchRegistrationView();
        setupListView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // スイッチのONOFFによるViewの切り替え。
        switchRegistrationView(IndexesBatchManager.get());

        // リストビューを更新。
        RegisteredCityListViewAdapter adapter = (RegisteredCityListViewAdapter) binding.registeredCityListview.getAdapter();
        // The list is rebuilt from scratch on each resume, so rows never duplicate.
        adapter.clear();
        List<RegisteredCityEntity> registeredCityList = (new RegisteredCityModel(this.getApplicationContext())).findAll();
        DataModelContentCache cache = DataModelContentCache.getInstance();
        // The current location is read as JSON from the DETAIL_LOCATION cache entry. A missing
        // entry means there is no current-location row.
        String cacheKey = DataModelContentCache.eCacheType.DETAIL_LOCATION.name();
        String json = cache.getCache(cacheKey);
        PointData pointData = null;
        if (json != null) {
            try {
                pointData = (new GsonUtil<>(PointData.class)).deserializeMutableString(json);
            } catch (Exception e) {
                // A deserialization failure is handled the same way as an empty cache: no
                // current-location row.
                Logger.e(TAG + ":onResume()", "エラー", e);
                pointData = null;
            }
        }

        // PointDataがnullかチェック。
        if (pointData != null) {
            // null以外は新しくRegisteredCityEntityを作成しリストに要素を追加する。
            hasCurrentLocationData = true;
            // Inserted at index 0 to match the position-0 checks. With cities Tokyo and Osaka and
            // a cached point, the list becomes [point, Tokyo, Osaka], and tapping position 1 opens
            // Tokyo as REGISTERED_CITY.
            registeredCityList.add(0, new RegisteredCityEntity(pointData));
        } else {
            hasCurrentLocationData = false;
        }
        adapter.addAll(registeredCityList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // Only the home (up) button is consumed here. Other items go to the superclass.
        switch (item.getItemId()) {
            // 左上にあるホームアイコンが押されたことを捕捉。
            case android.R.id.home:
                {
                    // 今開いているActivityを終了。
                    result = true;
                    this.finish();
                }
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * 登録方法の一括登録とそれぞれ登録のViewの切り替え実装。
     * @param isChecked スイッチのオンオフ状態
     */
    private void switchRegistrationView(boolean isChecked) {
        // Both setEnabled calls are queued with post and run after this method returns, while the
        // color changes below take effect at once. The batch row and the list are always enabled
        // opposite to each other.
        binding.batchRegistration.rightArrowRoot.post(() -> binding.batchRegistration.rightArrowRoot.setEnabled(isChecked));
        binding.registeredCityListview.post(() -> binding.registeredCityListview.setEnabled(!isChecked));
        if (isChecked) {
            // 一括登録
            setupBatchRegistrationView();
            binding.registeredCityListview.setBackgroundResource(R.color.gray_out_background_color);
            ((RegisteredCityListViewAdapter) binding.registeredCityListview.getAdapter()).notifyDataSetChanged();
        } else {
            // それぞれ登録
            binding.batchRegistration.rightArrowRoot.setBackgroundResource(R.color.gray_out_background_color);
            binding.batchRegistration.titleTextview.setTextColor(Utils.getColorResource(R.color.gray_out_text_color));
            binding.registeredCityListview.setBackgroundResource(0);
            ((RegisteredCityListViewAdapter) binding.registeredCityListview.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Caches a row's views in its tag, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView textView;
        ImageView imageView;
    }

    /**
     * RegisteredCityEntityリストビューAdapter。
     */
    class RegisteredCityListViewAdapter extends ArrayAdapter<RegisteredCityEntity> {
        public static final int LAYOUT_ID = R.layout.listview_item_right_arrow;

        public RegisteredCityListViewAdapter(Context context, List<RegisteredCityEntity> dataList) {
            // Resource id 0 is passed because getView inflates its own layout instead of using the
            // default one.
            super(context, 0, dataList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means there is no recycled row, so a new one is inflated and its
            // holder stored. Otherwise the holder is read back from the tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.listview_item_right_arrow, parent, false);
                holder = new ViewHolder();
                holder.textView = convertView.findViewById(R.id.title_textview);
                holder.imageView = convertView.findViewById(R.id.icon_imageview);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            RegisteredCityEntity data = getItem(position);
            String text;
            // Position 0 shows a fixed "current location" label only when that entry was inserted.
            // Every other row shows "prefecture/name".
            if (position == 0 && hasCurrentLocationData) {
                // リストビュー1番目の要素
                text = "現在地";
            } else {
                text = data.getMapPrefName() + "/" + data.getName();
            }
            holder.textView.setText(text);

            // The text color follows the switch's current checked state, not the saved flag, so
            // rows redraw gray as soon as batch mode is on.
            if (binding.batchSwitch.isChecked()) {
                holder.textView.setTextColor(Utils.getColorResource(R.color.gray_out_text_color));
            } else {
                holder.textView.setTextColor(Utils.getColorResource(R.color.text_color_black));
            }

            return convertView;
        }
    }
}
