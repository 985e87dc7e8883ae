// Stand-in for StartApp's SplashConfig: chaining setters that keep the values (no splash is shown).
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
    /**
     * Only BLAZE exists here; StartApp's Theme also offers others, such as OCEAN and SKY.
     */
    public enum Theme { BLAZE }

    public enum Orientation { AUTO }

    private Theme theme;
    private String appName;
    private int logo;
    private Orientation orientation;

    public SplashConfig setTheme(Theme theme) {
        this.theme = theme;
        return this;
    }

    public SplashConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public SplashConfig setLogo(int logo) {
        this.logo = logo;
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        this.orientation = orientation;
        return this;
    }
}
