/*
 * Turns a failed check into an IllegalArgumentException that carries the given message.
 */
package unnamed;

final class Assertions {
    static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
