package jwa.or.jp.valnoria.others.model.repository.weatherforecast

data class PrefectureModel(val id: String)
