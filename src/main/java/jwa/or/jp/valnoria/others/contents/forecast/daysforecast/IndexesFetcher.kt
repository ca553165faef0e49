/*
 * Hands the index data of a days forecast to the view model by calling fillIndexesData with that
 * forecast's indexes.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastData4Days
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CurrentLocationDaysIndexesEntity
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.DaysIndexesEntity

/**
 * 天気予報データのインデックスデータをViewModelに渡す関数
 *
 * @param currentIndexes 現在地のインデックスデータリスト
 * @param daysIndexes 任意の地点のインデックスデータリスト
 * @param days 日数指定の天気予報データ
 */
internal class IndexesFetcher(private val viewModel: DaysForecastViewModel) {
    suspend operator fun invoke(
        currentIndexes: List<CurrentLocationDaysIndexesEntity>,
        daysIndexes: List<DaysIndexesEntity>,
        days: ForecastData4Days?
    ) {
        // When days is null nothing is passed and the view model's index data is left as it was;
        // inside run, indexes resolves to days.indexes.
        days?.run {
            viewModel.fillIndexesData(indexes)
        }
    }
}
