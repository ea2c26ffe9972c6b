/*
 * Stand-in for the BGAQRCode scanner view (cn.bingoogolapple.qrcode), which no registry serves.
 * The camera is a device and is not rebuilt: startCamera/stopCamera/startSpot/flashlight only keep
 * the state. A frame (a Bitmap) handed to decodeBitmap is decoded by the subclass; while spotting,
 * decoded text goes to the Delegate and spotting stops until startSpot is called again, as the app
 * expects. A frame with no code is not reported: spotting goes on.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    protected Delegate mDelegate;
    private boolean cameraOn;
    private boolean spotting;
    private boolean showRect;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        spotting = false;
        showRect = false;
        flashlightOn = false;
        cameraOn = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void startSpotAndShowRect() {
        showRect = true;
        startSpot();
    }

    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * Hands one camera frame to the view. Returns the decoded text, or null when the frame holds no
     * code; while the camera is on and spotting, a decoded text is also reported to the delegate.
     */
    public String decodeBitmap(Bitmap frame) {
        String result = processBitmap(frame);
        if (result != null && cameraOn && spotting) {
            spotting = false;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeSuccess(result);
            }
        }
        return result;
    }

    protected abstract String processBitmap(Bitmap bitmap);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
