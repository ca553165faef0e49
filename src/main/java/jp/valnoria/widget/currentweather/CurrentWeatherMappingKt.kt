/*
 * Converts the widget's UI models to and from the PointWeather and WidgetForecastData protobuf
 * messages, and builds the weather UI model from Amedas live summary API data. toProto and
 * fromProto copy the same fields in opposite directions, and each hands the nested weather block
 * to a private helper. A field added on one side must also be added on the other, or it is lost on
 * a round trip.
 */
package jp.valnoria.widget.currentweather

import android.content.Context
import jp.valnoria.widget.PointWeather
import jp.valnoria.widget.WidgetForecastData
import jp.valnoria.widget.WidgetResources
import jwa.or.jp.valnoria.others.model.data.apidata.AmedasLiveSummaryApiData

/**
 * Generated protobuf setters throw on null, so every UI model field read here must be non-null.
 */
fun CurrentWeatherInformationWidgetUiModel.toProto(): PointWeather {
    return PointWeather.newBuilder()
        .setPointText(this.pointText)
        .setWeatherInformation(weatherInfoToProto(this.weatherInformation))
        .setJisCode(this.jisCode)
        .setIsCurrentLocation(this.isCurrentLocation)
        .build()
}

private fun weatherInfoToProto(info: WeatherInformationUiModel): WidgetForecastData {
    return WidgetForecastData.newBuilder()
        .setDateTime(info.dateTime)
        .setTemperature(info.temperature)
        .setTempDiff(info.tempDiff)
        .setPrecipitation(info.precipitation)
        .setWindDirection(info.windDirection)
        .setWindSpeed(info.windSpeed)
        .setImageUrl(info.imageUrl)
        .build()
}

/**
 * Reading an unset proto field gives its default (empty string, zero or false) and never null, so
 * a default instance maps to a model of empty values.
 */
fun PointWeather.fromProto(): CurrentWeatherInformationWidgetUiModel {
    return CurrentWeatherInformationWidgetUiModel(
        pointText = this.pointText,
        weatherInformation = weatherInfoFromProto(this.weatherInformation),
        jisCode = this.jisCode,
        isCurrentLocation = this.isCurrentLocation
    )
}

private fun weatherInfoFromProto(data: WidgetForecastData): WeatherInformationUiModel {
    return WeatherInformationUiModel(
        dateTime = data.dateTime,
        temperature = data.temperature,
        tempDiff = data.tempDiff,
        precipitation = data.precipitation,
        windDirection = data.windDirection,
        windSpeed = data.windSpeed,
        imageUrl = data.imageUrl
    )
}

// The image URL is built from a string resource formatted with the prefecture id.
fun AmedasLiveSummaryApiData.fromApiData(appContext: Context): WeatherInformationUiModel = WeatherInformationUiModel(
    dateTime = this.dateTime,
    temperature = this.temperature,
    tempDiff = this.temperatureDifference,
    precipitation = this.precipitation,
    windDirection = this.windDirection,
    windSpeed = this.windSpeed,
    imageUrl = appContext.getString(WidgetResources.ArticleTypeStrings.amedasImageUrlFormat, this.prefectureId)
)
