/*
 * Extracts a bundled archive to external storage once, then hands off to another activity.
 * StartToUnzip checks a private preferences flag: if it is set, the activity launches at once;
 * otherwise a worker thread extracts behind a blocking dialog, records the flag and then launches.
 */
package com.example.unzip;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import java.io.IOException;

public class MainActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String className = "com.unity3d.player.UnityPlayerActivity";
		String targetDirectory = "/Android/data/com.example.app";
		
		StartToUnzip(className, targetDirectory);
	}

	/**
	 * Unzips the bundled data archive into external storage on first run,
	 * then launches the given activity.
	 */
	public void StartToUnzip(final String classname, String targetDirectory ){
		String SD_CARD = Environment.getExternalStorageDirectory().getAbsolutePath();//sccard路径
		// The output path is the external storage root plus the relative target, so the target
		// must begin with a slash.
		final String OUTPUT_DIRECTORY = SD_CARD+targetDirectory;
		final SharedPreferences sp = getSharedPreferences("sp_demo", MODE_PRIVATE);			
		final  ProgressDialog dialog = new ProgressDialog(this);
		// The flag is written only after unZip returns without an IOException, so a failed run
		// extracts again on the next launch.
		if (sp.getBoolean("isUnzip", false)) {	
			
			Log.e("已经解压", "isUnzip");
			Intent intent = new Intent();
			intent.setClassName(MainActivity.this, classname);
			startActivity(intent);
			finish();
		}else{
			dialog.setTitle("提示");
			dialog.setMessage("正在解压文件，请稍后！");
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			new Thread() {
				@Override
				public void run() {
					try {
						UnzipAssets.unZip(MainActivity.this, "data.zip",
								OUTPUT_DIRECTORY, false);
						SharedPreferences.Editor editor = sp.edit();
						editor.putBoolean("isUnzip", true);
						editor.commit();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// Reached on success and failure alike, so the activity always starts, even if
					// extraction threw.
					dialog.cancel();
					Log.e("MainActivity","当前线程"+Thread.currentThread().getName());
					
					Intent intent = new Intent();
					intent.setClassName(MainActivity.this, classname);
					startActivity(intent);
					finish();
				}
			}.start();
		}
	}
	
}
