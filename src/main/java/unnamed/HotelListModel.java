/*
 * Mutable model for a hotel list screen: a search keyword, the loaded hotels and a header made of
 * a title and a subtitle.
 */
package unnamed;

import com.torvara.android.model.hotel.Hotel;

import java.util.ArrayList;

public class HotelListModel implements ActionListener {

    /**
     * Title and subtitle start as empty strings, and they stay non-null unless a setter is given
     * null.
     */
    public class Header {
        public String title = "";
        public String subtitle = "";

        public String getTitle() {
            return this.title;
        }

        public String getSubtitle() {
            return this.subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }

    public String keyword = "";

    public ArrayList<Hotel> hotels = new ArrayList<Hotel>();

    public Header header = new Header();

    public Header getHeader() {
        return header;
    }

    /**
     * 重置列表和头部数据
     */
    @Override
    public void reset(final String key) {
        // New list and header objects replace the old ones, so references taken earlier keep the
        // old data. The keyword is left unchanged.
        hotels = new ArrayList<Hotel>();
        header = new Header();
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public ArrayList<Hotel> getHotels() {
        return hotels;
    }

    public void setHotels(ArrayList<Hotel> hotels) {
        this.hotels = hotels;
    }

    public void setHeader(Header header) {
        this.header = header;
    }


    /**
     * The favourite handlers read the last request's code and message (ResultParser) under
     * these names.
     */
    public Header getResult() {
        return header;
    }

    /**
     * Writes into whichever Header is current, so text set before a reset is lost when reset swaps
     * in a new Header.
     */
    public void setResultText(String text) {
        header.setSubtitle(text);
    }
}
