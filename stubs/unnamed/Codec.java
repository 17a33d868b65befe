// Stand-in for the page codec of an SDK's IPC copy: unnamed.PageFactory creates one per page id.
package unnamed;

public class Codec {
}
