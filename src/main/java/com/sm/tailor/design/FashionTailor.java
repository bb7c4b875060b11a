/*
 * Hosts the cocos2d-x game view and layers two ad networks over it: Chartboost interstitials, plus
 * an AdMob interstitial and a top banner. onCreate stores the activity in the static me, sets up
 * both SDKs, starts the first AdMob interstitial load and adds the banner. onStart then caches the
 * four Chartboost locations. The static show methods post their work to the UI thread through me,
 * so onCreate must have run before any of them is called. For the main, mid and last scene keys, a
 * Chartboost location with nothing cached falls back to the AdMob interstitial.
 */
package com.sm.tailor.design;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FashionTailor extends Cocos2dxActivity 
{
    /**
     * Static handle to the running activity, set in onCreate; every static entry point below
     * dereferences it, so calling them before onCreate throws NullPointerException.
     */
    static Cocos2dxActivity me ;
	ChartboostDelegate chartboostDelegate;
	private static AdView adView;


	/**
	 * One instance, shared by onCreate, its listener and showAdmobInterstital, is reused and
	 * reloaded after each close rather than rebuilt.
	 */
	private static InterstitialAd interstitial;
	static
	{
		// Loads the native game library when the class is initialised, before any activity method
		// runs.
		System.loadLibrary("cocos2dcpp");
	}

	 @Override
	protected void onCreate(final Bundle savedInstanceState) 
	 {
		 super.onCreate(savedInstanceState);
		 this.me=this;	
		
		 //Chart boost Intergration --------------------------- 
		  chartboostDelegate=new ChartboostDelegate() 
		 {
			 @Override
				public void didFailToLoadInterstitial(String location,CBError.CBImpressionError error) 
			{
				 Log.d("Charboost", "Interstial FailedToLoad "+error);
			}
			 @Override
			  public void didDisplayInterstitial(String location) 
			{
				 Log.d("Chartboost", "didDisplayInterstitial"+location);
			}
			 @Override
			  public void didCacheInterstitial(String location) {
				 Log.d("Charboost", "cache DONE chartboost interstial"+location);

			}
			 @Override
			  public void didCloseInterstitial(String location) {
				 Log.d("Charboost", "Close Interstial"+location);

				 // Re-caches the same location whose ad was just closed, so the next show for it
				 // can find one ready; a location name outside these four is not re-cached.
				 if(location.equals("Main Menu"))
				 {
					 Chartboost.cacheInterstitial("Main Menu");
				 }
				 else if(location.equals("Game Screen"))
				 {
					 Chartboost.cacheInterstitial("Game Screen");
					 
				 }
				 else if (location.equals("Game Over")) 
				 {
					 Chartboost.cacheInterstitial("Game Over");
					 
				}
				 else if(location.equals("Quit"))
				 {
					 Chartboost.cacheInterstitial("Quit");
					 
				 }
			}
			@Override
			public void didClickInterstitial(String location)
			{

				 Log.d("Charboost", "Click Interstial"+location);
			}
		 };
			  
			   String appId ="YOUR_CHARTBOOST_APP_ID";
			  String appSignature ="YOUR_CHARTBOOST_APP_SIGNATURE";
    
	    
	    // The delegate is attached here in onCreate, before the cache calls in onStart, so their
	    // results reach the logging callbacks above.
	    Chartboost.startWithAppId(this, appId, appSignature);
	    Chartboost.onCreate(this);
	    Chartboost.setDelegate(chartboostDelegate);
	    
		interstitial=new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
	
	    interstitial.setAdListener(new AdListener() 
	    {
	    	  @Override
	    	  public void onAdClosed() 
	    	  {
	    	    Log.d("AdMob", "ad closed");
	    	      	
	    		// Reloading right after a close keeps an interstitial ready for the next
	    		// showAdmobInterstital call without waiting on a fresh request there.
	    		AdRequest adRequest = new AdRequest.Builder().build();
	    	    interstitial.loadAd(adRequest);

	    	  }

	    	  @Override
	    	  public void onAdFailedToLoad(int errorCode) 
	    	  {	    	    
	    		  Log.d("AdMob", "ad error");

	    	  }

	    	  @Override
	    	  public void onAdLeftApplication() 
	    	  {
	    	    Log.d("AdMob", "ad left");

	    	  }
	    	  @Override
	    	  public void onAdOpened() {
	    	    Log.d("AdMob", "ad opened");
 	    	  }
	    	  @Override
	    	  public void onAdLoaded() 
	    	  {
	    	    Log.d("AdMob", "ad loaded");
		    	  
	    	  }
	    	});

	    // First load at startup. Later loads happen in onAdClosed, or in a fallback with none loaded.
	    AdRequest adRequest = new AdRequest.Builder()
	    .build();
	    interstitial.loadAd(adRequest);

	    
	    
	    //BANNER---------------------------
	    adView=new AdView(this);
	    adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
	   adView.setAdSize(AdSize.SMART_BANNER);
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	    		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    // Pins the banner at the top; addContentView lays it over the GL view instead of replacing
	    // the content.
	    params.gravity = Gravity.TOP;
	    adView.loadAd(new AdRequest.Builder().build());
	    addContentView(adView, params);
	    adView.setAdListener(new AdListener()
	    {
	     @Override
	        public void onAdLoaded() 
	     {
	            super.onAdLoaded();
	            Log.d("AdMob", "banner onAdLoaded");
	    
	            
	        }

	     @Override
		public void onAdFailedToLoad(int result) 
	        {
	            super.onAdFailedToLoad(result);
	            String str = "NULL";
	            // Turns the numeric load failure into a label for the log; a code other than 0 to
	            // 3 keeps the label NULL, so 4 logs "banner onAdFailedToLoad NULL".
	            switch(result)
	            {
	                case 0:
	                    str = "Internal Error";
	                    break;
	                case 1:
	                    str = "Invalid Request";
	                    break;
	                case 2:
	                    str = "Network Error";
	                    break;
	                case 3:
	                    str = "No Fill";
	                    break;               
	                default:
	                    break;
	                    
	            }
	            Log.d("AdMob", "banner onAdFailedToLoad "+str);
	        
	            
	        }
	    });
	  	    
	    
	    
	    
	} 


	public Cocos2dxGLSurfaceView onCreateView() 
	{
	    Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
	    // FashionTailor should create stencil buffer
	    glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
	    return glSurfaceView;
	}
	
	
	
	public static void ShowMoreAppsCharBoost()
	{
		me.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Chartboost.showMoreApps("Main Menu");
			}
		});
	}

	/**
	 * Maps a scene key to a Chartboost location: main to Main Menu, mid to Game Screen, last to
	 * Game Over, quit to Quit. When that location has no cached ad, the first three fall back to
	 * showAdmobInterstital, quit shows nothing, and an unknown key does nothing at all. The scene
	 * must be non-null, since equals is called on it.
	 */
	public static void showChartBoostInterstital(final String scene ) 
	{
	me.runOnUiThread(new Runnable() 
	{
		
	    public void run() 
	    {
	    	Log.d("Chartboost Interstial","caching chartboost interstial here from java..........");

	    	if(scene.equals("main"))
	    	{
	    		if(Chartboost.hasInterstitial("Main Menu"))
				{
					Chartboost.showInterstitial("Main Menu");

				}
				else
				{
					FashionTailor.showAdmobInterstital();
				}
	    		
	    	}
	    	else if(scene.equals("mid"))
	    	
	    	{
	    		if(Chartboost.hasInterstitial("Game Screen"))
				{
	    			Chartboost.showInterstitial("Game Screen");
				}
				else
				{
					FashionTailor.showAdmobInterstital();

				}
	    	}
	   else if(scene.equals("last"))
	    	{
	    		if(Chartboost.hasInterstitial("Game Over"))
				{
	    			Chartboost.showInterstitial("Game Over");

				}
				else
				{
					FashionTailor.showAdmobInterstital();
				}
	    	}
	   else if(scene.equals("quit"))
	    	{
	    		if(Chartboost.hasInterstitial("Quit"))
				{
	    			Chartboost.showInterstitial("Quit");

				}
	    	}
	     }
	});
	}


	/**
	 * Shows the AdMob interstitial only if one is already loaded; otherwise it starts a load and
	 * returns, so that call shows nothing and a later call can show the result. Called from
	 * another UI-thread runnable, it posts a second runnable that runs afterwards.
	 */
	public static void showAdmobInterstital() {
	me.runOnUiThread(new Runnable()
	{
	    public void run()
	    {
				if (!interstitial.isLoaded())
				{
					interstitial.loadAd(new AdRequest.Builder().build());
					return;
				}
				interstitial.show();

				Log.d("Admob Interstial", "Showing Admob interstial here from java..........");

	    }
	});

	}
	
	

	@Override
	protected void onStart() 
	{
	        super.onStart();
	        Chartboost.onStart(this);
	        // Caches all four locations each time the activity starts, so
	        // showChartBoostInterstital can find ads on its first calls; didCloseInterstitial
	        // refills them after each close.
	        Chartboost.cacheInterstitial("Main Menu");
	   	Chartboost.cacheInterstitial("Game Screen");
	   	Chartboost.cacheInterstitial("Game Over");
	   	Chartboost.cacheInterstitial("Quit");
		 
	}

	public void onResume() 
	{
	    super.onResume();
	   Chartboost.onResume(this);
	   
	}

	@Override
	protected void onStop()
	{
	    super.onStop();
	    Chartboost.onStop(me);
	}

	@Override
	public void onPause() 
	{
	    super.onPause();
	    Chartboost.onPause(this);
	   
	}

	@Override
	public void onDestroy() 
	{
	    super.onDestroy();
	    Chartboost.onDestroy(this);
	    // Releases the banner built in onCreate; adView is static, so it must not be used after
	    // this.
	    adView.destroy();
	}



	@Override
	public void onBackPressed() 
	{
	    // Chartboost consumes the back press while its ad is shown
	    if (!Chartboost.onBackPressed())
	        super.onBackPressed();
	}
	
	/**
	 * Builds a confirm dialog on the UI thread with me as its context; setCancelable(false) means
	 * back press or an outside tap cannot dismiss it, so the user must choose Exit or Not Now.
	 */
	public static void showExitDialog()
	{

		me.runOnUiThread(new Runnable()
	    {
	        public void run()
	        {
	        	
	        	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(me); 
	        	alertDialogBuilder.setTitle("FasionDesignTailorBoutique");
	     		alertDialogBuilder
	     		.setMessage("Are you sure you want to exit!")
	     		.setCancelable(false)
	     			.setPositiveButton("Exit",new DialogInterface.OnClickListener() 
	     			{
	     				public void onClick(DialogInterface dialog,int id) 
	     				{
	     				   // if this button is clicked, close
	     				    me.finish();
	     				    // After finish, System.exit ends the whole process, native game code
	     				    // included, instead of waiting for the activity lifecycle to finish.
	     				    System.exit(0);

	     				}
	     			  })
	     			.setNegativeButton("Not Now",new DialogInterface.OnClickListener() 
	     			{
	     				public void onClick(DialogInterface dialog,int id) 
	     				{
	     					// if this button is clicked, just close
	     					// the dialog box and do nothing
	     					dialog.cancel();
	     				}
	     			});
	                AlertDialog alertDialog = alertDialogBuilder.create();
	     		// show it
	     		alertDialog.show();
	        }
	    });
	}

}
