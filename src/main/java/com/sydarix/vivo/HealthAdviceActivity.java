/*
 * Shows a timed health-advice screen and then moves to the configured main activity. One image
 * fades in over 800 ms. At 500 ms the other, kept nearly transparent until then, slides in from
 * 200 px to the left over 1 s. At 3000 ms both fade out over 500 ms, and 700 ms later JNIHelper
 * switches to the mainClass of the AdConfig named by the SDK config's adName.
 */
package com.sydarix.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.sydarix.configs.AdConfig;
import com.sydarix.jni.JNIHelper;

public class HealthAdviceActivity extends Activity {

	/**健康忠告文字总说明 图片*/ 
 	private ImageView img_jkzg;
 	/**"请谨慎选择适龄游戏图片"*/
 	private ImageView img_slts;
 	
 	 private boolean is_landscape;
 	 private Handler handler = new Handler();
     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.health_advice);
         img_jkzg = findViewById(R.id.img_jkzg);
         img_slts = findViewById(R.id.img_slts);
         is_landscape = JNIHelper.getSdkConfig().screenOrientation.equals("landscape");
         // setY is in pixels, so this offset is 20 px from the parent's top on every screen
         // density.
         img_slts.setY(20);
        
         AlphaAnimation anima1 = new AlphaAnimation(0.1f, 1f);
     	 anima1.setDuration(800);
     	 img_jkzg.startAnimation(anima1);
     	
    	 //图片初始化设置
		 img_slts.setAlpha(0.01f);
     	
     	handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				img_slts.setAlpha(1f);
				Animation translate =  new TranslateAnimation(-200, 0, 0, 0);
				translate.setFillAfter(true);
				translate.setDuration(1000);	
				img_slts.startAnimation(translate);
			}
		}, 500);
     	//图片3秒后自动消失，并跳转
		handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						fadeOut();
					}
				}, 3000); 
    }
    
    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable, so no fade or switch fires after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**图片消失*/
    private void fadeOut() {
    	AlphaAnimation anima1 = new AlphaAnimation(1, 0);
        anima1.setFillAfter(true);
        anima1.setDuration(500);
        img_jkzg.startAnimation(anima1);
        
        AlphaAnimation anima2 = new AlphaAnimation(1, 0);
        anima2.setFillAfter(true);
        anima2.setDuration(500);
        img_slts.startAnimation(anima2);
        
        // The 700 ms delay outlasts the 500 ms fade, so the images are gone before the switch,
        // which comes about 3.7 s after onCreate.
        handler.postDelayed(new Runnable() {
 			@Override
 			public void run() {
 			 AdConfig defaultAd = JNIHelper.getAdConfig(JNIHelper.getSdkConfig().adName);
 			 JNIHelper.curActivityToActivity(HealthAdviceActivity.this, defaultAd.mainClass);
 			}
 		}, 700);      
    }
}
