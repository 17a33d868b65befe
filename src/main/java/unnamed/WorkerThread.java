/*
 * Final Thread subclass with no members; if started as is, its inherited run does nothing.
 */
package unnamed;

public final class WorkerThread extends Thread {
}
