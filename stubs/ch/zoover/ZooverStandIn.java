// Stand-in for the forecast site www.zoover.ch, which can't be reached here: an HTTP server on 127.0.0.1 (a free port)
// that answers the app's requests as their proxy. It serves the file under the pages folder named by the request's
// host and path (pages/www.zoover.ch/schweiz/.../wetter), and 404 when there is none.
package ch.zoover;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class ZooverStandIn
{
	// starts the server on the pages folder and points http.proxyHost / http.proxyPort at it
	public static HttpServer start(final File pages) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler()
		{
			@Override
			public void handle(HttpExchange exchange) throws IOException
			{
				URI uri = exchange.getRequestURI();
				File page = new File(pages, uri.getHost() + uri.getPath());
				if (page.isFile())
				{
					byte[] body = Files.readAllBytes(page.toPath());
					exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
					exchange.sendResponseHeaders(200, body.length);
					exchange.getResponseBody().write(body);
				}
				else
				{
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}
}
