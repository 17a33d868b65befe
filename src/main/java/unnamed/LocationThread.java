/*
 * Runs a looper thread that connects a LocationService to location updates. It stores the looper
 * and a GPS status handler, registers GPS status and NMEA listeners, stores a result handler, then
 * requests passive-provider updates and loops. Every failure is caught and ignored, so the thread
 * may end, or run on with only some of these in place.
 */
package unnamed;

import android.location.LocationManager;
import android.os.Looper;

import java.util.List;

public final class LocationThread extends Thread {
    public final LocationService locationService;

    public LocationThread(LocationService locationService, String threadName) {
        super(threadName);
        this.locationService = locationService;
    }

    @Override
    public final void run() {
        try {
            // requestLocationUpdates without a Looper argument delivers on the calling thread's
            // looper, so prepare must come first and loop last.
            Looper.prepare();
            LocationService.setLooper(locationService, Looper.myLooper());
            LocationService.setGpsStatusHandler(locationService, new GpsStatusHandler(locationService));
            try {
                LocationService.getLocationManager(locationService).addGpsStatusListener(LocationService.getStatusListener(locationService));
                LocationService.getLocationManager(locationService).addNmeaListener(LocationService.getStatusListener(locationService));
            } catch (Exception e) {

            }
            LocationService.setResultHandler(locationService, new ResultHandler(this));
            List<String> providers = LocationService.getLocationManager(locationService).getAllProviders();
            if (providers != null && providers.contains(LocationManager.GPS_PROVIDER)) {
                // 检查结果未被使用
                providers.contains(LocationManager.PASSIVE_PROVIDER);
            }
            try {
                // Asks for updates at most every 1000 ms and only after a move of at least
                // LocationService.getMinDistance().
                LocationService.getLocationManager(locationService).requestLocationUpdates(LocationManager.PASSIVE_PROVIDER , 1000, LocationService.getMinDistance(), LocationService.getLocationListener(locationService));
            } catch (Exception e2) {

            }
            // Blocks here, delivering callbacks, until the looper quits.
            Looper.loop();
        } catch (Exception e) {

        }
    }
}
