/*
 * Holds the three key strings that a Subscription carries.
 */
package unnamed;

final class Key {
    final String instance;
    final String message;
    final String vapid;

    Key(String instance, String message, String vapid) {
        this.instance = instance;
        this.message = message;
        this.vapid = vapid;
    }
}
