/*
 * Precondition helper that throws IllegalArgumentException when the expression is false, with the
 * template formatted in the English locale.
 */
package unnamed;

import java.util.Locale;

public final class Checks {
    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, errorMessageTemplate, errorMessageArgs));
        }
    }
}
