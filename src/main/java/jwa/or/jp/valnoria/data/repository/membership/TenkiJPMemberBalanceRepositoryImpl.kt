/*
 * Reads a member's point and coin balance and sorts the outcome into three cases: Success with the
 * mapped balance, Unauthorized for an HTTP 401, or Error carrying any other exception.
 */
package jwa.or.jp.valnoria.data.repository.membership

import jwa.or.jp.valnoria.data.api.each.MembershipBalanceDataApi
import jwa.or.jp.valnoria.data.apidata.MembershipBalanceData
import jwa.or.jp.tenkijp3.domain_model.membership.MembershipBalance
import jwa.or.jp.tenkijp3.domain_model.membership.MembershipBalanceResult
import jwa.or.jp.tenkijp3.domain_repository.membership.MembershipBalanceRepository
import retrofit2.HttpException

class TenkiJPMemberBalanceRepositoryImpl(
    private val membershipBalanceDataApi: MembershipBalanceDataApi
) : MembershipBalanceRepository {
    override suspend fun read(memberId: String): MembershipBalanceResult {
        val result = runCatching {
            membershipBalanceDataApi.request(memberId)
        }
        // Only a Retrofit HttpException with code 401 maps to Unauthorized. Other HTTP codes and
        // non-HTTP failures such as network errors all become Error.
        return result.fold(
            onSuccess = { data -> MembershipBalanceResult.Success(data.toDomain()) },
            onFailure = { exception ->
                if (exception is HttpException && exception.code() == 401) {
                    MembershipBalanceResult.Unauthorized
                } else {
                    MembershipBalanceResult.Error(exception)
                }
            }
        )
    }

    private fun MembershipBalanceData.toDomain(): MembershipBalance {
        return MembershipBalance(point, coin)
    }
}
