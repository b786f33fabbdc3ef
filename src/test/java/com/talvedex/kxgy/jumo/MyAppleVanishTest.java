package com.talvedex.kxgy.jumo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.talvedex.kxgy.DeviceUtil.AnalysisUtil;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAppleVanishTest {

    @Test
    public void startSetsUpTheGame() {
        MyAppleVanish activity = Robolectric.buildActivity(MyAppleVanish.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertEquals("0000000000", MyAppleVanish.getChannel());
        assertEquals("MM", AnalysisUtil.getChannelType());
        assertEquals("1.0", MyAppleVanish.getVersion());
        assertSame(activity.getApplicationContext(), MyAppleVanish.getContext());
    }

    @Test
    public void openUrlStartsAView() {
        MyAppleVanish activity = Robolectric.buildActivity(MyAppleVanish.class).setup().get();

        MyAppleVanish.openUrl("http://localhost/more");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://localhost/more", started.getDataString());
    }
}
