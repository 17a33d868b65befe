/*
 * Bundles the input, output and error streams, a command-line parser and the argument list into
 * one object whose fields are public, final and set once in the constructor. Each value is passed
 * to Checks.checkNotNull before it is stored.
 */
package unnamed;

import java.io.InputStream;
import java.io.PrintStream;
import java.util.List;

import org.apache.commons.cli.CommandLineParser;

/**
 * A bundle of input and output streams, command-line arguments and a command-line parser.
 */
public class CliContext {
  public final InputStream in;
  public final PrintStream out;
  public final PrintStream err;
  public final CommandLineParser parser;
  public final List<String> args;

  public CliContext(
      InputStream in,
      PrintStream out,
      PrintStream err,
      CommandLineParser parser,
      List<String> args
  ) {
    Checks.checkNotNull(in);
    this.in = in;
    Checks.checkNotNull(out);
    this.out = out;
    Checks.checkNotNull(err);
    this.err = err;
    Checks.checkNotNull(parser);
    this.parser = parser;
    Checks.checkNotNull(args);
    this.args = args;
  }

  /**
   * Returns the stored list itself, so changes made through it are seen by every holder of this
   * context.
   */
  public List<String> getArgs() {
    return args;
  }

  public PrintStream getOut() {
    return out;
  }
}
