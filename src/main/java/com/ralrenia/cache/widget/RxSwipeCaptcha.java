package com.ralrenia.cache.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * Slider captcha over an image: a dark gap sits at a random place and a framed piece starts at
 * the left edge. The caller moves the piece with {@link #setCurrentSwipeValue(int)} (0 to
 * {@link #getMaxSwipeValue()}) and asks {@link #matchCaptcha()} whether it covers the gap.
 */
public class RxSwipeCaptcha extends AppCompatImageView {
    public interface OnCaptchaMatchCallback {
        void matchSuccess(RxSwipeCaptcha captcha);

        void matchFailed(RxSwipeCaptcha captcha);
    }

    private static final float PIECE_DP = 44f;
    private static final float TOLERANCE_DP = 4f;

    private final Random random = new Random();
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pieceSize;
    private final int tolerance;
    private int gapLeft = -1;
    private int gapTop;
    private int swipeValue;
    private OnCaptchaMatchCallback onCaptchaMatchCallback;

    public RxSwipeCaptcha(Context context) {
        this(context, null);
    }

    public RxSwipeCaptcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        pieceSize = Math.round(PIECE_DP * density);
        tolerance = Math.round(TOLERANCE_DP * density);
        gapPaint.setColor(Color.argb(170, 0, 0, 0));
        piecePaint.setColor(Color.argb(110, 255, 255, 255));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    public RxSwipeCaptcha setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        onCaptchaMatchCallback = callback;
        return this;
    }

    /** Puts the gap at a new random place (right of the piece's start) and the piece back at 0. */
    public void createCaptcha() {
        int width = getWidth();
        int height = getHeight();
        if (width < pieceSize * 2 || height < pieceSize) {
            gapLeft = -1;
        } else {
            gapLeft = pieceSize + random.nextInt(width - pieceSize * 2 + 1);
            gapTop = random.nextInt(height - pieceSize + 1);
        }
        resetCaptcha();
    }

    /** Moves the piece back to the start, keeping the gap. */
    public void resetCaptcha() {
        swipeValue = 0;
        invalidate();
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - pieceSize);
    }

    /** Reports to the callback whether the piece now lies within a few dp of the gap. */
    public void matchCaptcha() {
        if (onCaptchaMatchCallback == null) {
            return;
        }
        if (gapLeft >= 0 && Math.abs(swipeValue - gapLeft) <= tolerance) {
            onCaptchaMatchCallback.matchSuccess(this);
        } else {
            onCaptchaMatchCallback.matchFailed(this);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        createCaptcha();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gapLeft < 0) {
            return;
        }
        canvas.drawRect(gapLeft, gapTop, gapLeft + pieceSize, gapTop + pieceSize, gapPaint);
        canvas.drawRect(swipeValue, gapTop, swipeValue + pieceSize, gapTop + pieceSize, piecePaint);
        canvas.drawRect(swipeValue, gapTop, swipeValue + pieceSize, gapTop + pieceSize, framePaint);
    }
}
