// Stand-in for the Tuya SDK (not served here): makes text items tappable: a tap reports the item's id to the listener.
package com.tuya.smart.uispec.list.plug.text.clickable;

import com.tuya.smart.uispec.list.operate.IOperator;
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener;
import com.tuya.smart.uispec.list.plug.text.TextBean;

public class Clickable implements IClickAble {
    private OnTextItemClickListener listener;

    @Override
    public IOperator generateOperator() {
        return bean -> {
            if (listener != null && bean instanceof TextBean) listener.onClick(((TextBean) bean).getId());
        };
    }

    @Override
    public void setOnTextItemClickListener(OnTextItemClickListener listener) {
        this.listener = listener;
    }
}
