package authmodel

/**
 * Stored member authentication state.
 */
enum class AuthStatus {
    AUTHENTICATED,
    REQUIRE_REAUTHENTICATION,
    UNAUTHORIZED,
}
