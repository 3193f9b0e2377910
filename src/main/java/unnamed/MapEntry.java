/*
 * A node of a doubly linked key-value list, with next and previous links.
 */
package unnamed;

final class MapEntry {
    final Object key;
    final Object value;
    MapEntry next;
    MapEntry previous;

    MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
