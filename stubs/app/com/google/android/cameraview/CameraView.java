/*
 * Stand-in for com.google.android.cameraview.CameraView (Google's CameraView sample library). The
 * package registry serves no artifact of it, and the phone's camera is a device, so this plain view
 * draws a placeholder "preview" and takes pictures of what it shows; written from the app's calls.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A placeholder camera preview: a solid fill whose colour depends on the facing, brighter while the
 * torch is on, with the facing written in the middle. takePicture() (only while started) encodes
 * what the view shows as a JPEG and hands it to every callback on the main thread.
 */
public class CameraView extends View {

    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    public static final int FLASH_OFF = 0;
    public static final int FLASH_TORCH = 1;

    /** Receives pictures; override what you need. */
    public abstract static class Callback {
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    private static final int DEFAULT_WIDTH = 320;
    private static final int DEFAULT_HEIGHT = 240;

    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int facing = FACING_BACK;
    private int flash = FLASH_OFF;
    private boolean autoFocus;
    private boolean started;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
        invalidate();
    }

    public int getFlash() {
        return flash;
    }

    public void setFlash(int flash) {
        this.flash = flash;
        invalidate();
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        invalidate();
    }

    public void start() {
        started = true;
        invalidate();
    }

    public void stop() {
        started = false;
        invalidate();
    }

    public void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    /** Does nothing unless started; otherwise the JPEG reaches the callbacks through the main looper. */
    public void takePicture() {
        if (!started) return;
        int w = getWidth() > 0 ? getWidth() : DEFAULT_WIDTH;
        int h = getHeight() > 0 ? getHeight() : DEFAULT_HEIGHT;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawPreview(new Canvas(bitmap), w, h);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        final byte[] jpeg = out.toByteArray();
        final List<Callback> targets = new ArrayList<>(callbacks);
        mainHandler.post(() -> {
            for (Callback callback : targets) callback.onPictureTaken(this, jpeg);
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (DEFAULT_WIDTH * density), widthMeasureSpec),
                resolveSize((int) (DEFAULT_HEIGHT * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPreview(canvas, getWidth(), getHeight());
    }

    private void drawPreview(Canvas canvas, int w, int h) {
        if (!started) {
            canvas.drawColor(Color.BLACK);
            return;
        }
        int base = facing == FACING_FRONT ? Color.rgb(0x4A, 0x23, 0x6B) : Color.rgb(0x0F, 0x4C, 0x5C);
        if (flash == FLASH_TORCH) {
            // Brighter: halfway towards a warm white.
            base = Color.rgb((Color.red(base) + 0xFF) / 2, (Color.green(base) + 0xF5) / 2,
                    (Color.blue(base) + 0xC0) / 2);
        }
        canvas.drawColor(base);
        float cx = w / 2f, cy = h / 2f;
        if (autoFocus) {
            // A focus square around the middle.
            float s = Math.min(w, h) / 4f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1f, s / 20f));
            paint.setColor(Color.argb(160, 255, 255, 255));
            canvas.drawRect(cx - s, cy - s, cx + s, cy + s, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.max(8f, h / 8f));
        String word = facing == FACING_FRONT ? "FRONT" : "BACK";
        canvas.drawText(word, cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
