/*
 * Location record with jiscode and name, map area and prefecture ids and names, and amedas name
 * and code; boxed Integer fields stay null when unset.
 */
package jwa.or.jp.valnoria.mvvm.model.data;

public class TenkijpLocation {
    static private final String TAG = TenkijpLocation.class.getSimpleName();

    public Integer jiscode;
    public String name;
    public Integer map_area_id;
    public String map_area_name;
    public String amedasname;
    public Integer amedascode;
    public Integer map_pref_id;
    public String map_pref_name;

}
