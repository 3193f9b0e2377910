/*
 * A subscription sink whose behaviour depends on kind: with kind 1 each subscription is appended
 * to the registrar's list, and with any other kind it is ignored.
 */
package unnamed;

final class Batch implements Sink<Subscription> {
    final int kind;
    final PushRegistrar registrar;
    final ValueHolder prefs;

    Batch(int kind, PushRegistrar registrar, ValueHolder prefs) {
        this.kind = kind;
        this.registrar = registrar;
        this.prefs = prefs;
    }

    @Override
    public void accept(Subscription subscription) {
        switch (kind) {
            case 1:
                registrar.subscriptions.add(subscription);
                return;
        }
    }
}
