/*
 * ValueObserver type used for observers of the camera registry's source.
 */
package unnamed;

interface RegistryObserver extends ValueObserver {
}
