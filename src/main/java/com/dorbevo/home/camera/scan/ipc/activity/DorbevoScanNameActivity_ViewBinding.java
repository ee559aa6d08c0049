/*
 * Binds DorbevoScanNameActivity's views and forwards their events. The constructor finds each
 * required view by id in source, casts it into the target's field, and keeps its own reference to
 * every view that gets a listener. The left icon gets a debouncing click listener that calls
 * onViewClicked. Each of the eight name options gets a touch listener that returns the target's
 * onTouch result. unbind clears the target reference first, then the fields and listeners, so a
 * second call fails.
 */
package com.dorbevo.home.camera.scan.ipc.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

/**
 * ButterKnife binding for DorbevoScanNameActivity. It fills the view fields and wires ivLeft clicks
 * and the eight name-option touches to the activity; unbind reverses all of it.
 */
public class DorbevoScanNameActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
     */
    private DorbevoScanNameActivity target;

    /**
     * These view references exist only so unbind can remove the listeners. tvTitle and ivRight get
     * no listener, so they have no entry here.
     */
    private View ivLeftView;
    private View tvFrontDoorView;
    private View tvOfficeView;
    private View tvLivingRoomView;
    private View tvGarageView;
    private View tvBabyRoomView;
    private View tvKitchenView;
    private View tvBackyardView;
    private View tvCustomizeView;

    /**
     * Runs on the UI thread. findRequiredView throws if an id is missing from the layout, and the
     * description string names the field and method in that error. The lint suppression covers
     * touch listeners that never call performClick.
     */
    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public DorbevoScanNameActivity_ViewBinding(final DorbevoScanNameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while the previous one is
        // still being handled, so a double tap on the back icon calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views only need lookup and cast, done in one call, since no listener is
        // attached.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvFrontDoor, "field 'tvFrontDoor' and method 'onTouch'");
        target.tvFrontDoor = Utils.castView(view, R.id.tvFrontDoor, "field 'tvFrontDoor'", TextView.class);
        tvFrontDoorView = view;
        // Passes the activity's own return value back unchanged, so the activity alone decides
        // whether the gesture is consumed and whether ACTION_UP follows.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        // Each option below follows the same lookup, cast, store and touch-forwarding steps as the
        // front-door option.
        view = Utils.findRequiredView(source, R.id.tvOffice, "field 'tvOffice' and method 'onTouch'");
        target.tvOffice = Utils.castView(view, R.id.tvOffice, "field 'tvOffice'", TextView.class);
        tvOfficeView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLivingRoom, "field 'tvLivingRoom' and method 'onTouch'");
        target.tvLivingRoom = Utils.castView(view, R.id.tvLivingRoom, "field 'tvLivingRoom'", TextView.class);
        tvLivingRoomView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGarage, "field 'tvGarage' and method 'onTouch'");
        target.tvGarage = Utils.castView(view, R.id.tvGarage, "field 'tvGarage'", TextView.class);
        tvGarageView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBabyRoom, "field 'tvBabyRoom' and method 'onTouch'");
        target.tvBabyRoom = Utils.castView(view, R.id.tvBabyRoom, "field 'tvBabyRoom'", TextView.class);
        tvBabyRoomView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvKitchen, "field 'tvKitchen' and method 'onTouch'");
        target.tvKitchen = Utils.castView(view, R.id.tvKitchen, "field 'tvKitchen'", TextView.class);
        tvKitchenView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBackyard, "field 'tvBackyard' and method 'onTouch'");
        target.tvBackyard = Utils.castView(view, R.id.tvBackyard, "field 'tvBackyard'", TextView.class);
        tvBackyardView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
        // Customize shares the one onTouch handler; the activity tells it apart by view id.
        view = Utils.findRequiredView(source, R.id.tvCustomize, "field 'tvCustomize' and method 'onTouch'");
        target.tvCustomize = Utils.castView(view, R.id.tvCustomize, "field 'tvCustomize'", TextView.class);
        tvCustomizeView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
    }

    /**
     * Teardown order: read the target, reject a repeated call, clear the target, then null the
     * fields and detach the listeners.
     */
    @Override
    public void unbind() {
        DorbevoScanNameActivity target = this.target;
        // The target is null only after an earlier unbind, so calling unbind twice throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest of the work, so even a failure later in unbind leaves the
        // binding marked as used.
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvFrontDoor = null;
        target.tvOffice = null;
        target.tvLivingRoom = null;
        target.tvGarage = null;
        target.tvBabyRoom = null;
        target.tvKitchen = null;
        target.tvBackyard = null;
        target.tvCustomize = null;

        // Removing the listeners drops the anonymous classes that capture the target, so the views
        // no longer hold the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvFrontDoorView.setOnTouchListener(null);
        tvFrontDoorView = null;
        tvOfficeView.setOnTouchListener(null);
        tvOfficeView = null;
        tvLivingRoomView.setOnTouchListener(null);
        tvLivingRoomView = null;
        tvGarageView.setOnTouchListener(null);
        tvGarageView = null;
        tvBabyRoomView.setOnTouchListener(null);
        tvBabyRoomView = null;
        tvKitchenView.setOnTouchListener(null);
        tvKitchenView = null;
        tvBackyardView.setOnTouchListener(null);
        tvBackyardView = null;
        tvCustomizeView.setOnTouchListener(null);
        tvCustomizeView = null;
    }
}
