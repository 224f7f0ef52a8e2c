/*
 * Runs a phone-number login screen. Text watchers enable the code button only for an 11-character
 * number starting with 1, and the login button only when a 6-character code is also present. Click
 * handlers send code requests, phone login, agreement links and wechat login to LoginViewModel,
 * and each of the three actions is first gated by checkxieyi while the agreement box is unticked.
 * The LoginPrenter callbacks here run the resend countdown and the dialogs. Wechat auth codes
 * arrive as EventBus events while the activity is started and pass through a WeakHandler that
 * drops repeats within one second.
 */
package com.privebex.zhibao.ui.login.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.privebex.zhibao.R;
import com.privebex.zhibao.base.IntentParameter;
import com.privebex.zhibao.base.RxBaseActivity;
import com.privebex.zhibao.base.WeakHandler;
import com.privebex.zhibao.bean.MessageEvent;
import com.privebex.zhibao.databinding.ActivityLoginBinding;
import com.privebex.zhibao.listener.MyDialogListener;
import com.privebex.zhibao.utils.AppUtil;
import com.privebex.zhibao.utils.LogUtils;
import com.privebex.zhibao.utils.OaidUtils;
import com.privebex.zhibao.utils.YouMengUtils;
import com.privebex.zhibao.utils.permission.PerMissionUtils;
import com.privebex.zhibao.view.dialog.KefuDialog;
import com.privebex.zhibao.view.dialog.TipsDialog;
import com.privebex.zhibao.view.dialog.TipsDoubleDialog;
import com.privebex.zhibao.view.dialog.TipsVXDialog;
import com.privebex.zhibao.view.dialog.TipsXieYiDialog;

import app.cache.ToastHelper;
import app.cache.ThreadHelper;
import app.cache.AppUtils;

import java.util.HashMap;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends RxBaseActivity<ActivityLoginBinding, LoginViewModel> implements LoginPrenter {

    public LoginViewModel loginViewModel;
    /**
     * Read from the "type" extra in init and handed to the view model in initView; the
     * one-argument startAc sets no such extra.
     */
    private int type;
    public TipsXieYiDialog tipsXieYiDialog ;
    public TipsDoubleDialog doubleDialog;

    public CountDownTimer countDownTimer2;
    /**
     * Mirrors the agreement checkbox; checkxieyi reads it to decide whether to block an action.
     * Starting false means the first attempt shows the agreement dialog unless the box was ticked.
     */
    public Boolean ischeck = false;
    /**
     * Countdown length in milliseconds for handleCountdown; with a 1000 ms interval each tick
     * shows whole seconds left, e.g. 59999 ms / 1000 = 59.
     */
    public int time = 60000;
    private TipsDialog dialog;
    private String phoneCode;
    private String phone;
    private TipsVXDialog vxDialog;
    private String authcode;

    public static void startAc(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void startAc(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void init(IntentParameter intentParameter) {
        // Logs the "sign_in" event on every init of this screen.
        new YouMengUtils(this).onEventClick("sign_in");
        type = intentParameter.getInt("type");
    }

    /**
     * Set for one second after a wechat auth code is forwarded, so a second message arriving in
     * that window is ignored.
     */
    private boolean islogin = false;

    @Override
    public void initView() {
        // Passes this activity as both context and presenter, along with the type read in init.
        loginViewModel = createViewModel(LoginActivity.this, LoginViewModel.class);
        loginViewModel.setData(LoginActivity.this, LoginActivity.this, type);
        loginViewModel.isshowWechat();
        // Both buttons start disabled; only the text watchers in setListener enable them again.
        noclick();
        yznoclick();

    }

    @Override
    public void isShowWechat(Boolean isshow) {
        if (isshow) {
            binding.vxLogin.setVisibility(View.VISIBLE);
        } else {
            binding.vxLogin.setVisibility(View.GONE);
        }
    }

    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                case 1:
                    // First message sets the guard and posts a reset after 1000 ms; a duplicate
                    // code within that second skips wechatlogin.
                    if (!islogin) {
                        islogin = true;
                        ThreadHelper.postOnUiThreadDelay(new Runnable() {
                            @Override
                            public void run() {
                                islogin = false;
                            }
                        }, 1000);
                        // Kept in the field so the code outlives the message.
                        authcode = (String) message.obj;
                        loginViewModel.wechatlogin(authcode);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void setListener() {

        binding.phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //s 变化前的字符序列
                //start 开始变化的位置
                //count 变化的字符个数
                //after 变化后变化的字符个数

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored in the field because the etCode watcher reads it to decide whether the
                // login button may be enabled.
                phone = s.toString();
                if (TextUtils.isEmpty(phone)) {
                    yznoclick();
                } else {
                    // An 11-character value beginning with 1 enables the code button. Ten
                    // characters, or eleven starting with 2, disable it again.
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
                // 当editText的文本内容改变之前回调这个方法
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当editText的文本内容改变时会回调这个方法
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A null editable disables login and leaves phoneCode unchanged.
                if (editable == null) {
                    noclick();
                    return;
                } else {
                    phoneCode = editable.toString();

                    // While no phone has been typed, the login button keeps whatever state it had.
                    if (TextUtils.isEmpty(phone)) {

                    } else {
                        // Needs the same phone rule plus exactly six code characters, e.g. a valid
                        // phone with "12345" disables login and "123456" enables it.
                        if (phone.length() == 11 && phone.toString().startsWith("1") && phoneCode.length() == 6) {
                            canclick();
                        } else {
                            noclick();
                        }
                    }
                }
            }
        });

        binding.button2.setOnClickListener(v -> {
            // Goes through the storage-permission check; the code request itself happens in the
            // permission listener.
            checkPhonestate();
        });

        binding.button.setOnClickListener(v -> login());

        // Tapping the row toggles the box; setChecked also fires the change listener below, which
        // sets ischeck to the same value.
        binding.checkLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.checkBox.isChecked()) {
                    binding.checkBox.setChecked(false);
                    ischeck = false;
                } else {
                    binding.checkBox.setChecked(true);
                    ischeck = true;
                }
            }
        });

        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    ischeck = true;
                }else{
                    ischeck = false;
                }
            }
        });

        binding.yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same argument 3 that the agreement dialog's yhxy callback passes.
                loginViewModel.xieyi(3);
            }
        });

        binding.yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same argument 4 that the agreement dialog's yszc callback passes.
                loginViewModel.xieyi(4);
            }
        });

        binding.returnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.vxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               vxLogin();
            }
        });
    }




    /**
     * Receives events only between onStart and onStop. Only argl 7 is handled, and an empty object
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getArgl() ==7){
            // Local variable shadowing the field; the field is set later in the handler.
            String authcode = (String) messageEvent.getObj();
            LogUtils.i("login",authcode + "DynamicReceiver");
            if (!TextUtils.isEmpty(authcode)){
                // The three status strings are shown as a toast instead of being sent as an auth
                // code.
                if (!authcode.equals("微信授权拒绝") && !authcode.equals("微信授权取消") && !authcode.equals("微信授权失败")){
                    // Routed through the handler so its one-second guard can drop duplicate codes.
                    Message message = new Message();
                    message.what =1;
                    message.obj = authcode;
                    handler.sendMessage(message);
                }else {
                    ToastHelper.show(authcode);
                }
            }
        }
    }

    @Override
    public void showVXZhuxiao() {
        // Posted to the UI thread so the dialog can be built even when this callback is invoked
        // off the main thread.
        ThreadHelper.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Confirm dismisses the dialog; a non-confirm click leaves it open.
                vxDialog = new TipsVXDialog(LoginActivity.this, new TipsVXDialog.OnClickListener() {
                    @Override
                    public void onClick(boolean confirm) {
                        if (confirm) {
                            vxDialog.dismiss();
                        }
                    }
                });
                vxDialog.setContent("该微信账号已注销，请更换微信号");
                vxDialog.show();
            }

        });
    }

    private void checkPhonestate() {
        PerMissionUtils perMissionUtils = new PerMissionUtils();
        // All work happens in sure(); cancle() does nothing, so refusing the prompt sends no code.
        perMissionUtils.setListener(new MyDialogListener() {
            @Override
            public void sure() {
                //生成随机UUID并写入文件
                UUID uuid = UUID.randomUUID();
                new OaidUtils().writeStringToFile(uuid.toString(), LoginActivity.this);
                // A rapid repeat tap returns here after the UUID write but before any validation
                // or request.
                if(AppUtils.isFastClick()){
                    return;
                }

                Editable text = binding.phoneNum.getText();
                String s = text.toString();
                // Repeats the watcher's phone rule, so a malformed number gets a toast rather than
                // a request.
                if(text.length()==11 &&text.toString().startsWith("1")){
                    // A true result means the agreement dialog was shown, so no code is requested
                    // on this tap.
                    if(checkxieyi()){
                        return;
                    }
                    loginViewModel.sendMessage(s);
                }else {
                    ToastHelper.show("您的手机号有误，请检查后重新输入");
                }

            }

            @Override
            public void cancle() {

            }
        });
        // The two strings are the prompt title and explanation passed to PerMissionUtils for the
        // storage permission.
        perMissionUtils.checkpermision(LoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "是否打开存储权限",
                "请您打开设备存储权限，否则将不能使用部分功能");

    }



    @Override
    public void handleCountdown() {
        // Each call assigns a new timer to countDownTimer2. During the countdown the code button
        // is disabled and grey; at finish it is re-enabled in red with the resend label.
        countDownTimer2 = new CountDownTimer(time, 1000) {//第二个参数是间隔时间
            @Override
            public void onTick(long millisUntilFinished) {
                binding.button2.setText("已发送" + millisUntilFinished / 1000 + "s");
                binding.button2.setEnabled(false);
                binding.button2.setTextColor(getResources().getColor(R.color.grey_zhibo_title));
            }

            @Override
            public void onFinish() {
                binding.button2.setText("重新发送");
                binding.button2.setEnabled(true);
                binding.button2.setTextColor(getResources().getColor(R.color.red_FA3528));
            }
        }.start();
    }


    /**
     * Only the enabled state sets a background drawable; noclick changes just the click, focus and
     * enabled flags.
     */
    private void canclick() {
        binding.button.setClickable(true);
        binding.button.setFocusable(true);
        binding.button.setEnabled(true);
        binding.button.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
    }

    private void noclick() {
        binding.button.setClickable(false);
        binding.button.setFocusable(false);
        binding.button.setEnabled(false);
    }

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

    @Override
    public void showZhuxiao() {
        ThreadHelper.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Confirm dismisses; any other click leaves the dialog showing.
                dialog = new TipsDialog(LoginActivity.this, new TipsDialog.OnClickListener() {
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
     * 发送验证码失败
     */
    @Override
    public void sendmesonFailure() {
        // Re-enables the code button and restores its red color, leaving its text as it was.
        binding.button2.setEnabled(true);
        binding.button2.setTextColor(getResources().getColor(R.color.red_FA3528));
    }

    private KefuDialog kefuDialog;

    @Override
    public void showFengjin(String qqmes) {
        ThreadHelper.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Built with a TipsDialog listener; confirm dismisses it. The message string from
                // the caller is passed with mode 1.
                kefuDialog = new KefuDialog(LoginActivity.this, new TipsDialog.OnClickListener() {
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

    /**
     * Checks in order: empty phone, phone format, empty code, code length of six, then the
     * agreement. The first failing check shows a toast or dialog and stops. Only the code is
     * trimmed when passed to phoneLogin; the length check uses the untrimmed text.
     */
    private void login() {
        if (TextUtils.isEmpty(binding.phoneNum.getText())) {
            ToastHelper.show("请输入手机号");
            return;
        } else {
            if (binding.phoneNum.getText().length() == 11 && binding.phoneNum.getText().toString().startsWith("1")) {

                if (TextUtils.isEmpty(binding.etCode.getText().toString())) {
                    ToastHelper.show("请输入验证码");
                    return;
                }

                if (binding.etCode.getText().toString().length() != 6) {
                    ToastHelper.show("请输入正确验证码");
                    return;
                }

                if(checkxieyi()){
                    return;
                }

                loginViewModel.phoneLogin(binding.phoneNum.getText().toString(), binding.etCode.getText().toString().trim());

            } else {
                ToastHelper.show("您的手机号有误，请检查后重新输入");
            }
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching the binding after
        // destroy.
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }

        // When no login exists at destroy time, logs "sign_in_secret" with isSucess "false".
        if (!AppUtil.isLogin()) {
            YouMengUtils youMengUtils = new YouMengUtils(LoginActivity.this);
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("isSucess", "false");
            youMengUtils.onEventClick("sign_in_secret", hashMap);
        }
    }

    /**
     * 随 activity 生命周期注册和注销 eventbus
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so onMessageEvent runs only while the screen
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Returns true when the box is unticked and a dialog was shown, telling the caller to stop.
     * Confirming ticks the box, which sets ischeck through the change listener, but the blocked
     * action is not retried; the user must tap again. The dialog's two link callbacks open the
     * same xieyi pages as yhxy and yszc.
     */
    private boolean checkxieyi() {
        if (!ischeck) {
            tipsXieYiDialog = new TipsXieYiDialog(LoginActivity.this, new TipsXieYiDialog.OnClickListener() {
                @Override
                public void onClick(boolean confirm) {
                    if (confirm) {
                        binding.checkBox.setChecked(true);
                    }
                }
            }, new TipsXieYiDialog.Yhyxistener() {
                @Override
                public void yhxy(boolean click) {
                    loginViewModel.xieyi(3);
                }
            }, new TipsXieYiDialog.YszcListener() {
                @Override
                public void yszc(boolean click) {
                    loginViewModel.xieyi(4);

                }
            });
            tipsXieYiDialog.initContent();
            tipsXieYiDialog.show();
            return  true;
        }
        return false;
    }

    private void vxLogin() {
        if (checkxieyi()){
            return;
        }
        // Reached only when the agreement is ticked; the resulting auth code comes back later
        // through onMessageEvent.
        loginViewModel.getwechatcode();

    }
}
