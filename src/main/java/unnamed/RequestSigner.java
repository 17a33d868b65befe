package unnamed;

/**
 * Marker type of the gift API's signing environment constructor argument, which is ignored
 * (GiftApplyApi builds it as new SignedRequestBuilder(null)).
 */
public final class RequestSigner {

    private RequestSigner() {
    }
}
