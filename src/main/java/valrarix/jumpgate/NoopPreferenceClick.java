/*
 * Returns true to mark the preference click as handled and changes nothing.
 */
package valrarix.jumpgate;

import android.preference.Preference;

/**
 * Consumes the click without doing anything.
 */
class NoopPreferenceClick implements Preference.OnPreferenceClickListener {
	
	final WallpaperSettings settings;
	
	NoopPreferenceClick(WallpaperSettings settings) {
		this.settings = settings;
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		return true;
	}
}
