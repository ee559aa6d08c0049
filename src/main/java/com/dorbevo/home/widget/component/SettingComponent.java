/*
 * Supplies one guide-overlay step to the guideview library. getView inflates the step's layout
 * with fixed text and forwards a tap on it to the listener. The remaining methods place the view
 * below the highlighted target, aligned to its end, with no extra offset.
 */
package com.dorbevo.home.widget.component;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.dorbevo.home.R;
import com.dorbevo.home.bean.camera.IpcType;
import com.dorbevo.home.databinding.LayoutSettingComponentBinding;

/**
 * Last step of the live view's guide, under the settings icon; a tap on it ends the guide.
 */
public class SettingComponent implements Component {
    private final SettingComponentListener listener;

    public SettingComponent(IpcType ipcType, SettingComponentListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LayoutSettingComponentBinding binding = LayoutSettingComponentBinding.inflate(inflater);
        // The text is set in code, replacing whatever the layout holds.
        binding.guideDesc.setText(R.string.add_camera_guide_got_it);
        binding.getRoot().setOnClickListener(v -> {
            // A null listener is allowed; the tap is then ignored.
            if (listener != null) {
                listener.onNextClick();
            }
        });
        return binding.getRoot();
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_END;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    public interface SettingComponentListener {
        void onNextClick();
    }
}
