package ads.ui

/**
 * This class represents the login result.
 *
 * @param accessToken user access token.
 * @param identifier user account identifier.
 */
data class AuthenticationLoginResult(
    val accessToken: String,
    val identifier: String
)
