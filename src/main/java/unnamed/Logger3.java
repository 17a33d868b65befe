/*
 * Logging sink that takes a message, optionally with an attached throwable.
 */
package unnamed;

public interface Logger3
{

    public abstract void log(String s);

    public abstract void log(String s, Throwable throwable);
}
