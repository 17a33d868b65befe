package unnamed;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

/**
 * Finds the city the device is in: the last known position (network or GPS, when the location
 * permission is granted) turned into a city name by the platform geocoder. It works off the main
 * thread and reports on it: {@link ValidationCallback#onLoaded} with the city name, or
 * {@link ValidationCallback#onEmpty} when no city could be found (no permission, no position, no
 * geocoder). Either way the loader then finishes.
 */
public class CityLoader {

    public interface ValidationCallback {
        /** The city name as the geocoder gives it, e.g. "上海市". */
        void onLoaded(String cityName);

        void onEmpty();
    }

    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The city name found, "" until then or when none was found. */
    public volatile String loadedValue = "";
    public volatile boolean finished = false;

    public CityLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static String getLoadedValue(CityLoader loader) {
        return loader.loadedValue;
    }

    public void load(final ValidationCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadedValue = locateCity();
                if (callback != null && !TextUtils.isEmpty(loadedValue)) {
                    final String name = loadedValue;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onLoaded(name);
                        }
                    });
                }
                mainHandler.post(new EmptyCheckRunnable(CityLoader.this, callback));
            }
        }, "city-loader");
        thread.start();
    }

    public void finish() {
        finished = true;
    }

    /** The city of the last known position, or "" when it cannot be had. */
    public String locateCity() {
        try {
            if (!PermissionCallbacks.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    && !PermissionCallbacks.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                return "";
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return "";
            }
            Location location = null;
            for (String provider : manager.getProviders(true)) {
                Location candidate = manager.getLastKnownLocation(provider);
                if (candidate != null && (location == null || candidate.getAccuracy() < location.getAccuracy())) {
                    location = candidate;
                }
            }
            if (location == null || !Geocoder.isPresent()) {
                return "";
            }
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            String city = address.getLocality();
            if (TextUtils.isEmpty(city)) {
                city = address.getAdminArea();
            }
            return city == null ? "" : city;
        } catch (Exception e) {
            Logger2.debug("CityLoader", e.toString());
            return "";
        }
    }
}
