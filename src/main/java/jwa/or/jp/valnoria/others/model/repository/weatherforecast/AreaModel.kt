package jwa.or.jp.valnoria.others.model.repository.weatherforecast

data class AreaModel(val id: String)
