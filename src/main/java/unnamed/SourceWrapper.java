/*
 * Pairs a LiveSource with the adapter that receives its changes; each change is passed straight on
 * to that adapter.
 */
package unnamed;

final class SourceWrapper implements ValueObserver {
    final LiveSource source;
    final ObserverAdapter observer;

    SourceWrapper(LiveSource source, ObserverAdapter observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
