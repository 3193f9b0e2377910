/*
 * Reacts to a surface closing: for kind 1 or 2 it removes the surface's key from the renderer's
 * output map, and any other kind ignores the outcome.
 */
package unnamed;

final class SurfaceCloseCallback implements Sink<Outcome> {
    final int kind;
    final SurfaceRenderer owner;
    final SurfaceKey key;

    SurfaceCloseCallback(int kind, SurfaceRenderer owner, SurfaceKey key) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void accept(Outcome outcome) {
        switch (kind) {
            case 1:
            case 2:
                owner.outputSurfaces.remove(key);
                return;
        }
    }
}
