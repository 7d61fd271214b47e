// Stand-in for the BuildConfig class the Android Gradle plugin generates: this Maven build defines no product flavors, so FLAVOR is empty as the plugin writes it then.
package com.veldelia.app;

public final class BuildConfig {
    public static final String FLAVOR = "";

    private BuildConfig() {
    }
}
