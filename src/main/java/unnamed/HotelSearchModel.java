package unnamed;

/**
 * Shared state (code "24") of the hotel search: the keyword last searched. Cleared with the other
 * hotel holders.
 */
public class HotelSearchModel implements ActionListener {
    public String keyword = "";

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void reset(String key) {
        keyword = "";
    }
}
