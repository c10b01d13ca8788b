// Stand-in for Google Mobile Ads' AdSize: the fixed banner sizes, in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The size named by a layout's adSize attribute, e.g. "BANNER"; null for any other name. */
    static AdSize fromName(String name) {
        if ("BANNER".equals(name)) return BANNER;
        if ("MEDIUM_RECTANGLE".equals(name)) return MEDIUM_RECTANGLE;
        if ("LEADERBOARD".equals(name)) return LEADERBOARD;
        return null;
    }
}
