/*
 * Completes a login by linking a phone number to the uuid passed in the launch intent. Two text
 * watchers keep the send-code button and the submit button enabled or disabled as the phone and
 * code fields change. Sending a code first goes through a permission prompt, then
 * loginViewModel.sendMessage; submitting re-validates the fields and calls wechatComplete. The
 * activity passes itself as the LoginPrenter to the view model and implements those callbacks to
 * run the 60-second resend countdown, re-enable sending after a failure, and show account-status
 * dialogs on the UI thread. onDestroy stops the timer and reports an unsuccessful sign-in when the
 * user is still logged out.
 */
package com.privebex.zhibao.ui.login.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.privebex.zhibao.R;
import com.privebex.zhibao.base.AppManager;
import com.privebex.zhibao.base.IntentParameter;
import com.privebex.zhibao.base.RxBaseActivity;
import com.privebex.zhibao.databinding.ActivityLoginCompleteBinding;
import com.privebex.zhibao.listener.MyDialogListener;
import com.privebex.zhibao.utils.AppUtil;
import com.privebex.zhibao.utils.YouMengUtils;
import com.privebex.zhibao.utils.permission.PerMissionUtils;
import com.privebex.zhibao.view.dialog.KefuDialog;
import com.privebex.zhibao.view.dialog.TipsDialog;

import com.hjq.toast.ToastUtils;
import app.cache.ThreadHelper;

import java.util.HashMap;

public class LoginCompleteActivity extends RxBaseActivity<ActivityLoginCompleteBinding, LoginViewModel> implements LoginPrenter {

    private String uuid;
    private int type;
    private String phone;
    public LoginViewModel loginViewModel;
    private String phoneCode;
    /**
     * Countdown length in milliseconds, 60 s; handleCountdown ticks every 1000 ms over this span.
     */
    public  int time = 60 * 1000;
    public CountDownTimer countDownTimer2;
    private String xuanshangmao_channel;
    public TipsDialog dialog;
    private KefuDialog kefuDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_complete;
    }

    @Override
    public void init(IntentParameter intentParameter) {
        uuid = intentParameter.getString("uuid");
        // The one-argument startAc puts no "type" extra, so what type holds then depends on how
        // IntentParameter.getInt treats an absent key.
        type = intentParameter.getInt("type");
    }

    public static void startAc(Context context, String uuid) {
        Intent intent = new Intent(context, LoginCompleteActivity.class);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }

    public static void startAc(Context context, String uuid, int type) {
        Intent intent = new Intent(context, LoginCompleteActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // setData receives type, so it relies on init having already read it from the intent.
        loginViewModel = createViewModel(this, LoginViewModel.class);
        loginViewModel.setData(this, LoginCompleteActivity.this, type);
    }

    @Override
    public void setListener() {
       binding.phoneNum.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {
           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               // Cached in the phone field because the code watcher below reads it to decide the
               // submit button state.
               phone = s.toString();
               if (TextUtils.isEmpty(phone)) {
                   yznoclick();
               } else {
                   // Example: "1" followed by ten digits enables sending; ten digits, or eleven
                   // starting with "2", disables it.
                   if (phone.length() == 11 && phone.startsWith("1")) {
                       yzcanclick();
                   } else {
                       yznoclick();
                   }
               }
           }
       });
       binding.etCode.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               if (s == null) {
                   noclick();
                   return;
               }
               phoneCode = s.toString();
               // With an empty phone the submit button keeps whatever state it had before.
               if (TextUtils.isEmpty(phone)) {

               } else {
                   // Submit is enabled only if the phone is valid and the code has exactly 6
                   // characters; a 5-character code calls noclick.
                   if (phone.length() == 11 && phone.toString().startsWith("1")
                           && phoneCode.length() ==6) {
                       canclick();
                   }else {
                       noclick();
                   }
               }
           }
       });
        binding.button2.setOnClickListener(view -> {
            checkPhonestate();
        });
        binding.button.setOnClickListener(view -> {
            login();
        });

        binding.returnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Reads the fields directly instead of the cached phone, checking in order: empty phone, phone
     * format, empty code; only the code is trimmed before sending.
     */
    private void login() {
        if (TextUtils.isEmpty(binding.phoneNum.getText())) {
            ToastUtils.show("请输入手机号");
        } else {
            if (binding.phoneNum.getText().length() == 11 && binding.phoneNum.getText().toString().startsWith("1")) {
                if (TextUtils.isEmpty(binding.etCode.getText())) {
                    ToastUtils.show("请输入验证码");
                } else {

                    loginViewModel.wechatComplete(uuid, binding.phoneNum.getText().toString(),binding.etCode.getText().toString().trim());
                }
            } else {
                ToastUtils.show("您的手机号有误，请检查后重新输入");
            }

        }
    }


    @Override
    public void showZhuxiao() {
        ThreadHelper.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog field is replaced each time, after the one it held is dismissed, so
                // the listener dismisses the dialog on screen.
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new TipsDialog( LoginCompleteActivity.this, new TipsDialog.OnClickListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                        }
                    }

                });
                dialog.setContent("抱歉，你所输入的手机号已注销，请更换手机号码重新登录");
                dialog.show();
            }
        });
    }
    /**
     * The click listener reads the dialog field when pressed, so it dismisses whichever dialog the
     * field holds at that moment.
     */
    @Override
    public void showVXZhuxiao() {
        ThreadHelper.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog = new TipsDialog( LoginCompleteActivity.this, new TipsDialog.OnClickListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        if (confirm) {
                            dialog.dismiss();
                        }
                    }

                });
                dialog.setContent("该微信账号已注销，请更换微信号");
                dialog.show();
            }
        });
    }
    /**
     * Left empty: this screen has nothing to show or hide for this callback.
     */
    @Override
    public void isShowWechat(Boolean show) {

    }

    @Override
    public void showFengjin(String qqmes) {
        // Posted to the UI thread so the dialog is built there whichever thread calls this.
        ThreadHelper.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                kefuDialog = new KefuDialog(LoginCompleteActivity.this, new TipsDialog.OnClickListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        if (confirm) {
                            kefuDialog.dismiss();
                        }
                    }


                });
                kefuDialog.setContent(qqmes, 1);
                kefuDialog.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // gone.
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        // Leaving the screen while still logged out records the "sign_in_secret" event with
        // isSucess set to "false".
        if (!AppUtil.isLogin()){
            YouMengUtils youMengUtils = new YouMengUtils(this);
            HashMap<String,Object> params = new HashMap<>();
            params.put("isSucess","false");
            youMengUtils.onEventClick("sign_in_secret",params);
        }

    }

    /**
     * Clickable, focusable, enabled and text colour are changed together so the send button looks
     * and acts the same way.
     */
    private void yzcanclick() {
        binding.button2.setClickable(true);
        binding.button2.setFocusable(true);
        binding.button2.setEnabled(true);
        binding.button2.setTextColor(getResources().getColor(R.color.red_FA3528));
    }
    private void yznoclick() {
        binding.button2.setClickable(false);
        binding.button2.setFocusable(false);
        binding.button2.setEnabled(false);
        binding.button2.setTextColor(getResources().getColor(R.color.grey_zhibo_title));
    }
    /**
     * Enables the submit button and gives it the active background; noclick is its exact
     * counterpart.
     */
    private void canclick() {
        //按钮可以点击
        binding.button.setClickable(true);
        binding.button.setFocusable(true);
        binding.button.setEnabled(true);
        binding.button.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
    }
    private void noclick() {
        //1.不可以 按钮变成灰色，不可以点击
        binding.button.setClickable(false);
        binding.button.setFocusable(false);
        binding.button.setEnabled(false);
        binding.button.setBackground(getResources().getDrawable(R.drawable.shape_task_next_gray));
    }
    @Override
    public void handleCountdown() {
        // Each call builds a new timer and stores it in countDownTimer2, which onDestroy cancels.
        countDownTimer2 = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining time, e.g. 59500 ms shows 59s.
                binding.button2.setText("已发送" + millisUntilFinished / 1000 + "s");
                // Re-disabled on every tick because typing a valid phone calls yzcanclick, which
                // would otherwise re-enable the button mid-countdown.
                binding.button2.setEnabled(false);
                binding.button2.setTextColor(getResources().getColor(R.color.grey_zhibo_title));
            }

            @Override
            public void onFinish() {
                // The send button is enabled again once the full 60 s have run out.
                binding.button2.setText("重新发送");
                binding.button2.setEnabled(true);
                binding.button2.setTextColor(getResources().getColor(R.color.red_FA3528));
            }
        };
        countDownTimer2.start();
    }

    @Override
    public void finishAc() {
        super.finishAc();
        // Also closes LoginActivity through AppManager, so both login screens go away together.
        AppManager.getAppManager().finishActivity(LoginActivity.class);
    }

    @Override
    public void sendmesonFailure() {
        // Only enabled state and colour are restored; the button text is left as it was.
        binding.button2.setEnabled(true);
        binding.button2.setTextColor(getResources().getColor(R.color.red_FA3528));
    }

    private void checkPhonestate() {
        //1.申请权限
        PerMissionUtils perMissionUtils = new PerMissionUtils();
        perMissionUtils.setListener(new MyDialogListener() {
            @Override
            public void sure() {
                // This local phone shadows the field and reads the text at the moment the user
                // confirms, not when the button was pressed.
                String phone = binding.phoneNum.getText().toString();
                if (binding.phoneNum.getText().length() == 11 && phone.startsWith("1")) {
                        loginViewModel.sendMessage(phone);
                } else {
                    ToastUtils.show("您的手机号有误，请检查后重新输入");
                }
            }
            @Override
            public void cancle() {
            }
        });
        // sendMessage runs only from the listener's sure() callback, after this check; cancle()
        // does nothing.
        perMissionUtils.checkpermision(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "是否打开存储权限", "请您打开设备存储权限，否则将不能使用部分功能");
    }

}
