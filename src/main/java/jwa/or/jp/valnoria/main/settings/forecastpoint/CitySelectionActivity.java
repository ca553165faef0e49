/*
 * Lets the user register or unregister forecast points for one prefecture from a list built from
 * map assets, with points already stored by RegisteredCityModel shown as checked entries. onCreate
 * reads the prefecture id and name from the launching intent, sets a default OK result, builds the
 * adapter, and wires the click and scroll listeners. A click first compares the stored count with
 * the forecast_entries_limit resource. At or above the limit, a dialog sends the caller back to
 * the forecast menu. Below it, a confirmation dialog deletes an existing registration or saves a
 * new one, and both paths clear DataModelContentCache. A floating header shows the section of the
 * first visible row.
 */
package jwa.or.jp.valnoria.main.settings.forecastpoint;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.BindData;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.CustomListViewAdapter;
import jwa.or.jp.valnoria.data.database.entity.RegisteredCityEntity;
import jwa.or.jp.valnoria.data.database.model.DataModelContentCache;
import jwa.or.jp.valnoria.data.database.model.RegisteredCityModel;
import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.mvvm.model.assets.map.MapAssetsManager;
import jwa.or.jp.valnoria.util.Utils;
import jwa.or.jp.valnoria.util.log.Logger;

public class CitySelectionActivity extends AppCompatActivity {

	/**
	 * Log tag for every Logger call, taken from the runtime class's simple name.
	 */
	private final String Tag = this.getClass().getSimpleName();
	/**
	 * Response code placed in the default result bundle under key.RESPONSE_CODE.
	 */
	private static final int CURRENT_PAGE_CODE = 9110;

	private ListView lv;
	private CustomListViewAdapter adapter;
	private TextView alwaysSectionHeader;

	/**
	 * Looks up the list and the floating header, styles the header, and requires a support action
	 * bar; without one it logs an error and finishes the activity.
	 */
	private void init() {

		lv = (ListView) this.findViewById(R.id.settings_forecast_point_listview);

		// セクション名を常に表示するヘッダー
		alwaysSectionHeader = (TextView) this.findViewById(R.id.settings_forecast_point_section_header_text_view);
		// Raises the header above its sibling views in the parent layout so it stays visible over
		// the list.
		alwaysSectionHeader.bringToFront();
		alwaysSectionHeader.setPadding(Utils.convertDpToPixel(10), 0, 0, 0);
		alwaysSectionHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX , (int) this.getResources().getDimensionPixelSize(R.dimen.small_text));
		alwaysSectionHeader.setBackgroundColor(Utils.getColorResource(R.color.listview_section_background_lite_gray));
		alwaysSectionHeader.setSingleLine(true);
		alwaysSectionHeader.setTextColor(Utils.getColorResource(R.color.primary_dark_material_dark));
		alwaysSectionHeader.setGravity(Gravity.CENTER_VERTICAL);
		// The header height comes from the dimension resource and is written into the header's
		// current layout params object.
		ViewGroup.LayoutParams lparam = alwaysSectionHeader.getLayoutParams();
		lparam.height = this.getResources().getDimensionPixelSize(R.dimen.activity_menu_listview_always_section_label_height);

		alwaysSectionHeader.setTranslationY(lv.getHeight());


		ActionBar actionBar = this.getSupportActionBar();

		if (actionBar == null) {
			Logger.e(Tag, "actionBarがNullです");
			this.finish();
		} else {
			// HOMEをUPモードする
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

		setContentView(R.layout.activity_menu_forecast_point);
		init();

		// A default result is set first, so Back, Up or an early finish all return RESULT_OK with
		// key.FROM and key.RESPONSE_CODE 9110, unless a limit dialog later replaces it.
		Intent data = new Intent();

		Bundle bundle = new Bundle();
		bundle.putString("key.FROM", "PrefSelectionActivity");
		bundle.putInt("key.RESPONSE_CODE", CURRENT_PAGE_CODE);

		data.putExtras(bundle);
		this.setResult(Activity.RESULT_OK, data);

		Intent intent = this.getIntent();
		Bundle extras = intent.getExtras();
		// getInt yields 0 when the key is absent, so a missing id and a missing name both fall
		// into the finish branch below.
		int mapPrefId = extras.getInt("mapPrefId");
		String mapPrefName = extras.getString("mapPrefName");

		if (mapPrefId == 0 || mapPrefName == null) {
			this.finish();
		}

		// The prefecture id is passed as a string, for example 13 becomes "13".
		List<BindData> listData = MapAssetsManager.getMapPrefPointEntryAssetsDataBindData(mapPrefId + "");
		List<BindData> listCheck = new ArrayList<>();
		List<RegisteredCityEntity> listDbData = null;

		RegisteredCityModel registeredCityModel = new RegisteredCityModel(getApplicationContext());
		listDbData = registeredCityModel.findAll();
		// Each stored registration, read from the whole table, becomes a checkbox entry; addCheck
		// and removeCheck below keep the adapter's check list in step with the database.
		for (RegisteredCityEntity defe : listDbData) {

			listCheck.add(new BindData(defe.getName(), BindData.eItemStyle.CheckBoxItem, new PointData(defe.getAmedascode(), defe.getAmedasname(), defe.getMapAreaId(), defe.getMapAreaName(), defe.getMapPrefId(), defe.getMapPrefName(), "", defe.getJiscode(), defe.getName())));

		}

		adapter = new CustomListViewAdapter(this, listData, listCheck);

		lv.setAdapter(adapter);

		// Row click handler; a new model is opened on every click and captured by the dialog
		// callbacks below.
		lv.setOnItemClickListener((parent, view, position, id) -> {

			BindData bdItem = adapter.getItem(position);

			try {
				RegisteredCityModel modelForecastEntry = new RegisteredCityModel(getApplicationContext());
				// The limit is tested before the registered test, so once the count reaches
				// forecast_entries_limit, any row click, including one on a registered point,
				// shows this dialog.
				if (modelForecastEntry.countAll() >= getResources().getInteger(R.integer.forecast_entries_limit)){

					// 登録箇所が上限に達している場合、ダイアログを表示し、メニューに戻る
					// 既に最大登録数に達しています。と表示する
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(CitySelectionActivity.this);
					alertDialog.setTitle("登録地点数が上限に達しています。");
					alertDialog.setMessage("最大登録数は" + Integer.toString(getResources().getInteger(R.integer.forecast_entries_limit)) + "件です。\n新規に登録する場合は、現在の登録地点の一部を削除してから登録して下さい。");
					alertDialog.setPositiveButton("OK", (dialog, which) -> {

						Intent data1 = new Intent();
						data1.putExtra("key.GOTO_ACTIVITY_MENU_FORECAST", true);
						// Result code 0 is the value of Activity.RESULT_CANCELED; the boolean
						// extra tells the caller to open the forecast menu.
						CitySelectionActivity.this.setResult(0, data1);
						CitySelectionActivity.this.finish();

					});
					alertDialog.show();

				} else {

					// まず、すでに登録されている場合の処理（削除操作）
					if (modelForecastEntry.isRegisterEntry(bdItem.getPointDataStore().getiJiscode())) {

						// 既に登録されています。削除しますか？ と表示する
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(CitySelectionActivity.this);
						StringBuilder sb = new StringBuilder();
						sb.append(bdItem.getPointDataStore().getsJisName()).append("はすでに登録されています。\n対象の地点から").append(bdItem.getPointDataStore().getsJisName()).append("を削除しますか？");
						alertDialog.setTitle("地点の確認");
						alertDialog.setMessage(sb.toString());
						alertDialog.setPositiveButton("はい", (dialog, which) -> {

							// Only positive JIS codes are looked up; when find returns null, the
							// database and the list are left unchanged.
							if (bdItem.getPointDataStore().getiJiscode() > 0) {
								// 削除操作を行う
								RegisteredCityEntity entityForecastEntry = modelForecastEntry.find(bdItem.getPointDataStore().getiJiscode());
								if (entityForecastEntry != null) {
									modelForecastEntry.delete(entityForecastEntry);
									// The check is removed by display name, matching the names
									// used when listCheck was built.
									adapter.removeCheck(bdItem.getName());
									adapter.notifyDataSetChanged();
								}
							}

							Utils.showToast(CitySelectionActivity.this,  bdItem.getName() + "を削除しました", Toast.LENGTH_SHORT);
						});
						alertDialog.setNegativeButton("いいえ", (dialog, which) -> {
							// 何もしない
						});
						alertDialog.show();
						// キャッシュクリア
						DataModelContentCache modelContentCache = DataModelContentCache.getInstance();
						modelContentCache.removeAllCache();

					} else {
						// 地点の登録処理を行う（DBにデータを保存する）
						AlertDialog.Builder alertDialog = new AlertDialog.Builder(CitySelectionActivity.this);
						alertDialog.setTitle("地点登録");

						StringBuilder sb = new StringBuilder();
						sb.append(bdItem.getPointDataStore().getsJisName()).append("を登録しますか。\n最寄りの観測点は").append(bdItem.getPointDataStore().getsAmedasName()).append("になります。");

						alertDialog.setMessage(sb.toString());
						alertDialog.setPositiveButton("はい", (dialog, which) -> {

							// データ登録
							MyApplication.getInstance().sendGAEvent("AndroidAPP", "UI", "地点登録");

							// The new point is placed after all existing ones; for example, a max
							// sort order of 3 gives the new row 4.
							int sortOrder = modelForecastEntry.maxSortOrder();
							RegisteredCityEntity entityForecastEntry = new RegisteredCityEntity(0, bdItem.getPointDataStore().getiJiscode(), bdItem.getName(), bdItem.getPointDataStore().getiAmedasCode(), bdItem.getPointDataStore().getsAmedasName(), bdItem.getPointDataStore().getiMapPrefId(), bdItem.getPointDataStore().getsMapPrefName(), bdItem.getPointDataStore().getiMapAreaId(), bdItem.getPointDataStore().getsMapAreaName(), sortOrder + 1);

							modelForecastEntry.save(entityForecastEntry);

							// キャッシュクリア
							DataModelContentCache modelContentCache = DataModelContentCache.getInstance();
							modelContentCache.removeAllCache();

							int index = lv.getFirstVisiblePosition();
							int y = lv.getChildAt(0).getTop();

							// Marks the row as checked and redraws the list without reloading the
							// asset data.
							adapter.addCheck(bdItem);
							adapter.notifyDataSetChanged();

							// 上限に達した場合は、ダイアログを出して、OKでメニューに戻る
							if (modelForecastEntry.countAll() >= getResources().getInteger(R.integer.forecast_entries_limit)){

								AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(CitySelectionActivity.this);
								StringBuilder sb1 = new StringBuilder();
								sb1.append("最大登録数は").append(getResources().getInteger(R.integer.forecast_entries_limit)).append("件です。\n新規に登録する場合は、現在の登録地点の一部を削除してから登録して下さい。");
								alertDialog1.setTitle("登録地点数が上限に達しました。");
								alertDialog1.setMessage(sb1.toString());
								alertDialog1.setPositiveButton("OK", (dialog1, which1) -> {
									Intent data1 = new Intent();
									data1.putExtra("key.GOTO_ACTIVITY_MENU_FORECAST", true);
									CitySelectionActivity.this.setResult(0, data1);
									CitySelectionActivity.this.finish();

								});
								alertDialog1.show();
							}
						});
						alertDialog.setNegativeButton("いいえ", (dialog, which) -> {
							// 何もしない
						});
						alertDialog.show();

					}

				}
			} catch (SQLException e) {
				// The model's SQLException is rethrown wrapped, so it propagates out of the click
				// handler.
				throw new RuntimeException(e);
			}
		});

		lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// 何もしない

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				Logger.d(Tag, "firstVisibleItem = " + firstVisibleItem);
				BindData bdData = (BindData) view.getItemAtPosition(firstVisibleItem);

				if (!alwaysSectionHeader.getText().equals(bdData.getPointDataStore().getsPrimarySubdivisionDistrictId())) {
					alwaysSectionHeader.setText(bdData.getPointDataStore().getsPrimarySubdivisionDistrictId());
				}

			}
		});


	}

	/**
	 * Up closes this screen and reports the event as handled; every other item is passed to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean returnValue = true;

		switch (item.getItemId()) {
			case android.R.id.home:
				// ActionBarのUPアイコンをタップした時
				this.finish();
				break;
			default:
				returnValue = super.onOptionsItemSelected(item);
				break;

		}
		return returnValue;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly and consumes the key, leaving whatever result was last
		// set; other keys keep the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		this.finish();
		return true;
	}

}
