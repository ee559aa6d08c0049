// Stand-in for the Tuya SDK (not served here): event: several data points are worked at once on the home page.
package com.tuya.smart.homepage.event.type;
import java.util.ArrayList;
import java.util.List;

public class DpsControlEventModel {
    private final List<DpControlEventModel> list;

    public DpsControlEventModel(List<DpControlEventModel> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public List<DpControlEventModel> getList() { return list; }
}
