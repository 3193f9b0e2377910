/*
 * Passes changed values to a SourceCallback when kind is 1; for any other kind the change is
 * ignored.
 */
package unnamed;

final class ObserverAdapter implements ValueObserver {
    final int kind;
    final SourceCallback callback;

    ObserverAdapter(int kind, SourceCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 1:
                callback.accept(value);
                return;
        }
    }
}
