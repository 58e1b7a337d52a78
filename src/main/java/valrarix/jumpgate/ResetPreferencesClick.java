/*
 * Writes default values for the gate color and cloud image preferences into the clicked
 * preference's shared preferences, then marks the click handled.
 */
package valrarix.jumpgate;

import android.content.SharedPreferences;
import android.preference.Preference;

/**
 * Resets the gate color and cloud image preferences to their defaults.
 */
class ResetPreferencesClick implements Preference.OnPreferenceClickListener {
	
	final WallpaperSettings settings;
	
	ResetPreferencesClick(WallpaperSettings settings) {
		this.settings = settings;
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		SharedPreferences.Editor editor = preference.getSharedPreferences().edit();
		editor.putString("pref_gatecolor", "0.33 0.33 0.5 1");
		editor.putString("pref_cloudimage", "clouds1");
		// commit writes synchronously before returning.
		editor.commit();
		return true;
	}

}
