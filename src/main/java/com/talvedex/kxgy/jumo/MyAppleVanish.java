/*
 * Hosts the Cocos2d-x game and forms the Java side of its bridge: public static methods wrap
 * device info and the purchase starters, and native methods in the loaded library receive purchase
 * results from IAPListener4MM. onCreate must run before any of these, since it stores the
 * application context, sets up analytics with the channel ID read from the bundled XML, then
 * initializes the helper and the purchase SDK in that order. Lifecycle and activity-result calls
 * go to MyAppleVanishHelper first, then to the superclass.
 */
package com.talvedex.kxgy.jumo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talvedex.kxgy.DeviceUtil.AnalysisUtil;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class MyAppleVanish extends Cocos2dxActivity {
    public static Context STATIC_REF = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context, not the activity, is kept for getContext, so it outlives this
        // activity instance.
        STATIC_REF = getApplicationContext();

        m_activity = this;

        AnalysisUtil.init(m_activity);
        // The channel comes from mmiap.xml on the classpath, or MM_No_Net when that file is
        // absent, empty or unparsable.
        AnalysisUtil.setChannelID(MyAppleVanishHelper.LoadChannelID(m_activity));
        AnalysisUtil.setChannelType("MM");
        
        // The helper gets its activity before the purchase SDK starts, so alert has a context for
        // its toast when a billing result arrives.
        MyAppleVanishHelper.init(MyAppleVanish.this);
        IAPHelper4MM.init(MyAppleVanish.this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper's activityResult returns false, so every result is passed on to the
        // superclass.
        if (!MyAppleVanishHelper.activityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onPause() {

        MyAppleVanishHelper.pause();

        super.onPause();
    }

    @Override
    public void onResume() {

        MyAppleVanishHelper.resume();

        super.onResume();

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // Arguments are red, green, blue, alpha, depth and stencil sizes: RGB 5-6-5, no alpha, a
        // 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    static {
        // Loading in the static initializer binds the native methods below before any instance or
        // static call can reach them.
        System.loadLibrary("cocos2dcpp");
    }

    public static Context getContext() {
        return STATIC_REF;
    }

    public static String getDeviceID() {
        return AnalysisUtil.getDeviceID();
    }

    public static void openUrl(String url) {
        MyAppleVanishHelper.openUrl(url);
    }

    public static String getVersion() {
        return AnalysisUtil.getVersion();
    }

    public static String getChannel() {
        return AnalysisUtil.getChannelID();
    }

    public static int getNetworkState() {
        return AnalysisUtil.getNetworkState();
    }

    private static Activity m_activity;

    public static void buy10stars() {
        IAPHelper4MM.buy10stars();
    }

    public static void buy15stars() {
        IAPHelper4MM.buy15stars();
    }

    public static void buy30stars() {
        IAPHelper4MM.buy30stars();
    }

    public static void buy50stars() {
        IAPHelper4MM.buy50stars();
    }

    public static void buy100stars1() {
        IAPHelper4MM.buy100stars1();
    }

    public static void buy100stars2() {
        IAPHelper4MM.buy100stars2();
    }

    public static void buy200stars() {
        IAPHelper4MM.buy200stars();
    }

    public static void buy200starsnew() {
        IAPHelper4MM.buy200starsnew();
    }

    /**
     * orderID gets the listener's pcode, tradeID gets the SDK trade ID on success or the failure
     * reason otherwise, and validPayCode tells whether the billing code was a success code.
     */
    public static native void get15stars(String orderID, String tradeID, boolean validPayCode);

    public static native void get30stars(String orderID, String tradeID, boolean validPayCode);

    public static native void get50stars(String orderID, String tradeID, boolean validPayCode);

    public static native void get100stars1(String orderID, String tradeID, boolean validPayCode);

    public static native void get100stars2(String orderID, String tradeID, boolean validPayCode);

    public static native void get200stars(String orderID, String tradeID, boolean validPayCode);
    
    public static native void get200starsnew(String orderID, String tradeID, boolean validPayCode);

    public static native void get10stars(String orderID, String tradeID, boolean validPayCode);

}
