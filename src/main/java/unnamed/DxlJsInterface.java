/*
 * Declares the page-to-app calls as plain methods whose parameters are all Strings, so ids, dates
 * and share text arrive exactly as the page passed them and any parsing or checking falls to the
 * implementing class.
 */
package unnamed;

/**
 * Methods the H5 pages call on DxlWebView through the "android" JavaScript object.
 */
public interface DxlJsInterface {
    void backToApp();

    void jumpHotelDetail(String hotelId);

    void jumpHotelList();

    void jumpHotelLuckyDay(String day, String month, String hotelId);

    /**
     * The stay is given as a start date and an end date, then the hotel id, in that order.
     */
    void jumpHotelbook(String startDate, String endDate, String hotelId);

    void jumpHunqingBusinessDetail(String businessId);

    void jumpHunqingCaseDetail(String caseId, String cityId);

    void jumpHunqingList();

    void jumpHunqingPackageDetail(String packageId, String cityId);

    void jumpLuckyDay();

    void jumpMore();

    void jumpQuery();

    void jumpTicketDetail(String ticketId);

    void jumpTicketList();

    void jumpWeddingBizDetailList(String bId);

    void jumpWeddingBizList();

    void jumpWeddingSeriesDetailList(String pkgId, String cityId);

    void share(String shareTitle, String shareContent, String imageUrl);
}
