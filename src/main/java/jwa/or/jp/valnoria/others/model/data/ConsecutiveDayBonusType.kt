/*
 * Bonus tiers that pair a required day streak with a coin reward; for example, a 10-day streak
 * earns 15 coins.
 */
package jwa.or.jp.valnoria.others.model.data

// 連続日数ボーナスのタイプと必要連続日数
enum class ConsecutiveDayBonusType(val requiredConsecutiveDays: Int, val rewardCoinAmount: Int) {
    DAY_5(5,5),
    DAY_10(10,15),
    DAY_15(15,30);

    companion object {
        fun sortedByRequiredConsecutiveDays(): List<ConsecutiveDayBonusType> {
            // Ascending by required days, whatever order the entries are declared in.
            return entries.sortedBy { it.requiredConsecutiveDays }
        }
    }
}
