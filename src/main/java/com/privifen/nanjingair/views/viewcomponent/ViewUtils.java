/*
 * Small view helpers: converting dp to pixels with the screen density, and showing a one-button
 * message dialog that can pass the button press on as a View click.
 */
package com.privifen.nanjingair.views.viewcomponent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class ViewUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 11 dp at density 1.5 is 16.5,
        // plus 0.5 gives 17.
        return (int) (dpValue * scale + 0.5f);
    }

    /** A message with an OK button. */
    public static void showDialogMessage(Context context, String msg) {
        showDialogMessage(context, msg, null);
    }

    /** A message with an OK button that calls onOk (when given) with the button. */
    public static void showDialogMessage(Context context, String msg, final View.OnClickListener onOk) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onOk != null) {
                            // getButton(which) supplies the pressed Button, so the View listener
                            // receives a real view; the positive button also dismisses the dialog.
                            onOk.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .show();
    }
}
