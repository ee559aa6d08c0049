// Stand-in for the Tuya panel host (not served here): its part in loading a device panel's native
// plug-ins. It makes the plug-ins' modules and view managers on the panel's React instance: the
// activator, Alexa web auth and local alarm modules, and the RTSP player, digital bitmap, curve
// chart and multi-line chart views. The host's own wrappers are kept to what its plug-ins need: the
// local alarm module passes its calls to LocalAlarmManager, and a chart takes each prop through the
// view's setter of that name.
package com.tuya.smart.panelcaller.activity;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.obtafen.react.ReactPackage;
import com.obtafen.react.bridge.NativeModule;
import com.obtafen.react.bridge.ReactApplicationContext;
import com.obtafen.react.bridge.ReadableMap;
import com.obtafen.react.uimanager.ViewManager;
import com.tuya.smart.rnplugin.tyrctactivatormanager.TYRCTActivatorManager;
import com.tuya.smart.rnplugin.tyrctalexawebauthmanager.TYRCTAlexaWebAuthManager;
import com.tuya.smart.rnplugin.tyrctcurvechartview.TYRCTCurveLineChart;
import com.tuya.smart.rnplugin.tyrctdigitalfunbitmapview.TYRCTDigitalFunBitmapView;
import com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.LocalAlarmManager;
import com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.bean.AlarmBean;
import com.tuya.smart.rnplugin.tyrctmultilinechartview.TYRCTMultiLineChart;
import com.tuya.smart.rnplugin.tyrctrtspmediaplayermanager.TYRCTRTSPMediaPlayerManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

@SuppressWarnings("rawtypes")
class PanelPluginPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        com.facebook.react.bridge.ReactApplicationContext context =
                new com.facebook.react.bridge.ReactApplicationContext(reactContext);
        return Arrays.asList(new TYRCTActivatorManager(context), new TYRCTAlexaWebAuthManager(context),
                new LocalAlarmModule(context));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.asList(new TYRCTRTSPMediaPlayerManager(), new TYRCTDigitalFunBitmapView(),
                new ChartManager("TYRCTCurveChartView", TYRCTCurveLineChart::new),
                new ChartManager("TYRCTMultiLineChartView", TYRCTMultiLineChart::new));
    }

    /** The local alarms a panel sets, kept and rung by LocalAlarmManager; each call answers its result. */
    static class LocalAlarmModule extends ReactContextBaseJavaModule {
        LocalAlarmModule(com.facebook.react.bridge.ReactApplicationContext context) {
            super(context);
        }

        @Override
        public String getName() {
            return "TYRCTLocalAlarmManager";
        }

        /** Replaces the device's alarms with the JSON list given (none: keeps them); answers the device's alarms as JSON. */
        @ReactMethod
        public void setAllAlarm(String devId, String alarms, Callback callback) {
            callback.invoke(LocalAlarmManager.getInstance().setAllAlarm(devId, alarms));
        }

        @ReactMethod
        public void editAlarm(String alarm, Callback callback) {
            callback.invoke(LocalAlarmManager.getInstance().editAlarm(JSON.parseObject(alarm, AlarmBean.class)));
        }

        @ReactMethod
        public void deleteAlarm(String identify, Callback callback) {
            callback.invoke(LocalAlarmManager.getInstance().deleteAlarm(identify));
        }
    }

    /** A chart view: each prop goes to the view's setter of the same name, e.g. xAxisTitleArray to setXAxisTitleArray. */
    static class ChartManager extends SimpleViewManager<View> {
        private final String name;
        private final Function<Context, View> factory;

        ChartManager(String name, Function<Context, View> factory) {
            this.name = name;
            this.factory = factory;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        protected View createViewInstance(ThemedReactContext reactContext) {
            return factory.apply(reactContext);
        }

        @Override
        public void updateProperties(View view, ReadableMap props) {
            for (Map.Entry<String, Object> prop : props.toHashMap().entrySet()) {
                for (Method setter : view.getClass().getMethods()) {
                    if (setter.getParameterCount() == 1 && setter.getName().equalsIgnoreCase("set" + prop.getKey())) {
                        try {
                            setter.invoke(view, toParameter(prop.getValue(), setter.getParameterTypes()[0]));
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            throw new IllegalArgumentException("prop " + prop.getKey(), e);
                        }
                        break;
                    }
                }
            }
        }

        /** JS numbers to the setter's number type, arrays to String[], maps to maps of such values. */
        private static Object toParameter(Object value, Class<?> type) {
            if (value instanceof Number && (type == int.class || type == float.class)) {
                return type == int.class ? (Object) ((Number) value).intValue() : (Object) ((Number) value).floatValue();
            } else if (value instanceof List) {
                return ((List<?>) value).stream().map(String::valueOf).toArray(String[]::new);
            } else if (value instanceof Map) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    map.put(String.valueOf(entry.getKey()), toParameter(entry.getValue(), entry.getValue() instanceof List ? String[].class : String.class));
                }
                return map;
            }
            return value;
        }
    }
}
