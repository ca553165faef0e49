/*
 * Gson model for one group in a per-prefecture point file: a Property header plus a list of Entry
 * points. It also provides comparators that sort groups by header ids and entries by area,
 * prefecture and jiscode. MapAssetsManager reads these public fields directly to build list rows.
 */
package jwa.or.jp.valnoria.mvvm.model.assets.map;

import java.util.ArrayList;
import java.util.Comparator;

public class MapPrefPointEntryAssetsData {

	private ArrayList<Entry> entries;
	private Property                property;
	public ArrayList<Entry> getEntries(){
		return entries;
	}

	public Property getProperty() {
		return property;
	}

	public static Comparator<MapPrefPointEntryAssetsData> getComparator() {

		return new Comparator<MapPrefPointEntryAssetsData>() {
			@Override
			public int compare(MapPrefPointEntryAssetsData o1, MapPrefPointEntryAssetsData o2) {
				// Sorts groups by property.id ascending and then by map_pref_id, returning 0 only
				// when both are equal.
				return (o1.property.id <= o2.property.id ? (o1.property.id < o2.property.id ? -1 : (o1.property.map_pref_id <= o2.property.map_pref_id ?
						(o1.property.map_pref_id < o2.property.map_pref_id ? -1:0):1)):1);
			}
		};
	}

	public class Property {
		public int id;
		public int map_pref_id;
		public String  map_pref_name;
		public String  name;
		public String  name2;
	}

	public	static class Entry {
		public int amedascode;
		public String amedasname;
		public int map_area_id;
		public String map_area_name;
		public int map_pref_id;
		public String map_pref_name;
		public int jiscode;
		public String name;

		public static Comparator<Entry> getComparator() {
			return new Comparator<Entry>() {
				@Override
				public int compare(Entry o1, Entry o2) {
					// Entries ascend by map_area_id, then map_pref_id, then jiscode. For example,
					// (1,13,100) comes before (1,13,200), which comes before (2,1,1).
					return (o1.map_area_id <= o2.map_area_id ? (o1.map_area_id < o2.map_area_id ? -1 : (o1.map_pref_id <= o2.map_pref_id ?
							(o1.map_pref_id < o2.map_pref_id ? -1:
									(o1.jiscode <= o2.jiscode ?
											(o1.jiscode < o2.jiscode ? -1:0):1)):1)):1);
				}
			};

		}
	}

}
