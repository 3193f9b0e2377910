package unnamed;

final class OutputCloseCallback implements Runnable {
    final int kind;
    final SurfaceRenderer renderer;
    final OutputConfig config;

    OutputCloseCallback(int kind, SurfaceRenderer renderer, OutputConfig config) {
        this.kind = kind;
        this.renderer = renderer;
        this.config = config;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // The config is closed, so the surface it was given is done with: its sink gets
                // the Result.
                config.resultExecutor.execute(new SwitchRunnable(27, new Result(), config.resultSink));
                return;
        }
    }
}
