/*
 * Holds a subscription's endpoint, token and Key, all fixed at construction.
 */
package unnamed;

final class Subscription {
    final String endpoint;
    final String token;
    final Key key;

    Subscription(String endpoint, String token, Key key) {
        this.endpoint = endpoint;
        this.token = token;
        this.key = key;
    }
}
