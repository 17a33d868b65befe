/*
 * Holds one integer resource identifier, assigned once in a static initializer.
 */
package unnamed;

public final class CustomDialogIds
{
    public static final int custom_dialog2;

    static
    {
        custom_dialog2 = 2131689911;
    }
}
