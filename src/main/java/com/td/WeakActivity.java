/*
 * Hosts the Cocos2d-x game: it registers itself with Utils for the static helpers and holds a
 * screen-bright wake lock only while in the foreground. It also covers the window with a loading
 * image whenever it pauses. The bitmap is decoded from the /res/loading_bg.png class resource in
 * onCreate, shown through a lazily added full-screen ImageView in onPause, hidden in onResume and
 * recycled in onDestroy. A screenshot helper can render the window and save it as a PNG.
 */
package com.td;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.td.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class WeakActivity extends Cocos2dxActivity
{
	PowerManager.WakeLock mWakeLock;
	
	ImageView cacheView = null;
	Bitmap cacheBitmap = null;
	boolean isFirst = true;
	public WeakActivity()
	{

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);		
		// Registered right after super.onCreate so PlatformAndroid, PlatformBase and PlatformUtils
		// can reach this activity through Utils.getActivity().
		Utils.setActivity(this);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
		mWakeLock.acquire();
		try (InputStream bg = WeakActivity.class.getResourceAsStream("/res/loading_bg.png"))
		{
			cacheBitmap = BitmapFactory.decodeStream(bg);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();		
		if (mWakeLock != null)
		{
			mWakeLock.release();
			mWakeLock = null;
		}
		
		if(cacheBitmap != null)
		{
			cacheBitmap.recycle();
			cacheBitmap = null;
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// onPause releases the lock and clears the field, so null here means it must be acquired
		// again.
		if(mWakeLock==null){
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
			mWakeLock.acquire();
		}
		if( PlatformAndroid.isNeedShowBg() ){
			if(Cocos2dxGLSurfaceView.getInstance() != null)
			{
			}
			if(cacheView != null)
			{
				cacheView.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	protected void onPause()
	{
		if (mWakeLock != null)
		{
			mWakeLock.release();
			mWakeLock = null;
		}
		
		if( PlatformAndroid.isNeedShowBg() ){
			// The overlay is created and added to the root view once; later pauses reuse it and
			// only reset its image.
			if(cacheView == null)
			{
				cacheView = new ImageView(WeakActivity.this);
				cacheView.setImageBitmap(cacheBitmap);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
				cacheView.setLayoutParams(lp);
				
				cacheView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				View v = findViewById(android.R.id.content);
				FrameLayout view = (FrameLayout) v.getRootView();

				if(view != null)
				{
					view.addView(cacheView);
				}
			}
			else
			{
				cacheView.setImageBitmap(cacheBitmap);
			}
			
			if(cacheView != null)
			{
				cacheView.setVisibility(View.VISIBLE); 
			}
			
			if(Cocos2dxGLSurfaceView.getInstance() != null)
			{
			}
		}

		// super.onPause runs last, after the overlay has been made visible.
		super.onPause();
	}
	
	private String getWriteScreenPath() {
		// Fixed path, so each save overwrites the previous cut.png.
		String path = FileUtils.getFileRoot() + "/screen/cut.png";
		File file=new File(path);
		file.getParentFile().mkdirs();
		return path;
	}
	
	private void recycleBitmap() {
		if(cacheBitmap != null) {
			cacheBitmap = null;
		}
	}
	
	private void recreateBitmap() {
		recycleBitmap();
		cacheBitmap = getAndSaveCurrentImage();
	}
	
	private Bitmap getAndSaveCurrentImage() {
		View view = getWindow().getDecorView();
		Display display = this.getWindowManager().getDefaultDisplay();
		// Lays the decor view out at display size before building the drawing cache so the capture
		// covers the whole screen; createBitmap copies the cache before it is destroyed.
		view.layout(0, 0, display.getWidth(), display.getHeight());
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
		view.destroyDrawingCache();
		String savePath = getWriteScreenPath();
		try {
			File path = new File(savePath);
			if (!path.exists()) {
				path.getParentFile().mkdirs();
				path.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(path);
			if (fos != null) {
				// The quality argument 90 has no effect for PNG, which is lossless.
				bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}
}
