package com.nortavan.safiran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Backend;

/** Posts with a tag, a writer's posts, my posts by status. */
@RunWith(RobolectricTestRunner.class)
public class PostListsTest {
	private Host host;

	@After
	public void stop() {
		host.stop();
	}

	/** Twelve posts of the user and type, older than all others, every other one with no description. */
	static java.util.List<Backend.Post> notes(Host host, int user, String type) {
		java.util.List<Backend.Post> l = new java.util.ArrayList<>();
		for (int i = 0; i < 12; i++) {
			l.add(host.backend.addPost(user, type, "یادداشت " + (i + 1), i % 2 == 0 ? null : "متن"));
			l.get(i).createdAt = i;
		}
		return l;
	}

	/** The list that shows first, scrolled down to its oldest note: each row's title fits it; then back to the top. */
	static void titlesFitDownToOldest(Host host, String first) {
		assertTrue(HomeFeedTest.scrollUntilShown(host, first, "یادداشت 1"));
		RecyclerView list = HomeFeedTest.listShowing(host.root(), "یادداشت 1");
		HomeFeedTest.titlesFit(list);
		list.scrollToPosition(0);
	}

	/** A list that is whole asks the server no more once the screen has settled. */
	static void asksNoMore(Host host, String php) {
		host.until(() -> false, 1500);
		int asked = host.backend.requests(php).size();
		host.until(() -> false, 1500);
		assertEquals(php, asked, host.backend.requests(php).size());
	}

	@Test
	public void tagAndWriterListsOpenTheirPosts() throws Exception {
		host = Host.start(true);
		// the writer's oldest posts, with and without a description
		notes(host, 3, "text").forEach(p -> p.tags = "#طبیعت");
		LaunchTest.toHome(host);
		PostViewTest.open(host, "طلوع آفتاب در کویر", showpostimage.class);
		assertTrue(host.untilShown("#طبیعت"));
		tagpost tag = PostViewTest.open(host, "#طبیعت", tagpost.class);
		// the list's own card (home's, under the page, shows the same title)
		assertTrue(host.until(() -> PostViewTest.shows(tag._panelactivity, "باغ ارم شیراز"), 15000));
		assertTrue(host.until(() -> host.backend.lastRequest("get_tagpost.php") != null, 15000));
		assertEquals("طبیعت", host.backend.lastRequest("get_tagpost.php").field("tag"));
		assertFalse(PostViewTest.shows(tag._panelactivity, "گزارش هفته"));
		titlesFitDownToOldest(host, "باغ ارم شیراز");
		asksNoMore(host, "get_tagpost.php");
		PostViewTest.open(host, "باغ ارم شیراز", showpostimage2.class);
		PostViewTest.close(host);
		PostViewTest.close(host);

		userallpost writer = PostViewTest.open(host, "تحریریه سفیران", userallpost.class);
		assertTrue(host.until(() -> PostViewTest.shows(writer._panelactivity, "گزارش هفته"), 15000));
		assertTrue(host.until(() -> host.backend.lastRequest("get_all_post_user.php") != null, 15000));
		assertEquals("3", host.backend.lastRequest("get_all_post_user.php").field("uId"));
		assertFalse(PostViewTest.shows(writer._panelactivity, "باغ ارم شیراز"));
		titlesFitDownToOldest(host, "گزارش هفته");
		asksNoMore(host, "get_all_post_user.php");
		PostViewTest.open(host, "گزارش هفته", showposttext.class);
	}

	@Test
	public void myPostsByStatus() throws Exception {
		host = Host.start(true);
		Backend.Post waiting = host.backend.addPost(1, "text", "در صف بررسی", "متن");
		waiting.status = 0;
		notes(host, 1, "text");
		LaunchTest.toHome(host);
		LoginTest.logIn(host, "09120000001");
		host.click("پست‌های من");
		myposts my = (myposts) PostViewTest.top();
		assertTrue(host.untilShown("باغ ارم شیراز"));
		assertTrue(PostViewTest.shows(my._panelactivity, "گفت‌وگوی رادیویی"));
		titlesFitDownToOldest(host, "باغ ارم شیراز");
		asksNoMore(host, "get_my_post.php");
		host.click("در انتظار بررسی");
		assertTrue(host.untilShown("در صف بررسی"));
		assertFalse(PostViewTest.shows(my._panelactivity, "عکس رد شده"));
		host.click("ردشده");
		assertTrue(host.untilShown("عکس رد شده"));
		assertTrue(host.backend.requests("get_my_post.php").stream().anyMatch(r -> r.field("status").equals("-1")));
		PostViewTest.open(host, "عکس رد شده", showpostimage.class);
		assertTrue(host.find("گزارش تخلف") == null);
	}
}
