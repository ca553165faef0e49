/*
 * Builds the RemoteViews for one home-screen forecast widget and pushes them to AppWidgetManager.
 * The layout is chosen from the number of days to show. The location stored for the widget decides
 * which JSON file is fetched with Volley. When the response arrives, each day's date, weather
 * icon, temperatures and precipitation are written into views whose ids are looked up by name with
 * a day suffix. On a request error, with no network, or when the synchronous part throws, the
 * views are pushed with only the click action and the stored name set. Nothing is pushed when the
 * day count is unsupported or the widget has no stored location.
 */
package jwa.or.jp.valnoria.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.RemoteViews;

import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.firebase.crash.FirebaseCrash;
import com.google.gson.Gson;

import java.util.List;

import jwa.or.jp.valnoria.MyApplication;
import jwa.or.jp.valnoria.R;
import jwa.or.jp.valnoria.data.database.entity.DataEntityWidget;
import jwa.or.jp.valnoria.data.database.model.DataModelWidget;
import jwa.or.jp.valnoria.mvvm.view.activity.MainActivity;
import jwa.or.jp.valnoria.util.log.Logger;
import jwa.or.jp.valnoria.util.network.NetworkUtils;
import jwa.or.jp.valnoria.util.network.httprequest.VolleyRetryPolicy;

import org.json.JSONObject;

public class ForecastWidgetUpdater {
    private ForecastWidgetUpdater(){
    }

    /**
     *　  選択された地点の情報をWEBサーバから取得して、それを表示するようにする
     *
     * @param context 　コンテキスト
     * @param appWidgetId 　ウィジェットID
     * @param iDays 　表示する日数
     */
    public static void updateForecastWidget(final Context context, final String tag, final int appWidgetId, final int iDays){
        //　このウィジェットのレイアウトをアプリで変更する場合
        final Intent intentFromWidget = new Intent(context, MainActivity.class);
        // SINGLE_TOP reuses MainActivity if it is already on top, instead of stacking a second
        // copy.
        intentFromWidget.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // AppWidgetManager.EXTRA_APPWIDGET_IDの中に指定したidが入ったIntentを登録
        intentFromWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        // Using appWidgetId as the request code keeps each widget's PendingIntent separate;
        // FLAG_CANCEL_CURRENT replaces an earlier one, so the new extra is delivered.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, intentFromWidget, PendingIntent.FLAG_CANCEL_CURRENT);

        int iLayoutID;
        // Only 1, 2, 4 and 8 days have layouts; for example iDays 4 picks widget_item_four_day,
        // while 3 logs an error and returns without updating the widget.
        if(iDays == 1){
            iLayoutID = R.layout.widget_item_one_day;
        }else if(iDays == 2){
            iLayoutID = R.layout.widget_item_two_day;
        }else if(iDays == 4){
            iLayoutID = R.layout.widget_item_four_day;
        }else if(iDays == 8){
            iLayoutID = R.layout.widget_item_eight_day;
        }else{
            Logger.e(tag, "iDaysの数値が異常です。iDays = " + iDays);
            return;
        }
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), iLayoutID);
        remoteViews.setOnClickPendingIntent(R.id.click_button, pendingIntent);

        DataModelWidget modelWidget = new DataModelWidget(context);
        //　widgetに関するデータを取得
        DataEntityWidget entityWidget = modelWidget.find(appWidgetId);
        // A widget with no stored entry has no location chosen yet, so it is left untouched.
        if(entityWidget != null){
            try{
                StringBuilder sb = new StringBuilder();
                // The location's jiscode forms the file name, for example
                // forecast_widget_13101.json for jiscode 13101.
                sb.append("http://cdn.example/component/static_api/app/forecast_widget_");
                sb.append(entityWidget.getJiscode());
                sb.append(".json");
                final String requestURL = sb.toString();

                // Set now so that every fallback path below shows the stored name even when no
                // forecast arrives.
                remoteViews.setTextViewText(R.id.widget_name, entityWidget.getName());

                // Without a network the request is skipped, and the name and click action are
                // still pushed.
                if(NetworkUtils.netWorkCheck()){
                    JsonObjectRequest request = new JsonObjectRequest(
                            requestURL,
                            null,
                            (JSONObject jsonRoot) -> {
                                String jsonStr = jsonRoot.toString();

                                final Resources resources = context.getResources();

                                InternalEntry internalEntry = new Gson().fromJson(jsonStr, InternalEntry.class);

                                // Replaces the stored name with the name sent by the server.
                                remoteViews.setTextViewText(R.id.widget_name, internalEntry.property.name);

                                StringBuilder sb2 = new StringBuilder();

                                // Reads the first iDays entries, so the response must hold at
                                // least that many; entry i fills the views whose names end in i +
                                // 1, for example widget_date_1 to widget_date_4 when iDays is 4.
                                for(int i = 0; i < iDays; i++){
                                    sb2.setLength(0);
                                    final Entry entry = internalEntry.entries.get(i);
                                    final int dateViewId;
                                    final int weatherIconImageViewId;
                                    final int weatherIconImageResourceId;
                                    final int maxTempViewId;
                                    final int minTempViewId;
                                    final int precipViewId;
                                    sb2.append("widget_date_");
                                    sb2.append(i + 1);
                                    // getIdentifier resolves the view id at run time from its name
                                    // and returns 0 if no such id exists.
                                    dateViewId = resources.getIdentifier(sb2.toString(), "id", context.getPackageName());
                                    // 表示する日付と曜日を表示
                                    sb2.setLength(0);
                                    sb2.append(entry.dt);
                                    sb2.append('(');
                                    sb2.append(entry.dy);
                                    sb2.append(')');
                                    remoteViews.setTextViewText(dateViewId, sb2.toString());

                                    sb2.setLength(0);
                                    sb2.append("widget_wh_");
                                    sb2.append(i + 1);
                                    weatherIconImageViewId = resources.getIdentifier(sb2.toString(), "id", context.getPackageName());

                                    sb2.setLength(0);
                                    // The icon name comes straight from the response's wh field
                                    // and is looked up among the drawables.
                                    weatherIconImageResourceId = resources.getIdentifier(entry.wh, "drawable", context.getPackageName());
                                    remoteViews.setImageViewResource(weatherIconImageViewId, weatherIconImageResourceId);

                                    sb2.append("widget_max_t_");
                                    sb2.append(i + 1);
                                    maxTempViewId = resources.getIdentifier(sb2.toString(), "id", context.getPackageName());

                                    sb2.setLength(0);
                                    remoteViews.setTextViewText(maxTempViewId, entry.max_t);

                                    sb2.append("widget_min_t_");
                                    sb2.append(i + 1);
                                    minTempViewId = resources.getIdentifier(sb2.toString(), "id", context.getPackageName());

                                    sb2.setLength(0);
                                    remoteViews.setTextViewText(minTempViewId, entry.min_t);

                                    sb2.append("widget_p_day_");
                                    sb2.append(i + 1);
                                    precipViewId = resources.getIdentifier(sb2.toString(), "id", context.getPackageName());

                                    sb2.setLength(0);
                                    remoteViews.setTextViewText(precipViewId, entry.p_day);
                                }

                                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                            },
                            (VolleyError error) -> {
                                VolleyLog.e(tag, "Error: " + error.getMessage());
                                // networkResponse is null when no HTTP response was received, so
                                // no status code can be logged.
                                if(error.networkResponse != null){
                                    VolleyLog.e(tag, "statusCode: " + error.networkResponse.statusCode);
                                }else{
                                    VolleyLog.e(tag, "networkResponse == null : 401エラーの可能性があります。");
                                }

                                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                // Pushes the views even on failure, so the widget still gets its
                                // click action and stored name.
                                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                            });
                    // The tag lets this request be cancelled through the request queue using the
                    // caller's tag.
                    request.setTag(tag);
                    request.setRetryPolicy(new VolleyRetryPolicy());

                    MyApplication.getInstance().getRequestQueue().add(request);

                }else{
                    Logger.d(tag, "ネットワークに接続できないため通信しません");
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
                }
            }catch(Exception e){
                // Catches only failures in building and queueing the request; the widget is still
                // updated.
                FirebaseCrash.report(e);
                Logger.e(tag, e.getMessage());
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        }else{
            Logger.d(tag, "市区町村の選択がまだです");
        }
    }

    /**
     * Gson targets for the response: a property block with the location name and a list of per-day
     * entries, with fields named after the JSON keys.
     */
    private class InternalEntry{
        public Property property;
        public String timestamp;
        public String type;
        public List<Entry> entries;
    }

    public class Property{
        public String name;
        public int jiscode;
    }

    public class Entry{
        public String dt;
        public String dy;
        public String wh;
        public String max_t;
        public String min_t;
        public String p_day;
    }
}
