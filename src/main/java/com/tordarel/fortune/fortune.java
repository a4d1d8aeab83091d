/*
 * Runs a Cocos2d-x game activity: it loads the native library, builds a GL surface with a stencil
 * buffer, and lays a banner ad over the game in a full-screen layout. The ad view is paused,
 * resumed and destroyed along with the activity. Overridden getters report the banner size, and
 * setAdVisiable posts a message to a handler, so the visibility change runs on the thread that ran
 * onCreate.
 */
package com.tordarel.fortune;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.ref.WeakReference;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class fortune extends Cocos2dxActivity
{

	// Ad unit ID
  private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

  private AdView mAdView;
  private int mAdWidthInPixels;
  private int mAdHeightInPixels;

  private AdVisibilityHandler mHandler;

  static
  {
    // The native library is loaded when the class is initialized, before any activity method runs.
    System.loadLibrary("cocos2dcpp");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupAds();
    
    // mHandler stays null until this line, so setAdVisiable must not be called before onCreate
    // finishes.
    mHandler = new AdVisibilityHandler(this);
  }

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
			Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
			// Request a stencil buffer
			glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

			return glSurfaceView;
	}

	@Override 
	public void onConfigurationChanged(Configuration newConfig) {
		Log.v("fortune", "onConfigurationChanged()");
		super.onConfigurationChanged(newConfig);
	}


  @Override 
  public void onResume() { 
    super.onResume();
    
    if (mAdView != null) {
    	mAdView.resume();
    }
  } 

  @Override 
  public void onPause() { 
    // The ad is paused before the superclass pause, the reverse of onResume, which resumes it
    // after.
    if (mAdView != null) {
    	mAdView.pause();
    }
    
    super.onPause();
  } 

  @Override
  public void onDestroy() {
    // Destroy the AdView.
    if (mAdView != null) {
      mAdView.destroy();
    }
    
    super.onDestroy();
  }

	/**
	 * 设置广告
	 */
  private void setupAds()
  {

      // Create an ad.
      mAdView = new AdView(this);
      mAdView.setAdSize(AdSize.BANNER);
      mAdView.setAdUnitId(fortune.AD_UNIT_ID);

      
      AdRequest rq = new AdRequest.Builder()
			// android emulator
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)	
			
			.addTestDevice("6464FBC76D367E23858C7DCF37CF82CF")
			.addTestDevice("16AC8029B13C7ED1E6F5169304D373AF")
			.build();
        
      mAdView.loadAd(rq);
      
      // Set the background to black.
      mAdView.setBackgroundColor(Color.BLACK);

      // Add a layout holding the ad on top of the content view.
      LinearLayout layout = new LinearLayout(this);
      layout.setOrientation(LinearLayout.VERTICAL);
      layout.addView(mAdView);
      // The layout is added on top of the existing content, and vertical orientation keeps the
      // banner at its top.
      addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
      // Set the background to transparent to see the 3D scene behind the ad.
      mAdView.setBackgroundColor(Color.TRANSPARENT);

      // Banner sizes are converted to device pixels, so the values depend on screen density.
      mAdWidthInPixels = AdSize.BANNER.getWidthInPixels(this);
      this.mAdHeightInPixels = AdSize.BANNER.getHeightInPixels(this);
  }


	@Override
	public int getAdWidthInPixels() {
		return mAdWidthInPixels;
	}
	@Override
	public int getAdHeightInPixels() {
		return mAdHeightInPixels;
	}
	@Override
	public void setAdVisiable(boolean visiable) {
	    // true maps to message 1 (show) and false maps to message 0 (hide).
	    mHandler.sendEmptyMessage(visiable ? 1 : 0);
	}


	
  /**
   * Shows or hides the ad view; holds the activity through a WeakReference
   * so it can be garbage collected.
   */
  private static class AdVisibilityHandler extends Handler
  {
    private WeakReference<fortune> mActivity;

    AdVisibilityHandler(fortune activity)
    {
      // The weak reference means a pending message does not keep a finished activity alive.
      mActivity = new WeakReference<fortune>(activity);
    }

    @Override
    public void handleMessage(Message msg)
    {
      Log.d("SomeHandler", String.format("handleMessage() msg.what %d", msg.what));

      fortune theActivity = mActivity.get();
      // If the activity has been collected, the message is dropped.
      if (theActivity != null)
      {
    	  switch ( msg.what ) {
    	  case 0: //hidden
    		  // GONE removes the banner from layout, and the check skips the call when it is
    		  // already hidden; other message codes do nothing.
    		  if ( theActivity.mAdView.getVisibility() == View.VISIBLE ) {
    		      theActivity.mAdView.setVisibility(View.GONE);
    	  		 }
    	  break;
    	  case 1: //show
    		  if ( theActivity.mAdView.getVisibility() != View.VISIBLE ) {
    		      theActivity.mAdView.setVisibility(View.VISIBLE);
        	  		}
    	   break;
    	  }
      }
    }
  }


}
