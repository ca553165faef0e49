/*
 * Reads bundled JSON asset files with Gson and flattens them into BindData rows for a
 * position-selection list. One list holds prefectures grouped under area label rows. The other
 * holds the points of one prefecture, grouped under label rows of their own. Each loader logs and
 * returns null if its asset cannot be opened or parsed. Each public builder then walks that loaded
 * list in order.
 */
package jwa.or.jp.valnoria.mvvm.model.assets.map;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.customview.customlistview.positionselection.BindData;
import jwa.or.jp.valnoria.data.store.PointData;
import jwa.or.jp.valnoria.util.log.Logger;

public class MapAssetsManager {
	private static final String TAG = MapAssetsManager.class.getSimpleName();

	private static List<MapPrefEntryAssetsData> loadMapPrefEntryAssetsData(){
		List<MapPrefEntryAssetsData> l = null;
		try {
			InputStream is = MyApplication.getInstance().getAssets().open("map/map_pref_entries.json");
			Gson myGson = new Gson();
			JsonReader jsonReader = new JsonReader(new InputStreamReader(is, "UTF-8"));
			JsonParser jsonParser = new JsonParser();
			JsonArray rawMapPrefEntries = jsonParser.parse(jsonReader).getAsJsonArray();
			// Arrays.asList wraps the parsed array, so the returned list is fixed-size.
			l = Arrays.asList(myGson.fromJson(rawMapPrefEntries,MapPrefEntryAssetsData[].class));
		} catch (Exception e) {
			Logger.e(TAG + ":loadMapPrefEntries()","エラー",e);
		}
		return l;
	}

	/**
	 * Entries must already be ordered so that equal map_area_id values are adjacent, because a
	 * label row is inserted only when the area differs from the previous entry. For example, area
	 * ids 1,1,2 give label(1), pref, pref, label(2), pref, which is five rows.
	 */
	public static List<BindData> getMapPrefEntryAssetsDataBindData() {
		List<MapPrefEntryAssetsData> l = loadMapPrefEntryAssetsData();
		List<BindData> entries = new ArrayList<>();

		for(int i = 0 ; i < l.size() ; i++) {
			BindData bd;
			MapPrefEntryAssetsData p = l.get(i);
			if(i == 0) {
				bd = new BindData(p.getMapAreaName(), BindData.eItemStyle.LabelItem,
						new PointData(-1,"amedasname",p.getMapAreaId(),p.getMapAreaName(),
								p.getId(),p.getName(),"",-1,"")
				);
				entries.add(bd);
			} else	if(i < l.size()) {

				MapPrefEntryAssetsData p_ = l.get(i-1);
				// Both getters return int, so this compares values, not Integer references.
				if(p_.getMapAreaId() != p.getMapAreaId()) {
					bd = new BindData(p.getMapAreaName(), BindData.eItemStyle.LabelItem,
							new PointData(-1,"amedasname",p.getMapAreaId(),p.getMapAreaName(),
									p.getId(),p.getName(),"",-1,"")
					);
					entries.add(bd);
				}
			}
			// Every prefecture gets one NextPageItem row, placed after its area label when one was
			// added.
			bd = new BindData(p.getName(), BindData.eItemStyle.NextPageItem,
					new PointData(-1,"amedasname",p.getMapAreaId(),p.getMapAreaName(),
							p.getId(),p.getName(),"",-1,"")
			);
			entries.add(bd);
		}
		return entries;
	}


	private static List<MapPrefPointEntryAssetsData> loadMapPrefPointEntryAssetsData(String mapPrefId){
		List<MapPrefPointEntryAssetsData> l = null;
		// The id is inserted into the file name, so "13" opens
		// map/map_pref/map_pref_13_point_entries.json.
		String jsonFilePath = "map/map_pref/map_pref_"+mapPrefId+"_point_entries.json";

		try {
			InputStream is = MyApplication.getInstance().getAssets().open(jsonFilePath);
			Gson gson = new Gson();
			JsonReader jsonReader = new JsonReader(new InputStreamReader(is, "UTF-8"));
			JsonParser jsonParser = new JsonParser();
			JsonArray rawMapPrefEntries = jsonParser.parse(jsonReader).getAsJsonArray();
			l = Arrays.asList(gson.fromJson(rawMapPrefEntries, MapPrefPointEntryAssetsData[].class));
		} catch (Exception e) {
			Logger.e(TAG + ":loadMapPrefPointEntriesAssetsData()","エラー",e);
		}
		return l;
	}


	/**
	 * Each group yields a LabelItem row followed by one CheckBoxItem row per entry. The label
	 * reuses the first entry's values, and a group with no entries adds no rows.
	 */
	public static List<BindData> getMapPrefPointEntryAssetsDataBindData(String mapPrefId){
		List<MapPrefPointEntryAssetsData> mapPrefPointEntryList = loadMapPrefPointEntryAssetsData(mapPrefId);
		List<BindData> bdList = new ArrayList<>();
		for(int i = 0 ;i < mapPrefPointEntryList.size(); i++){

			MapPrefPointEntryAssetsData mapPrefPointEntryAssetsData  = mapPrefPointEntryList.get(i);
			MapPrefPointEntryAssetsData.Property p = mapPrefPointEntryAssetsData.getProperty();
			ArrayList<MapPrefPointEntryAssetsData.Entry> entries = mapPrefPointEntryAssetsData.getEntries();
			StringBuilder sb = new StringBuilder();
			// The label text "name(name2)" also becomes the seventh PointData argument on every
			// row of the group.
			sb.append(p.name).append('(').append(p.name2).append(')');

			for(int j = 0 ;j < entries.size();j++){
				MapPrefPointEntryAssetsData.Entry  e = entries.get(j);

				if(j == 0){
					bdList.add(
								new BindData(sb.toString(),BindData.eItemStyle.LabelItem,
											new PointData(e.amedascode,e.amedasname,e.map_area_id,e.map_area_name,
										     e.map_pref_id,e.map_pref_name,sb.toString(),e.jiscode,e.name))

					);
				}
				bdList.add(
							new BindData(e.name,BindData.eItemStyle.CheckBoxItem,
										 new PointData(e.amedascode,e.amedasname,e.map_area_id,e.map_area_name,
										 e.map_pref_id,e.map_pref_name,sb.toString(),e.jiscode,e.name))
				);
			}
		}
		return bdList;
	}

}
