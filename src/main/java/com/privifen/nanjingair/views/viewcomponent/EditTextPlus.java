/*
 * Builds, in code, a horizontal row of an EditText and a "×" label; clicking the label empties the
 * field. Callers read the text or add listeners through getEditText. Only the two-argument
 * constructor exists, the one used when the view is inflated from XML.
 */
package com.privifen.nanjingair.views.viewcomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search box: a one-line text field with a "×" that clears it.
 */
public class EditTextPlus extends LinearLayout {

    private EditText editText;

    public EditTextPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint("输入城市名称");
        // A width of 0 with weight 1 makes the field fill whatever width the × label leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView clear = new TextView(context);
        clear.setText("×");
        clear.setTextSize(20);
        // setTextSize(20) is in sp. The padding is in raw pixels, so the 16 on each side does not
        // scale with screen density.
        clear.setPadding(16, 0, 16, 0);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text counts as a change, so any TextWatcher on the field sees the
                // clear just like typed input.
                editText.setText("");
            }
        });
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }
}
