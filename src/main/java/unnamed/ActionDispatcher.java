package unnamed;

/**
 * Gift sheet strategy of wedding celebration vendors: after the login gate the gift lead is sent
 * at once, without the confirmation step of the wedding vendors.
 */
public class ActionDispatcher extends WeddingOrder {

    @Override
    public String confirmType() {
        return "2";
    }
}
