/*
 * Receives the new value each time an observed source changes.
 */
package unnamed;

interface ValueObserver {
    void onChanged(Object value);
}
