package com.dorbevo.home.widget.component;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.dorbevo.home.databinding.LayoutCtrlComponentBinding;

/**
 * First step of the live view's guide, under the control panel: screen-wide, with a Next button
 * that hands on to the next step.
 */
public class CtrlComponent implements Component {
    private final int width;
    private final CtrlComponentListener listener;

    public CtrlComponent(int width, CtrlComponentListener listener) {
        this.width = width;
        this.listener = listener;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        LayoutCtrlComponentBinding binding = LayoutCtrlComponentBinding.inflate(inflater);
        binding.getRoot().setMinimumWidth(width);
        View.OnClickListener next = v -> {
            if (listener != null) {
                listener.onNextClick(0);
            }
        };
        binding.btnNext.setOnClickListener(next);
        binding.btnNextContainer.setOnClickListener(next);
        return binding.getRoot();
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    public interface CtrlComponentListener {
        void onNextClick(int guideType);
    }
}
