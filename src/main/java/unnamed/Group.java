/*
 * A set of member objects without duplicates, kept in insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

final class Group {
    final Set<Object> members = new LinkedHashSet<>();
}
