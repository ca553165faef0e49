/*
 * Holds four static ad limits (splash, reward, brand and other), each starting at 10, and one
 * static listener. loadConfig overwrites the limits from JSON and the getters read them back.
 * setListener stores the object that notifyExit later calls.
 */
package ads;

import org.json.JSONObject;

import view.ViewModel2;

public class AdConfig {
    private static ViewModel2 listener;
    public static int brandLimit;
    public static int otherLimit;
    public static int rewardLimit;
    public static int splashLimit;

    static {
        splashLimit = 10;
        rewardLimit = 10;
        brandLimit = 10;
        otherLimit = 10;
    }

    public static int getBrandLimit() {
        return brandLimit;
    }

    public static int getOtherLimit() {
        return otherLimit;
    }

    public static int getRewardLimit() {
        return rewardLimit;
    }

    public static int getSplashLimit() {
        return splashLimit;
    }

    /**
     * Missing keys give 10 and negatives are reset to 10, while zero is kept: {"splash": -3,
     * "reward": 0} yields 10, 0, 10, 10. Null input leaves the current values unchanged.
     */
    public static void loadConfig(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        try {
            splashLimit = jSONObject.optInt("splash", 10);
            rewardLimit = jSONObject.optInt("reward", 10);
            brandLimit = jSONObject.optInt("brand", 10);
            int iOptInt = jSONObject.optInt("other", 10);
            otherLimit = iOptInt;
            if (splashLimit < 0) {
                splashLimit = 10;
            }
            if (rewardLimit < 0) {
                rewardLimit = 10;
            }
            if (brandLimit < 0) {
                brandLimit = 10;
            }
            if (iOptInt < 0) {
                otherLimit = 10;
            }
        } catch (Throwable th) {
            th.getMessage();
        }
    }

    public static void notifyExit() {
        // Reads the field once, so a concurrent setListener(null) cannot clear it between the null
        // check and the call.
        ViewModel2 viewModel2 = listener;
        if (viewModel2 != null) {
            viewModel2.ex();
        }
    }

    public static void setListener(ViewModel2 viewModel2) {
        listener = viewModel2;
    }
}
