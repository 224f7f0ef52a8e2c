/*
 * Callbacks a presenter uses to show and hide loading and to close its screen.
 */
package com.privebex.zhibao.base;

public interface BasePrenter {
    void show();
    void dissmiss();
    void finishAc();
}
