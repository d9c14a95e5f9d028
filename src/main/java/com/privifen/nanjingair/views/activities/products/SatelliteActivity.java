/*
 * Shows satellite cloud images for a time range as a paged banner that the user steps through by
 * hand or plays automatically. On creation it fetches a default range from
 * StaticRepository.getWXTime, fills both time labels and asks the RadarPresenter for image URLs.
 * The presenter answers through onPicsLoaded, which fills the banner, jumps to its last page and
 * turns off swiping. After that, only the arrows, the play loop and the time pickers change what
 * is shown. startDate and endDate are shared by the pickers and every request, and current,
 * isturning, isFirst and turn together drive the play loop.
 */
package com.privifen.nanjingair.views.activities.products;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sybevio.data.model.DateTimeFormater;
import com.sybevio.data.repository.StaticRepository;

import java.util.Date;
import java.util.List;

import rx.Subscriber;

/**
 * Implements IRadarView to receive the presenter's results, and View.OnClickListener only for taps
 * on the banner itself.
 */
public class SatelliteActivity extends BaseActivity implements IRadarView , View.OnClickListener {

    /**
     * Both bounds stay null until getWXTime delivers, which is why the picker listeners check them
     * for null.
     */
    private Date startDate;
    private Date endDate;
    /**
     * One picker serves both labels: each open replaces its select listener, so the label tapped
     * last decides which bound a selection changes.
     */
    private TimePickerView timePickerView;

    @Bind(R.id.text_start_time)
    TextView textStartTime;

    @Bind(R.id.view_start_time)
    LinearLayout viewStartTime;
    @Bind(R.id.text_end_time)
    TextView textEndTime;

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

    @Bind(R.id.img_state)
    ImageView img_state;

    private IRadarPresenter presenter;

    /**
     * Play-loop token set to the time of the latest play tap. A scheduled step runs only while its
     * own press time still equals this.
     */
    private long current=0;
    /**
     * Holds the most recently scheduled step so onDestroy can remove it.
     */
    private Runnable turn;

    /**
     * Whether playback is on, which decides the icon a play tap switches to.
     */
    private boolean isturning=false;
    /**
     * Makes the first play start from page 0 instead of the last page that onPicsLoaded opened on.
     */
    private boolean isFirst=true;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SatelliteActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_satellite;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {
        naviBarBuilder.buildRightView().buildImg(R.drawable.icon_index_share);
        naviBarBuilder.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.shareTitle(SatelliteActivity.this);
            }
        });
    }

    @Override
    protected String getCusTitle() {
        return "卫星云图";
    }

    @Override
    protected void initOnCreate() {
        // Banner taps go to this activity's onClick, which opens the full-screen image.
        banner.setOnClickListener(this);
        presenter = new RadarPresenter(this);
        StaticRepository.getWXTime().subscribe(new Subscriber<DateTimeFormater>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure only prints the trace, so both dates stay null, the labels keep their
                // layout text and no images are requested.
                e.printStackTrace();
            }

            @Override
            public void onNext(DateTimeFormater dateTimeFormater) {
                startDate = new Date(dateTimeFormater.getStartTimeLong());
                endDate = new Date(dateTimeFormater.getEndTimeLong());
                textStartTime.setText(DateUtils.getFormatDate(startDate.getTime()));
                textEndTime.setText(DateUtils.getFormatDate(endDate.getTime()));
                presenter.requestWeixinPicUrlLists(startDate, endDate);
            }
        });

    }

    @Override
    protected void initCusView(View view) {
        ButterKnife.bind(this, view);
    }


    @Override
    public void onPicsLoaded(final List<String> picUrls) {
        // Kept so onClick can turn the banner's current position back into a URL.
        imageList=picUrls;
        banner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView(picUrls.size());
            }
        }, picUrls)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // After loading, the banner shows its last page.
        banner.getViewPager().setCurrentItem(banner.getViewPager().getLastItem(),false);
        banner.setPointViewVisible(false);
        // Swiping is off, so pages change only through the arrow buttons and the play loop.
        banner.getViewPager().setCanScroll(false);
    }

    @Override
    public void onDansLoaded(List<String> danzhan) {

    }
    @Override
    public void onStartTimeTextLoaded(String startTime) {
        textStartTime.setText(startTime);
    }

    @Override
    public void onEndTimeTextLoaded(String endTime) {
        textEndTime.setText(endTime);
    }
    @OnClick(R.id.view_start_time)
    public void clickStartTime() {
        if (timePickerView == null) {
            timePickerView = new TimePickerView(this, TimePickerView.Type.ALL);
        }
        // startDate is null here if the server time never arrived, and the picker then opens
        // without that preset.
        timePickerView.setTime(startDate);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A start after the end is rejected, and both the dates and the images stay as
                // they were. A start equal to the end is accepted, and so is any start while there
                // is no end yet (the server time failed); images then wait for an end.
                if (endDate != null && date.getTime() > endDate.getTime()) {
                    AndroidApplication.getInstance().showToastMessage("开始时间不能超过结束时间");
                    return;
                }
                startDate = date;
                // The request goes out with the new start even while endDate is still null.
                presenter.requestWeixinPicUrlLists(startDate, endDate);
                textStartTime.setText(DateUtils.getFormatDate(date.getTime()));
            }
        });
        timePickerView.show();
    }

    @OnClick(R.id.view_end_time)
    public void clickEndTime() {
        if (timePickerView == null) {
            timePickerView = new TimePickerView(this, TimePickerView.Type.ALL);
        }
        // End-time checks run in order. For example, with start 10:00, choosing 09:30 passes the
        // future check and then hits the start check, so nothing changes.
        timePickerView.setTime(endDate);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // An end later than now, or before the start, is rejected with a toast, and nothing
                // changes.
                if (date.getTime() > System.currentTimeMillis()) {
                    AndroidApplication.getInstance().showToastMessage("结束时间不能超过现在");
                    return;
                }
                if (startDate != null && date.getTime() < startDate.getTime()) {
                    AndroidApplication.getInstance().showToastMessage("开始时间不能超过结束时间");
                    return;
                }
                endDate = date;
                presenter.requestWeixinPicUrlLists(startDate, endDate);
                textEndTime.setText(DateUtils.getFormatDate(date.getTime()));
            }
        });
        timePickerView.show();
    }

    @OnClick(R.id.view_left)
    public void clickLeftView(){
        // With no adapter or zero real pages the tap does nothing.
        if (banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getRealCount() != 0) {

            // Steps back one page and wraps from the first item to the last, so the arrow cycles
            // without stopping.
            if(banner.getCurrentItem()!=banner.getViewPager().getFristItem()){
                banner.getViewPager().setCurrentItem(banner.getCurrentItem()-1,false);
            }else{
                banner.getViewPager().setCurrentItem(banner.getViewPager().getLastItem(),false);
            }
        }
    }


    @OnClick(R.id.view_play)
    public void clickPlayView(){
        if (banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getRealCount() != 0) {
            // Every tap, play or pause, moves the token. For example, play at 5000 schedules a
            // step for 6000, which runs. A pause at 6500 sets current to 6500, so the step at 7000
            // sees 5000 ≠ 6500 and ends the loop. Play again at 8000 then starts a fresh loop
            // under token 8000.
            current=System.currentTimeMillis();
            if(isturning){
                isturning=false;
                img_state.setImageResource(R.drawable.icon_player_play);
                return;
            }
            isturning=true;
            startTurn(current);
            img_state.setImageResource(R.drawable.icon_player_pause);
        }
    }
    /**
     * Advances one image every 1000 ms while the token still equals pressTime. For example, play at
     * t=5000 schedules steps at about 6000, 7000 and so on until the next tap changes current.
     */
    public void startTurn(final long pressTime){
        // Only the very first play resets to page 0, and later plays resume from wherever the
        // banner is.
        if(isFirst){
            banner.getViewPager().setCurrentItem(0,false);
            isFirst=false;
        }
        // turn is overwritten on each step, so it always holds the step that is still pending.
        banner.postDelayed(turn = new Runnable() {
            @Override
            public void run() {
                if(current==pressTime){
                    // Each step reschedules itself, and clickRightTime wraps past the last page to
                    // 0, so playback cycles until the token changes.
                    clickRightTime();
                    startTurn(pressTime);
                }
            }
        },1000);
    }

    @OnClick(R.id.view_right)
    public void clickRightTime(){
        // Same empty-adapter guard as the left arrow. Past the last item it jumps to index 0.
        if (banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getRealCount() != 0) {

        if(banner.getCurrentItem()!=banner.getViewPager().getLastItem()){
            banner.getViewPager().setCurrentItem(banner.getCurrentItem()+1,false);
        }else{
            banner.getViewPager().setCurrentItem(0,false);
        }
        }
    }



    /** 图片列表*/
    private List<String> imageList;

    /**
     * The overlay currently attached to the window, or null before the first banner tap.
     */
    private ScaleImageView scaleImageView;
    @Override
    public void onClick(View view) {

        // Opens a full-screen view of the current image. Each tap adds a new overlay in place of
        // the one before, and tapping the overlay only hides it.
        if (banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getRealCount() != 0) {

            // The banner's current item is used directly as the index into imageList.
            int index = banner.getCurrentItem();
            String imageUrl = null;
            if (imageList != null) {
                imageUrl = imageList.get(index);
            }

            if (imageUrl == null) {
                return;
            }
            // Detaches the previous overlay, even if it was only hidden, so taps do not stack
            // layers over the content.
            if (scaleImageView != null) {
                ((ViewGroup) scaleImageView.getParent()).removeView(scaleImageView);
            }
            scaleImageView = new ScaleImageView(getApplicationContext(), new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    scaleImageView.setVisibility(View.GONE);
                }
            });
            scaleImageView.loadData(imageUrl);
            // Added on top of the window's whole content at full size, outside the activity's own
            // layout.
            getWindow().addContentView(scaleImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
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
