/*
 * Shows a list of up to seven news-feed entries for the language named in the launching intent's
 * "LANGUAGE" extra, and opens the chosen feed in SimpleRssReaderActivity. onCreate reads the
 * language into sLangName, sets the title and entry labels for it, loads two banner ads and an
 * interstitial, and wires the About and Rate buttons. onClick reads the same sLangName and the
 * tapped view's id, then launches the reader with "RSSFEED" and "SOURCE" extras. The label chain
 * in onCreate and the feed chain in onClick are kept in step by hand: each entry's label must
 * match the feed its id launches.
 */
package com.fentatec.in;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class NewsPaperListActivity extends Activity implements
		View.OnClickListener {
	/**
	 * Two banner views, each given its own request once in onCreate.
	 */
	AdView adView, adView1;
	String sSource = "";
	/**
	 * Built in onCreate; its listener shows it as soon as it loads.
	 */
	private InterstitialAd mInterstitialAd;
	/**
	 * Seven list entries plus the title bar; the entries are relabeled and shown or hidden per
	 * language.
	 */
	TextView tv_one,tv_two,tv_three,tv_four,tv_five,tv_six,tv_seven,tv_title_bar;
	 /**
	  * Built in onCreate with this activity; the delayed runnables below report event names
	  * through it.
	  */
	 Tracking_Event tracking;
	/**
	 * Language key from the intent, compared case-insensitively both in onCreate and in onClick,
	 * so "english" and "ENGLISH" choose the same branch.
	 */
	String sLangName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hide the title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Every findViewById below depends on this layout being set first.
		setContentView(R.layout.news_paper_list_activity);	
		
		tracking=new Tracking_Event(this);		
		// Handler on the main looper, so the event is reported about 100 ms later on the UI thread
		// and onCreate does not wait for it.
		new Handler().postDelayed(new Runnable() {	
			@Override
			public void run() {
				tracking.FireBase("NewsPaperListActivity","NewsPaperListOpen");
			}
		}, 100);
		
		//Banner & Interstial Ads
		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);	
		
		adView1 = (AdView) this.findViewById(R.id.adView1);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adView1.loadAd(adRequest1);
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		// onAdLoaded shows the interstitial right away, so it appears over the list as soon as it
		// arrives, with no user action needed.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {			
				Log.i("Ads", "onAdLoaded");
				mInterstitialAd.show();
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Code to be executed when an ad request fails.
				Log.i("Ads", "onAdFailedToLoad");
			}
			@Override
			public void onAdOpened() {
				// Code to be executed when the ad is displayed.
				Log.i("Ads", "onAdOpened");
			}
			@Override
			public void onAdLeftApplication() {
				// Code to be executed when the user has left the app by tapping on an ad.
				Log.i("Ads", "onAdLeftApplication");
			}
			@Override
			public void onAdClosed() {
				// Code to be executed when the interstitial ad is closed.
				Log.i("Ads", "onAdClosed");
			}
		});
		
		// About US Button Click
		Button bAboutUs=(Button)findViewById(R.id.button2);		
		
		// Rate US Button Click
		Button bRateUs=(Button)findViewById(R.id.button3);
		
		// Reports the click after a short delay, then opens the About screen on top of this one.
		bAboutUs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new Handler().postDelayed(new Runnable() {	
					@Override
					public void run() {
						tracking.FireBase("NewsPaperListActivity","AboutUsClick");
					}
				}, 100);
				Intent i=new Intent(NewsPaperListActivity.this,AboutUs.class);
				startActivity(i);

			}
		});
		
		// Opens the app's store page with ACTION_VIEW; whichever installed app handles that URI
		// (the store or a browser) takes it.
		bRateUs.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new Handler().postDelayed(new Runnable() {	
					@Override
					public void run() {
						 tracking.FireBase("NewsPaperListActivity","Rateusclick");
					}
				}, 100);
				Intent browserIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.fentatec.in&hl=en"));
				startActivity(browserIntent);

			}
		});
		
		//Assigning xml TextView and Setting on Click
		tv_one=(TextView)findViewById(R.id.textView1);
		tv_two=(TextView)findViewById(R.id.textView2);
		tv_three=(TextView)findViewById(R.id.textView3);
		tv_four=(TextView)findViewById(R.id.textView4);
		tv_five=(TextView)findViewById(R.id.textView6);
		tv_six=(TextView)findViewById(R.id.textView7);
		tv_seven=(TextView)findViewById(R.id.textView8);
		tv_title_bar=(TextView)findViewById(R.id.textView5);
		
		// The activity itself is the listener, so every entry tap goes to onClick below; the title
		// bar gets no listener.
		tv_one.setOnClickListener(this);
		tv_two.setOnClickListener(this);
		tv_three.setOnClickListener(this);
		tv_four.setOnClickListener(this);
		tv_five.setOnClickListener(this);
		tv_six.setOnClickListener(this);
		tv_seven.setOnClickListener(this);
		
		// The caller must put a "LANGUAGE" string in the extras; every branch here and in onClick
		// depends on it.
		sLangName=getIntent().getExtras().getString("LANGUAGE");
		
		new Handler().postDelayed(new Runnable() {	
			@Override
			public void run() {
				tracking.FireBase("NewsPaperListActivity","Lang Name : "+sLangName);
			}
		}, 100);
		
		// Each branch sets the title, the visibility of the entries it uses, and their labels.
		// Entries a branch does not touch keep the visibility declared in the layout. Example: for
		// ENGLISH, tv_five (textView6) is labeled with the fifth English source, and onClick's
		// textView6 case for ENGLISH launches that same fifth feed.
		if(sLangName.equalsIgnoreCase("ENGLISH")){
			tv_title_bar.setText("English News Papers");
			tv_one.setVisibility(View.VISIBLE);
			tv_two.setVisibility(View.VISIBLE);
			tv_three.setVisibility(View.VISIBLE);
			tv_four.setVisibility(View.VISIBLE);
			tv_five.setVisibility(View.VISIBLE);
			tv_six.setVisibility(View.VISIBLE);
			tv_seven.setVisibility(View.VISIBLE);
			
			tv_one.setText("Deccan Herald");
			tv_two.setText("The Hindu");
			tv_three.setText("The Hindu Sports");
			tv_four.setText("The Indian Express");
			tv_five.setText("Kaumudiglobal");
			tv_six.setText("Indian Express Sports");
			tv_seven.setText("APHerald");	
			
		}else if(sLangName.equalsIgnoreCase("HINDI")){
			tv_title_bar.setText("Hindi News Papers");
			tv_one.setVisibility(View.VISIBLE);
			tv_two.setVisibility(View.VISIBLE);
			tv_one.setText("Dainik Jagran");
			tv_two.setText("Dainik Jagran Sports");
		}else if(sLangName.equalsIgnoreCase("MARATHI")){
			tv_title_bar.setText("Marathi News Papers");
			tv_one.setVisibility(View.GONE);
			tv_two.setVisibility(View.GONE);
			tv_three.setVisibility(View.VISIBLE);
			tv_one.setText("Lokmat");
			tv_two.setText("Maharastra Times");
			tv_three.setText("Loksatta");
		}else if(sLangName.equalsIgnoreCase("TAMIL")){
			tv_title_bar.setText("Tamil News Papers");
			tv_one.setVisibility(View.VISIBLE);
			tv_two.setVisibility(View.VISIBLE);
			tv_three.setVisibility(View.VISIBLE);
			tv_one.setText("Dinamalar");
			tv_two.setText("Dinamalar Politics");
			tv_three.setText("Dinakaran");
		}else if(sLangName.equalsIgnoreCase("TELUGU")){
			tv_title_bar.setText("Telugu News Papers");
			tv_one.setVisibility(View.VISIBLE);
			tv_two.setVisibility(View.VISIBLE);
			tv_three.setVisibility(View.VISIBLE);
			tv_four.setVisibility(View.VISIBLE);
			tv_five.setVisibility(View.VISIBLE);
			tv_six.setVisibility(View.VISIBLE);
			
			tv_one.setText("Vaartha");
			tv_two.setText("Nava Telangana");
			tv_three.setText("Vartha Andhra");
			tv_four.setText("Vartha Telangana");
			tv_five.setText("Vartha Movies");
			tv_six.setText("Kommineni Info");			
			
		}else if(sLangName.equalsIgnoreCase("KANNADA")){
			tv_title_bar.setText("Kannada News Papers");
			tv_one.setVisibility(View.GONE);
			tv_two.setVisibility(View.VISIBLE);
			tv_three.setVisibility(View.GONE);
			
			tv_one.setText("Vartha Bharathi");
			tv_two.setText("Kannada Prabha");
			tv_three.setText("Oneindia.in");			
		}else if(sLangName.equalsIgnoreCase("MALAYALAM")){
			tv_title_bar.setText("Malayalam News Papers");
			tv_one.setVisibility(View.VISIBLE);
			tv_two.setVisibility(View.VISIBLE);
			tv_three.setVisibility(View.VISIBLE);	
			
			tv_one.setText("Metro Vaartha");
			tv_two.setText("e-vartha");
			tv_three.setText("Manorama");			
		}	
	}

	
	
	/**
	 * Builds one intent for the reader up front, then picks the extras by tapped id first and
	 * language second. If no language branch matches in a case, nothing starts and the intent is
	 * dropped. Example: a tap on textView2 with sLangName "tamil" matches TAMIL, so the reader
	 * opens with the second Tamil feed and the label "Dinamalar Politics".
	 */
	@Override
	public void onClick(View v) {
		
		// The application context is used as the intent's source; only the target class and extras
		// matter to the reader.
		Intent i =new Intent(getApplicationContext(),SimpleRssReaderActivity.class);
		
		switch (v.getId()) {
		// First entry: one feed per supported language, in the same order as the labels onCreate
		// gave tv_one.
		case R.id.textView1:
			if(sLangName.equalsIgnoreCase("ENGLISH")){
				
				i.putExtra("RSSFEED", "http://www.deccanherald.com/rss-internal/breaking-news.rss");
		    	 i.putExtra("SOURCE", "Deccan Herald");
		    	 startActivity(i);
				
			}else if(sLangName.equalsIgnoreCase("HINDI")){
				
				i.putExtra("RSSFEED", "http://rss.jagran.com/rss/news/national.xml");
		    	 i.putExtra("SOURCE", "Dainik Jagran");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("MARATHI")){
				
				i.putExtra("RSSFEED", "http://www.lokmat.com/feeds.php?news=2");
		    	 i.putExtra("SOURCE", "Lokmat");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("TAMIL")){
				
				i.putExtra("RSSFEED", "http://feeds.feedburner.com/dinamalar/Front_page_news?format=xml");
		    	 i.putExtra("SOURCE", "Dinamalar");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("TELUGU")){
				i =new Intent(getApplicationContext(),SimpleRssReaderActivity.class);
				i.putExtra("RSSFEED", "http://www.vaartha.com/category/latest-news/feed/");
		    	 i.putExtra("SOURCE", "Vaartha");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("KANNADA")){
				
				i.putExtra("RSSFEED","http://beta.varthabharathi.net/feeds/rss/");
		    	 i.putExtra("SOURCE", "Vartha Bharathi");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("MALAYALAM")){
				
				i.putExtra("RSSFEED", "http://metrovaartha.com/feed/");
		    	 i.putExtra("SOURCE", "Metro Vaartha");
		    	 startActivity(i);
			}
			
			break;
			
		// Second entry, matching tv_two's labels per language.
		case R.id.textView2:
			if(sLangName.equalsIgnoreCase("ENGLISH")){
				
				i.putExtra("RSSFEED", "http://www.thehindu.com/?service=rss");
		    	 i.putExtra("SOURCE", "The Hindu");
		    	 startActivity(i);
				
			}else if(sLangName.equalsIgnoreCase("HINDI")){
				
				i.putExtra("RSSFEED", "http://rss.jagran.com/rss/news/sports.xml");
		    	 i.putExtra("SOURCE", "Dainik Jagran Sports");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("MARATHI")){
				
				i.putExtra("RSSFEED","http://maharashtratimes.indiatimes.com/rssfeeds/2429066.cms" );
		    	 i.putExtra("SOURCE", "Maharastra Times");
		    	 startActivity (i);
			}else if(sLangName.equalsIgnoreCase("TAMIL")){
				
				i.putExtra("RSSFEED", "http://rss.dinamalar.com/?cat=ara1");
		    	 i.putExtra("SOURCE", "Dinamalar Politics");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("TELUGU")){
				
				i.putExtra("RSSFEED","http://www.navatelangana.com/rss/flashnews");
		    	 i.putExtra("SOURCE", "Nava Telangana");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("KANNADA")){
				
				i.putExtra("RSSFEED", "http://www.kannadaprabha.com/rss/kannada-top-news-1.xml");
		    	 i.putExtra("SOURCE", "Kannada Prabha");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("MALAYALAM")){
				
				i.putExtra("RSSFEED", "http://www.evartha.in/feed");
		    	 i.putExtra("SOURCE", "e-vartha");
		    	 startActivity(i);
			}
			
			break;
		// Third entry, matching tv_three's labels per language.
		case R.id.textView3:
			if(sLangName.equalsIgnoreCase("ENGLISH")){
				
				i.putExtra("RSSFEED", "http://www.thehindu.com/sport/?service=rss");
		    	 i.putExtra("SOURCE", "The Hindu Sports");
		    	 startActivity(i);

			}else if(sLangName.equalsIgnoreCase("HINDI")){
				
				i.putExtra("RSSFEED", "http://www.livehindustan.com/rss/feed/1.html");
		    	 i.putExtra("SOURCE", "Live HIndusthan");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("MARATHI")){
				
				i.putExtra("RSSFEED","http://www.loksatta.com/mumbai/feed/");
		    	 i.putExtra("SOURCE", "Loksatta");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("TAMIL")){
				
				i.putExtra("RSSFEED", "http://www.dinakaran.com/rss_Latest.asp");
		    	 i.putExtra("SOURCE", "Dinakaran");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("TELUGU")){
				
				i.putExtra("RSSFEED", "http://www.vaartha.com/category/andhra-pradesh/feed/");
		    	 i.putExtra("SOURCE", "Vartha Andhra");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("KANNADA")){
				
				i.putExtra("RSSFEED","http://kannada.oneindia.com/rss/kannada-news-fb.xml");
		    	 i.putExtra("SOURCE", "Oneindia.in");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("MALAYALAM")){
				
				i.putExtra("RSSFEED","http://www.manoramaonline.com/news/just-in.feed");
		    	 i.putExtra("SOURCE", "Manorama");
		    	 startActivity(i);
			}
			
			break;
		// Fourth entry; ENGLISH and TELUGU have a labeled fourth source in onCreate.
		case R.id.textView4:
			if(sLangName.equalsIgnoreCase("ENGLISH")){
				
				i.putExtra("RSSFEED", "http://indianexpress.com/section/india/feed/");
		    	 i.putExtra("SOURCE", "The Indian Express");
		    	 startActivity(i);
		    	
			}else if(sLangName.equalsIgnoreCase("HINDI")){
				
				i.putExtra("RSSFEED", "");
				startActivity(i);
			}else if(sLangName.equalsIgnoreCase("MARATHI")){
				
				i.putExtra("RSSFEED", "");
				startActivity(i);
			}else if(sLangName.equalsIgnoreCase("TAMIL")){
				
				i.putExtra("RSSFEED", "");
				startActivity(i);
			}else if(sLangName.equalsIgnoreCase("TELUGU")){
				
				i.putExtra("RSSFEED", "http://www.vaartha.com/category/telengana/feed/");
		    	 i.putExtra("SOURCE", "Vartha Telangana");
		    	 startActivity(i);
			}else if(sLangName.equalsIgnoreCase("KANNADA")){
				
				i.putExtra("RSSFEED", "");
				startActivity(i);
			}
			
			break;
			
		// textView6 is tv_five; only TELUGU and ENGLISH give that entry a label, so only they have
		// a branch here.
		case R.id.textView6:
			if(sLangName.equalsIgnoreCase("TELUGU")){
				
				i.putExtra("RSSFEED", "http://www.vaartha.com/category/news/movies/feed/");
		    	 i.putExtra("SOURCE", "Vartha Movies");
		    	 startActivity(i);
		    	 
			}else if(sLangName.equalsIgnoreCase("ENGLISH")){
				
				i.putExtra("RSSFEED", "http://www.kaumudiglobal.com/news_feed_top_stories.xml");
		    	 i.putExtra("SOURCE", "Kaumudiglobal");
		    	 startActivity(i);
			}
			break;
		// textView7 is tv_six, again only for TELUGU and ENGLISH.
		case R.id.textView7:
			if(sLangName.equalsIgnoreCase("TELUGU")){
				
				i.putExtra("RSSFEED", "http://teluguone.com/news/tonefeeds/latestnews/latestnews-25.rss");
		    	 i.putExtra("SOURCE", "Kommineni Info");
		    	 startActivity(i);
		    	 
			}else if(sLangName.equalsIgnoreCase("ENGLISH")){
				
				i.putExtra("RSSFEED", "http://indianexpress.com/section/sports/feed/");
		    	 i.putExtra("SOURCE", "Indian Express Sports");
		    	 startActivity(i);
				
			}
			break;
		// textView8 is tv_seven, which only ENGLISH labels.
		case R.id.textView8:
			if(sLangName.equalsIgnoreCase("ENGLISH")){
				
				i.putExtra("RSSFEED", "http://www.apherald.com/rss");
		    	 i.putExtra("SOURCE", "APHerald");
		    	 startActivity(i);
				
			}
			break;

		// Only the seven entries register this listener, so other ids reach here only if more
		// views are later pointed at it.
		default:
			break;
		}
		
	}

	
	/**
	 * Returns true when the connectivity service reports an active network; getActiveNetworkInfo
	 * returns null when there is no default network, which gives false here.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		return cm.getActiveNetworkInfo() != null;
	}
}
