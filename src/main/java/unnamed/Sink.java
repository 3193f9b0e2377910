/*
 * Generic one-method consumer of a value of type T.
 */
package unnamed;

interface Sink<T> {
    void accept(T value);
}
