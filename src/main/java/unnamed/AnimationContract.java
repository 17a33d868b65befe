/*
 * Joins DataCallback and ResultCallback into one type, adding no members.
 */
package unnamed;

public interface AnimationContract extends DataCallback, ResultCallback {
    
}
