/*
 * A plain holder of public, mutable fields describing one ad setup: identifiers, credentials and
 * the position IDs for each ad format. Unset String and Double fields are null and unset int
 * fields are 0.
 */
package com.sydarix.configs;

public class AdConfig {

    public int id;
    public String name;
    public String path;
    /**
     * HealthAdviceActivity passes this value to JNIHelper.curActivityToActivity after its notice
     * ends.
     */
    public String mainClass;
    public String tlclass;
    public String rmt;
    public String ext;
    /**应用开发商申请的ID*/
    public String app_id;
    /**应用开发商申请的KEY*/
    public String app_key;
    public String appSecret;
    /**启动广告位ID*/
    public String splash_pos_id;
    /**横幅广告位ID*/
    public String banner_pos_id;
    /**老的原生插屏广告位ID*/
    public String native_intersititial_pos_id;
    /**新的原生插屏广告位ID*/
    public String new_native_intersititial_pos_id;
    /**老的原生横幅广告位ID*/
    public String native_banner_pos_id;
    /**新的原生横幅广告位ID*/
    public String new_native_banner_pos_id;
    /**原生横幅屏幕宽度比例*/
    public Double native_banner_width_ratio;
    /**原生横幅高度像素*/
    public int native_banner_height_px;
    /**原生下载类Icon广告位ID*/
    public String native_floaticon_pos_id;
    /**老的传统插屏广告位ID*/
    public String intersititia_pos_id;
    /**新的传统插屏广告位ID*/
    public String intersititia_new_pos_id;
    /**MrecIntersititia广告位ID*/
    public String mrec_intersititia_pos_id;
    /**全屏广告位ID*/
    public String full_screen_video_pos_id;
    /**视频广告位ID*/
    public String video_pos_id;
    /**插入式原生广告配置*/
    public String native_insert_ad_configs;
    public String default_insert_ad_configs;
    /**原生插入广告配置*/
    public String native_insertad_config;
    /**原生像素广告位ID*/
    public String native_pixel_pos_id;
    /**原生浮窗位ID*/
    public String native_float_win_pos_id;
}
