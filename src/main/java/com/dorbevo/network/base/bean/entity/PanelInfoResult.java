/*
 * Wraps one App object that maps named slots to PanelInfo entries. Callers reach a slot through
 * getApp() and then the slot getter, and must check for null at both steps. The nested toString
 * methods print the whole tree for logging.
 */
package com.dorbevo.network.base.bean.entity;

public class PanelInfoResult {

    /**
     * Stays null until setApp runs, so getApp().getX() throws NullPointerException on an unset
     * result.
     */
    private App app;

    public PanelInfoResult() {

    }

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    /**
     * Delegates to App.toString, giving for example
     * PanelInfoResult{app=App{app_subscriber=PanelInfo{...}, ...}}, or app=null when unset.
     */
    @Override
    public String toString() {
        return "PanelInfoResult{" +
                "app=" + app +
                '}';
    }

    /**
     * A non-static inner class, so creating one in Java code needs an enclosing PanelInfoResult
     * instance. Each of its seven slots holds one PanelInfo or null.
     */
    public class App {

        /**
         * The slots are public as well as having getters and setters, so they can be changed
         * either way with the same effect.
         */
        public PanelInfo app_subscriber;
        public PanelInfo app_activity_center;
        public PanelInfo app_system_message;
        public PanelInfo app_bind_device;
        public PanelInfo app_bind_device_ap;
        public PanelInfo app_smart;
        public PanelInfo app_help_center;

        public App() {

        }

        public PanelInfo getApp_activity_center() {
            return app_activity_center;
        }

        public PanelInfo getApp_bind_device() {
            return app_bind_device;
        }

        public PanelInfo getApp_bind_device_ap() {
            return app_bind_device_ap;
        }

        public PanelInfo getApp_help_center() {
            return app_help_center;
        }

        public PanelInfo getApp_smart() {
            return app_smart;
        }

        public PanelInfo getApp_subscriber() {
            return app_subscriber;
        }

        public PanelInfo getApp_system_message() {
            return app_system_message;
        }

        public void setApp_activity_center(PanelInfo app_activity_center) {
            this.app_activity_center = app_activity_center;
        }

        public void setApp_bind_device(PanelInfo app_bind_device) {
            this.app_bind_device = app_bind_device;
        }

        public void setApp_bind_device_ap(PanelInfo app_bind_device_ap) {
            this.app_bind_device_ap = app_bind_device_ap;
        }

        public void setApp_help_center(PanelInfo app_help_center) {
            this.app_help_center = app_help_center;
        }

        public void setApp_smart(PanelInfo app_smart) {
            this.app_smart = app_smart;
        }

        public void setApp_subscriber(PanelInfo app_subscriber) {
            this.app_subscriber = app_subscriber;
        }

        public void setApp_system_message(PanelInfo app_system_message) {
            this.app_system_message = app_system_message;
        }

        /**
         * Prints all seven slots in declaration order by calling PanelInfo.toString on each. A
         * missing slot prints as null, for example app_smart=null.
         */
        @Override
        public String toString() {
            return "App{" +
                    "app_subscriber=" + app_subscriber +
                    ", app_activity_center=" + app_activity_center +
                    ", app_system_message=" + app_system_message +
                    ", app_bind_device=" + app_bind_device +
                    ", app_bind_device_ap=" + app_bind_device_ap +
                    ", app_smart=" + app_smart +
                    ", app_help_center=" + app_help_center +
                    '}';
        }
    }
}
