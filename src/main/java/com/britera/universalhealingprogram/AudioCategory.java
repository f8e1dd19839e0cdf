/*
 * Shows the audio categories fetched from the web service in a list and hands the picked one to
 * AudioHome. onCreate starts a background load whose result fills contactList with one map of id
 * and cat_name per category, and that list then backs the list adapter. A tap stores the row's id
 * under "selected_id" in the default shared preferences before AudioHome opens, because AudioHome
 * reads it back from there rather than from the intent. The menu button and the Back key both lead
 * to Home.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.britera.universalhealingprogram.adapter.VideoCategoryAdapter;
import com.britera.universalhealingprogram.bean.GalleryListBean;
import com.britera.universalhealingprogram.extra.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioCategory extends Activity {

	TextView txtVideoTitle;
	ImageButton imgMenu;
	ListView listVideo;
	ProgressDialog mProgress;
	JSONObject videoinfo,videoinfo1;
	WebService ws;
	ArrayList<HashMap<String, String>> contactList,contactList2,contactList3;
	VideoCategoryAdapter adapter;
	public static String selected_id,result_str;
	String temp_selected_id;
	public GalleryListBean searchresult;
	JSONArray contacts;
	ArrayList<String> imageslist = new ArrayList<String>();
	int count = 0;
	ArrayList<String> categorylist = new ArrayList<String>();
	int i = 0;
	SharedPreferences preferences,sharedPref;
	   SharedPreferences.Editor editor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_category);
		imgMenu = (ImageButton)findViewById(R.id.imgBack);
		txtVideoTitle = (TextView)findViewById(R.id.txtVideoTitle);
		listVideo = (ListView)findViewById(R.id.listVideo);
		txtVideoTitle.setText("AUDIO");
		ws = new WebService(this);
		contactList = new ArrayList<HashMap<String, String>>();
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
	
		// The request runs off the main thread; the list shows nothing until onPostExecute sets an
		// adapter.
		new videoInfoAsync().execute();
		
		listVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// position indexes contactList directly, which holds because onPostExecute builds
				// the adapter over this same list.
				selected_id=contactList.get(position).get("id").toString();
				Log.v("Selected Id",selected_id);
				editor.putString("selected_id", selected_id);
				// commit writes synchronously, so the id is already stored when AudioHome's
				// onCreate reads it.
				editor.commit();
					Intent in = new Intent(AudioCategory.this,AudioHome.class);
					startActivity(in);
					
					
		}
		});
		imgMenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				Intent menu = new Intent(AudioCategory.this,Home.class);
				startActivity(menu);
			}
		});

		
			
		}
	
	  /* On KeyDown */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				Intent back = new Intent(AudioCategory.this,Home.class);
				// CLEAR_TOP reuses a Home already in the task and drops the screens above it,
				// instead of stacking another copy.
				back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(back);
							   }
			// The event still goes to super, so the default Back handling runs as well.
			return super.onKeyDown(keyCode, event);
		}
	/**
	 * The service call runs in doInBackground on a worker thread, while onPreExecute and
	 * onPostExecute run on the main thread to show the dialog and then parse and display the
	 * result.
	 */
	class videoInfoAsync extends AsyncTask<Void, Integer, JSONObject> {

		public videoInfoAsync()
		{}
		@Override
		protected JSONObject doInBackground(Void... arg0) {
		    try {
		    	// A failure is only printed; videoinfo then keeps its earlier value, null on the
		    	// first run, which onPostExecute reports as "No records are in URL".
		    	videoinfo = ws.AudioHomeService();
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
		    return videoinfo;

		}

		@Override
		protected void onPreExecute() {
			mProgress = new ProgressDialog(AudioCategory.this);
			mProgress.setMessage("Loading...");
			// Not cancelable, so the user waits for the request instead of dismissing the dialog
			// over an empty list.
			mProgress.setCancelable(false);
			mProgress.setIndeterminate(false);
			mProgress.show();
		}

		@Override
		protected void onPostExecute(JSONObject result) {
		mProgress.dismiss();
			try {
				if (videoinfo != null) {
					Log.v("VideoINFO",""+videoinfo);
					contacts = videoinfo.getJSONArray("DATA");
				
					// The status comes from the first element only; an empty DATA array makes
					// getJSONObject(0) throw JSONException, which the catch below prints, leaving
					// the list empty.
					result_str = contacts.getJSONObject(0).getString("result").toString();
					Log.v("Contacts",""+contacts);
					Log.v("CONTACtLIST-LEN",""+contacts.length());
					if (result_str.equals("success"))
					{	for (int i = 0; i < contacts.length(); i++)
						{
						JSONObject c = contacts.getJSONObject(i);
						HashMap<String, String> con = new HashMap<String, String>();
						// getString throws on a missing key, which ends the loop at that element;
						// rows added before it stay.
						con.put("id", c.getString("id"));
						con.put("cat_name", c.getString("cat_name"));
							contactList.add(con);
							// This is overwritten on every pass, so after the loop it holds the
							// last category's id, for example "2" for entries with ids 1 then 2;
							// the click handler replaces it with the tapped row's id.
							selected_id=contactList.get(i).get("id").toString();
					     	Log.v("IDzzzz",selected_id);
							Log.v("ContactList",""+contactList);
							}
						mProgress.dismiss();
					}
					 else
					{
		                  Toast.makeText(getApplicationContext(), "No Records are there",Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),"No records are in URL",Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		 
			// This runs on every outcome, failure included, so the list always gets an adapter,
			// empty if nothing was parsed.
			VideoCategoryAdapter adapter = new VideoCategoryAdapter(AudioCategory.this, contactList);
			listVideo.setAdapter(adapter);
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
