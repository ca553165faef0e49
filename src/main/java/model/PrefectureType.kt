package model

/** The prefectures under the name the location repositories import. */
typealias PrefectureType = app.weather.model.PrefectureType
