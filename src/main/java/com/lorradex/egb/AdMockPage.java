/*
 * Builds a debug page that puts four action buttons and an ad preview container below the
 * inherited group and detail pickers. The buttons are enabled only while a detail item is
 * selected. On detach it releases any ad controller, then empties and hides the container, and
 * only then lets the base class save the selection.
 */
package com.lorradex.egb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lorradex.annotation.Metadata;
import com.lorradex.xt.AdController;

@Metadata(version = {0, 1, 661, 1659})
public class AdMockPage extends BaseDebugSettingPage {
    public Button applyButton;
    public FrameLayout adContainer;
    public AdController adController;
    public FrameLayout overlayView;
    public Handler handler;
    public Button resetButton;
    public Button clearButton;
    public Button confirmButton;

    // 构造函数
    public AdMockPage(Context context) {
        super(context);
        // The buttons follow the selected item; the ad preview goes below them.
        applyButton = new Button(context);
        applyButton.setText("\u5e94\u7528");
        resetButton = new Button(context);
        resetButton.setText("\u91cd\u7f6e");
        clearButton = new Button(context);
        clearButton.setText("\u6e05\u9664");
        // Goes through the base clearSelection, which bumps the selection version and calls
        // refreshButtons here, disabling all four buttons.
        clearButton.setOnClickListener(v -> clearSelection());
        confirmButton = new Button(context);
        confirmButton.setText("\u786e\u8ba4");
        adContainer = new FrameLayout(context);
        handler = new Handler(Looper.getMainLooper());
        addView(applyButton);
        addView(resetButton);
        addView(clearButton);
        addView(confirmButton);
        addView(adContainer);
        // Runs once so the buttons start disabled, since nothing is selected yet.
        refreshButtons();
    }

    @Override
    public String getPageTitle() {
        return "物料Mock";
    }

    @Override
    public boolean requiresStrictFilter() {
        return true;
    }


    @Override
    public void refreshButtons() {
        // confirmButton is created last of the four, so a non-null value means all four exist.
        if (confirmButton != null) {
            confirmButton.setEnabled(selectedItem != null);
            applyButton.setEnabled(selectedItem != null);
            resetButton.setEnabled(selectedItem != null);
            clearButton.setEnabled(selectedItem != null);
        }
    }

    private void releaseAd() {
        if (adController != null) {
            // The controller is released before its reference is dropped and the container is
            // emptied, so a later preview starts with no controller and no child views.
            adController.release();
            adController = null;
        }
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        releaseAd();
        if (adContainer != null) {
            adContainer.setVisibility(GONE);
        }
        super.onDetachedFromWindow();
    }
    // Kept as one final instance so that removeCallbacks can cancel a pending post of this same
    // Runnable.
    public final Runnable dismissTask = () -> removeOverlay();
    private void removeOverlay() {
        if (handler != null) {
            handler.removeCallbacks(dismissTask);
        }
        if (overlayView != null) {
            ViewParent parent = overlayView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(overlayView);
            }
            overlayView = null;
        }
    }
}
