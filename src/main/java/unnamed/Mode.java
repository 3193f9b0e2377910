/*
 * Empty mode type that Rule refers to.
 */
package unnamed;

final class Mode {
}
