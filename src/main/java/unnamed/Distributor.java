/*
 * Keeps a saved distributor name and an acknowledged one; getEndpoint returns null until a name is
 * saved, and the acknowledged name has no effect on it.
 */
package unnamed;

final class Distributor {
    String saved;
    String acknowledged;

    void saveDistributor(String name) {
        saved = name;
    }

    void acknowledgeDistributor(String name) {
        acknowledged = name;
    }

    Endpoint getEndpoint() {
        return saved != null ? new Endpoint(saved) : null;
    }
}
