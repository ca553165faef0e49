/*
 * Part of the stand-in API server (see StubServer): stands in for the membership ID's identity server
 * (an Azure AD B2C tenant), which can't be had here, for the calls that MSAL makes with the app's
 * configs (res/raw/*auth_config.json, dimen_*_id.json: authority http://127.0.0.1:8089/tfp/valnoria/<policy>/):
 * the instance discovery (/common/discovery/instance; MSAL asks its fixed cloud host for it, which the
 * tests point here), the policy's OpenID configuration, the authorize page and the token endpoint.
 * There is no password form: the authorize page signs in the member of data/seed/member-accounts.json
 * whose email is the login_hint, or else the first member, and redirects with a one-time code; the
 * token endpoint checks the code against its client, redirect URI and PKCE verifier and answers with
 * the member's bearer token of the API stand-in as the access token, an unsigned id_token and a
 * refresh token. A deleted account can't sign in.
 */
package stubs.server;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Grants are held only in memory. A code never expires and works once; a refresh token stays valid
 * and each refresh adds another. In Azure AD B2C, codes and tokens expire.
 */
final class Identity {
    private static final Pattern POLICY = Pattern.compile("(?i)/tfp/([^/]+)/([^/]+)/(oauth2/v2\\.0/(authorize|token)|v2\\.0/\\.well-known/openid-configuration)");

    /** What a code or refresh token was given for. */
    private record Grant(String token, String tenant, String policy, String clientId, String redirectUri,
                         String challenge, String nonce, String scope) {
    }

    private final StubServer server;
    private final Membership members;
    private final Map<String, Grant> codes = new LinkedHashMap<>();
    private final Map<String, Grant> refreshTokens = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Identity(StubServer server, Membership members) {
        this.server = server;
        this.members = members;
    }

    /** Answers the call if it is one of the identity server's; false leaves it to the others. */
    synchronized boolean handle(StubServer.Call call) throws IOException {
        if (call.path.equals("/common/discovery/instance")) {
            discovery(call);
            return true;
        }
        Matcher m = POLICY.matcher(call.path);
        if (!m.matches()) return false;
        String tenant = m.group(1);
        String policy = m.group(2).toLowerCase();
        String endpoint = m.group(4) == null ? null : m.group(4).toLowerCase();
        if ("authorize".equals(endpoint)) authorize(call, tenant, policy);
        else if ("token".equals(endpoint) && call.method.equals("POST")) token(call);
        else if (endpoint == null) openIdConfiguration(call, tenant, policy);
        else call.reply(405, StubServer.error("method not allowed"));
        return true;
    }

    private String authority(String tenant, String policy) {
        return server.base + "/tfp/" + tenant + "/" + policy;
    }

    private void discovery(StubServer.Call call) throws IOException {
        String host = server.base.substring(server.base.indexOf("://") + 3);
        Map<String, Object> cloud = new LinkedHashMap<>();
        cloud.put("preferred_network", host);
        cloud.put("preferred_cache", host);
        // The only alias given is this server's own host, and the request's query is not read. The
        // real instance discovery lists several host aliases for the cloud.
        cloud.put("aliases", List.of(host));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("tenant_discovery_endpoint", server.base + "/common/v2.0/.well-known/openid-configuration");
        r.put("api-version", "1.1");
        r.put("metadata", List.of(cloud));
        call.reply(200, r);
    }

    private void openIdConfiguration(StubServer.Call call, String tenant, String policy) throws IOException {
        String authority = authority(tenant, policy);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("issuer", authority + "/v2.0/");
        r.put("authorization_endpoint", authority + "/oauth2/v2.0/authorize");
        r.put("token_endpoint", authority + "/oauth2/v2.0/token");
        r.put("response_types_supported", List.of("code"));
        r.put("grant_types_supported", List.of("authorization_code", "refresh_token"));
        r.put("code_challenge_methods_supported", List.of("S256"));
        call.reply(200, r);
    }

    private void authorize(StubServer.Call call, String tenant, String policy) throws IOException {
        String clientId = required(call.param("client_id"), "client_id");
        String redirectUri = required(call.param("redirect_uri"), "redirect_uri");
        // Only the exact value code is taken here. Azure AD B2C also accepts response types such
        // as id_token or code id_token.
        if (!"code".equals(call.param("response_type"))) throw new IllegalArgumentException("response_type must be code");
        String challenge = call.param("code_challenge");
        if (challenge != null && !"S256".equals(call.param("code_challenge_method"))) {
            throw new IllegalArgumentException("code_challenge_method must be S256");
        }
        String token = members.signIn(call.param("login_hint"));
        // The result always goes back in the redirect's query string, and any response_mode
        // parameter is ignored. Azure AD B2C can also answer by fragment or form post.
        StringBuilder location = new StringBuilder(redirectUri).append(redirectUri.contains("?") ? '&' : '?');
        if (token == null) {
            location.append("error=access_denied&error_description=").append(encode("no such member"));
        } else {
            String code = newSecret();
            codes.put(code, new Grant(token, tenant, policy, clientId, redirectUri, challenge, call.param("nonce"), call.param("scope")));
            location.append("code=").append(code);
        }
        String state = call.param("state");
        if (state != null) location.append("&state=").append(encode(state));
        call.redirect(location.toString());
    }

    private void token(StubServer.Call call) throws IOException {
        Map<String, String> form = form(call.body());
        String type = form.get("grant_type");
        Grant grant;
        if ("authorization_code".equals(type)) {
            grant = codes.remove(form.get("code"));
            if (grant == null || !grant.clientId.equals(form.get("client_id")) || !grant.redirectUri.equals(form.get("redirect_uri"))
                    || (grant.challenge != null && !grant.challenge.equals(s256(form.get("code_verifier"))))) {
                call.reply(400, oauthError("invalid_grant", "the code is unknown, used, or not for this client"));
                return;
            }
        } else if ("refresh_token".equals(type)) {
            grant = refreshTokens.get(form.get("refresh_token"));
            if (grant == null || !grant.clientId.equals(form.get("client_id"))) {
                call.reply(400, oauthError("invalid_grant", "the refresh token is unknown"));
                return;
            }
        } else {
            call.reply(400, oauthError("unsupported_grant_type", String.valueOf(type)));
            return;
        }
        Map<String, Object> me = members.me(grant.token);
        if (me == null) {
            call.reply(400, oauthError("invalid_grant", "the account is deleted"));
            return;
        }
        String refresh = newSecret();
        refreshTokens.put(refresh, grant);
        long now = System.currentTimeMillis() / 1000;
        String objectId = String.valueOf(me.get("object_id"));
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iss", authority(grant.tenant, grant.policy) + "/v2.0/");
        claims.put("sub", objectId);
        claims.put("aud", grant.clientId);
        claims.put("iat", now);
        claims.put("nbf", now);
        claims.put("exp", now + 3600);
        claims.put("oid", objectId);
        claims.put("tid", grant.tenant);
        claims.put("tfp", grant.policy);
        claims.put("name", me.get("nickname"));
        claims.put("emails", List.of(String.valueOf(me.get("email"))));
        // MSAL's account username, which it sends back as the login_hint of a later interactive request
        claims.put("preferred_username", me.get("email"));
        if (grant.nonce != null) claims.put("nonce", grant.nonce);
        Map<String, Object> clientInfo = new LinkedHashMap<>();
        clientInfo.put("uid", objectId + "-" + grant.policy);
        clientInfo.put("utid", grant.tenant);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("access_token", grant.token);
        r.put("token_type", "Bearer");
        r.put("expires_in", 3600);
        r.put("ext_expires_in", 3600);
        r.put("not_before", now);
        r.put("scope", grant.scope == null ? "" : grant.scope);
        r.put("refresh_token", refresh);
        r.put("id_token", base64(Json.write(Map.of("alg", "none", "typ", "JWT"))) + "." + base64(Json.write(claims)) + ".");
        r.put("client_info", base64(Json.write(clientInfo)));
        call.reply(200, r);
    }

    private static String required(String value, String name) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(name + " is required");
        return value;
    }

    private static Map<String, Object> oauthError(String error, String description) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", error);
        m.put("error_description", description);
        return m;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String base64(String s) {
        return base64(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String base64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String s256(String verifier) {
        if (verifier == null) return null;
        try {
            return base64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String newSecret() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return base64(b);
    }
}
