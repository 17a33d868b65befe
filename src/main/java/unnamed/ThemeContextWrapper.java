/*
 * Wraps a Context so that it serves compat Resources, and, when a compat theme is active, its own
 * Theme copied from the base. wrap asks needsWrapper whether a context needs this. It then returns
 * a cached wrapper for the same base context, or creates and caches a new one. The cache holds
 * weak references and is guarded by a shared lock.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ThemeContextWrapper extends ContextWrapper {

	public static final Object lock = new Object();

	/**
	 * Weak references let a wrapper and its base context be collected; stale entries are pruned on
	 * each wrap.
	 */
	public static ArrayList<WeakReference<ThemeContextWrapper>> instances;

	public final Resources resources;

	public final Resources.Theme theme;

	public ThemeContextWrapper(Context base) {
		super(base);

		// With a compat theme, a fresh Theme is built from the compat resources and seeded from
		// the base theme; otherwise the base theme is used.
		if (CompatThemeResources.isCompatTheme()) {
			resources = new CompatThemeResources(this, base.getResources());
			theme = resources.newTheme();
			theme.setTo(base.getTheme());
		} else {
			this.resources = new CompatResources(this, base.getResources());
			this.theme = null;
		}
	}

	/**
	 * Returns false for contexts that are already wrappers or already have compat resources. It
	 * also returns false on API 21 and above when no compat theme is in use.
	 */
	public static boolean needsWrapper(Context context) {
		if (context instanceof ThemeContextWrapper) {
			return false;
		}

		if (context.getResources() instanceof CompatResources) {
			return false;
		} else if (context.getResources() instanceof CompatThemeResources) {
			return false;
		} else if (Build.VERSION.SDK_INT >= 21 && !CompatThemeResources.isCompatTheme()) {
			return false;
		}

		return true;
	}

	public static Context wrap(Context context) {
		if (!needsWrapper(context)) {
			return context;
		}

		synchronized (lock) {
			if (instances == null) {
				instances = new ArrayList<>();
			} else {
				// Loops run backwards, so removing an entry does not shift the indices still to be
				// visited.
				for (int i = instances.size() - 1; i >= 0; --i) {
					final WeakReference<ThemeContextWrapper> ref = instances.get(i);
					if (ref == null || ref.get() == null) {
						instances.remove(i);
					}
				}

				for (int i = instances.size() - 1; i >= 0; --i) {
					final WeakReference<ThemeContextWrapper> ref = instances.get(i);
					final ThemeContextWrapper wrapper = ref == null ? null : ref.get();
					// Matching on the identity of the base context gives at most one live cached
					// wrapper per base.
					if (wrapper != null && wrapper.getBaseContext() == context) {
						return wrapper;
					}
				}
			}

			final ThemeContextWrapper wrapper = new ThemeContextWrapper(context);
			instances.add(new WeakReference<>(wrapper));
			return wrapper;
		}
	}

	@Override
	public AssetManager getAssets() {
		return resources.getAssets();
	}

	@Override
	public Resources getResources() {
		return resources;
	}

	@Override
	public Resources.Theme getTheme() {
		// Without its own theme, the base theme is served.
		return theme == null ? super.getTheme() : theme;
	}

	@Override
	public void setTheme(int resid) {
		if (theme == null) {
			super.setTheme(resid);
		} else {
			// Passing true lets the style's values override those already in the theme.
			theme.applyStyle(resid,  true);
		}
	}
}
