package jwa.or.jp.valnoria.data.database;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 自社広告データテーブルのスキーマ定義
 */
public final class InHouseAdsDataContract implements BaseColumns {
    /** authority 名 */
    public static final String AUTHORITY = "jwa.or.jp.valnoria";
    /** mime type の名前部分(タイプ+名前 の名前) */
    public static final String MIMETYPE_NAME = "jwa.or.jp.valnoria.data.database.provider";
    /** mime type の型部分(タイプ+名前 の型) */
    public static final String MIMETYPE_TYPE = "in_house_ads";
    /** URL path パターンが "in_house_ads" に一致する場合のコード */
    public static final int CONTENT_URI_PATTERN_MANY = 1;
     /** URL path パターンが "in_house_ads/[rowId]" に一致する場合のコード */
    public static final int CONTENT_URI_PATTERN_ONE = 2;
    /** URL 接頭部の path 定義 */
    public static final String CONTENT_URI_PATH = MIMETYPE_TYPE;
    /** URI */
    public static final Uri CONTENT_URI = new Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(AUTHORITY)
            .appendPath(CONTENT_URI_PATH)
            .build();
    /** テーブル名 */
    public static final String TABLE_NAME = "in_house_ads";
    /** ID */
    public static final String ID = "id";
    /** Title */
    public static final String TITLE = "title";
    /** Body */
    public static final String BODY = "body";
    /** URL */
    public static final String URL = "url";
    /** Image URL */
    public static final String IMAGE_URL = "image_url";
    /** コンテンツ区分 */
    public static final String KIND_TYPE = "kind_type";

    /**
     * コンストラクタ(テーブル定義なのでインスタンス化させない)
     */
    private InHouseAdsDataContract() {
    }
}
