/*
 * A debug settings screen that shows the current environment and version, toggles logging, and
 * switches the app between server environments. Choosing a list row opens a confirmation dialog.
 * Confirming stores the new base address and environment in preferences, signs the user out, then
 * relaunches the app and ends the process so the new settings are read at startup.
 */
package com.privebex.zhibao.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.privebex.zhibao.App;
import com.privebex.zhibao.adapter.SearchXiaLaAdapter;
import com.privebex.zhibao.base.BaseActivity;
import com.privebex.zhibao.base.IntentParameter;
import com.privebex.zhibao.bean.TiaoshiBean;
import com.privebex.zhibao.utils.LogUtils;
import com.privebex.zhibao.databinding.ActivityTiaoshiBinding;
import com.privebex.zhibao.listener.MyDialogListener;
import com.privebex.zhibao.listener.OnItemClickListener;
import com.privebex.zhibao.model.Constant;
import com.privebex.zhibao.utils.SystemUtil;
import com.privebex.zhibao.view.dialog.MyDialog;
import com.shapojie.base.util.XLinearLayoutManager;

import app.cache.PrefStore;
import app.cache.ThreadHelper;
import app.cache.ToastHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class TiaoshiActivity extends BaseActivity {
    private ActivityTiaoshiBinding binding;
    private SearchXiaLaAdapter adapter;
    private List<TiaoshiBean> listdata;

    private MyDialog myDialog;

    public static void startAc(Context context) {
        Intent intent = new Intent(context, TiaoshiActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void binView() {
        binding.tvDangqianhuanjing.setText("当前环境："+ Constant.huanjing);
        binding.banben.setText("版本名："+SystemUtil.getVersionName(this)+"    版本号："+SystemUtil.getVersionCode(this));
        initdatas();
        initAdapter();
        // A checked box means LogUtils.IS_RELEASE is true, which is labelled as logging turned
        // off.
        binding.checkBox.setChecked(LogUtils.IS_RELEASE);
        if(LogUtils.IS_RELEASE){
            binding.tvNewXieyi.setText("日志关闭");
        }else {
            binding.tvNewXieyi.setText("日志开启");
        }
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    LogUtils.IS_RELEASE = true;
                    ToastHelper.show("日志关闭");
                    binding.tvNewXieyi.setText("日志关闭");
                }else {
                    LogUtils.IS_RELEASE = false;
                    ToastHelper.show("日志开启");
                    binding.tvNewXieyi.setText("日志开启");
                }
                // Setting the same state again fires no second change callback, since
                // CompoundButton only notifies on a real change.
                binding.checkBox.setChecked(isChecked);
            }
        });
    }

    private void initAdapter() {
        // 1 = vertical orientation
        XLinearLayoutManager manager = new XLinearLayoutManager(this, 1, false);
        adapter = new SearchXiaLaAdapter(listdata);
        adapter.setTitle(Constant.huanjing);
        binding.recycleView.setLayoutManager(manager);
        binding.recycleView.setAdapter(adapter);
        adapter.addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickListener(View view, final int pos) {
                notifydata(pos);
            }
        });
    }

    /**
     * The list order matches the positions handled in surechange; rows 3 and 4 hit its default
     * branch and change nothing.
     */
    private void initdatas() {
        listdata = new ArrayList<>();
        listdata.add(new TiaoshiBean("测试功能环境"));
        listdata.add(new TiaoshiBean("开发环境"));
        listdata.add(new TiaoshiBean("正式环境"));
        listdata.add(new TiaoshiBean("转发服务环境"));
        listdata.add(new TiaoshiBean("点击测试"));

    }

    @Override
    public void bindLayout() {
        binding = ActivityTiaoshiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init(IntentParameter parameter) {
    }

    @Override
    public void bindListener() {
    }

    private void notifydata(final int pos) {
        myDialog = new MyDialog(this);
        myDialog.setLinkListener(new MyDialogListener() {
            @Override
            public void cancle() {
                myDialog.dissmiss();
            }

            @Override
            public void sure() {
                myDialog.dissmiss();
                surechange(pos);
            }
        });

        // The environment changes only on confirm; cancel just closes the dialog.
        myDialog.showStepDialog(1, true, "确认切换环境？", "修改环境成功后app会退出重进", "取消", "确认", "");
    }

    private void surechange(int pos) {
        // Row positions map to stored type codes in reverse: row 0 gives 2, row 1 gives 1, and row
        // 2 gives 0.
        int huanjing = 0;
        switch (pos) {
            case 0:
                huanjing = 2;
                setData("http://203.0.113.10:7001","测试功能环境",huanjing);
                break;
            case 1:
                huanjing = 1;
                setData("http://203.0.113.10:5000","开发环境",huanjing);

                break;
            case 2:
                huanjing = 0;
                setData("http://www.production.example","正式环境",huanjing);
                break;
            default:
                return;
        }
        // The session is cleared before relaunching so the app starts logged out against the new
        // server.
        App.signOut();
        loginout();
        // The 500 ms wait comes before the relaunch intent is started and killAppProcess is
        // called.
        ThreadHelper.postOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                Intent i = TiaoshiActivity.this.getPackageManager()
                        .getLaunchIntentForPackage("com.privebex.zhibao");
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                TiaoshiActivity.this.startActivity(i);
                killAppProcess();
            }
        },500);
    }

    private void loginout() {
        PrefStore.removeKey("readmes");
    }

    /**
     * A base address saved earlier under "onlineurl" plus the type code takes priority over the
     * given default. For example, row 1 reads "onlineurl1" and falls back to the development
     * address only when that key is absent.
     */
    private void setData(String onlineurl,String huanjing, int huanjingtype) {
        LogUtils.i("api", "url"+huanjing + huanjingtype);
        PrefStore.putData("onlineurl", PrefStore.getData("onlineurl" + huanjingtype, onlineurl));
        PrefStore.putData("huanjing", huanjing);
        PrefStore.putData("isceshi", huanjingtype);
    }

    /**
     * Reads an asset file as one string. Lines are joined without separators, so "a" and "b" on
     * two lines give "ab". On any failure the stack trace is printed and "" is returned.
     * try-with-resources closes the reader on both paths.
     */
    public String getFromAssets(String fileName,Context context){
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader( context.getResources().getAssets().open(fileName) ))) {
            String line="";
            String Result="";
            while((line = bufReader.readLine()) != null)
                Result = Result + line;
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
