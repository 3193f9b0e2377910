/*
 * Callback that receives a FetchedResult to handle.
 */
package unnamed;

interface ResultFetcher {
    void handleResult(FetchedResult result);
}
