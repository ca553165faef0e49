/*
 * ORMLite entity holding one resolved current-location point. It stores the point code, name,
 * nearest observation station, prefecture and area ids and names, and latitude and longitude kept
 * as strings. The constructor stamps the fetch time. isExpire compares that time, in whole
 * seconds, against the CACHE_EXP window to decide whether the stored point is still recent.
 * jiscode is unique, so the table holds at most one row per point code.
 */
package jwa.or.jp.valnoria.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

import jwa.or.jp.valnoria.util.log.Logger;

/**
 * GPSテーブルのエンティティ。
 * ORMLiteのテーブルマップクラス
 */
@DatabaseTable(tableName = "gps")
public class DataEntityGPS {
    /**
     * Cache window in seconds, used by isExpire.
     */
    private final static long CACHE_EXP = 60;

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField(unique = true)
    private Integer jiscode;

    @DatabaseField
    private String name;

    @DatabaseField
    private Integer amedascode;

    @DatabaseField
    private String amedasname;

    @DatabaseField
    private Integer map_pref_id;

    @DatabaseField
    private String map_pref_name;

    @DatabaseField
    private Integer map_area_id;

    @DatabaseField
    private String map_area_name;

    /**
     * Latitude and longitude are kept as strings and returned unchanged.
     */
    @DatabaseField
    private String latitude;

    @DatabaseField
    private String longitude;

    @DatabaseField
    private Date lastupdate;

    /**
     * コンストラクタ（非公開）
     */
    private DataEntityGPS() {
    }

    /**
     * コンストラクタ
     * @param id ID
     * @param jiscode 地点コード
     * @param name 地点名称
     * @param amedascode 最寄りの観測所コード
     * @param amedasname 最寄りの観測所の名称
     * @param latitude 地点の緯度
     * @param longitude 地点の経度
     */
    public DataEntityGPS(
            Integer id,
            Integer jiscode,
            String name,
            Integer amedascode,
            String amedasname,
            Integer map_pref_id,
            String map_pref_name,
            Integer map_area_id,
            String map_area_name,
            String latitude,
            String longitude
    ) {
        this.id = id;
        this.jiscode = jiscode;
        this.name = name;
        this.amedascode = amedascode;
        this.amedasname = amedasname;
        this.map_pref_id = map_pref_id;
        this.map_pref_name = map_pref_name;
        this.map_area_id = map_area_id;
        this.map_area_name = map_area_name;
        this.latitude = latitude;
        this.longitude = longitude;
        // Fetch time, stamped at construction; getFetchedTime and isExpire read it.
        this.lastupdate = new Date();
    }

    /**
     * ID を取得
     * @return IDを返します。
     */
    public Integer getId() {
        return this.id;
    }

    /**
     * 登録地名を取得します。
     * @return 地名を返します。
     */
    public String getName() {
        return this.name;
    }

    /**
     * 地名コードを取得します。
     * @return 地名コードを返します。
     */
    public Integer getJiscode() {
        return this.jiscode;
    }

    /**
     * 最寄りの観測所コードを取得します。
     * @return 最寄りの観測所コードを返します。
     */
    public Integer getAmedascode() {
        return this.amedascode;
    }

    /**
     * 最寄りの観測所の名称を取得します。
     * @return 最寄りの観測所の名称を返します。
     */
    public String getAmedasname() {
        return this.amedasname;
    }

    /**
     * 地域IDを取得します。
     * @return 地域IDを返します。
     */
    public Integer getMapAreaId() {
        return this.map_area_id;
    }

    /**
     * 地域名を取得します。
     * @return 地域名を返します。
     */
    public String getMapAreaName() {
        return this.map_area_name;
    }

    /**
     * 都道府県IDを取得します。
     * @return 都道府県IDを返します。
     */
    public Integer getMapPrefId() {
        return this.map_pref_id;
    }

    /**
     * 都道府県名を取得します。
     * @return 都道府県名を返します。
     */
    public String getMapPrefName() {
        return this.map_pref_name;
    }

    /**
     * 更新日時の取得
     * @return 更新日時
     */
    public Date getLastupdate() {
        return this.lastupdate;
    }

    /**
     * 取得日時の取得
     * @return 取得日時(unixtime)
     */
    public long getFetchedTime() {
        // Milliseconds truncated to whole seconds, as a Unix time.
        return this.lastupdate.getTime() / 1000;

    }

    /**
     * 緯度の取得
     * @return 緯度
     */
    public String getLatitude() {
        return this.latitude;
    }

    /**
     * 経度の取得
     * @return 経度
     */
    public String getLongitude() {
        return this.longitude;
    }

    /**
     * データ内容を表す文字列を取得します。
     * @return データ内容を表す文字列
     */
    @Override
    public String toString() {
        // Unboxes id and jiscode, so both must be non-null.
        return "GPSTable [id=" +  Long.toString(getId()) + ", jiscode=" + Integer.toString(getJiscode()) +
                ", name=" + getName() + ", latitude:" + getLatitude() + " longitude:" + getLongitude() +
                ", lastupdate=" + lastupdate.toString() + "]";
    }

    /**
     * キャッシュの有効期限の確認
     * @return 有効期限内の場合は true を返します。
     */
    public boolean isExpire() {
        if( this != null ) {
            Date currentDate = new Date();
            // Seconds since the fetch. Fetched at 5000 s: a check at 5030 s gives 30, below 60, so
            // the method logs a cache hit and returns true. At 5060 s it returns false.
            long diff = (currentDate.getTime() / 1000) - this.getFetchedTime();
            if (diff < this.CACHE_EXP) {
                Logger.d("CACHE-HIT", "GPS diff:" + Long.toString(diff) + " exp:" + Long.toString(this.CACHE_EXP) + " cachedTime:" + Long.toString(this.getFetchedTime()) + " currentTime:" + Long.toString(currentDate.getTime() / 1000) + " dump:" + this.toString());
                return true;
            }
        }
        return false;
    }
}
