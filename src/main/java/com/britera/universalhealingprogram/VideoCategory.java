/*
 * Shows the list of video categories fetched from the web service and hands the chosen one to the
 * video screen. onCreate starts videoInfoAsync, which fetches the JSON in the background and then
 * fills contactList and binds it to the list. A tap writes the row's id under "selected_id" in the
 * default shared preferences and opens VideoHome, which reads that key back. Both the back key and
 * the menu button lead to Home.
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

public class VideoCategory extends Activity {
	
	TextView txtVideoTitle;
	ImageButton imgMenu;
	ListView listVideo;
	ArrayList<String> imageslist=new ArrayList<String>();
	WebService ws;
	public GalleryListBean searchresult;
	JSONArray contacts;
	ArrayList<HashMap<String, String>> contactList,contactList2,contactList3;
	ProgressDialog mProgress;
	SharedPreferences sharedPref;
	JSONObject videoinfo,videoinfo1;
	int count = 0;
	VideoCategoryAdapter adapter;
	ArrayList<String> categorylist=new ArrayList<String>(); 
	/**
	 * Holds the "result" value of the first DATA entry from the latest response; it is static, so
	 * it keeps that value across instances.
	 */
	public static String result_str;
	int i=0;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	
	/**
	 * Static and written twice: once per parsed row during loading, so it ends on the last row's
	 * id, and again with the tapped row's id.
	 */
	public static String selected_id;
	String temp_selected_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_category);
		imgMenu = (ImageButton)findViewById(R.id.imgBack);
		txtVideoTitle = (TextView)findViewById(R.id.txtVideoTitle);
		listVideo = (ListView)findViewById(R.id.listVideo);
		txtVideoTitle.setText("VIDEO");
		
		ws=new WebService(VideoCategory.this);
		// Must exist before the task runs, because onPostExecute appends to it and the adapter is
		// built over this same list.
		contactList = new ArrayList<HashMap<String, String>>();
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor=preferences.edit();
		
		// execute runs onPreExecute on this thread before it returns, so mProgress is already set
		// by the time onDestroy can run.
		new videoInfoAsync().execute();
		
		listVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The list position indexes contactList directly, because the adapter was built
				// over that list in the same order.
				selected_id = contactList.get(position).get("id").toString();
				Log.v("Selected Id", selected_id);
				editor.putString("selected_id", selected_id);
				// commit writes synchronously, so the id is stored before VideoHome reads it in
				// its onCreate.
				editor.commit();
				Intent in = new Intent(VideoCategory.this,VideoHome.class);
             	startActivity(in);
				
			}
		});
		
		imgMenu.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				Intent menu = new Intent(VideoCategory.this,Home.class);
				startActivity(menu);
			}	
			
		});
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if(keyCode == KeyEvent.KEYCODE_BACK) {
	       Intent back = new Intent(VideoCategory.this, Home.class);
	       // With CLEAR_TOP, any activities above an existing Home in the task are removed and
	       // Home is brought forward.
	       back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
           startActivity(back);
	    }
	    // The key still goes to the default handling, so back also finishes this screen after Home
	    // is started.
	    return super.onKeyDown(keyCode, event);
	}
	
	class videoInfoAsync extends AsyncTask<Void, Integer, JSONObject> 
	{

		@Override
		protected JSONObject doInBackground(Void... arg0) 
		{
			try 
			{
				// Any failure is only printed, and videoinfo keeps its previous value (null on a
				// first load), which onPostExecute reports as "No records are in URL".
				videoinfo = ws.VideoHomeService();
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
			return videoinfo;
		}

		@Override
		protected void onPreExecute() 
		{
			mProgress = new ProgressDialog(VideoCategory.this);
			mProgress.setMessage("Loading...");
			mProgress.setCancelable(false);
			mProgress.setIndeterminate(false);
			mProgress.show();
		}

		@Override
		protected void onPostExecute(JSONObject result) 
		{
			mProgress.dismiss();
			
			try {
				
				if (videoinfo != null) 
				{	
					Log.v("VideoINFO", ""+videoinfo);
					contacts = videoinfo.getJSONArray("DATA");
					// The status is read from entry 0 only. An empty DATA array makes
					// getJSONObject(0) throw a JSONException, which the catch below absorbs,
					// leaving the list empty.
					result_str = contacts.getJSONObject(0).getString("result").toString();
					Log.v("Contacts", "" + contacts);
					Log.v("CONTACtLIST-LEN", "" + contacts.length());
					if (result_str.equals("success")) 
					{

					// Every entry, including the first one that carries "result", becomes a row. A
					// missing "id" or "cat_name" throws and ends the loop, but rows already added
					// stay.
					for (int i = 0; i < contacts.length(); i++)
					{
						JSONObject c = contacts.getJSONObject(i);
						HashMap<String, String> con = new HashMap<String, String>();
						con.put("id" ,c.getString("id"));
						con.put("cat_name",c.getString("cat_name"));
						contactList.add(con);
						
						// For ids "1", "2", "3" this leaves selected_id at "3" until a tap
						// replaces it.
						selected_id = contactList.get(i).get("id");
						Log.v("IDzzzz", selected_id);
						Log.v("ContactList", ""+contactList);
					}
					mProgress.dismiss();
					}
					else
					{
						Toast.makeText(getApplicationContext(), "No Records are there", Toast.LENGTH_LONG).show();
					}
				} 

				else 
				{
					Toast.makeText(getApplicationContext(),"No records are in URL", Toast.LENGTH_LONG).show();
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
			 
			//Bind category...
			
			VideoCategoryAdapter adapter = new VideoCategoryAdapter(VideoCategory.this, contactList);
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
