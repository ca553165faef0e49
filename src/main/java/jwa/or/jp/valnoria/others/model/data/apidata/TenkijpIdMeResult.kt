package jwa.or.jp.valnoria.others.model.data.apidata

import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode

//id ログイン確認
data class TenkijpIdMeResult(
    var result: Boolean?,

    var statusCode: Int = TenkijpIdStatusCode.DEFAULT.code,
):ApiData
