/*
 * ORMLite entity storing an integer position with its id and the time the object was built.
 */
package jwa.or.jp.valnoria.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * ポジションテーブルのエンティティ。
 * ORMLiteのテーブルマップクラス
 */
@DatabaseTable(tableName = "position")
public class DataEntityPosition {
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField()
    private Integer position;

    @DatabaseField()
    private Date lastupdate;

    /**
     * コンストラクタ（非公開）
     */
    private DataEntityPosition() {
    }

    /**
     * コンストラクタ
     *
     * @param id ID
     * @param position 位置
     */
    public DataEntityPosition(
            Integer id,
            Integer position
    ) {
        this.id = id;
        this.position = position;
        // Timestamp of construction, not of storage.
        this.lastupdate = new Date();
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getPosition() {
        return this.position;
    }

    public Date getLastupdate() {
        return this.lastupdate;
    }

    @Override
    public String toString() {
        // Unboxes id and position, so both must be non-null.
        return "Position [id=" + Long.toString(this.id) + ", position=" + Integer.toString(this.position) + ", lastupdate=" + this.lastupdate.toString() + "]";
    }


}
