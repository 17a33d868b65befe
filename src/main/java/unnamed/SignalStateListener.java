/*
 * Receives telephony callbacks and writes cell location, service state, operator codes and signal
 * strength into a PhoneSignalMonitor through its static setters. Each callback wraps its work in a
 * catch-all, so a failure keeps the values already stored and skips the super call. Signal
 * strength is stored as raw dBm for CDMA and converted from the GSM scale otherwise.
 */
package unnamed;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

/**
 * This class is used to listen for telephony state changes.
 */
public final class SignalStateListener extends PhoneStateListener {
    public PhoneSignalMonitor monitor;

    public SignalStateListener(PhoneSignalMonitor monitor) {
        this.monitor = monitor;
    }

    public SignalStateListener(PhoneSignalMonitor monitor, byte flag) {
        this(monitor);
    }

    @Override
    public final void onCellLocationChanged(CellLocation location) {
        try {
            // The update time is recorded before the location itself.
            PhoneSignalMonitor.setCellUpdateTime(monitor, System.currentTimeMillis());
            PhoneSignalMonitor.setCellLocation(monitor, location);
            super.onCellLocationChanged(location);
        } catch (Exception e) {
            // failsafe
        }
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        try {
            if (serviceState.getState() == ServiceState.STATE_IN_SERVICE){
                PhoneSignalMonitor.setInService(this.monitor, true);
                // The operator string is split, and the first part becomes MCC and the second MNC.
                // A non-numeric or too-short result throws and is caught below, leaving MCC and
                // MNC unchanged even though in-service is already true.
                String[] cellData = PhoneSignalMonitor.splitNetworkOperator(PhoneSignalMonitor.networkOperatorOf(monitor));
                PhoneSignalMonitor.setMcc(monitor, Integer.parseInt(cellData[0]));
                PhoneSignalMonitor.setMnc(monitor, Integer.parseInt(cellData[1]));

            } else {
                PhoneSignalMonitor.setInService(this.monitor, false);
            }

            super.onServiceStateChanged(serviceState);
        } catch (Exception e) {
            // failsafe
        }
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        try {
            if (PhoneSignalMonitor.isCdma(monitor)) {
                // The CDMA value is already in dBm and is stored as is.
                PhoneSignalMonitor.setSignalStrength(monitor, signalStrength.getCdmaDbm());
            }
            else {
                PhoneSignalMonitor.setSignalStrength(monitor, signalStrength.getGsmSignalStrength());

                // The GSM value is an ASU reading where 99 means unknown and is stored as -1. Any
                // other value becomes 2 × ASU − 113 dBm; for example, ASU 10 gives −93. Between
                // the two setters the field briefly holds the raw ASU.
                if(PhoneSignalMonitor.signalStrengthOf(monitor) == 99){ //99 is unknown
                    PhoneSignalMonitor.setSignalStrength(monitor, -1);
                }else {
                    PhoneSignalMonitor.setSignalStrength(monitor, (2 * PhoneSignalMonitor.signalStrengthOf(monitor)) - 113);
                }
            }

            super.onSignalStrengthsChanged(signalStrength);
        } catch (Exception e) {
            //fail safe
        }
    }
}
