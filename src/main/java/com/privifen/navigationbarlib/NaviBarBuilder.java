/*
 * The constructor inflates the bar once, and every builder call edits that same view. The slot
 * selectors set currentView, and each build method makes one view and hands it to put, which
 * replaces whatever that slot held. build only returns the inflated view, so calls made after it
 * still change what is shown.
 */
package com.privifen.navigationbarlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privifen.nanjingair.R;

/**
 * 导航栏: a bar with a left, a centre and a right slot. buildLeftView/buildCenterView/
 * buildRightView choose the slot that the next buildImg/buildTitleText/buildSideText fills.
 * The bar is inflated at once, so getRightView and getWholeView work before build.
 */
public class NaviBarBuilder {

    private Context context;
    private View wholeView;
    private ViewGroup leftView;
    private ViewGroup centerView;
    private ViewGroup rightView;
    /**
     * The slot that put fills next; it starts at the centre, so buildTitleText with no selector
     * before it lands in the middle.
     */
    private ViewGroup currentView;

    public NaviBarBuilder(Context context) {
        this.context = context;
        // Inflated against a parent so that the bar keeps its own height wherever it is added.
        wholeView = LayoutInflater.from(context).inflate(R.layout.layout_navi_bar,
                new FrameLayout(context), false);
        leftView = (ViewGroup) wholeView.findViewById(R.id.navi_left);
        centerView = (ViewGroup) wholeView.findViewById(R.id.navi_center);
        rightView = (ViewGroup) wholeView.findViewById(R.id.navi_right);
        currentView = centerView;
    }

    public NaviBarBuilder buildLeftView() {
        currentView = leftView;
        return this;
    }

    public NaviBarBuilder buildCenterView() {
        currentView = centerView;
        return this;
    }

    public NaviBarBuilder buildRightView() {
        currentView = rightView;
        return this;
    }

    public NaviBarBuilder buildImg(int resId) {
        ImageView imageView = new ImageView(context);
        // Every image gets this same id, as do all titles and all side texts, so when two of a
        // kind exist, look the view up inside its slot rather than on the whole bar.
        imageView.setId(R.id.img_navi);
        imageView.setImageResource(resId);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        put(imageView);
        return this;
    }

    public NaviBarBuilder buildTitleText(String text) {
        return buildTitleText(text, false);
    }

    /** bold: the text is drawn bold. */
    public NaviBarBuilder buildTitleText(String text, boolean bold) {
        put(makeText(R.id.text_title_navi, text, 18, bold));
        return this;
    }

    /** bold: the text is drawn bold. */
    public NaviBarBuilder buildSideText(String text, boolean bold) {
        put(makeText(R.id.text_titleside_navi, text, 15, bold));
        return this;
    }

    /**
     * The slot containers stay in place when put swaps their child, so a listener set on one keeps
     * working after its content changes.
     */
    public View getLeftView() {
        return leftView;
    }

    public View getRightView() {
        return rightView;
    }

    public View getWholeView() {
        return wholeView;
    }

    public View build() {
        return wholeView;
    }

    private TextView makeText(int id, String text, int sp, boolean bold) {
        TextView textView = new TextView(context);
        textView.setId(id);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        // A size in sp follows the user's font scale; titles use 18 and side texts 15.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setSingleLine(true);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return textView;
    }

    private void put(View view) {
        // Clearing first keeps one view per slot: a second build call for the same slot replaces
        // the first view rather than adding another.
        currentView.removeAllViews();
        currentView.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
