/*
 * Keeps app-wide settings in static fields and resolves the app's storage directories and selected
 * city. The static initializer first clears the inherited flagTwo and then sets the default flags.
 * The selected city is cached in currentCity. getCity reloads it from DatabaseManager's
 * "selected_city_id" setting when its short name is empty. setCity writes that setting, replaces
 * the cache and queues a SaveCityTask on TaskExecutor2.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import com.torvara.android.model.more.City;

import java.io.File;

public class AppConfig extends AppPaths
{
  public static boolean checkUpdate = true;
  public static String cachedValue = "";
  public static City currentCity = new City();
  public static long lastLaunchTime;
  public static long lastSyncTime;
  public static boolean showGuide = true;
  public static boolean useCache;

  static
  {
    resetFlagTwo();
    if (!flagTwo)
    {
      useCache = false;
      checkUpdate = true;
      flagOne = false;
      showGuide = true;
    }
    else
    {
      checkUpdate = true;
    }
  }

  /**
   * Returns the crash folder under getTorvaraDir with a trailing separator, creating the folder
   * and any missing parents first.
   */
  public static String getCrashDir()
  {
    String path = getTorvaraDir() + File.separator + "crash" + File.separator;
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdirs();
    return path;
  }

  public static City getCity()
  {
    if (TextUtils.isEmpty(currentCity.getShortName()))
    {
      String cityId = DatabaseManager.getInstance().getSetting("selected_city_id");
      currentCity = DatabaseManager.getInstance().getCityById(cityId);
    }
    return currentCity;
  }

  /** Another name of {@link #getCity()}: the city the user chose (a blank City when none). */
  public static City getCurrentCity()
  {
    return getCity();
  }

  /**
   * Root for the crash and image folders: an "appdata" folder on external storage, created on
   * first use. Unlike the two subfolder paths, it has no trailing separator.
   */
  public static String getTorvaraDir()
  {
    String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "appdata";
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdirs();
    return path;
  }

  public static String getImageDir()
  {
    String path = getTorvaraDir() + File.separator + "image" + File.separator;
    File dir = new File(path);
    if (!dir.exists())
      dir.mkdirs();
    return path;
  }

  /**
   * Uses the channel from ChannelHelper when no utm_content setting is stored or the stored value
   * is empty.
   */
  public static String getUtmContent()
  {
    String utmContent = DatabaseManager.getInstance().getSetting("utm_content");
    if (TextUtils.isEmpty(utmContent))
      utmContent = ChannelHelper.getChannel();
    return utmContent;
  }

  public static void resetFlagTwo()
  {
    flagTwo = false;
  }

  public static void setCity(City city)
  {
    // A null city is ignored, so the stored setting and the cache stay as they were.
    if (city != null)
    {
      DatabaseManager.getInstance().saveSetting("selected_city_id", city.getId());
      currentCity = city;
      TaskExecutor2.getInstance().execute(new SaveCityTask(city));
    }
  }

 
  
}
