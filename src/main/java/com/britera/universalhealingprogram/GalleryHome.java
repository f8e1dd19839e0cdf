/*
 * Loads the gallery list from the web service on a background task while a non-cancelable progress
 * dialog is shown, then fills a grid with each entry's main photo. Each parsed entry goes into
 * contactList and its photo into imageslist in the same loop, so a grid position indexes both
 * lists. A tap stores that entry's id in default preferences under temp_selected_id and opens
 * GalleryViewPager. The back key and the imgMenu button both lead to Home. The AsyncTasks share
 * galleryinfo, contacts, mProgress and the two lists with the activity, and onPreExecute must
 * create mProgress before onPostExecute or onDestroy dismisses it.
 */
package com.britera.universalhealingprogram;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.britera.universalhealingprogram.adapter.GalleryHomeAdapter;
import com.britera.universalhealingprogram.bean.GalleryListBean;
import com.britera.universalhealingprogram.extra.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryHome extends Activity {

	ImageButton imgMenu;
	JSONObject galleryinfo;
	JSONArray contacts;
	ProgressDialog mProgress;
	WebService ws;
	/**
	 * One map per parsed entry, with keys id, title and discription; entry i matches imageslist
	 * entry i and grid position i.
	 */
	ArrayList<HashMap<String, String>> contactList;
	/**
	 * Static, so it holds the status string of the last parse made by any instance of this class.
	 */
	public static String result_str;
	/**
	 * Static id of the last tapped grid entry; galleryDetailAsync also sends it to the
	 * sub-service.
	 */
	public static String selected_id;
	GridView gridHome;
	GalleryHomeAdapter adapter;
	/**
	 * Photo values from main_photo, one per entry, passed to GalleryHomeAdapter; optString keeps
	 * an entry without a photo from stopping the loop.
	 */
	ArrayList<String> imageslist = new ArrayList<String>();
	ImageButton imgSearch;
	public GalleryListBean searchresult;
	
	SharedPreferences sharedPref;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	
	/**
	 * Starts at 0 on every new instance, so onCreate always starts the load and then stores 1
	 * under "count".
	 */
	int count = 0;


	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery_home);
		
		ws = new WebService(this);
		contactList = new ArrayList<HashMap<String, String>>();
		imgMenu = (ImageButton) findViewById(R.id.imgBack);
		gridHome = (GridView) findViewById(R.id.gridVideo);
		
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		
		
		Log.v("Count-Before",""+count);

		if(count == 0)
		{
			// execute runs onPreExecute on this thread before it returns, so mProgress is set
			// before onDestroy can dismiss it.
			new galleryInfoAsync().execute();
			count = 1;

			Log.v("Count-After",""+count);

		}
		

		editor.putInt("count", count);
		// commit writes the value to storage before returning.
		editor.commit();

		gridHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Log.v("Result-2", result_str);
				// The grid gets its adapter only in onPostExecute, so taps arrive only after
				// contactList is filled in the same order as the photos.
				selected_id = contactList.get(position).get("id").toString();
				Log.v("ID", selected_id);
				
				
				// The pager reads the selected id back from the preferences
				editor.putString("temp_selected_id", selected_id);
				Log.v("temp_selected_id", selected_id);
				editor.commit();
				
				// No extra is put on the intent; the id reaches the pager only through the
				// preferences committed above.
				Intent i = new Intent(getApplicationContext(),
						GalleryViewPager.class);
				startActivity(i);
				
			}
		});


		imgMenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent menu = new Intent(GalleryHome.this, Home.class);
				startActivity(menu);
			}
		});
	}


	/**
	 * Fetches the gallery list off the main thread and parses it on the main thread. If the fetch
	 * throws, the stack trace is printed and galleryinfo keeps its previous value, which is null
	 * on the first run; onPostExecute reports that with a toast.
	 */
	class galleryInfoAsync extends AsyncTask<Void, Integer, JSONObject> {

		@Override
		protected JSONObject doInBackground(Void... arg0) {
			try {
				galleryinfo = ws.GalleryHomeService();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return galleryinfo;

		}

		@Override
		protected void onPreExecute() {
			mProgress = new ProgressDialog(GalleryHome.this);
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
					Log.v("GalleryINFO", ""+galleryinfo);
					// A missing DATA key or an entry without id, title or discription throws
					// JSONException, which stops the loop; entries parsed before that point stay
					// in both lists.
					contacts = galleryinfo.getJSONArray("DATA");

					// The status is read from the first element only, and every element, including
					// that first one, is then parsed as an entry; an empty DATA array throws here.
					result_str = contacts.getJSONObject(0).getString("result")
							.toString();

					// Only the exact string "sucess" counts as success; any other value shows a
					// toast and leaves the lists unchanged.
					if (result_str.equals("sucess")) {
						for (int i = 0; i < contacts.length(); i++) {
							JSONObject c = contacts.getJSONObject(i);


							HashMap<String, String> con = new HashMap<String, String>();

							con.put("id", c.getString("id"));
							con.put("title", c.getString("title"));
							con.put("discription", c.getString("discription"));
							
							imageslist.add(c.optString("main_photo"));
							
							Log.v("GalleryINFO-ImageList", ""+imageslist.size());
							
							contactList.add(con);
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"No Records are there",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"No records are in URL",
							Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Runs on every path, even after a toast or a caught exception, so the grid always
			// gets an adapter; imageslist is not cleared, so entries from earlier loads remain.
			adapter = new GalleryHomeAdapter(GalleryHome.this, imageslist);
			gridHome.setAdapter(adapter);

		}
	}

	/**
	 * Fetches the photos for selected_id with the sub-service and appends each photo to imageslist
	 * and a map holding only its id to contactList.
	 */
	class galleryDetailAsync extends AsyncTask<Void, Integer, JSONObject> {

		@Override
		protected JSONObject doInBackground(Void... arg0) {
			try {
				galleryinfo = ws.GalleryHomeSUBService(selected_id);
			} catch (Exception e) {

				e.printStackTrace();

			}
			return galleryinfo;

		}

		@Override
		protected void onPreExecute() {
			mProgress = new ProgressDialog(GalleryHome.this);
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
					Log.v("GalleryINFO", ""+galleryinfo);
					contacts = galleryinfo.getJSONArray("DATA");


					result_str = contacts.getJSONObject(0).getString("result")
							.toString();
					Log.v("Result-Detali", result_str);
					if (result_str.equals("sucess")) {
						for (int i = 0; i < contacts.length(); i++) {
							JSONObject c = contacts.getJSONObject(i);
							
							HashMap<String, String> con = new HashMap<String, String>();

							con.put("id", c.getString("id"));

							// Detail entries use the photo key, not main_photo, and are appended
							// after whatever the list already holds.
							imageslist.add(c.optString("photo"));
							
							
							Log.v("GalleryDETAIL-ImageListSize", ""+imageslist.size());
							
							Log.v("Galary List IDs", 
									contactList.get(i).get("id").toString());
							
							contactList.add(con);
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"No Records are there",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"No records are in URL",
							Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			adapter = new GalleryHomeAdapter(GalleryHome.this, imageslist);
			gridHome.setAdapter(adapter);

		}
	}

	/**
	 * On back, Home is started with CLEAR_TOP, so a Home already in the task is brought forward
	 * and the activities above it are closed; super then handles the key as usual.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent back = new Intent(this, Home.class);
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
