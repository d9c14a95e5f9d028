/*
 * Turns a weather code and a day/night flag into a bitmap decoded from the matching drawable.
 */
package com.privifen.nanjingair.views.viewcomponent.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.privifen.nanjingair.utils.FileUtils;

public class WeatherPic {

    /**
     * The weather icon of a code (drawable "d" or "n" + two digits): dayNight 0 is the day icon,
     * any other value the night one. null for an unknown code.
     */
    public static Bitmap getSmallPic(Context context, int code, int dayNight) {
        // Zero-pads to two digits: code 7 becomes "07", code 12 stays "12".
        String resString = String.format("%02d", code);
        int resId = dayNight == 0 ? FileUtils.getResId(context, resString)
                : FileUtils.getNightResId(context, resString);
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
