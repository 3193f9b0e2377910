/*
 * Immutable wrapper around one value, which may be null.
 */
package unnamed;

final class ValueBox {
    final Object value;

    ValueBox(Object value) {
        this.value = value;
    }
}
