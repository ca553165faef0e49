/*
 * Wraps only a nullable, mutable HTTP status code as NonCacheableData.
 */
package jwa.or.jp.valnoria.others.model.data.apidata.noncacheable

data class TenkijpIdMeResult(
    var httpStatusCode: Int?
): NonCacheableData {
}
