/*
 * Builds display text for the get-reward dialog from one SugotokuRewardData given at construction.
 * The description, with "<br>" turned into newlines, is computed once in the constructor. The
 * period text is rebuilt from the start and end timestamps on each getPeriodText call.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku.dialog

import android.app.Application
import androidx.lifecycle.ViewModel
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.data.apidata.noncacheable.SugotokuRewardData

class SugotokuGetRewardDialogViewModel : ViewModel {

    private val app: Application
    private val rewardData: SugotokuRewardData
    private val descriptionText: String?

    constructor(app: Application, rewardData: SugotokuRewardData) : super() {
        this.app = app
        this.rewardData = rewardData

        // A null description stays null. Only the exact lowercase "<br>" is replaced, so variants
        // such as "<br/>" or "<BR>" pass through unchanged.
        descriptionText =
            rewardData.description?.replace("<br>", "\n")
    }

    fun getPeriodText(): String? {
        rewardData.run {
            val start = startDatetime
            val end = endDatetime
            // If either timestamp is null or empty, the result is null and no parsing is
            // attempted.
            return if (start.isNullOrEmpty() || end.isNullOrEmpty()) {
                null
            } else {
                // parse throws DateTimeParseException on text that does not match this pattern.
                // The single H accepts both one- and two-digit hours.
                val fmt1 = DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss", Locale.JAPAN)
                val fmt2 = DateTimeFormatter.ofPattern("M/d", Locale.JAPAN)
                val s = LocalDateTime.parse(start, fmt1)
                val e = LocalDateTime.parse(end, fmt1)

                // Adding a day before truncating makes the count inclusive. For example, a start
                // at 0:00:00 and an end at 23:59:59 two days later span 2 days 23:59:59; plus one
                // day gives 3 days 23:59:59, which toDays truncates to 3. An end equal to the
                // start gives 1.
                val days = Duration.between(s, e).plusDays(1).toDays()

                app.getString(
                    R.string.sugotoku_get_reward_dialog_period_label,
                    s.format(fmt2), e.format(fmt2)) +
                        app.getString(R.string.sugotoku_get_reward_dialog_diff_days_label, days)

            }
        }
    }

    fun getDescriptionText(): String? = descriptionText

    fun getRewardData(): SugotokuRewardData = rewardData
}
