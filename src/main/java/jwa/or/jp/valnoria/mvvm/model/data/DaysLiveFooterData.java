/*
 * Plain holder for four public string fields that callers read and write directly; it has no
 * methods or checks.
 */
package jwa.or.jp.valnoria.mvvm.model.data;

public class DaysLiveFooterData
{
    private static final String TAG = DaysLiveFooterData.class.getSimpleName();

    public String t;
    public String code;
    public String dt;
    public String tp;
}
