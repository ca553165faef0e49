/*
 * Translates between datatransport Priority constants and small int codes in both directions. The
 * static block fills valueByPriority first and then derives priorityByValue from it, so the two
 * shared tables stay inverse of each other and both lookups only read them.
 */
package priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;
import java.util.Set;

public final class PriorityMapping {
    private static SparseArray priorityByValue = new SparseArray<>();
    private static HashMap valueByPriority = new HashMap();

    static {
        // Just three priorities are mapped: DEFAULT to 0, VERY_LOW to 1, HIGHEST to 2; any other
        // Priority has no code.
        PriorityMapping.valueByPriority.put(Priority.DEFAULT, 0);
        PriorityMapping.valueByPriority.put(Priority.VERY_LOW, 1);
        PriorityMapping.valueByPriority.put(Priority.HIGHEST, 2);
        // The reverse table is built only after the forward map is complete, so adding one pair
        // above is enough for both directions.
        for (Priority priority : (Set<Priority>) PriorityMapping.valueByPriority.keySet()) {
            PriorityMapping.priorityByValue.append(((Integer) PriorityMapping.valueByPriority.get(priority)).intValue(), priority);
        }
    }

    /**
     * toPriority(2) returns HIGHEST; an unmapped code such as 3 or -1 finds nothing and throws
     * IllegalArgumentException.
     */
    public static Priority toPriority(int value) {
        Priority priority = (Priority) PriorityMapping.priorityByValue.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }

    /**
     * Inverse of toPriority: toValue(VERY_LOW) returns 1, while null or an unmapped Priority gets
     * no entry from the HashMap and throws IllegalStateException.
     */
    public static int toValue(Priority priority) {
        Integer valueInt = (Integer) PriorityMapping.valueByPriority.get(priority);
        if (valueInt != null) {
            return valueInt.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }
}
