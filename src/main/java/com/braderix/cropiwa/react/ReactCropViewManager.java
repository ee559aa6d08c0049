/*
 * Bridges a CropView into React Native as the YRImageCrop component. It translates the selection
 * between view pixels, a fixed 1920x1080 zone space, and cell indices on a 32 by 24 grid laid over
 * that zone. Each bounds change from a view is scaled into the zone, snapped to cells and kept in
 * mAreaRect. The getCropImgPoint command then sends those cells to JavaScript as an onCropResult
 * event. The setCropImgPoint command and prop go the other way, turning cell indices back into a
 * zone rectangle for the view. mAreaRect belongs to the manager, so every view it creates writes
 * to the same value.
 */
package com.braderix.cropiwa.react;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtafen.react.bridge.Arguments;
import com.obtafen.react.bridge.ReactContext;
import com.obtafen.react.bridge.ReadableArray;
import com.obtafen.react.bridge.ReadableMap;
import com.obtafen.react.bridge.WritableMap;
import com.obtafen.react.common.MapBuilder;
import com.obtafen.react.uimanager.SimpleViewManager;
import com.obtafen.react.uimanager.ThemedReactContext;
import com.obtafen.react.uimanager.annotations.ReactProp;
import com.obtafen.react.uimanager.events.RCTEventEmitter;
import com.mivizo.logger.YRLog;
import com.braderix.cropiwa.util.AreaRect;
import com.braderix.cropiwa.view.CropView;
import com.braderix.cropiwa.view.OnBoundsChangeListener;

import java.util.HashMap;
import java.util.Map;

public class ReactCropViewManager extends SimpleViewManager<CropView> {

    public static final String TAG = "ReactCropViewManager";

    public static final String REACT_CLASS = "YRImageCrop";

    /**
     * Used both when emitting results and when registering the bubbling event, so the two always
     * match.
     */
    public static final String EVENT_CROP_RESULT = "onCropResult";

    /**
     * Fixed coordinate space that selections are mapped into, whatever the view's pixel size; the
     * 32x24 grid used here divides it into cells 60 wide and 45 high.
     */
    private static final int ZONE_WIDTH = 1920;
    private static final int ZONE_HEIGHT = 1080;

    public final int COMMAND_GETCROPIMGPOINT = 1;
    /**
     * Last grid rectangle produced by a bounds change; it stays null until one succeeds and keeps
     * its old value when a later change converts to null.
     */
    private AreaRect mAreaRect = null;
    public final int COMMAND_SETCROPIMGPOINT = 2;

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    // Maps a rect in the 1920x1080 zone space to grid cell indices
    public static AreaRect convertAreaRect(int columnBoxCount, int rowBoxCount, RectF selectZone) {
        // Fewer than one column or row gives no cell size, and a zone failing isSelectZoneInvalid
        // has no area; both return null.
        if (columnBoxCount < 1 || rowBoxCount < 1) {
            return null;
        }
        if (isSelectZoneInvalid(selectZone)) {
            return null;
        }

        try {
            AreaRect areaRect = new AreaRect();
            // Cell size is the ceiling of zone size over count, so no index can pass count minus
            // one: 7 columns give 1920/7 = 274 remainder 2, so 275 pixels, and 1919/275 = 6.
            int boxRight = ZONE_WIDTH % columnBoxCount == 0 ? ZONE_WIDTH / columnBoxCount : (ZONE_WIDTH / columnBoxCount + 1);
            int boxBottom = ZONE_HEIGHT % rowBoxCount == 0 ? ZONE_HEIGHT / rowBoxCount : (ZONE_HEIGHT / rowBoxCount + 1);
            int nLeft = 0;
            // Left and top edges are inclusive, so the cell is the truncated coordinate over cell
            // size: left 100 with 60-wide cells gives 100/60 = 1. Edges at or past the zone end
            // clamp to the last cell.
            if (selectZone.left < ZONE_WIDTH) {
                nLeft = ((int) selectZone.left) / boxRight;
            } else {
                nLeft = (columnBoxCount - 1);
            }

            int nRight = 0;
            // The right edge is exclusive, so the last cell is the one holding the point before
            // it: 960 gives 959/60 = 15. An edge at or past 1920 clamps to 31.
            if (selectZone.right < ZONE_WIDTH) {
                nRight = ((int) selectZone.right - 1) / boxRight;
            } else {
                nRight = (columnBoxCount - 1);
            }

            int nTop = 0;
            if (selectZone.top < ZONE_HEIGHT) {
                nTop = ((int) selectZone.top) / boxBottom;
            } else {
                nTop = (rowBoxCount - 1);
            }

            int nBottom = 0;
            if (selectZone.bottom < ZONE_HEIGHT) {
                // Same exclusive rule as the right edge: bottom 500 with 45-high rows gives 499/45
                // = 11.
                nBottom = ((int) selectZone.bottom - 1) / boxBottom;
            } else {
                nBottom = (rowBoxCount - 1);
            }

            areaRect.left = nLeft;
            areaRect.right = nRight;
            areaRect.top = nTop;
            areaRect.bottom = nBottom;

            return areaRect;
        } catch (Exception e) {
            YRLog.INSTANCE.log("debug", "convertAreaRect Exception=" + e);
        }
        return null;
    }

    /**
     * Inverse of convertAreaRect for the 32x24 grid only, since cell sizes are fixed here at 60 by
     * 45. Each edge goes to its cell's outer boundary, so cells 1 to 15 across become 60 to 960. A
     * null areaRect throws inside the try and yields null.
     */
    public static RectF convertSelectZoneRect(AreaRect areaRect) {
        try {
            RectF rectF = new RectF();
            rectF.left = areaRect.left * (ZONE_WIDTH / 32f);
            // Right and bottom add one because the index names the last included cell, while the
            // rect edge lies past it.
            rectF.right = (areaRect.right + 1) * (ZONE_WIDTH / 32f);
            rectF.top = areaRect.top * (ZONE_HEIGHT / 24f);
            rectF.bottom = (areaRect.bottom + 1) * (ZONE_HEIGHT / 24f);
            return rectF;
        } catch (Exception e) {
            YRLog.INSTANCE.log("debug", "convertSelectZoneRect Exception=" + e);
        }
        return null;
    }


    @NonNull
    @Override
    protected CropView createViewInstance(@NonNull ThemedReactContext reactContext) {
        CropView cropView = new CropView(reactContext);
        // Each bounds change goes from view pixels to zone space to 32x24 cells, and the result
        // waits for the next getCropImgPoint command.
        cropView.setOnBoundshangeListener(new OnBoundsChangeListener() {
            @Override
            public void onBoundsChange(RectF bounds, int width, int height) {

                if (bounds != null)
                    YRLog.INSTANCE.log(TAG, "-->> DorbevoDetectionZoneActivity onBoundsChange bounds left=" + bounds.left + " top=" + bounds.top + " right=" + bounds.right + " bottom=" + bounds.bottom + " w=" + width + " h=" + height);
                RectF rectF = convertZoneRectF(bounds, width, height);
                if (rectF != null) {
                    YRLog.INSTANCE.log(TAG, "-->> DorbevoDetectionZoneActivity onBoundsChange zoneRectF left=" + rectF.left + " top=" + rectF.top + " right=" + rectF.right + " bottom=" + rectF.bottom);
                    // The grid here must stay 32x24 to match the fixed cell sizes in
                    // convertSelectZoneRect.
                    AreaRect areaRect = convertAreaRect(32, 24, rectF);
                    if (areaRect != null) {
                        mAreaRect = areaRect;
                    }
                }
            }
        });
        return cropView;
    }


    /**
     * Scales a rect from a w by h view into the 1920x1080 zone and truncates each edge: in a
     * 1080-wide view, left 540 becomes 960. A null rect or a non-positive size gives null.
     */
    public static RectF convertZoneRectF(RectF rectF, int w, int h) {
        if (rectF != null && w > 0 && h > 0) {
            float left = rectF.left;
            float top = rectF.top;
            float right = rectF.right;
            float bottom = rectF.bottom;

            float newLeft = (left / w) * ZONE_WIDTH;
            float newTop = (top / h) * ZONE_HEIGHT;
            float newRight = (right / w) * ZONE_WIDTH;
            float newBottom = (bottom / h) * ZONE_HEIGHT;
            return new RectF((int) newLeft, (int) newTop, (int) newRight, (int) newBottom);
        }
        return null;
    }

    /**
     * Sends areaRect to JavaScript as onCropResult, with lx, ly, rx and ry holding the left, top,
     * right and bottom cell indices.
     */
    private void onReceiveNativeEvent(CropView mView, AreaRect areaRect) {
        YRLog.INSTANCE.log(TAG, "onReceiveNativeEvent areaRect=" + areaRect);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putInt("lx", areaRect.left);
        writableMap.putInt("ly", areaRect.top);
        writableMap.putInt("rx", areaRect.right);
        writableMap.putInt("ry", areaRect.bottom);

        Context context = mView.getContext();
        ReactContext reactContext = null;
        // The view's context may be wrapped, so base contexts are unwrapped until a ReactContext
        // appears; if none is found, no event is sent.
        while (context instanceof ContextWrapper) {
            if (context instanceof ReactContext) {
                reactContext = (ReactContext) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (reactContext != null) {
            reactContext
                    .getJSModule(RCTEventEmitter.class)
                    .receiveEvent(mView.getId(), EVENT_CROP_RESULT, writableMap);
        }

    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // Names JavaScript dispatches, mapped to the ids the switch in receiveCommand matches.
        return MapBuilder.of(
                "getCropImgPoint", COMMAND_GETCROPIMGPOINT,
                "setCropImgPoint", COMMAND_SETCROPIMGPOINT
        );
    }

    @Override
    public void receiveCommand(@NonNull CropView root, String commandId, @Nullable ReadableArray args) {
        super.receiveCommand(root, commandId, args);
        YRLog.INSTANCE.log(TAG, "receiveCommand commandId=" + commandId + " ReadableArray=" + args);
        // The id arrives as text and must parse as an integer; numbers other than the two command
        // ids match no case and do nothing.
        int nCommandId = Integer.parseInt(commandId);

        switch (nCommandId) {
            case COMMAND_GETCROPIMGPOINT:
                YRLog.INSTANCE.log(TAG, "receiveCommand COMMAND_GETCROPIMGPOINT");
                // No event is sent until a bounds change has produced a grid rect.
                if (mAreaRect != null) {
                    onReceiveNativeEvent(root, mAreaRect);
                }
                break;
            case COMMAND_SETCROPIMGPOINT:
                YRLog.INSTANCE.log(TAG, "receiveCommand COMMAND_SETCROPIMGPOINT");
                if (args != null && args.size() > 0) {
                    // Expects the first argument to be a map with integer lx, ly, rx and ry cell
                    // indices, which reach convertSelectZoneRect as given.
                    ReadableMap readableMap = args.getMap(0);
                    if (readableMap != null) {
                        int lx = readableMap.getInt("lx");
                        int ly = readableMap.getInt("ly");
                        int rx = readableMap.getInt("rx");
                        int ry = readableMap.getInt("ry");

                        AreaRect areaRect = new AreaRect();
                        areaRect.left = lx;
                        areaRect.top = ly;
                        areaRect.right = rx;
                        areaRect.bottom = ry;

                        RectF selectZone = convertSelectZoneRect(areaRect);
                        if (selectZone != null) {
                            root.setSelectZone(selectZone);
                        }
                    }
                }
                break;
        }
    }


    @Nullable
    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // Registers onCropResult as a bubbling event whose JavaScript prop has the same name.
        Map<String, Object> resultMap = new HashMap<>();

        // 可以有多个事件
        resultMap.put(EVENT_CROP_RESULT, MapBuilder.of(
                "phasedRegistrationNames",
                MapBuilder.of("bubbled", EVENT_CROP_RESULT)));
        return resultMap;
    }

    @ReactProp(name = "imgPath")
    public void setImagePath(@NonNull CropView mView, @Nullable String imgPath) {
        YRLog.INSTANCE.log(TAG, "setImagePath=" + imgPath);
        mView.setImage(imgPath);
    }

    /**
     * isEdit falls back to true when JavaScript omits or clears it.
     */
    @ReactProp(defaultBoolean = true, name = "isEdit")
    public void setEditStatus(@NonNull CropView mView, boolean select) {
        YRLog.INSTANCE.log(TAG, "isEdit=" + select);
        mView.setEditStatus(select);
    }

    /**
     * True for null, any negative edge, or zero or negative width or height; edges beyond the zone
     * pass here and are clamped later by convertAreaRect.
     */
    public static boolean isSelectZoneInvalid(RectF selectZone) {
        if (selectZone == null) {
            return true;
        } else if (selectZone.left < 0
                || selectZone.right < 0
                || selectZone.top < 0
                || selectZone.bottom < 0) {
            return true;
        } else if (selectZone.left >= selectZone.right) {
            return true;
        } else if (selectZone.top >= selectZone.bottom) {
            return true;
        }
        return false;
    }


    /**
     * Prop form of the setCropImgPoint command, with the same map keys and conversion, applied
     * whenever JavaScript sets the prop.
     */
    @ReactProp(name = "setCropImgPoint")
    public void setCropImgPoint(@NonNull CropView root, @Nullable ReadableMap points) {
        YRLog.INSTANCE.log(TAG, "setCropImgPoint=" + points);
        // A null map, as when the prop is cleared, leaves the view's selection unchanged.
        if (points != null) {
            int lx = points.getInt("lx");
            int ly = points.getInt("ly");
            int rx = points.getInt("rx");
            int ry = points.getInt("ry");

            AreaRect areaRect = new AreaRect();
            areaRect.left = lx;
            areaRect.top = ly;
            areaRect.right = rx;
            areaRect.bottom = ry;

            RectF selectZone = convertSelectZoneRect(areaRect);

            if (selectZone != null) {
                root.setSelectZone(selectZone);
            }
        }
    }
}
