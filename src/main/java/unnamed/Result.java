/*
 * Empty result type delivered to an output's result sink.
 */
package unnamed;

final class Result {
}
