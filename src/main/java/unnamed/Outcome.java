/*
 * Empty outcome type passed to the sinks that handle a surface closing.
 */
package unnamed;

final class Outcome {
}
