/*
 * Groups three BrainUrlResult values under the keys cn, en and us, each with its own getter and
 * setter. A group that was never set stays null, so callers must check it before reading its
 * fields.
 */
package com.dorbevo.network.base.bean.entity.brain;

public class BrainAllResult {
    private BrainUrlResult cn;
    private BrainUrlResult en;
    private BrainUrlResult us;

    public BrainUrlResult getCn() {
        return cn;
    }

    public BrainUrlResult getEn() {
        return en;
    }

    public BrainUrlResult getUs() {
        return us;
    }

    public void setCn(BrainUrlResult cn) {
        this.cn = cn;
    }

    public void setEn(BrainUrlResult en) {
        this.en = en;
    }

    public void setUs(BrainUrlResult us) {
        this.us = us;
    }
}
