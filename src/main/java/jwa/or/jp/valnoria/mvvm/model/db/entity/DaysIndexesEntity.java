/*
 * ORMLite table mapping of a forecast location. Each row is keyed by a unique JIS code, stores its
 * tab kind as the enum constant's name, and has an eagerly loaded collection of
 * RegisteredIndexesEntity children that point back to it.
 */
package jwa.or.jp.valnoria.mvvm.model.db.entity;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = DaysIndexesEntity.TABLE_NAME)
public class DaysIndexesEntity {
    private static final String TAG = DaysIndexesEntity.class.getSimpleName();

    public static final String TABLE_NAME = "days_indexes";
    public static final String JIS_CODE = "jisCode";
    public static final String TAB_TYPE = "tabType";
    public static final String REGISTERED_INDEXES = "registered_indexes";

    @DatabaseField(generatedId = true)
    private Integer _id;

    /**
     * unique = true makes the database reject a second row with the same JIS code.
     */
    @DatabaseField(columnName = JIS_CODE, unique = true)
    private Integer jisCode;

    @DatabaseField(columnName = TAB_TYPE)
    private String tabType;

    /**
     * ORMLite fills this when the row is read, and eager loads the children together with the
     * parent. Entities made with the public constructor hold null here.
     */
    @ForeignCollectionField(columnName = REGISTERED_INDEXES, eager = true)
    private ForeignCollection<RegisteredIndexesEntity> indexes;

    public enum ForecastTabType {
        CURRENT_LOCATION,
        REGISTERED_CITY,
    }

    private DaysIndexesEntity() {
    }

    public DaysIndexesEntity(Integer jisCode, ForecastTabType forecastTabType) {
        this.jisCode = jisCode;
        // Stored as the constant's name, so REGISTERED_CITY is saved as "REGISTERED_CITY".
        this.tabType = forecastTabType.toString();
    }

    public Integer getJisCode() {
        return jisCode;
    }

    public String getTabType() {
        return tabType;
    }

    public ForeignCollection<RegisteredIndexesEntity> getIndexes() {
        return indexes;
    }

}
