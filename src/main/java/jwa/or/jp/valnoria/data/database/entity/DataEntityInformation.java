/*
 * ORMLite entity recording, for each event name, whether it has been read. The event name is
 * unique, and the constructor stamps the row's time. The setters return the resulting value, and
 * setEventName ignores null or empty input.
 */
package jwa.or.jp.valnoria.data.database.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * インフォメーションテーブルのエンティティ。
 * ORMLiteのテーブルマップクラス
 */
@DatabaseTable(tableName = "information")
public class DataEntityInformation {
	@DatabaseField(generatedId = true, unique = true)
	private int id;

	@DatabaseField(unique = true)
	private String event_name;

    /**
     * false means unread, true means read.
     */
    @DatabaseField
    private boolean status;

	@DatabaseField
	private Date lastupdate;
	
	/**
	 * コンストラクタ（非公開）
	 */
	private DataEntityInformation(){
	}
	
	/**
	 * コンストラクタ
	 *
	 * @param event_name イベント名称
	 * @param status 未読:false 既読:true
	 */
	public DataEntityInformation(
			String event_name,
            boolean status
	) {
		this.event_name = event_name;
		this.status = status;
		this.lastupdate = new Date();
	}
	
	// set/get

	public boolean getStatus(){
		return this.status;
	}
	
	public boolean setStatus( boolean status ) {
		this.status = status;
		// Returns the value just stored.
		return this.status;
	}

    public String setEventName( String event_name ) {
        // Null or empty input leaves the current name. The name in effect is returned either way.
        if( event_name != null && event_name.length()>0 ){
            this.event_name = event_name;
        }
        return this.event_name;
    }
	
	// dump
	
	@Override
	public String toString() {
		return "InformationTable [id:" + Long.toString(this.id) +
                " eventName:" + this.event_name +
                " status:" + Boolean.toString(this.status) +
				" lastupdate:" + lastupdate.toString() + "]";
	}
}
