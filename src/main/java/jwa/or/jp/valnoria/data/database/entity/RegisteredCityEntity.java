/*
 * ORMLite entity for one registered city, stored in the "forecast_entry" table. Each row holds the
 * point code, name, nearest station, prefecture and area ids and names, and a sort order. jiscode
 * is unique, so each point can be registered at most once. Rows come either from explicit values,
 * including an id, or from a PointData, which leaves the id unset and marks the sort order as -1.
 * setSortOrder accepts only values of zero or more and returns the entity, so calls can be
 * chained.
 */
package jwa.or.jp.valnoria.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import jwa.or.jp.valnoria.data.store.PointData;

/**
 * 登録地テーブルのエンティティ。
 * ORMLiteのテーブルマップクラス
 */
@DatabaseTable(tableName = "forecast_entry")
public class RegisteredCityEntity {
	@DatabaseField(generatedId = true)
	private Integer id;

	/**
	 * Unique: registering the same point code twice fails on insert.
	 */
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
	 * Position of the city in the user's list. Values set through setSortOrder are zero or more.
	 */
	@DatabaseField
	private Integer sort_order;
	
	/**
	 * コンストラクタ（非公開）
	 */
	private RegisteredCityEntity(){
	}
	
	/**
	 * コンストラクタ
	 * @param jiscode 地域コード
	 * @param name 地名称
	 * @param amedascode 最寄りの観測所コード
	 * @param amedasname 最寄りの観測所の名称
	 * @param sort_order ソート順
	 */
	public RegisteredCityEntity (
		Integer id,
		Integer jiscode,
		String name,
		Integer amedascode,
		String amedasname,
		Integer map_pref_id,
		String map_pref_name, 
		Integer map_area_id,
		String map_area_name,
		Integer sort_order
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
		this.sort_order = sort_order;
	}

	/**
	 * コンストラクタ
	 * @param pointData 地域情報
	 */
	public RegisteredCityEntity (
			PointData pointData
	) {
		// The id is left null, and ORMLite fills generated ids when the row is created.
		this.jiscode = pointData.getiJiscode();
		this.name = pointData.getsJisName();
		this.amedascode = pointData.getiAmedasCode();
		this.amedasname = pointData.getsAmedasName();
		this.map_pref_id = pointData.getiMapPrefId();
		this.map_pref_name = pointData.getsMapPrefName();
		this.map_area_id = pointData.getiMapAreaId();
		this.map_area_name = pointData.getsMapAreaName();
		// -1 is below the range that setSortOrder accepts, so it sets a city built from PointData
		// apart from one given an order.
		this.sort_order = -1;
	}

	/**
	 * ID を取得
	 * @return IDを返します。
	 */
	public Integer getId(){
		return this.id;
	}

	/**
	 * 登録地名を取得します。
	 * @return 地名を返します。
	 */
	public String getName(){
		return this.name;
	}

	/**
	 * 地名コードを取得します。
	 * @return 地名コードを返します。
	 */
	public Integer getJiscode(){
		return this.jiscode;
	}

	/**
	 * 最寄りの観測所コードを取得します。
	 * @return 最寄りの観測所コードを返します。
	 */
	public Integer getAmedascode(){
		return this.amedascode;
	}
	
	/**
	 * 最寄りの観測所の名称を取得します。
	 * @return 最寄りの観測所の名称を返します。
	 */
	public String getAmedasname(){
		return this.amedasname;
	}

	/**
	 * 地域IDを取得します。
	 * @return 地域IDを返します。
	 */
	public Integer getMapAreaId(){
		return this.map_area_id;
	}

	/**
	 * 地域名を取得します。
	 * @return 地域名を返します。
	 */
	public String getMapAreaName(){
		return this.map_area_name;
	}

	/**
	 * 都道府県IDを取得します。
	 * @return 都道府県IDを返します。
	 */
	public Integer getMapPrefId(){
		return this.map_pref_id;
	}

	/**
	 * 都道府県名を取得します。
	 * @return 都道府県名を返します。
	 */
	public String getMapPrefName(){
		return this.map_pref_name;
	}

	/**
	 * ソート順を取得します。
	 * @return ソート順を返します。
	 */
	public Integer getSortOrder(){
		return this.sort_order;
	}
	
	/**
	 * ソート順をセットします。
	 * @param newSortOrder ソート順
	 * @return 自身を返します。
	 */
	public RegisteredCityEntity setSortOrder( int newSortOrder ){
		// Negative values are ignored. For example, setSortOrder(-1) keeps the current order and
		// still returns this entity.
		if( newSortOrder>=0 ){
			this.sort_order = newSortOrder;
		}
		return this;
	}
	
	/**
	 * データ内容を表す文字列を取得します。
	 * @return データ内容を表す文字列
	 */
	  @Override
	  public String toString() {
	    // Unboxes id, jiscode and sort_order, so each must be non-null. An entity built from
	    // PointData has a null id until it is stored.
	    return "TestTable [id=" + Long.toString(getId()) + ", jiscode=" + Integer.toString(getJiscode()) +
	        ", name=" + getName() + ", sort_order=" + Integer.toString(getSortOrder()) + "]";
	  }
}
