package config;

public class AppConfig {

    /**
     * Screen size in pixels; 0 until set.
     */
    public static int screenWidth;
    public static int screenHeight;
}
