/*
 * Wraps the library observer so that its on and off callbacks reach the given event, dropping the
 * turning-on and turning-off stages. It also listens for ACL connect and disconnect broadcasts.
 * The broadcast receiver is registered on the application context and unregistered when owner
 * reaches ON_DESTROY, so its life follows owner's lifecycle. All work happens in the constructor
 * and the object keeps no fields.
 */
package com.dorbevo.home.common.helper.tuya.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Reports Bluetooth being switched on or off (through the BLE library's observer) and a device
 * connecting or disconnecting, while owner lives.
 */
public class BluetoothStateActionObserver {
    public interface BluetoothStateEvent {
        void onBluetoothConnected();

        void onBluetoothDisconnected();

        void onBluetoothStateOnChange();

        void onBluetoothStateOffChange();
    }

    public BluetoothStateActionObserver(Context context, LifecycleOwner owner, BluetoothStateEvent event) {
        // The library observer is created first, is not kept, and is given owner as well.
        new com.mivizo.bluetooth.observer.BluetoothStateActionObserver(context, owner,
                new com.mivizo.bluetooth.observer.BluetoothStateActionObserver.BluetoothStateEvent() {
                    @Override
                    public void onBluetoothTurningOn() {
                    }

                    @Override
                    public void onBluetoothOn() {
                        event.onBluetoothStateOnChange();
                    }

                    @Override
                    public void onBluetoothTurningOff() {
                    }

                    @Override
                    public void onBluetoothOff() {
                        event.onBluetoothStateOffChange();
                    }
                });
        // An owner that is already destroyed sends no further ON_DESTROY, so a receiver registered
        // now would never be unregistered; returning here skips the registration.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        // Registering and unregistering on the same application context keeps the receiver
        // independent of an activity context; the caller's context is used when there is no
        // application context.
        Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the two actions in the filter arrive, so anything other than connected is
                // treated as a disconnect.
                if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(intent.getAction())) event.onBluetoothConnected();
                else event.onBluetoothDisconnected();
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        appContext.registerReceiver(receiver, filter);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event e) {
                if (e == Lifecycle.Event.ON_DESTROY) {
                    // Removing itself before unregistering stops this observer from running again
                    // on the lifecycle.
                    source.getLifecycle().removeObserver(this);
                    appContext.unregisterReceiver(receiver);
                }
            }
        });
    }
}
