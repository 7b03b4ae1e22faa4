/*
 * Checks the feed screen online against a local FeedServer and offline against copies stored
 * through SessionManager. Online, the feed downloads while a progress dialog shows. The raw text
 * is then stored for the source, the items are listed, and each row's picture is requested from
 * the URL in its description. Offline, the screen lists whatever copy is stored for its source and
 * shows a connection toast. Tapping an item opens the article screen with that item's fields.
 */
package com.fentatec.in;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SimpleRssReaderActivityTest {

	/**
	 * Builds a two-item RSS 2.0 feed whose descriptions start with an img tag. The first tag has
	 * spaces around the equals sign of src; the second adds a width and a self-closing slash, so
	 * image extraction is tried on both forms. imageBase is put in front of each picture path.
	 */
	static String feed(String imageBase) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>Channel</title>\n"
				+ "<item><title>First headline</title><link>http://127.0.0.1/one</link>"
				+ "<description><![CDATA[<img src = \"" + imageBase + "/one.png\" alt=\"One\">First text]]></description>"
				+ "<pubDate>Mon, 01 Jun 2026</pubDate></item>\n"
				+ "<item><title>Second headline</title><link>http://127.0.0.1/two</link>"
				+ "<description><![CDATA[<img src=\"" + imageBase + "/two.png\" width=\"300\" />Second text]]></description>"
				+ "<pubDate>Tue, 02 Jun 2026</pubDate></item>\n"
				+ "</channel></rss>\n";
	}

	/**
	 * Builds the screen for a feed URL and a source name; the source picks which stored copy is
	 * written or read.
	 */
	private static SimpleRssReaderActivity start(String url, String source) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleRssReaderActivity.class)
				.putExtra("RSSFEED", url).putExtra("SOURCE", source);
		return Robolectric.buildActivity(SimpleRssReaderActivity.class, intent).setup().get();
	}

	/** With no active network the screen reads the copy cached for its source. */
	private static SimpleRssReaderActivity startOffline(String source) {
		Context context = RuntimeEnvironment.getApplication();
		// Setting the active network info to null is what the screen takes as being offline.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		return start("http://127.0.0.1:1/feed", source);
	}

	@Test
	public void readsTheFeedOnlineCachesItAndListsItsItems() throws Exception {
		try (FeedServer server = new FeedServer()) {
			// url with an empty path gives the server's base address, so the item pictures are
			// served by this same server.
			server.feed = feed(server.url(""));
			// The closed latch keeps the /feed reply waiting, so the download cannot finish during
			// the looper run below.
			server.hold = new CountDownLatch(1);
			SimpleRssReaderActivity activity = start(server.url("/feed"), "Vartha Movies");
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Runs 600 ms of queued main-thread work; had the download blocked the main thread,
			// the dialog could not still be showing afterwards.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
			// The feed downloads off the main thread: the screen keeps running while it waits.
			assertTrue(dialog.isShowing());

			// Releases the reply. The loop then sleeps and drains the main looper until the dialog
			// closes, giving up after about ten seconds (200 × 50 ms).
			server.hold.countDown();
			for (int i = 0; i < 200 && dialog.isShowing(); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertFalse(dialog.isShowing());
			// For the source passed above, the stored copy is read back through getTeluguoneindia
			// and must equal the feed text exactly as served.
			assertEquals(server.feed, new SessionManager(activity).getTeluguoneindia());

			ListView list = activity.findViewById(R.id.listview);
			assertEquals(2, list.getAdapter().getCount());
			// Building a row view starts loading its picture, which is why the request for
			// /one.png follows.
			list.getAdapter().getView(0, null, list);
			assertTrue(server.requested("/one.png"));
			View row = list.getAdapter().getView(1, null, list);
			assertEquals("Second headline", ((TextView) row.findViewById(R.id.txt)).getText().toString());
			assertEquals("Tue, 02 Jun 2026", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
			assertTrue(server.requested("/two.png"));
		}
	}

	@Test
	public void listsTheCachedCopyOfItsSourceOffline() {
		// Stores a copy in the slot setEnglishDeccan writes, with picture URLs on port 1 of the
		// local host.
		new SessionManager(RuntimeEnvironment.getApplication()).setEnglishDeccan(feed("http://127.0.0.1:1"));
		SimpleRssReaderActivity activity = startOffline("Deccan Herald");
		ListView list = activity.findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());
		// The adapter's items are the headline strings.
		assertEquals("First headline", list.getAdapter().getItem(0));
		assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listsNothingOfflineForASourceNeverCached() {
		new SessionManager(RuntimeEnvironment.getApplication()).setEnglishDeccan(feed("http://127.0.0.1:1"));
		// Only another source's copy is stored, so this source finds none: its list is empty, and
		// the toast still appears.
		SimpleRssReaderActivity activity = startOffline("The Hindu");
		assertEquals(0, ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount());
		assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tappingAnItemOpensItsArticle() {
		new SessionManager(RuntimeEnvironment.getApplication()).setKannadaPrabha(feed("http://127.0.0.1:1"));
		SimpleRssReaderActivity activity = startOffline("Kannada Prabha");
		ListView list = activity.findViewById(R.id.listview);
		// Position 0 opens the first item; only its image URL is checked before the next click, on
		// position 1, opens the second item.
		list.performItemClick(null, 0, 0);
		assertEquals("http://127.0.0.1:1/one.png", shadowOf(activity).getNextStartedActivity().getStringExtra("IMAGEURL"));
		list.performItemClick(null, 1, 1);

		// The extras all come from the second item: its description without the img tag, the
		// picture URL taken from that tag, and the source name given to the screen.
		Intent article = shadowOf(activity).getNextStartedActivity();
		assertEquals(FullArticleActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("Second text", article.getStringExtra("DESCRIPTION"));
		assertEquals("http://127.0.0.1:1/two.png", article.getStringExtra("IMAGEURL"));
		assertEquals("Second headline", article.getStringExtra("HEADLINE"));
		assertEquals("Tue, 02 Jun 2026", article.getStringExtra("PUBDATE"));
		assertEquals("Kannada Prabha", article.getStringExtra("SOURCE"));
		assertEquals("http://127.0.0.1/two", article.getStringExtra("LINKURL"));
	}

	@Test
	public void menuHasSettings() {
		SimpleRssReaderActivity activity = startOffline("Deccan Herald");
		RoboMenu menu = new RoboMenu(activity);
		// The RoboMenu receives the inflated items, so the Settings entry can be looked up by its
		// id.
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
		// clickMenuItem returns true when the activity handles the Settings item.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings));
	}
}
