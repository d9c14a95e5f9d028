/*
 * Shows radar images as a banner that cannot be swiped, in two modes picked with the danZhan and
 * pinTu radio buttons, over a time range that defaults to the two hours before the screen was
 * created. Mode clicks and the confirm button pass a start and end Date to the presenter, which
 * answers through onPicsLoaded or onDansLoaded with a list of image URLs; each answer replaces the
 * banner pages and imageList. The left, right and play controls step through those pages with
 * wrap-around, and a tap on the banner opens the current URL in a full-window ScaleImageView. The
 * views come from ButterKnife in initCusView, and initOnCreate and every handler use them, so
 * binding has to happen first.
 */
package com.privifen.nanjingair.views.activities.products;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.pickerview.TimePickerView;
import com.privifen.nanjingair.R;
import com.privifen.nanjingair.Utils;
import com.privifen.nanjingair.presenter.products.IRadarPresenter;
import com.privifen.nanjingair.presenter.products.RadarPresenter;
import com.privifen.nanjingair.utils.DateUtils;
import com.privifen.nanjingair.view.ScaleImageView;
import com.privifen.nanjingair.views.activities.AndroidApplication;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.nanjingair.views.viewcomponent.banner.NetworkImageHolderView;
import com.privifen.navigationbarlib.NaviBarBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RandarActivity extends BaseActivity implements IRadarView {

    @Bind(R.id.danzhan)
    RadioButton danZhan;
    @Bind(R.id.pintu)
    RadioButton pinTu;
    @Bind(R.id.sure)
    Button sure;
    @Bind(R.id.text_start_time)
    TextView textStartTime;
    @Bind(R.id.text_end_time)
    TextView textEndTime;
    @Bind(R.id.view_start_time)
    LinearLayout viewStartTime;
    @Bind(R.id.view_end_time)
    LinearLayout viewEndTime;
    @Bind(R.id.banner)
    ConvenientBanner banner;
    @Bind(R.id.view_left)
    FrameLayout viewLeft;
    @Bind(R.id.view_play)
    FrameLayout viewPlay;
    @Bind(R.id.view_right)
    FrameLayout viewRight;
    private ScaleImageView scaleImageView;
    private List<String> imageList;//用于预览的图片地址集合
    @Bind(R.id.img_state)
    ImageView img_state;

    private TimePickerView timePickerView;
    /**
     * A null afterStartDate or afterEndDate means no time was picked, and every reader then falls
     * back to startDate or endDate.
     */
    private Date startDate, endDate, afterStartDate, afterEndDate;
    private List<Integer> imgs;

    private IRadarPresenter presenter;

    /**
     * Builds an explicit Intent that starts this screen from any Context; it carries no extras.
     */
    public static Intent getCallingIntent(Context from) {
        return new Intent(from, RandarActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_randar;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder builder) {

        // Adds a share icon on the right of the navigation bar; its tap hands this activity to
        // Utils.shareTitle.
        builder.buildRightView().buildImg(R.drawable.icon_index_share);
        builder.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.shareTitle(RandarActivity.this);
            }
        });
    }

    @Override
    protected String getCusTitle() {
        return "雷达图";
    }

    @Override
    protected void initOnCreate() {
        imgs = new ArrayList<>();
        imgs.add(R.drawable.n111);
        presenter = new RadarPresenter(this);
        //初始化时间 默认时间段为当前时间之前的两小时
        long currentTimeMillis = System.currentTimeMillis();
        final String endTime = DateUtils.getFormatDate(currentTimeMillis);
        // 2 * 60 * 60 * 1000 is 7,200,000 ms, so a screen opened at 14:00 gets 12:00 to 14:00. The
        // two label strings are kept as finals so the mode handlers can put them back later.
        final String startTime = DateUtils.getFormatDate(currentTimeMillis - 2 * 60 * 60 * 1000);
        // startDate and endDate are the fixed default range. Picker choices go into afterStartDate
        // and afterEndDate instead. Switching mode drops the picked dates, resets the labels and
        // requests with the defaults.
        startDate = new Date(currentTimeMillis - 2 * 60 * 60 * 1000);
        endDate = new Date(currentTimeMillis);
        textStartTime.setText(startTime);
        textEndTime.setText(endTime);
        // The starting backgrounds match those the pinTu click handler sets, since pinTu's list is
        // the one requested first.
        pinTu.setBackgroundColor(Color.WHITE);
        danZhan.setBackgroundColor(Color.parseColor("#061637"));
        danZhan.setTextColor(Color.WHITE);
        //默认加载拼图
        presenter.requestPicUrlLists(startDate, endDate);
        // Confirm button: if neither radio button is checked, a tap sends no request.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择确定
                if (pinTu.isChecked()) {
                    // Confirm sends the picked dates, or the defaults for a time not picked, to
                    // whichever mode is checked.
                    presenter.requestPicUrlLists(afterStartDate != null ? afterStartDate : startDate, afterEndDate != null ? afterEndDate : endDate);
                } else if (danZhan.isChecked()) {
                    presenter.requestDansLists(afterStartDate != null ? afterStartDate : startDate, afterEndDate != null ? afterEndDate : endDate);
                }
            }
        });

        danZhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chained assignment clears both picked times, so a later confirm uses the
                // defaults until new times are picked.
                afterStartDate = afterEndDate = null;
                textStartTime.setText(startTime);
                textEndTime.setText(endTime);
                // The selected mode gets a white background with #061637 text and the other button
                // gets the reverse.
                danZhan.setBackgroundColor(Color.WHITE);
                danZhan.setTextColor(Color.parseColor("#061637"));
                presenter.requestDansLists(startDate, endDate);
                pinTu.setBackgroundColor(Color.parseColor("#061637"));
                pinTu.setTextColor(Color.WHITE);
            }
        });
        pinTu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                afterStartDate = afterEndDate = null;
                textStartTime.setText(startTime);
                textEndTime.setText(endTime);
                // Same reset as the danZhan handler, but it requests the picture list and swaps
                // the colours the other way.
                presenter.requestPicUrlLists(startDate, endDate);
                pinTu.setBackgroundColor(Color.WHITE);
                pinTu.setTextColor(Color.parseColor("#061637"));
                danZhan.setBackgroundColor(Color.parseColor("#061637"));
                danZhan.setTextColor(Color.WHITE);
            }
        });
    }


    @Override
    protected void initCusView(View customerView) {
        ButterKnife.bind(this, customerView);
    }


    @Override
    public void onPicsLoaded(final List<String> picUrls) {
        banner.setBackground(null);
        // The background is cleared first, so a non-empty list shows only its pages while an empty
        // one leaves the fixed placeholder drawable behind the banner.
        if (picUrls.size() == 0) {
            banner.setBackgroundResource(R.drawable.n111);
        }
        // Kept so clickBanner can look up the URL of the page on screen by its index.
        imageList = picUrls;
        banner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        // Each holder gets the size of this list, which the creator captures as a
                        // final.
                        return new NetworkImageHolderView(picUrls.size());
                    }
                }, picUrls)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // Opens on the last page rather than the first; with swiping off and the indicator hidden,
        // the left, right and play controls are the only way to change page.
        banner.getViewPager().setCurrentItem(banner.getViewPager().getLastItem(), false);
        //关掉指示点
        banner.setPointViewVisible(false);
        //关掉滚动
        banner.getViewPager().setCanScroll(false);
    }

    @Override
    public void onDansLoaded(final List<String> danUrls) {
        // Same steps as onPicsLoaded, applied to the other mode's list, which also replaces
        // imageList.
        banner.setBackground(null);
        if (danUrls.size() == 0) {
            banner.setBackgroundResource(R.drawable.n111);
        }
        imageList = danUrls;
        banner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView(danUrls.size());
                    }
                }, danUrls)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        banner.getViewPager().setCurrentItem(banner.getViewPager().getLastItem(), false);
        //关掉指示点
        banner.setPointViewVisible(false);
        //关掉滚动
        banner.getViewPager().setCanScroll(false);
    }


    @Override
    public void onStartTimeTextLoaded(String startTimeText) {
    }

    @Override
    public void onEndTimeTextLoaded(String endTimeText) {
    }


    /**
     * 点击开始时间显示时间选择器
     */
    @OnClick(R.id.view_start_time)
    public void clickStartTime() {
        // One picker is created lazily and shared by both time fields; the select listener is
        // replaced on every show, so a choice goes to whichever field opened the picker last.
        if (timePickerView == null) {
            timePickerView = new TimePickerView(this, TimePickerView.Type.ALL);
        }
        // The picker always opens on the default start, even after a different start has been
        // picked.
        timePickerView.setTime(startDate);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The start is checked against the picked end, or the default end if none was
                // picked, and an equal time passes. With the end at 14:00, picking 14:30 shows the
                // toast and leaves afterStartDate unchanged.
                Date end = afterEndDate != null ? afterEndDate : endDate;
                if (date.getTime() > end.getTime()) {
                    AndroidApplication.getInstance().showToastMessage("开始时间不能超过结束时间");
                } else {
                    afterStartDate = date;
                    textStartTime.setText(DateUtils.getFormatDate(afterStartDate.getTime()));
                }
            }
        });
        timePickerView.show();
    }

    /**
     * 点击结束时间显示时间选择器
     */
    @OnClick(R.id.view_end_time)
    public void clickEndTime() {
        if (timePickerView == null) {
            timePickerView = new TimePickerView(this, TimePickerView.Type.ALL);
        }
        // Opens on the default end, the moment the screen was created, rather than on any end
        // picked since.
        timePickerView.setTime(endDate);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The end is checked against the present moment and against the picked start if
                // there is one. An equal time is accepted.
                if (date.getTime() > System.currentTimeMillis()) {
                    AndroidApplication.getInstance().showToastMessage("结束时间不能超过现在");
                } else if (afterStartDate != null && date.getTime() < afterStartDate.getTime()) {
                    AndroidApplication.getInstance().showToastMessage("开始时间不能超过结束时间");
                } else {
                    afterEndDate = date;
                    textEndTime.setText(DateUtils.getFormatDate(afterEndDate.getTime()));
                }
            }
        });
        timePickerView.show();
    }

    /**
     * 点击图表左侧的时间节点 向左
     */
    @OnClick(R.id.view_left)
    public void clickLeftView() {
        // Does nothing until the presenter has delivered a non-empty list, since before that there
        // are no pages to move between.
        if (banner.getViewPager().getAdapter() == null || banner.getViewPager().getAdapter().getRealCount() == 0) {
            return;
        }
        int currentItem = banner.getCurrentItem();
        // Wraps around: from item 0 it goes to the last item, otherwise one step back, so on three
        // pages 0 goes to 2 and 2 goes to 1.
        if (currentItem != 0) {
            banner.getViewPager().setCurrentItem(currentItem - 1, false);
        } else {
            currentItem = banner.getViewPager().getLastItem();
            banner.getViewPager().setCurrentItem(currentItem, false);
        }
    }


    /**
     * isturning tells whether play is on; current holds the time of the latest play or pause press
     * and is what ends an old loop; turn keeps the newest scheduled step so onDestroy can cancel
     * it.
     */
    private boolean isturning = false;
    private boolean isFirst = true;
    private long current = 0l;
    private Runnable turn;

    /**
     * 点击中间的播放buton
     */
    @OnClick(R.id.view_play)
    public void clickPlayView() {
        if (banner.getViewPager().getAdapter() == null || banner.getViewPager().getAdapter().getRealCount() == 0) {
            return;
        }

        // Every press stamps a new time, so any step already scheduled finds current different
        // from its pressTime and stops. Pressing at 1000 starts a loop keyed to 1000; pausing at
        // 5000 makes its next run a no-op; playing again at 9000 starts one new loop and never
        // two.
        current = System.currentTimeMillis();
        if (isturning) {
            isturning = false;
            // The icon shows the action the next press will take.
            img_state.setImageResource(R.drawable.icon_player_play);
        } else {
            isturning = true;
            startTurn(current);
            img_state.setImageResource(R.drawable.icon_player_pause);
        }
    }

    /**
     * Advances one page a second. pressTime is the value of current when play was pressed. Only the
     * first play after creation jumps to page 0, because isFirst is never set back.
     */
    public void startTurn(final long pressTime) {
        if (isFirst) {
            banner.getViewPager().setCurrentItem(0, false);
            isFirst = false;
        }
        //每隔一秒切到下一张，直到播放被暂停或重新开始
        banner.postDelayed(turn = new Runnable() {
            @Override
            public void run() {
                if (current == pressTime) {
                    clickRightTime();
                    startTurn(pressTime);//重复
                }
            }
        }, 1000);
    }

    /**
     * 点击图表右侧的时间节点 向右
     */
    @OnClick(R.id.view_right)
    public void clickRightTime() {
        if (banner.getViewPager().getAdapter() == null || banner.getViewPager().getAdapter().getRealCount() == 0) {
            return;
        }
        int currentItem = banner.getCurrentItem();
        // Wraps from the last page back to 0, so the play loop cycles through the list instead of
        // stopping at the end.
        if (currentItem != banner.getViewPager().getLastItem()) {
            banner.getViewPager().setCurrentItem(currentItem + 1, false);
        } else {
            banner.getViewPager().setCurrentItem(0, false);
        }
    }

    @OnClick(R.id.banner)
    public void clickBanner() {
        if (banner.getViewPager().getAdapter() == null || banner.getViewPager().getAdapter().getRealCount() == 0) {
            return;
        }
        // The page index is used directly as an index into imageList, which the last load set to
        // the same list that was given to the banner.
        int currentItem = banner.getCurrentItem();
        String imgurl = null;
        if (imageList != null) {
            imgurl = imageList.get(currentItem);
        }
        if (imgurl != null) {
            // The preview covers the whole window. A tap on it hides it; the next tap on the
            // banner takes the hidden one away before adding its own.
            if (scaleImageView != null) {
                ((ViewGroup) scaleImageView.getParent()).removeView(scaleImageView);
            }
            // Built with the application context rather than the activity; the listener given to
            // the constructor and the one set below both hide the preview on a tap.
            scaleImageView = new ScaleImageView(getApplicationContext(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scaleImageView.setVisibility(View.GONE);
                }
            });

            scaleImageView.loadData(imgurl);
            // addContentView places the preview above the existing content, filling the window.
            getWindow().addContentView(scaleImageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            scaleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scaleImageView.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A play loop still running stops with the screen.
        banner.removeCallbacks(turn);
    }
}
