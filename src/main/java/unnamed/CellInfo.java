/*
 * Captures a phone's serving cell from an Android CellLocation. GSM locations fill LAC and CID,
 * and CDMA locations fill SID, NID and BSID. Any field that is not filled keeps Integer.MAX_VALUE
 * as an "unknown" marker.
 */
package unnamed;

import android.telephony.CellLocation;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

public final class CellInfo {
    /**
     * Stays Integer.MAX_VALUE unless the location is a CdmaCellLocation.
     */
    public int systemId = Integer.MAX_VALUE; // the SID from CdmaCellLocation.getSystemId()
    public int networkId = Integer.MAX_VALUE; // the NID from CdmaCellLocation.getNetworkId()
    public int baseStationId = Integer.MAX_VALUE; // the BSID from CdmaCellLocation.getBaseStationId()

    public int lac = Integer.MAX_VALUE; // the LAC from GsmCellLocation.getLac()
    public int cid = Integer.MAX_VALUE; // the CID from  GsmCellLocation.getCid()

    public CellInfo(CellLocation location) {
        // A null location, or any other CellLocation subclass, leaves all five fields at
        // MAX_VALUE.
        if (location != null) {
            if (location instanceof GsmCellLocation) {
                GsmCellLocation gsmLoc = (GsmCellLocation) location;
                this.cid = gsmLoc.getCid();
                this.lac = gsmLoc.getLac();
            } else if (location instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaLoc = (CdmaCellLocation) location;
                this.baseStationId = cdmaLoc.getBaseStationId();
                this.networkId = cdmaLoc.getNetworkId();
                this.systemId = cdmaLoc.getSystemId();
            }
        }
    }
}
