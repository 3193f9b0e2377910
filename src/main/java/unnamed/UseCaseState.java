/*
 * Attached and active flags for one use case; both start false.
 */
package unnamed;

final class UseCaseState {
    boolean active;
    boolean attached;
}
