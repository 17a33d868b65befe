// Stand-in for a location SDK's CellInfoManager: the signal strength and cell list that
// unnamed.CellSignalListener stores before telling it the cell info changed.
package unnamed;

import org.json.JSONArray;

public abstract class CellInfoManager {
    public int signalStrength;
    public JSONArray cellInfoArray;

    public abstract void onCellInfoChanged();

    public static void setSignalStrength(CellInfoManager manager, int strength) {
        manager.signalStrength = strength;
    }

    public static int getSignalStrength(CellInfoManager manager) {
        return manager.signalStrength;
    }

    public static void setCellInfoArray(CellInfoManager manager, JSONArray array) {
        manager.cellInfoArray = array;
    }
}
