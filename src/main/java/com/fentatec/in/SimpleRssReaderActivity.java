/*
 * Shows the RSS items of one feed chosen by the launching intent, whose RSSFEED and SOURCE extras
 * give the feed address and the display name. With an active network it downloads the feed on a
 * background thread, stores the raw text in SessionManager in a slot picked by SOURCE, and parses
 * each item's title, link, description and pubDate into four parallel lists. The list is then
 * bound to a CustomList adapter on the UI thread and the progress dialog is dismissed. Without a
 * network it parses the text stored for that source on the main thread instead. Tapping a row
 * pulls the first img tag out of its description and opens FullArticleActivity with the text,
 * image address, headline, date, source and link.
 */
package com.fentatec.in;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Feed state lives in fields so that the loader thread, the UI-thread runnable and the row click
 * listener all read the same lists.
 */
public class SimpleRssReaderActivity extends Activity {

	ListView list;
	/**
	 * headlines, links, description and pubDates are parallel lists indexed by list position;
	 * they stay aligned only when every item carries each of the four tags.
	 */
	List headlines;
	List links;
	List description;
	List pubDates;

	/**
	 * Holds the raw feed text per source, so that the offline branch can parse what the last
	 * online visit downloaded.
	 */
	SessionManager session;
	TextView tv_title_bar;
	Tracking_Event tracking;
	AdView adView,adView1;

	/**
	 * Created only on the online path and dismissed from the UI-thread runnable once parsing ends,
	 * whether it succeeded or not.
	 */
	ProgressDialog dialog;
	/**
	 * Set from the RSSFEED extra; the empty default of sSource is always replaced by the SOURCE
	 * extra in onCreate.
	 */
	String sRSSFeed;
	String sSource= "";

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// session and tracking must exist before the listeners and the loader thread below use
		// them.
		session = new SessionManager(getApplicationContext());
		tracking = new Tracking_Event(SimpleRssReaderActivity.this);


		// Look up the AdView as a resource and load a request.
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);

		// Look up the AdView as a resource and load a request.
		adView1 = (AdView) this.findViewById(R.id.adView1);
		AdRequest adRequest1 = new AdRequest.Builder()
				.build();
		adView1.loadAd(adRequest1);

		Button bAboutUs = (Button) findViewById(R.id.button2);
		Button bRateUs = (Button) findViewById(R.id.button3);

		bAboutUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The analytics event is posted 100 ms later on the main looper, while the next
				// activity starts at once.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tracking.FireBase("RSSActivity", "AboutUsClick");
					}
				}, 100);

				Intent i = new Intent(SimpleRssReaderActivity.this, AboutUs.class);
				startActivity(i);
			}
		});


		bRateUs.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						tracking.FireBase("RSSActivity", "RateUsClick");
					}
				}, 100);

				// Opens the app's store listing in whichever app handles ACTION_VIEW for this
				// address.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fentatec.in&hl=en"));
				startActivity(browserIntent);
			}
		});


		tv_title_bar = (TextView) findViewById(R.id.textView1);
		list = (ListView)findViewById(R.id.listview);
		headlines = new ArrayList();
		links = new ArrayList();
		description = new ArrayList();
		pubDates = new ArrayList();

		// The extras are read without a null check, so the launching intent must carry them.
		Bundle b = getIntent().getExtras();
		sRSSFeed = b.getString("RSSFEED");
		sSource = b.getString("SOURCE");

		tv_title_bar.setText(sSource);

		// Logs which source was opened, using the same 100 ms delay as the button events.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				tracking.FireBase("RSSActivity", "Selected NewsPaper : "+ sSource);
			}
		}, 100);


		// position indexes all four parallel lists, so a row only maps to its own data while the
		// lists stay aligned.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				String sdescription;
				// When the description list is shorter than position, the get throws and the
				// headline is used as the article text instead.
				try {

					sdescription = description.get(position).toString();


				}catch (Exception e){

					e.printStackTrace();
					sdescription = headlines.get(position).toString();


				}
				// imgUrl stays null when the description has no img tag with a src, and
				// FullArticleActivity receives null for IMAGEURL.
				String sTrimDescription = "";
				String imgUrl = null;
				String imgTag = null;

				System.out.println("sdescription>>>"+ sdescription);

				// pull the first <img> tag out of the description and keep its source as the image URL
				if(sdescription.contains("src=")) {

					if (sdescription.contains("<img ")) {

						sTrimDescription = sdescription.substring(sdescription.indexOf("<img "));
						// imgTag is the whole tag up to its first '>', later cut from the text so
						// the article view does not repeat the image.
						imgTag = sTrimDescription.substring(0, sTrimDescription.indexOf(">") + 1);
						// Skips the 4 characters of "src=" and keeps the src value alone, so
						// <img src="a.jpg" width="90"/> gives a.jpg; a trailing slash of an
						// unquoted value, as in <img src=a.jpg/>, is cut below.
						sTrimDescription = sTrimDescription.substring(sTrimDescription.indexOf("src=") + 4);
						System.out.println("IMAGEURL>>>" + sTrimDescription);
						// The text up to the first '>' is trimmed and rewritten with the
						// CustomList.SRC_VALUE pattern, keeping groups 2 and 3; double quotes are
						// then stripped.
						imgUrl = sTrimDescription.split(">")[0].trim().replaceFirst(CustomList.SRC_VALUE, "$2$3");
						imgUrl = imgUrl.replace("\"", "").trim();

						if (imgUrl.endsWith("/"))
							imgUrl = imgUrl.substring(0, imgUrl.length() - 1);

						// Removes every copy of the exact tag text, not just the first.
						sdescription = sdescription.replace(imgTag, "");


						// A value that still holds border= is cut at jpg', any quote is removed,
						// and jpg is appended.
						if (imgUrl.contains("border=")) {
							imgUrl = imgUrl.split("jpg'")[0];
							if (imgUrl.contains("'")) {
								imgUrl = imgUrl.replace("'", "");
								imgUrl = imgUrl + "jpg";
							}
						}
						System.out.println("IMAGEURL1111>>>" + imgUrl);
						System.out.println("DESCRIPTION>>>" + sdescription);
					}
				} else if(sdescription.contains("src =")) {

					if (sdescription.contains("<img ")) {

						sTrimDescription = sdescription.substring(sdescription.indexOf("<img "));
						imgTag = sTrimDescription.substring(0, sTrimDescription.indexOf(">") + 1);
						sTrimDescription = sTrimDescription.substring(sTrimDescription.indexOf("src =") + 5);
						System.out.println("IMAGEURL>>>" + sTrimDescription);
						imgUrl = sTrimDescription.split(">")[0].trim().replaceFirst(CustomList.SRC_VALUE, "$2$3");
						imgUrl = imgUrl.replace("\"", "").trim();

						if (imgUrl.endsWith("/"))
							imgUrl = imgUrl.substring(0, imgUrl.length() - 1);

						sdescription = sdescription.replace(imgTag, "");


						System.out.println("IMAGEURL1111>>>" + imgUrl);
						System.out.println("DESCRIPTION>>>" + sdescription);
					}
				}

				Intent i = new Intent(SimpleRssReaderActivity.this, FullArticleActivity.class);
				i.putExtra("DESCRIPTION",sdescription);
				i.putExtra("IMAGEURL", imgUrl);
				i.putExtra("HEADLINE", headlines.get(position).toString());

				// A missing pubDate falls back to the current date, formatted as four-digit year,
				// month and day separated by slashes.
				try {

					i.putExtra("PUBDATE", pubDates.get(position).toString());

				}catch (Exception e){

					e.printStackTrace();

					DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
					Date date = new Date();
					i.putExtra("PUBDATE", dateFormat.format(date));
				}
				i.putExtra("SOURCE", sSource);
				// links has no fallback, so an item without a link tag at this position throws
				// here.
				i.putExtra("LINKURL",links.get(position).toString());
				startActivity(i);
			}


		});


		if(isNetworkConnected()) {

			// An indeterminate dialog with an empty title that stays up until the UI-thread
			// runnable dismisses it.
			dialog = ProgressDialog.show(SimpleRssReaderActivity.this, "", "Loading. Please wait...", true);

			// StrictMode exists from API 9; the main thread's policy allows everything.
			if (android.os.Build.VERSION.SDK_INT > 9) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}

			// The feed is downloaded and parsed on a thread of its own, so the screen keeps running
			// while it waits; the list is filled on the main thread.
			new Thread(new Runnable() {
				@Override
				public void run() {

					try {
						System.out.println("sRSSFeed>>>" + sRSSFeed);
						System.out.println("sSource>>>" + sSource);
						URL url = new URL(sRSSFeed);
						XmlPullParserFactory factory = XmlPullParserFactory
								.newInstance();
						factory.setNamespaceAware(false);
						XmlPullParser xpp = factory.newPullParser();
						// Tags count only between an item start tag and its end tag, so the
						// channel's own title and link are never added to the lists.
						boolean insideItem = false;

						// The first connection is read in full for the cache; if it fails,
						// getInputStream returns null, conversion throws, and the catch below
						// skips parsing.
						String sInputStream = convertStreamToString(getInputStream(url));
						System.out.println("sInputStream>>>>" + sInputStream);


						// cache the feed so it can be shown when offline
						if (sSource.equalsIgnoreCase("Deccan Herald")) {

							session.setEnglishDeccan(sInputStream);
						}

						if (sSource.equalsIgnoreCase("The Hindu")) {

							session.setEnglishHindhu(sInputStream);
						}

						if (sSource.equalsIgnoreCase("The Hindu Sports")) {

							session.setEnglishAsian(sInputStream);
						}

						if (sSource.equalsIgnoreCase("The Indian Express")) {

							session.setEnglishIndianxpress(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Kaumudiglobal")) {

							session.setEnglishkaumunda(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Indian Express Sports")) {

							session.setEnglishteluguone(sInputStream);
						}


						if (sSource.equalsIgnoreCase("APHerald")) {

							session.setEnglishapherald(sInputStream);
						}


						if (sSource.equalsIgnoreCase("Lokmat")) {

							session.setMarathiLokmat(sInputStream);
						}


						if (sSource.equalsIgnoreCase("Maharastra Times")) {

							session.setMarathiMaharastratimes(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Loksatta")) {

							session.setMarathiLoksatta(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Dinamalar")) {

							session.setTamilDinamalar(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Dinamalar Politics")) {

							session.setTamilThanthi(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Dinakaran")) {

							session.setTamilDinakaran(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Vaartha")) {

							session.setTeluguVartha(sInputStream);
						}


						if (sSource.equalsIgnoreCase("Nava Telangana")) {

							session.setTeluguNavatelangana(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Vartha Andhra")) {

							session.setTeluguOneindia(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Vartha Telangana")) {

							session.setTeluguVisalandra(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Vartha Movies")) {

							session.setTeluguoneindia(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Kommineni Info")) {

							session.setTeluguKommineni(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Dainik Jagran")) {

							session.setHindiJagran(sInputStream);
						}


						if (sSource.equalsIgnoreCase("Dainik Jagran Sports")) {

							session.setHindiNavBharat(sInputStream);
						}


						if (sSource.equalsIgnoreCase("Vartha Bharathi")) {

							session.setKannadaVarthabharathi(sInputStream);
						}



						if (sSource.equalsIgnoreCase("Kannada Prabha")) {

							session.setKannadaPrabha(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Oneindia.in")) {

							session.setKannadaoneindia(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Metro Vaartha")) {

							session.setMalayalammetrovartha(sInputStream);
						}

						if (sSource.equalsIgnoreCase("e-vartha")) {

							session.setMalayalamevartha(sInputStream);
						}

						if (sSource.equalsIgnoreCase("Manorama")) {

							session.setMalayalamoneindia(sInputStream);
						}


						// The parser opens a second connection and reads the network again rather
						// than the cached string.
						xpp.setInput(getInputStream(url), "UTF-8");
						int eventType = xpp.getEventType();
						while (eventType != XmlPullParser.END_DOCUMENT) {
							if (eventType == XmlPullParser.START_TAG) {
								if (xpp.getName().equalsIgnoreCase("item")) {
									insideItem = true;
								} else if (xpp.getName().equalsIgnoreCase(
										"title")) {
									// nextText returns the element's text and leaves the parser on
									// its end tag, so the following next moves past it.
									if (insideItem)
										headlines.add(xpp.nextText()); // extract the headline
								} else if (xpp.getName().equalsIgnoreCase(
										"link")) {
									if (insideItem)
										links.add(xpp.nextText()); // extract the link of article
								} else if (xpp.getName().equalsIgnoreCase(
										"description")) {
									if (insideItem)
										description.add(xpp.nextText()); // extract the description of article
								} else if (xpp.getName().equalsIgnoreCase(
										"pubDate")) {
									if (insideItem)
										pubDates.add(xpp.nextText());
								}
							} else if(eventType==XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("item")){
								insideItem=false;
							}
							eventType = xpp.next(); //move to next element
						}
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}catch (Exception e){
						e.printStackTrace();
					}
					// Runs after every outcome of the try, because the views and the dialog may
					// only be touched on the UI thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							CustomList adapter = new CustomList(SimpleRssReaderActivity.this, headlines,pubDates,description);
							list.setAdapter(adapter);


							dialog.dismiss();
						}
					});

				}
			}).start();

		}else {

			// The offline path parses synchronously on the main thread and shows no dialog.
			try {
				System.out.println("sRSSFeed>>>" + sRSSFeed);
				System.out.println("sSource>>>" + sSource);
				// The URL is built only so that a malformed address skips parsing through the
				// MalformedURLException catch.
				new URL(sRSSFeed);
				XmlPullParserFactory factory = XmlPullParserFactory
						.newInstance();
				factory.setNamespaceAware(false);
				XmlPullParser xpp = factory.newPullParser();


				boolean insideItem = false;


				// read the feed cached on the last online visit
				String sInputStream = "";
				if (sSource.equalsIgnoreCase("Deccan Herald")) {

					sInputStream = session.getEnglishDeccan();
				}

				if (sSource.equalsIgnoreCase("The Hindu")) {

					sInputStream = session.getEnglishHindhu();
				}

				if (sSource.equalsIgnoreCase("The Hindu Sports")) {

					sInputStream = session.getEnglishAsian();
				}

				if (sSource.equalsIgnoreCase("The Indian Express")) {

					sInputStream = session.getEnglishIndianxpress();
				}

				if (sSource.equalsIgnoreCase("Kaumudiglobal")) {

					sInputStream = session.getEnglishkaumunda();
				}

				if (sSource.equalsIgnoreCase("Indian Express Sports")) {

					sInputStream = session.getEnglishteluguone();
				}


				if (sSource.equalsIgnoreCase("APHerald")) {

					sInputStream = session.getEnglishapherald();
				}


				if (sSource.equalsIgnoreCase("Lokmat")) {

					sInputStream = session.getMarathiLokmat();
				}

				if (sSource.equalsIgnoreCase("Maharastra Times")) {

					sInputStream = session.getMarathiMaharastratimes();
				}

				if (sSource.equalsIgnoreCase("Loksatta")) {

					sInputStream = session.getMarathiLoksatta();
				}

				if (sSource.equalsIgnoreCase("Dinamalar")) {

					sInputStream = session.getTamilDinamalar();
				}

				if (sSource.equalsIgnoreCase("Dinamalar Politics")) {

					sInputStream = session.getTamilThanthi();
				}

				if (sSource.equalsIgnoreCase("Dinakaran")) {

					sInputStream = session.getTamilDinakaran();
				}

				if (sSource.equalsIgnoreCase("Vaartha")) {

					sInputStream = session.getTeluguVartha();
				}

				if (sSource.equalsIgnoreCase("Nava Telangana")) {

					sInputStream = session.getTeluguNavatelangana();
				}

				if (sSource.equalsIgnoreCase("Vartha Andhra")) {

					sInputStream = session.getTeluguOneindia();
				}

				if (sSource.equalsIgnoreCase("Vartha Telangana")) {

					sInputStream = session.getTeluguVisalandraa();
				}

				if (sSource.equalsIgnoreCase("Vartha Movies")) {

					sInputStream = session.getTeluguoneindia();
				}

				if (sSource.equalsIgnoreCase("Kommineni Info")) {

					sInputStream = session.getTeluguKommineni();
				}

				if (sSource.equalsIgnoreCase("Dainik Jagran")) {

					sInputStream = session.getHindiJagran();
				}

				if (sSource.equalsIgnoreCase("Dainik Jagran Sports")) {

					sInputStream = session.getHindiNavBharat();
				}


				if (sSource.equalsIgnoreCase("Vartha Bharathi")) {

					sInputStream =  session.getKannadaVarthabharathi();
				}

				if (sSource.equalsIgnoreCase("Kannada Prabha")) {

					sInputStream =  session.getKannadaPrabha();
				}


				if (sSource.equalsIgnoreCase("Oneindia.in")) {

					sInputStream =  session.getKannadaoneindia();
				}

				if (sSource.equalsIgnoreCase("Metro Vaartha")) {

					sInputStream =  session.getMalayalammetrovartha();
				}

				if (sSource.equalsIgnoreCase("e-vartha")) {

					sInputStream =  session.getMalayalamevartha();
				}

				if (sSource.equalsIgnoreCase("Manorama")) {

					sInputStream =  session.getMalayalamoneindia();
				}


				// Encoded as UTF-8 to agree with the encoding passed to setInput.
				InputStream stream = new ByteArrayInputStream(sInputStream.getBytes(StandardCharsets.UTF_8));

				xpp.setInput(stream, "UTF-8");
				int eventType = xpp.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					if (eventType == XmlPullParser.START_TAG) {
						if (xpp.getName().equalsIgnoreCase("item")) {
							insideItem = true;
						} else if (xpp.getName().equalsIgnoreCase(
								"title")) {
							if (insideItem)
								headlines.add(xpp.nextText()); // extract the headline
						} else if (xpp.getName().equalsIgnoreCase(
								"link")) {
							if (insideItem)
								links.add(xpp.nextText()); // extract the link of article
						} else if (xpp.getName().equalsIgnoreCase(
								"description")) {
							if (insideItem)
								description.add(xpp.nextText()); // extract the description of article
						} else if (xpp.getName().equalsIgnoreCase(
								"pubDate")) {
							if (insideItem)
								pubDates.add(xpp.nextText());
						}
					} else if(eventType==XmlPullParser.END_TAG && xpp.getName().equalsIgnoreCase("item")){
						insideItem=false;
					}
					eventType = xpp.next(); //move to next element
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}catch (Exception e){
				e.printStackTrace();
			}
			// The adapter is set even when nothing was parsed, followed by a long toast asking for
			// a connection.
			CustomList adapter = new CustomList(SimpleRssReaderActivity.this, headlines,pubDates,description);
			list.setAdapter(adapter);

			Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();


		}

	}



	// method used to read the contents from given URL
	public InputStream getInputStream(URL url){
		try{
			return url.openConnection().getInputStream();
		}catch(IOException e){
			return null;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.simple_rss_reader, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Any active network counts as connected, even one that cannot reach the feed yet.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

		return cm.getActiveNetworkInfo() != null;
	}

	/**
	 * Reads line by line with the platform default charset, ends each line with '\n' so line
	 * endings are normalized, and closes the stream in finally; a null stream throws before the
	 * try.
	 */
	private String convertStreamToString(InputStream is) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null) {
				sb.append(line).append('\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		return sb.toString();
	}





}
