package com.obvimex.chimp.ui.components.screens;

import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.obvimex.android.R;
import com.obvimex.chimp.data.api.VesselEnvironment;
import com.obvimex.chimp.data.stores.CookieStore;
import com.obvimex.chimp.data.stores.Cookies;
import com.obvimex.chimp.ui.components.Component;
import com.obvimex.chimp.ui.model.links.EmbeddedWebLink;
import com.obvimex.chimp.ui.props.Prop;
import com.obvimex.chimp.ui.views.VesselToolbar;
import com.obvimex.chimp.util.RhinosHelper;

import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.functions.Action2;

/**
 * A web page of the site shown in the app, such as the account page: the link's path on the site,
 * loaded in a WebView that carries the signed-in user's cookies. URLs of the page's JavaScript
 * bridge go to a RhinosHelper instead of being loaded.
 */
public class EmbeddedWebScreen extends Component<LinearLayout> {
    /**
     * Both subscriptions in onBind read this prop: one sets the toolbar, the other loads the page.
     */
    public final Prop<EmbeddedWebLink> link = new Prop<>();
    /**
     * The prop the view binds; it is the link.
     */
    public final Prop<EmbeddedWebLink> viewBinding = link;

    @Inject CookieStore cookieStore;
    @Inject VesselEnvironment environment;

    VesselToolbar toolbar;
    WebView webView;
    RhinosHelper rhinosHelper;

    @Override
    protected void onInit() {
        super.onInit();
        view.setOrientation(LinearLayout.VERTICAL);
        View.inflate(getContext(), R.layout.embedded_web_screen, view);
        toolbar = (VesselToolbar) view.findViewById(R.id.toolbar);
        webView = (WebView) view.findViewById(R.id.web);

        rhinosHelper = new RhinosHelper(webView);
        WebSettings settings = webView.getSettings();
        // Both settings are made in onInit, before the first loadUrl in onBind, so the first page
        // already runs with JavaScript and DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Any URL containing this marker goes to the helper and is consumed. Returning
                // false lets the WebView load every other URL itself, including ones off the site.
                if (url.contains("swift.flappy.rhinoceros")) {
                    rhinosHelper.handleUrl(url);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onBind() {
        super.onBind();
        subscribeOnce("title", link.observe(), new Action1<EmbeddedWebLink>() {
            @Override
            public void call(EmbeddedWebLink webLink) {
                toolbar.setTitle(webLink.getTitle());
                toolbar.content.showLogo.setValue(webLink.showToolbarLogo);
            }
        });
        // The page loads once the cookies are set, so it opens signed in.
        subscribeOnce("page", link.observe(), cookieStore.observeCookies(), new Action2<EmbeddedWebLink, Cookies>() {
            @Override
            public void call(EmbeddedWebLink webLink, Cookies cookies) {
                // webUrl and the path are joined with no separator, so one of them must supply the
                // slash between them.
                String url = environment.webUrl + webLink.path;
                setCookies(url, cookies);
                webView.loadUrl(url);
            }
        });
    }

    /**
     * Each cookie with a value is set on the cookie domain; one without a value is set empty, so a
     * signed-out page carries no user.
     */
    void setCookies(String url, Cookies cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Turned on here so the cookies set below are kept. CookieManager is a single instance
        // shared by every WebView in the app.
        cookieManager.setAcceptCookie(true);
        for (Map.Entry<String, String> param : cookies.params.entrySet()) {
            String value = param.getValue() != null ? param.getValue() : "";
            // Each entry becomes, e.g., "sid=abc; domain=d; path=/". path=/ makes the cookie apply
            // to every page of the domain, not just this path.
            cookieManager.setCookie(url, param.getKey() + "=" + value + "; domain=" + cookies.domain + "; path=/");
        }
    }
}
