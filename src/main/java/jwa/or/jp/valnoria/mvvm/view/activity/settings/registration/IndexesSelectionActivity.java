/*
 * Shows every IndexesType as a selectable row, grouped under season header rows, and lets the user
 * register or delete each one for a forecast tab and area code, or for the shared batch set when
 * the "isBatch" extra is true. onCreate binds the layout, reads the intent extras and builds the
 * adapter with no check marks; onResume reloads the registered entries from DaysIndexesModel and
 * rebuilds the adapter's check marks from them. A tap on an item row opens one of three dialogs:
 * limit reached, delete, or register. After a confirmed change the model is updated, then the
 * adapter's check map, then the list is redrawn. The adapter draws three row styles through a
 * ViewHolder and decides whether a row is checked by its display name.
 */
package jwa.or.jp.valnoria.mvvm.view.activity.settings.registration;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.databinding.ActivitySettingsIndexesSelectionBinding;
import jwa.or.jp.valnoria.mvvm.model.data.IndexesType;
import jwa.or.jp.valnoria.mvvm.model.db.entity.DaysIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.db.entity.RegisteredIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.db.model.DaysIndexesModel;
import jwa.or.jp.valnoria.mvvm.model.db.model.RegisteredIndexesModel;
import jwa.or.jp.valnoria.mvvm.viewmodel.IndexesSelectionViewModel;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

import rx.Observable;

public class IndexesSelectionActivity extends AppCompatActivity {

    private final static String TAG = IndexesSelectionActivity.class.getSimpleName();

    private ActivitySettingsIndexesSelectionBinding binding;
    private IndexesSelectionViewModel viewModel;

    /**
     * Area code of the target forecast; it is set only outside batch mode and otherwise stays 0.
     */
    private int                               mJiscode       = 0;
    /**
     * Tab type of the target forecast; it stays null in batch mode, where CURRENT_LOCATION is used
     * instead.
     */
    private DaysIndexesEntity.ForecastTabType mForecastTabType;
    /**
     * True when the screen edits the batch registration set; Bundle.getBoolean gives false when
     * the extra is absent.
     */
    private boolean                           mIsBatch;

    /**
     * Viewの設定処理
     */
    private void setupViewModel(){
        // Inflates the layout as the content view and returns its binding; the list view is
        // reached through this binding later.
        binding = DataBindingUtil.setContentView( this, R.layout.activity_settings_indexes_selection );
        viewModel = new IndexesSelectionViewModel();
        binding.setViewModel( viewModel );
    }

    /**
     * 「戻る」ボタンの設定処理
     */
    private void setupReturnButton() {
        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar there is no up button, so it logs the problem and finishes
        // the activity.
        if( actionBar == null ) {
            Logger.e( TAG, "actionBarがNullです" );
            finish();
        }else{
            actionBar.setDisplayHomeAsUpEnabled( true );
        }
    }

    /**
     * タブ情報の設定処理
     */
    private void setupTabInfo() {
        Bundle extras = getIntent().getExtras();

        // This reads the extras bundle directly, so the intent must carry extras.
        mIsBatch = extras.getBoolean( "isBatch" );
        if( !mIsBatch ) {
            mJiscode = extras.getInt( "jiscode", 0 );
            // valueOf needs the "tabType" extra to be the exact name of a ForecastTabType
            // constant; any other string throws.
            mForecastTabType = DaysIndexesEntity.ForecastTabType.valueOf( extras.getString( "tabType" ) );
        }
    }

    /**
     * ListViewを設定する
     */
    private void setupListView() {
        List<BindData> bindDataList = new ArrayList<>();
        // Holds the season label of the previous type, so that consecutive types sharing a season
        // share a single header row.
        String oddSeason = "";

        for( IndexesType type : IndexesType.values() ) {
            // A header row is inserted each time the season label changes, so types A(spring),
            // B(spring), C(summer) give rows [spring, A, B, summer, C].
            if( !oddSeason.equals( type.getSeasonType().getLabel() ) ) {
                oddSeason = type.getSeasonType().getLabel();
                BindData sectionData = new BindData( oddSeason, eItemStyle.LabelItem );
                bindDataList.add( sectionData );
            }
            BindData data = new BindData( type.getLabel4SelectionActivity(), eItemStyle.CheckBoxItem, type );
            bindDataList.add( data );
        }

        // The adapter starts with no check marks; onResume fills them from the database before the
        // list is first shown.
        binding.indexesListview.setAdapter( new IndexesSelectionListViewAdapter( this, bindDataList, new ArrayList<>() ) );

        binding.indexesListview.setOnItemClickListener( ( parent, view, position, id ) -> {
            IndexesSelectionListViewAdapter adapter = (IndexesSelectionListViewAdapter)binding.indexesListview.getAdapter();
            BindData data = adapter.getItem( position );
            // Header rows are disabled in the adapter, and this test also ignores them here.
            if( data.getItemStyle() != eItemStyle.LabelItem ) {
                List<RegisteredIndexesEntity> registeredIndexesEntityList;
                // Registrations are re-read on every tap, so the dialogs act on the current
                // database state rather than on the check marks.
                if( mIsBatch ) {
                    registeredIndexesEntityList = DaysIndexesModel.findRegisteredIndexes( DaysIndexesEntity.ForecastTabType.CURRENT_LOCATION, 0 );
                } else {
                    registeredIndexesEntityList = DaysIndexesModel.findRegisteredIndexes( mForecastTabType, mJiscode );
                }
                if( registeredIndexesEntityList == null ) {
                    Logger.e( TAG, "registeredIndexesEntityListがNullです" );
                }

                // The limit is tested first, so once the count reaches indexes_max_entry even an
                // already registered row opens the limit dialog and not the delete dialog.
                if( registeredIndexesEntityList.size() >= getResources().getInteger( R.integer.indexes_max_entry ) ) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder( this );
                    alertDialog.setTitle( "登録数が上限に達しています。" );
                    alertDialog.setMessage( "最大登録数は" + Integer.toString( getResources().getInteger( R.integer.indexes_max_entry ) ) + "件です。\n新規に登録する場合は、現在の登録地点の一部を削除してから登録して下さい。" );
                    // OK closes the screen with RESULT_CANCELED and sets
                    // GOTO_ACTIVITY_MENU_FORECAST to true for the calling activity to read.
                    alertDialog.setPositiveButton( "OK", ( di, i ) -> {
                        Intent intent = new Intent();
                        intent.putExtra( "GOTO_ACTIVITY_MENU_FORECAST", true );
                        setResult( RESULT_CANCELED, intent );
                        finish();
                    } );
                    alertDialog.show();
                } else {
                    // Collects the IndexesType of each registered entry into a set; RxJava maps
                    // the entries and blocks for the single resulting list.
                    Set<IndexesType> registeredIndexesTypeSet = new HashSet<>( Observable.from( registeredIndexesEntityList ).map( ( o ) -> ((RegisteredIndexesEntity)o).getIndexesType() ).toList().toBlocking().single() );
                    if( registeredIndexesTypeSet.contains( data.getIndexesType() ) ) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder( this );
                        StringBuilder sb = new StringBuilder();
                        sb.append( data.getName() ).append( "はすでに登録されています。\n" ).append( data.getName() ).append( "を削除しますか？" );
                        alertDialog.setTitle( "お役立ち情報の削除" );
                        alertDialog.setMessage( sb.toString() );
                        alertDialog.setPositiveButton( "はい", ( di, i ) -> {
                            // Takes the first registered entry whose type matches the tapped row,
                            // from the list read at tap time; the set test above ensures a match
                            // exists.
                            RegisteredIndexesEntity delEntry = Observable.from( registeredIndexesEntityList ).filter( o -> data.getIndexesType() == ( (RegisteredIndexesEntity)o ).getIndexesType() ).toList().toBlocking().single().get( 0 );
                            int delCount;
                            if( mIsBatch ) {
                                // Batch mode deletes by type alone, while the normal mode deletes
                                // the one matched entity; the returned count is only logged.
                                delCount = RegisteredIndexesModel.delete4Batch( delEntry.getIndexesType() );
                            } else {
                                delCount = RegisteredIndexesModel.delete( delEntry );
                            }

                            // The check mark is removed by display name, the same key that
                            // addCheck and onResume use.
                            adapter.removeCheck( data.getName() );
                            adapter.notifyDataSetChanged();

                            Logger.d( TAG, delCount + "件 Indexesを削除" );
                            Utils.showToast( IndexesSelectionActivity.this, data.getName() + "を削除しました", Toast.LENGTH_SHORT );
                        } );
                        alertDialog.setNegativeButton( "いいえ", ( di, i ) -> {
                        } );
                        alertDialog.show();
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder( this );
                        alertDialog.setTitle( "お役立ち情報の登録" );
                        StringBuilder sb = new StringBuilder();
                        sb.append( data.getName() ).append( "を登録しますか。" );
                        alertDialog.setMessage( sb.toString() );
                        alertDialog.setPositiveButton( "はい", ( di, i ) -> {
                            if( mIsBatch ) {
                                // The registration count read at tap time is passed as the last
                                // argument, so with three entries the new one gets 3.
                                RegisteredIndexesModel.save4Batch( data.indexesType, registeredIndexesEntityList.size() );
                            } else {
                                // Looks up the DaysIndexesEntity for the current tab and area code
                                // so that the new RegisteredIndexesEntity is tied to it.
                                DaysIndexesEntity daysIndexesEntity = DaysIndexesModel.find( mForecastTabType, mJiscode );
                                RegisteredIndexesModel.save( new RegisteredIndexesEntity( daysIndexesEntity, data.indexesType, registeredIndexesEntityList.size() ) );
                            }

                            // Marking the row after saving keeps the check marks in step with the
                            // database until the next onResume rebuilds them.
                            adapter.addCheck( data );
                            adapter.notifyDataSetChanged();
                        } );
                        alertDialog.setNegativeButton( "いいえ", ( di, i ) -> {
                        } );
                        alertDialog.show();
                    }
                }
            }
        } );
    }

    /**
     * OnStart
     */
    @Override
    public void onStart(){
        super.onStart();
        // Lifecycle events are passed on to the view model, which was created in onCreate.
        viewModel.onStart();
    }

    /**
     * OnPause
     */
    @Override
    protected void onPause(){
        super.onPause();
    }

    /**
     * OnStop
     */
    @Override
    protected void onStop(){
        super.onStop();
        // Stops the view model after the framework's own onStop.
        viewModel.onStop();
    }

    /**
     * onDestroy
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The view model is only created in onCreate, so the null check guards the destroy call.
        if( null != viewModel ){
            viewModel.onDestroy();
        }
    }

    /**
     * onCreate
     */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setupViewModel();
        setupReturnButton();
        setupTabInfo();
        setupListView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The view model receives the intent that started this activity.
        viewModel.onResume( getIntent() );

        // The instanceof test is false when no adapter is set, and in that case the check marks
        // are left alone.
        if( binding.indexesListview.getAdapter() instanceof IndexesSelectionListViewAdapter ) {
            IndexesSelectionListViewAdapter adapter = (IndexesSelectionListViewAdapter)binding.indexesListview.getAdapter();

            List<RegisteredIndexesEntity> registeredIndexesEntities;
            if( mIsBatch ) {
                registeredIndexesEntities = DaysIndexesModel.findRegisteredIndexes( DaysIndexesEntity.ForecastTabType.CURRENT_LOCATION, 0 );
            } else {
                registeredIndexesEntities = DaysIndexesModel.findRegisteredIndexes( mForecastTabType, mJiscode );
            }
            // A null result is reported through sendGAException, with the mode values as
            // parameters, and then treated as an empty list, so all check marks are cleared.
            if( registeredIndexesEntities == null ) {
                Map<String, String> paramMap = new HashMap<>();
                if( mIsBatch ) {
                    paramMap.put( "mIsBatch", "" + mIsBatch );
                } else {
                    paramMap.put( "mForecastTabType", "" + mForecastTabType );
                    paramMap.put( "mJiscode", "" + mJiscode );
                }
                MyApplication.getInstance().sendGAException( new NullPointerException(), true, paramMap );
                registeredIndexesEntities = new ArrayList<>();
            }
            // Converts each registered type to a BindData labelled with
            // getLabel4SelectionActivity, the same label used for the rows, so the names match the
            // check map keys.
            List<BindData> l = Observable.from( registeredIndexesEntities ).map( o -> ( (RegisteredIndexesEntity)o ).getIndexesType() ).map( o -> {
                IndexesType indexesType = (IndexesType)o;
                return new BindData( indexesType.getLabel4SelectionActivity(), eItemStyle.CheckBoxItem, indexesType );
            } ).toList().toBlocking().single();

            // Clearing and re-adding rebuilds the check state from the database on each resume, so
            // registrations changed elsewhere show correctly.
            adapter.removeCheckAll();
            adapter.addCheckList( l );
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * オプションメニュー選択時の処理
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item ){
        switch( item.getItemId() ){
            // The up button in the action bar closes the screen without setting a result.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //*****************************************************************************
    // ListView用独自クラス定義
    //*****************************************************************************

    class IndexesSelectionListViewAdapter extends ArrayAdapter<BindData> {
        /**
         * Every row style is inflated from this one layout and only the visibility of its views
         * differs.
         */
        private final int       layoutId  = R.layout.listview_item_indexes_selection;
        private       Context   context         = null;
        private       LayoutInflater inflater      = null;
        /**
         * Maps display name to BindData for checked rows; a row shows its check image only if its
         * name is a key, so rows with the same name share one state.
         */
        private       Map<String, BindData> checkMap = null;

        public IndexesSelectionListViewAdapter( Context contxt, List<BindData> objects, List<BindData> checkList ) {
            // Resource id 0 is passed because getView inflates and fills its own layout.
            super( contxt, 0, objects );
            context = contxt;
            inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            checkMap = new HashMap<>();
            if( checkList != null ) {
                addCheckList( checkList );
            }
        }

        public void addCheckList( List<BindData> bdList ) {
            if( bdList != null ) {
                for( BindData bd : bdList ) {
                    addCheck( bd );
                }
            }
        }

        public void addCheck( BindData bd ) {
            checkMap.put( bd.name, bd );
        }

        /**
         * Names that are not present are skipped, so removing an unchecked name has no effect.
         */
        public void removeCheckList( Set<String> nameSet ) {
            for( String name : nameSet ) {
                if( checkMap.containsKey( name ) ) {
                    checkMap.remove( name );
                }
            }
        }

        public void removeCheck( String name ) {
            if( checkMap.containsKey( name ) ) {
                checkMap.remove( name );
            }
        }

        public void removeCheckAll() {
            checkMap.clear();
        }

        /**
         * Reuses recycled rows through the ViewHolder stored as the view tag; each style builder
         * sets the background and the visibility of all four holder views, so a row recycled from
         * another style shows nothing left over.
         */
        @Override
        public View getView( int position, View convertView, ViewGroup parent ) {
            ViewHolder holder;

            if( convertView == null ) {
                convertView = inflater.inflate( layoutId, parent, false );

                holder = new ViewHolder();
                holder.iconImageView    = ( ImageView ) convertView.findViewById( R.id.icon_image );
                holder.titleTextView    = ( TextView )convertView.findViewById( R.id.title );
                holder.cautionTextView  = ( TextView )convertView.findViewById( R.id.note_of_caution );
                holder.checkImageView   = ( ImageView ) convertView.findViewById( R.id.check_image );

                convertView.setTag( holder );
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            boolean isEnable = isEnabled( position );
            BindData data = getItem( position );

            switch( isStyle( position ) ) {
                case LabelItem:
                    createLabelItem( isEnable, convertView, holder, data );
                    break;
                case CheckBoxItem:
                    createCheckBoxItem( isEnable, convertView, holder, data );
                    break;
                case NormalItem:
                    createNormalItem( isEnable, convertView, holder, data );
                    break;
            }

            return convertView;
        }

        /**
         * Draws an item row with its icon, title and an optional note; only pollen and
         * particulate_matter show the caution note.
         */
        private void createCheckBoxItem( boolean isEnable, View convertView, ViewHolder holder, BindData data ) {
            convertView.setBackgroundResource( 0 );

            if( data.getIndexesType() == IndexesType.pollen ) {
                holder.cautionTextView.setText( "※最寄りの観測点の情報" );
                holder.cautionTextView.setVisibility( View.VISIBLE );
            } else if( data.getIndexesType() == IndexesType.particulate_matter ) {
                holder.cautionTextView.setText( "※近隣市区町村を含む広いエリアの情報" );
                holder.cautionTextView.setVisibility( View.VISIBLE );
            } else {
                holder.cautionTextView.setVisibility( View.GONE );
            }

            holder.iconImageView.setVisibility( View.VISIBLE );
            holder.iconImageView.setImageResource( convIndexesTypeToIconResId( data.indexesType ) );
            holder.titleTextView.setVisibility( View.VISIBLE );
            holder.titleTextView.setText( data.name );
            holder.titleTextView.setTextSize( TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize( R.dimen.medium_text ) );

            // The check image stays in the layout in both states, INVISIBLE rather than GONE, so
            // checking a row does not shift its layout.
            holder.checkImageView.setImageResource( R.drawable.img_check );
            boolean checkFlag = checkMap.containsKey( data.name );

            if( checkFlag ) {
                holder.checkImageView.setVisibility( View.VISIBLE );
            } else {
                holder.checkImageView.setVisibility( View.INVISIBLE );
            }
        }

        /**
         * Same as a check row, except that the check image is GONE and the check map is not
         * consulted.
         */
        private void createNormalItem( boolean isEnable, View convertView, ViewHolder holder, BindData data ) {
            convertView.setBackgroundResource( 0 );

            if( data.getIndexesType() == IndexesType.pollen ) {
                holder.cautionTextView.setText( "※最寄りの観測点の情報" );
                holder.cautionTextView.setVisibility( View.VISIBLE );
            } else if( data.getIndexesType() == IndexesType.particulate_matter ) {
                holder.cautionTextView.setText( "※近隣市区町村を含む広いエリアの情報" );
                holder.cautionTextView.setVisibility( View.VISIBLE );
            } else {
                holder.cautionTextView.setVisibility( View.GONE );
            }

            holder.iconImageView.setVisibility( View.VISIBLE );
            holder.iconImageView.setImageResource( convIndexesTypeToIconResId( data.indexesType ) );
            holder.titleTextView.setVisibility( View.VISIBLE );
            holder.titleTextView.setText( data.name );
            holder.titleTextView.setTextSize( TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize( R.dimen.medium_text ) );

            holder.checkImageView.setVisibility( View.GONE );
        }

        /**
         * Header row: gray background, smaller title text, with the icon, note and check image all
         * hidden.
         */
        private void createLabelItem( boolean isEnable, View convertView, ViewHolder holder, BindData data ) {
            convertView.setBackgroundColor( Color.LTGRAY );

            holder.titleTextView.setVisibility( View.VISIBLE );
            holder.titleTextView.setText( data.name );
            holder.titleTextView.setTextSize( TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize( R.dimen.small_text ) );

            holder.iconImageView.setVisibility( View.GONE );
            holder.cautionTextView.setVisibility( View.GONE );
            holder.checkImageView.setVisibility( View.GONE );
        }

        /**
         * Maps each type to its icon resource with the _5 suffix; a type not listed in the switch
         * returns 0.
         */
        private int convIndexesTypeToIconResId( IndexesType indexesType ) {
            int iconResId = 0;

            switch( indexesType ) {
                case starry_sky:
                    iconResId = R.mipmap.indexes_starry_sky_5;
                    break;
                case ice_cream:
                    iconResId = R.mipmap.indexes_ice_cream_5;
                    break;
                case pollen:
                    iconResId = R.mipmap.indexes_pollen_5;
                    break;
                case quilt:
                    iconResId = R.mipmap.indexes_quilt_5;
                    break;
                case frost:
                    iconResId = R.mipmap.indexes_frost_5;
                    break;
                case leisure:
                    iconResId = R.mipmap.indexes_leisure_5;
                    break;
                case beer:
                    iconResId = R.mipmap.indexes_beer_5;
                    break;
                case cough:
                    iconResId = R.mipmap.indexes_cough_5;
                    break;
                case carwashing:
                    iconResId = R.mipmap.indexes_carwashing_5;
                    break;
                case sweat:
                    iconResId = R.mipmap.indexes_sweat_5;
                    break;
                case odekake:
                    iconResId = R.mipmap.indexes_odekake_5;
                    break;
                case cloth_dried:
                    iconResId = R.mipmap.indexes_cloth_dried_5;
                    break;
                case umbrella:
                    iconResId = R.mipmap.indexes_umbrella_5;
                    break;
                case particulate_matter:
                    iconResId = R.mipmap.indexes_particulate_matter_5;
                    break;
                case disinfect:
                    iconResId = R.mipmap.indexes_disinfect_5;
                    break;
                case dress:
                    iconResId = R.mipmap.indexes_dress_5;
                    break;
                case discomfort:
                    iconResId = R.mipmap.indexes_discomfort_5;
                    break;
                case throat_lozenge:
                    iconResId = R.mipmap.indexes_throat_lozenge_5;
                    break;
                case freezing_water:
                    iconResId = R.mipmap.indexes_freezing_water_5;
                    break;
                case skin_dried:
                    iconResId = R.mipmap.indexes_skin_dried_5;
                    break;
                case hot_pot:
                    iconResId = R.mipmap.indexes_hot_pot_5;
                    break;
                case reibo:
                    iconResId = R.mipmap.indexes_reibo_5;
                    break;
                case danbo:
                    iconResId = R.mipmap.indexes_danbo_5;
                    break;
                case heatstroke:
                    iconResId = R.mipmap.indexes_heatstroke_5;
                    break;
                case self_temp:
                    iconResId = R.mipmap.indexes_self_temp_5;
                    break;
                case uv_index_ranking:
                    iconResId = R.mipmap.indexes_uv_index_ranking_5;
                    break;
            }

            return iconResId;
        }

        /**
         * Returns the style of the row at the position; getView switches on it.
         */
        public eItemStyle isStyle( int position ) {
            return getItem( position ).itemStyle;
        }

        @Override
        public boolean isEnabled( int position ){
            eItemStyle status = getItem( position ).itemStyle;
            boolean bRtn = true;
            switch( status ) {
                case LabelItem:
                    bRtn = false;
                    break;
            }
            return bRtn;
        }
    }

    /**
     * Caches the four child views of a row so that recycled rows skip findViewById.
     */
    class ViewHolder {
        ImageView iconImageView;
        TextView titleTextView;
        ImageView checkImageView;
        TextView cautionTextView;
    }

    /**
     * Row kinds for the adapter: LabelItem is a season header, CheckBoxItem an item that can be
     * checked, NormalItem an item with no check image.
     */
    enum eItemStyle {
        LabelItem,
        CheckBoxItem,
        NormalItem
    }

    /**
     * Row data for the adapter; name is both the displayed text and the key in the check map.
     */
    class BindData {
        private IndexesType indexesType = null;
        String      name;
        eItemStyle itemStyle;

        /**
         * Header constructor; it leaves indexesType null, so the type comparisons in the row
         * builders find no match for headers.
         */
        public BindData( String sectionName, eItemStyle itemStyle ) {
            this.name = sectionName;
            this.itemStyle = itemStyle;
        }

        public BindData ( String name, eItemStyle itemStyle, IndexesType indexesType ) {
            this.name = name;
            this.itemStyle = itemStyle;
            this.indexesType = indexesType;
        }

        public String getName() {
            return name;
        }

        public eItemStyle getItemStyle() {
            return itemStyle;
        }

        public IndexesType getIndexesType() {
            return indexesType;
        }
    }
}
