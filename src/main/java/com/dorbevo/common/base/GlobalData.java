package com.dorbevo.common.base;

/**
 * Created eagerly when the class loads, so getInstance never returns null and needs no locking.
 */
public class GlobalData {
    private static GlobalData instance = new GlobalData();
    // 有咩有发现，通过把构造方法设置成 private，
    // 就无法在外部通过 new GlobalData() 创建一个新的实例
    private GlobalData() {
    }

    // 通过这个方法，来获取我们唯一的实例
    public static GlobalData getInstance() {
        return instance;
    }

    private String text; // 我们要存的数据

    public void setText(String text) {
        this.text = text;
    }

}
