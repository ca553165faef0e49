/*
 * ORMLite entity for cached content. Each row stores a body string under a unique key, together
 * with an expiry in seconds and the time the row was built. Freshness is judged against a fixed
 * 60-second window, measured from that build time.
 */
package jwa.or.jp.valnoria.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * コンテンツキャッシュテーブルのデータモデルクラス
 */
@DatabaseTable(tableName = "content_cache")
public class DataEntityContentCache {
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    /**
     * Unique, so the table holds at most one cached body per key.
     */
    @DatabaseField( unique = true, width = 256 )
    private String key;

    /**
     * Width set to Integer.MAX_VALUE so that bodies of any length fit.
     */
    @DatabaseField(width = Integer.MAX_VALUE)
    private String body;

    @DatabaseField
    private Integer exp;

    @DatabaseField
    private Date lastupdate;

    /**
     * コンストラクタ（非公開）
     */
    private DataEntityContentCache(){
    }

    /**
     * コンストラクタ
     *
     * @param key キャッシュキー
     * @param body 内容
     * @param exp 有効期限（秒）
     */
    public DataEntityContentCache(String key, String body, Integer exp) {
        this.key = key;
        this.body = body;
        this.exp = exp;
        // The creation time becomes the cache time; getCachedTime and isNewData both read it.
        this.lastupdate = new Date();
    }

    /**
     * プライマリIDの取得
     * @return プライマリ値
     */
    public Integer getId() {
        return this.id;
    }

    /**
     * 有効期限の取得
     * @return 有効期限（秒）
     */
    public Integer getExp() {
        return this.exp;
    }

    /**
     * キャッシュキーの取得
     * @return キャッシュキー
     */
    public String getKey(){
        return this.key;
    }

    /**
     * 内容の取得
     * @return 内容
     */
    public String getBody() {
        return this.body;
    }

    /**
     * キャッシュ日時の取得
     * @return キャッシュ日時(unixtime)
     */
    public long getCachedTime() {
        // Milliseconds truncated to whole seconds, as a Unix time.
        return this.lastupdate.getTime() / 1000;

    }

    /**
     * キャッシュ内容の新旧判断（60秒以内なら新）
     * @return 新:true 旧:false
     */
    public boolean isNewData(){
        Date currentDate = new Date();
        // Both sides are whole seconds. Cached at 1000 s: a check at 1059 s gives diff 59, which
        // counts as new, while 1060 s gives 60, which counts as old. The exp field is not
        // consulted here.
        long diff = (currentDate.getTime() / 1000) - getCachedTime();
        if( diff < 60L ) {
            return true;
        }
        return false;
    }

    /**
     * 取得日時の取得
     * @return 取得日時
     */
    public Date getLastUpdate() {
        return this.lastupdate;
    }
    /**
     * データ内容を表す文字列を取得します。
     * @return データ内容を表す文字列
     */
    public String toDumpString() {
        // Unboxes id and exp, so both must be non-null. The id is set once the row is stored.
        return "CacheTable [id=" + Long.toString(getId()) + ", key:" + getKey() +
                ", exp="+ Integer.toString(getExp()) +
                ", lastupdate=" + lastupdate.toString() + " body:" + getBody() + "]";
    }
}
