package app.ad.state;

public abstract class AdPriority {
    // 4 outranks everything; otherwise the first value other than 1 wins.
    public static int resolve(int... priorities) {
        for (int priority : priorities) {
            if (priority == 4) {
                return 4;
            }
        }
        // For example, resolve(1, 3, 2) gives 3 and resolve(3, 4) gives 4; all 1s or no arguments
        // give 1.
        for (int priority : priorities) {
            if (priority != 1) {
                return priority;
            }
        }
        return 1;
    }
}
