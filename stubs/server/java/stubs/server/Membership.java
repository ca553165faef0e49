/*
 * Part of the stand-in API server (see StubServer): stands in for the membership ID API (base URL
 * tenkijp_id_base_url) for the calls that carry a member's bearer token: /v1.0/me (GET, DELETE),
 * /v1.0/forecast-points (GET, POST), /v1.0/weather-check (GET, POST), /v1.0/weather-checks,
 * /v1.0/membership/balance and /v1.0/diagnosis/result. The accounts, their tokens and the coin
 * rewards come from data/seed/member-accounts.json; a deleted account, posted points and daily weather
 * checks (with the coins they earn) stay changed until the server stops. Days and time sections
 * (morning to 9:00, afternoon to 16:00, night) are those of Japan time.
 */
package stubs.server;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Membership {
    private static final ZoneId JAPAN = ZoneId.of("Asia/Tokyo");
    private static final String[] SECTIONS = {"morning", "afternoon", "night"};

    private static final class Account {
        Map<String, Object> me;
        List<Object> forecastPoints;
        long point;
        long coin;
        final TreeMap<LocalDate, Set<String>> checks = new TreeMap<>();
        String diagnosis;
    }

    private final Map<String, Account> byToken = new LinkedHashMap<>();
    private final Map<String, Object> coinReward;
    private final List<Map<String, Object>> bonuses;

    @SuppressWarnings("unchecked")
    Membership(StubServer server) throws IOException {
        Map<String, Object> file = Json.object(server.readData("seed/member-accounts.json"));
        for (Object o : (List<Object>) file.get("accounts")) {
            Map<String, Object> a = (Map<String, Object>) o;
            Account account = new Account();
            account.me = (Map<String, Object>) a.get("me");
            account.forecastPoints = new ArrayList<>((List<Object>) a.get("forecast_points"));
            Map<String, Object> balance = (Map<String, Object>) a.get("balance");
            account.point = ((Number) balance.get("point")).longValue();
            account.coin = ((Number) balance.get("coin")).longValue();
            Map<String, Object> checks = (Map<String, Object>) a.get("weather_checks");
            for (Map.Entry<String, Object> e : checks.entrySet()) {
                account.checks.put(LocalDate.parse(e.getKey()), new LinkedHashSet<>((List<String>) e.getValue()));
            }
            account.diagnosis = (String) a.get("diagnosis");
            byToken.put((String) a.get("token"), account);
        }
        Map<String, Object> rewards = (Map<String, Object>) file.get("rewards");
        coinReward = (Map<String, Object>) rewards.get("coin");
        bonuses = (List<Map<String, Object>>) (List<?>) rewards.get("bonuses");
    }

    /** The bearer token of the member with this email (or of the first member when null), for the identity stand-in. */
    synchronized String signIn(String email) {
        for (Map.Entry<String, Account> e : byToken.entrySet()) {
            if (email == null || email.isEmpty() || email.equalsIgnoreCase(String.valueOf(e.getValue().me.get("email")))) return e.getKey();
        }
        return null;
    }

    /** The member's profile, or null once the account is deleted. */
    synchronized Map<String, Object> me(String token) {
        Account a = byToken.get(token);
        return a == null ? null : a.me;
    }

    /** Answers the call if it is one of the member calls; false leaves it to the data files. */
    synchronized boolean handle(StubServer.Call call) throws IOException {
        String key = call.method + " " + call.path;
        switch (key) {
            case "GET /v1.0/me":
            case "DELETE /v1.0/me":
            case "GET /v1.0/forecast-points":
            case "POST /v1.0/forecast-points":
            case "GET /v1.0/weather-check":
            case "POST /v1.0/weather-check":
            case "GET /v1.0/weather-checks":
            case "GET /v1.0/membership/balance":
            case "GET /v1.0/diagnosis/result":
                break;
            default:
                return false;
        }
        String auth = call.header("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        Account a = token == null ? null : byToken.get(token);
        if (a == null) {
            call.reply(401, StubServer.error("unknown member"));
            return true;
        }
        ZonedDateTime now = ZonedDateTime.now(JAPAN);
        switch (key) {
            case "GET /v1.0/me":
                call.reply(200, a.me);
                break;
            case "DELETE /v1.0/me":
                byToken.remove(token);
                call.reply(200, Map.of("result", true));
                break;
            case "GET /v1.0/forecast-points":
                call.reply(200, Map.of("forecast_points", a.forecastPoints));
                break;
            case "POST /v1.0/forecast-points": {
                Object points = Json.object(call.body()).get("forecast_points");
                if (!(points instanceof List)) throw new IllegalArgumentException("forecast_points is required");
                a.forecastPoints = new ArrayList<>((List<?>) points);
                call.reply(200, Map.of("result", true));
                break;
            }
            case "GET /v1.0/weather-check":
                call.reply(200, today(a, now));
                break;
            case "POST /v1.0/weather-check":
                check(call, a, now);
                break;
            case "GET /v1.0/weather-checks":
                call.reply(200, runs(a, LocalDate.parse(call.param("from")), LocalDate.parse(call.param("to"))));
                break;
            case "GET /v1.0/membership/balance": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("point", a.point);
                m.put("coin", a.coin);
                call.reply(200, m);
                break;
            }
            default: // GET /v1.0/diagnosis/result
                if (a.diagnosis == null) call.reply(404, StubServer.error("no diagnosis"));
                else call.reply(200, Map.of("result", a.diagnosis));
        }
        return true;
    }

    private static int section(LocalTime t) {
        return t.isBefore(LocalTime.of(9, 0)) ? 0 : t.isBefore(LocalTime.of(16, 0)) ? 1 : 2;
    }

    /** Days in a row with a check, up to the given day. */
    private static int streak(Account a, LocalDate day) {
        int n = 0;
        while (a.checks.containsKey(day.minusDays(n))) n++;
        return n;
    }

    private Map<String, Object> today(Account a, ZonedDateTime now) {
        LocalDate day = now.toLocalDate();
        int current = section(now.toLocalTime());
        Set<String> done = a.checks.getOrDefault(day, Set.of());
        Map<String, Object> rewards = new LinkedHashMap<>();
        for (int i = 0; i < SECTIONS.length; i++) {
            rewards.put(SECTIONS[i], done.contains(SECTIONS[i]) ? "accessed" : i < current ? "not_accessed" : "not_yet");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("date", day.toString());
        m.put("consecutive_accessed_days", streak(a, done.isEmpty() ? day.minusDays(1) : day));
        m.put("rewards", rewards);
        return m;
    }

    private void check(StubServer.Call call, Account a, ZonedDateTime now) throws IOException {
        LocalDate day = now.toLocalDate();
        String section = SECTIONS[section(now.toLocalTime())];
        Set<String> done = a.checks.computeIfAbsent(day, d -> new LinkedHashSet<>());
        if (!done.add(section)) {
            call.reply(409, StubServer.error("already checked this " + section));
            return;
        }
        long total = ((Number) coinReward.get("coins")).longValue();
        List<Object> earned = new ArrayList<>();
        if (done.size() == 1) {
            int days = streak(a, day);
            for (Map<String, Object> b : bonuses) {
                if (((Number) b.get("days")).intValue() == days) {
                    Map<String, Object> bonus = new LinkedHashMap<>(b);
                    bonus.remove("days");
                    earned.add(bonus);
                    total += ((Number) ((Map<?, ?>) b.get("coin")).get("coins")).longValue();
                }
            }
        }
        a.coin += total;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("coin", coinReward);
        m.put("bonuses", earned);
        m.put("total_coin", total);
        call.reply(200, m);
    }

    /** The runs of checked days that reach into from..to, with the days their bonuses fell on. */
    private List<Object> runs(Account a, LocalDate from, LocalDate to) {
        List<Object> result = new ArrayList<>();
        LocalDate start = null;
        LocalDate last = null;
        for (LocalDate d : a.checks.keySet()) {
            if (last != null && !d.equals(last.plusDays(1))) {
                addRun(result, start, last, from, to);
                start = null;
            }
            if (start == null) start = d;
            last = d;
        }
        if (start != null) addRun(result, start, last, from, to);
        return result;
    }

    private void addRun(List<Object> result, LocalDate start, LocalDate end, LocalDate from, LocalDate to) {
        if (end.isBefore(from) || start.isAfter(to)) return;
        List<String> bonusDays = new ArrayList<>();
        for (Map<String, Object> b : bonuses) {
            LocalDate d = start.plusDays(((Number) b.get("days")).longValue() - 1);
            if (!d.isAfter(end)) bonusDays.add(d.toString());
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("from", start.toString());
        m.put("to", end.toString());
        m.put("days", end.toEpochDay() - start.toEpochDay() + 1);
        m.put("consecutive_bonuses", bonusDays);
        result.add(m);
    }
}
