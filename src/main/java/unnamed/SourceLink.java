/*
 * Holds a reference to one LiveSource.
 */
package unnamed;

final class SourceLink {
    final LiveSource source;

    SourceLink(LiveSource source) {
        this.source = source;
    }
}
