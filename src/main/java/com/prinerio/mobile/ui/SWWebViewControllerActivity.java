/*
 * Builds the header and the web view in code once, then on every resume reads the static title and
 * URL. Values set before switching to this tab therefore show when it comes to the front. The
 * header's button and the hardware back key each go to a tab by index, each from its own static
 * field, and both default to 0, which is HOME.
 */
package com.prinerio.mobile.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinerio.mobile.SWParkWorld;

/**
 * The INFO_WEATHER tab: a header with "<<<" and a title over a web view. The wheel hands it the
 * URL, the title and the tabs to go back to through the static fields.
 */
public class SWWebViewControllerActivity extends BaseActivity {

    public static String titleText = " ";
    public static SWParkWorld parkWorld;
    public static int previousActivityIndex;

    private static String urlStr;
    /**
     * Tab index used by the header button; previousActivityIndex serves the back key instead.
     */
    private static int backButtonActivity;

    private TextView title;
    private WebView webView;

    public static void setUrlStr(String url) {
        urlStr = url;
    }

    public static void setBackButtonActivity(int tabIndex) {
        backButtonActivity = tabIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout headerLayout = new FrameLayout(this);
        headerLayout.setBackgroundColor(Color.parseColor("#6F919F"));

        Button backButton = new Button(this);
        backButton.setText("<<<");
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // th is the start activity's tab host, so that activity must have run before this
                // is pressed.
                SWMainTabsActivity.th.setCurrentTab(backButtonActivity);
            }
        });
        FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnParams.gravity = Gravity.CENTER_VERTICAL;
        headerLayout.addView(backButton, btnParams);

        title = new TextView(this);
        title.setTextColor(Color.WHITE);
        // Both header children sit in one FrameLayout: the button vertically centred at the left,
        // and the title in the centre.
        headerLayout.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        webView = new WebView(this);
        // With a WebViewClient set, links open inside this view instead of in another app.
        webView.setWebViewClient(new WebViewClient());

        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.addView(headerLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mainLayout.addView(webView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setContentView(mainLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText(titleText);
        // The page is loaded again on each resume rather than kept from the last visit.
        webView.loadUrl(urlStr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SWMainTabsActivity.th.setCurrentTab(previousActivityIndex);
            // Returning true consumes the key, so the activity is not finished.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
