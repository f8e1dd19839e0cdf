/*
 * Shows a grid of videos for the category that VideoCategory stored under "selected_id" in the
 * default shared preferences. onCreate reads that id, picks the title from it and starts
 * videoDetailInfoAsync. That task sends the id to the web service's sub-category call in the
 * background, then on the UI thread gathers each entry's id, name and link into contactList2 and
 * its banner into imageslist. Both lists go to VideoHomeAdapter. Back returns to VideoCategory,
 * and the menu button opens Home.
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

public class VideoHome extends Activity {
	
	TextView title,txtVideo1;
	ImageButton imgMenu;
	GridView gridVideo1;
	/**
	 * Banner addresses, kept index-aligned with contactList2 so that entry i of each describes the
	 * same video.
	 */
	ArrayList<String> imageslist=new ArrayList<String>();
	WebService ws;
	public GalleryListBean searchresult;
	JSONArray contacts;
	ArrayList<HashMap<String, String>> contactList,contactList2,contactList3;
	ProgressDialog mProgress;
	SharedPreferences sharedPref;
	JSONObject videoinfo,videoinfo1;
	int count = 0;
	VideoHomeAdapter adapter,adapter2;
	ArrayList<String> categorylist=new ArrayList<String>(); 
	public static String result_str;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	
	public static String selected_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
	
 		ws=new WebService(VideoHome.this);
		contactList = new ArrayList<HashMap<String, String>>();
		contactList2 = new ArrayList<HashMap<String, String>>();
		contactList3 = new ArrayList<HashMap<String, String>>();
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor=preferences.edit();
		// When nothing has been stored yet, the default "" is used.
		selected_id  = preferences.getString("selected_id","");
		Log.v("Selected ID***",selected_id);
 		
 		imgMenu = (ImageButton)findViewById(R.id.imgMenu);
 		title = (TextView)findViewById(R.id.txtVideoTitle);
		txtVideo1 = (TextView)findViewById(R.id.txtVideo1);
		gridVideo1 = (GridView)findViewById(R.id.gridVideo1);
		
		
		// "1" and "2" get their own titles. Any other value, including the empty default, gets the
		// Gujarati title.
		if(selected_id.equals("1"))
		{
			title.setText("VIDEO - English");
		}
		else if(selected_id.equals("2"))
		{
			title.setText("VIDEO - Hindi");
		}
		else
		{
			title.setText("VIDEO - Gujarati");
		}
		
		// onPreExecute runs before execute returns, so mProgress is set before onDestroy could
		// dismiss it.
		new videoDetailInfoAsync().execute();
		
		imgMenu.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {
				Intent menu = new Intent(VideoHome.this,Home.class);
				startActivity(menu);
			}	
			
		});
		
		
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if(keyCode == KeyEvent.KEYCODE_BACK) {
	       Intent back = new Intent(VideoHome.this, VideoCategory.class);
	       // CLEAR_TOP removes whatever sits above an existing VideoCategory in the task. The key
	       // then falls through to the default back handling, which finishes this screen.
	       back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
           startActivity(back);
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	
	class videoInfoAsync extends AsyncTask<Void, Integer, JSONObject> 
	{

		@Override
		protected JSONObject doInBackground(Void... arg0) 
		{
			try 
			{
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
			mProgress = new ProgressDialog(VideoHome.this);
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
					result_str = contacts.getJSONObject(0).getString("result").toString();
					Log.v("Contacts", "" + contacts);
					Log.v("CONTACtLIST-LEN", "" + contacts.length());
					if (result_str.equals("success")) 
					{

					for (int i = 0; i < 1; i++)
					{
						JSONObject c = contacts.getJSONObject(i);
						HashMap<String, String> con = new HashMap<String, String>();
						con.put("id" ,c.getString("id"));
						con.put("cat_name",c.getString("cat_name"));
						contactList.add(con);
						
						selected_id = contactList.get(i).get("id");
						Log.v("IDzzzz", selected_id);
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
			
		}
	}
	
	
	class videoDetailInfoAsync extends AsyncTask<Void, Integer, JSONObject> 
	{

		@Override
		protected JSONObject doInBackground(Void... arg0) 
		{
			try 
			{
				// Uses the static selected_id as set in onCreate. A failure is only printed and
				// leaves videoinfo1 null, which is reported as "No records are in URL".
				videoinfo1 = ws.VideoHomeSUBService(selected_id);
			} catch (Exception e) 
			{
				e.printStackTrace();
			}
			return videoinfo1;
		}

		@Override
		protected void onPreExecute() 
		{
			mProgress = new ProgressDialog(VideoHome.this);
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
				
				if (videoinfo1 != null) 
				{	
					contacts = videoinfo1.getJSONArray("DATA");
					// As in the category screen, the success flag comes from entry 0 alone. An
					// empty DATA array throws, and the JSONException is caught below.
					result_str = contacts.getJSONObject(0).getString("result").toString();
					Log.v("Contacts**", "" + contacts);
					Log.v("CONTACtLIST-LEN**", "" + contacts.length());
					if (result_str.equals("success")) 
					{

					for (int i = 0; i < contacts.length(); i++)
					{
						JSONObject c = contacts.getJSONObject(i);
						HashMap<String, String> con1 = new HashMap<String, String>();
						// getInt accepts a number or a numeric string, so "7" or 7 both store "7".
						// A non-numeric id throws and stops the loop.
						con1.put("id" ,String.valueOf(c.getInt("id")));
						con1.put("name",c.getString("name"));
						con1.put("video_link",c.getString("video_link"));
						// optString yields "" when "video_banner" is absent. Because of this,
						// imageslist grows by exactly one per row and stays aligned with
						// contactList2, as long as "name" and "video_link" are both present.
						imageslist.add(c.optString("video_banner"));
						contactList2.add(con1);
						
						
						Log.v("ID**", String.valueOf(c.getInt("id")));
					}
 					
					Log.v("ContactList-1***", ""+contactList);
					Log.v("IMAGESLIST**", ""+imageslist);
					Log.v("IMAGESLIST Size**", ""+imageslist.size());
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
			adapter = new VideoHomeAdapter(VideoHome.this, contactList2,imageslist);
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
