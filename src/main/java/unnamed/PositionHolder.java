/*
 * Contract for an object that exposes a readable and writable integer position.
 */
package unnamed;

public interface PositionHolder {
    int getPosition();

    void setPosition(int i);
}
