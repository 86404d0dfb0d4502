/*
 * Shares text through the system chooser from the current Unity activity, optionally attaching
 * image bytes written to a fixed PNG file in the public Pictures folder. The image is attached
 * only when the array's length equals the separately passed count. If the lengths differ, or
 * writing fails, only the text is shared.
 */
package com.obvivik.ninjasniper.plugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareHelper {
	
	public static void share(byte[] data, String text, String intentTitle, int originalBytesCount) {
		
		Log.d("MONDIKNINJASNIPER", "byte count: " + data.length);
		Log.d("MONDIKNINJASNIPER", "original byte count: " + originalBytesCount);
		
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
	    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
	    shareIntent.setType("text/plain");
	      
	    //If there is an image - attach it  
	    if (data.length == originalBytesCount) {
				File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "NinjaSniper");
				File file = new File(dir, "NinjaSniperImage.png");
				try {
					dir.mkdirs();
					// Passing false overwrites the same file on each call rather than appending to
					// it.
					FileOutputStream fos = new FileOutputStream(file, false);
					try { fos.write(data); } finally { fos.close(); }
					
					file.setReadable(true, false);
					
					Log.d("MONDIKNINJASNIPER","file exist: " + file.exists());
					Log.d("MONDIKNINJASNIPER","" + file.getAbsolutePath());
					
					Uri screenshotUri = Uri.fromFile(file);
					shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
					shareIntent.setType("*/*");
				} catch (FileNotFoundException e) {
					Log.e("MONDIKNINJASNIPER", "FileNotFoundException");
					Log.e("MONDIKNINJASNIPER", e.getMessage());
				} catch (IOException e) {
					Log.e("MONDIKNINJASNIPER", "IOException");
					Log.e("MONDIKNINJASNIPER", e.getMessage());
				}
		}
		
		Log.d("MONDIKNINJASNIPER", "selected type = " + shareIntent.getType());
	    Activity activity = UnityPlayer.currentActivity;
	    activity.startActivity(Intent.createChooser(shareIntent, intentTitle));
	}
}
