/*
 * Precondition checks for GL code; each throws IllegalStateException when a flag does not match or
 * when called from a thread other than the given one.
 */
package unnamed;

final class GlUtils {
    static void checkState(boolean state, boolean expected) {
        if (state != expected) {
            throw new IllegalStateException("GL state is " + state + ", expected " + expected);
        }
    }

    static void checkThread(Thread thread) {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Not on the GL thread " + thread);
        }
    }
}
