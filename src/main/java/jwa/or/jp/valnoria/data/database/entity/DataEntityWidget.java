/*
 * ORMLite entity linking one home-screen widget id to a design id, a point code and a name, with
 * the time the object was built. The app widget id is unique, so each widget has at most one row.
 * The setters keep the current value when given zero, a negative number, null or an empty string,
 * and they return the value in effect.
 */
package jwa.or.jp.valnoria.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * ウィジェットテーブルのエンティティ。
 * ORMLiteのテーブルマップクラス
 */
@DatabaseTable(tableName = "widget")
public class DataEntityWidget {
    @DatabaseField(generatedId = true, unique = true)
	private int id;

    /**
     * Unique: one settings row per app widget id.
     */
    @DatabaseField(unique = true)
    private int app_widget_id;

    @DatabaseField()
    private int design_id;

    @DatabaseField()
    private int jiscode;

    @DatabaseField()
    private String name;

	@DatabaseField()
	private Date lastupdate;
	
	/**
	 * コンストラクタ（非公開）
	 */
	private DataEntityWidget(){
	}
	
	/**
	 * コンストラクタ
	 */
	public DataEntityWidget(
            int app_widget_id,
            int design_id,
            int jiscode,
            String name
	) {
        this.app_widget_id = app_widget_id;
		this.design_id = design_id;
		this.jiscode = jiscode;
        this.name = name;
		this.lastupdate = new Date();
	}
	
	// set/get

	public int getAppWidgetId() {
		return this.app_widget_id;
	}

	public int getJiscode() {
		return this.jiscode;
	}
	
	public String getName(){
		// Returns name as is, null included.
		return this.name != null ? this.name : null;
	}
	
	public int setJiscode( int jiscode ) {
		// Only positive codes are accepted. setJiscode(0) leaves the old code and returns it.
		if( jiscode > 0 ){
			this.jiscode = jiscode;
		}
		return this.jiscode;
	}
	
	public int setDesignId( int design_id ) {
		// Only positive ids are accepted; zero or negative input returns the unchanged design id.
		if( design_id > 0 ){
			this.design_id = design_id;
		}
		return this.design_id;
	}
	
	public String setName( String name ) {
		// Null or empty input keeps the current name.
		if( name != null && name.length()>0 ){
			this.name = name;
		}
		return this.name;
	}
	
	// dump
	
	@Override
	public String toString() {
		// id and lastupdate are read directly, so lastupdate must be set; it is set by the public
		// constructor.
		return "WidgetTable [id:" + Long.toString(this.id) +
                " appWidgetId:" + Integer.toString(this.app_widget_id) +
				" designId:" + Integer.toString(this.design_id) +
				" jiscode:" + Integer.toString(this.jiscode) +
                " name:" + this.name +
				" lastupdate:" + lastupdate.toString() + "]";
	}
}
