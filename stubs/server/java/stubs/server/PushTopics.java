/*
 * Part of the stand-in API server (see StubServer): stands in for the push topic server under
 * /api/inapp/push/ (base URL fcm_base_url). It keeps, per FCM registration token, the forecast push
 * (city and time frames), the rain-cloud push city and the temperature-difference push (city and
 * times); add/remove change them, the status calls read them back, and the topic list names them as
 * the app's topic parsers read them (android.valnoria.forecast.<frame>.jiscode_<code>, ...).
 * The test calls only check that the token may receive the sample; no push is sent from here.
 */
package stubs.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PushTopics {
    private static final String[] FRAMES = {"morning", "afternoon", "evening", "night"};

    /** What one token is registered for. */
    private static final class Registration {
        int forecastJis;
        final boolean[] forecastFrames = new boolean[4];
        int rainJis;
        int tempDiffJis;
        List<String> tempDiffTimes = new ArrayList<>();
    }

    private final Map<String, Registration> byToken = new HashMap<>();

    synchronized void handle(StubServer.Call call) throws IOException {
        String action = call.path.substring("/api/inapp/push/".length());
        String token = call.param("token");
        if (token == null || token.isEmpty()) {
            call.reply(200, result(action, "token is required"));
            return;
        }
        Registration r = byToken.computeIfAbsent(token, t -> new Registration());
        switch (action) {
            case "status.html": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("error", 0);
                m.put("type", "topics");
                m.put("topics", topics(r));
                call.reply(200, m);
                return;
            }
            case "android/forecast/add.html": {
                int jis = jis(call);
                boolean any = false;
                for (int i = 0; i < 4; i++) {
                    r.forecastFrames[i] = "1".equals(call.param(FRAMES[i]));
                    any |= r.forecastFrames[i];
                }
                r.forecastJis = any ? jis : 0;
                call.reply(200, forecast(action, r));
                return;
            }
            case "android/forecast/status.html":
                call.reply(200, forecast(action, r));
                return;
            case "android/rain-notice/add.html":
                r.rainJis = jis(call);
                call.reply(200, result(action, ""));
                return;
            case "android/rain-notice/remove.html":
                r.rainJis = 0;
                call.reply(200, result(action, ""));
                return;
            case "android/temp-diff/add.html": {
                int jis = jis(call);
                r.tempDiffTimes = new ArrayList<>(call.params("times[]"));
                r.tempDiffJis = r.tempDiffTimes.isEmpty() ? 0 : jis;
                call.reply(200, tempDiff(action, r, false));
                return;
            }
            case "android/temp-diff/remove.html":
                r.tempDiffJis = 0;
                r.tempDiffTimes = new ArrayList<>();
                call.reply(200, tempDiff(action, r, false));
                return;
            case "android/temp-diff/status.html":
                call.reply(200, tempDiff(action, r, true));
                return;
            case "android/forecast/test.html":
            case "android/rain-notice/test.html":
            case "android/temp-diff/test.html":
                jis(call);
                call.reply(200, result(action, ""));
                return;
            default:
                call.reply(404, StubServer.error("not found: " + call.path));
        }
    }

    private static int jis(StubServer.Call call) {
        String jis = call.param("jiscode");
        if (jis == null) throw new IllegalArgumentException("jiscode is required");
        return Integer.parseInt(jis);
    }

    private static Map<String, Object> result(String action, String reason) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error", !reason.isEmpty());
        m.put("reason", reason);
        m.put("type", action);
        return m;
    }

    private static Map<String, Object> forecast(String action, Registration r) {
        Map<String, Object> m = result(action, "");
        m.put("jiscode", r.forecastJis);
        for (int i = 0; i < 4; i++) m.put(FRAMES[i], r.forecastJis != 0 && r.forecastFrames[i]);
        return m;
    }

    private static Map<String, Object> tempDiff(String action, Registration r, boolean withTimes) {
        Map<String, Object> m = result(action, "");
        m.put("jiscode", r.tempDiffJis == 0 ? "" : String.valueOf(r.tempDiffJis));
        if (withTimes) m.put("times", r.tempDiffJis == 0 ? new ArrayList<>() : r.tempDiffTimes);
        return m;
    }

    private static List<String> topics(Registration r) {
        List<String> topics = new ArrayList<>();
        if (r.forecastJis != 0) {
            for (int i = 0; i < 4; i++) {
                if (r.forecastFrames[i]) topics.add("android.valnoria.forecast." + FRAMES[i] + ".jiscode_" + r.forecastJis);
            }
        }
        if (r.rainJis != 0) topics.add("android.valnoria.radar.jiscode_" + r.rainJis);
        if (r.tempDiffJis != 0) {
            for (String t : r.tempDiffTimes) topics.add("android.valnoria.temp_diff." + t + ".jiscode_" + r.tempDiffJis);
        }
        return topics;
    }
}
