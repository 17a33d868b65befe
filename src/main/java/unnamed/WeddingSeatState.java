/*
 * Holds wedding seat query results: a seat list, a single seat, a seat total and seat info. It
 * clears them by key when reset is called.
 */
package unnamed;

import com.torvara.android.model.weddingSeat.WeddingSeatInfoModel;
import com.torvara.android.model.weddingSeat.WeddingSeatModel;

import java.util.List;

public class WeddingSeatState  implements ActionListener {
    public List<WeddingSeatModel> seatList;
    public WeddingSeatModel singleSeat;
    public WeddingSeatModel totalSeat;
    public WeddingSeatInfoModel seatInfo;

    public void clearByKey(String key) {
        // 座位客户查询结果
        if ("clean_search_customer".equals(key)) {
            seatList = null;
        } else if ("clean_singleinfo".equals(key)) {
            singleSeat = null;
        } else if ("clean_total_seatinfo".equals(key)) {
            totalSeat = null;
        } else{
            seatInfo = null;
            singleSeat = null;
            totalSeat = null;
            seatList = null;
        }
    }

    public WeddingSeatInfoModel getSeatInfo() {
        return seatInfo;
    }

    public WeddingSeatModel getSingleSeat() {
        return singleSeat;
    }

    public WeddingSeatModel getTotalSeat() {
        return totalSeat;
    }

    public void setTotalSeat(WeddingSeatModel totalSeat) {
        this.totalSeat = totalSeat;
    }

    public void setSeatInfo(WeddingSeatInfoModel seatInfo) {
        this.seatInfo = seatInfo;
    }

    public void setSingleSeat(WeddingSeatModel singleSeat) {
        this.singleSeat = singleSeat;
    }

    public List<WeddingSeatModel> getSeatList() {
        return seatList;
    }

    public void setSeatList(List<WeddingSeatModel> seatList) {
        this.seatList = seatList;
    }

    @Override
    public void reset(String key) {
        clearByKey(key);
    }
}
