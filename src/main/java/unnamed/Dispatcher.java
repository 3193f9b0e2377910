/*
 * Single-method handler that receives a DispatcherEvent.
 */
package unnamed;

interface Dispatcher {
    void dispatch(DispatcherEvent event);
}
