/*
 * Supplies a wheel picker with the hours 0 through 23, stored as integers and shown as plain
 * decimal strings.
 */
package com.dorbevo.home.camera.setting.ipc.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class HourWheelAdapter implements WheelAdapter<String> {
  private static int maxHour = 23;

  List hours = new ArrayList();

  public HourWheelAdapter() {
    for(int i = 0; i <= maxHour; i++) {
      hours.add(i);
    }
  }

  public int getHour(int index) {
    // Any out-of-range index, including the -1 that indexOf returns, yields hour 0.
    if(index <= -1 || index >= hours.size()) return 0;
    return (int) hours.get(index);
  }

  @Override
  public int indexOf(String o) {
    for(int i = 0; i < hours.size(); i++) {
      // Matching is on the unpadded string, so "7" gives index 7 but "07" gives -1.
      if(o.equals(String.valueOf(hours.get(i)))) {
        return i;
      }
    }

    return -1;
  }

  @Override
  public String getItem(int index) {
    return String.valueOf(hours.get(index));
  }

  @Override
  public int getItemsCount() {
    return hours.size();
  }
}
