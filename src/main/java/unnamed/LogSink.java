/*
 * Logging contract with verbose, debug, info, warn and error levels, each offered with a tag and
 * message and again with an added Throwable.
 */
package unnamed;

public interface LogSink {

    void verbose(String tag, String msg);

    void verbose(String tag, String msg, Throwable throwable);

    void debug(String tag, String msg);

    void debug(String tag, String msg, Throwable throwable);

    void info(String tag, String msg);

    void info(String tag, String msg, Throwable throwable);

    void warn(String tag, String msg);

    void warn(String tag, String msg, Throwable throwable);

    void error(String tag, String msg);

    void error(String tag, String msg, Throwable throwable);

}
