/*
 * Holds the handler that answers surface requests; it is null until assigned.
 */
package unnamed;

final class Host {
    SurfaceRequestHandler surfaceHandler;
}
