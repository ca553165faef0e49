/*
 * Part of the stand-in API server (see StubServer): stands in for RevenueCat's backend, a billing service
 * that can't be had here, for the calls that the RevenueCat SDK (Purchases, pointed here by its proxyURL
 * setting) makes under /v1/: a subscriber's customer info, its offerings and the product-entitlement
 * mapping. Every subscriber is unpaid: no subscriptions, no entitlements, no purchases, first seen at its
 * first call. The offering "default" holds the plans of data/seed/revenuecat-plans.json as packages; the
 * mapping names each plan's entitlement.
 */
package stubs.server;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RevenueCat {
    private static final Pattern SUBSCRIBER = Pattern.compile("/v1/subscribers/([^/]+)(/offerings)?");

    private final List<Map<String, Object>> plans;
    /** When each app user id was first seen. */
    private final Map<String, String> firstSeen = new HashMap<>();

    RevenueCat(StubServer server) throws IOException {
        plans = StubServer.listOf(server.readData("seed/revenuecat-plans.json"));
    }

    /** Answers the call if it is one of RevenueCat's; false leaves it to the others. */
    synchronized boolean handle(StubServer.Call call) throws IOException {
        if (!call.method.equals("GET")) return false;
        if (call.path.equals("/v1/product_entitlement_mapping")) {
            mapping(call);
            return true;
        }
        Matcher m = SUBSCRIBER.matcher(call.path);
        if (!m.matches()) return false;
        if (m.group(2) != null) offerings(call);
        else customerInfo(call, URLDecoder.decode(m.group(1), StandardCharsets.UTF_8));
        return true;
    }

    private void customerInfo(StubServer.Call call, String user) throws IOException {
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        Map<String, Object> subscriber = new LinkedHashMap<>();
        subscriber.put("original_app_user_id", user);
        subscriber.put("first_seen", firstSeen.computeIfAbsent(user, u -> now));
        subscriber.put("original_purchase_date", null);
        subscriber.put("management_url", null);
        subscriber.put("subscriptions", new LinkedHashMap<>());
        subscriber.put("non_subscriptions", new LinkedHashMap<>());
        subscriber.put("entitlements", new LinkedHashMap<>());
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("request_date", now);
        r.put("subscriber", subscriber);
        call.reply(200, r);
    }

    private void offerings(StubServer.Call call) throws IOException {
        List<Object> packages = new ArrayList<>();
        for (Map<String, Object> plan : plans) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("identifier", plan.get("package"));
            p.put("platform_product_identifier", plan.get("product"));
            if (plan.get("base_plan") != null) p.put("platform_product_plan_identifier", plan.get("base_plan"));
            packages.add(p);
        }
        Map<String, Object> offering = new LinkedHashMap<>();
        offering.put("identifier", "default");
        offering.put("description", "plans");
        offering.put("packages", packages);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("current_offering_id", "default");
        r.put("offerings", List.of(offering));
        call.reply(200, r);
    }

    private void mapping(StubServer.Call call) throws IOException {
        Map<String, Object> products = new LinkedHashMap<>();
        for (Map<String, Object> plan : plans) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("product_identifier", plan.get("product"));
            if (plan.get("base_plan") != null) p.put("base_plan_id", plan.get("base_plan"));
            p.put("entitlements", List.of(plan.get("entitlement")));
            products.put(plan.get("product") + (plan.get("base_plan") != null ? ":" + plan.get("base_plan") : ""), p);
        }
        call.reply(200, Map.of("product_entitlement_mapping", products));
    }
}
