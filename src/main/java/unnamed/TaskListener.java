/*
 * Empty listener type kept in a StateSource's listener set.
 */
package unnamed;

interface TaskListener {
}
