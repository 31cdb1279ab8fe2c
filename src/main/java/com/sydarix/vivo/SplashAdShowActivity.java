/*
 * Splash screen that settles privacy consent, starts the vivo union and ad SDKs, shows one splash
 * ad and then hands off to HealthAdviceActivity. onCreate reads the stored consent flag and either
 * shows the consent dialog or goes straight to initAdSdk. initAdSdk starts the ad SDK, and its
 * success callback calls fetchSplashAd, which loads the ad and arms a 10-second timeout. The ad
 * callbacks, an ad SDK init failure, a missing splash id and the timeout all end in
 * jumpToMainActivity, which hasHandleJump lets navigate only once. Bid notices for the loaded ad
 * go out from onAdReady through handlerBidding.
 */
package com.sydarix.vivo;

import aa.b.c.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sydarix.Local.LocalTools;
import com.sydarix.common.DensityUtil;
import com.sydarix.common.LogUtil;
import com.sydarix.configs.AdConfig;
import com.sydarix.jni.JNIHelper;
import com.sydarix.sdk.ICallBack;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

public class SplashAdShowActivity extends Activity {
    /**
     * Key passed to JNIHelper.getAdConfig to look up this activity's ad configuration.
     */
    public String name = "VivoAd" ;


    /**
     * Milliseconds after the splash load request before the timeout handler forces the jump.
     */
    private static final int AD_TIMEOUT = 10000;

    private static final int MSG_AD_TIMEOUT = 1001;
    public AdConfig adConfig = null;

    private UnifiedVivoSplashAd mAdSplash = null;
    boolean hasHandleJump = false;//防止重复跳转

    /**
     * Created while the activity is constructed, so handleMessage runs on the main thread; it
     * jumps on any message, not only MSG_AD_TIMEOUT.
     */
    Handler timeoutHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            jumpToMainActivity();
        }
    };

    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.d(JNIHelper.getSdkConfig().adName, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(JNIHelper.getSdkConfig().adName, "splash@onAdFailed" + vivoAdError.getMsg());
            jumpToMainActivity();
        }

        @Override
        public void onAdReady(View view) {
            Log.d(JNIHelper.getSdkConfig().adName, "onAdReady");
            // A null view gets no bid notice and no container; only the failure, skip, time-over
            // or 10-second timeout paths then move on.
            if (view != null) {
                handlerBidding();
                ViewGroup adContainer = findViewById(R.id.splash_ad_view);
                adContainer.addView(view);
            }
        }

        @Override
        public void onAdClick() {
            Log.d(JNIHelper.getSdkConfig().adName, "onAdClick");
        }

        @Override
        public void onAdSkip() {
            Log.d(JNIHelper.getSdkConfig().adName, "onAdSkip");
            jumpToMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(JNIHelper.getSdkConfig().adName, "onAdTimeOver");
            jumpToMainActivity();
        }
    };

    /**
     * Competing price for handlerBidding; it starts at 0.
     */
    private int otherAdPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


            /*不是任务栈根时直接结束*/
            if (!isTaskRoot()) {
                finish();
                return;
            }
            // adConfig is needed below for adConfig.ext when the union SDK starts, even when there
            // is no splash id.
            adConfig = JNIHelper.getAdConfig(name);
            final String unitId = get_splashId();
            // The layout is set only when a unit id exists; fetchSplashAd, which looks up views in
            // that layout, is reached only on that path.
            if (unitId != null) {
                setContentView(R.layout.splash_ad_show);

                findViewById(R.id.logo_area).setVisibility(View.GONE);
            }

            // From Android P on, lets the window extend into the display cutout area along the
            // short edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
           a.hideNavbar(this);
            LocalTools.creator(SplashAdShowActivity.this);
            //获取是否已同意隐私协议
            boolean privacyAgreed = LocalTools.getLocalDataStr("ysxy").equals("true");
            Log.i(JNIHelper.getSdkConfig().adName, "showDialogYsxy: " + privacyAgreed);
            // The union SDK starts before any dialog, carrying the stored consent state; an
            // agreement given later is reported through onPrivacyAgreed.
            VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
            vivoConfigInfo.setPassPrivacy(privacyAgreed);
            VivoUnionSDK.initSdk(this,adConfig.ext, JNIHelper.isDebug,vivoConfigInfo);
            if (!privacyAgreed) {
                // The dialog reports 0 only after agreement, and that is passed on to the union
                // SDK; when consent was missing, the ad SDK is started only from this callback.
                showPrivacyDialog(new ICallBack() {
                    @Override
                    public void onComplete(int id) {
                        if(id == 0){
                            VivoUnionSDK.onPrivacyAgreed(SplashAdShowActivity.this);
                        }
                        initAdSdk(unitId);
                    }
                });
            } else {
                initAdSdk(unitId);
            }

        }

    /**
     * Runs once consent is settled. A splash ad is fetched only after ad SDK init succeeds; on
     * failure it jumps straight on, as the other failure paths do.
     */
    private void initAdSdk(String unitId){
        checkAndRequestPermissions();
        if(unitId != null) {
            // 广告SDK初始化
            long t1 = System.currentTimeMillis();
            Log.d(JNIHelper.getSdkConfig().adName,"SDKInit-start:"+t1);
            // Every custom-controller switch returns true, and no location is supplied.
            VAdConfig vAdConfig = new VAdConfig.Builder()
                    .setMediaId(adConfig.app_id)
                    .setDebug(JNIHelper.isDebug)
                    .setCustomController(new VCustomController(){
                        @Override
                        public boolean isCanUsePhoneState() {
                            return true;// 允许获取设备信息
                        }

                        @Override
                        public boolean isCanUseWifiState() {
                            return true;// 允许获取WifiState信息
                        }

                        @Override
                        public boolean isCanUseLocation() {
                            return true;// 允许获取地理位置
                        }

                        @Override
                        public VLocation getLocation() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return true;// 允许读写外部存储
                        }

                        @Override
                        public boolean isCanPersonalRecommend() {
                            return true;// 允许个性化推荐
                        }
                    })
                    .build();
            // Ad loading waits for the success callback; t1 and t2 below time only the init call
            // itself, not the wait for that callback.
            VivoAdManager.getInstance().init(getApplication(), vAdConfig, new VInitCallback() {

                @Override
                public void suceess() {
                    Log.d(JNIHelper.getSdkConfig().adName,"SDKInit-suceess");
                    // SDK初始化成功后，请求开屏广告
                    fetchSplashAd(unitId);
                }

                @Override
                public void failed(VivoAdError vivoAdError) {
                    Log.e(JNIHelper.getSdkConfig().adName,"SDKInit-failed: " + vivoAdError.toString());
                    jumpToMainActivity();
                }
            });
            long t2 = System.currentTimeMillis();
            Log.d(JNIHelper.getSdkConfig().adName,"SDKInit-end:"+t2 + ", total=" + (t2-t1));
        }else {
            jumpToMainActivity();
        }

    }
    /**
     * Reads the configured splash position id and refreshes adConfig along the way.
     */
    private String get_splashId(){
            adConfig = JNIHelper.getAdConfig(name);
            String sp = adConfig.splash_pos_id;
            LogUtil.debug(JNIHelper.getSdkConfig().adName,"闪屏ID：" + sp);
            // A null or empty id means no splash. initAdSdk then jumps straight on.
            if (sp == null || sp.length() < 1) {
                return null;
            }
            return sp;
    }

    /**
     * 跳转到主页
     */
    public void jumpToMainActivity() {
        // Dropping the splash reference happens on every call, repeats included; only the
        // navigation is guarded.
        if(mAdSplash != null){
            mAdSplash = null;
        }
        // Example: onAdTimeOver jumps and sets the flag; when the 10-second timeout fires later,
        // it finds the flag true and does nothing.
        if (!hasHandleJump){
            hasHandleJump = true;
            JNIHelper.curActivityToActivity(SplashAdShowActivity.this,"com.sydarix.vivo.HealthAdviceActivity");
        }
    }

    /**
     * Fills the title and icon from the app's own label and icon, then loads the ad; the SDK fetch
     * timeout is 3000 ms, while the activity's own fallback is 10000 ms.
     */
    private void fetchSplashAd(String unitId) {
        TextView title = findViewById(R.id.topon_title);
        title.setText(getAppName(SplashAdShowActivity.this));
        ((ImageView) findViewById(R.id.topon_icon)).setImageDrawable(getAppIcon(SplashAdShowActivity.this));
        LogUtil.debug(JNIHelper.getSdkConfig().adName,"title.getText："+ title.getText());

        AdParams.Builder builder = new AdParams.Builder(unitId);
        builder.setWxAppid("自己媒体申请的微信 appid");
        builder.setFetchTimeout(3000); // 设置拉取超时时间
        builder.setSplashOrientation(1); // 设置开屏朝向

        AdParams adParams = builder.build();
        mAdSplash = new UnifiedVivoSplashAd(SplashAdShowActivity.this, unifiedVivoSplashAdListener, adParams);
        mAdSplash.loadAd();
        /*增加超时10秒跳转*/
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT,AD_TIMEOUT);
    }

    /**
     * Same rule as the rewarded video: with otherAdPrice 0, a price of 5 reports a win at 1, a
     * price of 0 reports a win at 0, and a price below otherAdPrice reports a loss with code 1.
     */
    private void handlerBidding(){
        if (mAdSplash != null) {
            Log.d(JNIHelper.getSdkConfig().adName,"vivo ad price: " + mAdSplash.getPrice());
            if (mAdSplash.getPrice() >= otherAdPrice) {
                int currentPrice = otherAdPrice + 1;
                // 上报的价格不能超过 getPrice()
                if (currentPrice > mAdSplash.getPrice()) {
                    currentPrice = mAdSplash.getPrice();
                }
                mAdSplash.sendWinNotification(currentPrice);
            } else {
                mAdSplash.sendLossNotification(1, otherAdPrice);
            }
        }
    }

    /**
     * 获取应用的名字
     *
     * @param context
     * @return 应用名
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // labelRes is 0 when the label is not a resource; getString then throws, and the catch
            // makes the method return null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取程序 图标
     *
     * @param context
     * @return Drawable
     */
    public static synchronized Drawable getAppIcon(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
                    0);
            // icon holds a drawable resource id. Any lookup failure returns null.
            int iconRes = packageInfo.applicationInfo.icon;
            return context.getResources().getDrawable(iconRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private final int REQUEST_PERMISSIONS_CODE = 100;

    private List<String> mNeedRequestPMSList = new ArrayList();

    private void checkAndRequestPermissions() {
    }

    /**
     * Builds a non-cancelable consent dialog that closes only through its own buttons; any earlier
     * dialog is dismissed first so only one is on screen.
     */
    private void showPrivacyDialog(ICallBack callBack){

        if(privacyDialog != null){
            privacyDialog.dismiss();
            privacyDialog = null;
            Log.w(JNIHelper.getSdkConfig().adName,"dismiss-dialog");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.ysxy_layout, null);
        final CheckBox btnCBX = view.findViewById(R.id.btn_cbx);
        btnCBX.setVisibility(View.GONE);

        TextView privacyText = view.findViewById(R.id.text5);
        privacyText.setClickable(true);
        // Both links open WebActivity; the user-agreement link adds jumpType=userText, while the
        // privacy link sends no extra.
        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(SplashAdShowActivity.this, WebActivity.class);
                startActivity(it);
                Log.w(JNIHelper.getSdkConfig().adName,"showDialogYsxy: 查看隐私政策 ");
            }
        });
        TextView userText = view.findViewById(R.id.userText);
        userText.setClickable(true);
        userText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent();
                it.setClass(SplashAdShowActivity.this, WebActivity.class);
                it.putExtra("jumpType","userText");
                startActivity(it);

                Log.w(JNIHelper.getSdkConfig().adName,"showDialogYsxy: 查看用户协议 ");
            }
        });
        TextView dialogNo = view.findViewById(R.id.dialog_no);
        dialogNo.setClickable(true);
        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reject_cnt is never reset, so the first tap only warns, and the second stores
                // "false" and finishes this activity without calling the callback.
                ++reject_cnt;
                if (reject_cnt == 2) {
                    LocalTools.setLocalDataStr("ysxy", "false");
                    privacyDialog.dismiss();
                    finish();
                } else {
                    Log.w(JNIHelper.getSdkConfig().adName,"showDialogYsxy: 不同意隐私政策 退出游戏 ");
                    Toast toast = Toast.makeText(SplashAdShowActivity.this, "再按一次退出", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        TextView dialogYes = view.findViewById(R.id.dialog_yes);
        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement requires the checkbox to be checked; it stores "true" so later starts
                // skip the dialog, then calls back with 0.
                boolean isChecked = btnCBX.isChecked();
                if (isChecked) {
                    LocalTools.setLocalDataStr("ysxy", "true");
                    if(privacyDialog != null){
                        privacyDialog.dismiss();
                        privacyDialog = null;
                    }
                    Log.w(JNIHelper.getSdkConfig().adName,"showDialogYsxy: 同意隐私政策继续游戏 ");
                    if (callBack != null) {
                        callBack.onComplete(0);
                    }
                } else {
                    Toast toast = Toast.makeText(SplashAdShowActivity.this, "您需要阅读并同意才可以使用本应用", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        builder.setView(view);
        privacyDialog = builder.show();
        // Outside portrait mode the dialog height is fixed at 350 dp converted to pixels, and its
        // width wraps the content.
        if (!JNIHelper.getSdkConfig().screenOrientation.equals("portrait")){
            privacyDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(this, 350.0f));

        }

    }
    @Override
    protected void onDestroy() {
        // Removes the pending timeout so the jump cannot fire after the activity is destroyed.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        super.onDestroy();
    }

    /**
     * Counts taps on the decline button for the life of this activity.
     */
    private int reject_cnt = 0;
    private AlertDialog privacyDialog = null;

}
