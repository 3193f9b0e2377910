/*
 * A mutable value tagged with a fixed kind number.
 */
package unnamed;

final class ValueHolder {
    final int kind;
    Object value;

    ValueHolder(int kind) {
        this.kind = kind;
    }
}
