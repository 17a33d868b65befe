/*
 * Keeps a key-value store in app SharedPreferences and mirrors it to a PreferenceStore2 held in a
 * directory on external storage named by key. The constructor opens both sides, compares their
 * stored timestamps, copies the whole content of one side over the other and may stamp both with
 * the current time. putString and removeKey buffer changes in editors that prepareEditors creates
 * lazily, and commitAll writes them, stamps the local side and opens or refreshes the external
 * copy. getString prefers a non-empty local value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.Map;

public class SyncedPreferences {

	public Context context = null;
	public ExternalPrefsStore externalStore = null;
	public String fileName = "";
	/**
	 * Names the external directory; the constructor opens no external copy when it is empty.
	 */
	public String key = "";
	public boolean multiProcess = false;
	/**
	 * In mirror mode the constructor compares "t2" instead of "t", and commitAll stops stamping
	 * "t".
	 */
	public boolean mirrorMode = false;	//做双向镜像备份
	
	public SharedPreferences prefs = null;
	public boolean externalMounted = false;
	public boolean externalWritable = false;
	public PreferenceStore2 externalPrefs = null;
	
	//编辑器，用户批量提交修改
	public SharedPreferences.Editor editor = null;
	/**
	 * Created by prepareEditors only when external storage was writable at construction, or by
	 * commitAll when it first opens the external copy.
	 */
	public PreferenceStore2.Editor externalEditor = null;
	
	public File getExternalDir(String pkgOrPath)
	{
		// Joins the storage root and pkgOrPath and creates the directory when it is missing; the
		// result is null only when the root is null.
		File sdcard = Environment.getExternalStorageDirectory();
		File external = null;
		if(sdcard != null)
		{
			String fullPath = String.format("%s%s%s", sdcard.getAbsolutePath(), File.separator, pkgOrPath);
			external = new File(fullPath);
			if(!external.exists())
			{
				external.mkdirs();
			}
		}
		return external;
	}
	
	public SyncedPreferences(Context ctx, String prefsPackageName, 
			String fileName, boolean multiProcess, boolean mirrorMode)
	{
		this.multiProcess = multiProcess;
		this.mirrorMode = mirrorMode;
		this.fileName = fileName;
		this.key = prefsPackageName;
		this.context = ctx;
		
		long timeStampLocal = 0;
		long timeStampExternal = 0;
		if(ctx != null)
		{
			prefs = ctx.getSharedPreferences(fileName, 0);
			// The local "t" is read first; in mirror mode it is replaced by "t2" once the external
			// copy opens.
			timeStampLocal = prefs.getLong("t", 0);
		}
		try
		{
			String state = Environment.getExternalStorageState();
			if(!StringUtils2.isEmpty(state))
			{
				if(state.equals(android.os.Environment.MEDIA_MOUNTED))
				{
					// We can read and write the media
					externalWritable = true;
					externalMounted = true;
				} 
				else if(state.equals(android.os.Environment.MEDIA_MOUNTED_READ_ONLY))
				{
					// We can only read the media
					externalMounted = true;
					externalWritable = false;
				} 
				else
				{
					externalWritable = false;
					externalMounted = false;
				}
			}
			else
			{
				externalWritable = false;
				externalMounted = false;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			externalWritable = false;
			externalMounted = false;
		}
		// A read-only mount is enough to open and read the external copy.
		if(externalMounted || externalWritable)
		{
			if(ctx != null && !StringUtils2.isEmpty(prefsPackageName)) 
			{
				externalStore = openExternalStore(prefsPackageName);
				if(externalStore != null)
				{
					try
					{
						externalPrefs = externalStore.open(fileName, 0);
						timeStampExternal = externalPrefs.getLong("t", 0);
						if(mirrorMode)
						{
							//双向镜像同步模式，按照时间戳，一方为0，刷成非0，一方不为0，最后看谁大，刷谁
							timeStampLocal = prefs.getLong("t2", 0);
							timeStampExternal = externalPrefs.getLong("t2", 0);
							// The side with the smaller non-zero "t2" is copied over the other;
							// when one side is 0 the non-zero side wins, and equal stamps copy
							// local to external. Each copy is followed by reopening the
							// overwritten side.
							if(timeStampLocal < timeStampExternal && timeStampLocal > 0)
							{
								copyToExternal(prefs, externalPrefs);
								externalPrefs = externalStore.open(fileName, 0);
							}
							else if(timeStampLocal > timeStampExternal && timeStampExternal > 0)
							{
								copyToLocal(externalPrefs, prefs);
								prefs = ctx.getSharedPreferences(fileName, 0);
							}
							else if(timeStampLocal == 0 && timeStampExternal > 0)
							{
								copyToLocal(externalPrefs, prefs);
								prefs = ctx.getSharedPreferences(fileName, 0);
							}
							else if(timeStampExternal == 0 && timeStampLocal > 0)
							{
								copyToExternal(prefs, externalPrefs);
								externalPrefs = externalStore.open(fileName, 0);
							}
							else if(timeStampLocal == timeStampExternal)//时间戳相等
							{
								copyToExternal(prefs, externalPrefs);
								externalPrefs = externalStore.open(fileName, 0);
							}
						}
						else 
						{
							// Without mirroring the larger "t" wins. Example: local 500 and
							// external 300 copy local to external; equal stamps, including both 0,
							// also copy local out.
							if(timeStampLocal > timeStampExternal)
							{
								copyToExternal(prefs, externalPrefs);
								externalPrefs = externalStore.open(fileName, 0);
							}
							else if(timeStampLocal < timeStampExternal)
							{
								copyToLocal(externalPrefs, prefs);
								prefs = ctx.getSharedPreferences(fileName, 0);
							}
							else if(timeStampLocal == timeStampExternal) 
							{
								copyToExternal(prefs, externalPrefs);
								externalPrefs = externalStore.open(fileName, 0);
							}
						}
					}
					catch(Exception ex)
					{

					}
				}
			}
		}
		// Uses the stamps read before any copy, and equal non-zero stamps end construction here.
		// Otherwise "t2" is set to now on both sides when not mirroring, or in mirror mode only
		// when both stamps were 0, as on first use.
		if(timeStampLocal == timeStampExternal 
				&& !(timeStampLocal == 0 
				&& timeStampExternal == 0))
		{
			return;
		}
		long currentTime = System.currentTimeMillis();
		
		//刚刚初始化，没有双向镜像同步（需要开启mirrorMode）的将最新时间戳刷进去
		if(!mirrorMode 
				|| (mirrorMode && timeStampLocal == 0 && timeStampExternal == 0))
		{
			if(prefs != null)
			{
				SharedPreferences.Editor prefsEdit = prefs.edit();
				prefsEdit.putLong("t2", currentTime);
				prefsEdit.commit();
			}
			try
			{
				if(externalPrefs != null)
				{
					PreferenceStore2.Editor extEditor = externalPrefs.edit();
					extEditor.putLong("t2", currentTime);
					extEditor.commit();
				}
			}
			catch(Exception ex)
			{
			}
		}
	}
	
	/**
	 * Also stores the new store in externalStore; returns null only when getExternalDir does.
	 */
	public ExternalPrefsStore openExternalStore(String pkgOrPath)
	{
		File externalDir = getExternalDir(pkgOrPath);
		if(externalDir != null)
		{
			externalStore = new ExternalPrefsStore(externalDir.getAbsolutePath());
			return externalStore;
		}
		return null;
	}
	
	public void copyToExternal(SharedPreferences local, 
			PreferenceStore2 externals)
	{
		if(local == null || externals == null)
			return;
		
		PreferenceStore2.Editor edit2 = externals.edit();
		if(edit2 == null)
		{
			return;
		}
		
		// The destination is cleared first, so keys missing from the source are dropped; only
		// String, Integer, Long, Float and Boolean values are copied, and values of other types,
		// such as string sets, are lost.
		edit2.clear();
		Map<String, ?> all = local.getAll();
		for(Map.Entry<String, ?> entry : all.entrySet())
		{
			String key = entry.getKey();
			Object val = entry.getValue();
			
			if(val instanceof String)
			{
				edit2.putString(key, (String)val);
			}
			else if(val instanceof Integer)
			{
				edit2.putInt(key, (Integer)val);
			}
			else if(val instanceof Long)
			{
				edit2.putLong(key, (Long)val);
			}
			else if(val instanceof Float)
			{
				edit2.putFloat(key, (Float)val);
			}
			else if(val instanceof Boolean)
			{
				edit2.putBoolean(key, (Boolean)val);
			}
		}
		edit2.commit();
	}
	
	public void copyToLocal(PreferenceStore2 external, 
			SharedPreferences local)
	{
		if(external == null || local == null)
			return;
		
		SharedPreferences.Editor edit = local.edit();
		if(edit == null)
		{
			return;
		}
		
		// Same steps as copyToExternal in the other direction; SharedPreferences applies clear
		// before the puts on commit.
		edit.clear();
		Map<String, ?> all = external.getAll();
		for(Map.Entry<String, ?> entry : all.entrySet())
		{
			String key = entry.getKey();
			Object val = entry.getValue();
			
			if(val instanceof String)
			{
				edit.putString(key, (String)val);
			}
			else if(val instanceof Integer)
			{
				edit.putInt(key, (Integer)val);
			}
			else if(val instanceof Long)
			{
				edit.putLong(key, (Long)val);
			}
			else if(val instanceof Float)
			{
				edit.putFloat(key, (Float)val);
			}
			else if(val instanceof Boolean)
			{
				edit.putBoolean(key, (Boolean)val);
			}
		}
		edit.commit();
	}
	
	public void prepareEditors()
	{
		if(editor == null && prefs != null)
		{
			editor = prefs.edit();
		}
		if(externalWritable && externalEditor == null && externalPrefs != null)
		{
			externalEditor = externalPrefs.edit();
			
		}
		// Whenever the external copy holds data, commitExternal runs commitAll here, so pending
		// edits are written before each new put or remove.
		commitExternal();
	}
	
	public boolean commitAll()
	{
		long timeStamp = System.currentTimeMillis();
		
		boolean result = true;
		if(editor != null)
		{
			if(!mirrorMode)
			{
				if(prefs != null)
				{
					// Only the local side gets a fresh "t", so the next construction without
					// mirroring finds local newer and copies it out.
					editor.putLong("t", timeStamp);
				}
			}
			result &= editor.commit();
		}
		if(prefs != null && context != null)
		{
			prefs = context.getSharedPreferences(fileName, 0);
		}
		
		String state = null;
		try
		{
			state = Environment.getExternalStorageState();
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if(!StringUtils2.isEmpty(state))
		{
			if(state.equals(android.os.Environment.MEDIA_MOUNTED))
			{
				// If the external copy is opened for the first time here, the just-committed
				// local values are copied to it in both modes.
				if(externalPrefs == null)
				{
					ExternalPrefsStore store = openExternalStore(key);
					if(store != null)
					{
						externalPrefs = store.open(fileName, 0);
						copyToExternal(prefs, externalPrefs);
						
						externalEditor = externalPrefs.edit();
					}
				}
				else
				{
					if(externalEditor != null)
					{
						// A failed external commit makes the whole result false, as a failed local
						// commit does.
						if(!externalEditor.commit())
						{
							result = false;
						}
					}
				}
			}
			// Reopens the external copy from the stored store whenever storage can be read,
			// including a read-only mount once the copy is already open.
			if(state.equals(android.os.Environment.MEDIA_MOUNTED) 
					|| (state.equals(android.os.Environment.MEDIA_MOUNTED_READ_ONLY) && externalPrefs != null))
			{
				try
				{
					if(externalStore != null)
					{
						externalPrefs = externalStore.open(fileName, 0);
					}
				}
				catch(Exception ex)
				{
				}
			}
		}
		
		return result;
	}
	
	public void putString(String key, String value)
	{
		// Empty keys and the timestamp key "t" are ignored; changes stay in the editors until
		// commitAll.
		if(!StringUtils2.isEmpty(key) && !key.equals("t"))
		{
			prepareEditors();
			if(editor != null)
			{
				editor.putString(key, value);
			}
			if(externalEditor != null)
			{
				externalEditor.putString(key, value);
			}
		}
	}
	
	public void removeKey(String key)
	{
		if(!StringUtils2.isEmpty(key) && !key.equals("t"))
		{
			prepareEditors();
			if(editor != null)
			{
				editor.remove(key);
			}
			if(externalEditor != null)
			{
				externalEditor.remove(key);
			}
		}
	}
	
	public boolean commitExternal()
	{
		if(externalPrefs != null)
		{
			if(externalPrefs.isEmpty())
			{
				return true;
			}
			else
			{
				commitAll();
			}
				
		}
		return false;
	}
	
	public String getString(String key)
	{
		// Runs commitExternal first, so pending edits are committed whenever the external copy
		// holds data.
		commitExternal();
		if(prefs != null)
		{
			// An empty local value counts as missing. Example: local "" and external "x" return
			// "x"; with neither side open the result is "".
			String val = prefs.getString(key, "");
			if(!StringUtils2.isEmpty(val))
			{
				return val;
			}
		}
		if(externalPrefs != null)
		{
			String val2 = externalPrefs.getString(key, "");
			return val2;
		}
		return "";
	}
}
