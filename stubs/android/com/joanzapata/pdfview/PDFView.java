// Stand-in for android-pdfview's PDFView (com.joanzapata.pdfview), a PDF renderer that is not
// rebuilt here. fromFile(file).load() reads the file and counts its pages (the "/Type /Page"
// objects), reports them to the listeners and draws "第 p / n 页"; a swipe along the swipe
// direction turns the page. A missing file, or a file that is no PDF, throws a RuntimeException.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    /**
     * Only page objects written as plain text are counted. Pages kept inside compressed object
     * streams, which the PDF format allows, are not seen, so such a file counts 0 and load()
     * refuses it. The look-ahead keeps /Type /Pages, the page-tree nodes, out of the count.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean swipe;
    private boolean swipeVertical;
    private int pageCount;
    private int page;
    private OnPageChangeListener onPageChangeListener;
    private float downX, downY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().density);
    }

    public void enableSwipe(boolean swipe) {
        this.swipe = swipe;
    }

    public Configurator fromFile(File file) {
        if (!file.exists()) {
            throw new RuntimeException(new FileNotFoundException(file.getAbsolutePath() + " does not exist."));
        }
        return new Configurator(file);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount > 0) {
            canvas.drawText("第 " + page + " / " + pageCount + " 页", getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipe || pageCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Each swipe longer than 48 dp turns exactly one page, while the library's view
            // follows the finger as it drags.
            float moved = swipeVertical ? downY - event.getY() : downX - event.getX();
            float min = 48 * getResources().getDisplayMetrics().density;
            if (moved > min && page < pageCount) {
                showPage(page + 1);
            } else if (moved < -min && page > 1) {
                showPage(page - 1);
            }
        }
        return true;
    }

    private void showPage(int page) {
        this.page = page;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
        invalidate();
    }

    public class Configurator {
        private final File file;
        private boolean swipe = true;
        private boolean vertical;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean swipe) {
            this.swipe = swipe;
            return this;
        }

        /** The page minimap is a drawing detail the stand-in has not. */
        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        public Configurator swipeVertical(boolean vertical) {
            this.vertical = vertical;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        /**
         * Runs at once on the calling thread and tells both listeners before it returns, whereas
         * the library decodes in the background and reports when that is done.
         */
        public void load() {
            String text;
            try {
                InputStream in = new FileInputStream(file);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
                text = bytes.toString("ISO-8859-1");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            int pages = 0;
            Matcher m = PAGE.matcher(text);
            while (m.find()) {
                pages++;
            }
            if (!text.startsWith("%PDF-") || pages == 0) {
                throw new RuntimeException(file.getAbsolutePath() + " is no PDF document.");
            }
            PDFView.this.swipe = swipe;
            swipeVertical = vertical;
            pageCount = pages;
            PDFView.this.onPageChangeListener = onPageChangeListener;
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pages);
            }
            showPage(1);
        }
    }
}
