/*
 * Answers a request for an output surface described by an OutputConfig.
 */
package unnamed;

interface SurfaceRequestHandler {
    void onSurfaceRequested(OutputConfig config);
}
