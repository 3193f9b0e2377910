/*
 * Builds a resizable ArrayList copy of an array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

final class Lists {
    static <T> ArrayList<T> arrayListOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
