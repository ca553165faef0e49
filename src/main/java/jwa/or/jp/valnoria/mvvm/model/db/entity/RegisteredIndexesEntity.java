/*
 * ORMLite row for one index entry that belongs to a DaysIndexesEntity. It stores the IndexesType
 * as its name string, plus an integer sort order.
 */
package jwa.or.jp.valnoria.mvvm.model.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import jwa.or.jp.valnoria.mvvm.model.data.IndexesType;

@DatabaseTable(tableName = RegisteredIndexesEntity.TABLE_NAME)
public class RegisteredIndexesEntity {
    public static final String TABLE_NAME = "registered_indexes_table";
    public static final String PARENT = "";
    public static final String INDEXES_TYPE = "indexes_type";
    public static final String SORT_ORDER = "sort_order";

    @DatabaseField(generatedId = true)
    private Integer _id;

    /**
     * foreignAutoCreate inserts the parent when this row is created and the parent has no id yet.
     * foreignAutoRefresh loads the parent's fields when this row is read.
     */
    @DatabaseField(columnName = PARENT, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private DaysIndexesEntity parent;

    @DatabaseField(columnName = INDEXES_TYPE)
    private String indexes_type = null;

    @DatabaseField(columnName = SORT_ORDER)
    private Integer sort_order;

    public RegisteredIndexesEntity() {
    }

    public RegisteredIndexesEntity(DaysIndexesEntity parent, IndexesType indexesType, Integer sort_order) {
        this.indexes_type = indexesType.toString();
        this.sort_order = sort_order;
        this.parent = parent;
    }

    /**
     * Copies the type, the sort order and the same parent reference, but not _id, so the copy gets
     * its own generated id when it is created.
     */
    public RegisteredIndexesEntity(RegisteredIndexesEntity obj) {
        this.indexes_type = obj.indexes_type;
        this.sort_order = obj.sort_order;
        this.parent = obj.parent;
    }

    public IndexesType getIndexesType() {
        // Enum.valueOf throws if indexes_type is null, as after the no-argument constructor, or if
        // it is not the name of an IndexesType constant.
        return IndexesType.valueOf(indexes_type);
    }

    public void setSortOrder(Integer sortOrder){
        this.sort_order = sortOrder;
    }

    public Integer getSortOrder(){
        return sort_order;
    }

    public void setParent(DaysIndexesEntity parent) {
        this.parent = parent;
    }
}
