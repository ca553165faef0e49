/*
 * ORMLite entity holding an authentication token and the token before it, with the time the object
 * was built. The token is unique per row. Both setters ignore null or empty input and return the
 * value now in effect.
 */
package jwa.or.jp.valnoria.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * 認証トークンテーブルのエンティティ。
 * ORMLiteのテーブルマップクラス
 */
@DatabaseTable(tableName = "token")
public class DataEntityToken {
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    /**
     * Unique, so the same token cannot be stored in two rows.
     */
    @DatabaseField(unique = true)
    private String token;

    @DatabaseField
    private String old_token;

    @DatabaseField
    private Date lastupdate;

    /**
     * コンストラクタ（非公開）
     */
    private DataEntityToken() {
    }

    /**
     * コンストラクタ
     *
     * @param id ID
     * @param token トークン
     * @param old_token 旧トークン
     */
    public DataEntityToken(
            Integer id,
            String token,
            String old_token
    ) {
        this.id = id;
        this.token = token;
        this.old_token = old_token;
        this.lastupdate = new Date();
    }

    public Integer getId() {
        return this.id;
    }

    public String getToken() {
        return this.token;
    }

    public String getOldToken() {
        // Returns old_token as is, null included.
        return this.old_token == null ? null : this.old_token;
    }

    public String setToken( String token ) {
        // Null or empty input keeps the current token. The method returns whichever token is now
        // held.
        if( token != null && token.length()>0 ) {
            this.token = token;
        }
        return this.token;
    }

    public String setOldToken( String old_token ) {
        // Same rule as setToken: null or empty input is ignored.
        if( old_token != null && old_token.length()>0 ) {
            this.old_token = old_token;
        }
        return this.old_token;
    }

    @Override
    public String toString() {
        // Unboxes id, so it must be non-null.
        return "TokenTable [id=" + Long.toString(this.id) + ", token=" + this.token + ", old_token=" + this.old_token + ", lastupdate=" + this.lastupdate.toString() + "]";
    }

}
