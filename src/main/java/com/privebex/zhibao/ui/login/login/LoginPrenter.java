/*
 * Screen callbacks, implemented by LoginCompleteActivity, for the code countdown, send failure and
 * account-status dialogs.
 */
package com.privebex.zhibao.ui.login.login;

import com.privebex.zhibao.base.BasePrenter;

public interface LoginPrenter extends BasePrenter {
    void isShowWechat(Boolean show);

    void sendmesonFailure();

    void handleCountdown();

    void showZhuxiao();

    void showVXZhuxiao();

    void showFengjin(String qqmes);
}
