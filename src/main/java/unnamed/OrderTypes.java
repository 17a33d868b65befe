package unnamed;

/**
 * Business kinds a card/coupon or order belongs to (CommCardModel.orderType); the gift dialog
 * picks its text by these.
 */
public class OrderTypes {

	public enum OrderType {
		HOTEL, WEDDING, LVPAI, CELEBRATION
	}
}
