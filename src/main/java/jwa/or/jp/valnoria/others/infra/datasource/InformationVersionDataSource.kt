package jwa.or.jp.valnoria.others.infra.datasource

/**
 * The version of the latest app notice.
 */
interface InformationVersionDataSource {
    suspend fun readInformationVersion(): Long
}
