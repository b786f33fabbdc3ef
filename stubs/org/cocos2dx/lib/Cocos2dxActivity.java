/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity (the engine is not in this project).
 * Only the part that MyAppleVanish relies on: onCreate sets the view from onCreateView() as the
 * content view.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine nests this view in a FrameLayout; here it is the content view.
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
