/*
 * Callback invoked when a task has finished.
 */
package unnamed;

interface TaskTracker {
    void onFinished();
}
