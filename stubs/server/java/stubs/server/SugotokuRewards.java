/*
 * Part of the stand-in API server (see StubServer): stands in for the partner edition's reward API
 * under /api/v1/sugotoku/ (base URL tenkijp_sugotoku_base_url). POST daily-reward records today's
 * visit of the user named by the X-Contentselection-Id header and answers the campaign of
 * data/seed/sugotoku-campaign.json; reward and reward-acquired-status read the recorded visits back
 * (points: daily_point a visit, reward_point once reward_days visits fall in one month). Days are
 * those of Japan time. The contract check of that edition is refused by StubServer.
 */
package stubs.server;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

final class SugotokuRewards {
    private static final ZoneId JAPAN = ZoneId.of("Asia/Tokyo");

    private final Map<String, Object> campaign;
    /** Per user: the day of each visit and when it was recorded (epoch seconds). */
    private final Map<String, TreeMap<LocalDate, Long>> visits = new HashMap<>();

    SugotokuRewards(StubServer server) throws IOException {
        campaign = Json.object(server.readData("seed/sugotoku-campaign.json"));
    }

    private long number(String key) {
        return ((Number) campaign.get(key)).longValue();
    }

    synchronized void handle(StubServer.Call call) throws IOException {
        String user = call.header("X-Contentselection-Id");
        String key = call.method + " " + call.path.substring("/api/v1/sugotoku/".length());
        if (user == null || user.isEmpty()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status_code", 400);
            m.put("error_message", "X-Contentselection-Id is required");
            call.reply(400, m);
            return;
        }
        ZonedDateTime now = ZonedDateTime.now(JAPAN);
        TreeMap<LocalDate, Long> days = visits.computeIfAbsent(user, u -> new TreeMap<>());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("error_message", null);
        switch (key) {
            case "POST daily-reward":
                days.putIfAbsent(now.toLocalDate(), now.toEpochSecond());
                for (String k : new String[] {"title", "description", "image_url", "is_image", "start_datetime", "end_datetime",
                        "reward_point", "reward_date"}) {
                    m.put(k, campaign.get(k));
                }
                break;
            case "GET reward":
                m.put("is_campaign", inCampaign(now.toLocalDateTime()) ? 1 : 0);
                m.put("is_rewarded", days.containsKey(now.toLocalDate()) ? 1 : 0);
                m.put("content_id", campaign.get("content_id"));
                break;
            case "GET reward-acquired-status": {
                String ym = call.param("year_month");
                YearMonth month = ym == null || ym.isEmpty() ? YearMonth.from(now)
                        : YearMonth.parse(ym.length() == 6 ? ym.substring(0, 4) + "-" + ym.substring(4) : ym);
                long count = days.keySet().stream().filter(d -> YearMonth.from(d).equals(month)).count();
                long total = count * number("daily_point") + (count >= number("reward_days") ? number("reward_point") : 0);
                Long today = days.get(now.toLocalDate());
                m.put("target_month", month.toString());
                m.put("max_days", month.lengthOfMonth());
                m.put("days", count);
                m.put("total_point", total);
                m.put("today_point", today == null ? 0 : number("daily_point"));
                m.put("today_point_timestamp", today == null ? 0 : today);
                break;
            }
            default:
                call.reply(404, StubServer.error("not found: " + call.path));
                return;
        }
        call.reply(200, m);
    }

    private boolean inCampaign(LocalDateTime now) {
        LocalDateTime start = LocalDateTime.parse(((String) campaign.get("start_datetime")).replace(' ', 'T'));
        LocalDateTime end = LocalDateTime.parse(((String) campaign.get("end_datetime")).replace(' ', 'T'));
        return !now.isBefore(start) && !now.isAfter(end);
    }
}
