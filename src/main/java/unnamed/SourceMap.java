/*
 * Linked list of entries; get scans from start and returns the first entry with an equal key, or
 * null if there is none.
 */
package unnamed;

final class SourceMap {
    MapEntry start;
    MapEntry end;
    int size;

    MapEntry get(Object key) {
        for (MapEntry entry = start; entry != null; entry = entry.next) {
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }
}
