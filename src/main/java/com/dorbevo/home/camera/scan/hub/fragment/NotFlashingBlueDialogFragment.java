/*
 * Bottom dialog that inflates the not-flashing-blue doorbell layout and dismisses itself when its
 * DoorbellNotFlashingBlueView reports a close click. onCreateView skips super and calls initParams
 * before inflating, keeping the window feature request ahead of any content.
 */
package com.dorbevo.home.camera.scan.hub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.doorbell.DoorbellNotFlashingBlueView;

public class NotFlashingBlueDialogFragment extends BaseDialogFragment implements DoorbellNotFlashingBlueView.OnUnableConnectClickListener {
    DoorbellNotFlashingBlueView blueView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        initParams();
        View view = inflater.inflate(R.layout.fragment_doorbell_not_flashing_blue, container);

        blueView = view.findViewById(R.id.doorbellUnableConnectView);

        bindListeners();
        return view;
    }

    /**
     * Private, so it is distinct from the base class's bindListeners; it must run after blueView
     * is found.
     */
    private void bindListeners() {
        blueView.setUnableConnectClickListener(this);
    }

    @Override
    public void onCloseClick() {
        this.dismiss();
    }
}
