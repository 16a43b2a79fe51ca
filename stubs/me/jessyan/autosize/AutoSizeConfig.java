// Stand-in for AndroidAutoSize (me.jessyan:autosize), which is not served here. It keeps the
// settings handed to it; no screen is rescaled.
package me.jessyan.autosize;

public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private onAdaptListener onAdaptListener;
    private boolean excludeFontScale;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.onAdaptListener = listener;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean exclude) {
        this.excludeFontScale = exclude;
        return this;
    }
}
