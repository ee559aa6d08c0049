/*
 * Draws a grid of rounded rectangles, one for each entry in a list of rows of color strings.
 * updateView stores the rows, takes the row count from the list and the column count from its
 * first row, then schedules a redraw and a re-measure. onMeasure, when the width is exact, works
 * out the horizontal and vertical gaps that spread the cells across the view, and onDraw places
 * every cell using those gaps. Cell size and corner radius are converted through Utils.dp2px.
 * Changes to cell size trigger a re-measure; the corner radius waits for the next draw.
 */
package com.tuya.smart.rnplugin.tyrctdigitalfunbitmapview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;

public class TYLedView extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[][] colorArray;
    private ArrayList<ArrayList<String>> colorList;
    private float radius = 10f;
    // 每个元素的宽度和高度
    private Float cellHeight = 10f;
    private Float cellWidth = 10f;

    private Context mContext;

    /**
     * Measuring again at the current size with EXACTLY specs makes onMeasure recompute the gaps
     * from the new counts and cell sizes without waiting for the parent. The following invalidate
     * then draws with those gaps.
     */
    private final Runnable measureRunnable = new Runnable() {
        @Override
        public void run() {
            forceLayout();
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            invalidate();
        }
    };

    // 水平间隔 和 垂直间隔
    private float widthSpaceOffset = 10f, heightSpaceOffset = 10f;

    // 宽高 和 行数 列数
    private int standardWidth = 960, standardHeight = 300;
    /**
     * Both counts stay 0 until updateView runs, so onDraw's loops draw nothing and never read the
     * still-null colorList.
     */
    private int rowItemCount = 0, columnItemCount = 0;

    public TYLedView(Context context) {
        super(context);
        init(context, null);
    }

    public TYLedView(Context context, @Nullable AttributeSet attrs
    ) {
        super(context, attrs);
        init(context, attrs);
    }

    public TYLedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TYLedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);

    }

    public void onDestroy() {
    }

    private Bitmap createBitmap(int[][] ints) {
        int[] datas;
        int width;
        byte[] dataTemp = new byte[ints.length * ints[0].length];
        int deviation = 0;
        for (int m = 0; m < ints.length; ++m) {
            for (int j = 0; j < ints[0].length; ++j) {
                dataTemp[deviation++] = (byte) ints[m][j];
            }
        }
        width = 128;
        int height = 19500;
        Bitmap bitmap = Bitmap.createBitmap(ints[0].length, ints.length, Bitmap.Config.ARGB_8888);
        datas = new int[ints[0].length * ints.length];

        for (int i = 0; i < datas.length; i++) {
            datas[i] = dataTemp[i] * 256 * 256 + dataTemp[i] * 256 + dataTemp[i] + 0xFF000000;
        }

        bitmap.setPixels(datas, 0, width, 0, 0, width, height);
        // 计算缩小之后的尺寸
        return zoomBitmap(bitmap, 440, 590);
    }

    private void init(Context context, AttributeSet attrs) {

        mContext = context;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        colorArray = new String[12][48];
    }

    /**
     * Scales the bitmap to exactly w by h using separate factors, so the aspect ratio is not kept.
     * For example, 200 by 100 scaled to 100 by 100 uses factors 0.5 and 1.0.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbmp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // init always sets colorArray to 12 by 48, so this check passes and the row and column
        // counts decide what gets drawn.
        if (colorArray == null || colorArray.length == 0) {
            return;
        }
        Log.e("lxc", "------->>>widthSpaceOffset: " + widthSpaceOffset);
        Log.e("lxc", "------->>>heightSpaceOffset: " + heightSpaceOffset);

        for (int i = 0; i < rowItemCount; i++) {
            for (int j = 0; j < columnItemCount; j++) {
                // Set the paint color from the current cell's color value; a row shorter than the first ends
                // its cells, and a cell of an unreadable color is not drawn
                if (j >= colorList.get(i).size()) {
                    break;
                }
                try {
                    paint.setColor(Color.parseColor(colorList.get(i).get(j)));
                } catch (IllegalArgumentException e) {
                    continue;
                }
                // This gives the same rectangle the general formula below would give for i = j =
                // 0.
                if (i == 0 && j == 0) {
                    rectF.left = 0;
                    rectF.right = cellWidth;
                    rectF.top = 0;
                    rectF.bottom = cellHeight;
                    canvas.drawRoundRect(rectF, borderRadius, borderRadius, paint);
                    Log.e("lxc", "<<<---第一个点绘制完成--->>>");
                } else {
                    // Each column advances by one cell plus one gap. For example, cellWidth 20,
                    // gap 10 and j = 3 give left 90 and right 110.
                    rectF.left = j * cellWidth + widthSpaceOffset * j;
                    rectF.right = rectF.left + cellWidth;
                    rectF.top = i * cellHeight + heightSpaceOffset * i;
                    rectF.bottom = rectF.top + cellHeight;
                    canvas.drawRoundRect(rectF, borderRadius, borderRadius, paint);
                }
            }
        }

    }

    private RectF rectF = new RectF();
    private Float borderRadius = 5f;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        Log.e("lxc", "widthSize: " + widthSize + ", heightSize: " + heightSize);
        // Only the width mode is checked, so the vertical gap is also recomputed only when the
        // width is exact, whatever the height mode is.
        switch (widthMode) {
            /**
             * mode:EXACTLY 对应 layout_width或layout_height中的match_parent或具体的数值
             * */
            case MeasureSpec.EXACTLY:

                this.standardWidth = widthSize;
                this.standardHeight = heightSize;

                // Leftover width is split across the spaces between columns. For example, width
                // 1000 with 40 cells of 20 leaves 200 / 39, about 5.13. Math.max keeps the divisor
                // at least 1 for zero or one column. If the cells are wider than the view, the gap
                // goes negative and cells overlap.
                widthSpaceOffset = (widthSize - (int) (cellWidth * columnItemCount)) * 1.0f / Math.max(columnItemCount - 1, 1);
                Log.e("lxc", "---->>>widthMode EXACTLY: " + widthSpaceOffset);

                heightSpaceOffset = (standardHeight - (int) (cellHeight * rowItemCount)) * 1.0f / Math.max(rowItemCount - 1, 1);
                Log.e("lxc", "---->>>widthMode EXACTLY: " + heightSpaceOffset);
                break;
            /**
             * mode:AT_MOST 对应 layout_width或layout_height中的wrap_content
             * */
            case MeasureSpec.AT_MOST:
                // Under wrap_content the gaps keep their last values, which start at 10.
                Log.e("lxc", "---->>>widthMode AT_MOST: ");

                break;
        }

    }


    private void convertData(ArrayList<ArrayList<String>> dataList) {
        this.colorList = dataList;
        rowItemCount = dataList.size();
        // Only the first row sets the column count. Cells past that count in longer rows are not
        // drawn, and shorter rows stop early in onDraw. An empty list gives 0 rows and 0 columns.
        columnItemCount = dataList.isEmpty() ? 0 : dataList.get(0).size();
    }

    public void updateView(ArrayList<ArrayList<String>> colorList) {
        synchronized (TYLedView.this) {
            synchronized (TYLedView.this) {
                convertData(colorList);
            }
            // postInvalidate also works off the UI thread. The posted runnable then re-measures so
            // the gaps match the new counts before drawing again.
            postInvalidate();
            post(measureRunnable);
        }
    }

    public void setWidth(float width) {
        this.cellWidth = Utils.dp2px(mContext, width) * 1.0f;
        post(measureRunnable);
    }

    public void setHeight(float height) {
        this.cellHeight = Utils.dp2px(mContext, height) * 1.0f;
        post(measureRunnable);
    }

    public void setBorderRadius(float borderRadius) {
        // Unlike the size setters, this schedules neither a re-measure nor a redraw, so the new
        // radius shows on the next draw.
        this.borderRadius = Utils.dp2px(mContext, borderRadius) * 1.0f;
    }
}
