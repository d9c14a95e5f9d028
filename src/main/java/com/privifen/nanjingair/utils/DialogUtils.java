/*
 * Builds a platform AlertDialog with a padded check box as its custom view; from the AlertView
 * library only the CallBack type is used. Each button's DialogInterface callback becomes a
 * View.OnClickListener call by fetching the pressed button from the dialog, so callers receive the
 * Button view. The dialog closes after either button.
 */
package com.privifen.nanjingair.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.bigkoo.alertview.AlertView;
import com.privifen.nanjingair.views.viewcomponent.ViewUtils;

public class DialogUtils {

    /**
     * A message with a "不再提醒" check box (each change goes to callBack.setChecked), a
     * "取消" button calling onCancel and a button named btn calling onOk.
     */
    public static void showDialogRMMessage(Activity activity, String msg, String btn,
                                           final View.OnClickListener onCancel,
                                           final View.OnClickListener onOk,
                                           final AlertView.CallBack callBack) {
        CheckBox checkBox = new CheckBox(activity);
        checkBox.setText("不再提醒");
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reported on every toggle, so the callback holds the final state before either
                // button is pressed.
                callBack.setChecked(isChecked);
            }
        });
        FrameLayout box = new FrameLayout(activity);
        // 16 dp in pixels: full padding at the sides, half at the top, none at the bottom.
        int padding = ViewUtils.dip2px(activity, 16);
        box.setPadding(padding, padding / 2, padding, 0);
        box.addView(checkBox);
        // Closing with Back cancels the dialog without calling onCancel or onOk.
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setView(box)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is BUTTON_NEGATIVE here, so getButton returns the 取消 button; a
                        // null onCancel throws at this point.
                        onCancel.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .setPositiveButton(btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is BUTTON_POSITIVE here, so onOk receives the button labelled btn.
                        onOk.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .show();
    }
}
