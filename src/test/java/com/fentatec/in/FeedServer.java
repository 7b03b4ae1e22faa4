package com.fentatec.in;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** A local HTTP server on 127.0.0.1: /feed answers with the feed text, any other path with a tiny PNG. */
class FeedServer implements AutoCloseable {
	static final byte[] PNG = java.util.Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");

	volatile String feed = "";
	private final HttpServer server;
	private final BlockingQueue<String> paths = new LinkedBlockingQueue<>();

	FeedServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			paths.add(path);
			byte[] body = path.equals("/feed") ? feed.getBytes(StandardCharsets.UTF_8) : PNG;
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/** Waits up to ten seconds for a request for path. */
	boolean requested(String path) throws InterruptedException {
		for (String p; (p = paths.poll(10, TimeUnit.SECONDS)) != null; ) {
			if (p.equals(path)) return true;
		}
		return false;
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
