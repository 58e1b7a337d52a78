/*
 * addPreferencesFromResource must come first, because findPreference only finds entries the
 * resource has added. If either key were missing from the resource, findPreference would return
 * null and the listener call would throw.
 */
package valrarix.jumpgate;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen that the wallpaper picker opens.
 */
public class WallpaperSettings extends PreferenceActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		findPreference("pref_reset").setOnPreferenceClickListener(new ResetPreferencesClick(this));
		findPreference("pref_about").setOnPreferenceClickListener(new NoopPreferenceClick(this));
	}
}
