/*
 * Implements the member repository on top of two remote APIs and an account authenticator.
 * Deletion sends the delete request, then always attempts a logout whose failure is only logged.
 * Reading fetches user data and turns it into a NoData or Registered member state. In both methods
 * an HTTP 401 becomes Unauthorized and every other exception becomes Error.
 */
package jwa.or.jp.valnoria.data.repository.membership

import java.net.HttpURLConnection
import jwa.or.jp.valnoria.data.api.each.TenkijpIDUserDataApi
import jwa.or.jp.valnoria.data.api.each.delete.TenkijpIDUserDataDeletingApi
import jwa.or.jp.valnoria.domain_model.location.PrefectureType
import retrofit2.HttpException
import timber.log.Timber
import unnamed.DeleteMemberResult
import unnamed.Gender
import unnamed.Member
import unnamed.MemberAccount
import unnamed.MemberAddress
import unnamed.MemberBirthday
import unnamed.MemberState
import unnamed.ReadMemberResult
import jwa.or.jp.valnoria.others.data.authenticator.TenkiJPAccountAuthenticator
import unnamed.TenkiJPMemberRepository

class TenkiJPMemberRepositoryImpl(
    private val tenkijpIDUserDataApi: TenkijpIDUserDataApi,
    private val tenkiijpIDUserDataDeletingApi: TenkijpIDUserDataDeletingApi,
    private val tenkiJPAccountAuthenticator: TenkiJPAccountAuthenticator,
) : TenkiJPMemberRepository {
    override suspend fun delete(hashedMemberId: String): DeleteMemberResult {
        // The outcome is held in a Result rather than thrown, so the logout below still runs when
        // the delete request fails.
        val deleteResult = runCatching { tenkiijpIDUserDataDeletingApi.request(hashedMemberId) }
        // ログアウトも試みる。
        // ログアウトに失敗してもこのまま処理を進める。
        runCatching { tenkiJPAccountAuthenticator.logout() }
            .onFailure { Timber.e(it, "Failed to logout.") }
        // The result depends only on the delete request; the logout outcome has no effect on it.
        return deleteResult.fold(
            onSuccess = {
                DeleteMemberResult.Success
            },
            onFailure = {
                if (it is HttpException && it.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // Only an HttpException with status 401 maps here; other HTTP codes and
                    // non-HTTP exceptions fall through to Error.
                    DeleteMemberResult.Unauthorized
                } else {
                    DeleteMemberResult.Error(it)
                }
            }
        )
    }

    override suspend fun read(hashedMemberId: String): ReadMemberResult {
        return runCatching {
            val data = tenkijpIDUserDataApi.request(hashedMemberId)
            // A null or empty nickname alone yields NoData, and no other field is checked in that
            // case.
            if (data.nickname.isNullOrEmpty()) {
                ReadMemberResult.Success(MemberState.NoData)
            } else {
                // The error calls throw IllegalStateException inside runCatching, so a missing
                // required field makes read return Error rather than crash.
                val memberId = data.memberId ?: error("memberId is null")
                val hashedId = data.hashedMemberId ?: error("hashedMemberId is null")
                val jwaForecastCode = data.jwaForecastCode ?: error("jwaForecastCode is null")
                // A null prefCode is passed to fromCode as an empty string, and a null result from
                // fromCode also raises an error.
                val prefecture = PrefectureType.fromCode(data.prefCode ?: "")
                    ?: error("Invalid prefCode: ${data.prefCode}")
                // A null gender is compared as -1, so it becomes an error unless some Gender entry
                // has code -1.
                val gender = Gender.entries.firstOrNull { it.code == (data.gender ?: -1) }
                    ?: error("Invalid gender: ${data.gender}")
                ReadMemberResult.Success(
                    MemberState.Registered(
                        Member(
                            account = MemberAccount(
                                memberId = memberId,
                                nickname = data.nickname ?: "",
                                email = data.email ?: "",
                                hashedMemberId = hashedId,
                            ),
                            birthday = MemberBirthday(
                                value = data.birthday,
                                gender = gender,
                            ),
                            address = MemberAddress(
                                zipCode = data.zipCode ?: "",
                                prefecture = prefecture,
                                municipalityId = jwaForecastCode.toString(),
                                municipalityCode = data.jisCode ?: "",
                            ),
                        )
                    )
                )
            }
        }.fold(
            onSuccess = { it },
            onFailure = {
                if (it is HttpException && it.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // This is the same 401 mapping as delete, applied to failures from the request
                    // or from the field checks.
                    ReadMemberResult.Unauthorized
                } else {
                    ReadMemberResult.Error(it)
                }
            }
        )
    }
}
