/*
 * Holds one location's AMeDAS, map-area, map-prefecture and JIS identifiers and names as a value
 * object with getters and no setters. Gson maps JSON keys to the fields through SerializedName,
 * and the other constructors copy the same fields from a GPS entity, a registered-city entity or
 * another PointData. The entity-based constructors set the district id to an empty string, while
 * the full constructor and the copy constructor carry a value through. equals and hashCode compare
 * all nine fields, so two instances match only when every identifier and name agree.
 */
package jwa.or.jp.valnoria.data.store;

import com.google.gson.annotations.SerializedName;

import jwa.or.jp.valnoria.data.database.entity.DataEntityGPS;
import jwa.or.jp.valnoria.data.database.entity.RegisteredCityEntity;

public class PointData {
    @SerializedName("amedascode")
    private int iAmedasCode;
    @SerializedName("amedasname")
    private String sAmedasName;
    @SerializedName("map_area_id")
    private int iMapAreaId;
    @SerializedName("map_area_name")
    private String sMapAreaName;
    @SerializedName("map_pref_id")
    private int iMapPrefId;
    @SerializedName("map_pref_name")
    private String sMapPrefName;
    /**
     * Has no SerializedName, so Gson matches it by its field name; because the class has no
     * no-argument constructor, Gson creates instances without running this initializer, leaving
     * the field null when that key is missing from the JSON.
     */
    private String sPrimarySubdivisionDistrictId = "";
    @SerializedName("name")
    private String sJisName;

    @SerializedName("jiscode")
    private int iJiscode;

    /**
     * The argument order differs from the field order: the jiscode comes before the JIS name.
     */
    public PointData(int aIAmedasCode, String aSAmedasName, int aIMapAreaId, String aSMapAreaName, int aIMapPrefId, String aSMapPrefName, String aSPrimarySubdivisionDistrictId, int aIJiscode, String aSJisName) {
        iAmedasCode = aIAmedasCode;
        sAmedasName = aSAmedasName;
        iMapAreaId = aIMapAreaId;
        sMapAreaName = aSMapAreaName;
        iMapPrefId = aIMapPrefId;
        sMapPrefName = aSMapPrefName;
        sPrimarySubdivisionDistrictId = aSPrimarySubdivisionDistrictId;
        iJiscode = aIJiscode;
        sJisName = aSJisName;
    }

    /**
     * Entity fields map one to one, the entity's name becomes the JIS name, and the district id is
     * always set to the empty string because the entity supplies none.
     */
    public PointData(DataEntityGPS degps) {
        iAmedasCode = degps.getAmedascode();
        sAmedasName = degps.getAmedasname();
        iMapAreaId = degps.getMapAreaId();
        sMapAreaName = degps.getMapAreaName();
        iMapPrefId = degps.getMapPrefId();
        sMapPrefName = degps.getMapPrefName();
        this.sPrimarySubdivisionDistrictId = "";
        sJisName = degps.getName();
        iJiscode = degps.getJiscode();
    }

    /**
     * Same mapping as the GPS constructor, applied to a registered location; the district id is
     * again forced to the empty string.
     */
    public PointData(RegisteredCityEntity defe) {
        iAmedasCode = defe.getAmedascode();
        sAmedasName = defe.getAmedasname();
        iMapAreaId = defe.getMapAreaId();
        sMapAreaName = defe.getMapAreaName();
        iMapPrefId = defe.getMapPrefId();
        sMapPrefName = defe.getMapPrefName();
        this.sPrimarySubdivisionDistrictId = "";
        sJisName = defe.getName();
        iJiscode = defe.getJiscode();
    }

    /**
     * Copies field by field; the String fields share the source's instances, which is harmless
     * because strings cannot change.
     */
    public PointData(PointData pds) {
        iAmedasCode = pds.iAmedasCode;
        sAmedasName = pds.sAmedasName;
        iMapAreaId = pds.iMapAreaId;
        sMapAreaName = pds.sMapAreaName;
        iMapPrefId = pds.iMapPrefId;
        sMapPrefName = pds.sMapPrefName;
        sPrimarySubdivisionDistrictId = pds.sPrimarySubdivisionDistrictId;
        sJisName = pds.sJisName;
        iJiscode = pds.iJiscode;
    }

    public int getiAmedasCode() {
        return iAmedasCode;
    }

    public String getsAmedasName() {
        return sAmedasName;
    }

    public int getiMapAreaId() {
        return iMapAreaId;
    }

    public String getsMapAreaName() {
        return sMapAreaName;
    }

    public int getiMapPrefId() {
        return iMapPrefId;
    }

    public String getsMapPrefName() {
        return sMapPrefName;
    }

    public String getsPrimarySubdivisionDistrictId() {
        return sPrimarySubdivisionDistrictId;
    }

    public String getsJisName() {
        return sJisName;
    }

    public int getiJiscode() {
        return iJiscode;
    }

    @Override
    public String toString() {
        // String fields are shown in single quotes, and a null one prints as null.
        return "PointData{" +
                "iAmedasCode=" + iAmedasCode +
                ", sAmedasName='" + sAmedasName + '\'' +
                ", iMapAreaId=" + iMapAreaId +
                ", sMapAreaName='" + sMapAreaName + '\'' +
                ", iMapPrefId=" + iMapPrefId +
                ", sMapPrefName='" + sMapPrefName + '\'' +
                ", sPrimarySubdivisionDistrictId='" + sPrimarySubdivisionDistrictId + '\'' +
                ", sJisName='" + sJisName + '\'' +
                ", iJiscode=" + iJiscode +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain PointData,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        PointData pointData = (PointData) o;

        if (iAmedasCode != pointData.iAmedasCode) return false;
        if (iMapAreaId != pointData.iMapAreaId) return false;
        if (iMapPrefId != pointData.iMapPrefId) return false;
        if (iJiscode != pointData.iJiscode) return false;
        // Each String comparison is null-safe: two nulls count as equal, while null against a
        // non-null value does not.
        if (sAmedasName != null ? !sAmedasName.equals(pointData.sAmedasName) : pointData.sAmedasName != null)
            return false;
        if (sMapAreaName != null ? !sMapAreaName.equals(pointData.sMapAreaName) : pointData.sMapAreaName != null)
            return false;
        if (sMapPrefName != null ? !sMapPrefName.equals(pointData.sMapPrefName) : pointData.sMapPrefName != null)
            return false;
        if (sPrimarySubdivisionDistrictId != null ? !sPrimarySubdivisionDistrictId.equals(pointData.sPrimarySubdivisionDistrictId) : pointData.sPrimarySubdivisionDistrictId != null)
            return false;
        return sJisName != null ? sJisName.equals(pointData.sJisName) : pointData.sJisName == null;

    }

    @Override
    public int hashCode() {
        // Folds all nine fields with the multiplier 31 in declaration order, with a null string
        // contributing 0, so it agrees with equals; for example all ints 0 and all strings null
        // give 0.
        int result = iAmedasCode;
        result = 31 * result + (sAmedasName != null ? sAmedasName.hashCode() : 0);
        result = 31 * result + iMapAreaId;
        result = 31 * result + (sMapAreaName != null ? sMapAreaName.hashCode() : 0);
        result = 31 * result + iMapPrefId;
        result = 31 * result + (sMapPrefName != null ? sMapPrefName.hashCode() : 0);
        result = 31 * result + (sPrimarySubdivisionDistrictId != null ? sPrimarySubdivisionDistrictId.hashCode() : 0);
        result = 31 * result + (sJisName != null ? sJisName.hashCode() : 0);
        result = 31 * result + iJiscode;
        return result;
    }
}
