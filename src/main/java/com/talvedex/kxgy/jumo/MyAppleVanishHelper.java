/*
 * Collects small UI and resource services for the activity: posting toasts, opening URLs and
 * reading the channel ID. init must run before alert or openUrl, since both use the stored
 * activity. The channel ID comes from mmiap.xml, read whole through the class loader and parsed
 * with XmlPullParser for the text of a channel element, then cached in a static field; when the
 * file is absent, empty or unparsable, the fixed MM_No_Net is returned instead. The lifecycle
 * hooks do nothing, and activityResult reports every result as unhandled.
 */
package com.talvedex.kxgy.jumo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MyAppleVanishHelper {

    final static String TAG = "MyStarVanishHelper";

    final static String CHANNEL_FILE = "mmiap.xml";

    private static Activity m_activity;

    public static void init(Activity activity) {
        m_activity = activity;
    }

    public static void pause() {

    }

    public static void resume() {

    }

    public static boolean activityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Bound to the Looper of the thread that first loads this class, which in the shown flow is
     * MyAppleVanish.onCreate.
     */
    static Handler mHandler = new Handler();

    static void alert(final String message) {

        // Posting lets onBillingFinish call alert from whatever thread the SDK uses, while the
        // Toast is still made on the Handler's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(m_activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void openUrl(String url) {
        // Any failure, such as no app to handle the URL or a null activity, is swallowed with no
        // feedback.
        try {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    
            m_activity.startActivity(it);
        } catch (Exception ex) {

        }
    }

    /**
     * 通过类加载器获取资源文件内容 filename:文件名,包括后缀 context:上下文
     */
    public static String getResFileContent(String filename, final Context context) {
        StringBuilder builder = null;
        // Resolved through the class loader of the context's class, so filename is a path relative
        // to the classpath root.
        InputStream inputStream = context.getClass().getClassLoader()
                .getResourceAsStream(filename);
        if (inputStream != null) {
            builder = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            try {
                String content;
                while ((content = bufferedReader.readLine()) != null) {
                    // readLine drops line breaks, so text that spans lines is run together.
                    builder.append(content);
                }
                bufferedReader.close();
            } catch (IOException e) {
                // A read error returns null, which LoadChannelID treats like a missing file.
                return null;
            }
            return builder.toString();
        }
        return null;
    }

    static String ChannelID = "";

    public static String LoadChannelID(final Context context) {
        // A value cached by an earlier successful parse is returned without reading the file
        // again.
        if (ChannelID != "")
            return ChannelID;
        String channleStr = getResFileContent(CHANNEL_FILE, context);
        if (channleStr == null || channleStr.length() == 0)
            return "MM_No_Net";
        String nodeString = "";
        // xml解析
        try {
            // 创建xml解析工厂
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            // 通过XmlPullParserFactory获取XmlPullParser实例对象
            XmlPullParser parser = factory.newPullParser();
            // 设置要解析xml的文件输入流
            byte[] data = channleStr.getBytes();
            ByteArrayInputStream bais = new ByteArrayInputStream(data);

            parser.setInput(bais, "utf-8");
            // 获取解析事件的类型 如开始标签，结束标签
            int eventType = parser.getEventType();
            // 循环获取事件直到文档结束
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // 根据不同的时间类型做不同的处理
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // 获取解析器当前指向的元素的名称
                        nodeString = parser.getName();
                        if ("channel".equals(nodeString)) {
                            // nextText reads the element's text and moves to its end tag; with
                            // several channel elements the last one wins.
                            ChannelID = parser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                // 继续获取下个事件类型
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // Each parse or read failure resets the cache, so a later call reads the file again.
            ChannelID = "";
            return "MM_No_Net";
        } catch (Exception e) {
            ChannelID = "";
            return "MM_No_Net";
        }

        // Example: a file whose channel element holds X yields X; a file with no channel element
        // yields the empty string.
        return ChannelID;
    }

}
