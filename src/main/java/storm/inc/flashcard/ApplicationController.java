/*
 * Holds the running Application in a static field that onCreate sets, after which it prepares the
 * card database helper, and hands out one Volley request queue. getInstance returns null until
 * onCreate has run, so Constants and Pref, which call it, depend on that order.
 */
package storm.inc.flashcard;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import storm.inc.flashcard.activity.database.DatabaseHandler;
import storm.inc.flashcard.network.Parameter;

/**
 * The application: opens the card database helper at start and holds the one Volley queue.
 */
public class ApplicationController extends Application {
    private static ApplicationController instance;
    private RequestQueue requestQueue;

    public static ApplicationController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DatabaseHandler.init(this);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Built on the first call only; each request's URL goes through Parameter.rewriteUrl
            // before HurlStack opens it.
            requestQueue = Volley.newRequestQueue(this, new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return Parameter.rewriteUrl(originalUrl);
                }
            }));
        }
        return requestQueue;
    }
}
