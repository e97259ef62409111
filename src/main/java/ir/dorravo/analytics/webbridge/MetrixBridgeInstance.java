/*
 * Exposes analytics calls to JavaScript running in a WebView. setWebView registers the instance
 * under the name "MetrixAnalyticsBridge", and each @JavascriptInterface method passes its
 * arguments on to MetrixAnalytics or MetrixAnalytics.User. Every forwarding method first checks
 * that a WebView is attached and does nothing if none is. Currency, gender and channel strings
 * become enum constants through valueOf, and attribute strings are turned into maps by
 * JsonHelper.parseAttributes. unregister removes the interface and detaches the WebView, after
 * which calls from the page are ignored.
 */
package ir.dorravo.analytics.webbridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import ir.dorravo.analytics.BridgeCompanion;
import ir.dorravo.analytics.JsonHelper;
import ir.dorravo.analytics.MetrixAnalytics;
import ir.dorravo.analytics.messaging.MessageChannel;
import ir.dorravo.analytics.messaging.RevenueCurrency;
import ir.dorravo.analytics.messaging.UserGender;

import java.io.IOException;
import java.util.Map;

import unnamed.UserIdListenerWrapper;

public final class MetrixBridgeInstance {
    private static final String JAVASCRIPT_INTERFACE_NAME = "MetrixAnalyticsBridge";
    public static final BridgeCompanion Companion = new BridgeCompanion();
    private boolean isInitialized;
    private WebView webView;

    public MetrixBridgeInstance(WebView webView) {
        setWebView(webView);
    }

    /**
     * Leaves webView null, so every bridged call is ignored until setWebView runs.
     */
    public MetrixBridgeInstance() {}

    /**
     * Attachment is judged only by the WebView reference, not by the isInitialized field.
     */
    private final boolean isInitialized() {
        return this.webView != null;
    }

    /**
     * Public entry point that lets the user-id listener wrapper reach the private helper below.
     */
    public static void invokeUserIdListener(MetrixBridgeInstance bridge, String functionName, String userId) {
        notifyUserIdListener(bridge, functionName, userId);
    }

    private static final void notifyUserIdListener(MetrixBridgeInstance bridge, String functionName, String userId) {
        // The WebView is read at call time, so after unregister the reference passed on is null.
        JsonHelper.sendUserId(functionName, userId, bridge.webView);
    }

    @JavascriptInterface
    public final void deleteUserCustomId() {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.deleteUserCustomId();
    }

    @JavascriptInterface
    public final void newEvent(String eventId) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.newEvent(eventId);
    }

    @JavascriptInterface
    public final void newEventByName(String eventName) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.newEventByName(eventName);
    }

    @JavascriptInterface
    public final void newEventByName(String eventName, String attributes) throws IOException {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.newEventByName(eventName, JsonHelper.parseAttributes(attributes));
    }

    @JavascriptInterface
    public final void newEvent(String eventId, String attributes) throws IOException {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.newEvent(eventId, JsonHelper.parseAttributes(attributes));
    }

    @JavascriptInterface
    public final void newRevenueByNameCurrency(String revenueName, double revenue, String currency) {
        if (!isInitialized()) {
            return;
        }
        // valueOf needs an exact constant name: "USD" works, while "usd" throws
        // IllegalArgumentException and null throws NullPointerException.
        MetrixAnalytics.newRevenueByName(revenueName, revenue, RevenueCurrency.valueOf(currency));
    }

    @JavascriptInterface
    public final void newRevenueByNameSimple(String revenueName, double revenue) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.newRevenueByName(revenueName, revenue);
    }

    @JavascriptInterface
    public final void newRevenueCurrency(String revenueId, double revenue, String currency) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.newRevenue(revenueId, revenue, RevenueCurrency.valueOf(currency));
    }

    @JavascriptInterface
    public final void newRevenueSimple(String revenueId, double revenue) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.newRevenue(revenueId, revenue);
    }

    @JavascriptInterface
    public final void setUserAttributes(String attributes) throws IOException {
        if (isInitialized()) {
            Map<String, Object> parseAttributes = JsonHelper.parseAttributes(attributes);
            // A null map sets nothing; otherwise each entry is stored as its own custom attribute,
            // one call per key.
            if (parseAttributes != null) {
                for (Map.Entry<String, Object> entry : parseAttributes.entrySet()) {
                    MetrixAnalytics.User.setCustomAttribute(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    @JavascriptInterface
    public final void setUserBirthday(double birthday) {
        if (!isInitialized()) {
            return;
        }
        // JavaScript numbers arrive as double, and the cast drops any fraction, so 12.9 becomes
        // 12.
        MetrixAnalytics.User.setBirthday((long) birthday);
    }

    @JavascriptInterface
    public final void setUserCity(String city) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.setCity(city);
    }

    @JavascriptInterface
    public final void setUserCountry(String country) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.setCountry(country);
    }

    @JavascriptInterface
    public final void setUserCustomId(String customId) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.setUserCustomId(customId);
    }

    @JavascriptInterface
    public final void setUserEmail(String email) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.setEmail(email);
    }

    @JavascriptInterface
    public final void setUserFcmToken(String fcmToken) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.setFcmToken(fcmToken);
    }

    @JavascriptInterface
    public final void setUserFirstName(String firstName) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.setFirstName(firstName);
    }

    @JavascriptInterface
    public final void setUserGender(String gender) {
        if (!isInitialized()) {
            return;
        }
        // valueOf matches Java constant names such as "MALE", not the @Json names such as "Male";
        // any other string throws IllegalArgumentException.
        MetrixAnalytics.User.setGender(UserGender.valueOf(gender));
    }

    @JavascriptInterface
    public final void setUserHashedEmail(String hashedEmail) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.setHashedEmail(hashedEmail);
    }

    @JavascriptInterface
    public final void setUserHashedPhoneNumber(String hashedPhoneNumber) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.setHashedPhoneNumber(hashedPhoneNumber);
    }

    @JavascriptInterface
    public final void setUserIdListener(String userIdListenerFnName) {
        if (!isInitialized()) {
            return;
        }
        // The wrapper keeps this bridge and the JavaScript function name so it can call back
        // through invokeUserIdListener.
        MetrixAnalytics.setUserIdListener(new UserIdListenerWrapper(11, this, userIdListenerFnName));
    }

    @JavascriptInterface
    public final void setUserLastName(String lastName) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.setLastName(lastName);
    }

    @JavascriptInterface
    public final void setUserLocality(String locality) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.setLocality(locality);
    }

    @JavascriptInterface
    public final void setUserPhoneNumber(String phoneNumber) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.setPhoneNumber(phoneNumber);
    }

    @JavascriptInterface
    public final void setUserRegion(String region) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.setRegion(region);
    }

    /**
     * webView must be non-null, since the interface is added to it directly; on Android the page
     * sees the object only after its next load.
     */
    public final void setWebView(WebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(this, JAVASCRIPT_INTERFACE_NAME);
    }

    @JavascriptInterface
    public final void teardown() {
        // Clears only the flag; the WebView stays attached, so the isInitialized() check still
        // passes.
        this.isInitialized = false;
    }

    /**
     * A second call returns early because the WebView is already null.
     */
    public final void unregister() {
        if (!isInitialized()) {
            return;
        }
        WebView webView = this.webView;
        // The interface is removed before the reference is cleared, because the removal needs that
        // WebView.
        webView.removeJavascriptInterface(JAVASCRIPT_INTERFACE_NAME);
        this.webView = null;
        this.isInitialized = false;
    }

    @JavascriptInterface
    public final void userChannelDisabled(String channel) {
        if (!isInitialized()) {
            return;
        }
        // Like setUserGender, this expects the constant name, such as "PUSH", rather than the
        // @Json name "Push".
        MetrixAnalytics.User.channelDisabled(MessageChannel.valueOf(channel));
    }

    @JavascriptInterface
    public final void userChannelEnabled(String channel) {
        if (!isInitialized()) {
            return;
        }
        MetrixAnalytics.User.channelEnabled(MessageChannel.valueOf(channel));
    }
}
