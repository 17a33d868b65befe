/*
 * Checked exception that only carries a message for the superclass.
 */
package unnamed;

public class ApiException extends Exception{
    public ApiException(String exceptionMessage) {
        super(exceptionMessage);
    }
}
