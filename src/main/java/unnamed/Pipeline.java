/*
 * Separate input and output buffer sets, each with its own lock.
 */
package unnamed;

final class Pipeline {
    final Buffers inputBuffers = new Buffers();
    final Buffers outputBuffers = new Buffers();
}
