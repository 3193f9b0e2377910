/*
 * A LiveSource that also keeps a map of the sources it uses.
 */
package unnamed;

final class SourceMediator extends LiveSource {
    final SourceMap sources = new SourceMap();
}
