/*
 * Untyped one-method consumer of a value.
 */
package unnamed;

interface ValueConsumer {
    void accept(Object value);
}
