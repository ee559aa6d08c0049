// Stand-in for the Tuya SDK (not served here): asks a page to close.
package com.tuyasmart.stencil.event.type;

public class PageCloseEventModel {
}
