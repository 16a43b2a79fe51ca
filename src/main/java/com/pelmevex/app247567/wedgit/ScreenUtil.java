package com.pelmevex.app247567.wedgit;

import android.content.Context;

public class ScreenUtil {

	/**
	 * Keeps the application context of the first caller; contexts passed to later getInstance
	 * calls are ignored.
	 */
	public static ScreenUtil instance;
	public Context appContext;

	public static ScreenUtil getInstance(Context context) {
		if (instance == null) {
			instance = new ScreenUtil(context);
		}
		return instance;
	}

	public ScreenUtil(Context context) {
		appContext = context.getApplicationContext();
	}

	/**
	 * dp->px
	 */
	public int dpToPx(float dpValue) {
		// Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 is 27.5, giving
		// 28.
		return (int) (dpValue * getDensity(appContext) + 0.5);
	}

	public int dpToPxInt(int dpValue) {
		return (int) (getDensity(appContext) * dpValue + 0.5);
	}

	/**
	 * 通过适配原型屏计算适配图像尺寸
	 */
	public int scaleByWidth(int pixel) {
		// Scales from a 480 px wide reference: 100 on a 1080 px screen gives 225. Multiplying
		// first keeps integer precision.
		return pixel * getScreenWidth() / 480;
	}

	public float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Same ratio as a percent: a 1080 px screen gives 225.
	 */
	public int getWidthPercent() {
		return getScreenWidth() * 100 / 480;
	}

	/**
	 * Returns the logical density of the screen
	 * 
	 * @return 120 low density screen, 160 medium, 240 high
	 */
	public int getDensityDpi() {
		return appContext.getResources().getDisplayMetrics().densityDpi;
	}

	public int getScreenHeight() {
		return appContext.getResources().getDisplayMetrics().heightPixels;
	}

	public int getScreenWidth() {
		return appContext.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * The exact physical pixels per inch of the screen in the X dimension
	 */
	public float getXdpi() {
		return appContext.getResources().getDisplayMetrics().xdpi;
	}

	/**
	 * The exact physical pixels per inch of the screen in the Y dimension
	 */
	public float getYdpi() {
		return appContext.getResources().getDisplayMetrics().ydpi;
	}

	/**
	 * px->dp
	 */
	public int pxToDp(float pxValue) {
		return (int) (pxValue / getDensity(appContext) + 0.5);
	}

	public int pxToDpInt(int pxValue) {
		return (int) (pxValue / getDensity(appContext) + 0.5);
	}
}
