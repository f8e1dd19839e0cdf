/*
 * Loads video categories from the web service on a background task while a non-cancelable progress
 * dialog is shown, then shows them in a grid through VideoAdapter. Each parsed entry is a map of
 * id and cat_name in contactList, whose index matches the grid position. A tap stores that id in
 * default preferences under temp_selected_id and opens VideoCategory. The menu button opens Home,
 * and onDestroy dismisses the dialog if a load is still running.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.britera.universalhealingprogram.adapter.VideoAdapter;
import com.britera.universalhealingprogram.adapter.VideoHomeAdapter;
import com.britera.universalhealingprogram.bean.GalleryListBean;
import com.britera.universalhealingprogram.extra.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Video extends Activity {

	private TextView title;
	JSONObject videoinfo;
	JSONObject videoinfo1;
	JSONArray contacts;

	ProgressDialog mProgress;
	WebService ws;
	/**
	 * Parsed categories with keys id and cat_name; this same list object is handed to
	 * VideoAdapter, so its order is the grid order.
	 */
	ArrayList<HashMap<String, String>> contactList;
	ArrayList<HashMap<String, String>> contactList2;
	ArrayList<HashMap<String, String>> contactList3;

	/**
	 * Static; holds the status string of the last parse made by any instance.
	 */
	public static String result_str;
	/**
	 * During parsing it is set to each entry's id in turn and ends on the last one; each tap
	 * overwrites it.
	 */
	public static String selected_id;

	GridView gridVideo1;

	VideoAdapter adapter;
	VideoHomeAdapter adapter2;

	ArrayList<String> imageslist = new ArrayList<String>();

	ImageButton imgMenu;

	public GalleryListBean searchresult;

	SharedPreferences sharedPref;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;

	int count = 0;
	ArrayList<String> categorylist = new ArrayList<String>();

	private TextView txtVideo1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		ws = new WebService(this);
		contactList = new ArrayList<HashMap<String, String>>();

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();

		imgMenu = (ImageButton) findViewById(R.id.imgMenu);
		txtVideo1 = (TextView) findViewById(R.id.txtVideo1);
		gridVideo1 = (GridView) findViewById(R.id.gridVideo1);

		// execute runs onPreExecute before it returns, so mProgress is set before onDestroy can
		// dismiss it.
		new videoInfoAsync().execute();
		



		gridVideo1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Log.v("Result-2", result_str);
				// The grid shows contactList itself, so position i is contactList entry i.
				selected_id = contactList.get(position).get("id").toString();
				Log.v("ID", selected_id);


				
				// The category screen reads the selected id back from the preferences
				editor.putString("temp_selected_id", selected_id);
				Log.v("temp_selected_id", selected_id);
				editor.commit();

				Intent in = new Intent(Video.this, VideoCategory.class);
				startActivity(in);

			}
		});

		imgMenu.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent menu = new Intent(Video.this, Home.class);
				startActivity(menu);
			}
		});
	}



	/**
	 * Fetches the categories off the main thread. If the fetch throws, the stack trace is printed
	 * and videoinfo stays null on the first run; onPostExecute then shows the "No records are in
	 * URL" toast and sets an adapter over the empty list.
	 */
	class videoInfoAsync extends AsyncTask<Void, Integer, JSONObject> {
		@Override
		protected JSONObject doInBackground(Void... arg0) {

			try {
				videoinfo = ws.VideoHomeService();
			} catch (Exception e) {
				e.printStackTrace();
			}

			return videoinfo;

		}

		@Override
		protected void onPreExecute() {
			mProgress = new ProgressDialog(Video.this);
			mProgress.setMessage("Loading...");
			mProgress.setCancelable(false);
			mProgress.setIndeterminate(false);
			mProgress.show();
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			mProgress.dismiss();
			try {
				if (videoinfo != null) {

					Log.v("VideoINFO", "" + videoinfo);
					// A missing DATA, id or cat_name throws JSONException, and the catch skips to
					// the adapter step with any entries already added.
					contacts = videoinfo.getJSONArray("DATA");

					// The first element's result field decides for the whole array; an empty array
					// throws here.
					result_str = contacts.getJSONObject(0).getString("result")
							.toString();

					Log.v("Contacts", "" + contacts);

					Log.v("CONTACtLIST-LEN", "" + contacts.length());

					// Compares with "success"; any other value leaves contactList empty and shows
					// a toast.
					if (result_str.equals("success")) {
						for (int i = 0; i < contacts.length(); i++) {
							JSONObject c = contacts.getJSONObject(i);

							HashMap<String, String> con = new HashMap<String, String>();

							con.put("id", c.getString("id"));
							con.put("cat_name", c.getString("cat_name"));

							contactList.add(con);
							// For example, with entries whose ids are 3, 7 and 9, selected_id ends
							// as "9".
							selected_id = contactList.get(i).get("id")
									.toString();
							Log.v("IDzzzz", selected_id);

						}
						// The dialog was already dismissed at the start of this method, so this
						// second call has no further effect.
						mProgress.dismiss();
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
			// Set on every path, including after a failed fetch or parse, so the grid always gets
			// an adapter.
			adapter = new VideoAdapter(Video.this, contactList);
			gridVideo1.setAdapter(adapter);

		}
	}

	@Override
	protected void onDestroy() {
		// A load still running when the screen goes (a rotation, say) would leave its dialog
		// on a dead window; close it here, so that the task's own dismiss finds nothing to do.
		mProgress.dismiss();
		super.onDestroy();
	}



}
