/*
 * Resolves an external cache directory and looks up drawable resource ids by name, with the "d"
 * and "n" prefixes choosing day or night variants.
 */
package com.privifen.nanjingair.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class FileUtils {

    public static final String DRAWABLE_PREFIX_DAY = "d" ;
    public static final String DRAWABLE_PREFIX_NIGHT = "n" ;

    public static File getExternalCacheDir(Context context) {
        File cacheFile;
        if (hasExternalCacheDir()) {
            cacheFile = context.getExternalCacheDir();
        } else {
            // Fallback path built by hand under external storage: /Android/data/<package>/cache/.
            String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
            cacheFile = new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
        }
        return cacheFile;
    }


    public static boolean hasExternalCacheDir() {
        // True on API level 8 (FROYO) and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    /**
     * 根据name返回drawable的id
     * 
     */
    public static int getResId(Context context, String resString) {
        return context.getResources().getIdentifier(DRAWABLE_PREFIX_DAY+resString, "drawable", context.getPackageName());
    }
    /**
     * Strips 时 from the hour text, then picks the night variant for hours 21 to 24 and 0 to 8 and
     * the day variant otherwise. For example, "22时" gives 22 and "n" plus the name, and "9时" gives
     * 9 and "d" plus the name. Text that is not a number after stripping throws
     * NumberFormatException.
     */
    public static int getResId(Context context, String resString, String hour) {
        int hourInt = Integer.valueOf(hour.replace("时", ""));
        Log.d("test",hourInt+",hourInt");
        if(hourInt<=24&&hourInt>=21){
            return context.getResources().getIdentifier(DRAWABLE_PREFIX_NIGHT + resString, "drawable", context.getPackageName());
        }else if(hourInt>=0&&hourInt<=8){
            return context.getResources().getIdentifier(DRAWABLE_PREFIX_NIGHT + resString, "drawable", context.getPackageName());
        }else {
            return context.getResources().getIdentifier(DRAWABLE_PREFIX_DAY + resString, "drawable", context.getPackageName());
        }

    }
    public static int getNightResId(Context context, String resString) {
        return context.getResources().getIdentifier(DRAWABLE_PREFIX_NIGHT + resString, "drawable", context.getPackageName());
    }

    /**
     * 根据drawable 的名字返回drawable 的Id
     *
     */
    public static int getResIdNoPrefix(Context context, String resString) {
        // getIdentifier returns 0 when no drawable has that name; the same holds for the other
        // lookups.
        return context.getResources().getIdentifier(resString, "drawable", context.getPackageName());
    }
}
