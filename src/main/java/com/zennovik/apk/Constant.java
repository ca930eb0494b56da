package com.zennovik.apk;

/**
 * Each ad type has a test slot ID and a production slot ID. SplashActivity loads the splash ad
 * with HW_SplanshID.
 */
public final class Constant {

    // 广告位 ID（测试）
    public static final String HW_NativeTestID = "testy63txaom86";

    // 广告位 ID（测试）
    public static final String HW_SplanshTestID = "testq6zq98hecj";

    // 广告位 ID（测试）
    public static final String HW_BannerTestID = "testw6vs28auh3";

    // 广告位 ID（测试）
    public static final String HW_VideoTestID = "testx9dtjwj8hp";

    // 广告位 ID（测试）
    public static final String HW_ChaPingTestID = "testb4znbuh3n2";


    // 广告位 ID（生产）
    public static final String HW_NativeID = "s2gy7m3x4x";

    // 广告位 ID（生产）
    public static final String HW_SplanshID = "o6zzrqse4k";

    // 广告位 ID（生产）
    public static final String HW_BannerID = "";

    // 广告位 ID（生产）
    public static final String HW_VideoID = "y2bh3ckj4h";

    // 广告位 ID（生产）
    public static final String HW_ChaPingID = "";

    // 广告位 ID（生产）
    public static final String HW_MediaID = "";


}
