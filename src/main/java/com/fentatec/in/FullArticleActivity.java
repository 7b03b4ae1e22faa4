/*
 * Shows one article whose fields arrive as extras on the launching Intent: headline, source,
 * publish date, HTML description, image URL and link. onCreate does all the work in order. It
 * loads two banner ads and an interstitial that shows itself as soon as it loads, and it wires the
 * about and rate buttons. It then reads the extras into fields and fills the views. The open-link
 * and share handlers read sLinkurl and sTitle from those fields when tapped, so they use whatever
 * onCreate stored.
 */
package com.fentatec.in;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

public class FullArticleActivity extends Activity {
	
	AdView adView;
	AdView adView1;

	TextView tv_source,tv_publishDate,tv_textDescription,tv_title,tv_title_bar;
	ImageView iv_image;
	Button bClickToLink,bShare;
	/**
	 * Set from Intent extras in onCreate; sLinkurl and sTitle are read again later inside the
	 * click handlers.
	 */
	String sLinkurl,sImageurl,sText,sPubDate,sSource,sTitle;
	private InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	      setContentView(R.layout.fullarticle);

		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		adView1 = (AdView) this.findViewById(R.id.adView1);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adView1.loadAd(adRequest1);	
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		mInterstitialAd.loadAd(new AdRequest.Builder().build());
		// When the interstitial finishes loading, onAdLoaded shows it at once, so it covers the
		// article with no user action; the other callbacks only log.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override public void onAdLoaded() { Log.i("Ads", "onAdLoaded");
				mInterstitialAd.show();
			} @Override public void onAdFailedToLoad(int errorCode) {
				Log.i("Ads", "onAdFailedToLoad"); } @Override public void onAdOpened() { Log.i("Ads", "onAdOpened"); } @Override
			public void onAdLeftApplication() { Log.i("Ads", "onAdLeftApplication"); }
			@Override
			public void onAdClosed() {
				Log.i("Ads", "onAdClosed");
			}
		});




		Button bAboutUs = (Button) findViewById(R.id.button2);
		Button bRateUs = (Button) findViewById(R.id.button3);
		
		bAboutUs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(FullArticleActivity.this, AboutUs.class);
				startActivity(i);
				
			}
		});
		bRateUs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Opens the app's store listing through a view Intent, handled by whichever
				// installed app accepts the URL.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fentatec.in&hl=en"));
				startActivity(browserIntent);
			}
		});
		
		// The keys must match the ones the launching screen puts; a missing key gives null, which
		// is passed on unchanged to setText, Html.fromHtml or the image check below.
		Bundle b = getIntent().getExtras();
		sImageurl = b.getString("IMAGEURL");
		sText = b.getString("DESCRIPTION");
		sLinkurl = b.getString("LINKURL");
		sPubDate = b.getString("PUBDATE");
		sSource = b.getString("SOURCE");
		sTitle = b.getString("HEADLINE");
		
		tv_textDescription = (TextView) findViewById(R.id.textView1);
		tv_publishDate = (TextView) findViewById(R.id.textView2);
		tv_source = (TextView) findViewById(R.id.textView3);
		tv_title = (TextView) findViewById(R.id.textView4);
		tv_title_bar = (TextView) findViewById(R.id.textView_titlebar);
		tv_publishDate.setText(sPubDate);
		tv_source.setText(sSource);
		tv_title.setText(sTitle);
		tv_title_bar.setText(sSource);
		iv_image = (ImageView) findViewById(R.id.imageView1);
		bClickToLink = (Button) findViewById(R.id.button1);
		bShare = (Button) findViewById(R.id.button4);
		
		System.out.println("IMAGEURL1111>>>"+sImageurl);
		System.out.println("DESCRIPTION>>>"+sText);	
		// The description holds HTML, so Html.fromHtml renders it as styled text rather than
		// showing raw markup.
		tv_textDescription.setText(Html.fromHtml(sText));
		// A null or empty URL falls back to the bundled large news icon; otherwise Picasso loads
		// the image in the background into the view.
		if(sImageurl!=null && !sImageurl.equals("")){
			Picasso.with(getApplicationContext()).load(sImageurl).into(iv_image);
		}else{
			iv_image.setImageResource(R.drawable.newslargeicon);
		}
		
		bClickToLink.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sLinkurl));
				startActivity(browserIntent);
				
			}
		});
		bShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The shared text is the title and the article link, separated by blank lines,
				// followed by a line promoting the app; createChooser makes the user pick a target
				// each time.
				String sShareContent = sTitle+"\n\n"+sLinkurl+"\n\nDownload Daily News Hunt : http://short.example/app";
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, sShareContent);
				startActivity(Intent.createChooser(sharingIntent, "Share using.."));
				
			}
		});
		
		
	}

	
}
