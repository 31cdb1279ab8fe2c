package com.sydarix.vivo;

/**
 * Description: 广告类型
 *
 */
public interface VAdType {
    //网页；
    int AD_WEBSITE = 1;

    //应用下载
    int AD_APP_DOWNLOADER = 2;

    //RPK
    int AD_RPK = 8;

    //应用预约
    int AD_APP_APPOINTMENT = 9;

}
