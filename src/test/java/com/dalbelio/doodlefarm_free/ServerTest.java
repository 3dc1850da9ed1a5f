/*
 * Serves the game from a local HttpServer on a free loopback port, set as the doodlefarm.server
 * property before each test and cleared after. Every request's URI and body are recorded;
 * config.txt answers with a featured address, title and an image on this server, URIs starting
 * /missing get 404 and others three bytes. The game fetches in the background, so tests poll.
 */
package com.dalbelio.doodlefarm_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The config server, here one on this machine that the doodlefarm.server setting points at. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
	HttpServer server;
	final List<String> requests = new Vector<String>();
	final List<String> posted = new Vector<String>();
	/**
	 * featured names the image the served config points at; a test changes it before building
	 * Play.
	 */
	String base, featured = "pic.png";
	final File docs = new File("data/data/com.dalbelio.doodlefarm_free/files/featuredImage");

	@Before
	public void startServer() throws Exception {
		deleteDocs();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		server.createContext("/", exchange -> {
			String uri = exchange.getRequestURI().toString();
			requests.add(uri);
			posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII));
			byte[] body = uri.startsWith("/config.txt")
					? ("featured_url http://games.example/new\r\nfeatured_title New game\r\n"
							+ "featured_image " + base + featured + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII)
					: new byte[] { 1, 2, 3 };
			// The body length is sent as Content-Length so the client reads just these bytes.
			exchange.sendResponseHeaders(uri.startsWith("/missing") ? 404 : 200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		System.setProperty("doodlefarm.server", base);
	}

	@After
	public void stopServer() {
		server.stop(0);
		System.clearProperty("doodlefarm.server");
		deleteDocs();
	}

	void deleteDocs() {
		File[] files = docs.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
	}

	/**
	 * Polls at most 100 times 50 ms, about five seconds, and returns quietly on timeout so the
	 * following assertion reports it.
	 */
	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void theServedConfigReachesTheGameWithItsImageAndBannerClicksAreReported() throws Exception {
		Play p = new Play();
		waitFor(() -> new File(docs, "pic.png").exists());
		assertEquals("http://games.example/new", p.game.mFeaturedURL);
		assertEquals("New game", p.game.mFeaturedTitle);
		assertEquals(3, new File(docs, "pic.png").length());
		// The config is the first request and the image the second, so the banner click is the
		// third.
		assertTrue(requests.get(0), requests.get(0).startsWith("/config.txt?udid="));

		String banner = p.game.m_feature.mFeatureBanner.id;
		p.tap(40, 200);
		waitFor(() -> requests.size() > 2);
		assertEquals("/click.txt?banner=" + banner, requests.get(2));
	}

	@Test
	public void anErrorAnswerIsNotSavedAsTheImage() throws Exception {
		featured = "missing.png";
		Play p = new Play();
		waitFor(() -> requests.size() > 1);
		// The extra wait lets the image download finish before the absent file is checked.
		Thread.sleep(300);
		assertEquals("New game", p.game.mFeaturedTitle);
		assertFalse(new File(docs, "missing.png").exists());
	}

	@Test
	public void aPostSendsItsParamsAsAForm() {
		// run sends the request on this thread, with params form-encoded as the POST body.
		Request r = new Request();
		r.setUrl(base + "form");
		r.setMethod("POST");
		r.addParam("banner", "7");
		r.run();
		assertEquals("/form", requests.get(0));
		assertEquals("banner=7", posted.get(0));
	}

	@Test
	public void aFailedRequestLeavesTheConfigAsItWas() throws Exception {
		// With the server stopped the config fetch fails, the built-in featured values stay and
		// the updater ends inactive.
		server.stop(0);
		Play p = new Play();
		Thread.sleep(500);
		assertEquals("Comming soon.", p.game.mFeaturedURL);
		assertEquals("AppStoreDoodleDevilOne", p.game.mFeaturedTitle);
		assertTrue(!p.game.m_config.mConfigUpdater.IsActive());
	}
}
