/*
 * Plain holder of four public string fields, read and written directly.
 */
package jwa.or.jp.valnoria.model.data;

public class DaysLiveFooterData {
    private static final String TAG = DaysLiveFooterData.class.getSimpleName();

    public String code;
    public String dt;
    public String t;
    public String tp;
}
