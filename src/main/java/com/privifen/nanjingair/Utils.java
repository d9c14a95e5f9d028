/*
 * Static helpers for two jobs: turning date text from one SimpleDateFormat pattern into another,
 * and sharing plain text through the system chooser. shareit and shareTitle each build a subject
 * and a body, then pass them to the one private share method.
 */
package com.privifen.nanjingair;

import android.app.Activity;
import android.content.Intent;

import com.privifen.nanjingair.http.AsyncDownloader;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class Utils {

    /**
     * Reformats a date string, e.g. ("2016-02-27 08:00:00", "yyyy-MM-dd HH:mm:ss", "MM/dd") gives
     * "02/27".
     */
    public static String reformatDate(String date, String inFormat, String outFormat) throws ParseException {
        // Both formatters use the default locale and time zone. Parsing starts at the beginning of
        // the input and throws ParseException if no date can be read there.
        return new SimpleDateFormat(outFormat).format(new SimpleDateFormat(inFormat).parse(date));
    }

    /**
     * Shares the title and the link (non-ASCII characters percent-encoded) through a chooser.
     */
    public static void shareit(String title, String url, Activity activity) throws UnsupportedEncodingException {
        // The body is the title, a space, then the encoded link. An UnsupportedEncodingException
        // from encode is passed on to the caller.
        share(activity, title, title + " " + AsyncDownloader.encode(url));
    }

    /**
     * Shares the screen's title through a chooser.
     */
    public static void shareTitle(Activity activity) {
        share(activity, activity.getTitle().toString(), activity.getTitle().toString());
    }

    private static void share(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser wraps the send intent so the user picks the target app, and the title
        // doubles as the chooser's heading.
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
