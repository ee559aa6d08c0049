// Stand-in for the Tuya SDK (not served here): a presenter that hears when its page is to close.
package com.tuyasmart.stencil.event;

import com.tuyasmart.stencil.event.type.PageCloseEventModel;

public interface PageCloseEvent {
    void onEvent(PageCloseEventModel event);
}
