/*
 * Builds a sectioned menu of weather topics and, on a tap, starts WebActivity or WebActivity4Radar
 * with a title and an address. onCreate first runs init to inflate the layout and find the list
 * view. It then fills a list of ListViewData rows in display order, where LabelItem rows act as
 * section headers and NextPageItem rows carry an icon, and hands that list to ListViewAdapter. The
 * adapter's isEnabled makes header rows unselectable, and getView picks a drawing method by row
 * style, resetting background, height, text size and image visibility because row views are
 * recycled. The click listener reads the tapped row back from the adapter and matches its display
 * text against the same string resources to choose the destination.
 */
package jwa.or.jp.valnoria.main.settings;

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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.WebActivity;
import jwa.or.jp.valnoria.WebActivity4Radar;
import jwa.or.jp.valnoria.databinding.ListviewItemWeatherInfoListBinding;
import jwa.or.jp.valnoria.util.Utils;

/**
 * The screen's state is the list view and its adapter. Both are set during onCreate and read by
 * the click listener, so taps can only be handled after onCreate has finished.
 */
public class WeatherInfoListActivity extends AppCompatActivity  {
    /**
     * Found in init and null until then. Anything that touches it must run after init has called
     * setContentView.
     */
    ListView lv;
    /**
     * Set in onCreate. The click listener turns a tapped position back into its ListViewData
     * through this adapter, so it must be the same adapter that was given to lv.
     */
    ListViewAdapter adapter;

    /**
     * Inflates the layout, looks up the list view, then turns on the action bar's up arrow.
     * onCreate calls it before building the list because the end of onCreate needs lv to be
     * non-null.
     */
    private void init() {
        // リソースIDからレイアウトを取得
        setContentView( R.layout.activity_menu_lite_sitemap );

        // findViewById works only after setContentView has run. If the id were missing from the
        // inflated layout, lv would be null and setAdapter in onCreate would throw a
        // NullPointerException.
        lv = (ListView) findViewById(R.id.menu_lite_sitemap_listview);

        // getSupportActionBar returns null when the theme provides no action bar, which is why the
        // up arrow is enabled only inside the null check.
        ActionBar actionBar = getSupportActionBar();
        if ( null != actionBar ) {
            // The arrow enabled here reports its taps to onOptionsItemSelected under the id
            // android.R.id.home.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Must come before the list is built, since lv is used at the end of this method.
        this.init();

        // リストデータ
        List<ListViewData> bindDataList = new ArrayList<>();

        // Rows are added in on-screen order. Each section starts with a LabelItem made by the
        // two-argument constructor, so it gets the transparent placeholder image, and is followed
        // by NextPageItem rows that each have their own icon. getText(...).toString() turns the
        // resource CharSequence into a plain String so the click listener can compare names with
        // equals.
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast ).toString(), ListViewData.eItemStyle.LabelItem ));
        // Every NextPageItem row needs a branch in createItemClickListener that tests the same
        // string resource, because taps are routed by this text. A row without such a branch still
        // shows an arrow but does nothing when tapped.
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_forecast ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_1_1 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_world ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_1_2 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_forecaster ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_1_3 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_10days ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_1_4 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_long ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_1_5 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_movement_of_clouds ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_1_6 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_gouu_radar ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_1_7 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_pm2_5 ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_1_8 ));

        // Start of the second section. Header rows are reported disabled by the adapter, so taps
        // on them never reach the click listener.
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_live ).toString(), ListViewData.eItemStyle.LabelItem ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_live_movement_of_clouds ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_2_1 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_live_amedas ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_2_2 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_live_forecast ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_2_3 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_live_forecast_old ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_2_4 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_disaster_info ).toString(), ListViewData.eItemStyle.LabelItem ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_disaster_info_warn ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_3_1 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_disaster_info_earthquake ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_3_2 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_disaster_info_tsunami ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_3_3 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_disaster_info_volcano ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_3_4 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_disaster_info_typhoon ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_3_5 ));

        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_weather_map ).toString(), ListViewData.eItemStyle.LabelItem ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_weather_map_weather_map ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_4_1 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_weather_map_weather_satellite ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_4_2 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_weather_map_world_satellite ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_4_3 ));

        // The rows in this section draw their icons from a different family of drawables. The
        // adapter treats every left image the same way, as a plain drawable resource id.
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes ).toString(), ListViewData.eItemStyle.LabelItem ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_laundry ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.tenkimenu_5_t_1 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_clothes ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.tenkimenu_5_t_2 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_outing ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.tenkimenu_5_t_3 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_starry_sky ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.tenkimenu_5_t_4 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_umbrella ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.tenkimenu_5_t_5 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_ultraviolet ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.tenkimenu_5_t_6 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_sensory ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.tenkimenu_5_t_7 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_car_wash ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.tenkimenu_5_t_8 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_leisure ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.tenkimenu_5_t_9 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_throat_lozenge ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.tenkimenu_5_t_10 ));

        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure ).toString(), ListViewData.eItemStyle.LabelItem ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_mountain ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_6_1 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_sea ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_6_2 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_airport ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_6_4 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_baseball ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_6_5 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_soccer ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_6_6 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_golf ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_6_7 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_camp ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_6_8 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_racing ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_6_9 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_fishing ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_6_10 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_theme_park ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_6_11 ));

        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_season ).toString(), ListViewData.eItemStyle.LabelItem ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_season_pollen ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_7_1 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_season_sakura ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_7_2 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_season_heatstroke ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_7_3 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_season_autumn_leaves ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_7_4 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_season_ski ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_7_5 ));

        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_labo ).toString(), ListViewData.eItemStyle.LabelItem ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_labo_supple ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_8_1 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_labo_dic ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_8_2 ));
        bindDataList.add( new ListViewData( getResources().getText( R.string.menu_activity_main_lite_sitemap_labo_labo ).toString(), ListViewData.eItemStyle.NextPageItem, R.drawable.icon_submenu_8_3 ));

        // リストビューの表示
        adapter = new ListViewAdapter( getApplicationContext(), bindDataList, null );
        // The adapter gets the application context and a null check list, so its checkMap starts
        // empty. Only CheckBoxItem rows consult that map, and this list has none.
        lv.setAdapter( adapter );
        // Attached after the adapter, so every position the listener receives indexes bindDataList
        // through adapter.getItem.
        lv.setOnItemClickListener(createItemClickListener());
    }

    /**
     * Handles only the up arrow enabled in init. Any other menu item falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        switch ( item.getItemId() ) {
            // The up arrow's id. finish ends this activity, so the screen below it on the back
            // stack shows again.
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                finish();
                // Returning true marks the event as consumed, so the superclass does not handle it
                // as well.
                return true;
        }

        // Reached for every id other than home, which leaves default menu handling unchanged.
        return super.onOptionsItemSelected( item );
    }

    /**
     * Builds the tap handler. It compares the tapped row's display text with each string resource
     * in turn and takes the first branch that matches. That branch starts an activity with two
     * extras: "title", holding the row text, and "permalink", holding the address for that topic.
     * Text that matches no branch leaves the tap without any effect.
     */
    private AdapterView.OnItemClickListener createItemClickListener() {
        // The anonymous listener is an inner class of the activity, so getResources, startActivity
        // and adapter all refer to this activity's members.
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the ListView. With no header views added, it equals the
                // index into the adapter's list, so getItem returns the row that was drawn at that
                // spot.
                ListViewData bdItem = adapter.getItem(position);

                Intent intent = null;
                // WebActivity is the default target. Only the branch for the gouu_radar string
                // replaces this intent with one for WebActivity4Radar.
                intent = new Intent( getApplicationContext(), WebActivity.class );
                // Branches are tested from top to bottom, and each one reads its string resource
                // again. If two rows had equal text, both would open the destination of the first
                // matching branch, so order matters only for duplicates.
                if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_forecast ).toString() )) {
                    // The row text is passed as the title, so the next screen receives exactly the
                    // wording the user tapped.
                    intent.putExtra( "title", bdItem.getName() );
                    // Each branch fills both extras before calling startActivity. The receiving
                    // activity gets the address as a String under "permalink".
                    intent.putExtra( "permalink", "https://static.tenki.jp/amp/" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_world ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/world/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_forecaster ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/forecaster/diary/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_10days ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/week/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_long ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/long/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_movement_of_clouds ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/radar/rainmesh.html?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_gouu_radar ).toString() )) {
                    // This branch alone builds a new Intent for WebActivity4Radar, replacing the
                    // WebActivity intent created above. It still sends the same two extras.
                    intent = new Intent( getApplicationContext(), WebActivity4Radar.class );
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/map/android_app" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_forecast_pm2_5 ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/particulate_matter/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_live_movement_of_clouds ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/radar/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_live_amedas ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/amedas/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_live_forecast ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/live/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_live_forecast_old ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/past/" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_disaster_info_warn ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/eltavik/warn/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_disaster_info_earthquake ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/eltavik/earthquake/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_disaster_info_tsunami ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/eltavik/tsunami/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_disaster_info_volcano ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/eltavik/volcano/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_disaster_info_typhoon ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/eltavik/typhoon/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_weather_map_weather_map ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/guide/chart/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_weather_map_weather_satellite ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/satellite/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_weather_map_world_satellite ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/satellite/world/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_laundry ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/cloth_dried/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_clothes ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/dress/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_outing ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/odekake/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_starry_sky ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/starry_sky/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_umbrella ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/umbrella/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_ultraviolet ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/uv_index_ranking/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_sensory ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/self_temp/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_car_wash ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/carwashing/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_leisure ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/leisure/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_indexes_throat_lozenge ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/throat_lozenge/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( "不快" ) ) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/discomfort/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( "汗かき" ) ) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/sweat/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( "冷房" ) ) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/reibo/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( "アイス" ) ) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/ice_cream/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( "ビール" ) ) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/beer/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( "除菌" ) ) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/indexes/disinfect/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_mountain ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/mountain/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_sea ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/wave/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_airport ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/leisure/airport/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_baseball ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/leisure/baseball/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_soccer ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/leisure/soccer/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_golf ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/leisure/golf/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_camp ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/leisure/camp/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_racing ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/leisure/horse/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( "釣り" ) ) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/leisure/fishing/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_leisure_theme_park ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "https://tenki.jp/lite/leisure/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_season_pollen ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "https://tenki.jp/lite/pollen/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_season_sakura ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/sakura/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_season_heatstroke ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/heatstroke/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_season_autumn_leaves ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/kouyou/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_season_ski ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/season/ski/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_labo_labo ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/labo/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_labo_supple ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/suppl/?is_from_iphone_app=1" );
                    startActivity( intent );
                } else if ( bdItem.getName().equals( getResources().getText( R.string.menu_activity_main_lite_sitemap_labo_dic ).toString() )) {
                    intent.putExtra( "title", bdItem.getName() );
                    intent.putExtra( "permalink", "http://www.tenki.jp/lite/dic/?is_from_iphone_app=1" );
                    startActivity( intent );
                }


            }
        };
    }

    /**
     * The row model holds the display text, the drawing style and the resource id of the left
     * icon. The adapter reads the fields directly, while the click listener uses getName.
     */
    private static class ListViewData {
        // ボタンに表示する文字列
        String name;
        // ボタンの表示スタイル
        eItemStyle itemStyle;
        // 左に表示される画像のリソースID
        int leftImageId;

        /** 表示スタイル列挙 */
        enum eItemStyle{
            /**
             * Section header. createLabelItem draws it gray and shorter, and isEnabled reports it
             * disabled, so it cannot be tapped.
             */
            LabelItem,
            /**
             * Row with a check image on the right, visible when a checkMap key matches the row
             * name. No row in onCreate's list uses this style.
             */
            CheckBoxItem,
            /**
             * Plain row with a left icon and a title. Its right image is removed with GONE.
             */
            NormalItem,
            /**
             * Row with a left icon and a right arrow. It is the only enabled style used in
             * onCreate's list.
             */
            NextPageItem
            ,
        };

        /**
         * Used for header rows. The left image is set to a transparent drawable, so leftImageId
         * always holds a drawable id even when no icon is meant to show.
         */
        public ListViewData(String sectionName, eItemStyle itemStyle){
            name = sectionName;
            this.itemStyle = itemStyle;
            leftImageId = R.drawable.transparency;
        }

        /**
         * Used for rows with an icon. leftImageId must be a drawable resource, because the adapter
         * passes it to setImageResource.
         */
        public ListViewData(String sectionName, eItemStyle itemStyle, int leftImageId ){
            name = sectionName;
            this.itemStyle = itemStyle;
            this.leftImageId = leftImageId;
        }

        public String getName() {
            return name;
        }
        public eItemStyle getItemStyle() {
            return itemStyle;
        }
        public int getLeftImageId() {
            return leftImageId;
        }
    }

    /**
     * ArrayAdapter that draws each row from one data-bound layout according to its style. It also
     * keeps a name-keyed map of checked rows, which is read only when drawing CheckBoxItem rows.
     * Being an inner class lets createCheckBoxItem reach the activity's resources.
     */
    private class ListViewAdapter extends ArrayAdapter<ListViewData> {

        /**
         * The context given at construction. It supplies the inflater and the text-size dimensions
         * for most row styles.
         */
        private Context context = null;
        /**
         * Checked rows keyed by name. It is never null after construction, and adding a row whose
         * name is already a key replaces the earlier entry.
         */
        private Map<String,ListViewData> checkMap = null;
        /**
         * Fetched once in the constructor and reused for every row that has to be inflated.
         */
        private LayoutInflater inflater        ;
        /**
         * The same layout serves every style. That is why each create method must set every view
         * state it relies on, instead of trusting what a recycled view already shows.
         */
        private int layoutId;

        public ListViewAdapter(Context contxt, List<ListViewData> objects, List<ListViewData> checkList) {
            // Resource id 0 is passed because getView is overridden and inflates its own layout,
            // so ArrayAdapter's default view creation is never used. objects becomes the backing
            // list behind getItem and getCount.
            super(contxt, 0, objects);

            this.context = contxt;
            this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            layoutId = R.layout.listview_item_weather_info_list;
            this.checkMap = new HashMap<>();
            // A null list leaves checkMap empty. onCreate passes null here.
            if ( null != checkList) {
                this.addCheckList(checkList);
            }
        }

        /**
         * Adds each row of bdList to checkMap and ignores a null list. Nothing is redrawn here, so
         * notifyDataSetChanged is needed before new check marks appear on screen.
         */
        public void addCheckList(List<ListViewData> bdList) {
            if ( null != bdList ) {
                for (ListViewData bd : bdList) {
                    this.addCheck(bd);
                }
            }
        }
        /**
         * Keys the entry by bd.name. bd must not be null, or reading its name throws.
         */
        public void addCheck(ListViewData bd) {
            checkMap.put(bd.name, bd);
        }
        /**
         * Removes every name in nameSet that is present and skips the rest. nameSet itself must
         * not be null, because the loop iterates it directly.
         */
        public void removeCheckList(Set<String> nameSet) {
            for ( String name : nameSet ) {
                if ( checkMap.containsKey( name )) {
                    checkMap.remove(name);
                }
            }
        }
        /**
         * Removes a single name if it is present. A name that is absent leaves the map unchanged.
         */
        public void removeCheck( String name ) {
            if ( checkMap.containsKey( name )) {
                checkMap.remove(name);
            }
        }
        /**
         * Empties checkMap, so no CheckBoxItem row shows its check image on the next redraw.
         */
        public void removeCheckAll() {
            checkMap.clear();
        }

        /**
         * Gets a binding for the row view, either new or recycled. The style-specific method then
         * overwrites background, height, text and image state, and getView returns the binding's
         * root. A recycled view can come back under any style, so each create method must undo
         * what another style changed. For example, a view last drawn as a header, with a gray
         * background and height Utils.convertDpToPixel(30), must get height
         * Utils.convertDpToPixel(40) and a cleared background when it shows a NextPageItem.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListviewItemWeatherInfoListBinding listItemBinding = null;

            if (convertView == null) {
                // Inflated with the parent for layout parameters but not attached, because
                // ListView adds the view itself. The layout params produced here are the ones the
                // create methods edit to set the row height.
                listItemBinding = DataBindingUtil.inflate( this.inflater, layoutId, parent, false );
            } else {
				// getBinding finds a binding here because every view this adapter returns is the
				// root of a binding made by the inflate branch.
				listItemBinding = DataBindingUtil.getBinding( convertView );
            }

            // Uses the same rule the ListView applies to taps: false only for LabelItem rows.
            boolean isEnable = this.isEnabled(position);
            ListViewData data = this.getItem(position);

            // isStyle reads the same row as getItem above. The switch then chooses which drawing
            // method styles it.
            ListViewData.eItemStyle itemStyle = this.isStyle( position );
            switch ( itemStyle ) {
                case LabelItem:
                    this.createLabelItem( isEnable, listItemBinding, data );
                    break;

                case CheckBoxItem:
                    this.createCheckBoxItem( isEnable, listItemBinding, data );
                    break;

                case NormalItem:
                    this.createNormalItem( isEnable, listItemBinding, data );
                    break;

                case NextPageItem:
                    this.createNextPageItem( isEnable, listItemBinding, data );
                    break;

                // All four eItemStyle values have a case above. If this branch were ever reached,
                // the view would stay as it was last drawn.
                default:
                    break;

            }

			// This root is the view ListView later hands back as convertView, which is how
			// getBinding finds its binding again.
			return listItemBinding.getRoot();
        }

        /**
         * Draws a checkable row with standard height and background, a medium title and the check
         * image on the right. The check is shown when any checkMap key ends with the row name.
         * Because the test is endsWith, a key "AB" marks a row named "B" as checked, and a key
         * equal to the name always matches.
         */
        private void createCheckBoxItem( boolean isEnable, ListviewItemWeatherInfoListBinding listItemBinding, ListViewData data ) {
            listItemBinding.getRoot().setBackgroundResource(0); // 背景元に戻す
            // The height is written into the existing layout params. Without this, a recycled
            // header row would keep its smaller height.
            listItemBinding.getRoot().getLayoutParams().height = Utils.convertDpToPixel(40); // 高さ元に戻す

            listItemBinding.titleTextView.setVisibility(View.VISIBLE);
			listItemBinding.titleTextView.setText(data.name);
            // getDimensionPixelSize already resolves the dimension to whole pixels, so the size is
            // passed in pixel units to avoid scaling it a second time.
            listItemBinding.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, WeatherInfoListActivity.this.getResources().getDimensionPixelSize(R.dimen.medium_text));

            // The image is set on every draw, because a recycled NextPageItem view holds the arrow
            // drawable in this same view.
            listItemBinding.rightImageView.setImageResource(R.drawable.img_check);

            // Scans every key for each row drawn, because a suffix match cannot use a direct map
            // lookup.
            boolean checkFlag = false;
            for ( Map.Entry<String,ListViewData> e : checkMap.entrySet() ) {
                if ( e.getKey().endsWith( data.name )) {
                    checkFlag = true;
                    break;
                }
            }
            // INVISIBLE, rather than GONE, keeps the image's space in the layout whether the row
            // is checked or not.
            if ( checkFlag ) {
				listItemBinding.rightImageView.setVisibility(View.VISIBLE);
            } else {
				listItemBinding.rightImageView.setVisibility(View.INVISIBLE);
            }

        }

        /**
         * Draws a plain row with standard height and background, the left icon from leftImageId
         * and a medium title. The right image is removed with GONE, so it takes no space.
         */
        private void createNormalItem( boolean isEnable, ListviewItemWeatherInfoListBinding listItemBinding, ListViewData data ) {
            listItemBinding.getRoot().setBackgroundResource(0); // 背景元に戻す
            listItemBinding.getRoot().getLayoutParams().height = Utils.convertDpToPixel(40); // 高さ元に戻す

            // Set back to VISIBLE because a recycled header row hides the left image with GONE.
            listItemBinding.leftImageView.setVisibility(View.VISIBLE);
			listItemBinding.leftImageView.setImageResource( data.leftImageId );

			listItemBinding.titleTextView.setVisibility(View.VISIBLE);
			listItemBinding.titleTextView.setText(data.name);
            // Uses the adapter's context for the dimension, unlike the check-box row, which asks
            // the activity. Both resolve the same resource.
            listItemBinding.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.medium_text));

			listItemBinding.rightImageView.setVisibility(View.GONE);
        }

        /**
         * Draws a section header with a gray background, a shorter height, a small title, no left
         * icon and an invisible right image. isEnable is not consulted, since isEnabled is always
         * false for this style.
         */
        private void createLabelItem( boolean isEnable, ListviewItemWeatherInfoListBinding listItemBinding, ListViewData data ) {
            // setBackgroundColor replaces the background drawable. That is why every other style
            // calls setBackgroundResource(0) to clear it again.
            listItemBinding.getRoot().setBackgroundColor(Color.LTGRAY); // 背景（色つける）
            listItemBinding.getRoot().getLayoutParams().height = Utils.convertDpToPixel(30); // 高さ（小さく設定）

            // GONE hides the icon and also frees its space in the layout.
            listItemBinding.leftImageView.setVisibility(View.GONE);

            listItemBinding.titleTextView.setVisibility(View.VISIBLE);
            listItemBinding.titleTextView.setText(data.name);
            listItemBinding.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.small_text));

            // INVISIBLE hides whatever drawable a recycled row left in the right image, while
            // keeping that image's space.
            listItemBinding.rightImageView.setVisibility(View.INVISIBLE);
        }

        /**
         * Draws a row that leads to another screen, with a left icon, a title and an arrow on the
         * right. Text size, background and arrow visibility depend on isEnable.
         */
        private void createNextPageItem( boolean isEnable, ListviewItemWeatherInfoListBinding listItemBinding, ListViewData data ) {
            listItemBinding.getRoot().setBackgroundResource(0); // 背景元に戻す
            listItemBinding.getRoot().getLayoutParams().height = Utils.convertDpToPixel(40); // 高さ元に戻す

            listItemBinding.leftImageView.setVisibility(View.VISIBLE);
			listItemBinding.leftImageView.setImageResource( data.leftImageId );

			listItemBinding.titleTextView.setVisibility(View.VISIBLE);
			listItemBinding.titleTextView.setText(data.name);

			// The arrow drawable is set every time because a recycled check-box row may still hold
			// the check image here.
			listItemBinding.rightImageView.setImageResource(R.drawable.list_cell_right_arrow);

            // Both branches set the background, text size and arrow visibility, so a recycled view
            // never keeps the other branch's state.
            if ( isEnable ) {
                // 有効
                listItemBinding.getRoot().setBackgroundResource(0); // 背景元に戻す
                // 幅など元に戻す
                listItemBinding.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.medium_text));
                // 画像表示
                listItemBinding.rightImageView.setVisibility(View.VISIBLE);
            } else {
                // 無効
                listItemBinding.getRoot().setBackgroundColor(Color.LTGRAY); // 背景（グレーにする）
                // 幅など小さくする（仮）
                listItemBinding.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.small_text) );
                // 画像非表示
                listItemBinding.rightImageView.setVisibility(View.GONE);
            }

        }

        /**
         * Returns the style of the row at position. position must be below getCount, or getItem
         * throws IndexOutOfBoundsException from the backing list.
         */
        public ListViewData.eItemStyle isStyle( int position ) {
            ListViewData data = this.getItem(position);

            return data.itemStyle;
        }

        /**
         * ListView asks this before delivering a tap, so returning false for LabelItem makes
         * headers inert. getView passes the same answer to the create methods, and every other
         * style counts as enabled.
         */
        @Override
        public boolean isEnabled( int position ) {
            ListViewData.eItemStyle style = this.getItem(position).itemStyle;

            // Starts as enabled. Only the LabelItem case turns it off.
            boolean bRtn = true;

            switch (style) {
                case LabelItem:
                    bRtn = false;
                    break;

                default:
                    break;
            }
            return bRtn;
        }
    }

}
