/*
 * Something whose resources are freed through a single release call.
 */
package unnamed;

interface Releasable {
    void release();
}
