/*
 * Holds the state of each use case by name, kept in the order the names were added.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

final class AttachState {
    final Map<String, UseCaseState> useCaseStates = new LinkedHashMap<>();
}
