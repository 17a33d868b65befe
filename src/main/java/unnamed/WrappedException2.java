package unnamed;

/**
 * 封装异常，用以完成异常的传递操作。可以传递检测性异常信息
 */
public final class WrappedException2 extends Exception {

    private Throwable cause;

    /**
     * Creates an instance of WrappedException2.
     *
     * @param message
     */
    public WrappedException2(String message) {
        super(message);
    }

    /**
     * Creates an instance of WrappedException2.
     *
     * @param cause Throwable的根本异常。
     */
    public WrappedException2(Throwable cause) {
        // The cause must be non-null, or getMessage throws a NullPointerException.
        super(cause.getMessage());
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }
}
