/*
 * Pairs each added state with a fixed integer code and converts codes back.
 */
package com.dorbevo.home.bean.camera;

public enum AddedState {
    NOT_ADDED(0), SELF_ADDED(1), OTHER_ADDED(2);
    private int num;
    AddedState(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }



    /**
     * Unknown codes such as 3 or -1 return null, so callers must check; 1 returns SELF_ADDED.
     */
    public static AddedState getAddedState(int num) {
        if (num == NOT_ADDED.getNum()) {
            return NOT_ADDED;
        } else if (num == SELF_ADDED.getNum()) {
            return SELF_ADDED;
        } else if (num == OTHER_ADDED.getNum()) {
            return OTHER_ADDED;
        } else {
            return null;
        }
    }
}
