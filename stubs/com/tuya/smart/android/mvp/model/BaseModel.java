// Stand-in for the Tuya SDK (not served here): base of a model that reports to a handler.
package com.tuya.smart.android.mvp.model;

import android.content.Context;
import android.os.Handler;

public class BaseModel {
    protected Context mContext;
    protected Handler mHandler;

    public BaseModel(Context context) {
        this.mContext = context;
    }

    public BaseModel(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    public void onDestroy() {
    }
}
