package com.fentatec.in;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A local HTTP server on 127.0.0.1: /feed answers with the feed text, any other path with a tiny PNG.
 * It records each request's target as sent, everything between the method and the version.
 */
class FeedServer implements AutoCloseable {
	static final byte[] PNG = java.util.Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC");

	volatile String feed = "";
	/** /feed answers once this is open, or after five seconds. */
	volatile CountDownLatch hold = new CountDownLatch(0);
	private final ServerSocket server;
	private final BlockingQueue<String> paths = new LinkedBlockingQueue<>();

	FeedServer() throws IOException {
		server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread thread = new Thread(() -> {
			while (!server.isClosed()) {
				try (Socket socket = server.accept()) {
					answer(socket);
				} catch (IOException | InterruptedException e) {
					// closed, or the client went away
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
	}

	private void answer(Socket socket) throws IOException, InterruptedException {
		BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
		String line = in.readLine();
		for (String header = line; header != null && !header.isEmpty(); ) header = in.readLine();
		if (line == null) return;
		String path = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
		paths.add(path);
		if (path.equals("/feed")) hold.await(5, TimeUnit.SECONDS);
		byte[] body = path.equals("/feed") ? feed.getBytes(StandardCharsets.UTF_8) : PNG;
		OutputStream out = socket.getOutputStream();
		out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
				.getBytes(StandardCharsets.US_ASCII));
		out.write(body);
		out.flush();
	}

	String url(String path) {
		return "http://127.0.0.1:" + server.getLocalPort() + path;
	}

	/** Waits up to ten seconds for a request for path. */
	boolean requested(String path) throws InterruptedException {
		for (String p; (p = paths.poll(10, TimeUnit.SECONDS)) != null; ) {
			if (p.equals(path)) return true;
		}
		return false;
	}

	@Override
	public void close() throws IOException {
		server.close();
	}
}
