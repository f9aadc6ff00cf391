package com.nortavan.safiran;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.keywords.Common;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ZzSocketScratchTest {
	@Test
	public void socket() throws Exception {
		Host host = Host.start(true);
		host.launch();
		Backend b = host.backend;
		Backend.User me = b.user(1);
		anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
		m.Initialize(); m.Put("id", 1); m.Put("contact", me.contact); m.Put("password", me.password);
		user._userlogin(null, m);
		user._setaccesstoken(null, me.token);
		host.app().startService(new Intent(host.app(), socketchat.class));
		assertTrue("online", host.until(() -> b.online(1), 10000));
		socketchat._service_start(null); // idempotent
		host.idle();
		b.send(2, 1, "hello from ali", null);
		NotificationManager nm = (NotificationManager) host.app().getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue("notified", host.until(() -> shadowOf(nm).getAllNotifications().size() > 0, 10000));
		System.out.println("NOTIF " + shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText());
		assertTrue(socketchat._lastmessageupdate);
		int id = b.messages.get(b.messages.size() - 1).id;
		socketchat._seenmessage((Object) id);
		assertTrue("seen", host.until(() -> b.message(id).seen, 10000));
		socketchat._sendmessage(2, "hi back");
		assertTrue("sent", host.until(() -> b.messages.stream().anyMatch(x -> x.text.equals("hi back") && x.from == 1 && x.to == 2), 10000));
		String shared = starter._shared();
		Common.File.WriteBytes(shared, "voice2_0.wav", new byte[5000]);
		Common.File.WriteBytes(shared, "map.png", Common.File.ReadBytes(Common.File.getDirAssets(), "logo.png"));
		socketchat._sendmessagevoice(2, "voice2_0.wav");
		socketchat._sendmessagelocation(2, "map.png!@^Location^@35.7@51.4");
		assertTrue("voice", host.until(() -> b.messages.stream().anyMatch(x -> x.attachments.size() == 1 && String.valueOf(x.attachments.get(0).get("type")).startsWith("audio")), 10000));
		assertTrue("loc", host.until(() -> b.messages.stream().anyMatch(x -> x.text.startsWith("@^Location^@") && "location".equals(x.attachments.get(0).get("type"))), 10000));
		int mine = b.messages.stream().filter(x -> x.text.equals("hi back")).findFirst().get().id;
		socketchat._deletemessage(mine);
		assertTrue("deleted", host.until(() -> b.message(mine) == null, 10000));
		for (Backend.Message x : b.messages) System.out.println("MSG " + b.messageJson(x));
		System.out.println("REQ " + b.requests("upload-file"));
		socketchat._socketdisconnect();
		assertTrue("offline", host.until(() -> !b.online(1), 10000));
		host.stop();
	}
}
