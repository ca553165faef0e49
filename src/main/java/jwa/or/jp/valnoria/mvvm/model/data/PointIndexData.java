/*
 * Value holder for one indexed page entry: a display date string, its page position, an image name
 * and a day-of-week label. The constructor sets all four and the getters read them back; no
 * setters exist.
 */
package jwa.or.jp.valnoria.mvvm.model.data;

public class PointIndexData {
    static private final String TAG = PointIndexData.class.getSimpleName();

    // 表示日付 例) "2015/06/06"
    private String sDate="";

    // position番目のページ
    private int indexPosition=0;

    // 画像名
    private String sImageName="";

    // 曜日
    private String sDayOfWeek="";

    /**
     * コンストラクタ
     * @param sDate "2015/06/06"
     */
    public PointIndexData(
            String sDate,
            int indexNumber,
            String sImageName,
            String dayOfWeek){

        // Arguments are stored as given with no checks, so passing null replaces the empty-string
        // defaults on the fields.
        this.sDate = sDate;
        this.indexPosition = indexNumber;
        this.sImageName = sImageName;
        this.sDayOfWeek = dayOfWeek;
    }

    /* ================
         ゲッター
    ================ */
    public String getsDate() {
        return sDate;
    }

    public int getIndexPosition() {
        return indexPosition;
    }

    public String getsImageName() {
        return sImageName;
    }

    public String getDayOfWeek() { return sDayOfWeek; }
}
