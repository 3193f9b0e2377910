/*
 * A ValueConsumer that, for kind 3, stores each value on the mediator through its setValue; any
 * other kind ignores the value.
 */
package unnamed;

final class SourceCallback implements ValueConsumer {
    final int kind;
    final SourceMediator mediator;

    SourceCallback(int kind, SourceMediator mediator) {
        this.kind = kind;
        this.mediator = mediator;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 3:
                mediator.setValue(value);
                return;
        }
    }
}
