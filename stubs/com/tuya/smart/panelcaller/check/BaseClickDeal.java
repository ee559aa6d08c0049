// Stand-in for the Tuya SDK (not served here): one step of the chain that runs when a device is tapped: each step answers 0 (wait, it
// runs again later), 1 (done), 2 (pass on to the next step) or 4 (stop).
package com.tuya.smart.panelcaller.check;

public abstract class BaseClickDeal<T> {
    private BaseClickDeal<T> next;

    public BaseClickDeal<T> setNext(BaseClickDeal<T> next) {
        this.next = next;
        return next;
    }

    public void deal(T bean) {
        if (onDeal(bean) == 2 && next != null) next.deal(bean);
    }

    public void cancel() {
        onCancel();
        if (next != null) next.cancel();
    }

    public abstract int onDeal(T bean);

    public abstract void onCancel();
}
