/*
 * Keeps the latest value in a new ValueBox on each setValue and runs one task per registered
 * observer with that box.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

class LiveSource {
    final Map<ValueObserver, Boolean> observers = new LinkedHashMap<>();
    int activeObservers;
    ValueBox value;

    ValueBox getValue() {
        return value;
    }

    void addObserver(ValueObserver observer) {
        // put returns null only for a new key, so adding the same observer again leaves the count
        // unchanged.
        if (observers.put(observer, true) == null) {
            activeObservers++;
        }
    }

    void removeObserver(ValueObserver observer) {
        if (observers.remove(observer) != null) {
            activeObservers--;
        }
    }

    void setValue(Object value) {
        this.value = new ValueBox(value);
        for (Map.Entry<ValueObserver, Boolean> entry : observers.entrySet()) {
            new SwitchRunnable(24, entry, this.value).run();
        }
    }
}
