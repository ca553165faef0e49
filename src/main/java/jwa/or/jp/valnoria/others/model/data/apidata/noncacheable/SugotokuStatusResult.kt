/*
 * Holds a status code, an optional URL and optional exception details.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

data class SugotokuStatusResult(
        val statusCode: Int,
        val url: String?,
        val exceptionData: SugotokuExceptionData?
) : NonCacheableData
