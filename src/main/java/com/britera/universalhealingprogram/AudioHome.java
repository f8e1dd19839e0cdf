/*
 * Shows, in a grid, the audio items of the category picked on the previous screen. onCreate reads
 * the category id that AudioCategory left in the default shared preferences, picks the title from
 * it and starts audioDetailInfoAsync. That task fetches the category's items, fills contactList
 * and imageslist in step, and builds the grid adapter from both. The menu button opens Home and
 * the Back key returns to AudioCategory. A second loader, audioInfoAsync, fetches the category
 * list and keeps only its first entry.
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
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.britera.universalhealingprogram.adapter.VideoHomeAdapter;
import com.britera.universalhealingprogram.bean.GalleryListBean;
import com.britera.universalhealingprogram.extra.WebService;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioHome extends Activity {

	ImageButton imgMenu;
	ProgressDialog mProgress;
	JSONObject videoinfo,videoinfo1;
	WebService ws;
	ArrayList<HashMap<String, String>> contactList,contactList2,contactList3;
	VideoHomeAdapter adapter,adapter2;
	public static String selected_id,result_str;
	public GalleryListBean searchresult;
	JSONArray contacts;
	ArrayList<String> imageslist = new ArrayList<String>();
	int count = 0;
	ArrayList<String> categorylist = new ArrayList<String>();
	GridView gridVideo1;
	SharedPreferences preferences,sharedPref;
	   SharedPreferences.Editor editor;
	   private TextView title,txtVideo1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_home);
		ws = new WebService(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		// This defaults to an empty string when nothing was stored, so the equals checks below
		// never see null.
		selected_id = preferences.getString("selected_id", ""); 
		Log.v("Selected ID***", selected_id);
	
		
		contactList = new ArrayList<HashMap<String, String>>();
		imgMenu = (ImageButton)findViewById(R.id.imgMenu);
		
		title = (TextView) findViewById(R.id.txtVideoTitle);
		
		// "1" gives the English title, "2" gives Hindi, and any other id, the empty default
		// included, gives Gujarati.
		if(selected_id.equals("1")){
			title.setText("AUDIO - English");
		}
		else if(selected_id.equals("2")){
			title.setText("AUDIO - Hindi");
		}else{
			title.setText("AUDIO - Gujarati");
		}
		txtVideo1 = (TextView)findViewById(R.id.txtVideo1);
		
		gridVideo1 = (GridView)findViewById(R.id.gridVideo1);
		
		// This starts after selected_id is set, because doInBackground reads that static field to
		// choose the category.
		new audioDetailInfoAsync().execute();
		
		imgMenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				Intent menu = new Intent(AudioHome.this,Home.class);
				startActivity(menu);
			}
		});

	
	}
	/* On KeyDown */
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					Intent back = new Intent(AudioHome.this,AudioCategory.class);
					// Back leads to the category list; CLEAR_TOP reuses an AudioCategory already
					// in the task and drops this screen above it.
					back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(back);
								   }
				return super.onKeyDown(keyCode, event);
			}
	
	/**
	 * Loads the items of the category held in selected_id; the service call runs on a worker
	 * thread, and the dialog and parsing run on the main thread.
	 */
	class audioDetailInfoAsync extends AsyncTask<Void, Integer, JSONObject> {

		public audioDetailInfoAsync()
		{}
		@Override
		protected JSONObject doInBackground(Void... arg0) {
		    try {
		    	
		    	// A failure is only printed; videoinfo1 then stays null, and onPostExecute reports
		    	// "No records are in URL".
		    	videoinfo1 = ws.AudioHomeSUBService(selected_id);
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
		    return videoinfo1;

		}

		@Override
		protected void onPreExecute() {
			mProgress = new ProgressDialog(AudioHome.this);
			mProgress.setMessage("Loading...");
			mProgress.setCancelable(false);
			mProgress.setIndeterminate(false);
			mProgress.show();
		}

		@Override
		protected void onPostExecute(JSONObject result) {
		mProgress.dismiss();
			try {
				if (videoinfo1 != null) {
					
					contacts = videoinfo1.getJSONArray("DATA");
				
					// An empty DATA array throws here; the catch below prints it and the grid
					// stays empty.
					result_str = contacts.getJSONObject(0).getString("result").toString();
					
					Log.v("Contacts**",""+contacts);
					
					Log.v("CONTACtLIST-LEN**",""+contacts.length());
					if (result_str.equals("success"))
					{	for (int i = 0; i < contacts.length(); i++)
						{
						JSONObject c = contacts.getJSONObject(i);
						
						HashMap<String, String> con1 = new HashMap<String, String>();
						
						// getInt needs a numeric id; the value is stored as text so that every map
						// value is a string.
						con1.put("id", String.valueOf(c.getInt("id")));
						con1.put("name", c.getString("name"));
						// The audio link is filed under the key video_link, so any reader of these
						// maps must use that key.
						con1.put("video_link", c.getString("audio_link"));
						
						// optString yields an empty string for a missing banner instead of
						// throwing, and it runs only after the three getters above have succeeded.
						// imageslist and contactList therefore grow together, and index i in one
						// matches index i in the other.
						imageslist.add(c.optString("video_banner"));
						
						contactList.add(con1);
						
						Log.v("ID**",String.valueOf(c.getInt("id")));
						}
					
							
						Log.v("ContactList-1***",""+contactList);
						Log.v("IMAGESLIST**",""+imageslist);
						Log.v("IMAGESLIST Size**",""+imageslist.size());
						
						
						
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
			
			// This runs on every outcome, so a failed load still leaves an empty grid; the adapter
			// receives both lists, which line up by position.
			adapter = new VideoHomeAdapter(AudioHome.this, contactList,imageslist);
			gridVideo1.setAdapter(adapter);
			
		}
	}
	/**
	 * Parses the same category list that AudioCategory shows, but stops after the first entry and
	 * sets no adapter.
	 */
	class audioInfoAsync extends AsyncTask<Void, Integer, JSONObject> {

		public audioInfoAsync()
		{}
		@Override
		protected JSONObject doInBackground(Void... arg0) {
		    try {
		    	
		    	videoinfo = ws.AudioHomeService();
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
		    return videoinfo;

		}

		@Override
		protected void onPreExecute() {
			mProgress = new ProgressDialog(AudioHome.this);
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
					Log.v("VideoINFO",""+videoinfo);
					contacts = videoinfo.getJSONArray("DATA");
				
					result_str = contacts.getJSONObject(0).getString("result").toString();
					Log.v("Contacts",""+contacts);
					Log.v("CONTACtLIST-LEN",""+contacts.length());
					if (result_str.equals("success"))
					{	for (int i = 0; i < 1; i++)
						{
						JSONObject c = contacts.getJSONObject(i);
						HashMap<String, String> con = new HashMap<String, String>();
						con.put("id", c.getString("id"));
						con.put("cat_name", c.getString("cat_name"));
							contactList.add(con);
							selected_id=contactList.get(i).get("id").toString();
					     
					     		Log.v("IDzzzz",selected_id);
							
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
