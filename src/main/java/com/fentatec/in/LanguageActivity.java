/*
 * Offers seven languages, each label written in its own script, and opens the newspaper list
 * screen with the chosen language in the LANGUAGE extra. onCreate sets the layout, schedules an
 * open event on the tracking helper and loads two banner ads. It then wires the share, about and
 * rate buttons, labels the seven text views and makes the activity their shared click listener.
 * onClick maps a view id to one language name. Each tap on a language or a button also posts a
 * tracking event with a 100 ms delay, so the event runs after the next screen has been requested.
 */
package com.fentatec.in;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Screen for selecting regional languages
 *
 */
public class LanguageActivity extends Activity implements View.OnClickListener{

	AdView adView;
	AdView adView1;

	TextView tv_english,tv_hindi,tv_marathi,tv_tamil,tv_telugu,tv_kannada,tv_malayalam;
	/**
	 * Created at the top of onCreate, before any runnable is posted, so each delayed event finds
	 * it already set.
	 */
	Tracking_Event tracking;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.language_activity);

		// Fire the screen-open tracking event shortly after creation.
		tracking = new Tracking_Event(LanguageActivity.this);
		// The runnable runs on the main thread about 100 ms later, after onCreate has returned,
		// not inline.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				tracking.FireBase("LanguageActivity", "LanguageOpen");
			}
		},100);

		//Following lines are to display Google Ads.
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
		adView1 = (AdView) this.findViewById(R.id.adView1);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		adView1.loadAd(adRequest1);

		//Below lines are to find above buttons from the screen.
		Button bAboutUs;
		Button bRateUs;
		Button bShare;
		bShare = (Button) findViewById(R.id.button1);
		bAboutUs = (Button) findViewById(R.id.button2);
		bRateUs = (Button) findViewById(R.id.button3);
		bShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Because of the delay, startActivity below is called before this event fires.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tracking.FireBase("LanguageActivity", "ShareClick");
					}
				},100);
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				// The shared text is a fixed message with the app's store link, sent as plain
				// text.
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Check Out Daily News Hunt - https://play.google.com/store/apps/details?id=com.fentatec.in");
				sendIntent.setType("text/plain");
				startActivity(sendIntent);
				
			}
		});
		
		bAboutUs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tracking.FireBase("LanguageActivity", "AboutUsClick");
					}
				},100);
				Intent i = new Intent(LanguageActivity.this, AboutUs.class);
				startActivity(i);				
			}
		});
		bRateUs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tracking.FireBase("LanguageActivity", "RateUsClick");
					}
				},100);
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fentatec.in&hl=en"));
				startActivity(browserIntent);
			}
		});

		
		tv_english = (TextView) findViewById(R.id.textView1);
		tv_hindi = (TextView) findViewById(R.id.textView2);
		tv_marathi = (TextView) findViewById(R.id.textView3);
		tv_tamil = (TextView) findViewById(R.id.textView4);
		tv_telugu = (TextView) findViewById(R.id.textView5);
		tv_kannada = (TextView) findViewById(R.id.textView6);
		// The ids come from the layout: Malayalam is textView8, and no textView7 is looked up
		// here.
		tv_malayalam = (TextView) findViewById(R.id.textView8);
		
		tv_english.setText("ENGLISH");
		tv_hindi.setText("हिंदी");
		tv_marathi.setText("मराठी");
		tv_tamil.setText("தமிழ்");
		tv_telugu.setText("తెలుగు");
		tv_kannada.setText("ಕನ್ನಡ");
		tv_malayalam.setText("മലയാളം");
		
		// All seven views share this activity as their listener, so onClick tells them apart only
		// by view id.
		tv_english.setOnClickListener(this);
		tv_hindi.setOnClickListener(this);
		tv_marathi.setOnClickListener(this);
		tv_tamil.setOnClickListener(this);
		tv_telugu.setOnClickListener(this);
		tv_kannada.setOnClickListener(this);
		tv_malayalam.setOnClickListener(this);	
		
	} 


	@Override
	public void onClick(View v) {
		// One Intent is built before the switch; each case adds its LANGUAGE value and starts it,
		// and an id outside the seven cases starts nothing.
		Intent i = new Intent(getApplicationContext(), NewsPaperListActivity.class);
			switch (v.getId()) {
			case R.id.textView1:
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tracking.FireBase("LanguageSelected", "ENGLISH_CLICK");
					}
				},100);
				// The extra is an upper-case English name, whatever script the label uses; for
				// example, tapping the Hindi label sends HINDI.
				i.putExtra("LANGUAGE", "ENGLISH");
				startActivity(i);
				
				break;
			case R.id.textView2:
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tracking.FireBase("LanguageSelected", "HINDI_CLICK");
					}
				},100);
				i.putExtra("LANGUAGE", "HINDI");
				startActivity(i);	
				
				break;
			case R.id.textView3:
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tracking.FireBase("LanguageSelected", "MARATHI_CLICK");
					}
				},100);
				i.putExtra("LANGUAGE", "MARATHI");
				startActivity(i);	
				
			break;
			case R.id.textView4:
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tracking.FireBase("LanguageSelected", "TAMIL_CLICK");
					}
				},100);
				i.putExtra("LANGUAGE", "TAMIL");
				startActivity(i);	
				
				break;
			case R.id.textView5:
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tracking.FireBase("LanguageSelected", "TELUGU_CLICK");
					}
				},100);
				i.putExtra("LANGUAGE", "TELUGU");
				startActivity(i);	
				
				break;
			case R.id.textView6:
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tracking.FireBase("LanguageSelected", "KANNADA_CLICK");
					}
				},100);
				i.putExtra("LANGUAGE", "KANNADA");
				startActivity(i);	
				
				break;
			// Malayalam matches the textView8 lookup in onCreate.
			case R.id.textView8:
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tracking.FireBase("LanguageSelected", "MALAYALAM_CLICK");
					}
				},100);
				i.putExtra("LANGUAGE", "MALAYALAM");
				startActivity(i);
				
			break;
			
			}
			
		
	
	}

	
}
