/*
 * Public-field record linking a location name and jiscode to its prefecture, area and amedas codes
 * and names.
 */
package jwa.or.jp.valnoria.model.data;

public class TenkijpLocation {
    private static final String TAG = TenkijpLocation.class.getSimpleName();

    public String name;
    public Integer jiscode;
    public Integer map_pref_id;
    public String map_pref_name;
    public Integer map_area_id;
    public String map_area_name;
    public Integer amedascode;
    public String amedasname;
}
