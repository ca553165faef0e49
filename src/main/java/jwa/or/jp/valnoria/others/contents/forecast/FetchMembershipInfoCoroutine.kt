/*
 * Calls fetchData on MembershipServerInfoRepository from a suspending function and returns
 * nothing.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.repository.id.MembershipServerInfoRepository

suspend fun fetchMembershipInfoCoroutine() {
    val repository = MembershipServerInfoRepository
    repository.fetchData()
}
