/*
 * Holds a Mode, which is null until assigned.
 */
package unnamed;

final class Rule {
    Mode mode;
}
