package authmodel

/**
 * The member's authentication state stored on the device.
 */
enum class AuthStatus {
    UNAUTHORIZED,
    REQUIRE_REAUTHENTICATION,
    AUTHENTICATED,
}
