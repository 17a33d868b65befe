package unnamed;

/**
 * Result of a file task, handed to FileSelectCallback.onResult.
 */
public class FileTaskResult {
}
