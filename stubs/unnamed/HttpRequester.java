// Stand-in for the share SDK's HTTP requester: the failure and success results its request
// callback (unnamed.RequestCallback5) hears.
package unnamed;

public class HttpRequester {
    public static class ErrorResult {
    }

    public static class SuccessResult {
    }
}
