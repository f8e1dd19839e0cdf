/*
 * Shows the photos of one gallery entry as pages of a ViewPager. onCreate reads the id stored
 * under temp_selected_id and starts galleryDetailAsync, which fetches that entry with the
 * sub-service, collects each element's photo into imageslist and passes the list to
 * GalleryViewPagerAdapter. A non-cancelable progress dialog stays up from onPreExecute until
 * onPostExecute, and onDestroy also dismisses it. The back key returns to GalleryHome.
 */
package com.britera.universalhealingprogram;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.britera.universalhealingprogram.adapter.GalleryViewPagerAdapter;
import com.britera.universalhealingprogram.bean.GalleryListBean;
import com.britera.universalhealingprogram.extra.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryViewPager extends Activity {

	JSONObject galleryinfo;
	JSONArray contacts;
	ProgressDialog mProgress;
	WebService ws;
	ViewPager viewPager;

	ArrayList<HashMap<String, String>> contactList;
	public static String result_str;
	public static String selected_id;
	/**
	 * Read once in onCreate, so a later write to the preference does not reach a pager that is
	 * already open.
	 */
	String temp_selected_id;

	/**
	 * One photo value per DATA element, in array order, which becomes the page order.
	 */
	ArrayList<String> imageslist = new ArrayList<String>();

	GalleryViewPagerAdapter adapter;
	public GalleryListBean searchresult;

	SharedPreferences sharedPref;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;

	int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery_viewpagger);

		ws = new WebService(this);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();

		contactList = new ArrayList<HashMap<String, String>>();

		viewPager = (ViewPager) findViewById(R.id.pager);

		// Id chosen on the gallery grid
		temp_selected_id = preferences.getString("temp_selected_id", "");

		Log.v("temp_selected_id**", temp_selected_id);

		// Only the detail load runs when the screen is created. galleryInfoAsync is not started in
		// this class.
		new galleryDetailAsync().execute();

	}

	/**
	 * Loads the full gallery list, one main_photo per entry, with the same parsing as the home
	 * grid, but passes the result to the pager adapter.
	 */
	class galleryInfoAsync extends AsyncTask<Void, Integer, JSONObject> {

		@Override
		protected JSONObject doInBackground(Void... arg0) {
			try {
				Log.v("Hi-Background", "Background - GalleryINFo");

				galleryinfo = ws.GalleryHomeService();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return galleryinfo;

		}

		@Override
		protected void onPreExecute() {
			mProgress = new ProgressDialog(GalleryViewPager.this);
			mProgress.setMessage("Loading...");
			mProgress.setCancelable(false);
			mProgress.setIndeterminate(false);
			mProgress.show();
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			mProgress.dismiss();
			try {
				if (galleryinfo != null) {
					Log.v("GalleryINFO", "" + galleryinfo);
					// A missing DATA key or an element without id, title or discription throws
					// JSONException and stops the loop; photos added before that point stay.
					contacts = galleryinfo.getJSONArray("DATA");

					// The status comes from the first element alone; an empty array throws here.
					result_str = contacts.getJSONObject(0).getString("result")
							.toString();

					// Only the exact string "sucess" is taken as success.
					if (result_str.equals("sucess")) {
						for (int i = 0; i < contacts.length(); i++) {
							JSONObject c = contacts.getJSONObject(i);

							HashMap<String, String> con = new HashMap<String, String>();

							con.put("id", c.getString("id"));
							con.put("title", c.getString("title"));
							con.put("discription", c.getString("discription"));

							imageslist.add(c.optString("main_photo"));

							Log.v("GalleryINFO-ImageList", ""
									+ imageslist.size());

							contactList.add(con);
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"No Records are there", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"No records are in URL", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Reached after success, after a toast or after a caught exception, so the pager
			// always gets an adapter, possibly over an empty list.
			adapter = new GalleryViewPagerAdapter(GalleryViewPager.this,
					imageslist);
			viewPager.setAdapter(adapter);

		}
	}

	/**
	 * Fetches photos for temp_selected_id. Exceptions are printed, and any failure shows up as a
	 * null galleryinfo.
	 */
	class galleryDetailAsync extends AsyncTask<Void, Integer, JSONObject> {

		@Override
		protected JSONObject doInBackground(Void... arg0) {
			try {
				// temp_selected_id is set in onCreate before execute is called, so it is already
				// read when this runs.
				galleryinfo = ws.GalleryHomeSUBService(temp_selected_id);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return galleryinfo;

		}

		@Override
		protected void onPreExecute() {
			mProgress = new ProgressDialog(GalleryViewPager.this);
			mProgress.setMessage("Loading...");
			mProgress.setCancelable(false);
			mProgress.setIndeterminate(false);
			mProgress.show();
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			mProgress.dismiss();
			try {
				if (galleryinfo != null) {
					Log.v("GalleryINFO", "" + galleryinfo);
					contacts = galleryinfo.getJSONArray("DATA");

					// The first element's result decides for the whole array; an empty DATA array
					// throws here and the pager gets an adapter over the still empty list.
					result_str = contacts.getJSONObject(0).getString("result")
							.toString();
					Log.v("Result-Detali", result_str);
					if (result_str.equals("sucess")) {
						for (int i = 0; i < contacts.length(); i++) {
							JSONObject c = contacts.getJSONObject(i);

							HashMap<String, String> con = new HashMap<String, String>();

							con.put("id", c.getString("id"));

							// optString keeps an element without a photo from stopping the loop;
							// only a missing id, read with getString, does.
							imageslist.add(c.optString("photo"));

							Log.v("GalleryDETAIL-ImageListSize", ""
									+ imageslist.size());

						}
					} else {
						Toast.makeText(getApplicationContext(),
								"No Records are there", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"No records are in URL", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			adapter = new GalleryViewPagerAdapter(GalleryViewPager.this,
					imageslist);
			viewPager.setAdapter(adapter);

		}
	}

	/**
	 * On back, GalleryHome is started with CLEAR_TOP and NEW_TASK; super then handles the key as
	 * usual.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent back = new Intent(this, GalleryHome.class);
			back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(back);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// A load still running when the screen goes (a rotation, say) would leave its dialog
		// on a dead window; close it here, so that the task's own dismiss finds nothing to do.
		mProgress.dismiss();
		super.onDestroy();
	}

}
