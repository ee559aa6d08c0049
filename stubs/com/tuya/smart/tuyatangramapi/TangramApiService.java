// Stand-in for the Tuya SDK (not served here): the remote configuration service (not part of this app).
package com.tuya.smart.tuyatangramapi;

import com.tuya.smart.android.tangram.api.ConfigValueGetter;

public abstract class TangramApiService {
    public abstract ConfigValueGetter path(String path);
}
