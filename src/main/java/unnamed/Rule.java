package unnamed;

final class Rule {
    Object mode;
}
