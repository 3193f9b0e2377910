package unnamed;

import java.util.StringJoiner;

final class Strings {
    // Bit 0 of defaults takes ", " for separator, bit 1 takes "" for prefix.
    static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, int defaults) {
        StringJoiner joiner = new StringJoiner((defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix, "");
        for (Object item : items) {
            joiner.add(String.valueOf(item));
        }
        return joiner.toString();
    }
}
