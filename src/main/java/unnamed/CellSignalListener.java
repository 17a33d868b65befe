/*
 * Reacts to signal-strength updates by storing the GSM signal strength on the CellInfoManager,
 * replacing its cell-info array with a new empty JSON array, logging the stored value and then
 * calling onCellInfoChanged so the manager can react.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import org.json.JSONArray;

public final class CellSignalListener extends PhoneStateListener {

    public final CellInfoManager outer;

    public CellSignalListener(CellInfoManager outer) {
        this.outer = outer;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        CellInfoManager.setSignalStrength(this.outer, signalStrength.getGsmSignalStrength());
        JSONArray jsonArray = new JSONArray();
        CellInfoManager.setCellInfoArray(this.outer, jsonArray);
        Logger.log("CellInfoManager", "onSignalStrengthsChanged:" + CellInfoManager.getSignalStrength(this.outer));
        this.outer.onCellInfoChanged();
    }

}
