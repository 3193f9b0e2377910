/*
 * Holds a distributor and the subscriptions added so far, in the order they were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class PushRegistrar {
    final Distributor distributor = new Distributor();
    final List<Subscription> subscriptions = new ArrayList<>();
}
