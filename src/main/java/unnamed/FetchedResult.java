/*
 * Empty result type handed to ResultFetcher.handleResult.
 */
package unnamed;

final class FetchedResult {
}
