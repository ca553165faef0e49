/*
 * Gson-filled record for one prefecture in map_pref_entries.json, with a comparator that sorts by
 * area and then by id.
 */
package jwa.or.jp.valnoria.mvvm.model.assets.map;

import java.util.Comparator;

public class MapPrefEntryAssetsData {
	 Integer id;
	 Integer map_area_id;
	 String  name;
	 String  map_area_name;

	public int getId() {
		return this.id;
	}

	public String getName(){
		return this.name;
	}
	public int getMapAreaId() {
		return this.map_area_id;
	}
	public String getMapAreaName() {
		return this.map_area_name;
	}

	public static Comparator<MapPrefEntryAssetsData> getComparator(){
		// Orders by map_area_id ascending, then by id, returning 0 only when both match. For
		// example, (area 1, id 5) sorts before (area 2, id 1). The Integer fields are unboxed by
		// the comparisons.
		return (o1,o2)-> (o1.map_area_id <= o2.map_area_id ? (o1.map_area_id < o2.map_area_id ? -1 : (o1.id <= o2.id ? (o1.id < o2.id ? -1:0):1)):1);
	}
}
