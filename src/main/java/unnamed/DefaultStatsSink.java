/*
 * An AppComponentsContract implementation that declares no members of its own.
 */
package unnamed;

public class DefaultStatsSink implements AppComponentsContract
{
}
