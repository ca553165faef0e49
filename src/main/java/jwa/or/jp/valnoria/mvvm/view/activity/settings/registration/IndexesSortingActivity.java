/*
 * Shows the index entries registered for one forecast location, or for batch mode, as a
 * drag-sortable list where rows can be reordered or deleted, and writes every change to the
 * database. onCreate reads the isBatch, jiscode and tabType extras and then wires the binding,
 * list and registration button. onResume reloads the entries sorted by their stored sort order.
 * Dragging moves items inside the adapter's own list, and mDraggingPosition hides the row being
 * dragged. Both the end of a drag and a confirmed delete call performItemClick with a sentinel id,
 * so one item-click listener does all saving and deleting.
 */
package jwa.or.jp.valnoria.mvvm.view.activity.settings.registration;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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

import com.j256.ormlite.dao.ForeignCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.customview.SortableListView;
import jwa.or.jp.valnoria.databinding.ActivitySettingsIndexesSortingBinding;
import jwa.or.jp.valnoria.mvvm.model.data.IndexesType;
import jwa.or.jp.valnoria.mvvm.model.db.entity.DaysIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.db.entity.RegisteredIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.db.model.DaysIndexesModel;
import jwa.or.jp.valnoria.mvvm.model.db.model.RegisteredIndexesModel;
import jwa.or.jp.valnoria.mvvm.viewmodel.IndexesRegistrationViewModel;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * <p>指標のソート機能を提供するActivityです。</p>
 */
public class IndexesSortingActivity extends AppCompatActivity {

    /**
     * Log tag passed to Logger in every log call of this activity.
     */
    private static final String TAG = IndexesSortingActivity.class.getSimpleName();

    /** "user clicked button on dialog"パターン識別 */
    private static final long IS_FROM_DELETE_DIALOG = 10000L;

    /** "user stopped dragging action"パターン識別 */
    private static final long IS_FROM_STOP_DRAG_EVENT = 20000L;

    /**
     * Created in setupViewModel and bound to the layout; onStart, onResume, onStop and onDestroy
     * forward to it.
     */
    private IndexesRegistrationViewModel viewModel;

    /** バッチ処理での呼び出しか否かの状態を格納します */
    private boolean mIsBatch;

    /**
     * Set only when the activity is not in batch mode, so it stays null in batch mode;
     * setupRegistrationView reads it only on the non-batch path.
     */
    private DaysIndexesEntity.ForecastTabType mForecastTabType;

    /**
     * Defaults to -1 when the jiscode extra is missing; it is left at 0 in batch mode because it
     * is never assigned there.
     */
    private int mJiscode;

    /** DataBinding */
    private ActivitySettingsIndexesSortingBinding binding;

    /** ドラッグイベント中のタッチポイント */
    private Point mTouchPoint;

    /** ドラッグイベント中のドラッグポジション */
    private int mDraggingPosition = -1;

    /**
     * Must run before the other setup methods, because they all reach the list and the button
     * through the binding created here.
     */
    private void setupViewModel() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_indexes_sorting);
        viewModel = new IndexesRegistrationViewModel();
        binding.setViewModel(viewModel);
    }

    /**
     * Without an action bar the activity is finished, but onCreate still runs the remaining setup
     * calls after this returns.
     */
    private void setupReturnButton() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            Logger.e(TAG, "actionBarがNullです");
            finish();
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Drag callbacks that reorder the adapter's backing list while the user drags, then start the
     * save step when the drag ends.
     */
    private class DragListener extends SortableListView.SimpleDragListener {

        /**
         * Records the start row so that getView hides it during the drag; the position is returned
         * unchanged.
         */
        @Override
        public int onStartDrag(int itemPosition) {
            mDraggingPosition = itemPosition;
            binding.indexesListview.invalidateViews();
            return itemPosition;
        }

        /**
         * Moves the item at positionFrom to positionTo by swapping neighbours one step at a time,
         * then places the saved item at positionTo. Downward example with [A,B,C,D], from 0 to 2:
         * i=0 gives [B,A,C,D], i=1 gives [B,C,A,D], and set(2,A) confirms A at index 2.
         */
        @Override
        public int onDuringDrag(int positionFrom, int positionTo) {
            SortableListViewAdapter adapter = (SortableListViewAdapter) binding.indexesListview.getAdapter();
            // A negative position on either side, or no movement, leaves the list unchanged and
            // keeps the current position.
            if ((positionFrom < 0) || (positionTo < 0)) return positionFrom;
            if (positionFrom == positionTo) return positionFrom;
            if (positionFrom < positionTo) {
                RegisteredIndexesEntity minBindData = adapter.getItem(positionFrom);
                for(int i = positionFrom; i < positionTo; i++) {
                    RegisteredIndexesEntity iBindData  = adapter.getItem(i);
                    RegisteredIndexesEntity iiBindData = adapter.getItem(i+1);
                    adapter.list().set(i  , iiBindData);
                    adapter.list().set(i+1, iBindData);
                }
                adapter.list().set(positionTo, minBindData);
            } else if (positionFrom > positionTo) {
                RegisteredIndexesEntity maxBindData = adapter.getItem(positionFrom);
                for(int i = positionFrom; i > positionTo; i--) {
                    RegisteredIndexesEntity iBindData  = adapter.getItem(i);
                    RegisteredIndexesEntity iiBindData = adapter.getItem(i-1);
                    adapter.list().set(i  , iiBindData);
                    adapter.list().set(i-1, iBindData);
                }
                adapter.list().set(positionTo, maxBindData);
            }
            // The hidden row must follow the item to its new index, or the wrong row would be made
            // invisible on the next redraw.
            mDraggingPosition = positionTo;
            // 通知
            adapter.notifyDataSetChanged();
            // Forces getView to run for every visible row, so the visibility check against
            // mDraggingPosition is applied again.
            binding.indexesListview.invalidateViews();
            return positionTo;
        }

        /**
         * Clears the hidden row, then sends the IS_FROM_STOP_DRAG_EVENT id through
         * performItemClick, so the item-click listener renumbers and saves the new order.
         */
        @Override
        public boolean onStopDrag(int positionFrom, int positionTo) {
            mDraggingPosition = -1;
            binding.indexesListview.invalidateViews();
            // "user stopped dragging action"パターンを呼び出す
            binding.indexesListview.performItemClick(
                    binding.indexesListview.getChildAt(positionTo),
                    positionTo,
                    IS_FROM_STOP_DRAG_EVENT);
            return super.onStopDrag(positionFrom, positionTo);
        }
    }

    /**
     * The adapter starts with an empty ArrayList. ArrayAdapter keeps this same list, so add,
     * remove and clear change what list() returns and what the drag code swaps.
     */
    private void setupSortableListView() {
        binding.indexesListview.setAdapter(new SortableListViewAdapter(this, new ArrayList<>()));
        binding.indexesListview.setDragListener(new DragListener());
        binding.indexesListview.setSortable(true);
        // listView item click->削除、順番変更処理の統合(ドラッグイベントが終わった後もこのItemClick@AdapterViewで処理したい)
        binding.indexesListview.setOnItemClickListener((parent, view, position, id) -> {
            // Delete path, reached only from the dialog's positive button. Batch mode deletes by
            // index type through delete4Batch, otherwise the entity itself is deleted. The row is
            // then removed from the adapter.
            if (id == IS_FROM_DELETE_DIALOG) {
                SortableListViewAdapter adapter = (SortableListViewAdapter) parent.getAdapter();
                RegisteredIndexesEntity item = adapter.getItem(position);
                if(item != null) {
                    if (mIsBatch) {
                        RegisteredIndexesModel.delete4Batch(item.getIndexesType());
                    } else {
                        RegisteredIndexesModel.delete(item);
                    }
                }
                adapter.remove(item);
                adapter.notifyDataSetChanged();
            } else if (id == IS_FROM_STOP_DRAG_EVENT) {
                SortableListViewAdapter adapter = (SortableListViewAdapter) parent.getAdapter();
                List<RegisteredIndexesEntity> list = adapter.list();
                for (int i = 0; i < list.size(); i++) {
                    RegisteredIndexesEntity data = list.get(i);
                    Logger.d(TAG, i + ") data.getIndexesType() = " + data.getIndexesType());
                    data.setSortOrder(i);
                    if (mIsBatch) {
                        RegisteredIndexesModel.save4Batch(data.getIndexesType(), data.getSortOrder());
                    } else {
                        RegisteredIndexesModel.save(data);
                    }
                }
            }
        });
    }

    /**
     * Opens IndexesSelectionActivity. In non-batch mode it passes the same tab type and jiscode
     * this screen was given; batch mode passes only isBatch=true.
     */
    private void setupRegistrationView() {
        binding.registrationIndexesLinear.setOnClickListener(v -> {
            Intent intent = new Intent(IndexesSortingActivity.this, IndexesSelectionActivity.class);
            if (!mIsBatch) {
                intent.putExtra("isBatch", false);
                intent.putExtra("tabType", mForecastTabType.toString());
                intent.putExtra("jiscode", mJiscode);
            } else {
                intent.putExtra("isBatch", true);
            }
            startActivity(intent);
        });

        // Returning false leaves the touch unconsumed, so the click listener above still fires.
        binding.registrationIndexesLinear.setOnTouchListener((v, event) -> {
            return false;
        });
    }

    /**
     * Forwards onStart to the view model after the framework call.
     */
    @Override
    public void onStart() {
        super.onStart();
        viewModel.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Forwards onStop to the view model after the framework call.
     */
    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate ended before setupViewModel created the
        // view model.
        if(viewModel != null) viewModel.onDestroy();
    }

    /**
     * The extras are read before the setup methods run; the registration button's click handler
     * later reads mIsBatch, mForecastTabType and mJiscode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        mIsBatch = bundle.getBoolean("isBatch");
        if (!mIsBatch) {
            mJiscode = bundle.getInt("jiscode", -1);
            // The tabType extra must be the name of a ForecastTabType constant, because valueOf
            // accepts only exact constant names.
            mForecastTabType = DaysIndexesEntity.ForecastTabType.valueOf(bundle.getString("tabType", ""));
        }
        // Passed as the start coordinates to startDrag whenever a row's sort handle is touched.
        mTouchPoint = new Point(0, 0);
        setupViewModel();
        setupReturnButton();
        setupSortableListView();
        setupRegistrationView();
    }

    /**
     * The list is rebuilt on every resume, so entries added in IndexesSelectionActivity show up
     * when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume(getIntent());
        Logger.d(TAG, "mForecastTabType = " + mForecastTabType);
        Logger.d(TAG, "mJiscode = " + mJiscode);

        //--- 指標リストアップ
        DaysIndexesEntity daysIndexesEntity = null;
        if (mIsBatch) {
            // Batch mode always uses the CURRENT_LOCATION record. Like the non-batch
            // current-location case, it is used only when exactly one record is found.
            List<DaysIndexesEntity> data = DaysIndexesModel.find(DaysIndexesEntity.ForecastTabType.CURRENT_LOCATION);
            if ((data != null) && (data.size() == 1)) daysIndexesEntity = data.get(0);
        } else if (mForecastTabType == DaysIndexesEntity.ForecastTabType.CURRENT_LOCATION) {
            List<DaysIndexesEntity> data = DaysIndexesModel.find(mForecastTabType);
            if ((data != null) && (data.size() == 1)) daysIndexesEntity = data.get(0);
        } else {
            // For other tab types the record is looked up by tab type and jiscode together.
            daysIndexesEntity = DaysIndexesModel.find(mForecastTabType, mJiscode);
        }
        // If no record is found, the adapter keeps whatever it already shows.
        if (daysIndexesEntity != null) {
            ForeignCollection<RegisteredIndexesEntity> dataCollection = daysIndexesEntity.getIndexes();
            // The foreign collection is copied into an ArrayList so it can be sorted ascending by
            // sortOrder before display.
            List<RegisteredIndexesEntity> dataList = new ArrayList<>(dataCollection);
            Collections.sort(dataList, (lhs, rhs) -> lhs.getSortOrder() - rhs.getSortOrder());
            // リスト表示
            SortableListViewAdapter adapter = (SortableListViewAdapter) binding.indexesListview.getAdapter();
            // Clearing first stops each resume from adding the same entries again below the old
            // ones.
            if (!adapter.isEmpty()) adapter.clear();
            adapter.addAll(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up arrow enabled in setupReturnButton closes this screen; other menu items go to
            // the default handling.
            case android.R.id.home:
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Adapter that inflates sortable rows and exposes its backing list to the drag and save code.
     */
    class SortableListViewAdapter extends ArrayAdapter<RegisteredIndexesEntity> {

        /**
         * The same list object handed to the ArrayAdapter constructor.
         */
        private List<RegisteredIndexesEntity> objects;

        private final int layoutId = R.layout.listview_item_sortable_indexes;

        private LayoutInflater inflater;

        public SortableListViewAdapter(Context context, List<RegisteredIndexesEntity> objects) {
            // Resource id 0 is passed because getView inflates its own row layout and does not use
            // ArrayAdapter's default view.
            super(context, 0 , objects);
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.objects = objects;
        }

        /**
         * 引数でもらったリストと外部のリストを共有するためにこのメソッドを作成
         */
        public List<RegisteredIndexesEntity> list() {
            return objects;
        }

        /**
         * ドラッグ＆ドロップイベントではgetView()が繰り返し呼ばれる。
         * 初回Viewのインフレーションは必要な行数だけ処理するが、繰り返しの場合はConvertViewが帰って来る。
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their child views in a SortableViewHolder tag, so findViewById
            // runs only when a row is first inflated.
            SortableViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(layoutId, parent, false);
                holder = new SortableViewHolder();
                holder.titleTextView = (TextView) convertView.findViewById(R.id.title_textview);
                holder.iconImageView = (ImageView) convertView.findViewById(R.id.icon_imageview);
                holder.deleteImageView = (ImageView) convertView.findViewById(R.id.delete_imageview);
                holder.sortableImageView = (ImageView) convertView.findViewById(R.id.sortable_imageview);
                convertView.setTag(holder);
            } else {
                holder = (SortableViewHolder) convertView.getTag();
            }

            RegisteredIndexesEntity data = (RegisteredIndexesEntity) getItem(position);
            final IndexesType indexesType = data.getIndexesType();
            final String sIndexesType = indexesType.getLabel();

            // The touch listener is set again on every bind so that it captures this row's current
            // position. Only ACTION_DOWN on the handle starts a drag and consumes the event.
            holder.sortableImageView.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((SortableListView) parent).startDrag(position, mTouchPoint.x, mTouchPoint.y);
                    return true;
                } else {
                    return false;
                }
            });
            holder.titleTextView.setText(sIndexesType);
            // The dragged row is made invisible while the drag is in progress; every other row is
            // reset to visible, since recycled views may have been hidden before.
            convertView.setVisibility((position == mDraggingPosition) ? View.INVISIBLE : View.VISIBLE);

            // Picks the level-5 icon resource for the index type. If setting it throws, the error
            // is logged and a transparent image is shown instead.
            try {
                switch (indexesType) {
                    case pollen:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_pollen_5);
                        break;
                    case particulate_matter:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_particulate_matter_5);
                        break;
                    case heatstroke:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_heatstroke_5);
                        break;
                    case uv_index_ranking:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_uv_index_ranking_5);
                        break;
                    case leisure:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_leisure_5);
                        break;
                    case self_temp:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_self_temp_5);
                        break;
                    case cloth_dried:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_cloth_dried_5);
                        break;
                    case throat_lozenge:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_throat_lozenge_5);
                        break;
                    case starry_sky:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_starry_sky_5);
                        break;
                    case umbrella:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_umbrella_5);
                        break;
                    case odekake:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_odekake_5);
                        break;
                    case carwashing:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_carwashing_5);
                        break;
                    case dress:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_dress_5);
                        break;
                    case beer:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_beer_5);
                        break;
                    case sweat:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_sweat_5);
                        break;
                    case ice_cream:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_ice_cream_5);
                        break;
                    case reibo:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_reibo_5);
                        break;
                    case disinfect:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_disinfect_5);
                        break;
                    case discomfort:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_discomfort_5);
                        break;
                    case frost:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_frost_5);
                        break;
                    case cough:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_cough_5);
                        break;
                    case quilt:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_quilt_5);
                        break;
                    case danbo:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_danbo_5);
                        break;
                    case hot_pot:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_hot_pot_5);
                        break;
                    case freezing_water:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_freezing_water_5);
                        break;
                    case skin_dried:
                        holder.iconImageView.setImageResource(R.mipmap.indexes_skin_dried_5);
                        break;
                    default:
                        // nop
                }
            } catch (Exception ex) {
                Logger.e(TAG, "エラー", ex);
                holder.iconImageView.setImageResource(R.drawable.transparency);
            }

            // The delete icon asks for confirmation before anything is removed.
            holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(IndexesSortingActivity.this);
                    alertDialog.setTitle("削除の確認");
                    alertDialog.setMessage("対象の地点から" + sIndexesType + "を削除します、よろしいですか？");
                    alertDialog.setPositiveButton("はい", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // "user clicked button on dialog"パターンを呼び出す
                            ((ListView) parent).performItemClick(v, position, IS_FROM_DELETE_DIALOG);
                            Utils.showToast(IndexesSortingActivity.this, sIndexesType + "を削除しました", Toast.LENGTH_SHORT);
                        }
                    });
                    // The negative button has an empty handler, so choosing it only closes the
                    // dialog.
                    alertDialog.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }
            });
            return convertView;
        }
    }

    /**
     * Holds the four child views of one row; it is stored as the row view's tag and read back when
     * the view is recycled.
     */
    class SortableViewHolder {
        TextView titleTextView;
        ImageView iconImageView;
        ImageView deleteImageView;
        ImageView sortableImageView;
    }
}
