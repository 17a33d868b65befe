/*
 * Tracks how many bytes the app has used today on Wi-Fi and on mobile data, against daily limits
 * and other caps sent by the server as JSON. canUseNetwork and the usage getters and setters first
 * call resetIfDayChanged, which zeroes both counters once a new day starts; days are counted on a
 * clock shifted eight hours ahead of UTC. updateFromJson applies the server values, then saves
 * limits, counters and the day start as 22 bytes in a file. load reads that file back and keeps
 * the counters only if they belong to the current day.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.json.JSONObject;

public final class CarrierDataStatus {
    
    public Context context = null;
    
    public boolean enabled = true;
    /**
     * In bytes; 1270 KiB is 127 units of 10 KiB, the largest value the seven-bit Wi-Fi field in
     * updateFromJson can hold.
     */
    public int wifiLimit = 1270 * 1024;
    /**
     * 310 KiB is 31 units of 10 KiB, the largest value the five-bit mobile field can hold.
     */
    public int mobileLimit = 310 * 1024;
    public int maxSessions = 4;
    public int minInterval = 200;
    public int maxPackets = 1;
    
    public int wifiUsage = 0;
    public int mobileUsage = 0;
    /**
     * Start of the current day in shifted milliseconds; the usage counters belong to this day.
     */
    public long resetTime = 0;
    
    public CarrierStatusListener listener = null;
    
    public CarrierDataStatus(Context context){
            this.context = context;
    }
    
    /**
     * With no connected network only the enabled flag matters. A connected network counts as Wi-Fi
     * only for TYPE_WIFI, and every other type is checked against the mobile counter and limit.
     */
    public final boolean canUseNetwork(){
        resetIfDayChanged();

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if(activeNetworkInfo != null && activeNetworkInfo.isConnected()){
            if(activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI){
                return enabled && (wifiUsage < wifiLimit);
            }else{
                return enabled && (mobileUsage < mobileLimit);
            }
        }else{
            return enabled;
        }  
    }
    
    /**
     * Returns the "u" flag, false when it is absent or parsing fails. Values applied before a
     * parse error stay applied, and the file is rewritten either way.
     */
    public final boolean updateFromJson(String strJson){
        boolean ret = false;
        try {
            JSONObject json = new JSONObject(strJson);
            if(json.has("e")){
                enabled = (json.getInt("e") != 0);
            }
            if(json.has("d")){
                // Packed fields, lowest bits first: bits 0-6 Wi-Fi limit and 7-11 mobile limit in
                // 10 KiB units, 12-18 max sessions, 19-25 min interval in tens, 26-30 max packets.
                // Example: v = 8581 = 5 + (3 << 7) + (2 << 12) gives a 51200-byte Wi-Fi limit, a
                // 30720-byte mobile limit, 2 sessions, interval 0 and 0 packets.
                int v = json.getInt("d");
                wifiLimit = (v & 0x07F) * 10 * 1024;
                mobileLimit = ((v & 0x0F80) >> 7) * 10 * 1024;
                maxSessions = ((v & 0x7F000) >> 12);
                minInterval = ((v & 0x03F80000) >> 19) * 10;
                maxPackets = ((v & 0x7C000000) >> 26);
                // The five-bit value 31 is read as 1500 packets; the save below turns 1500 back
                // into 31.
                if(maxPackets == 31){
                    maxPackets = 1500;
                }
                // The listener is told only when "d" was present.
                if(listener != null){
                    listener.onLimitsChanged();
                }
            }
            if(json.has("u")){
                ret = json.getInt("u") != 0;
            }
        } catch (Exception ex) {
            ret = false;
        }
        
        FileOutputStream fout = null;
        try {
            // Rolls the day over first so counters from a past day are not written.
            resetIfDayChanged();
            
            File file = new File(getStorageDir(context) + File.separator + "data_carrier_status");  
            fout = new FileOutputStream(file);
            byte[] wifiBytes = intToBytes(wifiUsage);
            byte[] mobileBytes = intToBytes(mobileUsage);
            byte[] resetBytes = toBytes(resetTime);
            // File layout: bytes 0-5 hold the enabled flag and the limits in their packed units,
            // 6-9 Wi-Fi usage, 10-13 mobile usage and 14-21 resetTime, with multi-byte values
            // stored least significant byte first.
            byte[] data = new byte[] {
                (byte)(enabled ? 1 : 0),
                (byte)(wifiLimit / 10240),
                (byte)(mobileLimit / 10240),
                (byte)(maxSessions),
                (byte)(minInterval / 10),
                (byte)(maxPackets == 1500 ? 31 : maxPackets),
                wifiBytes[0],wifiBytes[1],wifiBytes[2],wifiBytes[3],
                mobileBytes[0],mobileBytes[1],mobileBytes[2],mobileBytes[3],
                resetBytes[0],resetBytes[1],resetBytes[2],resetBytes[3],
                resetBytes[4],resetBytes[5],resetBytes[6],resetBytes[7]
            };
            fout.write(data); 
        } catch (Exception e) {  
        } finally {
            if(fout != null){
                try {
                    fout.close();
                } catch (Exception e) {
                }
            }
        }
        return ret;
    }
    
    public static CarrierDataStatus load(Context context){
        CarrierDataStatus ret = new CarrierDataStatus(context);
        ret.wifiUsage = 0;
        ret.mobileUsage = 0;
        // Floors the shifted current time to a whole day, the same day start resetIfDayChanged
        // computes.
        ret.resetTime = ((System.currentTimeMillis() + (8 * 3600 * 1000)) / (24 * 3600 * 1000)) * (24 * 3600 * 1000);
        
        FileInputStream fin = null;
        try {
            File file = new File(getStorageDir(context) + File.separator + "data_carrier_status");
            fin = new FileInputStream(file);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            int LENGTH_BUFF = 32;
            byte[] buff = new byte[LENGTH_BUFF];
            int nRead = 0;
            while ((nRead = fin.read(buff)) != -1) {
                bout.write(buff, 0, nRead);
            }
            bout.flush();
            byte[] data = bout.toByteArray();
            // A missing or shorter file leaves the defaults set above in place.
            if(data != null && data.length >= 22){
                ret.enabled = data[0] != 0;
                // The limits are read back from single bytes, undoing the division by 10240 in the
                // save.
                ret.wifiLimit = data[1] * 10 * 1024;
                ret.mobileLimit = data[2] * 10 * 1024;
                ret.maxSessions = data[3];
                ret.minInterval = data[4] * 10;
                ret.maxPackets = (data[5] == 31) ? 1500 : data[5];

                long rTime = readLong(data, 14);
                // Both values are whole day starts, so a gap under one day means the counters were
                // saved today and are kept; counters from an earlier day stay at zero.
                if((ret.resetTime - rTime) < 24 * 3600 * 1000){
                    ret.resetTime = rTime;
                    ret.wifiUsage = readInt(data, 6);
                    ret.mobileUsage = readInt(data, 10);
                }
            }
            bout.close();
        } catch (Exception ex) {
        } finally {
            if(fin != null){
                try {
                    fin.close();
                } catch (Exception e) {
                }
            }
        }
        return ret;
    }
    
    /**
     * Uses the app's external files directory when external storage is mounted or not removable
     * and that directory exists. A process with the system uid, or one without usable external
     * storage, gets the internal files directory.
     */
    public static String getStorageDir(Context context){
        File f1 = null;
        if(android.os.Process.myUid() != android.os.Process.SYSTEM_UID){
            f1 = context.getExternalFilesDir(null);
        }
        
        boolean externalAvailable = false;
        try{
             externalAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
         }catch(Exception ex){
         }
        
        if ((externalAvailable || (!Environment.isExternalStorageRemovable()))) {
            return (f1 != null) ? f1.getPath() : context.getFilesDir().getPath();
        } else {
            return context.getFilesDir().getPath();
        }
    }
    
    /**
     * Least significant byte first: 300 (0x12C) becomes {0x2C, 0x01, 0, 0}.
     */
    public static byte[] intToBytes(int n) {  
        byte[] b = new byte[4];  
        for(int i = 0; i < 4; i++){
             b[i] = (byte)(n >> (i << 3));
        }
        return b;  
    } 
    
    public static byte[] toBytes(long n) {  
        byte[] b = new byte[8];  
        for(int i = 0; i < 8; i++){
             b[i] = (byte)(n >> (i << 3) & 0xFF);
        }
        return b;  
    } 
 
    /**
     * Masking with 0xFF stops negative bytes from sign-extending, so {0x2C, 0x01, 0, 0} reads back
     * as 300.
     */
    public static int readInt(byte[] b, int offset) {  
        int l = 0;
        for(int i = 0; i < 4; i++){
             l += (b[i + offset] & 0xFF) << (i << 3);
        }
        return l;
    }    
    
    /**
     * Called here only with offset 14, where the eight resetTime bytes sit, least significant
     * first.
     */
    public static long readLong(byte[] b, int offset) {  
        long l = 0L;
        for(int i = 0; i < 8; i++){
             l += (long)(b[i + 14] & 0xFF) << (i << 3);
        }
        return l;
    } 
    
    /**
     * Once the shifted clock is more than a day past the stored day start, a new day has begun:
     * the day start moves to today and both counters reset.
     */
    public final void resetIfDayChanged(){
        long currentTimeMillis = (System.currentTimeMillis() + (8 * 3600 * 1000));
        if((currentTimeMillis - this.resetTime) > 24 * 3600 * 1000){
            this.resetTime = (currentTimeMillis / (24 * 3600 * 1000)) * (24 * 3600 * 1000);
            this.wifiUsage = 0;
            this.mobileUsage = 0;
        }
    }
    
    public final void setStatusListener(CarrierStatusListener listener){
        this.listener = listener;
    }
    
    public final int getWifiUsage() {
        resetIfDayChanged();
        return wifiUsage;
    }  
    
    public final void setWifiUsage(int wifiUsage) {
        resetIfDayChanged();
        // Negative values are clamped to zero.
        this.wifiUsage = wifiUsage < 0 ? 0 : wifiUsage;
    }
    
    public final int getMobileUsage() {
        resetIfDayChanged();
        return mobileUsage;
    }  
    
    public final void setMobileUsage(int mobileUsage) {
        resetIfDayChanged();
        this.mobileUsage = mobileUsage < 0 ? 0 : mobileUsage;
    }
    
    public final int getMaxSessions(){
        return maxSessions;
    }
    
    public final int getMinInterval(){
        return minInterval;
    }
    
    public final int getMaxPackets(){
        return maxPackets;
    }
}
