package com.pelmevex.app247567.activity.Pai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmevex.app247567.activity.Chat.BaiduMapActivity;
import com.qianfanyun.base.entity.MapAddressResultData;

import callback.DataCallback;
import callback.ResultCallback;
import constants.AppConstants;

/**
 * Opens the map screen to show or pick a place. Extras given to the map: "latitude", "longitude",
 * "name" (the place shown first), "open_search" (whether the search opens at once), "keyword" (text
 * searched for or why the place is asked) and "picker_type" (what kind of place is picked). The
 * place picked goes to the callback of the latest request.
 */
public class MapPickerLauncher {

    /**
     * The callback of the request waiting for a place; null when none waits.
     */
    private static DataCallback<MapAddressResultData> pending;

    /**
     * Opens the map on the place at lat/lng named name.
     */
    public static void launch(Context context, String lat, String lng, String name, boolean openSearch,
                              String keyWord, DataCallback<MapAddressResultData> callback) {
        start(context, intent(context, lat, lng, name, openSearch, keyWord), callback);
    }

    /**
     * launch as a picker of a place (PickerType.POI) for the app's router, whose callers get the place
     * picked through a ResultCallback.
     */
    public static void open(Context context, String lat, String lng, String name, boolean openSearch,
                            String keyWord, ResultCallback<MapAddressResultData> callback) {
        start(context, intent(context, lat, lng, name, openSearch, keyWord)
                .putExtra("picker_type", AppConstants.MapConfig.PickerType.POI), callback::onResult);
    }

    private static Intent intent(Context context, String lat, String lng, String name, boolean openSearch, String keyWord) {
        Intent intent = new Intent(context, BaiduMapActivity.class);
        intent.putExtra("latitude", lat);
        intent.putExtra("longitude", lng);
        intent.putExtra("name", name);
        intent.putExtra("open_search", openSearch);
        intent.putExtra("keyword", keyWord);
        return intent;
    }

    /**
     * Picks a place of kind pickerType near lat/lng (for a post's location).
     */
    public static void pickLocation(Activity activity, String lat, String lng, int pickerType,
                                    DataCallback<MapAddressResultData> callback) {
        Intent intent = new Intent(activity, BaiduMapActivity.class);
        intent.putExtra("latitude", lat);
        intent.putExtra("longitude", lng);
        intent.putExtra("picker_type", pickerType);
        start(activity, intent, callback);
    }

    /**
     * The map screen calls this with the place picked; the waiting callback gets it once.
     */
    public static void onPicked(MapAddressResultData result) {
        DataCallback<MapAddressResultData> callback = pending;
        pending = null;
        if (callback != null) {
            callback.getData(result);
        }
    }

    private static void start(Context context, Intent intent, DataCallback<MapAddressResultData> callback) {
        pending = callback;
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
