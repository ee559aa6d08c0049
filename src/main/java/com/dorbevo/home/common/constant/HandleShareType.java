/*
 * Maps the integer codes 1 and 2 to the AGREE and REFUSE constants, and back through getNum.
 */
package com.dorbevo.home.common.constant;

public enum HandleShareType {
  AGREE(1), REFUSE(2);

  private int num;

  HandleShareType(int num) {
    this.num = num;
  }

  public static HandleShareType getHandleShareType(int num) {
    if (num == AGREE.getNum()) {
      return AGREE;
    } else if (num == REFUSE.getNum()) {
      return REFUSE;
    }

    // Any other code, such as 0 or 3, yields null.
    return null;
  }

  public int getNum() {
    return num;
  }
}
