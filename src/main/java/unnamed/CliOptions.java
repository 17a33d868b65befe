package unnamed;

import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;

/**
 * Command Line Options
 */
public class CliOptions {
    
    /** CLI Option : Print this help */
    public final Option helpOption = new Option("h", "help", false, "Print this help");
    
    /** CLI Option : List available plugins */
    public final Option listOption = new Option("l", "list", false, "List available plugins");
    
    /** CLI Option : Specify target process */
    public final Option processOption = new Option("p", "process", true, "Specify target process");
    
    /** CLI Options */
    public final Options options = new Options();
    
    /**
     * All three options are registered here; "process" is the only one taking an argument.
     */
    public CliOptions() {
        
        options.addOption(helpOption);
        options.addOption(listOption);
        options.addOption(processOption);
    }
    
}
