package unnamed;

final class SourceLink {
    final Object source;

    SourceLink(LiveSource source) {
        this.source = source;
    }
}
