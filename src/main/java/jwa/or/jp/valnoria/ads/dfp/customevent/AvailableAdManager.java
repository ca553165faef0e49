/*
 * Supplies the ad names in the available_ad_4_dfp string-array resource, which are used as extra
 * targeting keys on publisher ad requests.
 */
package jwa.or.jp.valnoria.ads.dfp.customevent;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.appcommon.MainApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.util.log.Logger;

public class AvailableAdManager
{
    private final static String TAG = AvailableAdManager.class.getSimpleName();


    private AvailableAdManager()
    {

    }

    /**
     * 利用可能な広告を取得
     */
    public static List<String> getAvailableAdList()
    {
        List<String> availableAdList;
        try
        {
            MainApplication myApplication = MyApplication.getInstance();
            Resources resources = myApplication.getResources();
            String[] sArray = resources.getStringArray(R.array.available_ad_4_dfp);
            // Copied into an ArrayList so callers get a list they can modify, unlike the
            // fixed-size view from Arrays.asList.
            availableAdList = new ArrayList<>(Arrays.asList(sArray));
        }
        catch ( Resources.NotFoundException ex )
        {
            Logger.e(TAG + ":getAvailableAdList()", "エラー", ex );
            // A missing resource is logged and yields an empty list rather than null, so callers
            // can iterate without a check.
            availableAdList = new ArrayList<>();
        }

        return availableAdList;
    }




}
