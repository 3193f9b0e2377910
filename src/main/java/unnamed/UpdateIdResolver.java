/*
 * Empty type with no state or behaviour of its own.
 */
package unnamed;

final class UpdateIdResolver {
}
