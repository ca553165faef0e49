package jwa.or.jp.valnoria.model.data

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.util.Utils

/**
 * 表示用データ
 * @param date 1行目の表示文字
 * @param isHolyDay 休日なら true
 * @param indexToMainPosition 予報をタップした際にメインページで表示させる予報の開始index
 * @param weatherIconId 天気アイコンのリソースID
 * @param weatherIconDrawable 天気アイコンの Drawable
 * @param dayOfWeekColorDrawable 曜日のテキストの背景色の ColorDrawable を保持する
 * @param acc 天気概況文
 * @param itemClickListener クリックされた時に動作させるリスナー
 */
data class HoursIndexViewData (
    // 1行目の表示文字
    val date : String,
    // 休日判定
    val isHolyDay : Boolean,
    // タップしたところをメインページで表示する予報の開始位置
    val indexToMainPosition : Int,
    // 天気アイコン
    val weatherIconId : Int,
    // 天気アイコン Drawable
    val weatherIconDrawable : Drawable,
    // 曜日のテキスト背景色
    val dayOfWeekColorDrawable : ColorDrawable,
    // 天気概況文
    val acc : String,
    // クリック時のリスナー
    val itemClickListener : View.OnClickListener
){
    // 背景色
    var backgroundColorDrawable : Drawable = Utils.getDrawableResource(R.color.colorHoursIndexListBackground)!!
    // 選択状態。変更すると背景色も切り替わる
    var isChecked = false
        get() = field
        set(value) {
            // Store the new state first, because the branch below reads field to choose the
            // colour.
            field = value
            // Checked uses the focus colour and unchecked uses the plain list colour. This matches
            // the initial background, since isChecked starts false.
            backgroundColorDrawable = if(field){
                // !! throws if the resource lookup returns null.
                Utils.getDrawableResource(R.color.colorHoursIndexListFocusBackground)!!
            }else{
                Utils.getDrawableResource(R.color.colorHoursIndexListBackground)!!
            }
        }
}
