/*
 * Worker thread that gives a phone signal monitor its own looper and creates the monitor's timer,
 * signal listener and NMEA forwarder on it, then loops until the looper quits.
 */
package unnamed;

import android.location.GpsStatus;
import android.os.Looper;
import android.telephony.PhoneStateListener;

import java.util.Timer;

public final class LocationListenerThread extends Thread {
    public LocationListenerThread(PhoneSignalMonitor monitor, String name) {
        super(name);
        this.owner = monitor;
    }

    @Override
    public final void run() {
        try {
            // Prepared before anything else, so the listeners built next are created on a thread
            // that has a looper.
            Looper.prepare();
            PhoneSignalMonitor.setLooper(this.owner, Looper.myLooper());
            PhoneSignalMonitor.setTimer(this.owner, new Timer());
            PhoneSignalMonitor.setSignalListener(this.owner, new SignalStateListener(this.owner, (byte)0));
            PhoneSignalMonitor.listenPhoneState(this.owner, (PhoneStateListener) PhoneSignalMonitor.getSignalListener(this.owner));
            PhoneSignalMonitor.setNmeaForwarder(this.owner, new NmeaForwarder(this.owner, (byte)0));

            // A failed NMEA registration is ignored and signal listening still runs; any earlier
            // exception ends the thread without entering the loop.
            try {
                PhoneSignalMonitor.addNmeaListener(this.owner, (GpsStatus.NmeaListener) PhoneSignalMonitor.getNmeaForwarder(this.owner));
            } catch (Exception ignored) {
            }

            Looper.loop();
        } catch (Exception ignored) {
        }

    }

    public PhoneSignalMonitor owner;
}
