// Stand-in for andrognito patternlockview's PatternLockView: a working 3x3 pattern pad. Touch
// (onTouchEvent) selects the dots the finger passes over, also a dot jumped over on a straight
// line, and tells each PatternLockViewListener: onStarted on touch down, onProgress as dots are
// added, onComplete on lift (onCleared if no dot was hit), onCleared on cancel and clearPattern().
// The finished pattern stays drawn until the next touch or clearPattern(); stealth mode hides it.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    /**
     * The grid is fixed at 3x3 here; the library reads its dot count from the dotCount XML
     * attribute, with 3 as the default.
     */
    private static final int SIZE = 3;

    /** One dot of the grid; the same object is used for a row and column every time. */
    public static class Dot {
        private static final Dot[][] DOTS = new Dot[SIZE][SIZE];

        static {
            for (int row = 0; row < SIZE; row++) {
                for (int column = 0; column < SIZE; column++) {
                    DOTS[row][column] = new Dot(row, column);
                }
            }
        }

        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * Unlike the library's public Dot.of, which checks the range and throws
         * IllegalArgumentException, this one is package-private and unchecked, so an out-of-range
         * index throws ArrayIndexOutOfBoundsException.
         */
        static Dot of(int row, int column) {
            return DOTS[row][column];
        }

        public int getId() {
            return row * SIZE + column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public String toString() {
            return "(Row = " + row + ", Col = " + column + ")";
        }
    }

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final ArrayList<Dot> pattern = new ArrayList<>();
    private final boolean[][] selected = new boolean[SIZE][SIZE];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inStealthMode;
    private boolean drawing;
    private float fingerX;
    private float fingerY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    /**
     * The library's custom XML attributes, such as colours, dot sizes and dot count, are not read
     * from attrs here; every paint is plain white with fixed sizes.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dotPaint.setColor(Color.WHITE);
        selectedPaint.setColor(Color.WHITE);
        pathPaint.setColor(Color.WHITE);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeWidth(3 * density);
        setClickable(true);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearPattern() {
        drawing = false;
        resetSelection();
        invalidate();
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onCleared();
        }
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int preferred = Math.round(280 * getResources().getDisplayMetrics().density);
        int width = resolveSize(preferred, widthMeasureSpec);
        int height = resolveSize(preferred, heightMeasureSpec);
        int side = Math.min(width, height);
        // Square when both sides are free to shrink; an exact size is kept as given.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            width = side;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = side;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetSelection();
                drawing = true;
                for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                    listener.onStarted();
                }
                trackFinger(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        trackFinger(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    trackFinger(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    trackFinger(event.getX(), event.getY());
                    drawing = false;
                    invalidate();
                    if (pattern.isEmpty()) {
                        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                            listener.onCleared();
                        }
                    } else {
                        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
                            listener.onComplete(new ArrayList<>(pattern));
                        }
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    clearPattern();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getCellWidth();
        float cellHeight = getCellHeight();
        float cell = Math.min(cellWidth, cellHeight);
        float dotRadius = cell * 0.06f;
        float selectedRadius = cell * 0.12f;
        boolean showPattern = !inStealthMode;

        if (showPattern) {
            for (int i = 1; i < pattern.size(); i++) {
                Dot from = pattern.get(i - 1);
                Dot to = pattern.get(i);
                canvas.drawLine(centerX(from.column), centerY(from.row),
                        centerX(to.column), centerY(to.row), pathPaint);
            }
            if (drawing && !pattern.isEmpty()) {
                Dot last = pattern.get(pattern.size() - 1);
                canvas.drawLine(centerX(last.column), centerY(last.row), fingerX, fingerY,
                        pathPaint);
            }
        }
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                boolean big = showPattern && selected[row][column];
                canvas.drawCircle(centerX(column), centerY(row),
                        big ? selectedRadius : dotRadius, big ? selectedPaint : dotPaint);
            }
        }
    }

    private void trackFinger(float x, float y) {
        fingerX = x;
        fingerY = y;
        Dot hit = dotAt(x, y);
        if (hit != null && !selected[hit.row][hit.column]) {
            if (!pattern.isEmpty()) {
                Dot last = pattern.get(pattern.size() - 1);
                int rowStep = hit.row - last.row;
                int columnStep = hit.column - last.column;
                // A dot lying halfway on a straight or diagonal jump is taken along.
                if ((rowStep % 2 == 0) && (columnStep % 2 == 0)) {
                    Dot middle = Dot.of(last.row + rowStep / 2, last.column + columnStep / 2);
                    if (!selected[middle.row][middle.column]) {
                        addDot(middle);
                    }
                }
            }
            addDot(hit);
        }
        invalidate();
    }

    private void addDot(Dot dot) {
        selected[dot.row][dot.column] = true;
        pattern.add(dot);
        for (PatternLockViewListener listener : new ArrayList<>(listeners)) {
            listener.onProgress(new ArrayList<>(pattern));
        }
    }

    private void resetSelection() {
        pattern.clear();
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                selected[row][column] = false;
            }
        }
    }

    /** The dot whose touch area holds the point, or null. */
    private Dot dotAt(float x, float y) {
        float cellWidth = getCellWidth();
        float cellHeight = getCellHeight();
        if (cellWidth <= 0 || cellHeight <= 0) {
            return null;
        }
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        int row = (int) ((y - getPaddingTop()) / cellHeight);
        if (x < getPaddingLeft() || y < getPaddingTop() || row >= SIZE || column >= SIZE) {
            return null;
        }
        float hitRadius = Math.min(cellWidth, cellHeight) * 0.35f;
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        return dx * dx + dy * dy <= hitRadius * hitRadius ? Dot.of(row, column) : null;
    }

    private float getCellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float getCellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(int column) {
        return getPaddingLeft() + (column + 0.5f) * getCellWidth();
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * getCellHeight();
    }
}
