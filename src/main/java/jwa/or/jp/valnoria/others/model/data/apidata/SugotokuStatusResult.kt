package jwa.or.jp.valnoria.others.model.data.apidata

/**
 * すごとくの解析結果
 */
data class SugotokuStatusResult(
    val statusCode: Int,
    val url: String?,
    val exceptionData: SugotokuExceptionData?
) : ApiData
