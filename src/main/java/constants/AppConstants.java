package constants;

/**
 * Constants shared by screens.
 */
public class AppConstants {

    public static class MapConfig {
        /** What the map picker picks: 1 a place (point of interest). */
        public static class PickerType {
            public static final int POI = 1;
        }
    }
}
