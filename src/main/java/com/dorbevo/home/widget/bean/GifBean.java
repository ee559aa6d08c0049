/*
 * Plain mutable holders describing an animation to play: a resource id, a playback speed and a
 * loop count. The outer class keeps just those three values, while the nested BaseLoopAnimBean
 * adds a String key alongside them and can be built empty and filled in through its setters. No
 * field is validated, so any int or float passes through unchanged.
 */
package com.dorbevo.home.widget.bean;

public class GifBean {
    private int raw;//资源
    private float speed;//速度
    private int count;//循环的次数


    public GifBean(int raw, float speed, int count) {
        this.raw = raw;
        this.speed = speed;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getRaw() {
        return raw;
    }

    public float getSpeed() {
        return speed;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRaw(int raw) {
        this.raw = raw;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Keyed variant of the outer holder, so several animations can be told apart by key.
     */
    public static class BaseLoopAnimBean {

        private String key;
        private int resId;//资源
        private float speed;//速度
        private int count;//循环的次数

        /**
         * Leaves the key null and the numbers zero until the setters are called.
         */
        public BaseLoopAnimBean() {
        }

        /**
         * Routes every argument through the matching setter rather than assigning fields directly.
         */
        public BaseLoopAnimBean(String key, int resId, float speed, int count) {
            setKey(key);
            setResId(resId);
            setSpeed(speed);
            setCount(count);
        }

        public int getCount() {
            return count;
        }

        public String getKey() {
            return key;
        }

        public int getResId() {
            return resId;
        }

        public float getSpeed() {
            return speed;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }
    }
}
