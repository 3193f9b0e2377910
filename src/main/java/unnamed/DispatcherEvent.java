/*
 * Empty event type passed to Dispatcher.dispatch.
 */
package unnamed;

final class DispatcherEvent {
}
