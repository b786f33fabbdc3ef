/*
 * Checks MyAppleVanish at start-up, its openUrl call and the reading of the channel file. Each
 * test builds the activity through create, start and resume with Robolectric, then checks static
 * getters or the intent recorded by the activity's shadow. The last test loads a context class
 * through a loader whose streams report zero bytes available, so the file reader must not size its
 * read from available().
 */
package com.talvedex.kxgy.jumo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.ViewGroup;

import com.talvedex.kxgy.DeviceUtil.AnalysisUtil;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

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
        // The GL view comes from the stub Cocos2dxActivity's onCreateView.
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // The channel matches the one in mmiap.xml, which the last test reads.
        assertEquals("0000000000", MyAppleVanish.getChannel());
        assertEquals("MM", AnalysisUtil.getChannelType());
        assertEquals("1.0", MyAppleVanish.getVersion());
        // getContext is expected to return the application context, not the activity itself.
        assertSame(activity.getApplicationContext(), MyAppleVanish.getContext());
    }

    @Test
    public void openUrlStartsAView() {
        MyAppleVanish activity = Robolectric.buildActivity(MyAppleVanish.class).setup().get();

        // openUrl is static, yet the intent appears on this activity's shadow, so it is started
        // through the activity.
        MyAppleVanish.openUrl("http://localhost/more");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://localhost/more", started.getDataString());
    }

    /** A context whose class comes from a loader whose streams, like packed ones, report no bytes available. */
    public static class PackedContext extends ContextWrapper {
        public PackedContext() {
            // There is no base context; only the loader that defines this class matters here.
            super(null);
        }
    }

    @Test
    public void channelFileIsReadWhenItsStreamReportsNoBytesAvailable() throws Exception {
        ClassLoader packed = new ClassLoader(getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only PackedContext is defined by this loader, which makes its class loader this
                // one. Every other name goes to the parent.
                if (!name.equals(PackedContext.class.getName()))
                    return super.loadClass(name, resolve);
                // The class bytes come straight from the parent's stream, so the zero-available
                // wrapper below does not affect them.
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] code = in.readAllBytes();
                    return defineClass(name, code, 0, code.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }

            @Override
            public InputStream getResourceAsStream(String name) {
                return new FilterInputStream(getParent().getResourceAsStream(name)) {
                    @Override
                    public int available() {
                        // Reads still return every byte; only available() reports none.
                        return 0;
                    }
                };
            }
        };
        // Reflection is needed because this PackedContext is a different class from the one the
        // test source names. The cast still works because Context comes from the parent loader.
        Context context = (Context) packed.loadClass(PackedContext.class.getName()).getConstructor().newInstance();

        // getResFileContent is expected to return the whole file even though its stream reports 0
        // bytes available.
        assertTrue(MyAppleVanishHelper.getResFileContent("mmiap.xml", context)
                .endsWith("<channel>0000000000</channel>"));
    }
}
