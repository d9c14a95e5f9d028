/*
 * Shows a list of documents fetched from a URL passed in the starting intent. getCallingIntent
 * stores url and title extras, and initCusView binds the list view and reads them back.
 * initOnCreate then subscribes to getPdfList, which runs a blocking GET on the io scheduler,
 * parses the JSON into a PDFListBean and delivers it on the main thread. Each result entry is
 * mapped to a PdfItem and the list gets a PdfViewAdapter. getPdfList reads the url field when it
 * is subscribed, so initCusView must have run first.
 */
package com.privifen.nanjingair.views.activities.products;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privifen.nanjingair.R;
import com.privifen.nanjingair.views.activities.base.BaseActivity;
import com.privifen.nanjingair.views.adapter.PdfViewAdapter;
import com.privifen.navigationbarlib.NaviBarBuilder;
import com.sybevio.data.entity.PDFListBean;
import com.sybevio.data.model.PdfItem;
import com.sybevio.data.net.ApiConnection;
import com.sybevio.data.utils.GsonObjectFormatter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WeatherPdfActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListView listview;

    private String url;
    private String title;
    private String update;
    /**
     * Set in initOnCreate and unsubscribed in onDestroy, so onDestroy depends on initOnCreate
     * having run.
     */
    private Subscription subscription;

    /**
     * The extra keys must match the ones read in initCusView.
     */
    public static Intent getCallingIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WeatherPdfActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_new_important;
    }

    @Override
    protected void initNaviBar(NaviBarBuilder naviBarBuilder) {

    }

    @Override
    protected String getCusTitle() {
        // Returns the title from the intent, which stays null until initCusView has read it.
        return this.title;
    }

    @Override
    protected void initOnCreate() {
        // map sits after observeOn in getPdfList, so this conversion runs on the main thread.
        subscription = getPdfList().map(new Func1<PDFListBean, List<PdfItem>>() {
            @Override
            public List<PdfItem> call(PDFListBean pdfListBean) {
                List<PdfItem> data = new ArrayList<>();
                // Entries keep the server's order, one PdfItem for each result entry. An empty
                // result gives an empty list and an empty adapter.
                for (int i = 0; i < pdfListBean.getResult().size(); i++) {
                    PdfItem temp = new PdfItem();
                    PDFListBean.ResultEntity content = pdfListBean.getResult().get(i);
                    temp.setUrl(content.getVC_PATH());
                    temp.setTitle(content.getVC_FILENAME());
                    // D_UPDATETIME is preferred. For example, an entry whose D_UPDATETIME is null
                    // but whose updatetime is set shows the updatetime value.
                    if (content.getD_UPDATETIME() == null) {
                        temp.setFormatUpadateTime(content.getUpdatetime());
                    } else {
                        temp.setFormatUpadateTime(content.getD_UPDATETIME());
                    }
                    data.add(temp);
                }
                return data;
            }
        }).subscribe(new Subscriber<List<PdfItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<PdfItem> pdfItems) {
                // Each emission replaces the adapter, and it runs on the main thread where list
                // views must be changed.
                listview.setAdapter(new PdfViewAdapter(WeatherPdfActivity.this, pdfItems));
            }
        });
    }

    @Override
    protected void initCusView(View view) {
        ButterKnife.bind(this, view);
        // Turns off overscroll effects for the list.
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.url = getIntent().getStringExtra("url");
        this.title = getIntent().getStringExtra("title");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing before unbind stops a late onNext from reaching the listview field after
        // it has been nulled.
        subscription.unsubscribe();
        ButterKnife.unbind(this);
    }

    public Observable<PDFListBean> getPdfList() {
        // Observable.create runs the request again for each subscriber, and each run emits at most
        // one parsed bean.
        return Observable
                .create(new Observable.OnSubscribe<PDFListBean>() {
                    @Override
                    public void call(Subscriber<? super PDFListBean> subscriber) {
                        try {
                            // requestSyncCall blocks until the response arrives, which is why
                            // subscribeOn moves the work to the io scheduler.
                            String resString = ApiConnection.createGET(url).requestSyncCall();
                            subscriber.onNext(new GsonObjectFormatter<>(resString).getObjectFromType(PDFListBean.class));
                        } catch (Exception e) {
                            // The cause is forwarded when there is one, else the exception itself.
                            subscriber.onError(e.getCause() != null ? e.getCause() : e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
