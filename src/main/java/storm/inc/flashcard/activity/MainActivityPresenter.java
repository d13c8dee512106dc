/*
 * Sends three configuration requests over the shared Volley queue, and each reports through the
 * same MainActivityListener contract. Every method calls isLoading(true), POSTs the form fields
 * from PaserParameter.getSetting, and treats a status code of 200 parsed from the response body as
 * success. On success the body is cached in Pref under its own key and passed to onSuccess; any
 * other code goes to onError with that code and an empty message, and a transport failure goes to
 * onError with "-1". isLoading(false) follows in every outcome.
 */
package storm.inc.flashcard.activity;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import storm.inc.flashcard.ApplicationController;
import storm.inc.flashcard.network.Parameter;
import storm.inc.flashcard.network.ParserUtils;
import storm.inc.flashcard.network.PaserParameter;
import storm.inc.flashcard.utils.LogUtils;
import storm.inc.flashcard.utils.Pref;

public class MainActivityPresenter {

	/**
	 * Fetches the remote settings that MainActivity parses for version prompts and sound URLs; the
	 * body is stored under PREF_SETTING before onSuccess runs, so the listener can already read
	 * the cached copy.
	 */
	public static void getSetting(final Context context,
								  final MainActivityListener listener) {
		listener.isLoading(true);
		RequestQueue queue = ApplicationController.getInstance()
				.getRequestQueue();
		StringRequest myReq = new StringRequest(Request.Method.POST,
				"https://config.example/s/power_setting_setting.txt?dl=0",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						LogUtils.d("appdev","https://config.example/s/power_setting_setting.txt?dl=0====" + response);
						// A reply that reaches this point is a transport success, so any status
						// code from the body other than 200 still goes to onError rather than
						// onSuccess.
						if (ParserUtils.CheckStatusCode(response) == 200) {
							Pref.putString("PREF_SETTING", response);
							listener.onSuccess(response);
						} else {
							listener.onError(ParserUtils.CheckStatusCode(response)+"", "");
						}
						listener.isLoading(false);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtils.e("appdev","https://config.example/s/power_setting_setting.txt?dl=0====" + error.toString());
						listener.onError("-1", error.toString());
						listener.isLoading(false);
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {

				return PaserParameter.getSetting();
			}

	};
		// Only this request turns off Volley's response cache; the other two use the default.
		myReq.setShouldCache(false);
		// Add the request to the queue
		queue.add(myReq);
	}
	/**
	 * Same flow against Parameter.URL_GET_LIST_GROUP, except that onSuccess runs before the body
	 * is cached under PREF_LIST_GROUP.
	 */
	public static void getListGroup(final Context context,
								  final MainActivityListener listener) {
		listener.isLoading(true);
		RequestQueue queue = ApplicationController.getInstance()
				.getRequestQueue();
		final String URL = Parameter.URL_GET_LIST_GROUP;
		StringRequest myReq = new StringRequest(Request.Method.POST,
				URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						LogUtils.d("appdev",URL+"====" + response);
						if (ParserUtils.CheckStatusCode(response) == 200) {
							listener.onSuccess(response);
							Pref.putString("PREF_LIST_GROUP",response);
						} else {
							listener.onError(ParserUtils.CheckStatusCode(response)+"", "");
						}
						listener.isLoading(false);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtils.e("appdev",URL+"====" + error.toString());
						listener.onError("-1", error.toString());
						listener.isLoading(false);
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {

				return PaserParameter.getSetting();
			}

		};
		// Add the request to the queue
		queue.add(myReq);
	}
	/**
	 * Same flow for the app list; the body is cached under PREF_MYAPP after onSuccess returns.
	 */
	public static void getMyApp(final Context context,
									final MainActivityListener listener) {
		listener.isLoading(true);
		RequestQueue queue = ApplicationController.getInstance()
				.getRequestQueue();
		StringRequest myReq = new StringRequest(Request.Method.POST,
				"https://config.example/s/list_app.txt?dl=0",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						LogUtils.d("appdev","https://config.example/s/list_app.txt?dl=0====" + response);
						if (ParserUtils.CheckStatusCode(response) == 200) {
							listener.onSuccess(response);
							Pref.putString("PREF_MYAPP",response);
						} else {
							listener.onError(ParserUtils.CheckStatusCode(response)+"", "");
						}
						listener.isLoading(false);
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.e("appdev","https://config.example/s/list_app.txt?dl=0====" + error.toString());
				listener.onError("-1", error.toString());
				listener.isLoading(false);
			}
		}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {

				return PaserParameter.getSetting();
			}

		};
		// Add the request to the queue
		queue.add(myReq);
	}


}
