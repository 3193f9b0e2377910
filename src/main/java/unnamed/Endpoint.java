/*
 * Wraps one address string, built from the saved distributor name.
 */
package unnamed;

final class Endpoint {
    final String address;

    Endpoint(String address) {
        this.address = address;
    }
}
