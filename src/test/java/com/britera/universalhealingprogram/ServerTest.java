package com.britera.universalhealingprogram;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stub.AppServer;

/** Screens that load from the stand-in server, which answers from stubs/data.json. */
public abstract class ServerTest extends AppTest {

	static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 18080 must match server_url. There is one server per test class, and it is stopped
		// without delay afterwards.
		server = AppServer.start(18080, Paths.get("stubs"));
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}
}
