/*
 * Forwards each NMEA sentence from the location service to a PhoneSignalMonitor, recording the
 * sentence's timestamp before the sentence is handled; exceptions from either step are swallowed
 * inside the listener.
 */
package unnamed;

import android.location.GpsStatus;

public final class NmeaForwarder implements GpsStatus.NmeaListener {
    public PhoneSignalMonitor target;

    public NmeaForwarder(PhoneSignalMonitor target) {
        this.target = target;
    }

    public NmeaForwarder(PhoneSignalMonitor target, byte ignored) {
        this(target);
    }

    @Override // android.location.GpsStatus.NmeaListener
    public final void onNmeaReceived(long timestamp, String nmea) {
        try {
            PhoneSignalMonitor.setNmeaTime(this.target, timestamp);
            PhoneSignalMonitor.handleNmea(this.target, nmea);
        } catch (Exception e) {
        }
    }
}
