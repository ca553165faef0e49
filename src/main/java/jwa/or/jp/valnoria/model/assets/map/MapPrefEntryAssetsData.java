/*
 * Holds one prefecture entry with its area, shows its name as the list row title, and supplies a
 * comparator that sorts entries by area id first and by entry id within an area.
 */
package jwa.or.jp.valnoria.model.assets.map;

import java.util.Comparator;

import jwa.or.jp.valnoria.model.data.viewdata.ListItemRightArrowViewData;

public class MapPrefEntryAssetsData implements ListItemRightArrowViewData {
    private Integer id;
    private String name;
    private Integer map_area_id;
    private String map_area_name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getMapAreaId() {
        return map_area_id;
    }

    public String getMapAreaName() {
        return map_area_name;
    }

    public static Comparator<MapPrefEntryAssetsData> getComparator() {
        // Example: area 2 id 9 sorts before area 3 id 1, and within the same area id 4 sorts
        // before id 7. Comparing the boxed fields unboxes them, so a null id or area id throws.
        return (view1, view2) -> {
            if (view1.map_area_id > view2.map_area_id) {
                // 地方<<都道府県>>という順番で並んでいるので、地方が大きい場合は後ろ
                return  1;
            } else if (view1.map_area_id < view2.map_area_id) {
                // 地方<<都道府県>>という順番で並んでいるので、地方が小さい場合は前
                return -1;
            } else if (view1.id > view2.id) {
                // 同じ地方の場合は都道府県のIDでソート
                return 1;
            } else if (view1.id < view2.id) {
                return -1;
            } else {
                return 0;
            }
        };
    }

    @Override
    public String getTitleText() {
        return name;
    }
}
